/*
 * Opens a DateTimePicker at the plan's year and month when the dialog's date text is tapped. The
 * chosen date goes to DatePickedListener, which writes it back into that same text view.
 */
package com.gd5184.exam.adapter;

import android.view.View;
import android.widget.TextView;

import com.gd5184.exam.bean.TimesPlanBean;
import com.gd5184.exam.dialog.DateTimePicker;

class DatePickClickListener implements View.OnClickListener {
    final AddPlanClickListener owner;
    private final TimesPlanBean plan;
    private final TextView dateView;

    DatePickClickListener(AddPlanClickListener owner, TimesPlanBean plan, TextView dateView) {
        this.owner = owner;
        this.plan = plan;
        this.dateView = dateView;
    }

    @Override
    public void onClick(View view) {
        // Integer.valueOf throws NumberFormatException if the plan's year or month string is not a
        // plain integer.
        DateTimePicker picker=new DateTimePicker(owner.owner.context, Integer.valueOf(plan.getPlan_time_y()), Integer.valueOf(plan.getPlan_time_m()));
        picker.setListener(new DatePickedListener(this,dateView));
        picker.show(1);
    }
}
