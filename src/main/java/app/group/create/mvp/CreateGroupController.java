/*
 * Drives the create-group screen. setupList builds the selectable contact adapter and fetches the
 * member limit, bindButtons wires confirm and select-all, and loadFriends fills the adapter from
 * the model. Each selection change flows back through updateButtons to relabel both buttons.
 * Confirm joins the selected ids, asks for a group name in a dialog and sends the create request;
 * on success it opens the new group's session and closes the screen. Without setupList having run
 * first, the click handlers and loadFriends do nothing.
 */
package app.group.create.mvp;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.chat.feature.group.create.fragment.adapter.ExCreateGroupAdapter;
import com.base.chat.widget.ContactsCatalogView;
import com.oblaria.httpclient.model.response.CreateGroupLimitResp;
import com.oblaria.httpclient.model.response.CreateGroupResp;
import com.oblaria.httpclient.model.response.MailListResp;

import app.download.StringUtils;
import app.chat.msgmenu.InputDialog;
import app.common.core.listener.ClickListener;
import app.base.mvp.AsyncPresenter.Callback;
import app.base.util.ToastUtils2;
import app.ui.dialog.LoadingDialog;
import com.base.chat.feature.session.group.GroupSessionActivity;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class CreateGroupController extends CreateGroupPresenter {

    /**
     * Created in setupList; onConfirmClick, the select-all handler and loadFriends all return
     * early while it is null.
     */
    public ExCreateGroupAdapter adapter;
    public TextView confirmButton;
    public TextView selectAllButton;

    public CreateGroupController(CreateGroupView view) {
        super(new CreateGroupModelImpl(), view);
    }

    public void onConfirmClick() {
        if (adapter == null) {
            return;
        }
        // When the join yields null no name dialog opens and nothing is sent.
        String ids = StringUtils.join(adapter.getSelectedIds());
        if (ids == null) {
            return;
        }
        showNameDialog(ids);
    }

    /**
     * A blocking loading dialog covers the fetch and is dismissed in onComplete whether it
     * succeeded or failed.
     */
    public final void loadLimit() {
        LoadingDialog.show(getView().getActivity(), "请求中...");
        getModel().fetchLimit(new Callback<CreateGroupLimitResp>() {
            @Override
            public void onError(String err) {
                super.onError(err);
                ToastUtils2.showShort(err);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(CreateGroupLimitResp createGroupLimitResp) {
                super.onSuccess(createGroupLimitResp);
                if (createGroupLimitResp != null) {
                    // Caps the selection: maxNum 500 gives maxSelect 200, maxNum 50 gives 49. A
                    // null response leaves maxSelect unchanged.
                    if (createGroupLimitResp.maxNum > 200) {
                        adapter.maxSelect = 200;
                    } else {
                        adapter.maxSelect = createGroupLimitResp.maxNum - 1;
                    }
                }
            }
        });
    }

    /**
     * Either view may be null when the host activity is not a CreateGroupActivity; each is wired
     * only if present.
     */
    public void bindButtons(TextView rightView, TextView selectAll) {
        confirmButton = rightView;
        if (confirmButton != null) {
            confirmButton.setOnClickListener(new ClickListener() {
                @Override
                public void onSingleClick(View v) {
                    onConfirmClick();
                }
            });
        }
        selectAllButton = selectAll;
        if (selectAllButton != null) {
            selectAllButton.setVisibility(View.VISIBLE);
            // Tag "1" means the next tap selects everything, "0" means it clears; updateButtons
            // rewrites the tag after each selection change.
            selectAllButton.setTag("1");
            selectAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter == null) {
                        return;
                    }
                    //全选
                    if (selectAll.getTag() == "1") {
                        adapter.syncSelection();
                    } else {
                        adapter.clearSelection();
                    }
                }
            });
        }
    }

    public void setupList(RecyclerView recyclerView, ContactsCatalogView catalogView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // Anonymous subclass so every selection change from the adapter also relabels the buttons.
        adapter = new ExCreateGroupAdapter() {
            @Override
            public void onSelectionChanged(LinkedList<String> selections) {
                super.onSelectionChanged(selections);
                updateButtons(selections);
            }
        };
        adapter.bindCatalog(catalogView, recyclerView);
        recyclerView.setAdapter(adapter);
        // The limit is fetched once per setup, in parallel with the first friend load.
        loadLimit();
    }

    /**
     * A null selection counts as empty. With no confirm button the method stops before touching
     * select-all too.
     */
    public final void updateButtons(LinkedList<String> selection) {
        if (selection == null) {
            selection = new LinkedList<>();
        }
        if (confirmButton == null) {
            return;
        }
        confirmButton.setEnabled(selection.size() != 0);
        // Example: 3 of 10 friends selected with maxSelect 49 gives "确定(3)" and a select-all tag
        // of "1"; selecting all 10, or reaching 49, switches the tag to "0" and the label to 取消.
        if (selection.size() != 0) {
            confirmButton.setText(String.format(Locale.getDefault(), "确定(%d)", selection.size()));
            if (selection.size() == adapter.friendCount || selection.size() == adapter.maxSelect){
                selectAllButton.setTag("0");
                selectAllButton.setText("取消");
            }else {
                selectAllButton.setTag("1");
                selectAllButton.setText("全选");
            }
        } else {
            confirmButton.setText("确定");
            selectAllButton.setTag("1");
            selectAllButton.setText("全选");
        }
    }

    /**
     * Null keyword means an unfiltered load; the keyword is passed on to setFriends together with
     * the results.
     */
    public void loadFriends(String s) {
        if (adapter == null) {
            return;
        }
        getModel().fetchFriends(s, new Callback<List<MailListResp.Friend>>() {
            @Override
            public void onError(String errMsg) {
                super.onError(errMsg);
                ToastUtils2.showShort(errMsg);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onSuccess(List<MailListResp.Friend> items) {
                adapter.setFriends(items, s, false);
            }
        });
    }

    /**
     * The dialog is shown over the view's activity and forwards its own instance so the create
     * request can dismiss it later.
     */
    public final void showNameDialog(String ids) {
        new InputDialog(new InputDialog.OnInputConfirmListener() {

            @Override
            public void onConfirm(View dialog, String content, InputDialog managerDialog) {
                // An empty name is sent as null rather than an empty string.
                if (TextUtils.isEmpty(content)) {
                    content = null;
                }
                doCreateGroup(content, ids, managerDialog);
            }
        }).show(getView().getActivity());
    }

    /**
     * The name dialog closes in onComplete after either outcome; errors are shown as a long toast.
     */
    public final void doCreateGroup(String name, String ids, final InputDialog dialog) {
        getModel().createGroup(name, ids, new Callback<CreateGroupResp>() {
            @Override
            public void onError(String errMsg) {
                super.onError(errMsg);
                ToastUtils2.showLong(errMsg);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dialog.dismiss();
            }

            @Override
            public void onSuccess(CreateGroupResp createGroupResp) {
                // The view may be gone by the time the response arrives, so navigation and close
                // happen only while it is still attached.
                if (getView() != null) {
                    GroupSessionActivity.start(getView().getActivity(), createGroupResp.getId());
                    getView().close();
                }
            }
        });
    }
}
