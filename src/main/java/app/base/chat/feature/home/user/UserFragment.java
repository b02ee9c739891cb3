/*
 * Shows the current user's profile page, with a name, an account line and an avatar. Its rows open
 * settings, profile details, account, group send and the user's QR code. A UserPresenter is
 * created once the activity exists and is asked to refresh on every resume. The profile it loads
 * comes back through showUserInfo, which fills the views and saves the user through
 * AccountManager.
 */
package app.base.chat.feature.home.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.chat.app.R;
import com.base.chat.feature.settings.SettingsActivity;
import com.base.account.feature.account.AccountActivity;
import com.base.chat.feature.curr.detail.CurrDetailActivity;
import com.base.chat.feature.home.groupsend.GroupSendActivity;
import com.oblaria.httpclient.model.response.UserCurrResp;
import com.oblaria.qrcode.feature.qrcode_my.MyQRCodeActivity;

import app.base.chat.AppFlags;
import app.binding.ProfileBaseBinding;
import app.base.chat.feature.home.user.mvp.UserPresenter;
import app.base.chat.feature.home.user.mvp.UserView;
import app.http.util.StringUtils;
import app.common.core.listener.ClickListener;
import app.ui.common.base.BaseFragment;
import app.base.framework.util.ClickUtils;
import app.http.config.AppConfig;
import app.account.AccountManager;

public class UserFragment extends BaseFragment implements UserView {

    public UserPresenter presenter;
    public ProfileBaseBinding binding;

    public void reload() {
        // Skips the refresh while the presenter has not been created yet.
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        presenter = new UserPresenter(this);
        presenter.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout through data binding; the root view comes from binding.getRoot().
        binding = (ProfileBaseBinding) DataBindingUtil.inflate(inflater, R.layout.tmd_user_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
    }

    @Override
    public void initListeners() {
        // The name and account fields start empty until showUserInfo fills them.
        initStatusLayout(binding.flStatusbar);

        binding.tvName.setText("");
        binding.tvEmail.setText("");

        binding.rlSettings.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                SettingsActivity.start(getHostActivity());
            }
        });

        binding.rlModifyInfo.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                CurrDetailActivity.start(getHostActivity());
            }
        });

        // Tapping the avatar opens the same detail screen as the modify-info row.
        binding.hivAvatar.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                CurrDetailActivity.start(getHostActivity());
            }
        });

        binding.ivQrCode.setVisibility(View.VISIBLE);
        // QR taps go through openQrCode rather than a ClickListener, so ClickUtils.isFastClick
        // decides whether the screen opens.
        binding.ivQrCode.setOnClickListener(this::openQrCode);

        binding.rlAccount.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                AccountActivity.start(getHostActivity());
            }
        });

        binding.rlGroupSend.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                GroupSendActivity.start(getHostActivity());
            }
        });
    }

    private void openQrCode(View view) {
        // guards against repeated taps before opening the QR code screen
        if (ClickUtils.isFastClick(view)) {
            MyQRCodeActivity.open(getHostActivity());
        }
    }

    @Override
    public void showUserInfo(UserCurrResp userInfo) {
        binding.tvName.setText(StringUtils.nullToEmpty(userInfo.nick));

        String account = userInfo.phone;
        // The account line prefers the phone number and falls back to the login name when the
        // phone is null or empty. For example, phone "" and loginname "user1" shows "user1".
        if (TextUtils.isEmpty(account)) {
            account = userInfo.loginname;
        }

        // The account row's visibility is set again on each profile update, so it follows the
        // flag's current value.
        if (AppFlags.hideAccount) {
            binding.rlAccount.setVisibility(View.GONE);
        } else {
            binding.rlAccount.setVisibility(View.VISIBLE);
        }

        binding.tvEmail.setText(StringUtils.nullToEmpty(account));
        binding.hivAvatar.loadUrl(userInfo.avatar);

        // Each profile that is shown is also saved, so the stored user matches the latest load.
        AccountManager.saveUser(userInfo);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the profile each time the fragment resumes.
        reload();

        // The group send row appears only when the batch send permission equals 1. Any other
        // value, such as 0, hides it.
        if (AppConfig.getPermissionBatchSend() == 1) {
            binding.rlGroupSend.setVisibility(View.VISIBLE);
        } else {
            binding.rlGroupSend.setVisibility(View.GONE);
        }
    }
}
