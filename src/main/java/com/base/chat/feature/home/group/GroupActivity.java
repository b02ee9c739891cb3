/*
 * Screen that shows GroupFragment under a title bar with back and search buttons; start launches
 * it with no extras.
 */
package com.base.chat.feature.home.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.G0kCu.qUvcv.R;
import com.base.chat.widget.titlebar.HomeTitleBar;

import app.base.chat.feature.home.group.GroupFragment;
import app.base.ui.BaseActivity2;

public class GroupActivity extends BaseActivity2 {

    public HomeTitleBar titleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_activity);
        titleBar = findViewById(R.id.homeTitleBar);
        titleBar.setTitle("群组");
        titleBar.showBackButton();
        titleBar.showSearchButton();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // This runs on every onCreate, so after a configuration change a new GroupFragment
        // replaces the one the fragment manager restored into group_container.
        transaction.replace(R.id.group_container, new GroupFragment());
        transaction.commit();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, GroupActivity.class);
        context.startActivity(intent);
    }
}
