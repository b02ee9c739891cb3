package app.common.share;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares a page through the system's share sheet: the title as subject, the title, description
 * and link as text.
 */
public class ShareHelper {

    public interface ShareInfo {
        String getDescription();

        String getImageUrl();

        String getLink();

        String getTitle();
    }

    private final Activity activity;
    private final ShareInfo info;

    public ShareHelper(Activity activity, ShareInfo info) {
        this.activity = activity;
        this.info = info;
    }

    public void show() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, info.getTitle());
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{info.getTitle(), info.getDescription(), info.getLink()}) {
            // Null or empty parts are skipped, and a newline goes only between parts: a title and
            // a link with no description give two lines.
            if (part != null && !part.isEmpty()) text.append(text.length() > 0 ? "\n" : "").append(part);
        }
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        // The chooser is titled with the page title as well.
        activity.startActivity(Intent.createChooser(send, info.getTitle()));
    }

    /** The share sheet returns nothing to handle. */
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
    }
}
