/*
 * Draws a one-month calendar by hand inside a RelativeLayout. The year and month come from the
 * YEAR and MONTH intent extras. onCreate adds a title button, seven weekday headers starting on
 * Sunday and a 1px divider. It then adds one button per date in a seven-column grid of square
 * cells sized from the screen width. Each date button is tagged with its year-month-day text and
 * gets a SelectDateClickListener carrying its id. The static year, month and day fields hold the
 * selection that isSelectedDate and the greying test compare against, and the static helpers parse
 * dates with the yyyy-MM-dd pattern.
 */
package com.gd5184.exam.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gd5184.exam.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class SelectDateActivity extends Activity { 

	private RelativeLayout  calendarLayout =null;
	private TextView  dateView = null;
	/**
	 * Static, so these values are shared by every instance of this activity and by the static
	 * helpers. Each onCreate overwrites them from the intent, with 0 when an extra is absent.
	 */
	private static int month = 0;
	private static int day = 0;
	private static int year = 0;
	private DisplayMetrics displayMetrics;
	Context           context;
	private LinearLayout  titleLeftLayout;
	private TextView       titleView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.air_selectdate);
		context=this;
		titleLeftLayout = (LinearLayout) findViewById(R.id.title_ll_left);
		titleView = (TextView) findViewById(R.id.tar_title);
		titleView.setText("选择日期");
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);  
		calendarLayout = (RelativeLayout) findViewById(R.id.baserelativie);
		month = getIntent().getIntExtra("MONTH", 0);
		// The selected date is always the first of the month read from the intent.
		day=1;
		year = getIntent().getIntExtra("YEAR", 0);
		
		// The screen width minus 20px of side margins is split into seven columns. For example,
		// 1080px gives 1060 / 7 = 151 with integer division.
		int btnSize = (displayMetrics.widthPixels - 20) / 7;
		// The height is eight rows plus 20px: the month, the weekdays and up to six rows of dates.
		// For example, 151 * 8 + 20 = 1228.
		calendarLayout.getLayoutParams().height = btnSize * 0 + btnSize * 8+20;
		// Only m = 0 runs, so addheight is 0 and month + m is the month from the intent.
		for (int m = 0; m <= 0; m++) {
			int addheight = m * 6 * btnSize + btnSize * m * 2;
			Button monthButton = new Button(this);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					btnSize * 7, btnSize);
			lp.setMargins(+10, addheight, +10, 0);
			monthButton.setText(year + "年" + (month + m) + "月");
			monthButton.setBackgroundColor(Color.WHITE);
			calendarLayout.addView(monthButton, lp);
			for (int i = 0; i < 7; i++) {
				Button weekButton = new Button(this);
				weekButton.setText(getWeekdayName(i));
				weekButton.setGravity(Gravity.CENTER);
				RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
						btnSize, btnSize);
				lp1.setMargins((i * btnSize) + 10, addheight + btnSize,+10, 0);
				weekButton.setBackgroundColor(Color.WHITE);
				calendarLayout.addView(weekButton, lp1);
			}
			View line = new View(this);
			line.setBackgroundColor(Color.parseColor("#c8c8c8"));
			RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams((btnSize * 7),
					1);
			lp2.setMargins(+10, addheight + btnSize + btnSize + 1,+10, 0);
			calendarLayout.addView(line, lp2);
			boolean isShow = false;
			// DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, which matches the header order.
			// Dates start in the column j where firstWeek equals j + 1; for example, a month
			// starting on Wednesday (4) begins in column 3.
			int firstWeek = getWeekday(year + "-" + (month + m) + "-" + "1");
			int days = 1;
			getDaysInMonth(year, month + m);
			// Six rows of seven cells are enough. A 31-day month starting on Saturday uses cells 6
			// through 36 of 0 to 41.
			for (int i = 0; i < 6; i++) {

				for (int j = 0; j < 7; j++) {
					if (firstWeek == j + 1) {
						isShow = true;
					}
					if (isShow) {
						if (days <= getDaysInMonth(year, month + m)) {
							Button dateButton = new Button(this);
							dateButton.setText(String.valueOf(days));
							// For m = 0 the id is 7 * i + j + 1; for example, row 2, column 3
							// gives 18. The same id is passed to the click listener.
							int id = (m + 1) * 7 * i + j + 1;
							dateButton.setId(id);
							dateButton.setTag(year+"-"+(month+m)+"-"+days);
							dateButton.setGravity(Gravity.CENTER);
							RelativeLayout.LayoutParams lp3;
							// The selected date gets a cell 20px smaller, shifted right and down
							// by 10px, which centres it in its grid cell (131px inside 151px).
							if (isSelectedDate(year, month + m, days)) {
								lp3 = new RelativeLayout.LayoutParams(btnSize-20,btnSize-20);
								lp3.setMargins((j * btnSize) + 20,addheight + btnSize + btnSize + 1	+ (i * btnSize) + 1+10, +10, 0);
								dateButton.setBackgroundColor(Color.WHITE);
								dateButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.date_selector));
							} else {
								// Greys out and disables a date earlier than the stored
								// year-month-day. The first string uses the unshifted month and
								// the stored day.
								if (isAfter(year + "-" + month + "-"+day, year + "-"+ (month + m) + "-" + days)) {
									dateButton.setTextColor(Color.parseColor("#c6c6c6"));
									dateButton.setEnabled(false);
								} else {
									dateButton.setTextColor(getResources().getColor(R.drawable.font_selector));
								}
								lp3 = new RelativeLayout.LayoutParams(
										btnSize, btnSize);
								// The top margin skips the month row, the weekday row, the 1px
								// divider and one more pixel, then i full rows.
								lp3.setMargins((j * btnSize) + 10,
										addheight
												+ btnSize
												+ btnSize + 1
												+ (i * btnSize) + 1, +10,0);
								dateButton.setBackgroundColor(Color.WHITE);
								dateButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.date_selector));
							}
							calendarLayout.addView(dateButton, lp3);
							dateButton.setOnClickListener(new SelectDateClickListener(this,id));
							days++;
						} else {
							// Past the last date of the month, this break leaves only the column
							// loop. Every later row also breaks at its first cell because isShow
							// stays true.
							break;
						}
					}
				}
			}
		}
		titleLeftLayout.setOnClickListener(new SelectDateCloseListener(this));
	}
	/**
	 * True only when all three arguments equal the static selection.
	 */
	public static Boolean isSelectedDate(int year, int month, int day) {
		if (SelectDateActivity.year == year && month == SelectDateActivity.month	&& SelectDateActivity.day == day) {
			return true;
		}
		return false;
	}
	/**
	 * If parsing fails, the stack trace is printed and that Calendar keeps the current time, so
	 * the comparison then uses now.
	 */
	public static Boolean isAfter(String date,String date2){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");  
	     Calendar c1 = Calendar.getInstance();  
	     Calendar c2 = Calendar.getInstance();  
	     try {
			c1.setTime(sdf.parse(date));
			c2.setTime(sdf.parse(date2));  
		} catch (ParseException e) {
			e.printStackTrace();
		}  
	     return c1.after(c2);
	}
	/**
	 * Returns the DAY_OF_WEEK of the parsed date, or of today if parsing fails.
	 */
	public static int getWeekday( String date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTime(sdf.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return calendar.get(Calendar.DAY_OF_WEEK);
	}
	public static int getDaysInMonth(int year, int month) {
		int days = 0;
		int[] daysInMonth = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
		int index = month - 1;
		// Gregorian rule: 2024 and 2000 are leap years and 1900 is not, so February gets 29 days
		// only in leap years.
		boolean isLeapYear = ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0));
		if (isLeapYear) {
			daysInMonth[1] = 29;
		}
		// A month outside 1 to 12 throws ArrayIndexOutOfBoundsException here, which is caught, so
		// the method returns 0.
		try {
			days = daysInMonth[index];
		} catch (Exception e) {
			e.getStackTrace();
		}
		return days;
	}

	/**
	 * Maps columns 0 to 6 to the weekday labels starting on Sunday; any other value gives an empty
	 * string.
	 */
	private String getWeekdayName(int i) {
		String weekday = "";
		switch (i) {
		case 0:
			weekday = "日";
			break;
		case 1:
			weekday = "一";
			break;
		case 2:
			weekday = "二";
			break;
		case 3:
			weekday = "三";
			break;
		case 4:
			weekday = "四";
			break;
		case 5:
			weekday = "五";
			break;
		case 6:
			weekday = "六";
			break;

		default:
			break;
		}
		return weekday;
	}
}
