/*
 * Stores the city chosen in the city picker on the fragment, through the click listener that
 * opened it, and shows its name in cityText.
 */
package com.gd5184.exam.main;

import com.gd5184.exam.bean.CityBean;
import com.gd5184.exam.dialog.CityPicker;

/**
 * 行政区选择回调
 */
class CitySelectedListener implements CityPicker.CitySelectListener {
    final SelectCityClickListener owner;

    CitySelectedListener(SelectCityClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCitySelected(CityBean cityBean) {
        owner.owner.selectedCity = cityBean;
        owner.owner.cityText.setText(cityBean.getDqmc());
    }
}
