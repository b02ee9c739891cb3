/*
 * Shows another user's profile with an add-friend button, driven by an AddFriendPresenterImpl. The
 * id comes from the "userId" argument; the binding is inflated in onCreateView and the presenter
 * created in onActivityCreated, so later callbacks can use both. The AddFriendView callbacks here
 * clear the name and address (showLoading), wire the button (hideLoading) and fill the fields
 * (showUserInfo), with account and sign rows shown only when AppConfig.isManagerAccount() is true.
 */
package app.profile.other;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chat.app.R;
import com.oblaria.httpclient.model.response.UserInfoResp;

import app.ui.common.base.BaseFragment;
import app.binding.OtherInfoBinding;
import app.download.ImageLoader;
import app.download.StringUtils;
import app.http.config.AppConfig;
import user.detail.friend.add.AddFriendPresenterImpl;
import user.detail.friend.add.AddFriendView;

import java.util.Locale;

public class OtherInfoFragment extends BaseFragment implements AddFriendView {

    public OtherInfoBinding binding;
    public AddFriendPresenterImpl presenter;

    public static BaseFragment newInstance(String uid) {
        OtherInfoFragment fragment = new OtherInfoFragment();
        Bundle args = new Bundle();
        args.putString("userId", uid);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passes the clicked button on to the presenter's addFriend.
     */
    private void onEditClick(View view) {
        presenter.addFriend(view);
    }

    @Override
    public void hideLoading() {
        // The button gets its click listener only here, so it does nothing before hideLoading is
        // first called.
        binding.addFriendButton.setOnClickListener(this::onEditClick);
    }

    @Override
    public void showLoading() {
        binding.nameText.setText("");
        binding.addressText.setText("");
    }


    @Override
    public String getUid() {
        // Returns null when there are no arguments or no "userId" entry.
        Bundle args = getArguments();
        String uid = null;
        if (args != null)
            uid = args.getString("userId", null);
        return uid;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created after onCreateView, so the binding exists for any view callback the presenter
        // makes; onDestroyView relies on this field being set.
        presenter = new AddFriendPresenterImpl(this);
        presenter.hideLoading();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OtherInfoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onDestroy();
    }

    @Override
    public void showUserInfo(UserInfoResp resp) {
        binding.avatarView.setAvatarUrl(resp.avatar);
        binding.nameText.setText(StringUtils.safeText(resp.nick));
        // String.format renders a null part as "null", e.g. country "France" and city null give
        // "France null".
        binding.addressText.setText(String.format(Locale.getDefault(), "%s %s",
                resp.country, resp.city));
        // The phone is shown unless it is null or empty, in which case loginname is used.
        if (AppConfig.isManagerAccount()){
            // 管理员账户显示手机号
            String account = TextUtils.isEmpty(resp.phone) ? resp.loginname : resp.phone;
            binding.accountText.setText(StringUtils.safeText(account));
            binding.accountHintText.setVisibility(View.VISIBLE);
            binding.accountText.setVisibility(View.VISIBLE);
        } else {
            // 非管理员账户隐藏手机号
            binding.accountHintText.setVisibility(View.GONE);
            binding.accountText.setVisibility(View.GONE);
        }
        // Both a non-empty sign and manager mode are needed; otherwise icon, text and label go
        // INVISIBLE, keeping their space.
        if (!TextUtils.isEmpty(resp.sign)
                && AppConfig.isManagerAccount()) {
            // 管理员账户显示个性签名
            binding.signIcon.setVisibility(View.VISIBLE);
            binding.signText.setVisibility(View.VISIBLE);
            binding.signText.setText(resp.sign);
            binding.signLabel.setVisibility(View.VISIBLE);
        } else {
            // 非管理员账户隐藏个性签名
            binding.signIcon.setVisibility(View.INVISIBLE);
            binding.signText.setVisibility(View.INVISIBLE);
            binding.signLabel.setVisibility(View.INVISIBLE);
        }

        binding.nameText.setText(StringUtils.safeText(resp.nick));

        ImageLoader.getInstance().load(binding.avatarView, resp.avatar);

        // 根据性别要情况现实图标
        switch (resp.sex) {
            case 1:
                // 男
                binding.genderIcon.setVisibility(View.VISIBLE);
                binding.genderIcon.setImageResource(R.drawable.tmd_man_icon);
                break;
            case 2:
                // 女
                binding.genderIcon.setVisibility(View.VISIBLE);
                binding.genderIcon.setImageResource(R.drawable.tmd_women_icon);
                break;
            default:
                // 未知
                binding.genderIcon.setVisibility(View.GONE);
                break;
        }
    }
}
