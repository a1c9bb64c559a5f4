/*
 * Keeps a local SQLite file, GDExam.db at schema version 1, with one table each for AreaBean,
 * CityBean and SubjectBean rows. Each insert method writes one bean in its own transaction and
 * returns whether it succeeded. Query methods read rows into new bean lists: cities are filtered
 * by the areaid given at insert time, and subjects by up to four ksjd levels, with an optional
 * substring match. clearAll empties the three tables but keeps them.
 */
package com.gd5184.exam.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.gd5184.exam.bean.AreaBean;
import com.gd5184.exam.bean.CityBean;
import com.gd5184.exam.bean.SubjectBean;

import java.util.ArrayList;
import java.util.List;

public class ExamDbHelper extends SQLiteOpenHelper {

	/**
	 * These names are concatenated into every statement, and onCreate runs only for a new database
	 * file, so renaming a table needs a version bump for onUpgrade to create it.
	 */
	static final String areaTable = "AreaBean";
	static final String cityTable = "CityBean";
	static final String subjectTable = "SubjectBean";

	/**
	 * Raising the version from 1 makes SQLiteOpenHelper call onUpgrade on the next open.
	 */
	public ExamDbHelper(Context context) {
		super(context, "GDExam" + ".db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS " + areaTable
				+ "(dqdm varchar,dqmc varchar)");
		db.execSQL("CREATE TABLE IF NOT EXISTS " + cityTable
				+ "(dqdm varchar,dqmc varchar,areaid varchar)");
		db.execSQL("CREATE TABLE IF NOT EXISTS " + subjectTable
				+ "(kmdm varchar,kmmc varchar,ksjd integer)");
		db.beginTransaction();
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + areaTable);
		db.execSQL("DROP TABLE IF EXISTS " + cityTable);
		db.execSQL("DROP TABLE IF EXISTS " + subjectTable);
		db.execSQL("CREATE TABLE IF NOT EXISTS " + areaTable
				+ "(dqdm varchar,dqmc varchar)");
		db.execSQL("CREATE TABLE IF NOT EXISTS " + cityTable
				+ "(dqdm varchar,dqmc varchar,areaid varchar)");
		db.execSQL("CREATE TABLE IF NOT EXISTS " + subjectTable
				+ "(kmdm varchar,kmmc varchar,ksjd integer)");
		db.beginTransaction();
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	/**
	 * Values are bound by position as (dqdm, dqmc). The transaction is marked successful only
	 * after execSQL returns, so an exception rolls it back, gets logged and yields false.
	 */
	public boolean insertArea(AreaBean bean) {
		SQLiteDatabase mDb = getWritableDatabase();
		mDb.beginTransaction();
		boolean flag = false;
		try {
			mDb.execSQL("insert into " + areaTable + " values (?,?)",
					new Object[] { bean.getDqdm(), bean.getDqmc() });
			mDb.setTransactionSuccessful();
			flag = true;
		} catch (Exception e) {
			e.toString();
			Log.i("kkkkkkk", e.toString());
			Log.i("kkkkkkk", "bean------------------------" + bean.toString());
		} finally {
			mDb.endTransaction();
		}
		return flag;
	}

	public List<AreaBean> queryAreas() {
		List<AreaBean> list = new ArrayList<AreaBean>();
		SQLiteDatabase mDb = getWritableDatabase();
		Cursor cursor = mDb.rawQuery("SELECT * FROM " + areaTable, null);
		while (cursor.moveToNext()) {
			AreaBean bean = new AreaBean();
			bean.setDqdm(cursor.getString(cursor.getColumnIndex("dqdm")));
			bean.setDqmc(cursor.getString(cursor.getColumnIndex("dqmc")));
			list.add(bean);
		}
		cursor.close();
		return list;
	}

	/**
	 * The third column stores areaId for queryCitiesByArea. String.valueOf turns a null areaId
	 * into the text "null" rather than SQL NULL.
	 */
	public boolean insertCity(CityBean bean, String areaId) {
		SQLiteDatabase mDb = getWritableDatabase();
		mDb.beginTransaction();
		boolean flag = false;
		try {
			mDb.execSQL("insert into " + cityTable + " values (?,?,?)",
					new Object[] { bean.getDqdm(), bean.getDqmc(),
							String.valueOf(areaId) });
			mDb.setTransactionSuccessful();
			flag = true;
		} catch (Exception e) {
			e.toString();
			Log.i("kkkkkkk", e.toString());
			Log.i("kkkkkkk", "bean------------------------" + bean.toString());
		} finally {
			mDb.endTransaction();
		}
		return flag;
	}

	/**
	 * Only dqdm and dqmc are copied into each bean; areaid is used for matching but not returned.
	 * An unknown areaId gives an empty list.
	 */
	public List<CityBean> queryCitiesByArea(String areaId) {
		List<CityBean> list = new ArrayList<CityBean>();
		SQLiteDatabase mDb = getWritableDatabase();
		Cursor cursor = mDb.rawQuery("SELECT * FROM " + cityTable
				+ " Where areaid =?", new String[] { String.valueOf(areaId) });
		while (cursor.moveToNext()) {
			CityBean bean = new CityBean();
			bean.setDqdm(cursor.getString(cursor.getColumnIndex("dqdm")));
			bean.setDqmc(cursor.getString(cursor.getColumnIndex("dqmc")));
			list.add(bean);
		}
		cursor.close();
		return list;
	}

