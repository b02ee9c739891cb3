/*
 * Shows one user's profile, taking the id from the "userId" argument. onCreateView inflates the
 * binding, onActivityCreated builds an InfoPresenter that calls back into initView, and onStart
 * has it load the profile, which arrives in showUserInfo. The binding and presenter fields are
 * shared across these callbacks, so that order matters.
 */
package app.profile.myself;

import com.base.chat.feature.session.p2p.P2PSessionActivity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.chat.app.R;
import com.oblaria.httpclient.model.response.UserInfoResp;

import app.ui.common.base.BaseFragment;
import app.binding.ProfileBinding;
import app.download.ImageLoader;
import app.download.StringUtils;
import app.http.config.AppConfig;
import app.profile.myself.info.InfoPresenter;
import app.profile.myself.info.InfoView;

import java.util.Locale;

public class MyselfInfoFragment extends BaseFragment implements InfoView {

    public ProfileBinding binding;
    public InfoPresenter presenter;

    /**
     * Stores uid under the same "userId" key that getUid reads back, so the two key strings must
     * stay in step.
     */
    public static BaseFragment newInstance(String uid) {
        MyselfInfoFragment fragment = new MyselfInfoFragment();
        Bundle args = new Bundle();
        args.putString("userId", uid);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens a one-to-one session activity for the shown user id; initView attaches it to
     * p2pTalkText.
     */
    private void onEditClick(View view) {
        P2PSessionActivity.start(getHostActivity(), getUid());
    }

    @Override
    public void showUserInfo(UserInfoResp resp) {
        binding.avatarView.setAvatarUrl(resp.avatar);
        binding.addressText.setText(String.format(Locale.getDefault(), "%s %s",
                resp.country, resp.city));
        // The account and its hint appear only when AppConfig.isManagerAccount() is true; the
        // phone is shown, or the login name when the phone is null or empty, e.g. phone "" and
        // loginname "alice" gives "alice".
        if (AppConfig.isManagerAccount()){
            String account = TextUtils.isEmpty(resp.phone) ? resp.loginname : resp.phone;
            binding.accountText.setText(StringUtils.safeText(account));
            binding.accountHintText.setVisibility(View.VISIBLE);
            binding.accountText.setVisibility(View.VISIBLE);
        } else {
            // 非管理员账户隐藏手机号
            binding.accountHintText.setVisibility(View.GONE);
            binding.accountText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(resp.sign)
                && AppConfig.isManagerAccount()) {
            binding.signIcon.setVisibility(View.VISIBLE);
            binding.signText.setVisibility(View.VISIBLE);
            binding.signText.setText(resp.sign);
        } else {
            // INVISIBLE, unlike the GONE used for the account row, keeps the sign row's space in
            // the layout.
            binding.signIcon.setVisibility(View.INVISIBLE);
            binding.signText.setVisibility(View.INVISIBLE);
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


    @Override
    public String getUid() {
        // Reads the id stored by newInstance; it is null when the key was never set.
        return getArguments().getString("userId");
    }

    @Override
    public void initView() {
        // Starts the fields empty until showUserInfo fills them.
        binding.addressText.setText("");
        binding.nameText.setText("");
        binding.signText.setText("");
        binding.p2pTalkText.setOnClickListener(this::onEditClick);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built after onCreateView, so initView can use the binding; onStart and onDestroyView
        // rely on this field being set.
        presenter = new InfoPresenter(this);
        presenter.initView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.tmd_myself_info_fragment,
                container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the presenter release its helper when the view goes away.
        presenter.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start, so the profile is fetched again whenever the fragment returns after
        // being stopped.
        presenter.loadData();
    }
}
