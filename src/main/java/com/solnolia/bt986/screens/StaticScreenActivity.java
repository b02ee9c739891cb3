package com.solnolia.bt986.screens;

import android.app.Activity;
import android.os.Bundle;

import com.app.main.R;

/**
 * Shows one fixed layout with no logic.
 */
public class StaticScreenActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.solnolia_com_solnolia_bt986_screens_activity_static_screen);
    }
}
