/*
 * Shows a bottom sheet of group actions whose options depend on the viewer's role. Callers open it
 * with showForRole, which sets visibility and then calls the base show. The overridden show is
 * empty, so calling show directly displays nothing. Every click, cancel included, is passed to
 * onOptionClicked, which does nothing unless overridden.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.G0kCu.qUvcv.R;
import com.oblaria.httpclient.model.vo.GroupRoleEnum;

public class GroupOperDialog extends BaseDialog implements DialogInterface.OnCancelListener, View.OnClickListener {

  public View exitGroupView;
  public View divider1;
  public View dissolveGroupView;
  public View divider2;
  public View transferGroupView;
  public View cancelView;

  public GroupOperDialog(Context context) {
    super(context);
    setWindowAnimation(R.style.tmd_bottom_dialog_anim);
    initWindow();
    setGravity(Gravity.BOTTOM);
    setCancelable(true);
    setCanceledOnTouchOutside(true);
    setOnCancelListener(this);
    setContentView(LayoutInflater.from(context).inflate(R.layout.tmd_bottom_dialog_group_oper, null));
    initViews();
  }

  public final void initViews() {
    exitGroupView = findViewById(R.id.tv_exitGroup);
    divider1 = findViewById(R.id.v_line01);
    dissolveGroupView = findViewById(R.id.tv_dissolveGroup);
    divider2 = findViewById(R.id.v_line02);
    transferGroupView = findViewById(R.id.tv_transferGroup);
    cancelView = findViewById(R.id.tv_cancel);

    exitGroupView.setOnClickListener(this);
    dissolveGroupView.setOnClickListener(this);
    transferGroupView.setOnClickListener(this);
    cancelView.setOnClickListener(this);
  }

  public final void setRoleVisibility(GroupRoleEnum groupRole) {
    // The owner sees dissolve and transfer but not exit; any other role, including null, sees only
    // exit. For an owner the second divider stays and the first is hidden.
    final boolean isOwner = groupRole == GroupRoleEnum.OWNER;
    dissolveGroupView.setVisibility(isOwner ? View.VISIBLE : View.GONE);
    divider2.setVisibility(isOwner ? View.VISIBLE : View.GONE);
    transferGroupView.setVisibility(isOwner ? View.VISIBLE : View.GONE);
    exitGroupView.setVisibility(isOwner ? View.GONE : View.VISIBLE);
    divider1.setVisibility(isOwner ? View.GONE : View.VISIBLE);
  }

  @Override
  public void onCancel(DialogInterface dialog) {

  }

  @Override
  public void dismiss() {
    super.dismiss();
  }

  public void showForRole(GroupRoleEnum groupRole) {
    setRoleVisibility(groupRole);
    super.show();
  }

  @Deprecated
  @Override
  public void show() {

  }

  public void onOptionClicked(GroupOperDialog dialog, View optionView){

  }

  @Override
  public void onClick(View v) {
    // cancel closes the sheet and runs onCancel, yet the click still falls through to
    // onOptionClicked below.
    if (v == cancelView) {
      cancel();
    }
   onOptionClicked(this, v);
  }
}
