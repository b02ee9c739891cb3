/*
 * Maps this module's three QR-code layouts to their generated data-binding classes. layoutIdMap
 * turns a layout resource id into a local code from 1 to 3. getDataBinder then checks the view's
 * tag against that layout's expected tag string before building the matching BindingImpl.
 * getLayoutId does the reverse lookup, from tag to layout id, through InnerLayoutIdLookup.
 * collectDependencies returns the mappers of five other libraries.
 */
package com.oblaria.qrcode;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblaria.qrcode.databinding.ActivityQrcodeDecoderBindingImpl;
import com.oblaria.qrcode.databinding.ActivityQrcodeGroupBindingImpl;
import com.oblaria.qrcode.databinding.ActivityQrcodeMyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 so that none collides with 0, the value a SparseIntArray lookup gives for a
   * missing key.
   */
  private static final int LAYOUT_ACTIVITYQRCODEDECODER = 1;

  private static final int LAYOUT_ACTIVITYQRCODEGROUP = 2;

  private static final int LAYOUT_ACTIVITYQRCODEMY = 3;

  public static final SparseIntArray layoutIdMap = new SparseIntArray(3);

  static {
    layoutIdMap.put(R2.layout.activity_qrcode_decoder, LAYOUT_ACTIVITYQRCODEDECODER);
    layoutIdMap.put(R2.layout.activity_qrcode_group, LAYOUT_ACTIVITYQRCODEGROUP);
    layoutIdMap.put(R2.layout.activity_qrcode_my, LAYOUT_ACTIVITYQRCODEMY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unknown layoutId reads as 0, fails the > 0 test, and falls through to return null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must equal the layout's tag string exactly, for example
      // layout/activity_qrcode_decoder_0. A null tag raises RuntimeException, and any other
      // mismatch raises IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYQRCODEDECODER: {
          if ("layout/activity_qrcode_decoder_0".equals(tag)) {
            return new ActivityQrcodeDecoderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_qrcode_decoder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRCODEGROUP: {
          if ("layout/activity_qrcode_group_0".equals(tag)) {
            return new ActivityQrcodeGroupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_qrcode_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRCODEMY: {
          if ("layout/activity_qrcode_my_0".equals(tag)) {
            return new ActivityQrcodeMyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_qrcode_my is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Multi-view overload. A null or empty array gives null. For a known layout, a missing tag on
    // the first view throws. Otherwise it returns null in every case and builds no binding.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and an unregistered tag give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, as _all; any other id yields null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 5 fits the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.base.social.DataBinderMapperImpl());
    result.add(new com.oblaria.androidutils.DataBinderMapperImpl());
    result.add(new com.oblaria.httpclient.DataBinderMapperImpl());
    result.add(new com.lib.social.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys are the same tag strings that getDataBinder compares against, so this table and
   * layoutIdMap must change together whenever a layout is added.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_qrcode_decoder_0", R2.layout.activity_qrcode_decoder);
      sKeys.put("layout/activity_qrcode_group_0", R2.layout.activity_qrcode_group);
      sKeys.put("layout/activity_qrcode_my_0", R2.layout.activity_qrcode_my);
    }
  }
}
