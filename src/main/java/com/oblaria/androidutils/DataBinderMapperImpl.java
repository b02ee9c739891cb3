/*
 * Resolves layout resource ids and view tags to generated data-binding classes for this module's
 * five layouts, and lists four other modules' mappers as dependencies. layoutIdsByCode turns a
 * layout id into a local index from 1 to 5. getDataBinder switches on that index after checking
 * the root view's tag against the expected string. LayoutIdLookup gives the reverse path from a
 * tag string back to a layout id, and BrIdLookup holds the only binding variable name known here.
 */
package com.oblaria.androidutils;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.utils.core.Layouts;
import app.utils.core.databinding.TmdActivityBrowserBindingImpl;
import app.utils.core.databinding.TmdVideoPlayerActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    // maps each layout resource id to its binding index (1-based)
    public static final SparseIntArray layoutIdsByCode = new SparseIntArray(5);

    static {
        // These indices must match the case labels in getDataBinder; SparseIntArray.get returns 0
        // for an absent key, so 0 is kept free to mean "not a layout of this module".
        layoutIdsByCode.put(Layouts.androidutils_dialog_smscode_et, 1);
        layoutIdsByCode.put(Layouts.androidutils_list_cell, 2);
        layoutIdsByCode.put(Layouts.titlebar_main, 3);
        layoutIdsByCode.put(Layouts.tmd_activity_browser, 4);
        layoutIdsByCode.put(Layouts.tmd_video_player_activity, 5);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list is built on each call, one mapper per dependent module, sized for exactly
        // these four entries.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.oblaria.httpclient.DataBinderMapperImpl());
        result.add(new com.oblaria.imclient.DataBinderMapperImpl());
        result.add(new com.maning.imagebrowserlibrary.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get yields null for any id other than 0, whose only entry is "_all".
        return BrIdLookup.brIdNames.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, Layouts.titlebar_main maps to 3, so the view's tag must equal
        // "layout/titlebar_main_0"; a layout id from another module gives 0 and falls through to
        // return null.
        int localizedLayoutId = layoutIdsByCode.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root has no tag is an error here, not a miss that returns null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The equals call is made on the literal, so a tag that is not a string just
                    // fails the comparison and reaches the exception.
                    if(!"layout/androidutils_dialog_smscode_et_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for androidutils_dialog_smscode_et is invalid. Received: " + tag);
                    }
                    return new app.utils.core.databinding.AndroidutilsDialogSmscodeEtBindingImpl(component, view);
                }
                case  2: {
                    if(!"layout/androidutils_list_cell_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for androidutils_list_cell is invalid. Received: " + tag);
                    }
                    return new app.utils.core.databinding.AndroidutilsListCellBindingImpl(component, view);
                }
                case  3: {
                    if(!"layout/titlebar_main_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for titlebar_main is invalid. Received: " + tag);
                    }
                    return new app.utils.core.databinding.TitlebarMainBindingImpl(component, view);
                }
                case  4: {
                    if(!"layout/tmd_activity_browser_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for tmd_activity_browser is invalid. Received: " + tag);
                    }
                    return new TmdActivityBrowserBindingImpl(component, view);
                }
                case  5: {
                    if(!"layout/tmd_video_player_activity_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for tmd_video_player_activity is invalid. Received: " + tag);
                    }
                    return new TmdVideoPlayerActivityBindingImpl(component, view);
                }
            }
        }
        // A null result means the layout id is not one of this module's five.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and any tag absent from the lookup both yield 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        int localizedLayoutId = layoutIdsByCode.get(layoutId);
        if (localizedLayoutId > 0) {
            // An empty or null array returns null before views[0] is read, which would otherwise
            // throw.
            if(views == null || views.length == 0) {
                return null;
            }
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    public static class BrIdLookup {
        public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

        static {
            brIdNames.put(0, "_all");
        }
    }

    public static class LayoutIdLookup {
        /**
         * Keys are the same tag strings that getDataBinder checks, so both tables must be kept in
         * step for a tag to lead back to a binding.
         */
        public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(5);

        static {
            layoutIdsByTag.put("layout/androidutils_dialog_smscode_et_0", Layouts.androidutils_dialog_smscode_et);
            layoutIdsByTag.put("layout/androidutils_list_cell_0", Layouts.androidutils_list_cell);
            layoutIdsByTag.put("layout/titlebar_main_0", Layouts.titlebar_main);
            layoutIdsByTag.put("layout/tmd_activity_browser_0", Layouts.tmd_activity_browser);
            layoutIdsByTag.put("layout/tmd_video_player_activity_0", Layouts.tmd_video_player_activity);
        }
    }
}
