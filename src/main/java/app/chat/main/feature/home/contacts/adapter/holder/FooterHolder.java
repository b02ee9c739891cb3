/*
 * Row under the list that shows the friend count; initViews finds its single text view and bind
 * writes the number into it.
 */
package app.chat.main.feature.home.contacts.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.chat.app.R;

import java.util.Locale;

import app.chat.main.feature.home.contacts.adapter.model.item.GroupValueItem;
import h.a.b.n.contacts.adapter.MultiTypeAdapter;

/**
 * The friend count under the list, for example "3位联系人".
 */
public class FooterHolder extends ItemHolder<GroupValueItem> {
    public TextView countText;

    @Override
    public int getLayoutId() {
        return R.layout.tmd_contacts_footer_item;
    }

    @Override
    public void initViews(View itemView) {
        countText = itemView.findViewById(R.id.tv_count);
    }

    @Override
    public void bind(MultiTypeAdapter adapter, int position, GroupValueItem item) {
        // item.value is the count the presenter puts into the TYPE_VALUE item, formatted with the
        // default locale.
        countText.setText(String.format(Locale.getDefault(), "%d位联系人", item.value));
    }
}
