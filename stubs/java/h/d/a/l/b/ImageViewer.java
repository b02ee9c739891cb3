// Stand-in for an unidentified image-viewer library (not served on Maven Central), under the
// obfuscated names the app calls: ImageViewer, its dialog kinds (h.d.a.DialogTypes) and its press
// listener (h.q.a.i.b). It shows the pictures full screen, a page each.
package h.d.a.l.b;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.Collections;
import java.util.List;

public class ImageViewer {
    /** Makes the view that shows the picture of a url. */
    public interface Loader {
        View load(Context context, String url);
    }

    private final Context context;
    private Loader loader;
    private boolean fullScreen;
    private int dialogType;
    private int position;
    private h.q.a.i.b longClickListener;
    private List<String> urls = Collections.emptyList();

    private ImageViewer(Context context) {
        this.context = context;
    }

    public static ImageViewer with(Context context) {
        return new ImageViewer(context);
    }

    public void setImageLoader(Loader loader) {
        this.loader = loader;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    /** One of h.d.a.DialogTypes; this stand-in has the preview only. */
    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLongClickListener(h.q.a.i.b listener) {
        this.longClickListener = listener;
    }

    public void setImageUrl(String url) {
        urls = Collections.singletonList(url);
    }

    public void setImageUrls(List<String> urls) {
        this.urls = urls;
    }

    /** Opens at the position: a swipe pages, a tap closes, a long press goes to the listener. */
    public void show(View from) {
        Dialog dialog = new Dialog(context, fullScreen ? android.R.style.Theme_Black_NoTitleBar_Fullscreen
                : android.R.style.Theme_Black_NoTitleBar);
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int at) {
                View page = loader.load(context, urls.get(at));
                page.setOnClickListener(v -> dialog.dismiss());
                page.setOnLongClickListener(v -> {
                    if (longClickListener != null) {
                        longClickListener.a((FragmentActivity) context, v, at, urls.get(at));
                    }
                    return true;
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int at, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position);
        dialog.setContentView(pager);
        dialog.show();
    }
}
