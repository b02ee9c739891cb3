package app.chat.main.feature.home.contacts.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import h.a.b.n.contacts.adapter.MultiTypeAdapter;
import h.a.b.n.contacts.model.ContactItem;

/**
 * Row view of one item type of the contacts list: made once by init, then bound to each item the
 * row shows.
 */
public abstract class ItemHolder<T extends ContactItem> {
    public View itemView;

    public abstract int getLayoutId();

    /** Finds the row's views. */
    public abstract void initViews(View itemView);

    public abstract void bind(MultiTypeAdapter adapter, int position, T item);

    /**
     * Must run before bind(); itemView is null until then.
     */
    public void init(Context context) {
        // Inflating with no parent means the layout_ attributes on the layout's root are not
        // applied.
        itemView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        initViews(itemView);
    }

    public View getItemView() {
        return itemView;
    }
}
