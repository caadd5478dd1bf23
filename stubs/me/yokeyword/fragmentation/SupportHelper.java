package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Stand-in for Fragmentation's SupportHelper (me.yokeyword.fragmentation, not served): finds
 * fragments in a FragmentManager. It also holds the androidx FragmentManager transactions that
 * {@link g_2} and {@link SupportFragmentDelegate} hand their stack operations to.
 * <p>
 * The stack model: a root fragment is added to its container without a back stack entry; a
 * started fragment is added to the container of the current top one, which is hidden, with a
 * back stack entry named after the started fragment's class; popping reverses the last entry, so
 * the fragment below is shown again. Fragments are tagged with their class name.
 */
public final class SupportHelper {

    private SupportHelper() {
    }

    /** The most recently added fragment of the class in the manager, or null. */
    public static <T extends e_2> T b(FragmentManager fragmentManager, Class<T> fragmentClass) {
        if (fragmentManager == null) {
            return null;
        }
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragmentClass.isInstance(fragment)) {
                return fragmentClass.cast(fragment);
            }
        }
        return null;
    }

    /** The fragment added before this one in its manager, or null. */
    public static ISupportFragment i(Fragment fragment) {
        FragmentManager fragmentManager = fragment.getFragmentManager();
        if (fragmentManager == null) {
            return null;
        }
        List<Fragment> fragments = fragmentManager.getFragments();
        int index = fragments.indexOf(fragment);
        for (int i = index - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof ISupportFragment) {
                return (ISupportFragment) fragments.get(i);
            }
        }
        return null;
    }

    /** The top fragment of the manager: the last added one that is shown, or null. */
    public static ISupportFragment j(FragmentManager fragmentManager) {
        return top(fragmentManager, ISupportFragment.class);
    }

    static <T> T top(FragmentManager fragmentManager, Class<T> type) {
        if (fragmentManager == null) {
            return null;
        }
        List<Fragment> fragments = fragmentManager.getFragments();
        T hiddenTop = null;
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (!fragment.isAdded() || !type.isInstance(fragment)) {
                continue;
            }
            if (!fragment.isHidden()) {
                return type.cast(fragment);
            }
            if (hiddenTop == null) {
                hiddenTop = type.cast(fragment);
            }
        }
        return hiddenTop;
    }

    static Fragment fragment(Object fragment) {
        if (!(fragment instanceof Fragment)) {
            throw new IllegalArgumentException(fragment + " is not an androidx Fragment");
        }
        return (Fragment) fragment;
    }

    static String tag(Object fragment) {
        return fragment.getClass().getName();
    }

    static void post(Runnable runnable, long delayMillis) {
        if (runnable != null) {
            new Handler(Looper.getMainLooper()).postDelayed(runnable, Math.max(0, delayMillis));
        }
    }

    private static void commit(FragmentTransaction transaction) {
        transaction.commitAllowingStateLoss();
    }

    /** The shown fragment in the container, or null. */
    static Fragment topIn(FragmentManager fragmentManager, int containerId) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment.isAdded() && !fragment.isHidden() && fragment.getId() == containerId) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Adds a root fragment to the container, hiding what the container showed. With reuse, an
     * instance of the same class already in the manager is shown instead (and told the new
     * instance's new bundle).
     */
    static void loadRoot(FragmentManager fragmentManager, int containerId, Fragment to,
                         boolean addToBack, boolean reuse) {
        if (reuse && reuseExisting(fragmentManager, to)) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment != to && fragment.isAdded() && !fragment.isHidden()
                    && fragment.getId() == containerId) {
                transaction.hide(fragment);
            }
        }
        transaction.add(containerId, to, tag(to));
        if (addToBack) {
            transaction.addToBackStack(tag(to));
        }
        commit(transaction);
    }

    private static boolean reuseExisting(FragmentManager fragmentManager, Fragment to) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment existing = fragments.get(i);
            if (existing != to && existing.isAdded() && existing.getClass() == to.getClass()) {
                if (to instanceof ISupportFragment && existing instanceof ISupportFragment) {
                    Bundle newBundle = ((ISupportFragment) to).L().newBundle;
                    if (newBundle != null) {
                        ((ISupportFragment) existing).s(newBundle);
                    }
                }
                showHide(fragmentManager, existing);
                return true;
            }
        }
        return false;
    }

    /** Adds several root fragments to the container and shows only the one at showPosition. */
    static void loadMultiple(FragmentManager fragmentManager, int containerId, int showPosition,
                             Object[] tos) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < tos.length; i++) {
            Fragment to = fragment(tos[i]);
            transaction.add(containerId, to, tag(to));
            if (i != showPosition) {
                transaction.hide(to);
            }
        }
        commit(transaction);
    }

    /** Adds the fragment on top of the container's shown one, which is hidden; back pops it. */
    static void start(FragmentManager fragmentManager, int containerId, Fragment to) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment top = topIn(fragmentManager, containerId);
        if (top != null && top != to) {
            transaction.hide(top);
        }
        transaction.add(containerId, to, tag(to));
        transaction.addToBackStack(tag(to));
        commit(transaction);
    }

    /** Puts the fragment in place of everything in the container. */
    static void replace(FragmentManager fragmentManager, int containerId, Fragment to,
                        boolean addToBack) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerId, to, tag(to));
        if (addToBack) {
            transaction.addToBackStack(tag(to));
        }
        commit(transaction);
    }

    /** Shows the fragment and hides the other shown fragments of its container. */
    static void showHide(FragmentManager fragmentManager, Fragment show) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment != show && fragment.isAdded() && !fragment.isHidden()
                    && fragment.getId() == show.getId()) {
                transaction.hide(fragment);
            }
        }
        transaction.show(show);
        commit(transaction);
    }

    /** Removes `from` (popping it if it is the last started fragment) and starts `to`. */
    static void startWithPop(FragmentManager fragmentManager, int containerId, Fragment to,
                             Fragment from) {
        int count = fragmentManager.getBackStackEntryCount();
        if (count > 0 && tag(from).equals(fragmentManager.getBackStackEntryAt(count - 1).getName())) {
            popBackStack(fragmentManager, null, 0);
            start(fragmentManager, containerId, to);
        } else {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(from);
            transaction.add(containerId, to, tag(to));
            commit(transaction);
        }
    }

    /** Pops the last started fragment, if any. */
    static void pop(FragmentManager fragmentManager) {
        if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
            popBackStack(fragmentManager, null, 0);
        }
    }

    /** Pops every started fragment, back to the roots. */
    static void popToRoot(FragmentManager fragmentManager) {
        if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
            popBackStack(fragmentManager, fragmentManager.getBackStackEntryAt(0).getName(),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Pops the fragments above the last fragment of the class, and that fragment too when include
     * is set, then runs afterPop. A root fragment of the class is removed when include is set.
     */
    static void popTo(FragmentManager fragmentManager, Class<?> fragmentClass, boolean include,
                      Runnable afterPop) {
        if (fragmentManager == null) {
            return;
        }
        String name = fragmentClass.getName();
        int count = fragmentManager.getBackStackEntryCount();
        int found = -1;
        for (int i = count - 1; i >= 0; i--) {
            if (name.equals(fragmentManager.getBackStackEntryAt(i).getName())) {
                found = i;
                break;
            }
        }
        if (found >= 0) {
            if (include) {
                popBackStack(fragmentManager, fragmentManager.getBackStackEntryAt(found).getId(),
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } else if (found < count - 1) {
                popBackStack(fragmentManager, fragmentManager.getBackStackEntryAt(found + 1).getId(),
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        } else {
            Fragment target = null;
            for (Fragment fragment : fragmentManager.getFragments()) {
                if (fragment.getClass().getName().equals(name)) {
                    target = fragment;
                }
            }
            if (target != null) {
                popToRoot(fragmentManager);
                if (include) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.remove(target);
                    commit(transaction);
                }
            }
        }
        post(afterPop, 0);
    }

    private static void popBackStack(FragmentManager fragmentManager, String name, int flags) {
        if (fragmentManager.isStateSaved()) {
            fragmentManager.popBackStack(name, flags);
        } else {
            fragmentManager.popBackStackImmediate(name, flags);
        }
    }

    private static void popBackStack(FragmentManager fragmentManager, int id, int flags) {
        if (fragmentManager.isStateSaved()) {
            fragmentManager.popBackStack(id, flags);
        } else {
            fragmentManager.popBackStackImmediate(id, flags);
        }
    }
}
