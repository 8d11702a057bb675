package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import com.gg.uma.api.util.Utils
import com.gg.uma.util.Util
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.PriceWrapper
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.catalog.Warnings
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.pdp.PDPAdobeAnalytics
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.HashMap
import java.util.Locale

class ProductDetailsViewModel : BaseObservableViewModel() {

    /**
     * Nearly every getter reads this, so any binding evaluated before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var product: ProductObject

    private lateinit var productIdFromMkpDeeplink: String

    private lateinit var offerStatus: String
    private lateinit var ndoDescription1: String
    private lateinit var ndoDescription2: String
    private lateinit var ndoDescription3: String
    private var preparationTime: String? = null

    @Bindable
    fun getProductDeal(): String {
        // A deal text needs a non-zero promo price above the regular price and promo type "P". The
        // banner checks then pick the prefix: market price first, then sale price, then the
        // product's promo text. Any other case yields an empty string.
        return if (product.promoPrice != 0.0 && product.price < product.promoPrice && product.promoType.equals(
                "P",
                ignoreCase = true
            )
        ) {
            if (TimeUtil.checkDateIsFutureDate(product.promoEndDate ?: "") && Utils.isBalduccisBanner()
            ) {
                """${getString(R.string.market_price)} ${
                    String.format(
                        getString(R.string.pdp_member_price_update),
                        Util.getEndDateForMemberPrice(product.promoEndDate ?: "")
                    )
                }"""
            } else if (product.promoPrice != 0.0 && product.price < product.promoPrice
                && "P".equals(product.promoType, ignoreCase = true)
                && TimeUtil.checkDateIsFutureDate(product.promoEndDate ?: "") && Utils.isHaggenBanner()
            ) {
                """${getString(R.string.sale_price)} ${
                    String.format(
                        getString(R.string.pdp_member_price_update),
                        Util.getEndDateForMemberPrice(product.promoEndDate ?: "")
                    )
                }"""
            } else if (product.promoPrice != 0.0 && product.price < product.promoPrice
                && "P".equals(product.promoType, ignoreCase = true)
                && TimeUtil.checkDateIsFutureDate(product.promoEndDate ?: "")
            ) {
                """${getPromoText()} ${
                    String.format(
                        getString(R.string.pdp_member_price_update),
                        Util.getEndDateForMemberPrice(product.promoEndDate ?: "")
                    )
                }"""
            } else {
                ""
            }
        } else {
            ""
        }
    }

    /**
     * Five of these ids are also notified by setDftaFlowActive, so bindings that depend on either
     * flag refresh together.
     */
    fun setWineWalledGardenProgram(value: Boolean) {
        wineWalledGardenProgram = value
        notifyProperties(1915)
        notifyPropertyChanged(1374)
        notifyPropertyChanged(179)
        notifyPropertyChanged(1890)
        notifyPropertyChanged(1235)
        notifyPropertyChanged(1816)
    }

    fun setRequiresReturn(value: Boolean) {
        requiresReturn = value
        notifyProperties(1331)
    }

    fun isShippingFeeThresholdValueZero(): Boolean {
        // This is an exact string match, so "$0" or "0.00" do not count as zero.
        return shippingFeeThreshold == "$0.00"
    }

    fun getContentDescriptionForReturns(): String {
        return getString(R.string.text_returns) + getString(R.string.text_return_refund) + getString(R.string.link)
    }

    fun isShippingFeeValueZero(): Boolean {
        return shippingFee == "$0.00"
    }

    fun trackActionisItemOutOfStock(product: ProductObject) {
        // Only out-of-stock products send this action, with an empty data map.
        if (product.isItemOutOfStock) {
            PDPAdobeAnalytics.pdpTrackAction(
                "similar-items_aisles",
                HashMap<DataKeys, Any>()
            )
        }
    }

    private var isAddedToProductList = false
    var productWrapper: PriceWrapper? = null
    private var dftaFlowActive = false
    private var wineWalledGardenProgram = false
    private var snapEligible = false
    private var requiresReturn = false
    var isFromMarketplace = false
    private val googleAdResponseReceivedDelegate: Lazy<SingleLiveEvent<NativeCustomFormatAd>> =
        lazy { SingleLiveEvent() }

    /**
     * Because && binds tighter than ||, the select-weight flag only gates "P". Both "W" and the
     * allowed "P" also need display type 3 to use the per-unit price.
     */
    fun getProductPricePer(): Double {
        return if (("W".equals(
                product.sellByWeight,
                ignoreCase = true
            ) || isSelectWeightForBulkProductEnabled() && "P".equals(
                product.sellByWeight,
                ignoreCase = true
            ))
            && product.displayType == 3
        ) {
            product.getPricePer()
        } else {
            product.price
        }
    }

