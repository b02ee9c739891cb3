/*
 * Loads the signed-in user's profile into the view and opens the editors for sex and avatar. Each
 * editor gets a callback from saved(), which shows a toast, closes the dialog held in a one-slot
 * array and reloads the profile. Requests carry the presenter as their tag, so detach() cancels
 * the pending ones and drops the view, and later load results are ignored.
 */
package lib.main.ui.feature.curr.detail.presenter;

import android.content.Context;
import android.content.Intent;

import com.oblaria.httpclient.model.request.UserCurrReq;
import com.oblaria.httpclient.model.response.UserCurrResp;

import app.base.util.ToastUtils2;
import app.http.HttpManager;
import app.http.callback.ResultCallback;
import app.ui.dialog.AvatarDialog;
import app.ui.dialog.GenderDialog;

/**
 * My profile: loads the current user (/user/curr) into the view; the sex dialog and the avatar
 * popup save through their own requests and reload the profile once saved.
 */
public class CurrDetailPresenter {
    private CurrDetailView view;
    private PhotoPopup photoPopup;

    public CurrDetailPresenter(CurrDetailView view) {
        this.view = view;
    }

    public void loadUserInfo() {
        new UserCurrReq().setTag(this).get(new ResultCallback<UserCurrResp>() {
            @Override
            public void onSuccess(UserCurrResp resp) {
                // After detach() the view is null, so a late reply is dropped; a null reply shows
                // nothing.
                if (view != null && resp != null) view.showUserInfo(resp);
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils2.show(errorMessage);
            }
        });
    }

    /** A save that closes its dialog and shows the saved profile. */
    private ResultCallback<Void> saved(android.app.Dialog[] dialog) {
        return new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                ToastUtils2.show("修改成功");
                if (dialog[0] != null) dialog[0].dismiss();
                // Reloading after a save makes the screen show the profile as the server now
                // returns it.
                loadUserInfo();
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils2.show(errorMessage);
            }
        };
    }

    public void showSexDialog(Context context, int sex) {
        // The callback is built before the dialog exists, so it reaches the dialog through this
        // array, which the line after the constructor fills; by the time a save succeeds, the slot
        // holds the dialog to dismiss.
        android.app.Dialog[] holder = new android.app.Dialog[1];
        GenderDialog dialog = new GenderDialog(context, saved(holder));
        holder[0] = dialog;
        dialog.setSexSelected(sex);
        dialog.show();
    }

    public PhotoPopup getPhotoPopup() {
        if (photoPopup == null) photoPopup = new PhotoPopup();
        return photoPopup;
    }

    public void detach() {
        HttpManager.cancel(this);
        view = null;
    }

    /** The avatar's take-photo / pick-photo sheet and the picker result it uploads. */
    public class PhotoPopup {
        private AvatarDialog dialog;

        public void show() {
            android.app.Dialog[] holder = new android.app.Dialog[1];
            dialog = new AvatarDialog(view.getActivity(), saved(holder));
            dialog.setActivity(view.getActivity());
            dialog.show();
        }

        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (dialog != null) dialog.handleImageResult(requestCode, resultCode, data);
        }
    }
}
