/*
 * A dialog fragment that titles an AlertDialog with the url from its arguments and offers two list
 * choices, open or copy, handled in the item click callback.
 */
package app.chat.ui.feature.session.common.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.oblaria.androidutils.feature.browser.TmdBrowserActivity;

import app.support.ClipboardHelper;

/**
 * A tapped link of a message (argument "url"): open it in the app's browser or copy it.
 */
public class MsgLinkDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws when the fragment has no arguments; a missing "url" key gives
        // null.
        String url = requireArguments().getString("url");
        return new AlertDialog.Builder(requireContext())
                .setTitle(url)
                .setItems(new CharSequence[]{"打开链接", "复制链接"}, (dialog, which) -> {
                    // which is the list index, so 0 opens the link and 1 copies it.
                    if (which == 0) {
                        TmdBrowserActivity.start(requireContext(), url);
                    } else {
                        ClipboardHelper.copy(url);
                    }
                })
                .create();
    }
}
