package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.feature.reviews.AllReviewsViewModel
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.customviews.snackbar.CustomSnackbarV2
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenAddToCartBottomSheet
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Job

class ProductDetailsFragment : BaseFragment(),OnBottomSheetClickListener, DeeplinkProtocol,ProductListResultsListener {
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException. The same holds
     * for the other lateinit properties.
     */
    lateinit var viewModel: ProductDetailsViewModel
    var job: Job ? = null
    var customSnackBar: CustomSnackbar? = null
    /**
     * Starts at 1.0 until updateQuantityUI stores another value.
     */
    private var productQty: Double=1.0

    lateinit var walledGardenAddToCartBottomSheet: WalledGardenAddToCartBottomSheet
    var rootConstraintLayout: ConstraintLayout?  = null
    var isFromCart: Boolean = false
    var isFromOrderItemDetail: Boolean = false
    var isFromOfferDetails: Boolean = false
    var scheduleAndSaveCtaConstraintLayoutVisibility: Boolean = false
    var saveAndScheduleButtonVisibility: Boolean = false
    var textNextScheduledOrderDateVisibility: Boolean = false
    var isFromCrossSellerSearch: Boolean = false
    var selectedUndoFrequency: SnsFrequency? = null

    var isFromQuickAdd: Boolean = false
    var mPdpApiIsSuccess: Boolean = false
    var showMapLinkTooltipOnce: Boolean = false
    lateinit var productModelFromObject: ProductModel
    var isFromBiaSns: Boolean = false
    var isFromChat: Boolean = false
    var relatedProductPageAction: String = ""
    lateinit var allReviewsViewModel : AllReviewsViewModel

    //MKP
    var isFromGlobalSearchAndMKPUnifiedItem : Boolean = false
    var snsUnsubscribeSnackbar: CustomSnackbarV2?=null

    /**
     * Only records the quantity. Nothing on screen is redrawn here.
     */
    private fun updateQuantityUI(qty: Double) {
        this.productQty=qty
    }

    companion object {

        /**
         * JvmOverloads gives Java callers overloads that drop defaulted parameters only from the
         * end, so new parameters belong at the end of this list to keep existing Java call sites
         * valid.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            id: String? = null,
            fromDeepLink: Boolean = false,
            price: Double? = null,
            featured: Boolean? = false,
            isFromLastOrder: Boolean = false,
            isProp65Clicked: Boolean = false,
            isFromCart: Boolean = false,
            isFromOfferDetails: Boolean = false,
            featuredProductId: String? = null,
            pageImpressionId: String? = null,
            carouselSection: String? = null,
            agreementId: String? = null,
            position: Int? = null,
            pastPurchased: Boolean? = false,
            pageAction: String? = null,
            aemZoneAnalytcis: String? = null,
            adId: String? = null,
            isWineScreen: Boolean = false,
            isFromMarketplace: Boolean = false,
            isItemOutOfStock: Boolean? = false,
            isFromSellerSearch: Boolean = false,
            isFromOrderItemDetail: Boolean = false,
            analyticsProductCarouselType: String? = null,
            analyticsProductRowAndSlotPosition: String? = null,
            analyticsSearchTerm: String? = null,
            isFromQuickAdd: Boolean = false,
            isFromBiaSns: Boolean = false,
            isFromCrossSellerSearch:Boolean = false,
            isFromDynamicCarousel :Boolean = false,
            isFromGlobalSearchAndMKPUnifiedItem : Boolean = false,
            adobeMetricsC : String? = null,
            pageUid: String? = null,
            isFromLandingPage:Boolean = false,
            isFromDFTA:Boolean = false,
            isFromAskAnything:Boolean = false

            ): ProductDetailsFragment {
            // Everything goes into the arguments Bundle, not fields, so the values survive when
            // the system recreates the fragment. Readers must use these exact key strings.
            val fragment = ProductDetailsFragment()
            val bundle = Bundle()
            bundle.putString("PRODUCT_ID", id)
            bundle.putBoolean("IS_FROM_LAST_ORDER", isFromLastOrder)
            // Nullable flags are collapsed to false here. A null string argument is stored as null
            // and reads back as null.
            bundle.putBoolean("IS_ITEM_OUT_OF_STOCK", isItemOutOfStock ?: false)
            bundle.putBoolean("IS_FROM_OFFER_DETAILS_PAGE", isFromOfferDetails)
            bundle.putBoolean("IS_PROP65_CLICKED", isProp65Clicked)
            bundle.putBoolean("IS_FROM_CART", isFromCart)
            bundle.putBoolean("FROM_DEEPLINK", fromDeepLink)
            bundle.putBoolean("IS_FROM_WINE_SCREEN", isWineScreen)
            bundle.putBoolean("IS_FROM_MARKET_PLACE", isFromMarketplace)
            bundle.putBoolean("IS_FROM_SELLER_SEARCH", isFromSellerSearch)
            bundle.putBoolean("IS_FROM_ORDER_ITEM_DETAILS", isFromOrderItemDetail)
            bundle.putBoolean("FEATURED", featured ?: false)
            bundle.putString("FEATURED_PRODUCT_ID", featuredProductId)
            bundle.putString("PAGE_IMPRESSION_ID", pageImpressionId)
            bundle.putString("CAROUSEL_SECTION", carouselSection)
            // A null price is stored as 0.0, so a reader cannot tell a missing price from a zero
            // one.
            bundle.putDouble("PRODUCT_PRICE", price ?: 0.0)
            bundle.putString("AGREEMENT_ID", agreementId)
            // A null position is stored as -1, which lies outside any valid list index.
            bundle.putInt("POSITION", position ?: -1)
            bundle.putBoolean("PAST_PURCHASED", pastPurchased ?: false)
            bundle.putString("PAGE_ACTION", pageAction)
            bundle.putString("ZONE_ANALYTICS", aemZoneAnalytcis)
            bundle.putString("ANALYTICS_PRODUCT_CAROUSEL_TYPE", analyticsProductCarouselType)
            bundle.putString("ANALYTICS_PRODUCT_ROW_SLOT_POSITION" , analyticsProductRowAndSlotPosition)
            bundle.putString("ANALYTICS_SEARCH_TERM" , analyticsSearchTerm)
            bundle.putBoolean("IS_FROM_QUICK_ADD" , isFromQuickAdd)
            bundle.putBoolean("IS_FROM_BIA_SNS" , isFromBiaSns)
            bundle.putBoolean("IS_FROM_CROSS_SELLER_SEARCH" , isFromCrossSellerSearch )
            bundle.putBoolean("IS_FROM_DYNAMIC_CAROUSEL" , isFromDynamicCarousel )
            bundle.putBoolean("IS_FROM_GLOBAL_SEARCH_AND_MKP_UNIFIED" , isFromGlobalSearchAndMKPUnifiedItem )
            bundle.putString("ADOBE_METRICS_C" , adobeMetricsC )
            bundle.putString("PAGE_UID" , pageUid )
            bundle.putBoolean("IS_FROM_LANDING_PAGE" , isFromLandingPage)
            bundle.putBoolean("IS_FROM_DFTA" , isFromDFTA)
            bundle.putBoolean("IS_FROM_ASK_ANYTHING" , isFromAskAnything)

            // Arguments must be set before the fragment is added. Setting them after its state is
            // saved throws IllegalStateException.
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Returns the same section for every instance, whatever flags were passed to newInstance.
     */
    override fun getPushSection(): String? = "winepdp"

}
