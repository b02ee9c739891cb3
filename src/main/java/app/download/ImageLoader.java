/*
 * Holds one shared instance. Its load methods hand the url to the image view as given, while both
 * previews first pass each url through ServerUrlManager.getImageUrl. A preview is a full-screen
 * black dialog holding either a single image or a ViewPager of images; tapping any image dismisses
 * the dialog.
 */
package app.download;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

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
        dialog.setContentView(image);
        dialog.show();
    }

    /** The pictures side by side, full screen, from the one at index; a swipe turns them. */
    public void previewAll(View view, int index, String[] urls) {
        Dialog dialog = new Dialog(view.getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(view.getContext());
        // Pages are built on demand: instantiateItem adds a new image view for the position and
        // returns that view as the page key. This is why isViewFromObject compares by identity and
        // destroyItem removes that same view.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(View v, Object item) {
                return v == item;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TmdImageView image = new TmdImageView(container.getContext());
                // Each page dismisses the whole dialog, as in preview.
                image.setOnClickListener(v -> dialog.dismiss());
                image.loadUrl(ServerUrlManager.getImageUrl(urls[position]));
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object item) {
                container.removeView((View) item);
            }
        });
        // Set after the adapter, so the pager has pages to move to; a swipe then moves between the
        // urls in array order.
        pager.setCurrentItem(index);
        dialog.setContentView(pager);
        dialog.show();
    }
}
