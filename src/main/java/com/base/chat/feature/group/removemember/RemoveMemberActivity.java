/*
 * Hosts a RemoveMemberFragment for the group id in the launch intent and drives its search.
 * onCreate sets the layout and asks a ManageListPresenter to load. Through the ManageView
 * callbacks, showContent creates the fragment and attaches it under R.id.frameLayout, and
 * showProgress hooks the input box to the fragment's presenter.
 */
package com.base.chat.feature.group.removemember;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.chat.app.R;
import com.oblaria.androidutils.widget.edittext.TmdEditText;
import com.oblaria.androidutils.widget.titlebar.WtTitleBar;

import app.group.removemember.RemoveMemberFragment;
import app.group.manage.ManageListPresenter;
import app.group.manage.ManageView;
import app.framework.base.activity.CoreActivity;
import app.frame.listener.SimpleTextWatcher;

/**
 * 删除群成员
 */
public class RemoveMemberActivity extends CoreActivity implements ManageView {

    /**
     * Built during field initialisation with this activity as its view, so it already exists when
     * onCreate calls loadData.
     */
    public ManageListPresenter presenter = new ManageListPresenter(this);
    /**
     * Null until showContent runs, which is why the search watcher checks it.
     */
    public RemoveMemberFragment listFragment;

    public static void start(Context context,String groupId) {
        Intent intent = new Intent(context, RemoveMemberActivity.class);
        intent.putExtra("groupId",groupId);
        context.startActivity(intent);
    }

    public String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    @Override
    public void showProgress() {
        TmdEditText editText = ((TmdEditText) findViewById(R.id.et_input));
        editText.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Text typed before showContent has created the fragment is ignored. After that,
                // every change, including clearing the box, runs a search with the whole current
                // text.
                if(null == s || listFragment == null) return;
                String keyword = s.toString();
                listFragment.presenter.search(keyword);
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tmd_remove_member_activity);
        presenter.loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void showContent() {
        this.listFragment = RemoveMemberFragment.newInstance(getGroupId());
        listFragment.setContainerId(R.id.frameLayout);
        WtTitleBar titleBar = (WtTitleBar) this.findViewById(R.id.titleBar);
        // The title bar's right-hand text view is handed to the fragment's presenter as its
        // confirm view before the fragment is added.
        listFragment.presenter.bindConfirmView(titleBar.getTvRight());
        super.addFragment(listFragment);
    }

    public static RemoveMemberFragment getListFragment(RemoveMemberActivity starter){
        return starter.listFragment;
    }




}
