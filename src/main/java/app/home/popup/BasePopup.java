package app.home.popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Popup shown at an anchor view, with the content of getLayoutId(); a tap outside closes it.
 * initViews and initListeners run once the content is inflated, prepare just before each show.
 */
public abstract class BasePopup extends PopupWindow {

    /**
     * Kept for the popup's lifetime; show, getContext and getActivity all go through it.
     */
    private final View anchorView;

    public BasePopup(View anchorView) {
        super(anchorView.getContext());
        this.anchorView = anchorView;
        // Inflated with no parent, so the root's own layout params are dropped; the size comes
        // from the WRAP_CONTENT width and height set below.
        setContentView(LayoutInflater.from(anchorView.getContext()).inflate(getLayoutId(), null));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes key events and the back key closes it.
        setFocusable(true);
        setOutsideTouchable(true);
        // An outside tap only closes a PopupWindow that has a background drawable; a transparent
        // one keeps the layout's look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // These run from the constructor, before a subclass's field initializers, so overrides
        // must not rely on the subclass's fields.
        initViews();
        initListeners();
    }

    /**
     * Called from the constructor, before subclass fields are set, so it should return a constant.
     */
    public abstract int getLayoutId();

    public void initViews() {
    }

    public void initListeners() {
    }

    /** Fills the views before the popup appears. */
    public void prepare() {
    }

    /** Called once the popup has closed. */
    public void onDismissed() {
    }

    public View findView(int id) {
        return getContentView().findViewById(id);
    }

    public View getAnchorView() {
        return anchorView;
    }

    public Context getContext() {
        return anchorView.getContext();
    }

    /** The activity the anchor is shown in, or null. */
    public Activity getActivity() {
        Context context = getContext();
        // Unwraps wrapper contexts until an Activity turns up; a context that is not a wrapper
        // ends the search with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Shows the popup below its anchor. */
    public void show() {
        showAsDropDown(anchorView);
    }

    /** Dims (below 1) or restores (1) the window behind the popup. */
    public void setWindowAlpha(float alpha) {
        Activity activity = getActivity();
        // With no activity the call does nothing, and the window keeps its alpha.
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
