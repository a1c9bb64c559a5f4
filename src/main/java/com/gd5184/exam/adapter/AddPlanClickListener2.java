/*
 * Opens the add-plan dialog for one timeline group when that group's add button is tapped, and
 * stores the dialog on the adapter so the cancel listener and TimesPlanHandler can dismiss it
 * later. The date label starts on day 01 of the plan's year and month, and the date picker can
 * change it. Submit sends the label text and that date.
 */
package com.gd5184.exam.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.gd5184.exam.R;
import com.gd5184.exam.bean.TimesPlanBean;

class AddPlanClickListener2 implements View.OnClickListener {
	final TimesPlanAdapter2 host;
	private final TimesPlanBean plan;
	AddPlanClickListener2(TimesPlanAdapter2 host, TimesPlanBean plan){
		this.host = host;
		this.plan = plan;
	}
	@Override
	public void onClick(View view) {
		host.addPlanDialog = new Dialog(host.context, R.style.MyDialog2);
		host.addPlanDialog.setContentView(R.layout.dialog_timelist);
		Button back = (Button) host.addPlanDialog.findViewById(R.id.btn_no);
		Button submit = (Button) host.addPlanDialog.findViewById(R.id.btn_ok);
		TextView dateView = (TextView) host.addPlanDialog.findViewById(R.id.time_str);
		EditText input = (EditText) host.addPlanDialog.findViewById(R.id.ed_info);
		// The year and month strings are joined as they are, with no padding, so a month held as
		// "3" shows as -3-01.
		dateView.setText(plan.getPlan_time_y() + "-" + plan.getPlan_time_m() + "-" + "01");
		dateView.setOnClickListener(new DatePickerClickListener(this, plan, dateView));
		back.setOnClickListener(new CancelDialogListener(this));
		// The submit listener reads the date from the label at tap time, so a date chosen in the
		// picker replaces this initial text.
		submit.setOnClickListener(new ConfirmAddPlanClickListener(this, input, dateView));
		host.addPlanDialog.show();
	}
}
