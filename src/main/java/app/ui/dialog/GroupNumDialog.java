/*
 * Shows a centered, non-cancellable dialog for setting or changing a group number, with a text
 * field and a checkbox preset from the constructor arguments. The values are stored before
 * initViews because initViews reads them.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.G0kCu.qUvcv.R;

import app.download.StringUtils;

public class GroupNumDialog extends BaseDialog {
  public TextView positiveButton;
  public TextView negativeButton;
  public TextView titleView;
  public AppCompatEditText inputView;
  public CheckBox checkBox;
  public String groupNumber;
  public int flag;

  public GroupNumDialog(Context context, String groupNumber, int flag) {
    super(context);
    this.groupNumber = groupNumber;
    this.flag = flag;
    setGravity(Gravity.CENTER);
    setCancelable(false);
    setCanceledOnTouchOutside(false);
    setContentView(LayoutInflater.from(context).inflate(R.layout.tmd_group_num_dialog_layout, null));
    initViews();
  }

  public final void initViews() {
    negativeButton = (TextView) findViewById(R.id.tv_negativeBtn);
    positiveButton = (TextView) findViewById(R.id.tv_positiveBtn);
    titleView = (TextView) findViewById(R.id.tv_title);
    inputView = (AppCompatEditText) findViewById(R.id.et_input);
    checkBox = (CheckBox) findViewById(R.id.checkBox);
    // A non-empty number prefills the field and titles the dialog as a change; an empty number
    // clears the field and titles it as a new setting.
    if (!StringUtils.isEmpty(groupNumber)) {
      inputView.setText(groupNumber);
      titleView.setText("修改群号");
    } else {
      inputView.setText("");
      titleView.setText("设置群号");
    }
    // Only flag 1 checks the box; 0 or any other value leaves it unchecked.
    if (flag == 1) {
      checkBox.setChecked(true);
    } else {
      checkBox.setChecked(false);
    }
    // Only the negative button is wired here, and it just dismisses the dialog.
    negativeButton.setOnClickListener(v -> {
      onNegativeClicked(v);
    });
  }

  private void onNegativeClicked(View v) {
    dismiss();
  }
}
