/*
 * Base binding for a device-information screen: the subclass supplies each located view to the
 * constructor, which hands the binding bookkeeping to ViewDataBinding and stores seven of the
 * views in public final fields for callers.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblaria.androidutils.widget.titlebar.WtTitleBar;

public abstract class DeviceInfoBaseBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView authorizedText;

  @NonNull
  public final TextView equipmentName;

  @NonNull
  public final TextView equipmentVersion;

  @NonNull
  public final WtTitleBar titleBar;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView logoutButton;

  /**
   * Parameters follow a fixed order that DeviceInfoBinding matches slot by slot; for instance
   * recyclerView is filled from the view mapped to the authorizedRv id.
   */
  public DeviceInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView authorizedText, TextView equipmentName,
      TextView equipmentVersion, ImageView image, WtTitleBar titleBar, RelativeLayout topLayout,
      TextView logoutButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.authorizedText = authorizedText;
    this.equipmentName = equipmentName;
    this.equipmentVersion = equipmentVersion;
    this.titleBar = titleBar;
    this.topLayout = topLayout;
    this.logoutButton = logoutButton;
  }
}
