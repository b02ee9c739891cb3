/*
 * Holds direct references to the views of a screen with a back image, a title, a pull-to-refresh
 * container around a list, and manage and delete text actions. A concrete subclass finds these
 * views and passes them to the constructor, which stores each one once in a final field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityGifManagerBinding extends ViewDataBinding {
	public final ImageView backImage;
	public final TextView titleText;
	public final SmartRefreshLayout refreshLayout;
	public final RecyclerView recyclerView;
	public final TextView manageText;
	public final TextView deleteText;

	public ActivityGifManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ImageView backImage, TextView titleText, SmartRefreshLayout refreshLayout, RecyclerView recyclerView,
			TextView manageText, TextView deleteText) {
		// Passes the binding component, the root view and the number of observed local fields to
		// ViewDataBinding before any view reference is stored.
		super(_bindingComponent, _root, _localFieldCount);
		this.backImage = backImage;
		this.titleText = titleText;
		this.refreshLayout = refreshLayout;
		this.recyclerView = recyclerView;
		this.manageText = manageText;
		this.deleteText = deleteText;
	}
}
