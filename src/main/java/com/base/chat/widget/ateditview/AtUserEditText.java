/*
 * Wraps an AppCompat edit text so the keyboard can commit PNG content, and passes each selection
 * change on to an optional single listener and an optional list of listeners. The input connection
 * is wrapped so that rich content from the keyboard passes through the listener below before the
 * commit is accepted or refused.
 */
package com.base.chat.widget.ateditview;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.os.BuildCompat;
import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import java.util.List;

public class AtUserEditText extends AppCompatEditText {


    public AtUserEditText(Context context) {
        super(context);
    }

    public AtUserEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AtUserEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        // The framework's own connection is kept and wrapped, so normal text input still goes
        // through it unchanged.
        final InputConnection connection = super.onCreateInputConnection(editorInfo);

        // 设置支持contentMimeTypes关键
        EditorInfoCompat.setContentMimeTypes(editorInfo, new String[]{"image/png"});
        // The wrapper sends commitContent calls to this listener, which only makes the permission
        // request and returns the result.
        return InputConnectionCompat.createWrapper(connection, editorInfo, new InputConnectionCompat.OnCommitContentListener() {
            @Override
            public boolean onCommitContent(InputContentInfoCompat contentInfo, int flags, Bundle opts) {
                // Bit 1 of flags is tested here; the request on contentInfo is made only when both
                // that bit and the BuildCompat.isAtLeastNMR1() check hold.
                if (BuildCompat.isAtLeastNMR1() && (flags & 1) != 0) {
                    try {
                        contentInfo.requestPermission();
                    } catch (Exception ex) {
                        // A failed permission request rejects the commit, so the keyboard knows
                        // the content was refused.
                        return false;
                    }
                }
                // Reached when no request was needed or the request did not throw.
                return true;
            }
        });
    }


    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Both targets may be null, since nothing here creates the list, and the null checks let
        // the callback run before any listener is set.
        if (selectionListener != null) {
            selectionListener.onSelectionChange(selStart, selEnd);
        }
        if (listeners != null) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onSelectionChange(selStart, selEnd);
            }
        }
    }

    public void setOnSelectionChangeListener(OnSelectionChangeListener listener) {
        selectionListener = listener;
    }

    public OnSelectionChangeListener selectionListener;
    /**
     * Callers must assign this list themselves; its entries are notified in index order after
     * selectionListener.
     */
    public List<OnSelectionChangeListener> listeners;

    public interface OnSelectionChangeListener {
        void onSelectionChange(int start, int end);
    }
}
