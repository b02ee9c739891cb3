package app.download;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.oblaria.androidutils.widget.imageview.TmdImageView;

import app.http.config.ServerUrlManager;

/**
 * Loads pictures into the app's image views, and shows one full screen over the current screen
 * (a tap closes it).
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void load(TmdImageView view, String url) {
        view.load(url);
    }

    public void loadAvatar(TmdImageView view, String url) {
        view.loadAvatar(url);
    }

    public void preview(View view, String url) {
        Dialog dialog = new Dialog(view.getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TmdImageView image = new TmdImageView(view.getContext());
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setOnClickListener(v -> dialog.dismiss());
        image.loadUrl(ServerUrlManager.getImageUrl(url));
        image.setTag(url);
        dialog.setContentView(image);
        dialog.show();
    }
}
