/*
 * Shows a contact's profile and acts as the remark presenter's view. The user id comes from the
 * fragment arguments set by newInstance. The presenter is created once the activity exists, loads
 * data on every start and is detached when the view is destroyed. Profile data and the current
 * user's permissions arrive separately through showUserInfo and showCurrUser, and both set the IP
 * row's visibility, so whichever runs last decides it.
 */
package app.userinfo.ui;

import com.base.chat.feature.session.p2p.P2PSessionActivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.chat.client.R;
import com.oblaria.httpclient.model.response.UserCurrResp;
import com.oblaria.httpclient.model.response.UserInfoResp;

import app.ui.common.base.BaseFragment;
import app.binding.ContactProfileBinding;
import app.download.ImageLoader;
import app.download.TextFormatUtils;
import app.http.config.AppConfig;
import app.profile.remark.RemarkPresenter;
import app.profile.remark.RemarkView;

import com.blankj.utilcode.util.StringUtils;

import java.util.Locale;

public class UserInfoFragment extends BaseFragment implements RemarkView {

    public ContactProfileBinding binding;
    public RemarkPresenter presenter;

    /**
     * Stores the id under the same key getUid reads, so the fragment must be created here for
     * getUid to find it.
     */
    public static BaseFragment newInstance(String uid) {
        UserInfoFragment fragment = new UserInfoFragment();

        Bundle bundle = new Bundle();
        bundle.putString("userId", uid);
        fragment.setArguments(bundle);

        return fragment;
    }

    private void onRemarkClick(View v) {
        presenter.startModify(v.getContext(), getUid());
    }

    /**
     * Bound to the delete button in initView; the presenter decides what the click does.
     */
    private void onMoreClick(View v) {
        presenter.onSubmitClick(v);
    }

    private void onChatClick(View v) {
        P2PSessionActivity.start(this.getHostActivity(), this.getUid());
    }

    @Override
    public void showUserInfo(UserInfoResp resp) {
        binding.avatarView.setAvatarUrl(resp.avatar);
        ImageLoader.getInstance().loadAvatar(binding.avatarView, resp.avatar);
        String nick = StringUtils.null2Length0(resp.nick);
        // The title prefers the remark name and falls back to the nickname, which becomes empty
        // when it is null.
        String remarkStr = !TextUtils.isEmpty(resp.remarkname) ? resp.remarkname : nick;
        binding.remarkOrNameText.setText(remarkStr);
        binding.remarkSubtitleText.setText(StringUtils.null2Length0(resp.remarkname));
        binding.nickSubtitleText.setText(StringUtils.null2Length0(resp.nick));
        // Country and city are joined by one space, so country "A" and city "B" give "A B".
        binding.addressText.setText(String.format(Locale.getDefault(), "%s %s", resp.country, resp.city));

        if (AppConfig.isManagerAccount()) {
            // Manager accounts see the phone number, or the login name when no phone is set.
            String account = TextUtils.isEmpty(resp.phone) ? resp.loginname : resp.phone;
            binding.accountText.setText(TextFormatUtils.formatAccount(account));
            binding.accountHintText.setVisibility(View.VISIBLE);
            binding.accountText.setVisibility(View.VISIBLE);
        } else {
            binding.accountHintText.setVisibility(View.GONE);
            binding.accountText.setVisibility(View.GONE);
        }

        // The signature row appears only for manager accounts and only when the signature is not
        // empty.
        if (!TextUtils.isEmpty(resp.sign) && AppConfig.isManagerAccount()) {
            binding.signContainer.setVisibility(View.VISIBLE);
            binding.signSubtitleText.setText(resp.sign);
        } else {
            binding.signContainer.setVisibility(View.GONE);
        }
        // Sex 1 and 2 pick the gender icons; any other value hides the icon.
        switch (resp.sex) {
            case 1:
                binding.genderIcon.setVisibility(View.VISIBLE);
                binding.genderIcon.setImageResource(R.drawable.tmd_man_icon);
                break;
            case 2:
                binding.genderIcon.setVisibility(View.VISIBLE);
                binding.genderIcon.setImageResource(R.drawable.tmd_women_icon);
                break;
            default:
                binding.genderIcon.setVisibility(View.GONE);
                break;
        }
        if (!TextUtils.isEmpty(resp.ip)) {
            binding.ipSubtitleText.setText(resp.ip);
        } else {
            // An empty IP hides the row here, but a non-empty one does not show it; in that case
            // visibility comes from showCurrUser or the layout.
            binding.ipContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public String getUid() {
        return getArguments().getString("userId");
    }

    @Override
    public void initView() {
        // Clears the text fields before data arrives and wires the remark, delete and chat click
        // handlers.
        binding.avatarView.setAvatarUrl(null);
        binding.remarkOrNameText.setText("");
        binding.remarkSubtitleText.setText("");
        binding.remarkSubtitleText.setOnClickListener(this::onRemarkClick);
        binding.nickSubtitleText.setText("");
        binding.addressText.setText("");
        binding.signContainer.setVisibility(View.GONE);
        binding.signSubtitleText.setText("");
        binding.deleteButton.setOnClickListener(this::onMoreClick);
        binding.p2pTalkButton.setOnClickListener(this::onChatClick);
    }

    @Override
    public void showCurrUser(UserCurrResp resp) {
        // Delete is offered only when the current user's permission flag equals 1; a null response
        // hides it.
        if (resp != null && resp.permission.getDeleteFriend() == 1) {
            binding.deleteButton.setVisibility(View.VISIBLE);
        } else {
            binding.deleteButton.setVisibility(View.GONE);
        }
        // 是否可以显示 ip 属性
        if (resp != null && resp.permission.getShowIp() == 1) {
            binding.ipContainer.setVisibility(View.VISIBLE);
        } else {
            binding.ipContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Created after onCreateView has inflated the binding, so anything the presenter calls
        // back on the view finds the binding set.
        presenter = new RemarkPresenter(this);
        presenter.initView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.tmd_friend_info_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter from this fragment once its views are gone.
        presenter.detachView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to the screen loads the data again.
        presenter.loadData();
    }
}
