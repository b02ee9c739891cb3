package h.d.a.gallery

import android.content.Context
import android.view.View
import com.oblaria.androidutils.widget.imageview.TmdImageView
import h.d.a.l.b.ImageViewer

/** The preview's pages: an image view loading the picture of the url. */
class ImageLoader : ImageViewer.Loader {
    /**
     * Each call builds a new view; nothing here is cached or reused.
     */
    override fun load(context: Context, url: String): View = TmdImageView(context).apply { loadUrl(url) }
}
