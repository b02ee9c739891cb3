package com.oblaria.httpclient;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import e.k.DataBinderMapper;
import e.k.DataBindingComponent;

/**
 * Stands in for this module's generated mapper, which is absent, so it knows no layouts.
 * It extends the e.k alias because com.oblaria.androidutils lists it among mappers of that type.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Every layout id maps to no binding here, so null comes back for a single view and for a view
     * array alike.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        return null;
    }
}
