/*
 * Abstract binding that holds the reply bar's cancel icon, message text view and status bar
 * container as public final fields, filled once from views the subclass has located.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ReplyBarBaseBinding extends ViewDataBinding {
    public final ImageView replyCancelIv;
    public final TextView replyMsgTextTv;
    public final FrameLayout statusBar;

    public ReplyBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView replyCancelIv, TextView replyMsgTextTv, FrameLayout statusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.replyCancelIv = replyCancelIv;
        this.replyMsgTextTv = replyMsgTextTv;
        this.statusBar = statusBar;
    }
}
