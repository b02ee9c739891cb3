// Stand-in for the androidx data-binding runtime, which is not served on Maven Central.
package com.maning.imagebrowserlibrary;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import e.k.DataBinderMapper;
import e.k.DataBindingComponent;

/**
 * Mapper of the image-browser library module. Its generated mapper is not available, so it knows no layouts.
 * It extends the e.k alias because com.oblaria.androidutils lists it among mappers of that type.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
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
