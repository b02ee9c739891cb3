/*
 * Data binding mapper for a module with no binding layouts of its own: its layout-name map and
 * tagged-id table are empty, and its binding-id names hold only "_all" and "data". The data
 * binding runtime asks it for a binder by layout id, a layout id by tag and the name of a binding
 * id. Through collectDependencies it also lists the mappers of the libraries it depends on, so
 * those libraries' layouts are reachable too.
 */
package com.nortanex.feature0.export;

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
     * Capacity 2 fits the two names put in the static block.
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
    // Capacity 19 matches the nineteen mappers added below, in the order they are returned.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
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
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get gives 0 for a missing key, and the table is empty, so tag is 0 for every
    // layout id; the tag check is skipped and null is returned.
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
    // A null or empty array returns null before the first view is read.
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
    // A null tag gives 0, the same result as a name missing from the map; with the map empty,
    // every tag gives 0.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIdMap.nameToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 and 1 give null; for example, 1 gives "data" and 0 gives "_all".
    String tmpVal = BrIdNames.idToName.get(localId);
    return tmpVal;
  }
}
