/*
 * Builds a centered card dialog with a title, user name, avatar and two buttons, which cannot be
 * closed by the back key or an outside tap. Only the negative button is wired here, and it
 * dismisses the dialog; the other views are public fields for callers to fill in and handle.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.G0kCu.qUvcv.R;
import com.oblaria.androidutils.widget.imageview.TmdImageView;

public class CardDialog extends BaseDialog {

    public TextView titleView;
    public TextView userNameView;
    public TextView negativeButton;
    public TextView positiveButton;
    public TmdImageView avatarView;

    public CardDialog(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Since cancelling is off, a button tap is the only way shown here to close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(LayoutInflater.from(context).inflate(R.layout.tmd_card_dialog_layout, null));
        initViews();
    }

    public final void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        userNameView = (TextView) findViewById(R.id.tv_usrName);
        negativeButton = (TextView) findViewById(R.id.tv_negativeBtn);
        positiveButton = (TextView) findViewById(R.id.tv_positiveBtn);
        avatarView = (TmdImageView) findViewById(R.id.hiv_avatar);
        negativeButton.setOnClickListener(v -> {
            onNegativeClicked(v);
        });
    }

    private void onNegativeClicked(View v) {
        dismiss();
    }


}
