/*
 * Hosts the way-finder screens as child fragments. Once its view is created, it adds either
 * WayFinderFragment or WayFinderDealsFragment into fragmentContainerView and the child back stack,
 * choosing by the wayFinderRoute argument. reload only stores new arguments and sets flags, so the
 * next launch pops the current child before adding. The isNestedLaunch flag that reload sets also
 * changes how back presses unwind the parent back stack. Bottom navigation stays hidden while this
 * container is shown.
 */
package com.gg.uma.feature.wayfinder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gg.uma.api.util.Utils
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.container.SearchContainerFragment
import com.gg.uma.feature.search.ui.SearchWithAskAiFragment
import com.gg.uma.feature.wayfinder.locationbaseddeals.view.WayFinderDealsFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment
import com.dornerel.mcommerce.android.util.isNull

class WayFinderFragmentContainer : BaseFragment(R.layout.fragment_wayfinder_container) {
    override fun shouldShowBottomNavigation() = false

    companion object {
        const val TAG = "WayFinderFragmentContainer"
    }

    /**
     * Set only by reload. When true, a back press unwinds the parent stack down to its first entry
     * instead of popping a single entry.
     */
    private var isNestedLaunch: Boolean = false
    /**
     * Read by launchWayFinderFragment, which pops one child entry and then clears the flag, so a
     * reload takes effect only on the next view creation.
     */
    private var reload: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_wayfinder_container, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchWayFinderFragment()
    }

    /**
     * Launches nothing itself; the new bundle reaches the child as its arguments on the next
     * launchWayFinderFragment call.
     */
    fun reload(bundle: Bundle?) {
        arguments = bundle
        reload = true
        isNestedLaunch = true
    }

    private fun launchWayFinderFragment() {
        if (reload) {
            childFragmentManager.popBackStackImmediate()
            reload = false
        }

        val isDealsFragmentLaunch = isDealsRoute(arguments)

        // The tag lookup stops a second copy from being added when a child with that tag already
        // exists, for example after the view is recreated.
        if (!isDealsFragmentLaunch &&
            isNull(childFragmentManager.findFragmentByTag("WayFinderFragment"))
        ) {
            childFragmentManager
                .beginTransaction()
                .add(R.id.fragmentContainerView, WayFinderFragment::class.java, arguments, "WayFinderFragment")
                .addToBackStack("WayFinderFragment")
                .commit()
        } else if (isDealsFragmentLaunch &&
            isNull(childFragmentManager.findFragmentByTag("WayFinderDealsFragment"))
        ) {
            childFragmentManager
                .beginTransaction()
                .add(
                    R.id.fragmentContainerView,
                    WayFinderDealsFragment::class.java,
                    arguments,
                    "WayFinderDealsFragment",
                ).addToBackStack("WayFinderDealsFragment")
                .commit()
        }
    }

    override fun onBackPressed(): Boolean {
        val fragmentManager = parentFragmentManager
        // For a direct launch, a search screen shown in the activity is flagged as reached from
        // way-finder search before the single pop below.
        if (!isNestedLaunch && fragmentManager.backStackEntryCount > 0) {
            when (val displayingUMAFragment = Utils.getCurrentDisplayingUMAFragment(activity as BaseActivity)) {
                is SearchContainerFragment -> {
                    displayingUMAFragment.isFromWayfinderSearch = true
                }
                is SearchWithAskAiFragment -> {
                    displayingUMAFragment.setWayFinderSearch(true)
                }
            }
        }

        if (isNestedLaunch && fragmentManager.backStackEntryCount > 0) {
            when (val displayingUMAFragment = Utils.getCurrentDisplayingUMAFragment(activity as BaseActivity)) {
                is SearchContainerFragment -> {
                    displayingUMAFragment.onBackPressed()
                }
                is SearchWithAskAiFragment -> {
                    displayingUMAFragment.onBackPressed()
                }
                is ProductDetailsFragment -> {
                    displayingUMAFragment.onBackPressed()
                }
            }
            // popBackStack with this id and flags 0 pops everything above the first entry but
            // keeps that entry.
            val backStackEntryID = fragmentManager.getBackStackEntryAt(0).id
            fragmentManager.popBackStack(backStackEntryID, 0)
        } else {
            fragmentManager.popBackStack()
        }
        // The back press is always reported as handled.
        return true
    }

    // Route 3 opens the deals screen
    private fun isDealsRoute(args: Bundle?): Boolean =
        if (args != null) {
            // getInt returns 0 when the key is absent, so a bundle without a route opens
            // WayFinderFragment.
            val wayFinderRoute = args.getInt("wayFinderRoute")
            wayFinderRoute == 3
        } else {
            false
        }
}
