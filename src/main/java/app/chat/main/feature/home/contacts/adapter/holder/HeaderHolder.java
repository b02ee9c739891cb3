/*
 * Section heading row: initViews finds its text view, and bind writes the item's index into it.
 */
package app.chat.main.feature.home.contacts.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.chat.app.R;

import app.chat.main.feature.home.contacts.adapter.model.item.SectionHeaderItem;
import h.a.b.n.contacts.adapter.MultiTypeAdapter;

/**
 * The letter over a section.
 */
public class HeaderHolder extends ItemHolder<SectionHeaderItem> {
    public TextView indexText;

    @Override
    public int getLayoutId() {
        return R.layout.tmd_contacts_section_item;
    }

    @Override
    public void initViews(View itemView) {
        indexText = itemView.findViewById(R.id.tv_index);
    }

    @Override
    public void bind(MultiTypeAdapter adapter, int position, SectionHeaderItem item) {
        // Shows the section key exactly as stored, such as "A" or "#".
        indexText.setText(item.index);
    }
}
