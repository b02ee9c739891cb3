/*
 * Data binding mapper for a module that declares no binding layouts: its layout-name map and
 * tagged-id table are empty, and its binding-id names list just "_all" and "data". The runtime
 * queries it for binders, layout ids and binding-id names. collectDependencies returns the mappers
 * of the library modules plus the export mapper of the same feature, so layouts from all of those
 * can be resolved.
 */
package com.nortanex.feature0.pkg;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> nameToId = new HashMap<String, Integer>(0);
  }

  public static class BrIdNames {
    /**
     * Capacity 2 matches the two names put in the static block.
     */
    public static final SparseArray<String> idToName = new SparseArray<String>(2);

    static {
      idToName.put(0, "_all");
      idToName.put(1, "data");
    }
  }

  public static final SparseIntArray TAGGED_IDS = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 20 covers the nineteen library mappers plus the export mapper of the same feature
    // at the end of the list.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(20);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.base.account.DataBinderMapperImpl());
    result.add(new com.base.common.DataBinderMapperImpl());
    result.add(new com.base.jpush.DataBinderMapperImpl());
    result.add(new com.base.session.DataBinderMapperImpl());
    result.add(new com.base.social.DataBinderMapperImpl());
    result.add(new com.base.verification.DataBinderMapperImpl());
    result.add(new com.base.webrtc.DataBinderMapperImpl());
    result.add(new com.base.webrtclib.DataBinderMapperImpl());
    result.add(new com.oblaria.androidutils.DataBinderMapperImpl());
    result.add(new com.oblaria.appupdate.DataBinderMapperImpl());
    result.add(new com.oblaria.audiorecord.DataBinderMapperImpl());
    result.add(new com.oblaria.base.DataBinderMapperImpl());
    result.add(new com.oblaria.common.DataBinderMapperImpl());
    result.add(new com.oblaria.db.DataBinderMapperImpl());
    result.add(new com.oblaria.httpclient.DataBinderMapperImpl());
    result.add(new com.oblaria.imclient.DataBinderMapperImpl());
    result.add(new com.oblaria.qrcode.DataBinderMapperImpl());
    result.add(new com.lib.social.DataBinderMapperImpl());
    result.add(new com.nortanex.feature0.export.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Because the table is empty, get returns its default 0 for every layout id, so no tag is
    // checked and the method returns null.
    int tag = TAGGED_IDS.get(layoutId);
    if(tag > 0) {
      Object objTag = view.getTag();
      if(objTag == null) {
        throw new RuntimeException("view must have a tag");
      }
      }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // A null or empty view array ends with null before view[0] is touched.
    if(view == null || view.length == 0) {
      return null;
    }
    int tag = TAGGED_IDS.get(layoutId);
    if(tag > 0) {
      Object objTag = view[0].getTag();
      if(objTag == null) {
        throw new RuntimeException("view must have a tag");
      }
      }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and an unknown name give 0; since the map is empty, no tag resolves to a
    // layout.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIdMap.nameToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 1 have names, "_all" and "data"; for example, id 2 returns null.
    String tmpVal = BrIdNames.idToName.get(localId);
    return tmpVal;
  }
}
