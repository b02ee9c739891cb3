/*
 * Pager adapter with three fixed pages in order: phone verification, then the second and third
 * step fragments. Each instance is created once along with the adapter and returned by position,
 * so positions outside 0 to 2 throw.
 */
package app.account.bind;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.account.bind.phone.PhoneVerifyFragment;
import app.main.account.ui.bind.second.SecondStepFragment;
import app.main.account.ui.bind.third.ThirdStepFragment;
import androidx.fragment.app.FragmentPagerAdapter;

public class AccountPagerAdapter extends FragmentPagerAdapter {

    public final Fragment[] fragments = {
            new PhoneVerifyFragment(),
            new SecondStepFragment(),
            new ThirdStepFragment()
    };

    public AccountPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int index) {
        return fragments[index];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
