/*
 * Base binding for a search screen: a subclass passes the located views in, the binding
 * bookkeeping goes to ViewDataBinding, and four views are kept in public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblaria.androidutils.widget.edittext.TmdEditText;
import com.oblaria.androidutils.widget.titlebar.WtTitleBar;

public abstract class SearchBaseBinding extends ViewDataBinding {

  @NonNull
  public final TmdEditText editSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout searchLayout;

  @NonNull
  public final WtTitleBar titleBar;

  /**
   * SearchActivityBinding fills these from its mapped slots in this exact order; for example,
   * searchLayout comes from the statusBar slot.
   */
  public SearchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TmdEditText editSearch, LinearLayout llSearch, RecyclerView recyclerView,
      FrameLayout searchLayout, WtTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSearch = editSearch;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.titleBar = titleBar;
  }
}
