/*
 * Added to the year and month wheels of DateTimePicker; any change, whatever the old and new
 * values, reruns updateDays so the day range fits the selected month.
 */
package com.gd5184.exam.dialog;

import com.gd5184.exam.view.wheelWidget.OnWheelChangedListener;
import com.gd5184.exam.view.wheelWidget.WheelView;

class DateTimeWheelListener implements OnWheelChangedListener {
    final DateTimePicker owner;
    DateTimeWheelListener(DateTimePicker owner) {
        this.owner = owner;
    }
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        owner.updateDays(owner.yearWheel, owner.monthWheel, owner.dayWheel);
    }
}
