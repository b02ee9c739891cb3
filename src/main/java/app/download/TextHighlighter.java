/*
 * Finds the keyword in a lower-cased copy and colours the same ranges of the original text. A null
 * text gives "", and an empty keyword returns the text unchanged.
 */
package app.download;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/** Colours each occurrence of a keyword in a text (case ignored). */
public class TextHighlighter {

    public static CharSequence highlight(int color, CharSequence text, String keyword) {
        if (text == null) return "";
        if (TextUtils.isEmpty(keyword)) return text;
        SpannableString out = new SpannableString(text);
        String lower = text.toString().toLowerCase(), key = keyword.toLowerCase();
        // The search resumes at the end of each match, so matches never overlap: "aa" in "aaaa"
        // colours 0-2 and 2-4.
        for (int i = lower.indexOf(key); i >= 0; i = lower.indexOf(key, i + key.length())) {
            out.setSpan(new ForegroundColorSpan(color), i, i + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return out;
    }
}
