/*
 * Opens the add-plan dialog for one TimesPlanAdapter row. It builds the dialog into the adapter's
 * shared dialog field and prefills the date with the first day of the plan's month. It then hands
 * itself, the date view and the text field to the date picker, cancel and submit listeners, which
 * reach the adapter through owner.
 */
package com.gd5184.exam.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.gd5184.exam.R;
import com.gd5184.exam.bean.TimesPlanBean;

class AddPlanClickListener implements View.OnClickListener {
    final TimesPlanAdapter owner;
    private final TimesPlanBean plan;

    AddPlanClickListener(TimesPlanAdapter owner, TimesPlanBean plan) {
        this.owner = owner;
        this.plan = plan;
    }

    @Override
    public void onClick(View view) {
        // Stored on the adapter instead of a local, so PlanHandler can dismiss it after a
        // successful add; each click replaces the previous reference.
        owner.dialog=new Dialog(owner.context,R.style.MyDialog2);
        owner.dialog.setContentView(R.layout.dialog_timelist);
        Button cancel= (Button) owner.dialog.findViewById(R.id.btn_no);
        Button ok= (Button) owner.dialog.findViewById(R.id.btn_ok);
        TextView dateText= (TextView) owner.dialog.findViewById(R.id.time_str);
        final EditText info= (EditText) owner.dialog.findViewById(R.id.ed_info);
        // Year y and month m become "y-m-01", the first day of the plan's month.
        dateText.setText(plan.getPlan_time_y()+"-"+plan.getPlan_time_m()+"-01");
        dateText.setOnClickListener(new DatePickClickListener(this, plan, dateText));
        cancel.setOnClickListener(new DismissDialogListener(this));
        ok.setOnClickListener(new SubmitTagClickListener(this, info, dateText));

        owner.dialog.show();
    }
}
