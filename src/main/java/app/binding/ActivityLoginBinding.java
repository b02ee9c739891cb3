/*
 * Exposes the login screen's views, namely the login and forgotten-password text buttons, the
 * account and password edit fields, a register tip and a page description, as final fields. A
 * concrete subclass looks the views up in the layout and passes them to the constructor in its
 * parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.oblaria.androidutils.widget.edittext.TmdEditText;

public abstract class ActivityLoginBinding extends ViewDataBinding {
	public final TextView loginButton;
	public final TextView forgetPwdButton;
	public final TmdEditText accountEdit;
	public final TmdEditText passwordEdit;
	public final TextView registerTip;
	public final TextView pageDescText;

	/**
	 * Several parameters share a type, so an argument passed in the wrong position would still
	 * compile; the order must match the subclass call exactly.
	 */
	public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
			TextView loginButton, TextView forgetPwdButton, TmdEditText accountEdit, TmdEditText passwordEdit,
			ImageView logoImage, ImageView topBgImage, TextView registerTip, TextView emailTitleText,
			TextView pageDescText, TextView pwdTitleText, View emailLine, View pwdLine) {
		super(_bindingComponent, _root, _localFieldCount);
		this.loginButton = loginButton;
		this.forgetPwdButton = forgetPwdButton;
		this.accountEdit = accountEdit;
		this.passwordEdit = passwordEdit;
		this.registerTip = registerTip;
		this.pageDescText = pageDescText;
	}
}
