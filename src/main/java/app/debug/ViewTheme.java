package app.debug;

import android.view.View;

import h.b.a.d.m0;

public class ViewTheme {
    public static void applyTheme(View view) {
        m0.a config = new m0.a();
        config.g();
        config.h(-1056964609, 0x60ffffff);
        m0.a(view, config);
    }
}
