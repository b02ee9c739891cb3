package demo.shell.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the demo screens: onCreate sets getContentViewId(), then runs initViews and initData.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract int getContentViewId();

    /** The text shown while the screen loads. */
    public CharSequence getLoadingText() {
        return null;
    }

    /** Looks up the views. */
    public void initViews(Bundle savedInstanceState) {
    }

    /** Fills the views, after initViews. */
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        initViews(savedInstanceState);
        initData(savedInstanceState);
    }
}
