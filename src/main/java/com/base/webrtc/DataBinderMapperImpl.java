package com.base.webrtc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.call.CallLayouts;
import app.base.call.databinding.TmdCallActivityBindingImpl;
import app.base.call.databinding.TmdCallAudioNtfFragmentBindingImpl;
import app.base.call.databinding.TmdCallAudioReqFragmentBindingImpl;
import app.base.call.databinding.TmdCallVideoNtfFragmentBindingImpl;
import app.base.call.databinding.TmdCallVideoReqFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Routes inflated views to their generated binding classes, keyed by layout id, and checks each
 * root view's tag before building a binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps a layout id to the index used to pick its binding class
    public static final SparseIntArray sparseLayoutIds;

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds;

        static {
            HashMap hashMap = new HashMap(5);
            layoutIds = hashMap;
            hashMap.put("layout/tmd_call_activity_0", Integer.valueOf(CallLayouts.tmd_call_activity));
            layoutIds.put("layout/tmd_call_audio_ntf_fragment_0", Integer.valueOf(CallLayouts.tmd_call_audio_ntf_fragment));
            layoutIds.put("layout/tmd_call_audio_req_fragment_0", Integer.valueOf(CallLayouts.tmd_call_audio_req_fragment));
            layoutIds.put("layout/tmd_call_video_ntf_fragment_0", Integer.valueOf(CallLayouts.tmd_call_video_ntf_fragment));
            layoutIds.put("layout/tmd_call_video_req_fragment_0", Integer.valueOf(CallLayouts.tmd_call_video_req_fragment));
        }
    }

    static {
        // Index 0 is kept free because SparseIntArray.get returns 0 for a missing key, which
        // getDataBinder reads as "not ours".
        SparseIntArray sparseIntArray = new SparseIntArray(5);
        sparseLayoutIds = sparseIntArray;
        sparseIntArray.put(CallLayouts.tmd_call_activity, 1);
        sparseIntArray.put(CallLayouts.tmd_call_audio_ntf_fragment, 2);
        sparseIntArray.put(CallLayouts.tmd_call_audio_req_fragment, 3);
        sparseIntArray.put(CallLayouts.tmd_call_video_ntf_fragment, 4);
        sparseIntArray.put(CallLayouts.tmd_call_video_req_fragment, 5);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Lists the mappers of the other modules so layouts this mapper does not know can still be
        // resolved through them.
        ArrayList arrayList = new ArrayList(7);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.base.webrtclib.DataBinderMapperImpl());
        arrayList.add(new com.oblaria.androidutils.DataBinderMapperImpl());
        arrayList.add(new com.oblaria.audiorecord.DataBinderMapperImpl());
        arrayList.add(new com.oblaria.db.DataBinderMapperImpl());
        arrayList.add(new com.oblaria.httpclient.DataBinderMapperImpl());
        arrayList.add(new com.oblaria.imclient.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int i) {
        // A layout id that is not in the table gives 0 here, so the call returns null and the next
        // mapper can try.
        int i2 = sparseLayoutIds.get(i);
        if (i2 <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // The root must carry its tag, since that tag is the only proof the view came from the
        // matching layout.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        } else if (i2 == 1) {
            // The "_0" suffix is part of the exact tag string; a different tag for the same layout
            // id fails instead of binding.
            if ("layout/tmd_call_activity_0".equals(tag)) {
                return new TmdCallActivityBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for tmd_call_activity is invalid. Received: " + tag);
        } else if (i2 == 2) {
            if ("layout/tmd_call_audio_ntf_fragment_0".equals(tag)) {
                return new TmdCallAudioNtfFragmentBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for tmd_call_audio_ntf_fragment is invalid. Received: " + tag);
        } else if (i2 == 3) {
            if ("layout/tmd_call_audio_req_fragment_0".equals(tag)) {
                return new TmdCallAudioReqFragmentBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for tmd_call_audio_req_fragment is invalid. Received: " + tag);
        } else if (i2 == 4) {
            if ("layout/tmd_call_video_ntf_fragment_0".equals(tag)) {
                return new TmdCallVideoNtfFragmentBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for tmd_call_video_ntf_fragment is invalid. Received: " + tag);
        } else if (i2 != 5) {
            return null;
        } else {
            if ("layout/tmd_call_video_req_fragment_0".equals(tag)) {
                return new TmdCallVideoReqFragmentBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for tmd_call_video_req_fragment is invalid. Received: " + tag);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] viewArr, int i) {
        // This mapper returns null for every multi-root request; it only throws when the layout is
        // known and the first root has no tag.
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
        // An unknown tag gives 0, the same result as a null tag.
        Integer num = LayoutIdMap.layoutIds.get(str);
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int i) {
        // Only id 0 ("_all") is registered, so every other id yields null.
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
