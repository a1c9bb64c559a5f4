/*
 * Date-and-time dialog whose year and month are fixed by the caller while day, hour and minute can
 * be chosen; results go out through DateTimeSelectListener. The constructor stores baseYear and a
 * 1-based baseMonth, gives each of those two wheels a single item, and sizes the day wheel through
 * updateDays. Hour and minute start at the current time. DateTimeWheelListener reruns updateDays
 * when year or month changes, and DateTimeConfirmListener converts indices back using the same
 * bases.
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

public class DateTimePicker  {
    public DateTimeSelectListener listener;
    private TextView cancelView, okView;
    public Context context;
    public View contentView;
    private Dialog dialog;
    WheelView yearWheel,monthWheel, dayWheel, hourWheel, minuteWheel;
    /**
     * Tag from show, handed back unchanged in the result.
     */
    int resultTag = 0;
    int baseYear = 0;
    /**
     * 1-based month: updateDays subtracts one for Calendar.MONTH, while the confirm handler adds
     * the index without subtracting, so the listener also receives a 1-based month.
     */
    int baseMonth = 0;

    public void setListener(DateTimeSelectListener listener) {
        this.listener = listener;
    }
    public DateTimePicker(Context context,int baseYear,int baseMonth) {
        this.context = context;
        contentView = LayoutInflater.from(this.context)
                .inflate(R.layout.selectdate2_dialog, null);

        okView = (TextView) contentView.findViewById(R.id.tv_ok);
        cancelView = (TextView) contentView.findViewById(R.id.tv_cancel);

        yearWheel = (WheelView)contentView.findViewById(R.id.wheel_year);
        monthWheel = (WheelView)contentView.findViewById(R.id.wheel_month);
        dayWheel = (WheelView)contentView.findViewById(R.id.wheel_day);
        hourWheel = (WheelView)contentView.findViewById(R.id.wheel_hour);
        minuteWheel = (WheelView)contentView.findViewById(R.id.wheel_min);

        this.baseYear = baseYear;//设置可以选择时间的基准年份
        this.baseMonth = baseMonth;//设置可以选择时间的基月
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
        OnWheelChangedListener listener = new DateTimeWheelListener(this);
        // Minimum and maximum are both baseYear, so the wheel has one item at index 0.
        yearWheel.setViewAdapter(new DateTimeAdapter(this.context, this.baseYear, this.baseYear, 0));
        yearWheel.setCurrentItem(0);
        yearWheel.addChangingListener(listener);

        // Likewise a single item showing baseMonth.
        monthWheel.setViewAdapter(new DateTimeAdapter(this.context, this.baseMonth, this.baseMonth, 0));
        monthWheel.setCurrentItem(0);
        monthWheel.addChangingListener(listener);
        updateDays(yearWheel, monthWheel, dayWheel);

        // Starts on the first of the month, which is also the highlighted index 0.
        dayWheel.setCurrentItem(0);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Hour and minute values equal their indices, so the current time serves as both position
        // and highlight.
        hourWheel.setViewAdapter(new DateTimeAdapter(context, 0, 23, hour));
        hourWheel.setCurrentItem(hour);

        int minute = calendar.get(Calendar.MINUTE);
        minuteWheel.setViewAdapter(new DateTimeAdapter(context, 0, 59, minute));
        minuteWheel.setCurrentItem(minute);

        bindListeners();
    }

    private void bindListeners() {
        okView.setOnClickListener(new DateTimeConfirmListener(this));
        cancelView.setOnClickListener(new DateTimeCancelListener(this));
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
     * Sizes the day wheel to the selected month and caps the current day at that length. Example:
     * baseMonth 2 with index 0 sets Calendar.MONTH to 1, February, so maxDay is 28 or 29 by year;
     * a day index of 30 becomes min(29, 31) = 29, selected at index 28.
     */
    void updateDays(WheelView yearWheel, WheelView monthWheel, WheelView dayWheel) {
        Calendar calendar = Calendar.getInstance();
        // start from the first day so a shorter month does not roll over into the next one
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.YEAR, this.baseYear + yearWheel.getCurrentItem());
        calendar.set(Calendar.MONTH, this.baseMonth - 1 + monthWheel.getCurrentItem());
        int maxDay = calendar.getActualMaximum(Calendar.DATE);
        dayWheel.setViewAdapter(new DateTimeAdapter(context, 1, maxDay, 0));
        int currentDay = Math.min(maxDay, dayWheel.getCurrentItem() + 1);
        dayWheel.selectItem(currentDay - 1, true);
    }

    /**
     * Numeric adapter with size-22 sans-serif text that colours the item whose index equals
     * selectedValue; getItem saves that index first because configureTextView is given only the
     * view.
     */
    private class DateTimeAdapter extends NumericWheelAdapter {
        int currentIndex;
        int selectedValue;

        public DateTimeAdapter(Context context, int minValue, int maxValue, int selectedValue) {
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

    /**
     * Receives values, not indices: a 1-based month and day, hour 0 to 23 and minute 0 to 59, plus
     * the tag from show.
     */
    public interface DateTimeSelectListener{
        public void onDateTimeSelected(int year, int month, int day, int hour, int minute, int resultTag);
    }
}
