/*
 * Presents a screen that sends the user on to another banner's app, with a title, a body and one
 * button whose texts come from the fragment arguments. onCreate reads every argument into fields
 * before onCreateView binds them into the layout. The same fields later decide the button's
 * target, the action bar title and back navigation. When the screen was opened from the
 * fulfillment bar, taps are also reported to analytics, and going back pops through the service
 * type selection screen.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.PlBrandMismatchBinding
import com.dornerel.mcommerce.android.model.Banner
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.HashMap

class BrandMismatchFragment : BaseFragment(), View.OnClickListener {
    companion object {

        /**
         * Argument key that controls whether the action bar shows the right cross button; JvmField
         * exposes it to Java callers as a plain static field.
         */
        @JvmField
        val SHOW_CROSS_BUTTON: String = "SHOW_CROSS_BUTTON"
    }

    private lateinit var binding: PlBrandMismatchBinding
    private var titleText: String? = ""
    private var bodyText: String? = ""
    private var positiveBtn: String? = null
    /**
     * Built from the newBanner argument; it is null when that argument is absent.
     */
    private var otherBanner: Banner? = null
    private var isPackageExist: Boolean = false
    private var isFromFulfillment: Boolean = false
    private var showCrossButton: Boolean = false
    /**
     * Read from the isPostalCodeStoreBannerMatch key and forwarded unchanged under that same key
     * when the other app is launched.
     */
    private var isPostalCodeStoreMisMatch = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        // Without arguments, every field keeps its initial value.
        if (bundle != null) {
            titleText = bundle.getString("brandMismatchTitleText")
            bodyText = bundle.getString("bodytext")
            positiveBtn = bundle.getString("buttontext")
            val otherStore = bundle.getString("newBanner")
            otherBanner = if (otherStore != null) Banner(otherStore) else null
            isPackageExist = bundle.getBoolean("isPackageExist")
            isFromFulfillment = bundle.getBoolean("isFromFulfillmentBar")
            showCrossButton = bundle.getBoolean(SHOW_CROSS_BUTTON)
            isPostalCodeStoreMisMatch = bundle.getBoolean("isPostalCodeStoreBannerMatch")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        // initViews runs here, after onCreate has filled the fields it copies into the layout.
        binding = DataBindingUtil.inflate(inflater, R.layout.pl_brand_mismatch, container, false)!!
        initViews(binding)
        return binding.root

    }

    fun initViews(binding: PlBrandMismatchBinding) {
        super.initViews(view)
        activity = getActivity() as MainActivity?
        binding.buttonShop.setOnClickListener(this)
        binding.title.text = titleText
        binding.bodytext.text = bodyText
        binding.buttonShop.text = positiveBtn
        val actionBarProperties = ActionBarProperties(0, 8, 8,
                resources.getString(R.string.brand_mismatch_page_title),
                true,
                true)
        // No callback is passed here; onPrepareOptionsMenu sets the bar up again with the cross
        // button handler.
        showCustomActionBar(true, this, null, actionBarProperties)
        val mainActivity = getActivity() as MainActivity?
        mainActivity?.showHideBottomBar(false)
        actionBar.setHomeAsUpIndicator(null)
        actionBar.show()
        actionBar.setDisplayHomeAsUpEnabled(true)
        // Entries from the fulfillment bar are tracked as the punting screen, and all others as
        // brand mismatch.
        AnalyticsReporter.trackState(if (isFromFulfillment) AnalyticsScreen.PUNTING_SCREEN else AnalyticsScreen.BRAND_MISMATCH)
    }

    override fun onClick(view: View) {
        if (view.id == binding.buttonShop.id) {
            // With no other banner, the package id is empty and is passed to launchOtherApps as
            // is.
            val packageId = otherBanner?.packageId ?: ""
            val bundle = Bundle()
            bundle.putBoolean("isPostalCodeStoreBannerMatch", isPostalCodeStoreMisMatch)
            Utils.launchOtherApps(packageId, activity, bundle)
            val trackingData = HashMap<DataKeys, Any>()
            // Only entries from the fulfillment bar report the tap: as opening the app if the
            // package exists, and as downloading it otherwise.
            if (isFromFulfillment) {
                if (isPackageExist) {
                    AnalyticsReporter.reportAction(AnalyticsAction.PUNT_SCREEN_OPEN_APP, trackingData)
                } else {
                    AnalyticsReporter.reportAction(AnalyticsAction.PUNT_SCREEN_DOWNLOAD_APP, trackingData)
                }
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The app bar title also depends on whether the other app's package exists.
        val actionbarTitle: String = if (isPackageExist) getString(R.string.brand_mismatch_screen_appbar_title_open)
        else getString(R.string.brand_mismatch_screen_appbar_title)
        val actionBarProperties = ActionBarProperties(0, 8, 8, actionbarTitle).apply {
            isRightCrossButtonVisible = showCrossButton
        }
        // The cross button handler reports the tap only for fulfillment-bar entries, then always
        // returns to the home fragment.
        showCustomActionBar(true, this, {
            if (isFromFulfillment)
                AnalyticsReporter.reportAction(AnalyticsAction.PUNT_SCREEN_CROSS_PRESSED)
            activity.launchHomeFragment()
        }, actionBarProperties)
        actionBar.setDisplayHomeAsUpEnabled(true)
        showActionActionBar()
    }

    private fun showActionActionBar() {
        hideKeyboard()
        // The keyboard is dismissed first, and the bar is shown only if it is hidden.
        if (!actionBar.isShowing) {
            actionBar.show()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the base class handling, a fulfillment-bar entry pops the back stack up to and
        // including the SelectServiceTypeFragmentV2 entry; any other entry removes only the top
        // entry.
        if (isFromFulfillment) {
            AnalyticsReporter.reportAction(AnalyticsAction.PUNT_SCREEN_BACK_PRESSED)
            activity.supportFragmentManager.popBackStack(SelectServiceTypeFragmentV2::class.java.name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else {
            activity.supportFragmentManager.popBackStack()
        }
    }
}
