/*
 * Shows the product recalls screen, whose single button opens the recall page in a web view
 * fragment pushed onto the back stack. onCreateView inflates the layout and reads the openmenu
 * argument before initViews wires the button; onPrepareOptionsMenu then shows only the cart item
 * and a titled custom action bar, and passes the openmenu flag on to MainActivity.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Constants

class ProductRecallsFragment : BaseFragment(), DeeplinkProtocol {
    /**
     * Copied from the openmenu argument; false when the argument or the whole bundle is missing.
     */
    private var isOpenMenu = false
    /**
     * Set to this in initViews and handed to showCustomActionBar.
     */
    private var thisFragment: ProductRecallsFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val productRecallsView: View =
            inflater.inflate(R.layout.product_recalls, container, false)
        val arguments = arguments
        isOpenMenu = arguments?.getBoolean("openmenu", false) ?: false
        initViews(productRecallsView)
        return productRecallsView
    }

    override fun initializePresenter() {}

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.menu_cart).isVisible = true
        menu.findItem(R.id.menu_search).isVisible = false
        menu.findItem(R.id.menu_scan).isVisible = false
        showOrHideBadge()
        showCustomActionBar(
            true,
            thisFragment,
            null,
            ActionBarProperties(
                0, View.GONE, View.GONE,
                getString(R.string.product_recalls_title)
            )
        )
        (requireActivity() as MainActivity).menuItemClicked = isOpenMenu
    }

    override fun initViews(view: View) {
        super.initViews(view)
        activity = getActivity() as MainActivity?
        thisFragment = this
        val buttonProductRecalls =
            view.findViewById<Button>(R.id.buttonProductRecalls)
        InstrumentationCallbacks.setOnClickListenerCalled(buttonProductRecalls,
            View.OnClickListener {
                val fragment = StaticWebViewFragment()
                val bundle = Bundle()
                bundle.putString("URL", Constants.FULL_URL_PRODUCT_RECALL)
                bundle.putString("TITLE", "Product Recalls")
                fragment.setArguments(bundle)
                // The same tag names the fragment and the back-stack entry, so pressing back
                // returns to this screen.
                activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment, "productrecallwebview")
                    .addToBackStack("productrecallwebview").commit()
            })
        // The spoken description names the destination link, so screen readers announce where the
        // button leads.
        buttonProductRecalls.contentDescription =
            getString(R.string.product_recalls_button) + " links to " + Constants.FULL_URL_PRODUCT_RECALL
    }

    override fun getPushSection(): String? {
        return "magicalPush"
    }
}
