/*
 * Hosts a nested navigation graph inside a container view and keeps the shared bottom bar and
 * action bar in step with whichever child screen is on top. onViewCreated finds the
 * NavHostFragment, registers a UMAFragmentNavigator on its controller and sets the graph. It then
 * installs one back-stack listener that reads the navigator's current fragment after each change.
 * The pop methods set a one-shot action-bar flag that this listener consumes, so the flag must be
 * set before the pop that changes the stack.
 */
package com.gg.uma.common

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.browse.ui.BrowseFragmentV2
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment
import com.dornerel.mcommerce.android.ui.ProductListByBloomReachFragment

abstract class BaseContainerFragment(@LayoutRes containerLayoutId: Int, var useDefaultNavigator: Boolean = false) :
    BaseFragment(containerLayoutId) {

    /**
     * Read again in getCurrentShowingFragment to pick where the showing child comes from.
     */
    private var navHostFragment: NavHostFragment? = null
    protected var navController: NavController? = null
    /**
     * Built anew on every onViewCreated, so it is null until the first view exists.
     */
    var navigator: UMAFragmentNavigator? = null
        protected set
    /**
     * One-shot value for the next back-stack change; false unless a popBackStack call set it.
     */
    private var shouldShowActionBar = false
    /**
     * Kept so a later onViewCreated can detach the listener it added before.
     */
    private var backStackChangedListener: FragmentManager.OnBackStackChangedListener? = null

    abstract fun getGraphId(): Int

    abstract fun getContainerId(): Int

    /**
     * -1 means keep the start destination declared in the graph resource.
     */
    protected open fun getStartDestination(): Int
        = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navHostFragment = childFragmentManager.findFragmentById(getContainerId()) as? NavHostFragment
        navController = navHostFragment?.navController

        navigator = UMAFragmentNavigator(requireContext(), childFragmentManager, getContainerId())
        navController?.navigatorProvider?.let {
            // The provider only receives the new navigator if nothing is registered under
            // "uma_navigation" yet, so an earlier registration is kept on view recreation.
            if (!it.navigators.containsKey("uma_navigation")) {
                it.addNavigator(navigator as UMAFragmentNavigator)
            }
        }
        // The graph is set unless useDefaultNavigator is true and the graph already exists or the
        // controller is null. For example, false always sets it, and true with a set graph skips
        // it.
        if ((useDefaultNavigator && navController?.isGraphSet() != false).not()) {
            if (getStartDestination() != -1) {
                navHostFragment?.let {
                    // The graph is inflated by hand so its start destination can be replaced
                    // before it is attached.
                    val navGraph = it.navController.navInflater.inflate(getGraphId())
                    navGraph.setStartDestination(getStartDestination())
                    navController?.setGraph(navGraph, arguments)
                }
            } else {
                navController?.setGraph(getGraphId(), arguments)
            }
        }

        // The old listener is removed before a new one is added. Otherwise each recreated view
        // would stack another listener and repeat the bar updates.
        backStackChangedListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        childFragmentManager.addOnBackStackChangedListener(FragmentManager.OnBackStackChangedListener {
            val currentFragment = navigator?.currentFragment
            if (currentFragment is BaseFragment) {
                val shouldShowBottomNavigationBar = currentFragment.shouldShowBottomNavigation()
                (parentFragment as? DashBoardFragment)?.showBottomNavigationBar(shouldShowBottomNavigationBar)
                (requireActivity() as? MainActivity)?.showActionBar(shouldShowActionBar)
                // Reset at once so the requested action bar applies to this one change only.
                shouldShowActionBar = false
            } else if (currentFragment is ProductDetailsFragment) {
                (requireActivity() as? MainActivity)?.showBottomNavigationBar(false)
                (requireActivity() as? MainActivity)?.showActionBar(true)
            }
        }.also { backStackChangedListener = it })
    }

    /**
     * Returns true when the back press was consumed. The child gets the first chance, then the
     * custom navigator pops. When the top child is not a BaseFragment, the NavController pops
     * instead. A null navigator or controller yields false.
     */
    override fun onBackPressed(): Boolean {
        val fragment = navigator?.currentFragment as? BaseFragment
        return if (fragment != null) {
            if (!fragment.onBackPressed()) {
                // The child fragment didn't handle the back pressed event, so do our own handling
                navigator?.popBackStack() ?: false
            } else {
                true
            }
        } else {
            //DefaultNavHostFragment
            return navController?.popBackStack() ?: false
        }
    }

    /**
     * Forwards hide/show to the showing child. BrowseFragmentV2 is left out of the BaseFragment
     * forwarding.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        val currentFragment = getCurrentShowingFragment()
        (currentFragment as? ProductListByBloomReachFragment).apply {
            this?.onHiddenChanged(hidden)
        }
        if (currentFragment !is BrowseFragmentV2)
            (currentFragment as? BaseFragment).apply {
                this?.onHiddenChanged(hidden)
            }
    }

    /**
     * Does nothing when the graph's own start destination is in use.
     */
    fun clearSubScreen(){
        if (getStartDestination() != -1){
            navigator?.popBackStackTillStart()
        }
    }
    /**
     * Lets Java callers use a no-argument popBackStack().
     */
    @JvmOverloads
    fun popBackStack(showActionBar: Boolean = false) {
        this.shouldShowActionBar = showActionBar
        navigator?.popBackStack()
    }

    /**
     * A null showActionBar keeps whatever flag an earlier call set. With the force-added back
     * navigation of the search container (checkForGlobalSearchStack, or forceAddBackNav from the
     * product page) the destination may stand on the stack more than once, and its last entry is
     * the one popped to, as for isForceAdded.
     */
    fun popBackStack(
        fragmentId: String,
        inclusive: Boolean = true,
        isForceAdded: Boolean = false,
        showActionBar: Boolean? = null,
        checkForGlobalSearchStack: Boolean = false,
        forceAddBackNav: Boolean = false
    ) {
        showActionBar?.let {
            this.shouldShowActionBar = it
        }
        // The three flags are ORed, so any one being true is passed as true.
        navigator?.popBackStack(fragmentId, inclusive, isForceAdded || checkForGlobalSearchStack || forceAddBackNav)
    }

    /**
     * Leaves shouldShowActionBar untouched and reports the navigator's result, or false without a
     * navigator.
     */
    fun popBackStackWithResult(fragmentId: String, inclusive: Boolean = true, isForceAdded: Boolean = false): Boolean {
        return navigator?.popBackStack(fragmentId, inclusive, isForceAdded) ?: false
    }

    fun openDestinationScreenWithBackPressHandle(destinationId: Int, bundle: Bundle = Bundle()){
        // Navigation goes through the showing child's own NavController. Nothing happens if there
        // is no current fragment. The caller's bundle is changed in place.
        navigator?.currentFragment?.findNavController()?.apply {
            bundle.putBoolean("is_back_press_needs_to_be_handled", true)
            navigate(destinationId,bundle)
        }
    }

    fun getCurrentShowingFragment(): Fragment? {
        // With the default navigator, the host's primary fragment is returned, or null while the
        // host is not added. Otherwise the custom navigator's current fragment is used.
        return  if (useDefaultNavigator && navHostFragment?.isAdded == true)
                    (navHostFragment as? NavHostFragment)?.childFragmentManager?.primaryNavigationFragment
                else if (useDefaultNavigator && navHostFragment?.isAdded == false)
                    return  null
                else
                    navigator?.currentFragment

    }
}

fun NavController.isGraphSet(): Boolean {
    return try {
        // Reading graph throws when no graph was set, so any throwable means "not set".
        graph
        true
    } catch (e: Throwable) {
        false
    }
}