    @get:Bindable
    val productPrice: Double
        get() {
            return if (TimeUtil.checkDateIsFutureDate(product.getPromoEndDate() ?: "")) {
                getProductPricePer()
            } else {
                product.getPromoPrice()
            }
        }

    @get:Bindable
    val productBasePrice: Double
        get() {
            // Weighted items with no future promo end date get the per-unit price. Otherwise the
            // promo price applies while the end date is in the future, and 0.0 after that.
            if (("W".equals(
                    product.sellByWeight,
                    ignoreCase = true
                ) || isSelectWeightForBulkProductEnabled() && "P".equals(
                    product.sellByWeight,
                    ignoreCase = true
                ))
                && product.displayType == 3
                && !TimeUtil.checkDateIsFutureDate(product.getPromoEndDate() ?: "")
            ) return product.getPricePer()
            return if (TimeUtil.checkDateIsFutureDate(product.getPromoEndDate() ?: "")) {
                product.getPromoPrice()
            } else {
                0.0
            }
        }

    /**
     * A missing wrapper counts as price 0.0, so with promo price 4.99 and type "P" this is true,
     * since 0.0 < 4.99.
     */
    @get:Bindable
    val discountAvailable: Boolean
        get() = product.getPromoPrice() != 0.0
                && (productWrapper?.priceWithoutSymbol ?: 0.0) < product.getPromoPrice()
                && product.getPromoType().equals("P", ignoreCase = true)

    @get:Bindable
    val dealDescription: String
        get() {
            // Stays empty unless a block below matches. The second block runs after the first, so
            // its text wins when both match.
            var description = ""
            // All of these must hold: a non-blank deal, a non-blank formatted end date and promo
            // text, type "P", and a future end date.
            if (getProductDeal().isNotBlank() && !product.getPromoEndDate(true).isNullOrBlank() && !product.getPromoText().isNullOrBlank() && product.getPromoType().equals("P", ignoreCase = true)
                && TimeUtil.checkDateIsFutureDate(product.getPromoEndDate() ?: "")
            ) {
                description = String.format(
                    getString(R.string.expired_reward_card_string),
                    product.getPromoText(),
                    product.getPromoEndDate(true)
                )
            }
            if (getProductDeal().isNotBlank() && !product.getPromoEndDate(true).isNullOrBlank() && (product.getPromoType()
                    .equals("B", ignoreCase = true) || product.getPromoType()
                    .equals("M", ignoreCase = true))
            ) {
                description = String.format(
                    getString(R.string.expired_bogo_string),
                    product.getPromoEndDate(true)
                )
            }
            return description
        }

    private fun isFirstTimeSnsSub(): Boolean {
        var subscriptionAlreadyAdded = false
        if (userPreferences.snSAllSubscriptionList != null && userPreferences.snSAllSubscriptionList?.itemsSubscribed != null) {
            for (item in userPreferences.snSAllSubscriptionList?.itemsSubscribed!!) {
                if (item.productBpn == product.getProductId()) {
                    subscriptionAlreadyAdded = true
                    break
                }
            }
        }
        return !subscriptionAlreadyAdded
    }

    fun setOfferStatus(value: String) {
        this.offerStatus = value
        notifyProperties(1052)
    }

    fun setNdoDescription1(value: String) {
        this.ndoDescription1 = value
        notifyProperties(1005)
    }

    fun setNdoDescription2(value: String) {
        this.ndoDescription2 = value
        notifyProperties(1006)
    }

    fun setNdoDescription3(value: String) {
        this.ndoDescription3 = value
        notifyProperties(1007)
    }

    @get:Bindable
    val displayUnitQuantityText: String?
        get() = product.getDisplayUnitQuantityText()

    @Bindable
    fun getPreparationTime(): String? = product.getPreparationTime()

    fun setPreparationTime(value: String?) {
        this.preparationTime = value
        notifyPropertyChanged(1215)
    }

    @get:Bindable
    val cookwareWarningList: List<Warnings>?
        get() = product.warnings

    @get:Bindable
    val mtoProduct: Boolean
        get() {
            // Needs isMtoProduct equal to "true" in any case, plus a preparation time that is
            // non-empty and not "0".
            return "true".equals(
                product.isMtoProduct,
                ignoreCase = true
            ) && product.preparationTime.isNotNullOrEmpty() && !("0".equals(
                product.preparationTime,
                ignoreCase = true
            ))
        }

