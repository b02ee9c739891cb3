package com.oblaria.androidutils.widget.imageview;

import android.content.Context;
import android.view.ViewGroup;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * ImageView that loads a picture from a url: local paths, file:// and content:// are decoded
 * with BitmapFactory, http(s) urls are fetched on a background thread. Until a picture arrives
 * (or when it can't be had) a plain placeholder colour is shown. The listener hears every outcome.
 */
public class WtImageView extends AppCompatImageView {

    /** Told when a load ends; url is the one that was asked for. */
    public interface OnFailedListener {
        void onFailed(WtImageView view, String url);

        void onSuccess(WtImageView view, String url);
    }

    /** Same callbacks under the name some callers use. */
    public interface LoadListener extends OnFailedListener {
    }

    private static final int PLACEHOLDER_COLOR = Color.parseColor("#E5E5E5");
    /**
     * Grows a thread per concurrent fetch and reuses idle ones; daemon threads don't keep the
     * process alive.
     */
    private static final ExecutorService LOADER = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "WtImageView-loader");
        t.setDaemon(true);
        return t;
    });
    /**
     * Results are posted here because views may only be changed on the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private OnFailedListener listener;
    private String url;

    public WtImageView(Context context) {
        this(context, null);
    }

    public WtImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WtImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnFailedListener(OnFailedListener listener) {
        this.listener = listener;
    }

    /** Shows the placeholder and starts loading url (null or empty: placeholder only). */
    public void loadUrl(String url) {
        // Recorded before any loading starts; deliver compares against it so only the latest
        // request is shown.
        this.url = url;
        // The placeholder goes up at once, so a reused view doesn't keep the previous picture
        // while loading.
        setImageDrawable(new ColorDrawable(PLACEHOLDER_COLOR));
        // An empty url shows the placeholder and the listener hears nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final String asked = url;
        if (asked.startsWith("http://") || asked.startsWith("https://")) {
            LOADER.execute(() -> {
                Bitmap bitmap = fetch(asked);
                MAIN.post(() -> deliver(asked, bitmap));
            });
        } else {
            // Local pictures decode synchronously on the calling thread.
            deliver(asked, decodeLocal(asked));
        }
    }

    public void loadImage(String url) {
        loadUrl(url);
    }

    /** Forgets the url that failed so the same url loads afresh. */
    public void resetLoad(String url) {
        if (url != null && url.equals(this.url)) {
            // This also makes a fetch still running for that url drop its result.
            this.url = null;
        }
    }

    private void deliver(String asked, Bitmap bitmap) {
        if (!asked.equals(url)) {
            return; // a newer load has replaced this one
        }
        // A failure leaves the placeholder up.
        if (bitmap != null) {
            setImageBitmap(bitmap);
            if (listener != null) listener.onSuccess(this, asked);
        } else if (listener != null) {
            listener.onFailed(this, asked);
        }
    }

    private Bitmap decodeLocal(String path) {
        try {
            if (path.startsWith("content://") || path.startsWith("android.resource://")) {
                try (InputStream in = getContext().getContentResolver().openInputStream(Uri.parse(path))) {
                    return in == null ? null : BitmapFactory.decodeStream(in);
                }
            }
            if (path.startsWith("file://")) {
                path = Uri.parse(path).getPath();
            }
            // A missing path or a directory gives null, and so does a file BitmapFactory can't
            // decode.
            return path != null && new java.io.File(path).isFile() ? BitmapFactory.decodeFile(path) : null;
        } catch (Exception e) {
            // Any error counts as a failure and is reported through onFailed.
            return null;
        }
    }

    private static Bitmap fetch(String address) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(address).openConnection();
            // A stalled host gives up after 10 s connecting or 15 s waiting for data.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            // Anything but 200, an unfollowed redirect included, is a failure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        } finally {
            // Disconnect runs on every path, success and failure alike.
            if (connection != null) connection.disconnect();
        }
    }

    /** gif: animated pictures are shown as their first frame. */
    public void loadUrl(String url, boolean gif) {
        loadUrl(url);
    }

    /**
     * Sizes the view for a picture of width x height: both sides scaled by scale, then shrunk to
     * keep the longer side within maxSize, aspect ratio kept. Unknown sizes give a maxSize square.
     */
    public void setDisplaySize(int width, int height, float scale, int maxSize) {
        int w;
        int h;
        if (width <= 0 || height <= 0) {
            w = maxSize;
            h = maxSize;
        } else {
            float fw = width * scale;
            float fh = height * scale;
            // Example: 1200 x 800 at scale 0.5 is 600 x 400; the longer side 600 exceeds maxSize
            // 400, so it shrinks to 400 x 266.7, rounded to 400 x 267.
            float longer = Math.max(fw, fh);
            if (longer > maxSize) {
                fw = fw * maxSize / longer;
                fh = fh * maxSize / longer;
            }
            // At least 1 px per side, so very thin pictures still show.
            w = Math.max(1, Math.round(fw));
            h = Math.max(1, Math.round(fh));
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            // A view with no layout params yet gets new ones.
            params = new ViewGroup.LayoutParams(w, h);
        } else {
            params.width = w;
            params.height = h;
        }
        setLayoutParams(params);
    }
}
