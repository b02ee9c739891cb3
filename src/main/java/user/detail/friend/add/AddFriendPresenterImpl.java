/*
 * Drives the add-friend detail screen. hideLoading fetches the user's info through the model and
 * shows it. addFriend then sends a friend request for that user's id through a FriendRepository
 * and reports the result with toasts. After a successful request it reloads the hosting
 * UserDetailActivity. addFriend depends on a prior successful info load, because the model only
 * has an id once it has fetched one.
 */
package user.detail.friend.add;

import android.app.Activity;
import android.view.View;

import com.base.chat.feature.user.detail.UserDetailActivity;
import com.oblaria.httpclient.model.response.AddFriendResp;
import com.oblaria.httpclient.model.response.FriendApplyResp;
import com.oblaria.httpclient.model.response.UserInfoResp;

import app.base.mvp.AsyncPresenter;
import app.base.util.ToastUtils2;
import chat.friend.add.FriendCallback;
import chat.friend.add.FriendRepository;

public class AddFriendPresenterImpl extends AddFriendBasePresenter {

    /**
     * Created with the presenter and released in onDestroy, so it must not be used after the
     * screen is destroyed.
     */
    public final FriendRepository friendRepository = new FriendRepository();

    public AddFriendPresenterImpl(AddFriendView view) {
        super(new UserInfoModelImpl(), view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        friendRepository.release();
    }

    public void addFriend(final View view) {
        // The id comes from the model's cached UserInfoResp, so it stays null until loadUserInfo
        // has succeeded; before that the tap is ignored.
        String uid = getModel().getUserId();
        if (uid == null) return;

        // The button stays disabled while the request is in flight and is turned back on in
        // onComplete, so repeated taps cannot send duplicate requests.
        view.setEnabled(false);

        friendRepository.sendFriendRequest(Integer.parseInt(uid), new FriendCallback() {
            @Override
            public void onApplySuccess(FriendApplyResp response) {
                super.onApplySuccess(response);
                // A null apply response gets the direct-add message, while a non-null one gets the
                // pending-request message. Both paths then reload the detail screen.
                if (response == null) {
                    ToastUtils2.show("好友添加成功");
                } else {
                    ToastUtils2.show("好友申请成功，等待对方同意");
                }
                closeDetail();
            }

            @Override
            public void onSuccess(AddFriendResp response) {
                ToastUtils2.show("好友添加成功");
                closeDetail();
            }

            @Override
            public void onError(String errorMsg) {
                // Only the error text is shown here; the button is not re-enabled in this method
                // but in onComplete.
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
                    // Any other host type ends in an exception instead of being silently skipped.
                    throw new ClassCastException("activity not UserInfoActivity");
                }
            }

        }, getView().getActivity());
    }


    // Shows then hides the loading state and loads the user's info into the view.
    public void hideLoading() {
        if (getView() != null) {
            getView().showLoading();
            getView().hideLoading();
            // The uid comes from the view, not from the model, so this works before any user info
            // is cached.
            getModel().loadUserInfo(getView().getUid(), new AsyncPresenter.Callback<UserInfoResp>() {
                @Override
                public void onError(String error) {
                    super.onError(error);
                    ToastUtils2.show(error);
                }

                @Override
                public void onSuccess(UserInfoResp userInfoResp) {
                    // The view is checked again because the response arrives later and the view
                    // may be gone by then.
                    if (getView() != null) {
                        getView().showUserInfo(userInfoResp);
                    }
                }
            });
        }
    }
}
