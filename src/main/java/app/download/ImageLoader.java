package app.download;

import com.oblaria.androidutils.widget.imageview.TmdImageView;

/** Loads pictures into the app's image views. */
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
}
