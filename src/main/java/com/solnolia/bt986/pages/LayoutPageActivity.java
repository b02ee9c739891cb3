/*
 * Sets a single fixed layout resource as this activity's content on creation and does nothing
 * else.
 */
package com.solnolia.bt986.pages;

import android.app.Activity;
import android.os.Bundle;

import com.main.app.R;

public class LayoutPageActivity extends Activity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.solnolia_com_solnolia_bt986_wyiwwa0_activity_duqlsa0);
    }
}
