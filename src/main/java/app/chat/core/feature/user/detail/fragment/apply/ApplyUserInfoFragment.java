package app.chat.core.feature.user.detail.fragment.apply;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblaria.httpclient.model.response.UserInfoResp;

import app.binding.NonFriendApplyBinding;
import app.download.StringUtils;
import app.friend.model.StringTriple;
import app.ui.common.base.BaseFragment;
import user.detail.friend.deal.DealApplyPresenterImpl;
import user.detail.friend.deal.DealApplyView;

/**
 * The profile of a user who asked to be the current user's friend: the request's message and a
 * button that accepts it. model: the request's id, its message, the remark the friend gets.
 */
public class ApplyUserInfoFragment extends BaseFragment implements DealApplyView {
    public NonFriendApplyBinding binding;
    public DealApplyPresenterImpl presenter;

    /**
     * The uid and model go into the arguments so they survive recreation. getUid and getModel read
     * them back under the same keys.
     */
    public static BaseFragment newInstance(String uid, StringTriple model) {
        ApplyUserInfoFragment fragment = new ApplyUserInfoFragment();
        Bundle args = new Bundle();
        args.putString("userId", uid);
        args.putSerializable("model", model);
        fragment.setArguments(args);
        return fragment;
    }

    private StringTriple getModel() {
        return (StringTriple) requireArguments().getSerializable("model");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = NonFriendApplyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is created once the view exists, and released in onDestroyView.
        presenter = new DealApplyPresenterImpl(this);
        presenter.hideLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This assumes onActivityCreated ran and set the presenter.
        presenter.onDestroy();
    }

    // The binding's fields hold these views (FriendInfoBindingImpl): applyText the name (tv_name),
    // signText the request's message (tv_appendMsg), ageText the accept button (tv_agreeAddFriend),
    // sendText the signature (tv_sign).

    @Override
    public void showLoading() {
        // The name stays empty until showUserInfo fills it.
        binding.applyText.setText("");
        // second is the request's message.
        binding.signText.setText(StringUtils.safeText(getModel().second));
    }

    @Override
    public void hideLoading() {
        // getModel is read at tap time. The request id (first) and the remark (third) go with the
        // tapped view.
        binding.ageText.setOnClickListener(v -> presenter.dealFriendApply(getModel().first, getModel().third, v));
    }

    @Override
    public void showUserInfo(UserInfoResp resp) {
        binding.avatarImage.setAvatarUrl(resp.avatar);
        binding.applyText.setText(StringUtils.safeText(resp.nick));
        binding.sendText.setText(StringUtils.safeText(resp.sign));
    }

    @Override
    public String getUid() {
        return requireArguments().getString("userId");
    }
}
