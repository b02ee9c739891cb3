/*
 * Shows the signed-in user's nick and account, with a QR code of that account, after fetching the
 * current user once when the screen is created. The request is tagged with the activity so
 * onDestroy can cancel it, and its success callback fills the three views found in onCreate and
 * renders the code through qrCode.
 */
package com.oblaria.qrcode.feature.qrcode_my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.chat.app.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.oblaria.httpclient.model.request.UserCurrReq;
import com.oblaria.httpclient.model.response.UserCurrResp;

import java.util.Collections;

import app.base.ui.BaseActivity2;
import app.base.util.ToastUtils2;
import app.http.util.StringUtils;
import app.http.HttpManager;
import app.http.callback.ResultCallback;

/**
 * My QR code: my nick and account, and the account (what the user search finds me by) drawn as a
 * QR code.
 */
public class MyQRCodeActivity extends BaseActivity2 {
    public ImageView qrImage;
    public TextView nickText, accountText;

    /**
     * Starts the screen from any activity without extras, since the screen loads its own data.
     */
    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, MyQRCodeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_qrcode_my);
        qrImage = findViewById(R.id.iv_qrcode_my);
        nickText = findViewById(R.id.tv_qrcode_nick);
        accountText = findViewById(R.id.tv_qrcode_account);
        // Tagging the request with this activity lets HttpManager.cancel(this) in onDestroy drop
        // it if the screen closes first.
        new UserCurrReq().setTag(this).get(new ResultCallback<UserCurrResp>() {
            @Override
            public void onSuccess(UserCurrResp user) {
                // An empty or null login name falls back to the numeric id, so the label and the
                // code carry the same text; a user with id 42 and no login name shows 42.
                String account = TextUtils.isEmpty(user.loginname) ? String.valueOf(user.id) : user.loginname;
                nickText.setText(StringUtils.nullToEmpty(user.nick));
                accountText.setText(account);
                // The code is a square two thirds of the screen width, so a screen 1080 pixels
                // wide gives 720 by 720.
                qrImage.setImageBitmap(qrCode(account, getResources().getDisplayMetrics().widthPixels * 2 / 3));
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils2.show(errorMessage);
            }
        });
    }

    /** The text as a black-on-white QR code of size x size pixels. */
    static Bitmap qrCode(String text, int size) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            // The array is sized from the matrix rather than from the requested size and is filled
            // row by row; with width 720, the module at x 3, y 2 lands at index 2*720+3 = 1443.
            int[] pixels = new int[m.getWidth() * m.getHeight()];
            for (int y = 0; y < m.getHeight(); y++) {
                for (int x = 0; x < m.getWidth(); x++) {
                    pixels[y * m.getWidth() + x] = m.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // An encoding failure becomes an unchecked exception, and the success callback that
            // calls this does not catch it.
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HttpManager.cancel(this);
    }
}
