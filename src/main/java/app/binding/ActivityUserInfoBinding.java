/*
 * Gives typed access to a user information screen. It covers rows and texts for the user's
 * nickname, id and outside IP, texts for the device manufacturer, model and system version, texts
 * for the app name and version, and a title bar. A concrete subclass resolves the views from the
 * layout and passes them to the constructor, which stores them in final fields. The rows are
 * RelativeLayouts kept apart from the TextViews inside them, so callers can reach a whole row
 * separately from its value text.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.oblaria.androidutils.widget.titlebar.WtTitleBar;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
	public final TextView appNameText;
	public final TextView appVersionCodeText;
	public final TextView appVersionNameText;
	public final TextView ipManufacturerText;
	public final TextView ipModelText;
	public final TextView ipVersionCodeText;
	public final TextView ipVersionNameText;
	public final WtTitleBar titleBar;
	public final RelativeLayout userIdRow;
	public final TextView userIdText;
	public final RelativeLayout userNickRow;
	public final TextView userNickText;
	public final RelativeLayout userOutIpRow;
	public final TextView userOutIpText;

	/**
	 * Sixteen view parameters follow the three ViewDataBinding arguments; most share the TextView
	 * type, so position alone decides which view lands in which field.
	 */
	public ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ImageView appIconText, TextView appNameText, TextView appVersionCodeText,
			TextView appVersionNameText, TextView ipManufacturerText, TextView ipModelText,
			TextView ipVersionCodeText, TextView ipVersionNameText, WtTitleBar titleBar,
			TextView userNameTitleText, RelativeLayout userIdRow, TextView userIdText,
			RelativeLayout userNickRow, TextView userNickText, RelativeLayout userOutIpRow,
			TextView userOutIpText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.appNameText = appNameText;
		this.appVersionCodeText = appVersionCodeText;
		this.appVersionNameText = appVersionNameText;
		this.ipManufacturerText = ipManufacturerText;
		this.ipModelText = ipModelText;
		this.ipVersionCodeText = ipVersionCodeText;
		this.ipVersionNameText = ipVersionNameText;
		this.titleBar = titleBar;
		this.userIdRow = userIdRow;
		this.userIdText = userIdText;
		this.userNickRow = userNickRow;
		this.userNickText = userNickText;
		this.userOutIpRow = userOutIpRow;
		this.userOutIpText = userOutIpText;
	}
}
