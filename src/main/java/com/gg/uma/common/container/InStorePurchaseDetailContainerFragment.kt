/*
 * Hosts the in-store purchase details graph, starting at instorePurchaseDetailsFragment, and takes
 * part in deeplink handling through DeeplinkProtocol with a fixed push section. Callers can ask it
 * to refresh the details screen, which works only while that screen is the current fragment.
 */
package com.gg.uma.common.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.feature.orderdetail.ui.InStorePurchaseDetailsFragment
import com.dornerel.mcommerce.android.R

class InStorePurchaseDetailContainerFragment: BaseContainerFragment(R.layout.fragment_order_details_container), DeeplinkProtocol{

    override fun getContainerId(): Int {
        return R.id.order_details_fragment_container
    }

    override fun getGraphId(): Int {
        return R.navigation.nav_graph_instore_purchase_details
    }

    override fun getStartDestination(): Int {
        return R.id.instorePurchaseDetailsFragment
    }

    companion object {
        private const val TAG = "InStorePurchaseDetailContainerFragment"

        @JvmStatic
        fun newInstance() = InStorePurchaseDetailContainerFragment()
    }
    /**
     * A constant, so every instance reports the same section.
     */
    override fun getPushSection(): String = "magicalPush"
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun getCurrentFragment(): Fragment? = navigator?.currentFragment

    /**
     * Re-runs the details fragment's on-shown logic by calling onHiddenChanged(false) on it
     * directly. Returns null when no fragment is current or the current one is another type, and
     * Unit otherwise.
     */
    fun refreshOrderDetailsFragment(): Unit? {
        val fragment = getCurrentFragment() as? InStorePurchaseDetailsFragment
        return fragment?.onHiddenChanged(false)
    }
}
