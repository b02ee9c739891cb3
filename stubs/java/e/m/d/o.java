// Stand-in: androidx FragmentPagerAdapter under its obfuscated name (e.m.d.o), as the app's code
// extends it: x(int) getItem, g() getCount, i(int) getPageTitle.
package e.m.d;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class o extends FragmentPagerAdapter {

    public o(FragmentManager fm) {
        // Unlike androidx's one-argument constructor, which uses BEHAVIOR_SET_USER_VISIBLE_HINT.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public abstract Fragment x(int position);

    public abstract int g();

    public CharSequence i(int position) {
        return null;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return x(position);
    }

    @Override
    public int getCount() {
        return g();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return i(position);
    }
}
