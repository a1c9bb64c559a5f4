/*
 * Opens a picker of cities for the chosen area, loaded from the local database by that area's
 * dqdm. If no area is set, a toast asks for one first. The picker is rebuilt on every tap, so its
 * list follows the current area.
 */
package com.gd5184.exam.main;

import android.view.View;
import android.widget.Toast;

import com.gd5184.exam.dialog.CityPicker;

/**
 * 行政区选择点击
 */
class SelectCityClickListener implements View.OnClickListener{
    final MainTwoFragment owner;

    SelectCityClickListener(MainTwoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Only null is checked here, so an area whose dqdm is empty still opens a picker.
        if (owner.selectedArea==null) {
            Toast.makeText(owner.getActivity(), "请先选择城市", Toast.LENGTH_SHORT).show();
            return;
        }
        owner.searchZkz();
        owner.cityPicker = new CityPicker(owner.getActivity(), owner.localDb.queryCitiesByArea(owner.selectedArea.getDqdm()));
        owner.cityPicker.show(1);
        owner.cityPicker.setListener(new CitySelectedListener(this));
    }
}
