/*
 * Shows a centered, non-cancellable dialog with a text field and a live character counter; only
 * the negative button is wired here, and it dismisses the dialog.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.G0kCu.qUvcv.R;

import app.frame.listener.SimpleTextWatcher;

public class GroupReviewDialog extends BaseDialog {
  public TextView positiveButton;
  public TextView negativeButton;
  public TextView charCountView;
  public AppCompatEditText inputView;

  public GroupReviewDialog(Context context) {
    super(context);
    setGravity(Gravity.CENTER);
    setCancelable(false);
    setCanceledOnTouchOutside(false);
    setContentView(LayoutInflater.from(context).inflate(R.layout.tmd_group_review_dialog_layout, null));
    initViews();
  }

  public final void initViews() {
    negativeButton = (TextView) findViewById(R.id.tv_negativeBtn);
    positiveButton = (TextView) findViewById(R.id.tv_positiveBtn);
    charCountView = (TextView) findViewById(R.id.tv_char_limit);
    inputView = (AppCompatEditText) findViewById(R.id.et_input);
    negativeButton.setOnClickListener(v -> {
      onNegativeClicked(v);
    });
    // Updates the counter on each edit to the current length over 20; for example, typing "hello"
    // shows "5/20" and clearing the field shows "0/20". The length comes from the whole current
    // text s, not from the count of changed characters.
    inputView.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        int length =TextUtils.isEmpty(s)? 0: s.length();
        charCountView.setText(String.valueOf(length)+"/20");
      }
    });
  }

  private void onNegativeClicked(View v) {
    dismiss();
  }
}
