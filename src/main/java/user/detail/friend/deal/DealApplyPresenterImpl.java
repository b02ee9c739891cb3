/*
 * Drives the screen that handles an incoming friend application. hideLoading loads the applicant's
 * info into the view through the model. dealFriendApply sends the chosen action for an application
 * id through a DealRepository. On success the hosting UserDetailActivity reloads its user info.
 * The repository is released in onDestroy.
 */
package user.detail.friend.deal;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.base.chat.feature.user.detail.UserDetailActivity;
import com.oblaria.httpclient.model.response.DealApplyResp;
import com.oblaria.httpclient.model.response.UserInfoResp;

import app.base.mvp.AsyncPresenter;
import app.base.util.ToastUtils2;
import chat.friend.deal.DealCallback;
import chat.friend.deal.DealRepository;

public class DealApplyPresenterImpl extends DealApplyBasePresenter {

    public final DealRepository dealRepository;

    public DealApplyPresenterImpl(DealApplyView view) {
        super(new DealApplyModelImpl(), view);
        // A method reference is passed instead of an activity, so the context is read from the
        // current view each time the repository asks for it, not captured at construction.
        dealRepository = new DealRepository(this::getActivityContext);
    }

    private Context getActivityContext() {
        return getView().getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dealRepository.release();
    }

    public void dealFriendApply(String tid, String action, View view) {
        // Disabled for the duration of the request and re-enabled in onComplete, so the same
        // application cannot be sent twice from repeated taps.
        view.setEnabled(false);
        dealRepository.deal(tid, action, new DealCallback() {
            @Override
            public void onSuccess(DealApplyResp response) {
                // Success shows no toast; the screen simply reloads its user info.
                closeDetail();
            }


            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                ToastUtils2.show(errorMsg);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.setEnabled(true);
            }

            // Refreshes the detail screen; the host activity must be a UserDetailActivity.
            public final void closeDetail() {
                Activity activity = getView().getActivity();
                if (activity instanceof UserDetailActivity) {
                    ((UserDetailActivity) activity).loadUserInfo();

                } else {
                    // Hosting this presenter in any other activity type ends here with an
                    // exception.
                    throw new ClassCastException("activity not UserInfoActivity");
                }
            }

        });
    }


    // Shows then hides the loading state and loads the user's info into the view.
    public void hideLoading() {
        getView().showLoading();
        getView().hideLoading();
        getModel().loadUserInfo(getView().getUid(), new AsyncPresenter.Callback<UserInfoResp>() {
            @Override
            public void onError(String error) {
                super.onError(error);
                ToastUtils2.show(error);

            }

            @Override
            public void onSuccess(UserInfoResp userInfoResp) {
                // The view may have gone by the time the asynchronous reply arrives, so it is
                // checked before use.
                if (getView() != null) {
                    getView().showUserInfo(userInfoResp);
                }
            }
        });
    }

}
