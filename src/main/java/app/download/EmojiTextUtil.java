/*
 * Turns a message text into a spannable and shows it. Each match of EmojiManager's pattern that
 * has a drawable becomes a square ImageSpan. Each WEB_URL match becomes a ClickableSpan that posts
 * a MsgLinkEvent with the link and the caller's source. setText is display for chat text with no
 * message or group.
 */
package app.download;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.oblaria.httpclient.model.response.GroupInfoResp;

import org.greenrobot.eventbus.EventBus;

import java.util.regex.Matcher;

import app.chat.common.event.MsgLinkEvent;
import app.session.message.model.ChatMessage;

/**
 * Shows a message text with its emoji tags as the emoji pictures and its links tappable (a tap
 * posts a MsgLinkEvent with the source).
 */
public class EmojiTextUtil {

    /** A text shown in the chat, as display does. */
    public static void setText(TextView view, String text, int size) {
        display(null, view, text, size, "chat_session", null);
    }

    /** size: the emoji's side in pixels; 0 for the text's own size. */
    public static void display(ChatMessage message, TextView view, String text, int size, String source, GroupInfoResp group) {
        if (text == null) {
            view.setText(null);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        // Without a size, the side is 1.2 times the text size, rounded: a 40px text gives 48px
        // emoji squares.
        int side = size > 0 ? size : Math.round(view.getTextSize() * 1.2f);
        Matcher emoji = EmojiManager.getEmojiPattern().matcher(text);
        while (emoji.find()) {
            Drawable drawable = EmojiManager.getDrawable(view.getContext(), emoji.group());
            // A tag with no drawable stays as plain text.
            if (drawable != null) {
                drawable.setBounds(0, 0, side, side);
                spannable.setSpan(new ImageSpan(drawable), emoji.start(), emoji.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        boolean links = false;
        Matcher url = Patterns.WEB_URL.matcher(text);
        while (url.find()) {
            final String link = url.group();
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    EventBus.getDefault().post(new MsgLinkEvent(link, source));
                }
            }, url.start(), url.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            links = true;
        }
        view.setText(spannable);
        // The movement method, which makes ClickableSpans react to taps, is set only when a link
        // was found; a view without links keeps its current movement method.
        if (links) {
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
