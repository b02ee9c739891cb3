/*
 * Hosts the contact picker used to create a group. onCreate inflates the layout, looks up the
 * views and labels the title bar, then creates an EditPresenter with this activity as its
 * EditView. The presenter is asked to load its result and to watch the search box, and
 * onResultReady puts the CreateGroupFragment it supplies into the frame container. The presenter
 * is detached in onDestroy.
 */
package com.base.chat.feature.group.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chatapp.client.R;
import com.oblaria.androidutils.widget.titlebar.WtTitleBar;

import app.group.create.CreateGroupFragment;
import app.chat.edit.EditPresenter;
import app.chat.edit.EditView;
import app.base.ui.BaseActivity2;

/**
 * 选择群联系人列表的Activity容器
 */
public class CreateGroupActivity extends BaseActivity2 implements EditView {
    public FrameLayout frameLayout;
    public EditText inputEditText;
    public WtTitleBar titleBar;
    public EditPresenter presenter;

    /**
     * 打开选择群联系人窗口
     *
     * @param context 上下文
     */
    public static void start(Context context) {
        // Uses a plain explicit Intent with no extras, so the screen needs nothing from the
        // caller.
        Intent starter = new Intent(context, CreateGroupActivity.class);
        context.startActivity(starter);
    }

    public final void initViews() {
        frameLayout = findViewById(R.id.frameLayout);
        inputEditText = findViewById(R.id.et_input);
        titleBar = findViewById(R.id.titleBar);
    }

    /**
     * The labels of the confirm and select-all buttons before any pick.
     */
    public final void initTitleBar() {
        titleBar.getTvRight().setText("确定");
        titleBar.getTvAll().setText("全选");
    }

    /**
     * Returns null if called before initViews has set titleBar, so callers must check the result.
     */
    public TextView getSelectAllView(){
        if (titleBar!=null){
            return titleBar.getTvAll();
        }else {
            return null;
        }
    }

    public TextView getRightView(){
        if (titleBar!=null){
            return titleBar.getTvRight();
        }else {
            return null;
        }
    }

    @Override
    public void onResultReady(CreateGroupFragment fragment) {
        fragment.setContainerId(frameLayout.getId());
        super.loadFragment(fragment);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tmd_create_group);
        initViews();
        // The views and labels are set up before the presenter runs, because onResultReady uses
        // frameLayout and bindTextWatcher takes inputEditText.
        initTitleBar();

        presenter = new EditPresenter(this);
        presenter.loadResult();
        presenter.bindTextWatcher(inputEditText);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }
}
