package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.UserUtils
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.coreui.util.setOnClickWithDebounce
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProductDetailsFragment : BaseFragment(), OnBottomSheetClickListener, DeeplinkProtocol, ProductListResultsListener {


    /**
     * Shared by every instance of this fragment, not per screen; it is set true just before
     * navigating to the way finder screen.
     */
    companion object {
        @JvmField
        var IS_FROM_WAYFINDER_FRAGMENT = false
    }

    /**
     * While false, the toolbar shows the caller's title and subtitle unchanged; once true, both
     * are recomputed from the delivery type preference.
     */
    private var mPdpApiIsSuccess = false
    private var isItemOutOfStock = false
    /**
     * Consumed by the outside-store branch, so the product list tooltip is scheduled at most once
     * per time this is set true.
     */
    private var showTooltipOnce = false

    /**
     * Sets the title and subtitle for a toolbar.
     *
     * @param mTitle The title to be displayed on the toolbar.
     * @param mSubTitle The subtitle to be displayed on the toolbar.
     */
    private fun aisleLocationWithToolTip(mTitle: String, mSubTitle: String, showBottomBorder: Boolean,hasClosestValidCoordinates:Boolean,hasValidDepartments:Boolean) {
        val toolTitle = toolBarView.findViewById<TextView>(R.id.tvTitle)
        val tvAisleTitle = toolBarView.findViewById<TextView>(R.id.tvAisleTitle)
        val tvAisleSubTitle = toolBarView.findViewById<TextView>(R.id.tvAisleSubTitle)
        val linearLayout = toolBarView.findViewById<LinearLayout>(R.id.aisleInfo_layout)
        val tvWayFinderMapLink = toolBarView.findViewById<TextView>(R.id.tvWayFinderMapLink)

        // The store id is read again at click time, so a store change after setup decides whether
        // navigation happens; with the feature off, the tap does nothing.
        tvWayFinderMapLink!!.setOnClickWithDebounce {
            val storeId = userPreferences.storeId
            val isStoreLinkAndMapEnabled = Utils.isStoreLinkAndMapEnabled(storeId)
            if (isStoreLinkAndMapEnabled) {
                val bundle = Bundle()
                bundle.putInt("wayFinderRoute", 1)
                bundle.putBoolean("IS_FROM_PRODUCT_DETAILS_PAGE", true)
                bundle.putParcelable("ExtraMapCoordinates", viewModel.aisleInfo)
                bundle.putParcelable("ExtraProductCardDetails", viewModel.productCardDetails)
                bundle.putString("storeId", storeId)
                IS_FROM_WAYFINDER_FRAGMENT = true
                activity.navigateToWayFinderFragment(bundle)
            }
        }
        toolTitle.visibility = View.GONE
        linearLayout.visibility = View.VISIBLE
        // When the PDP call succeeded, configureToolbarBasedOnDeliveryType runs here and again on
        // the next line, and may recolor tvAisleSubTitle each time.
        tvAisleTitle.text = setToolbarTitle(mTitle, mSubTitle, tvAisleSubTitle!!)
        val toolSubTitle: String = setToolbarSubTitle(mSubTitle, tvAisleSubTitle)
        if (showBottomBorder) {
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            // setMargins takes raw pixels, so the 140 right margin is not scaled by screen
            // density.
            params.setMargins(0, 0, 140, 0)
            linearLayout.layoutParams = params
        }
        // Example: a 25-character subtitle becomes its first 18 characters plus "...", 21 in all;
        // 18 or fewer stay as they are.
        tvAisleSubTitle.text = if (toolSubTitle.length > 18) toolSubTitle.take(18) + "..." else toolSubTitle
        if((ismWrapper && mainActivityViewModel.isInISM()) || mainActivityViewModel.isInStoreSelected()) {
            val isStoreLinkAndMapEnabled = Utils.isStoreLinkAndMapEnabled(userPreferences.storeId)
            val shouldShowMapLink = (mainActivityViewModel.isInISM() && isStoreLinkAndMapEnabled)
            // An empty aisle value after a successful load falls back to the ask-associate prompt,
            // larger and without the title when the map link applies.
            if (toolSubTitle.isEmpty() && mPdpApiIsSuccess) {
                tvAisleSubTitle.text = getString(R.string.ask_associate)
                tvAisleSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvAisleSubTitle.resources.getDimension(if (shouldShowMapLink) R.dimen.text_size_20 else R.dimen.text_size_14))
                tvAisleTitle.visibility = if (shouldShowMapLink) View.GONE else View.VISIBLE
            } else {
                val resource = Settings.GetSingltone().getAppContext().getResources()
                // Only a real aisle value passes: the ask-associate text (any case) and the
                // stock-status texts are excluded.
                if (toolSubTitle.isNotNullOrEmpty() && !toolSubTitle.equals(resource.getString(R.string.ask_associate), true)
                    && toolSubTitle != resource.getString(R.string.in_stock)
                    && toolSubTitle != resource.getString(R.string.cartv2_out_of_stock_product)
                ) {

                    // The tooltip and map link need the feature on for this store and at least one
                    // kind of location data.
                    val isTooltipEnabled =
                        (isStoreLinkAndMapEnabled && (hasClosestValidCoordinates || hasValidDepartments))

                    if (mainActivityViewModel.isInISM()) {
                        tvAisleSubTitle.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            resources.getDimension(if (isStoreLinkAndMapEnabled) R.dimen.text_size_20 else R.dimen.text_size_14)
                        )
                        // The " -" suffix separates the aisle text from the map link shown beside
                        // it.
                        val separator = if (isTooltipEnabled) " -" else ""
                        // Reads the already truncated text from above, so the in-aisle string
                        // wraps at most 18 characters plus "...".
                        val txtText = tvAisleSubTitle.text
                        tvAisleSubTitle.text = if (isStoreLinkAndMapEnabled) {
                            resource.getString(
                                R.string.in_aisle_info, txtText
                            )
                        } else {
                            txtText
                        }.toString() + separator
                        tvAisleSubTitle.setTextColor(
                            ContextCompat.getColor(
                                Settings.GetSingltone().getAppContext(),
                                if (isTooltipEnabled) R.color.uma_primary_500 else R.color.unified_neutral_n_800
                            )
                        )
                        // Keeps the link the same size as the subtitle it follows.
                        tvWayFinderMapLink.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            resources.getDimension(if (isStoreLinkAndMapEnabled) R.dimen.text_size_20 else R.dimen.text_size_14)
                        )
                        tvWayFinderMapLink.visibility = if (isTooltipEnabled) View.VISIBLE else View.GONE
                        tvAisleTitle.visibility = if (isStoreLinkAndMapEnabled) View.GONE else View.VISIBLE
                        if (isTooltipEnabled) {
                            trackStateForWayFinder()
                        }
                    }
                    trackUAEPDPPage()

                    // The tutorial flags are checked only after the 2000 ms wait, so they reflect
                    // state at that moment.
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(2000)
                        val shouldShow =
                            UserUtils.shouldShowPdpTutorial(Settings.GetSingltone().getAppContext()) ||
                                    UserUtils.shouldShowWayFinderTutorial(Settings.GetSingltone().getAppContext())
                        if (shouldShow) {
                            // Even when only the way finder tutorial is pending, the map tooltip
                            // needs the in-store mode and enabled tooltip; otherwise the general
                            // PDP tooltip is shown.
                            if (mainActivityViewModel.isInISM() && isTooltipEnabled) {
                                createWayFinderToolTip(R.string.pdp_tooltip_storemap_message)
                                showMapLinkTooltipOnce = false
                            } else {
                                createToolTip(R.string.pdp_tooltip_message)
                            }
                        } else {
                            // With no tutorial pending, the product list icon tooltip is shown
                            // instead.
                            createProductListIconToolTip()
                        }
                    }
                } else if (toolSubTitle == getString(R.string.ask_associate)) {
                    tvAisleSubTitle.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, resources.getDimension(
                            if (shouldShowMapLink) R.dimen.text_size_20 else R.dimen.text_size_14
                        )
                    )
                    tvAisleTitle.visibility = if (shouldShowMapLink) View.GONE else View.VISIBLE
                    trackUAEPDPPage()

                    CoroutineScope(Dispatchers.Main).launch {
                        delay(2000)
                        createProductListIconToolTip()
                    }
                }
            }
        } else {
            if (showTooltipOnce) {
                showTooltipOnce = false
                trackUAEPDPPage()
                CoroutineScope(Dispatchers.Main).launch {
                    delay(2000)
                    createProductListIconToolTip()
                }
            }
        }
    }

    private fun trackStateForWayFinder() {
        val impData = HashMap<String, String>()
        impData[DataKeys.CHANNEL_KEY] = "shop"
        impData[DataKeys.ACTION] = "pdp_page"
        impData[DataKeys.SUB_PAGE1] = "product-details"
        // Example: id 123 gives ";123;;;", with the id in the second semicolon-separated slot.
        impData[DataKeys.PRODUCT] = ";${productModelFromObject.id};;;"
        // Example: id 123 gives "product-details|aisle-info|123".
        impData[DataKeys.IMPRESSIONS] = "product-details|aisle-info|" + productModelFromObject.id
        AnalyticsReporter.trackState(AnalyticsScreen.PDP_WITH_VALID_AISLE_VALUE, impData)
    }

    private fun setToolbarTitle(mTitle: String, mSubTitle: String, tvAisleSubTitle: TextView):String {
        val toolBarTitle: String

        if (mPdpApiIsSuccess) {
            toolBarTitle =
                configureToolbarBasedOnDeliveryType(mSubTitle, tvAisleSubTitle).first
        } else {
            toolBarTitle = mTitle
        }
        return toolBarTitle
    }

    private fun setToolbarSubTitle(mSubTitle: String, tvAisleSubTitle: TextView):String {
        val toolBarSubTitle: String
        if (mPdpApiIsSuccess) {
            toolBarSubTitle =
                configureToolbarBasedOnDeliveryType(mSubTitle, tvAisleSubTitle).second
        } else {
            toolBarSubTitle = mSubTitle
        }
        return toolBarSubTitle
    }

    /**
     * Returns (title, subtitle) for selected delivery type 2, 3 or 6; any other value yields two
     * empty strings.
     */
    private fun configureToolbarBasedOnDeliveryType(
        aisleInfo: String,tvAisleSubTitle: TextView
    ): Pair<String, String> {
        val selectedStorePreference =
            DeliveryTypePreferences.getDeliveryTypePreferences().selectedDeliveryPreferenceType
        val storeName =
            DeliveryTypePreferences.getDeliveryTypePreferences().storeAddressForPDP
        val zipCode =
            DeliveryTypePreferences.getDeliveryTypePreferences().homeAddressZipCode
        val internetStoreTitle: String
        val internetSubTitle: String
        // 2: delivery, 3: pickup, 6: in-store shopping
        when (selectedStorePreference) {
            2 -> {
                internetStoreTitle = Settings.GetSingltone().getAppContext().getResources().getString(R.string.delivery_to, zipCode)
                // Without the in-store state, the subtitle is stock status, and the subtitle view
                // is recolored as a side effect.
                internetSubTitle = if (userPreferences.ismState) {
                    aisleInfo.ifEmpty { getString(R.string.ask_associate) }
                } else {
                    setTxtColorOOP(tvAisleSubTitle)
                }
            }

            3 -> {
                // A null store name leaves the title empty.
                internetStoreTitle = storeName?.let { truncateLengthyStoreName(it) } ?: ""
                internetSubTitle = aisleInfo.ifEmpty {
                    getString(R.string.ask_associate)
                }
            }

            6 -> {
                internetStoreTitle = storeName?.let { truncateLengthyStoreName(it) } ?: ""
                if (userPreferences.ismState) {
                    internetSubTitle = aisleInfo.ifEmpty {
                        getString(R.string.ask_associate)
                    }
                } else {
                    internetSubTitle = setTxtColorOOP(tvAisleSubTitle)
                }
            }
            else -> {
                internetStoreTitle = ""
                internetSubTitle = ""
            }
        }

        return Pair(internetStoreTitle, internetSubTitle)
    }

    /**
     * Truncates the store name to its first 24 characters followed by "..." when it is longer.
     *
     * @param mtitle
     * @return String
     */
    fun truncateLengthyStoreName(mtitle: String): String {
        // Example: a 30-character name becomes 24 characters plus "...", 27 in all; exactly 24 is
        // unchanged.
        return if (mtitle.length > 24) mtitle.take(24) + "..." else mtitle
    }

    /**
     * Sets the subtitle color and returns the matching label, so the color is applied even if the
     * caller discards the text.
     */
    private fun setTxtColorOOP(tvAisleSubTitle: TextView): String {
        val value : String
        if (isItemOutOfStock) {
            value = Settings.GetSingltone().getAppContext().getResources()
                .getString(R.string.out_of_stock_product)
            tvAisleSubTitle.setTextColor(getResources().getColor(R.color.out_of_stock_text_color))
        } else {
            value = Settings.GetSingltone().getAppContext().getResources()
                .getString(R.string.in_stock)
            tvAisleSubTitle.setTextColor(getResources().getColor(R.color.in_stock_text_color))
        }
        return value
    }

}
