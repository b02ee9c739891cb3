/*
 * Abstract holder for a group-send list screen. It exposes an empty-state label, the included
 * title binding, a send label, the list and its swipe-to-refresh wrapper as public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class GroupSendListBinding extends ViewDataBinding {

    public final TextView emptyText;

    public final GroupSendBinding groupSendTitle;

    public final TextView sendText;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Each argument is stored once into the matching field, in the order the subclass casts them
     * from the bindings array.
     */
    public GroupSendListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView emptyText
        , GroupSendBinding groupSendTitle
        , TextView sendText
        , RecyclerView recyclerView
        , SwipeRefreshLayout swipeRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.groupSendTitle = groupSendTitle;
        this.sendText = sendText;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
