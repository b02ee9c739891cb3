/*
 * Placeholder row with a fixed layout: it looks up no views and binds nothing, since the
 * GroupValueItem it stands for has nothing to display.
 */
package app.chat.main.feature.home.contacts.adapter.holder;

import android.view.View;

import com.chat.app.R;

import app.chat.main.feature.home.contacts.adapter.model.item.GroupValueItem;
import h.a.b.n.contacts.adapter.MultiTypeAdapter;

/**
 * Shown instead of the list while the user has no friends.
 */
public class EmptyHolder extends ItemHolder<GroupValueItem> {

    @Override
    public int getLayoutId() {
        return R.layout.tmd_contacts_empty_item;
    }

    @Override
    public void initViews(View itemView) {
    }

    @Override
    public void bind(MultiTypeAdapter adapter, int position, GroupValueItem item) {
    }
}
