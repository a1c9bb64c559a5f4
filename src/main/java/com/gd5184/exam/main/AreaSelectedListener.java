/*
 * Applies an area chosen in the area picker to the fragment, reached through the click listener
 * that opened the picker, and clears the city choice so a city from the previous area cannot stay
 * selected.
 */
package com.gd5184.exam.main;

import com.gd5184.exam.bean.AreaBean;
import com.gd5184.exam.bean.CityBean;
import com.gd5184.exam.dialog.AreaPicker;

/**
 * 城市选择回调
 */
class AreaSelectedListener implements AreaPicker.AreaSelectListener {
    final SelectAreaClickListener owner;

    AreaSelectedListener(SelectAreaClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAreaSelected(AreaBean areaBean) {
        // This is a reference comparison, so picking the very same object again keeps the current
        // city and its text.
        if (areaBean != owner.owner.selectedArea) {
            owner.owner.selectedArea = areaBean;
            owner.owner.areaText.setText(areaBean.getDqmc());
            owner.owner.selectedCity = new CityBean();
            owner.owner.cityText.setText("");
        }
    }
}
