/*
 * Shows a full-screen message about another banner and offers a button that hands that banner's
 * package id to another app. getBundleData must build the fragment's arguments: it resolves the
 * banner name and package id, checks through the application context whether that package is
 * installed, and picks one of two sets of title, body and button strings. onCreate reads those
 * values back under the same keys. onViewCreated binds them to the layout, wires the button and
 * back handling, and reports screen analytics. Back presses from both the system and the toolbar
 * go to the FulfillmentContainerViewModel shared through the activity.
 */
package com.gg.uma.feature.fulfillment.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.extension.isAppInstalled
import com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.PlBrandMismatchV2Binding
import com.dornerel.mcommerce.android.model.Banner
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys

class BrandMismatchFragmentV2 : BaseFragment(R.layout.pl_brand_mismatch_v2), DeeplinkProtocol {

    /**
     * These fields stay at their defaults when the fragment has no arguments, and a missing
     * Boolean key also reads as false.
     */
    private var isFromFulfillment = false
    private var titleText: String? = ""
    private var bodyText: String? = ""
    private var positiveBtn: String? = null
    private var otherBanner: Banner? = null
    private var isPackageExist = false
    private var showCrossButton = false
    private var isPostalCodeStoreMisMatch = false
    private lateinit var fulfillmentContainerViewModel: FulfillmentContainerViewModel

    companion object {

        /**
         * Builds the arguments for this fragment; all text is resolved here from the application
         * context, so the fragment itself only displays strings.
         */
        @JvmStatic
        fun getBundleData(
            bannerString: String,
            isFromFulfillment: Boolean,
            showCrossButton: Boolean,
            isPostalCodeStoreMisMatch: Boolean
        ): Bundle {
            val bundle = Bundle()
            var bannerInProperFormat = BannerUtils.getBannerInProperFormat(bannerString)
            val packageId = Banner(bannerInProperFormat).packageId
            var brandMismatchTitleText: String
            var brandMismatchDescText: String
            var brandMismatchbtnText: String
            val appContext = Settings.GetSingltone().getAppContext()
            // The `!!` makes this throw if Settings has no application context yet, so this method
            // must run after that context is set.
            val pharmacyString = appContext!!.getString(R.string.title_home)
            // The installed-app branch is taken only for a non-empty package id; a null or empty
            // id falls back to the same strings as a package that is not installed.
            if (!TextUtils.isEmpty(packageId) && packageId != null) {
                val isPackageExist = appContext.isAppInstalled(packageId)
                if (isPackageExist) {
                    // The placeholder is swapped by plain text replacement rather than formatting,
                    // so a template containing "%1$s" gets bannerInProperFormat at that spot and
                    // any other specifiers stay as written.
                    brandMismatchTitleText =
                        appContext.getString(R.string.brand_mismatch_title_cb_open)
                            .replace("%1\$s", bannerInProperFormat)
                    // The format arguments are positional: the banner name fills the first two
                    // slots and the pharmacy title fills the third and fourth.
                    brandMismatchDescText =
                        appContext.getString(
                            R.string.banner_mismatch_fragment_body_text_open,
                            bannerInProperFormat,
                            bannerInProperFormat,
                            pharmacyString,
                            pharmacyString
                        )
                    brandMismatchbtnText =
                        appContext.getString(
                            R.string.brand_mismatch_button_cross_banner_open,
                            bannerInProperFormat
                        )

                } else {
                    brandMismatchTitleText =
                        appContext.getString(R.string.brand_mismatch_title_cb, bannerInProperFormat)
                    brandMismatchDescText = appContext.getString(
                        R.string.banner_mismatch_fragment_body_text,
                        bannerInProperFormat,
                        pharmacyString,
                        pharmacyString
                    )
                    brandMismatchbtnText =
                        appContext.getString(R.string.brand_mismatch_button_cross_banner)
                }
            } else {
                brandMismatchTitleText =
                    appContext.getString(R.string.brand_mismatch_title_cb, bannerInProperFormat)
                brandMismatchDescText = appContext.getString(
                    R.string.banner_mismatch_fragment_body_text,
                    bannerInProperFormat,
                    pharmacyString,
                    pharmacyString
                )
                brandMismatchbtnText =
                    appContext.getString(R.string.brand_mismatch_button_cross_banner)
            }
            bundle.putString("newBanner", bannerInProperFormat)
            // The installed check is repeated here, and the key is written only for a non-empty
            // package id; otherwise onCreate reads false and the screen uses the not-installed
            // wording.
            if (!TextUtils.isEmpty(packageId) && packageId != null) {
                val isPackageExist = appContext.isAppInstalled(packageId)
                bundle.putBoolean("isPackageExist", isPackageExist)
            }
            bundle.putBoolean(SHOW_CROSS_BUTTON, showCrossButton)
            bundle.putBoolean("isPostalCodeStoreBannerMatch", isPostalCodeStoreMisMatch)
            bundle.putString("brandMismatchTitleText", brandMismatchTitleText)
            bundle.putString("bodytext", brandMismatchDescText)
            bundle.putString("buttontext", brandMismatchbtnText)
            bundle.putBoolean("isFromFulfillmentBar", isFromFulfillment)
            // This later put replaces the formatted name stored under the same key above, so
            // onCreate builds its Banner from the unformatted bannerString.
            bundle.putString("newBanner", bannerString)
            return bundle
        }

        /**
         * Key shared by getBundleData and onCreate for the close-button flag.
         */
        const val SHOW_CROSS_BUTTON = "SHOW_CROSS_BUTTON"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys read here must match the ones getBundleData writes, or the values silently fall
        // back to null or false.
        arguments?.let {
            titleText = it.getString("brandMismatchTitleText")
            bodyText = it.getString("bodytext")
            positiveBtn = it.getString("buttontext")
            otherBanner = it.getString("newBanner")?.let { banner -> Banner(banner) }
            isPackageExist = it.getBoolean("isPackageExist")
            isFromFulfillment = it.getBoolean("isFromFulfillmentBar")
            showCrossButton = it.getBoolean(SHOW_CROSS_BUTTON)
            isPostalCodeStoreMisMatch = it.getBoolean("isPostalCodeStoreBannerMatch")
        }
    }