	/**
	 * ksjd is bound as text, so 3 becomes "3", and the column's integer affinity stores it as 3
	 * for later getInt and ksjd filters.
	 */
	public boolean insertSubject(SubjectBean bean) {
		SQLiteDatabase mDb = getWritableDatabase();
		mDb.beginTransaction();
		boolean flag = false;
		try {
			mDb.execSQL("insert into " + subjectTable + " values (?,?,?)",
					new Object[] { bean.getKmdm(), bean.getKmmc(),
							String.valueOf(bean.getKsjd()) });
			mDb.setTransactionSuccessful();
			flag = true;
		} catch (Exception e) {
			e.toString();
			Log.i("kkkkkkk", e.toString());
			Log.i("kkkkkkk", "bean------------------------" + bean.toString());
		} finally {
			mDb.endTransaction();
		}
		return flag;
	}

	/**
	 * Levels must be filled from ksjd1 upward with nonzero values, and unused trailing ones must
	 * be 0. Only those four patterns select a query.
	 */
	public List<SubjectBean> searchSubjects(int ksjd1, int ksjd2, int ksjd3,
			int ksjd4, String key) {
		List<SubjectBean> list = new ArrayList<SubjectBean>();
		Cursor cursor = null;
		SQLiteDatabase mDb = getWritableDatabase();
		// For example, "math" becomes "%math%" and is bound to both placeholders.
		String pattern = "%" + key + "%";
		String[] args = new String[] { pattern, pattern };
		// Example: levels 2, 5, 0, 0 take the third branch and build "ksjd in ('2','5')". A gap
		// such as 2, 0, 5, 0 matches no branch.
		if (0 != ksjd1 && 0 != ksjd2 && 0 != ksjd3 && 0 != ksjd4) {
			cursor = mDb.rawQuery("SELECT * FROM " + subjectTable
					+ " Where ( kmdm like ? or kmmc like ? ) and ksjd in ('"
					+ ksjd1 + "','" + ksjd2 + "','" + ksjd3 + "','" + ksjd4
					+ "')", args);
		} else if (0 != ksjd1 && 0 != ksjd2 && 0 != ksjd3 && 0 == ksjd4) {
			cursor = mDb.rawQuery("SELECT * FROM " + subjectTable
					+ " Where ( kmdm like ? or kmmc like ? ) and ksjd in ('"
					+ ksjd1 + "','" + ksjd2 + "','" + ksjd3 + "')", args);
		} else if (0 != ksjd1 && 0 != ksjd2 && 0 == ksjd3 && 0 == ksjd4) {
			cursor = mDb.rawQuery("SELECT * FROM " + subjectTable
					+ " Where ( kmdm like ? or kmmc like ? ) and ksjd in ('"
					+ ksjd1 + "','" + ksjd2 + "')", args);
		} else if (0 != ksjd1 && 0 == ksjd2 && 0 == ksjd3 && 0 == ksjd4) {
			cursor = mDb.rawQuery("SELECT * FROM " + subjectTable
					+ " Where ( kmdm like ? or kmmc like ? ) and ksjd = ('"
					+ ksjd1 + "')", args);
		}
		while (cursor.moveToNext()) {
			SubjectBean bean = new SubjectBean();
			bean.setKmdm(cursor.getString(cursor.getColumnIndex("kmdm")));
			bean.setKmmc(cursor.getString(cursor.getColumnIndex("kmmc")));
			bean.setKsjd(cursor.getInt(cursor.getColumnIndex("ksjd")));
			list.add(bean);
		}
		cursor.close();
		return list;
	}

	/**
	 * Uses the same level patterns as searchSubjects without the text match. For example, 1, 0, 0,
	 * 0 builds "ksjd = ('1')" with no bound arguments.
	 */
	public List<SubjectBean> querySubjectsByLevel(int ksjd1, int ksjd2,
			int ksjd3, int ksjd4) {
		List<SubjectBean> list = new ArrayList<SubjectBean>();
		Cursor cursor = null;
		SQLiteDatabase mDb = getWritableDatabase();
		if (0 != ksjd1 && 0 != ksjd2 && 0 != ksjd3 && 0 != ksjd4) {
			cursor = mDb.rawQuery("SELECT * FROM " + subjectTable
					+ " Where ksjd in ('" + ksjd1 + "','" + ksjd2 + "','"
					+ ksjd3 + "','" + ksjd4 + "')", null);
		} else if (0 != ksjd1 && 0 != ksjd2 && 0 != ksjd3 && 0 == ksjd4) {
			cursor = mDb.rawQuery("SELECT * FROM " + subjectTable
					+ " Where ksjd in ('" + ksjd1 + "','" + ksjd2 + "','"
					+ ksjd3 + "')", null);
		} else if (0 != ksjd1 && 0 != ksjd2 && 0 == ksjd3 && 0 == ksjd4) {
			cursor = mDb.rawQuery("SELECT * FROM " + subjectTable
					+ " Where ksjd in ('" + ksjd1 + "','" + ksjd2 + "')", null);
		} else if (0 != ksjd1 && 0 == ksjd2 && 0 == ksjd3 && 0 == ksjd4) {
			cursor = mDb.rawQuery("SELECT * FROM " + subjectTable
					+ " Where ksjd = ('" + ksjd1 + "')", null);
		}
		while (cursor.moveToNext()) {
			SubjectBean bean = new SubjectBean();
			bean.setKmdm(cursor.getString(cursor.getColumnIndex("kmdm")));
			bean.setKmmc(cursor.getString(cursor.getColumnIndex("kmmc")));
			bean.setKsjd(cursor.getInt(cursor.getColumnIndex("ksjd")));
			list.add(bean);
		}
		cursor.close();
		return list;
	}

	/**
	 * Each DELETE runs outside a transaction and commits on its own.
	 */
	public void clearAll() {
		SQLiteDatabase mDb = getWritableDatabase();
		mDb.execSQL("DELETE FROM " + areaTable);
		mDb.execSQL("DELETE FROM " + cityTable);
		mDb.execSQL("DELETE FROM " + subjectTable);
	}

}
