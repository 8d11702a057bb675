package com.gg.uma.common

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

import java.util.ArrayDeque

/**
 * The name the navigation graph uses to pick this navigator.
 */
@Navigator.Name("uma_navigation")
class UMAFragmentNavigator(
    private val context: Context,
    private val manager: FragmentManager,
    private val containerId: Int) : Navigator<FragmentNavigator.Destination>() {

    companion object {
        /**
         * A flag to see whether it is currently clearing the stack
         */
        var clearingStack = false

        private const val TAG = "UMAFragmentNavigator"
        private const val NO_ANIM_VALUE = -1
        private const val DEFAULT_ANIM_VALUE = 0
    }

    /**
     * Mirrors FragmentManager back stack entry names, which are fragment class names or child
     * tags, with the newest last.
     */
    private val mBackStack = ArrayDeque<String>()

    override fun createDestination(): FragmentNavigator.Destination {
        return FragmentNavigator.Destination(this)
    }

    override fun navigate(
            destination: FragmentNavigator.Destination,
            args: Bundle?,
            navOptions: NavOptions?,
            navigatorExtras: Navigator.Extras?
        ): NavDestination? {
        // ignore navigation once the FragmentManager has already saved its state

        if (manager.isStateSaved) {
            LogAdapter.info(
                TAG, "Ignoring navigate() call: FragmentManager has already saved its state")
            return null
        }
        val className = destination.className
        val ft = manager.beginTransaction()
        // -1 means unset. Custom animations are applied only if at least one is set, and each
        // unset one falls back to 0, meaning no animation.
        val enterAnim = navOptions?.enterAnim ?: NO_ANIM_VALUE
        val exitAnim = navOptions?.exitAnim ?: NO_ANIM_VALUE
        val popEnterAnim = navOptions?.popEnterAnim ?: NO_ANIM_VALUE
        val popExitAnim = navOptions?.popExitAnim ?: NO_ANIM_VALUE
        if (enterAnim != NO_ANIM_VALUE || exitAnim != NO_ANIM_VALUE || popEnterAnim != NO_ANIM_VALUE || popExitAnim != NO_ANIM_VALUE) {
            ft.setCustomAnimations(
                if (enterAnim == NO_ANIM_VALUE) DEFAULT_ANIM_VALUE else enterAnim,
                if (exitAnim == NO_ANIM_VALUE) DEFAULT_ANIM_VALUE else exitAnim,
                if (popEnterAnim == NO_ANIM_VALUE) DEFAULT_ANIM_VALUE else popEnterAnim,
                if (popExitAnim == NO_ANIM_VALUE) DEFAULT_ANIM_VALUE else popExitAnim)
        }
        // The current fragment is hidden rather than removed, which keeps its state. With no
        // primary fragment this is the first navigation: it is not put on the back stack and is
        // the only call that returns the destination.
        val primaryNavigationFragment = manager.primaryNavigationFragment
        var initialNavigate = false
        if (primaryNavigationFragment != null) {
            ft.hide(primaryNavigationFragment)
            mBackStack.add(className)
        } else {
            initialNavigate = true
        }

        // An existing fragment tagged with this class name is shown again. forceAdd in args adds a
        // new instance anyway.
        var currentFragment = manager.findFragmentByTag(className)
        // support force add
        val forceAdd = args?.getBoolean("forceAdd") ?: false
        if (forceAdd) {
            currentFragment = addFragment(args, destination, ft, className, initialNavigate)
        } else {
            // let yields the transaction, so navigated is null only when no fragment has this tag.
            val navigated = currentFragment?.let {
                if (currentFragment.isHidden) {
                    ft.show(currentFragment)
                }
                ft.attach(currentFragment)
            }
            if (navigated == null) {
                currentFragment = addFragment(args, destination, ft, className, initialNavigate)
            }
        }

        // The navigate to be shown becomes primary, so the next navigate hides it.
        @Suppress("DEPRECATION")
        ft
            .setPrimaryNavigationFragment(currentFragment)
            .setReorderingAllowed(true)
            .commitAllowingStateLoss()
        return if (initialNavigate) {
            destination
        } else null
    }

    /**
     * Creates the fragment through fragmentFactory and tags it with its class name.
     */
    private fun addFragment(
        args: Bundle?,
        destination: FragmentNavigator.Destination,
        ft: FragmentTransaction,
        className: String,
        initialNavigate: Boolean
    ): Fragment {
        val frag = manager.fragmentFactory.instantiate(
            context.classLoader, destination.className
        )
        frag.arguments = args
        ft.add(containerId, frag, className)
        if (!initialNavigate) {
            // record the last child fragment of the current entry so that a force added fragment can navigate back to it
            if (UtilFeatureFlagRetriever.isForceAddBackNavEnabled()) {
                // ft is not committed yet, so this finds an earlier fragment with the same tag, if
                // any. Its last child's tag gets its own committed back stack entry and a place in
                // mBackStack.
                val currentStackFragment = manager.findFragmentByTag(className)
                val backNavDestinationTag = currentStackFragment?.run {
                    childFragmentManager.fragments.lastOrNull()?.tag
                }
                backNavDestinationTag?.let { tag: String ->
                    manager.apply {
                        // set the appropriate backstack
                        beginTransaction().addToBackStack(tag).commit()
                    }
                    mBackStack.add(tag)
                }
            }
            ft.addToBackStack(className)
        }
        return frag
    }

    /**
     * False when state is saved or nothing is recorded. Otherwise pops the newest named entry
     * inclusively and drops it from the mirror.
     */
    override fun popBackStack(): Boolean {
        if (manager.isStateSaved) {
            // Ignore the pop as it occurs after the FragmentManager saves
            // its state which would result in the transaction being lost anyways.
            return false
        }
        if (mBackStack.isEmpty()) {
            return false
        }
        val fragTag = mBackStack.peekLast()

        if (fragTag != null) {
            manager.popBackStack(fragTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            mBackStack.removeLast()  // pop top of the other back stack
            return true
        }
        return false
    }

    /**
     * Function to attempt to pop the back stack to the destination indicated through the params.
     * @param fragmentId indicates the destination to return to can include the menu id
     * @param inclusive flags whether the destination should be popped from the backstack
     * @return if the operation to pop the stack is successful
     */
    fun popBackStack(fragmentId: String, inclusive: Boolean = true,
                     isForceAdded: Boolean = false): Boolean {
        if (manager.isStateSaved) {
            // Ignore the pop as it occurs after the FragmentManager saves
            // its state which would result in the transaction being lost anyways.
            return false
        }
        if (mBackStack.isEmpty()) {
            return false
        }

        // A non-null find means the name is recorded; if it is absent, neither stack changes and
        // the result is false.
        var poppedSuccessfully = mBackStack.find { it == fragmentId }.takeIf {
            // if the fragment list contains the specified fragment, pop back to that fragment
            // N.B. used back stack to store the fragment label
            it != null
        }?.let {
            manager.popBackStack(it, if (inclusive) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0)

            // a force added fragment may be on the back stack more than once; use its last entry
            val idx = when (isForceAdded) {
                // For [A, B, C, B] popping to B: the last match (index 3) is used when
                // isForceAdded is set, otherwise the first (index 1). Inclusive keeps take(idx),
                // [A, B, C] or [A]. Non-inclusive keeps one more.
                true -> mBackStack.indexOfLast { back-> back == fragmentId }
                else -> mBackStack.indexOf(fragmentId)
            }
            if (idx >= 0) {
                // if not inclusive, keep the destination fragment on the backstack too
                val retainedList = mBackStack.take(if (inclusive) idx else idx + 1)
                mBackStack.clear()
                mBackStack.addAll(retainedList)
            }
            true
        } ?: false // the fragment is not on the back stack
        return poppedSuccessfully
    }

    /*
       pops the back stack up to the start destination
     */
    fun popBackStackTillStart(): Boolean {
        if (manager.isStateSaved) {
            // Ignore the pop as it occurs after the FragmentManager saves
            // its state which would result in the transaction being lost anyways.
            return false
        }
        if (mBackStack.isEmpty()) {
            return false
        }
        // Pops synchronously and inclusively to the oldest recorded entry, so clearingStack covers
        // the whole pop; the mirror is then emptied.
        val fragTag = mBackStack.peekFirst()
        if (fragTag != null) {
            manager.apply {
                // flag that the stack is being cleared while popping to the start
                clearingStack = true
                popBackStackImmediate(
                    fragTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                clearingStack = false
            }
            mBackStack.clear()

            return true
        }
        return false
    }

    val currentFragment: Fragment?
        get() = manager.primaryNavigationFragment
}
