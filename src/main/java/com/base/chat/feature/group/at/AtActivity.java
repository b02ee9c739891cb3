/*
 * Lets the user pick a group member to mention and returns the choice to the calling fragment. The
 * presenter drives the screen through view callbacks. showLoading inflates the layout and creates
 * the binding, hideLoading attaches the search watcher, resetState builds the adapter and its
 * click handlers, and showUserList fills the list. Because of this, the binding-dependent
 * callbacks rely on showLoading having run first. A pick finishes the activity with RESULT_OK and
 * a StringPair of id and nick in the "data" extra.
 */
package com.base.chat.feature.group.at;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.chatapp.client.R;
import com.oblaria.httpclient.model.response.AtGroupUserListResp;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.binding.SearchListBinding;
import app.group.at.AtUserAdapter;
import app.group.at.StringPair;
import app.group.at.presenter.AtPresenterImpl;
import app.group.at.presenter.AtView;
import app.frame.listener.SimpleTextWatcher;
import app.base.ui.BaseActivity2;

public class AtActivity extends BaseActivity2 implements AtView {
    public SearchListBinding binding;
    public AtPresenterImpl presenter;
    public AtUserAdapter adapter;


    /**
     * The request is started from the fragment with code 16, so the result goes back to that
     * fragment.
     */
    public static void start(Fragment fragment, String groupId, boolean isMember) {
        Intent intent = new Intent(fragment.getContext(), AtActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("isMember", isMember);
        fragment.startActivityForResult(intent, 16);
    }

    @Override
    public void showLoading() {
        // The content view is set here and not in onCreate, so binding stays null until the
        // presenter calls this.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_at);

    }

    @Override
    public void showUserList(AtGroupUserListResp groupUserList, String key) {
        // A list that arrives before resetState has created the adapter is dropped.
        if (adapter != null) {
            adapter.setDataWithKeyword(groupUserList, key);
        }
    }

    @Override
    public String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created after super.onCreate and immediately asked to load the member
        // list.
        presenter = new AtPresenterImpl(this);
        presenter.refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void hideLoading() {
        // Each call adds one more watcher to the search field.
        binding.editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The raw CharSequence is passed to the presenter with no null check, unlike the
                // group apply list screen.
                presenter.search(s);
            }
        });
    }

    @Override
    public void resetState() {
        // A new adapter bound to the recycler view replaces the previous one, along with its
        // header and listeners.
        adapter = new AtUserAdapter(binding.recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the activity's current adapter field through the static
                // accessor, not from the callback's adapter argument.
                AtGroupUserListResp.List data = getAdapter(AtActivity.this).getData().get(position);
                int uid = data.uid;
                String nick = data.nick;
                // The numeric uid is turned into a string so a member and the all-members choice
                // share one result type.
                StringPair stringPair = new StringPair(String.valueOf(uid), nick);
                Intent intent = new Intent();
                intent.putExtra("data", stringPair);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

        });
        boolean isMember = getIntent().getBooleanExtra("isMember", false);
        // The "everyone" header is added only when the isMember extra is false or missing.
        if (!isMember) {
            View headView = getLayoutInflater().inflate(R.layout.tmd_ait_head_view, (ViewGroup) binding.recyclerView.getParent(), false);
            headView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is the literal "all" instead of a numeric uid, so receivers can tell
                    // it apart from a member pick.
                    StringPair stringPair = new StringPair("all", "所有人");
                    Intent intent = new Intent();
                    intent.putExtra("data", stringPair);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
            adapter.addHeaderView(headView);
        }
    }

    /**
     * These static accessors return the instance fields directly, and either may still be null.
     */
    public static AtPresenterImpl getPresenter(AtActivity atUserActivity) {
        return atUserActivity.presenter;
    }

    public static AtUserAdapter getAdapter(AtActivity atUserActivity) {
        return atUserActivity.adapter;
    }
}
