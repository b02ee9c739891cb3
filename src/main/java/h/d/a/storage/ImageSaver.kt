package h.d.a.storage

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import java.io.IOException

/** Saves pictures into the device's photo album (the media store). */
object ImageSaver {
    /** The bitmap under fileName (".png" and ".webp" keep their format, others go as JPEG); its uri, or null. */
    fun saveBitmap(bitmap: Bitmap, context: Context, fileName: String, quality: Int = 100): Uri? {
        // Only the suffix picks the format, and case matters: "a.PNG" is written as JPEG.
        val (format, mime) = when {
            fileName.endsWith(".png") -> Bitmap.CompressFormat.PNG to "image/png"
            // The plain WEBP format is deprecated on newer Android versions.
            fileName.endsWith(".webp") -> @Suppress("DEPRECATION") Bitmap.CompressFormat.WEBP to "image/webp"
            else -> Bitmap.CompressFormat.JPEG to "image/jpeg"
        }
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, mime)
        }
        val resolver = context.contentResolver
        // The media store refused the entry, so nothing is written.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        // A null stream, compress() returning false and an IOException all count as not written.
        val written = try {
            resolver.openOutputStream(uri)?.use { bitmap.compress(format, quality, it) } == true
        } catch (e: IOException) {
            false
        }
        // Removes the empty entry the insert made, so no broken picture stays in the album.
        if (!written) resolver.delete(uri, null, null)
        return if (written) uri else null
    }
}