    /**
     * The back callback is registered first, and the view model must be assigned before
     * disableBottomSheetDrag runs, because the lateinit property throws if it is read unset; that
     * happens only when no activity is attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addBackPressCallback()
        activity?.apply {
            fulfillmentContainerViewModel = ViewModelProvider(
                this,
                FulfillmentContainerViewModel.Factory()
            ).get(FulfillmentContainerViewModel::class.java)
        }
        fulfillmentContainerViewModel.disableBottomSheetDrag(true)
        DataBindingUtil.bind<PlBrandMismatchV2Binding>(view)?.apply {
            // The app bar title follows the same installed-package flag that chose the body
            // strings, so the title and body stay consistent.
            toolBarTitle =
                if (isPackageExist) getString(R.string.brand_mismatch_screen_appbar_title_open) else getString(
                    R.string.brand_mismatch_screen_appbar_title
                )
            header = titleText
            subHeader = bodyText
            buttonTitle = positiveBtn
            tbBrandMismatch.apply {
                setNavigationContentDescription(com.dornerel.andztp.R.string.back)
                isFocusable = true
                setNavigationOnClickListener {
                    onBackPressed()
                }
                // Sends a focus event so that accessibility services start on the toolbar.
                sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }

            // A missing banner or package id gives an empty string, which is still passed on to
            // Utils.launchOtherApps together with the flag bundle.
            buttonShop.setOnClickListener {
                val deeplink = otherBanner?.packageId.orEmpty()
                val bundle = Bundle()
                bundle.putBoolean("isPostalCodeStoreBannerMatch", isPostalCodeStoreMisMatch)
                Utils.launchOtherApps(deeplink, activity, bundle)
                val data = HashMap<DataKeys, Any>()
                // Open and download actions are reported only when the fragment was opened with
                // isFromFulfillmentBar set; otherwise the tap sends no action event.
                if (isFromFulfillment) {
                    if (isPackageExist) {
                        AnalyticsReporter.reportAction(AnalyticsAction.PUNT_SCREEN_OPEN_APP, data)
                    } else {
                        AnalyticsReporter.reportAction(
                            AnalyticsAction.PUNT_SCREEN_DOWNLOAD_APP,
                            data
                        )
                    }
                }
            }
            // This runs every time the view is created, so recreating the view reports the screen
            // state again.
            AnalyticsReporter.trackState(if (isFromFulfillment) AnalyticsScreen.PUNTING_SCREEN else AnalyticsScreen.BRAND_MISMATCH)
        }
    }

    /**
     * Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so an old
     * view never keeps handling back presses.
     */
    private fun addBackPressCallback() {
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
    }

    /**
     * Created enabled, so it takes every system back press while this fragment's view is alive.
     */
    private val onBackPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }

    /**
     * Both back paths come here: each records an analytics action and then lets the shared view
     * model handle the navigation.
     */
    override fun onBackPressed(): Boolean {
        AnalyticsReporter.reportAction(AnalyticsAction.PUNT_SCREEN_BACK_PRESSED)
        fulfillmentContainerViewModel.onBackPressed()
        return false
    }

    override fun getPushSection(): String {
        return "magicalPush"
    }
}
