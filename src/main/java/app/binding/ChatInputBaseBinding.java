/*
 * Base for a chat input bar binding: the constructor receives every view of the bar from a
 * subclass, passes the binding bookkeeping to ViewDataBinding, and keeps the root LinearLayout as
 * a public field.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.base.chat.widget.emotion.EmoticonPickerView;

public abstract class ChatInputBaseBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Argument order is fixed, and ChatInputBinding passes its mapped array entries in exactly this
   * order, so reordering these parameters needs the same change there.
   */
  public ChatInputBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView audioRecord, ImageView buttonAudioMessage, ImageView buttonMoreFunctionInText,
      TextView buttonSendMessage, ImageView buttonTextMessage, FrameLayout contentLayout,
      EditText editTextMessage, ImageView emojiButton, EmoticonPickerView emoticonPickerView,
      LinearLayout rootLayout, FrameLayout sendLayout, FrameLayout switchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
