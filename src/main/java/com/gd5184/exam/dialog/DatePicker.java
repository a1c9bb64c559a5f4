/*
 * Dialog with year, month, day, hour and minute wheels, preset to the current moment, that reports
 * the picked values through DateSelectListener. The year wheel offers the current year and the
 * next. Year or month changes go through DateWheelListener into updateDays, which rebuilds the day
 * wheel for that month's length. PickerOkListener reads the package-private wheels, baseYear and
 * resultTag and turns indices back into values.
 */
package com.gd5184.exam.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.gd5184.exam.R;
import com.gd5184.exam.util.ScreenUtils;
import com.gd5184.exam.view.wheelWidget.OnWheelChangedListener;
import com.gd5184.exam.view.wheelWidget.WheelView;
import com.gd5184.exam.view.wheelWidget.adapters.NumericWheelAdapter;

import java.util.Calendar;

public class DatePicker  {
   public DateSelectListener listener;
    private TextView cancelView, okView;

    public Context context;
    public View contentView;
    private Dialog dialog;
    WheelView yearWheel,monthWheel, dayWheel, hourWheel, minuteWheel;
    /**
     * Set by show and passed back unchanged in onDateSelected, so the receiver can tell which show
     * call a result belongs to.
     */
    int resultTag = 0;
   /**
    * Year of the wheel's first item; the confirm handler adds the year index to it, so index 1
    * gives baseYear + 1.
    */
   int baseYear = 0;

    public void setListener(DateSelectListener listener) {
        this.listener = listener;
    }

    public DatePicker(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(this.context)
                .inflate(R.layout.selectdate_dialog, null);

        okView = (TextView) contentView.findViewById(R.id.tv_ok);
        cancelView = (TextView) contentView.findViewById(R.id.tv_cancel);

        yearWheel = (WheelView)contentView.findViewById(R.id.wheel_year);
        monthWheel = (WheelView)contentView.findViewById(R.id.wheel_month);
        dayWheel = (WheelView)contentView.findViewById(R.id.wheel_day);
        hourWheel = (WheelView)contentView.findViewById(R.id.wheel_hour);
        minuteWheel = (WheelView)contentView.findViewById(R.id.wheel_min);

        dialog = new Dialog(this.context, R.style.cameraShowStyle);
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.camera_animstyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = ScreenUtils.getScreenHeight(this.context);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);

        Calendar calendar = Calendar.getInstance();
        OnWheelChangedListener listener = new DateWheelListener(this);
        this.baseYear = calendar.get(Calendar.YEAR);
        // Two items, baseYear and baseYear + 1; the last argument only marks index 0 for
        // highlighting.
        yearWheel.setViewAdapter(new DateAdapter(this.context, this.baseYear, this.baseYear + 1, 0));
        yearWheel.setCurrentItem(0);
        yearWheel.addChangingListener(listener);

        int month = calendar.get(Calendar.MONTH);
        // Shows 1 to 12 while indices are zero-based, so the zero-based Calendar.MONTH serves
        // directly as both position and highlight.
        monthWheel.setViewAdapter(new DateAdapter(this.context, 1, 12, month));
        monthWheel.setCurrentItem(month);
        monthWheel.addChangingListener(listener);
        // Runs after the year and month wheels have their positions, since updateDays reads both
        // to size the day wheel.
        updateDays(yearWheel, monthWheel, dayWheel);

        // Calendar.DATE is 1-based and wheel indices are 0-based, so the 15th lands on index 14.
        dayWheel.setCurrentItem(calendar.get(Calendar.DATE) - 1);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        hourWheel.setViewAdapter(new DateAdapter(this.context, 0, 23, hour));
        hourWheel.setCurrentItem(hour);

        int minute = calendar.get(Calendar.MINUTE);
        minuteWheel.setViewAdapter(new DateAdapter(this.context, 0, 59, minute));
        minuteWheel.setCurrentItem(minute);

        bindListeners();
    }

    private void bindListeners() {
        okView.setOnClickListener(new PickerOkListener(this));
        cancelView.setOnClickListener(new PickerCancelListener(this));
    }


    public void show(int tag){
        dialog.show();
        resultTag = tag;
    }


    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss(){
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Rebuilds the day adapter for the selected year and month and keeps the day within range.
     * getActualMaximum gives the month length, 28 or 29 for February depending on the year; the
     * current index plus one is then capped with min, so day 31 in a 30-day month becomes 30,
     * selected at index 29. The highlight stays on today's day number.
     */
    void updateDays(WheelView year, WheelView month, WheelView day) {
        Calendar calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.DATE);
        // start from the first day so a shorter month does not roll over into the next one
        calendar.set(Calendar.DATE, 1);
        // Today's year plus the wheel index, the same year the confirm handler builds from
        // baseYear.
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR)+year.getCurrentItem());
        calendar.set(Calendar.MONTH, month.getCurrentItem());
        int maxDay = calendar.getActualMaximum(Calendar.DATE);
        day.setViewAdapter(new DateAdapter(context, 1, maxDay, today - 1));
        int currentDay = Math.min(maxDay, day.getCurrentItem() + 1);
        day.selectItem(currentDay - 1, true);
    }

    /**
     * Numeric adapter with size-22 sans-serif text that colours the item whose index equals
     * selectedValue. getItem stores the index because configureTextView receives only the view, so
     * this depends on the base class configuring the view during getItem.
     */
    private class DateAdapter extends NumericWheelAdapter {
        int currentIndex;
        int selectedValue;

        public DateAdapter(Context context, int minValue, int maxValue, int selectedValue) {
            super(context, minValue, maxValue);
            this.selectedValue = selectedValue;
            setTextSize(22);
        }

        @Override
        protected void configureTextView(TextView view) {
            super.configureTextView(view);
            if(currentIndex == selectedValue) view.setTextColor(0xFF0000F0);
            view.setTypeface(Typeface.SANS_SERIF);
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            currentIndex = index;
            return super.getItem(index, convertView, parent);
        }
    }

    public interface DateSelectListener{
        public void onDateSelected(int year, int month, int day, int hour, int minute, int resultTag);
    }


}
