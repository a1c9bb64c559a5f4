/*
 * Robolectric tests of the study plan screens: adding a plan in the dialog opened from a month's
 * header, refusing an empty plan, and the calendar that lays out a month and opens the dialog for
 * a tapped day. A plan added on MyTimesList2Activity is looked for first in its expandable list
 * and then in MyTimesListActivity's flat list of months with their children. The calendar gets its
 * year and month through intent extras, and its day cells are found by tags of the form
 * year-month-day.
 */
package com.gd5184.exam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.gd5184.exam.AppTest;
import com.gd5184.exam.R;
import com.gd5184.exam.bean.TimesPlanBean;
import com.gd5184.exam.bean.TimesPlanItemsBean;
import com.refresh.pulltorefresh.PullToRefreshExpandableListView;
import com.refresh.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlansTest extends AppTest {

	private static ExpandableListView plans(MyTimesList2Activity screen) {
		// Groups and children come from the expandable list inside the pull-to-refresh wrapper.
		return ((PullToRefreshExpandableListView) screen.findViewById(R.id.my_list)).getRefreshableView();
	}

	/** The day of the child whose content is given, in any group, or null. */
	private static String dayOf(ExpandableListAdapter adapter, String content) {
		// Scans every child of every group and joins the three date fields with dashes, so the
		// result can be compared with the dialog's date text. It returns null while the plan has
		// not yet loaded, which the wait below relies on.
		for (int g = 0; g < adapter.getGroupCount(); g++)
			for (int c = 0; c < adapter.getChildrenCount(g); c++) {
				TimesPlanItemsBean item = (TimesPlanItemsBean) adapter.getChild(g, c);
				if (item.getContent().equals(content)) return item.getPlan_time_y() + "-" + item.getPlan_time_m() + "-" + item.getPlan_time_d();
			}
		return null;
	}

	/** Opens the plan list and the add dialog of its first month. */
	private static Dialog openAddDialog(MyTimesList2Activity screen) throws Exception {
		ExpandableListView list = plans(screen);
		waitFor(() -> list.getExpandableListAdapter().getGroupCount() > 0);
		// The header is bound into a new view that is not attached to the list; clicking its add
		// button still runs the listener bound to it and opens the add dialog.
		list.getExpandableListAdapter().getGroupView(0, true, null, list).findViewById(R.id.btn_add).performClick();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void aPlanAddedInTheDialogShowsOnBothPlanScreens() throws Exception {
		login(EMAIL, PASSWORD);
		MyTimesList2Activity screen = start(MyTimesList2Activity.class);
		Dialog dialog = openAddDialog(screen);
		String date = ((TextView) dialog.findViewById(R.id.time_str)).getText().toString();
		// The clock makes the content unique, so plans left by other runs cannot match.
		String content = "复习计划 " + System.nanoTime();
		((TextView) dialog.findViewById(R.id.ed_info)).setText(content);
		dialog.findViewById(R.id.btn_ok).performClick();
		waitForToast("添加成功");
		ExpandableListAdapter adapter = plans(screen).getExpandableListAdapter();
		waitFor(() -> dayOf(adapter, content) != null);
		// The plan is filed under the date the dialog showed when it opened.
		assertEquals(date, dayOf(adapter, content));
		assertFalse(dialog.isShowing());

		MyTimesListActivity other = start(MyTimesListActivity.class);
		ListAdapter rows = ((PullToRefreshListView) other.findViewById(R.id.my_list)).getRefreshableView().getAdapter();
		// The other screen groups plans by month, so each month's children are searched for the
		// same content.
		waitFor(() -> {
			for (int i = 0; i < rows.getCount(); i++)
				for (TimesPlanItemsBean item : ((TimesPlanBean) rows.getItem(i)).getChildren())
					if (item.getContent().equals(content)) return true;
			return false;
		});
	}

	@Test
	public void anEmptyPlanIsRefusedAndTheDialogStays() throws Exception {
		login(EMAIL, PASSWORD);
		Dialog dialog = openAddDialog(start(MyTimesList2Activity.class));
		((TextView) dialog.findViewById(R.id.ed_info)).setText("   ");
		dialog.findViewById(R.id.btn_ok).performClick();
		assertEquals("请添加标签...", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
	}

	@Test
	public void theCalendarShowsTheMonthAndAPickedDayOpensItsDialog() throws Exception {
		Intent intent = new Intent(context(), SelectDateActivity.class).putExtra("YEAR", 2024).putExtra("MONTH", 2);
		SelectDateActivity calendar = start(SelectDateActivity.class, intent);
		// 2024 is a leap year, so February has a cell tagged 29 and none tagged 30. The month in
		// the tags is the extra exactly as given.
		assertTrue(calendar.findViewById(R.id.baserelativie).findViewWithTag("2024-2-29") != null);
		assertNull(calendar.findViewById(R.id.baserelativie).findViewWithTag("2024-2-30"));
		View last = calendar.findViewById(R.id.baserelativie).findViewWithTag("2024-2-29");
		RelativeLayout.LayoutParams cell = (RelativeLayout.LayoutParams) last.getLayoutParams();
		// The last day's cell must end within the calendar's height.
		assertTrue(cell.topMargin + cell.height <= calendar.findViewById(R.id.baserelativie).getLayoutParams().height);
		// 1 February 2024 is a Thursday: the fifth cell of the first row.
		Button first = (Button) calendar.findViewById(5);
		assertEquals("2024-2-1", first.getTag());
		assertEquals("1", first.getText().toString());

		View day = calendar.findViewById(R.id.baserelativie).findViewWithTag("2024-2-15");
		day.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("2024-2-15", ((TextView) dialog.findViewById(R.id.time_str)).getText().toString());
		// Confirming this dialog closes it even though no text was entered.
		dialog.findViewById(R.id.btn_ok).performClick();
		assertFalse(dialog.isShowing());
	}
}
