/*
 * Hosts the order-details navigation graph in a container built on BaseContainerFragment, which
 * gets its container view, graph and start screen from the three overrides. Callers reach the
 * child screen through currentFragment, the navigator's current fragment, so the refresh and
 * tooltip helpers act only when the shown child has the matching type and otherwise do nothing.
 * showReorderAddItemToast needs the view to exist, so before the view is created or after it is
 * destroyed it returns silently.
 */
package com.gg.uma.common.container

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.feature.itemdetails.ui.ItemDetailsFragment
import com.gg.uma.feature.orderdetail.ui.OrderDetailsFragment
import com.gg.uma.feature.yourorder.ui.YourOrderFragment
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.LogAdapter

class OrderDetailContainerFragment : BaseContainerFragment(R.layout.fragment_order_details_container) {
    companion object {
        const val ARG_TWO_WAY_CHAT_FLOW = "TWO_WAY_CHAT_FLOW"
        private val TAG = "OrderDetailContainerFragment"

        @JvmStatic
        fun newInstance(): OrderDetailContainerFragment {
            return OrderDetailContainerFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs on each view creation, including when the view is created again, before the base
        // class inflates the layout.
        LogAdapter.debug(TAG, "AccessOrderDetailScreen", true)

        return super.onCreateView(inflater, container, savedInstanceState)
    }
    override fun getContainerId(): Int = R.id.order_details_fragment_container

    override fun getGraphId(): Int = R.navigation.nav_graph_order_details

    override fun getStartDestination(): Int = R.id.orderDetailsFragment

    /**
     * The message is copied into a new builder before it goes to the snackbar, and a null snackbar
     * simply skips focus and show.
     */
    fun showReorderAddItemToast(message: SpannableStringBuilder) {
        view?.let {
            val snackbar = CustomSnackbar.make(
                it,
                SpannableStringBuilder().append(message),
                CustomSnackbar.Type.CHECK,
                0,
                com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
                com.dornerel.coreui.R.color.coreui_charcoal,
                0,
                resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8),
                true
            )
            snackbar?.setAccessibilityFocus(400L, false)
            snackbar?.show()
        }
    }

    val currentFragment: Fragment?
        get() = navigator?.currentFragment

    /**
     * Returns null when the current child is not an OrderDetailsFragment; otherwise it replays
     * onHiddenChanged(false) so that screen runs its becoming-visible path.
     */
    fun refreshOrderDetailsFragment(): Unit? {
        return (currentFragment as? OrderDetailsFragment)?.onHiddenChanged(false)
    }

    fun hideToolTipUI() {
        currentFragment?.let { currFragment ->
            if (currFragment is ItemDetailsFragment) {
                currFragment.dismissToolTipUI()
            }
            if (currFragment is YourOrderFragment) {
                currFragment.dismissToolTipUI()
            }
        }
    }

    /**
     * Only ItemDetailsFragment's popupWindow is checked, so any other child, or a null window,
     * gives false.
     */
    fun isToolTipUIVisible(): Boolean {
        var showing = false
        currentFragment?.let { currFragment ->
            if (currFragment is ItemDetailsFragment) {
                currFragment.popupWindow?.let { window ->
                    showing = window.isShowing == true
                }
            }
        }
        return showing
    }
}
