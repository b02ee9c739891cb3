package app.utils.common.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment transactions of the account screens: placing a page in its container, swapping one
 * page for the next, and letting the back stack take a back press first.
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    /** Puts the fragment into the container with the given view id. */
    public static void add(FragmentManager fragmentManager, Fragment fragment, int containerId) {
        // Allowing state loss means a commit after onSaveInstanceState won't throw, but the change
        // can be lost if the activity is restored.
        fragmentManager.beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
    }

    /** Puts the fragment in place of whatever the container holds. */
    public static void replaceFragment(FragmentManager fragmentManager, Fragment fragment, int containerId) {
        // Same commit rule as add.
        fragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    /** Puts next in the container that current sits in; current is removed. */
    public static void replace(Fragment current, Fragment next) {
        // The id of current is the container it sits in, so next lands in the same place, in the
        // same manager.
        replaceFragment(current.getParentFragmentManager(), next, current.getId());
    }

    /** Pops the back stack when it has an entry; false means the host should handle back itself. */
    public static boolean dispatchBackPress(FragmentManager fragmentManager) {
        // Neither add nor replace here puts anything on the back stack, so only entries added
        // elsewhere count.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // The pop is asynchronous and runs on a later pass of the main thread.
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }
}
