package com.fhs.datapicker.view;

import android.content.Context;

import com.fhs.datapicker.util.CityPickUtil;

/** A {@link DataPickerDialog.Builder} over the provinces, cities and districts of China. */
public class CityPickerDialogBuilder extends DataPickerDialog.Builder {

    public CityPickerDialogBuilder(Context context) {
        super(context);
        setData(CityPickUtil.getProvinces(context));
    }
}
