/*
 * Generic ListView adapter that maps each item's view type to a holder class, builds holders by
 * reflection and binds them to rows. Subclasses register their types in their constructor. getView
 * creates a holder for a fresh row and keeps it in the row's tag. On a recycled row it reuses that
 * tag, then calls bind with the adapter, position and item.
 */
package h.a.b.n.contacts.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.chat.main.feature.home.contacts.adapter.holder.ItemHolder;
import h.a.b.n.contacts.model.ContactItem;
import h.a.b.n.contacts.model.IndexedContactList;

/**
 * <p> BaseAdapter简单封装，便于支持多种itemType展示。
 */
public class MultiTypeAdapter extends BaseAdapter {
    /**
     * Keyed by the value an item's getViewType returns; its size is also what getViewTypeCount
     * reports.
     */
    public final SparseArray<Class<? extends ItemHolder<? extends ContactItem>>> viewTypes;

    public IndexedContactList items = new IndexedContactList();
    public final Context context;

    public MultiTypeAdapter(Context context) {
        viewTypes = new SparseArray<>(3);

        this.context = context;
    }

    /**
     * 设置ViewType对应的Item的ViewHolder Class
     */
    public void registerViewType(int viewType, Class<? extends ItemHolder<? extends ContactItem>> cls) {

        viewTypes.put(viewType, cls);
    }

    public IndexedContactList getItems() {
        return items;
    }

    public final ItemHolder<ContactItem> createViewHolder(ContactItem item) {
        ItemHolder<ContactItem> itemHolder = null;

        try {
            // Needs the registered class to have a public no-argument constructor; any exception
            // here, including a view type with no registered class, is printed and leaves the
            // holder null.
            itemHolder = (ItemHolder<ContactItem>) viewTypes.get(item.getViewType()).newInstance();
            itemHolder.init(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return itemHolder;
    }

    public  void setItems(IndexedContactList items) {
        this.items = items;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ContactItem getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        int viewTypeCount = viewTypes.size();
        return viewTypeCount == 0 ? super.getViewTypeCount() : viewTypeCount;
    }

    @Override
    public int getItemViewType(int position) {
        ContactItem item = getItem(position);
        return item != null ? item.getViewType() : super.getItemViewType(position);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ContactItem item = getItem(i);
        if (item == null)
            return null;

        ItemHolder<ContactItem> holder;
        if (view == null) {
            holder = createViewHolder(item);
            if (holder != null) {
                view = holder.getItemView();
                view.setTag(holder);
            }
        } else {
            // ListView hands back only rows it built for the same view type, so the tagged holder
            // matches this item's type.
            holder = (ItemHolder<ContactItem>) view.getTag();
        }
        if (holder == null)
            return null;

        // 负责View和Item的绑定
        holder.bind(this, i, item);
        return view;
    }
}
