package com.base.webrtclib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.rtc.RtcLayouts;
import app.base.rtc.databinding.ActivityCallBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binding mapper for this module's single layout; it defers other layouts to the mappers its
 * dependencies return.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps a layout id to the index used to pick its binding class
    public static final SparseIntArray sparseLayoutIds;

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds;

        static {
            HashMap hashMap = new HashMap(1);
            layoutIds = hashMap;
            hashMap.put("layout/activity_call_0", Integer.valueOf(RtcLayouts.activity_call));
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(1);
        sparseLayoutIds = sparseIntArray;
        // Index starts at 1 because 0 is the "missing" value returned by SparseIntArray.get.
        sparseIntArray.put(RtcLayouts.activity_call, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.oblaria.httpclient.DataBinderMapperImpl());
        arrayList.add(new com.oblaria.imclient.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int i) {
        // Layouts not in this module give 0, so the method returns null and other mappers handle
        // them.
        int i2 = sparseLayoutIds.get(i);
        if (i2 <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        } else if (i2 == 1) {
            // The tag has to match exactly, including the "_0" suffix, or the method throws.
            if ("layout/activity_call_0".equals(tag)) {
                return new ActivityCallBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_call is invalid. Received: " + tag);
        } else {
            return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] viewArr, int i) {
        // Never builds a multi-root binding; it throws only for a known layout whose first root
        // lacks a tag.
        if (viewArr == null || viewArr.length == 0 || sparseLayoutIds.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String str) {
        if (str == null) {
            return 0;
        }
        Integer num = LayoutIdMap.layoutIds.get(str);
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int i) {
        return BrIdNames.brNames.get(i);
    }

    public static class BrIdNames {
        public static final SparseArray<String> brNames;

        static {
            SparseArray<String> sparseArray = new SparseArray<>(1);
            brNames = sparseArray;
            sparseArray.put(0, "_all");
        }
    }
}
