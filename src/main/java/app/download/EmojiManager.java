/*
 * Loads an emoji catalog from an XML asset the first time the class is used. Loading builds a
 * tag-to-entry map over every catalog and an ordered list of the "default" catalog's entries, and
 * it serves emoji drawables decoded from asset images. The static initializer runs the SAX parser,
 * compiles the tag pattern and then creates the bitmap cache. getDrawable resolves a tag to an
 * entry, then reuses a cached bitmap by asset path or decodes one, which loadBitmap caches. All of
 * this state is static and shared by every caller.
 */
package app.download;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class EmojiManager {

    /**
     * Holds only "default" catalog entries, in document order, and the indices taken by
     * getDrawableAt and getEmojiTagAt refer to this list.
     */
    public static final List<EmojiEntry> emojis = new ArrayList<EmojiEntry>();
    /**
     * Holds every parsed entry keyed by tag across all catalogs. A repeated tag replaces the
     * earlier map entry.
     */
    public static final Map<String, EmojiEntry> emojiMap = new HashMap<String, EmojiEntry>();
    /**
     * Maps asset path to decoded bitmap. It keeps up to 1024 entries because the default sizeOf
     * counts each entry as one.
     */
    public static androidx.collection.LruCache<String, Bitmap> bitmapCache;
    public static Pattern emojiPattern;

    static {
        loadEmojiXml(Utils.getApp(), "emoji/emoji.xml");
        emojiPattern = createEmojiPattern();
        bitmapCache = new androidx.collection.LruCache<String, Bitmap>(1024) {
            @Override
            public void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
                // Recycles a bitmap when it is evicted, removed or replaced by a different bitmap.
                // Putting the same bitmap again under its key leaves it alive.
                if (oldValue != newValue) {
                    oldValue.recycle();
                }
            }
        };
    }

    public static class EmojiEntry
    {

        public String tag;
        public String path;

        public EmojiEntry(String tag, String path)
        {
            this.tag = tag;
            this.path = path;
        }
    }

    public static class EmojiXmlParser extends DefaultHandler
    {

        /**
         * Holds the title of the most recent Catalog element. Emoticon paths are built from it, so
         * entries must follow their catalog's start tag.
         */
        public String currentCatalog = "";

        public EmojiXmlParser()
        {
        }

        /**
         * IO and parse errors are printed and swallowed. A missing or malformed asset therefore
         * leaves the collections partly or wholly empty instead of failing class initialization.
         */
        public void parseAsset(Context context, String assetPath)
        {
            InputStream stream = null;
            try
            {
                stream = context.getAssets().open(assetPath);
                android.util.Xml.parse(stream, android.util.Xml.Encoding.UTF_8, this);
            }
            catch (IOException e2)
            {
                e2.printStackTrace();
            }
            catch (SAXException e3)
            {
                e3.printStackTrace();
            }
            finally
            {
                if (stream != null)
                {
                    try
                    {
                        stream.close();
                    }
                    catch (IOException e4)
                    {
                        e4.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void startElement(String namespaceURI, String localName, String qName, Attributes attributes)
                throws SAXException
        {
            // Elements are matched by local name, and attributes are read in the element's own
            // namespace.
            if (localName.equals("Catalog"))
            {
                currentCatalog = attributes.getValue(namespaceURI, "Title");
            }
            else if (localName.equals("Emoticon"))
            {
                String tag = attributes.getValue(namespaceURI, "Tag");
                String file = attributes.getValue(namespaceURI, "File");
                // For catalog "default" and File "smile.png", the path becomes
                // "emoji/default/smile.png".
                EmojiEntry entry = new EmojiEntry(tag, String.format("emoji/%s/%s", currentCatalog, file));
                getEmojiMap().put(entry.tag, entry);
                // Only default-catalog entries become indexable, while entries of other catalogs
                // are reachable by tag alone.
                if (currentCatalog.equals("default"))
                {
                    getEmojis().add(entry);
                }
            }
        }
    }

    public static Map getEmojiMap()
    {
        return emojiMap;
    }

    public static List getEmojis()
    {
        return emojis;
    }

    public static final int getEmojiCount() {
        return emojis.size();
    }

    public static final Drawable getDrawableAt(Context context, int index) {
        Drawable drawable = null;
        // An index that is negative or past the list end yields null instead of throwing.
        String tag = (index >= 0 && index < emojis.size()) ? emojis.get(index).tag : null;
        if (tag != null) {
            drawable = getDrawable(context, tag);
        }
        return drawable;
    }

    public static final String getEmojiTagAt(int index) {
        String result = null;
        String tag = (index >= 0 && index < emojis.size()) ? emojis.get(index).tag : null;
        if (tag != null) {
            result = tag;
        }
        return result;
    }

    public static final Drawable getDrawable(Context context, String tag) {
        Drawable drawable = null;
        EmojiEntry emojiEntry = emojiMap.get(tag);
        if (emojiEntry != null) {
            // Bitmaps are cached by asset path, so tags that name the same image file share one
            // decoded bitmap.
            Bitmap bitmap = bitmapCache.get(emojiEntry.path);
            if (bitmap == null) {
                // loadBitmap puts a successful result into the cache itself.
                bitmap = loadBitmap(context, emojiEntry.path);
            }
            drawable = new BitmapDrawable(context.getResources(), bitmap);
        }
        return drawable;
    }

    public static final Pattern getEmojiPattern()
    {
        return emojiPattern;
    }

    public static final void loadEmojiXml(Context context, String emojiXmlPath)
    {
        EmojiXmlParser parser = new EmojiXmlParser();
        parser.parseAsset(context, emojiXmlPath);
    }

    public static Bitmap loadBitmap(Context context, String assetPath)
    {
        InputStream stream = null;
        try
        {
            Resources resources = context.getResources();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Assets are treated as 240 dpi and scaled to the device density, so on a 480 dpi
            // screen a 48-pixel image decodes at 96 pixels.
            options.inDensity = 240;
            options.inScreenDensity = resources.getDisplayMetrics().densityDpi;
            options.inTargetDensity = resources.getDisplayMetrics().densityDpi;
            stream = context.getAssets().open(assetPath);
            // Only a non-null bitmap is cached. After a failed decode, a later call tries the
            // asset again.
            Bitmap bitmap = BitmapFactory.decodeStream(stream, new Rect(), options);
            if (bitmap != null)
            {
                bitmapCache.put(assetPath, bitmap);
            }
            return bitmap;
        }
        catch (Exception e2)
        {
            e2.printStackTrace();
        }
        finally
        {
            if (stream != null)
            {
                try
                {
                    stream.close();
                }
                catch (IOException e3)
                {
                    e3.printStackTrace();
                }
            }
        }
        return null;
    }

    public static String getEmojiRegex()
    {
        // Matches a bracketed run of 1 to 10 characters, none of them '['. "[smile]" matches,
        // while "[]" does not.
        return "\\[[^\\[]{1,10}\\]";
    }

    public static Pattern createEmojiPattern()
    {
        return Pattern.compile(getEmojiRegex());
    }
}
