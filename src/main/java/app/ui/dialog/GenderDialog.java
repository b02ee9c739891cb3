/*
 * Shows a bottom sheet for choosing the user's gender, sends the choice with UpdateSexReq, and
 * reports the outcome to the callback. The codes are 1, 2 and 3: setSexSelected uses them as ints
 * to highlight the current value, and onClick sends them as strings. Requests are tagged with the
 * dialog so that dismiss can pass it to HttpManager.cancel.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.G0kCu.qUvcv.R;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.request.UpdateSexReq;

import app.http.HttpManager;
import app.http.callback.ResultCallback;

public class GenderDialog extends BaseDialog implements View.OnClickListener {

	public final ResultCallback<Void> callback;
	public View unknownView;
	public View manView;
	public View womanView;
	public View cancelView;

	public GenderDialog(Context context, ResultCallback<Void> callback) {
		super(context);
		this.callback = callback;
		setWindowAnimation(R.style.tmd_bottom_dialog_anim);
		initWindow();
		// 设置对话框显示的位置
		setGravity(Gravity.BOTTOM);
		// 设置点击Dialog外部任意区域关闭Dialog
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		setContentView(LayoutInflater.from(context).inflate(R.layout.tmd_bottom_dialog_gender, null));
		initViews();
	}

	public final void initViews() {
		unknownView = findViewById(R.id.tv_unknown);
		findViewById(R.id.v_line01);
		manView = findViewById(R.id.tv_man);
		findViewById(R.id.v_line02);
		womanView = findViewById(R.id.tv_woman);
		cancelView = findViewById(R.id.tv_cancel);

		unknownView.setOnClickListener(this);
		manView.setOnClickListener(this);
		womanView.setOnClickListener(this);
		cancelView.setOnClickListener(this);
	}

	@Override
	public void dismiss() {
		super.dismiss();
		HttpManager.cancel(this);
	}

	public final void updateSex(String sex){
		BaseReq<Void> req = new UpdateSexReq(sex);
		req.setTag(this);
		req.enqueue(callback);
	}

	/**
	 * Marks exactly one option as selected for 1, 2 or 3; any other value, such as 0, clears all
	 * three.
	 */
	public void setSexSelected(int sex) {
		switch (sex){
			case 1://男
				unknownView.setSelected(false);
				manView.setSelected(true);
				womanView.setSelected(false);
				break;
			case 2://女
				unknownView.setSelected(false);
				manView.setSelected(false);
				womanView.setSelected(true);
				break;
			case 3://保密
				unknownView.setSelected(true);
				manView.setSelected(false);
				womanView.setSelected(false);
				break;
			default:
				unknownView.setSelected(false);
				manView.setSelected(false);
				womanView.setSelected(false);
				break;
		}
	}

	/**
	 * Choosing an option only starts the request and leaves the sheet open; closing the sheet, by
	 * the cancel view or otherwise, goes through dismiss and so cancels the tagged request.
	 */
	@Override
	public void onClick(View v) {
		if (v == cancelView) {
			dismiss();
		} else if (v == unknownView) {
			updateSex("3");
		} else if (v == manView) {
			updateSex("1");
		} else if (v == womanView) {
			updateSex("2");
		}
	}
}
