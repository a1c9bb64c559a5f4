/*
 * When the dialog's date label is tapped, opens a DateTimePicker seeded with the plan's year and
 * month. It gives the picker a callback that writes the chosen date back into that label. Both
 * strings go through Integer.valueOf, so they must be numeric.
 */
package com.gd5184.exam.adapter;

import android.view.View;
import android.widget.TextView;

import com.gd5184.exam.bean.TimesPlanBean;
import com.gd5184.exam.dialog.DateTimePicker;

class DatePickerClickListener implements View.OnClickListener {
	final AddPlanClickListener2 host;
	private final TimesPlanBean plan;
	private final TextView dateView;
	DatePickerClickListener(AddPlanClickListener2 host, TimesPlanBean plan, TextView dateView){
		this.host = host;
		this.plan = plan;
		this.dateView = dateView;
	}
	@Override
	public void onClick(View view) {
		DateTimePicker dateDlg = new DateTimePicker(host.host.context, Integer.valueOf(plan.getPlan_time_y()), Integer.valueOf(plan.getPlan_time_m()));
		dateDlg.setListener(new DateSetCallbackImpl(this, dateView));
		dateDlg.show(1);
	}
}
