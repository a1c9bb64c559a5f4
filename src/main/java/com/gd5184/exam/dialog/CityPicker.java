/*
 * Shows a list of cities on one wheel inside a dialog and reports the chosen CityBean. The
 * constructor turns each bean's getDqmc text into a name array in list order, builds and sizes the
 * dialog, and attaches the confirm and cancel handlers. Those handlers read the package-private
 * cities list and wheel directly. A caller sets the listener and calls show; on confirm, the wheel
 * index selects the bean from the same list.
 */
package com.gd5184.exam.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.gd5184.exam.R;
import com.gd5184.exam.bean.CityBean;
import com.gd5184.exam.util.ScreenUtils;
import com.gd5184.exam.view.wheelWidget.WheelView;
import com.gd5184.exam.view.wheelWidget.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class CityPicker  {
    public CitySelectListener listener;
    private TextView cancelView, okView;
    /**
     * Replaced by the caller's list in the constructor and kept by reference; the names are taken
     * from it only once, so later changes to that list shift beans away from the wheel rows.
     */
    List<CityBean> cities = new ArrayList<CityBean>();
    public Context context;
    public View contentView;
    private Dialog dialog;
    private int selectedIndex = 0;
    private int lastIndex = 0;
    WheelView wheel;
    private String[] names;

    public void setListener(CitySelectListener listener) {
        this.listener = listener;
    }

    public CityPicker(Context context, List<CityBean> source) {
        this.context = context;
        this.cities = source;
        names = new String[source.size()];
        // Same order as the list, so wheel index i names cities.get(i), the bean the confirm
        // handler returns.
        for(int i = 0; i < source.size(); i++)
            names[i] = source.get(i).getDqmc();
        contentView = LayoutInflater.from(this.context)
                .inflate(R.layout.selecttextdialog, null);
        okView = (TextView) contentView.findViewById(R.id.tv_ok);
        cancelView = (TextView) contentView.findViewById(R.id.tv_cancel);
        wheel = (WheelView)contentView.findViewById(R.id.wheel_text);
        dialog = new Dialog(this.context, R.style.cameraShowStyle);
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.camera_animstyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        // The window spans the full width with content height and is offset vertically by the
        // screen height; onWindowAttributesChanged then applies these attributes to the dialog.
        lp.y = ScreenUtils.getScreenHeight(this.context);

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        wheel.setViewAdapter(new CityAdapter(context, names));
        bindListeners();
    }

    private void bindListeners() {
        okView.setOnClickListener(new CityConfirmListener(this));
        cancelView.setOnClickListener(new CityCancelListener(this));
    }


    public void show(int index) {
        dialog.show();
        selectedIndex = index;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface CitySelectListener{
        public void onCitySelected(CityBean bean);
    }



    private class CityAdapter extends ArrayWheelAdapter<String> {

        public CityAdapter(Context context, String[] list) {
            super(context, list);

        }
    }
}
