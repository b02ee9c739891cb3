/*
 * Abstract holder for a layout with a catalog view and a contacts RecyclerView; a subclass finds
 * both views and passes them to the constructor, which keeps them as public final fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.chat.widget.ContactsCatalogView;

public abstract class ContactsCatalogBinding extends ViewDataBinding {

    public final ContactsCatalogView catalogView;

    public final RecyclerView contactsList;

    public ContactsCatalogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.base.chat.widget.ContactsCatalogView catalogView
        , RecyclerView contactsList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.catalogView = catalogView;
        this.contactsList = contactsList;
    }
}
