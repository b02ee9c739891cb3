/*
 * Hosts a TransferGroupFragment for the group in the "groupId" extra and passes the search box's
 * text on to it. onCreate binds the views, attaches the text listener and then creates the
 * fragment inside frameLayout. bindViews must run first, because both later steps use the views it
 * looks up.
 */
package com.base.chat.feature.group.transfergroup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.G0kCu.qUvcv.R;

import transfergroup.fragment.TransferGroupFragment;
import app.base.ui.BaseActivity2;
import app.frame.listener.SimpleTextWatcher;

public class TransferGroupActivity extends BaseActivity2 {

    public TransferGroupFragment presenter;

    public FrameLayout frameLayout;

    public EditText inputEditText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tmd_transfer_group_activity);
        initPlaceholder();
        bindViews();
        addTextListener();
        initPresenter();
    }

    public final void initPresenter() {
        // The fragment gets frameLayout's id as its container before showFragment adds it.
        presenter = TransferGroupFragment.newInstance(getGroupId());
        presenter.setContainerId(frameLayout.getId());
        showFragment(presenter);
    }


    public final void initPlaceholder() {
    }

    public final void bindViews() {
        frameLayout = findViewById(R.id.frameLayout);
        inputEditText = findViewById(R.id.et_input);
    }

    /**
     * This is null when the extra is missing, and the value is passed to the fragment as it is.
     */
    public String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    public static void start(Context context, String groupId) {
        Intent intent = new Intent(context, TransferGroupActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    public final void addTextListener() {
        inputEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (s == null) return;
                // Guards against text events that arrive before initPresenter assigns the
                // fragment. Each change searches through the fragment's own presenter field with
                // the full current text.
                if (presenter != null) {
                    String input = s.toString();
                    presenter.presenter.search(input);
                }
            }
        });
    }

}
