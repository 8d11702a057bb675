/*
 * Static helpers that act on an AppCompatActivity's window and support FragmentManager: styling
 * the status bar and toolbar, listing and popping the back stack, finding the fragment in
 * R.id.fragmentContainer, and adding or replacing fragments. Every replaceFragment overload
 * funnels into addOrReplaceFragment. That method builds one transaction that uses the fragment's
 * simple class name as both its tag and its back-stack name. It tries a normal commit first and,
 * if that throws, rebuilds the same transaction and commits it allowing state loss.
 */
package com.obrelia.util.utils;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obrelia.util.library.R;

public class FragmentUtils {

    /**
     * Configures the status and toolbar to show on a normal fragment
     */
    public static void initStatusBarAndToolbar(
            AppCompatActivity activity,
            Toolbar toolbar,
            String title,
            boolean enabledHomeAsUp,
            boolean showToolbar,
            boolean translucentStatusBar) {
        // Any exception from the window calls is swallowed, so the toolbar setup below still runs.
        try {
            Window window = activity.getWindow();
            if (translucentStatusBar) {
                // The translucent flags must be cleared for setStatusBarColor to take effect,
                // because a translucent status bar ignores the colour.
                window.clearFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                // These layout flags let content extend under the status bar, so the transparent
                // colour set below shows the content through it.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required before the window paints the
                // status bar with the colour given to setStatusBarColor.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(R.color.colorPrimaryDark));
            }

        } catch (Exception ex) {
            //this didn't work.. oh well
        }
        // When showToolbar is false, the action bar is left exactly as it was.
        if (showToolbar) {
            activity.setSupportActionBar(toolbar);
            // The support action bar can still be null after setSupportActionBar, for example if
            // the toolbar passed in is null.
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(enabledHomeAsUp);
                activity.getSupportActionBar().setTitle(title);
            }
        }
    }

    /**
     * Lists the back-stack entry names bottom-first, one per line, under a header line. Names come
     * from addToBackStack, which addOrReplaceFragment sets to the class name. For entries A then B
     * the result is "BACKSTACK IS:\nA\nB\n", and an empty stack gives only the header.
     */
    public static String getAllFragments(AppCompatActivity activity) {
        String allFragments;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        allFragments = "BACKSTACK IS:\n";
        for (int index = 0; index < fragmentManager.getBackStackEntryCount(); index++) {
            allFragments = allFragments + fragmentManager.getBackStackEntryAt(index).getName();
            allFragments = allFragments + "\n";
        }
        return allFragments;
    }

    /**
     * Returns null when nothing is attached to R.id.fragmentContainer.
     */
    public static Fragment getCurrentFragment(AppCompatActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * Clears the fragment back stack, stopping at a specific stack index
     *
     * @param stopAtIndex The index at which to STOP clearing transactions
     */
    public static void clearFragmentBackStack(AppCompatActivity activity, int stopAtIndex) {
        // Uses asynchronous pops, so the stack has not shrunk yet when this returns.
        clearFragmentBackStack(activity, stopAtIndex, false);
    }

    /**
     * Clears the fragment back stack, stopping at a specific stack index
     *
     * @param stopAtIndex The index at which to STOP clearing transactions
     */
    public static void clearFragmentBackStack(AppCompatActivity activity, int stopAtIndex, boolean immediate) {
        FragmentManager fm = activity.getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        // Pops count minus stopAtIndex entries. For example, count 5 and stopAtIndex 2 loop with i
        // = 5, 4, 3, which gives three pops and leaves two entries. A stopAtIndex of 0 clears the
        // whole stack, and any value of count or more pops nothing.
        for (int i = count; i > stopAtIndex; --i) {
            if (immediate) {
                // An immediate pop runs synchronously, so each pop is finished before the next
                // one. popBackStack only queues the pop.
                fm.popBackStackImmediate();
            } else {
                fm.popBackStack();
            }
        }
    }

    public static void replaceFragment(AppCompatActivity activity, Fragment fragment, boolean addToBackStack) {
        // The single flag drives both the back stack and the animation. A back-stacked replacement
        // slides in, and one that is not back-stacked appears without animation.
        addOrReplaceFragment(activity, FragmentTransactionType.REPLACE, fragment, null, R.id.fragmentContainer, addToBackStack, addToBackStack);
    }

    public static void replaceFragment(AppCompatActivity activity, Fragment fragment, Bundle bundleArgs, boolean addToBackStack) {
        addOrReplaceFragment(activity, FragmentTransactionType.REPLACE, fragment, bundleArgs, R.id.fragmentContainer, addToBackStack, addToBackStack);
    }

    /**
     * The only overload that lets the caller choose the container and set animation apart from
     * back-stacking.
     */
    public static void replaceFragment(AppCompatActivity activity, Fragment fragment, Bundle bundleArgs, int container, boolean addToBackStack, boolean animate) {
        addOrReplaceFragment(activity, FragmentTransactionType.REPLACE, fragment, bundleArgs, container, addToBackStack, animate);
    }

    /**
     * Selects whether addOrReplaceFragment calls add or replace on the transaction.
     */
    enum FragmentTransactionType {
        ADD,
        REPLACE
    }

    public static void addOrReplaceFragment(
            AppCompatActivity currentActivity,
            FragmentTransactionType addOrReplace,
            Fragment fragmentToAdd,
            Bundle bundleArgs,
            int container,
            boolean addToBackStack,
            boolean animate) {
        // A null fragment is silently ignored, and nothing is committed.
        if (fragmentToAdd == null) {
            return;
        }
        if (bundleArgs != null) {
            fragmentToAdd.setArguments(bundleArgs);
        }
        // The simple class name serves as both the tag and the back-stack name, so two instances
        // of the same class share a tag.
        String fragmentName = fragmentToAdd.getClass().getSimpleName();

        FragmentTransaction ft = currentActivity.getSupportFragmentManager().beginTransaction();

        // Enter slides in from the right and pop-exit slides out to the left. Exit and pop-enter
        // are 0, which means no animation.
        if (animate) {
            ft.setCustomAnimations
                    (R.anim.fragment_slide_right_enter,
                            0,
                            0,
                            R.anim.fragment_slide_left_exit);
        }
        if (addOrReplace == FragmentTransactionType.ADD) {
            ft.add(container, fragmentToAdd, fragmentName);
        }
        if (addOrReplace == FragmentTransactionType.REPLACE) {
            ft.replace(container, fragmentToAdd, fragmentName);
        }
        if (addToBackStack) {
            ft.addToBackStack(fragmentName);
        }
        // commit throws IllegalStateException once the activity has saved its state. The catch
        // then rebuilds the identical transaction.
        try {
            ft.commit();
        } catch (Exception illegalStateException) {
            // retry with a fresh transaction that tolerates state loss
            ft = currentActivity.getSupportFragmentManager().beginTransaction();

            if (animate) {
                ft.setCustomAnimations
                        (R.anim.fragment_slide_right_enter,
                                0,
                                0,
                                R.anim.fragment_slide_left_exit);
            }
            if (addOrReplace == FragmentTransactionType.ADD) {
                ft.add(container, fragmentToAdd, fragmentName);
            }
            if (addOrReplace == FragmentTransactionType.REPLACE) {
                ft.replace(container, fragmentToAdd, fragmentName);
            }
            if (addToBackStack) {
                ft.addToBackStack(fragmentName);
            }
            // This commit still succeeds after state has been saved. The change may be lost if the
            // activity is later restored from that saved state.
            ft.commitAllowingStateLoss();
        }
    }
}