    fun setAddedToProductList(value: Boolean) {
        this.isAddedToProductList = value
        notifyPropertyChanged(33)
    }

    @Bindable
    fun getSnapEligible(): Boolean = product.getSnapEligible()

    fun setSnapEligible(value: Boolean) {
        this.snapEligible = value
        notifyProperties(1677)
    }

    private fun getUnitOrUnitQuantityText(): String {
        return if (("W".equals(
                product.sellByWeight,
                ignoreCase = true
            ) || isSelectWeightForBulkProductEnabled() && "P".equals(
                product.sellByWeight,
                ignoreCase = true
            ))
            && product.displayType == 3
        ) {
            // Locale.US keeps the lowercasing the same whatever the device locale.
            getString(R.string.format_forward_slash_with_space) + " " + product.getDisplayUnitQuantityTextNew()
                .lowercase(Locale.US)
        } else product.getDisplayUnitQuantityText() ?: ""
    }

    fun checkProductPriceSamePricePerUnit(): Boolean {
        // Compares doubles exactly, so rounding in the parsed per-unit text makes this false.
        return productPrice == StringUtils.productPriceSplit(productPricePerUnit)
    }

    fun hideAddButtonShowSelectWeight(): Boolean {
        return ("W".equals(
            product.sellByWeight,
            ignoreCase = true
        ) || isSelectWeightForBulkProductEnabled() && "P".equals(
            product.sellByWeight,
            ignoreCase = true
        )) && product.displayType == 3
    }

    fun showApproxBasedFromDisplayType(): Boolean {
        return !"W".equals(
            product.sellByWeight,
            ignoreCase = true
        ) || isSelectWeightForBulkProductEnabled() && !"P".equals(
            product.sellByWeight,
            ignoreCase = true
        ) || product.displayType != 3
    }


    @get:Bindable
    val displayUnitTypeMeasure: String
        get() = getUnitOrUnitQuantityText()

    private var layoutVisibility = false

    fun setLayoutVisibility(value: Boolean) {
        layoutVisibility = value
        notifyProperties(891)
    }

    @get:Bindable
    val productOutOfStock: Boolean
        get() {
            // In the wine program, stock comes from isWineProductOutOfStock instead of the
            // product's own flag.
            return if (wineWalledGardenProgram) isWineProductOutOfStock() else product.isItemOutOfStock
        }

    fun setDftaFlowActive(value: Boolean) {
        this.dftaFlowActive = value
        notifyPropertyChanged(425)
        notifyPropertyChanged(1374)
        notifyPropertyChanged(1913)
        notifyPropertyChanged(179)
        notifyPropertyChanged(1890)
        notifyPropertyChanged(1235)
        notifyPropertyChanged(1816)
    }

    fun getGoogleAdResponseReceived(): SingleLiveEvent<NativeCustomFormatAd> {
        // The event is created on first access and reused after that.
        return googleAdResponseReceivedDelegate.value
    }

    fun fetch(sellerId: String, isMkpUnifiedSearchProduct: Boolean = false): Boolean {
        // Without a product id, nothing is requested and only a warning is logged.
        return if (product.getProductId() != null) {
            // Hides the layout before the request starts.
            setLayoutVisibility(false)
            // The request is sent as a marketplace one when either the stored flag or the
            // unified-search argument is set.
            triggerProductDetailV1OrV2ApiCall(
                product.getProductId()!!,
                sellerId,
                isFromMarketplace || isMkpUnifiedSearchProduct,
                wineWalledGardenProgram
            )
            true
        } else {
            LogAdapter.warning(
                "ProductDetailsViewModel",
                "Product Id does not exist. Product details API call is ignored!"
            )
            false
        }
    }

    /**
     * Fetches the product details when a product id came from a marketplace PDP deeplink.
     * Returns false when there is no such product id.
     */
    fun fetchProductDetailsIfFromMkpPDPDeeplink(sellerId: String): Boolean {
        // Reading this before it has been assigned throws UninitializedPropertyAccessException
        // rather than returning false. The call is always made as a marketplace request with the
        // wine flag off.
        return if (productIdFromMkpDeeplink.isNotEmpty()) {
            setLayoutVisibility(false)
            triggerProductDetailV1OrV2ApiCall(
                productIdFromMkpDeeplink,
                sellerId,
                true,
                false
            )
            true
        } else {
            false
        }
    }

}
