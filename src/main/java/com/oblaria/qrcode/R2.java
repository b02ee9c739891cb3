package com.oblaria.qrcode;

import com.chat.app.R;

/**
 * Layout ids of the QR-code screens, under the R2 name this module's mapper uses.
 */
public final class R2 {
    public static final class layout {
        /**
         * Each id is the R value itself. A layout renamed in R must be renamed here too, or this
         * stops compiling.
         */
        public static final int activity_qrcode_decoder = R.layout.activity_qrcode_decoder;
        public static final int activity_qrcode_group = R.layout.activity_qrcode_group;
        public static final int activity_qrcode_my = R.layout.activity_qrcode_my;

        private layout() {
        }
    }

    private R2() {
    }
}
