/*
 * Resolves data-binding classes for this module's three layouts. getDataBinder turns a layout id
 * into a local code through layoutCodes, checks the view's tag against the expected layout string,
 * then builds the matching binding. getLayoutId does the reverse lookup from tag to id through
 * LayoutIds, so the two tables must list the same layouts. collectDependencies returns the mappers
 * of five dependent modules.
 */
package com.base.session;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.PopupItemIds;
import app.databinding.DialogMenuBinding;
import app.databinding.ItemBinding;
import app.databinding.SettingsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps layout ids to local codes 1 to 3. SparseIntArray.get returns 0 for an id not in the
     * table, which is why callers treat only values above 0 as known.
     */
    public static final SparseIntArray layoutCodes = new SparseIntArray(3);

    static {
        layoutCodes.put(PopupItemIds.ID_FIRST, 1);
        layoutCodes.put(PopupItemIds.ID_SECOND, 2);
        layoutCodes.put(PopupItemIds.ID_FOURTH, 3);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Example: layoutId PopupItemIds.ID_SECOND gives code 2, and a view tagged
            // "layout/session_join_group_apply_info_header_0" yields an ItemBinding, while any
            // other tag throws.
            switch(localizedLayoutId) {
                case  1: {
                    if ("layout/session_join_group_apply_info_activity_0".equals(tag)) {
                        return new DialogMenuBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for session_join_group_apply_info_activity is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/session_join_group_apply_info_header_0".equals(tag)) {
                        return new ItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for session_join_group_apply_info_header is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/session_session_info_p2p_activity_0".equals(tag)) {
                        return new SettingsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for session_session_info_p2p_activity is invalid. Received: " + tag);
                }
            }
        }
        // Reached for layout ids that are not in layoutCodes.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The tag is read from the first view, so a null or empty array returns null before any
        // lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // For a known layout, only the tag is checked here: a missing tag throws, otherwise null
        // is returned.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both map to 0, the same value layoutCodes gives for absent ids.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.tagToId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered, so SparseArray.get returns null for any other id.
        return BrStrings.idToName.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a new list on each call, with the base adapters mapper first and then four module
        // mappers.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.oblaria.androidutils.DataBinderMapperImpl());
        result.add(new com.oblaria.db.DataBinderMapperImpl());
        result.add(new com.oblaria.httpclient.DataBinderMapperImpl());
        result.add(new com.oblaria.imclient.DataBinderMapperImpl());
        return result;
    }

    public static class LayoutIds {
        /**
         * Reverse of layoutCodes, keyed by tag string. Its keys must match exactly the tags tested
         * in getDataBinder.
         */
        public static final HashMap<String, Integer> tagToId = new HashMap<String, Integer>(3);
        static {
            tagToId.put("layout/session_join_group_apply_info_activity_0", PopupItemIds.ID_FIRST);
            tagToId.put("layout/session_join_group_apply_info_header_0", PopupItemIds.ID_SECOND);
            tagToId.put("layout/session_session_info_p2p_activity_0", PopupItemIds.ID_FOURTH);
        }
    }
    public static class BrStrings {
        public static final SparseArray<String> idToName = new SparseArray<String>(1);
        static {
            idToName.put(0, "_all");
        }
    }
}
