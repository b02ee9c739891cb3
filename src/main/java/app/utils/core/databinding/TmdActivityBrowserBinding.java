/*
 * Abstract binding of the browser layout. The constructor stores its four views, the title bar,
 * the progress bar, the container and the web view, as final fields, and they are never changed
 * after that. The concrete binding finds the views and passes them in; this class only stores
 * them.
 */
package app.utils.core.databinding;

import android.view.View;
import h.x.a.i.ListenerWebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.oblaria.androidutils.widget.titlebar.WtTitleBar;

/**
 * Base binding of tmd_activity_browser: title bar, load progress, and the web view inside its container.
 */
public abstract class TmdActivityBrowserBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final WtTitleBar titleBar;
    @NonNull
    public final ListenerWebView webView;

    /**
     * The local field count goes straight to ViewDataBinding, and the concrete binding passes 0
     * because its layout observes no fields. The four views are stored in the order they are
     * given.
     */
    public TmdActivityBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container
            , ProgressBar progressBar
            , WtTitleBar titleBar
            , ListenerWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.progressBar = progressBar;
        this.titleBar = titleBar;
        this.webView = webView;
    }
}
