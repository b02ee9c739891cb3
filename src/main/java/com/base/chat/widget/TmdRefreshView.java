/*
 * Wraps the support library's pull-to-refresh container; both constructors run init once the
 * superclass is built, and the enabled, listener and refreshing setters hand straight back to
 * SwipeRefreshLayout.
 */
package com.base.chat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class TmdRefreshView extends SwipeRefreshLayout {
    public TmdRefreshView(Context context) {
        super(context);
        init(context);
    }

    public TmdRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Declared final so no subclass can override a method that runs from inside the constructors.
     */
    public final void init(Context context){

    }

    @Override
    public void setEnabled(boolean enabled){
        super.setEnabled(enabled);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
    }


}
