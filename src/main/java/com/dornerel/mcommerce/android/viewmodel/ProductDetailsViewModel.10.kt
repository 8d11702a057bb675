package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.repository.RecentlyViewProductRepositoryImpl
import com.gg.uma.feature.subscriptions.model.ScheduleAndSaveStatus
import com.gg.uma.feature.wineshop.usecase.WineShopLandingUseCaseImpl
import com.gg.uma.util.GAMUtil
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.BaseVariantDataChildList
import com.dornerel.mcommerce.android.model.PriceWrapper
import com.dornerel.mcommerce.android.model.ProductCardDetails
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.VariantDetailsData
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.usecase.GoogleAdsUseCase
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.SnsAdobeAnalytics
import com.dornerel.mcommerce.android.util.doInIo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class ProductDetailsViewModel(
    private val wineShopLandingUseCase: WineShopLandingUseCaseImpl,
    private val googleAdsUseCase: GoogleAdsUseCase,
    private val recentlyViewProductRepository: RecentlyViewProductRepositoryImpl
) : BaseObservableViewModel() {
    private var productWrapper: PriceWrapper? = null

    private var deliveryTypePreferences: DeliveryTypePreferences? = null

    private var isFromMarketplace = false

    private var wineWalledGardenProgram = false

    private var allRecipeList: MutableList<BaseUiModel>? = null

    private var productList: List<ProductModel>? = null


    fun getProductCardDetails(): ProductCardDetails {
        return ProductCardDetails(
            itemName = productName,
            productId = product.productId,
            imageUrl = productImageUrl,
            price = productPrice,
            msrp = productBasePrice,
            measureText = displayUnitTypeMeasure ?: "",
            displayEstText = estText ?: "",
            isBasedOnAverageValue = estText.isNullOrBlank()
                .not() || !showApproxBasedFromDisplayType()
        )
    }

    fun productTrackAction(
        status: String, action: String, frequency: String?,
        isProductTrackingDisabled: Boolean = false
    ) {
        val dataWithSubscriptionAction = HashMap<DataKeys, Any>()
        dataWithSubscriptionAction[DataKeys.ACTION] = action
        dataWithSubscriptionAction[DataKeys.PRODUCT_ID] = product.productId
        dataWithSubscriptionAction[DataKeys.FP_SUBSCRIPTION_STATUS] = status
        dataWithSubscriptionAction[DataKeys.RESTRICTED_ITEM] = isProductTrackingDisabled
        // A frequency of "1" yields "-week" plus the localized week text. Any other non-empty
        // value, for example "2", yields "-2-week" plus the week text plus "s", giving a plural.
        if ("" != frequency && "1" == frequency)
            dataWithSubscriptionAction[DataKeys.PDP_FREQUENCY] =
                "-" + getString(R.string.week_txt)
        else if ("" != frequency)
            dataWithSubscriptionAction[DataKeys.PDP_FREQUENCY] =
                "-" + frequency + "-" + getString(R.string.week_txt) + "s"

        SnsAdobeAnalytics.trackAction(action, dataWithSubscriptionAction)

        // A null or empty stored map is replaced with a fresh HashMap. The map is always written
        // back below, even when this action adds no entry.
        var scheduleAndSaveStatusHashMap = userPreferences.scheduleAndSaveStatusHashMap
        if (scheduleAndSaveStatusHashMap == null || scheduleAndSaveStatusHashMap.isEmpty())
            scheduleAndSaveStatusHashMap = HashMap()

        if (action == "ar:subscribe-schedule-and-save")
            // Only the subscribe action records a status, keyed by product id. The !! throws if
            // productId is null at this point.
            scheduleAndSaveStatusHashMap[product.productId!!] =
                ScheduleAndSaveStatus("pdp", true)

        userPreferences.scheduleAndSaveStatusHashMap = scheduleAndSaveStatusHashMap
    }

    suspend fun getWineShopProductCount(): Int? = wineShopLandingUseCase.fetchWineCartCount()

    suspend fun deleteAllWineProduct() {
        wineShopLandingUseCase.deleteAllWineProduct()
    }

    fun insertRecentlyViewProduct() {
        viewModelScope.launch(Dispatchers.IO) {
            // The recently viewed entry is only stored when both bpnId and name are present. This
            // runs off the main thread.
            if (product.bpnId != null && product.name != null) {
                recentlyViewProductRepository.insertRecentlyViewProduct(
                    product.bpnId!!,
                    product.name!!
                )
            }
        }
    }

    /**
     * PDP tracking applies in modify-order mode, for related-products view-all, for out-of-stock
     * items, in the wine program, or for marketplace items.
     */
    fun shouldTrackPDPPage(isViewAllRelatedProduct: Boolean): Boolean = MainActivity.isInModifyOrderMode() ||
            isViewAllRelatedProduct ||
            product.isItemOutOfStock || wineWalledGardenProgram || isFromMarketplace

    // "{BANNER}" in the AEM text is replaced with the store banner's display name
    @Bindable
    fun getBannerTitle(): String? {
        return aemSupportPreferences.mkpPDPBanner?.marketplacePDPBannerV2?.title
            ?.replace("{BANNER}", Utils.getDisplayName())
    }

    @Bindable
    fun getBannerCtaTitle(): String? {
        return aemSupportPreferences.mkpPDPBanner?.marketplacePDPBanner?.ctaTitle
            ?.replace("{BANNER}", Utils.getDisplayName())
    }

    @Bindable
    fun getBannerImage(): String? {
        return aemSupportPreferences.mkpPDPBanner?.marketplacePDPBannerV2?.imageUrl
    }

    @Bindable
    fun getMkpPdpBannerSubTitle(): String? {
        return aemSupportPreferences.mkpPDPBanner?.marketplacePDPBannerV2?.subTitle
    }

    private fun getPromoText(): String {
        return if (isFromMarketplace) getString(R.string.marketplace_sale_price)
        else getString(R.string.member_price)
    }

    fun resetValues() {
        // Collections reset to empty rather than null, while the wrapper, preferences and
        // formatter go back to null.
        allRecipeList = mutableListOf()
        deliveryTypePreferences = null
        productList = emptyList()
        productWrapper = null
        product.priceFormatter = null
    }

    fun fetchAdsFromGoogleAdManagerSDK(
        l2: String?,
        l3: String?,
        isProductTrackingDisabled: Boolean = false,
    ) {
        // A new correlator id is generated on every fetch, before the request is built.
        val adPlacement = Settings.GetSingltone().appContext.getString(R.string.apptopb1)
        GAMUtil.generateCorrelatorId()
        // The limited-ads flag is set before the IO work starts. It is cleared again after the
        // response arrives, whatever the outcome.
        if (isProductTrackingDisabled) {
            aemSupportPreferences.setGAMLimitedAds(true)
        }
        doInIo {
            val response = googleAdsUseCase.fetchAdsFromGoogleAdManagerSDK(
                "product-details",
                l2,
                l3,
                adPlacement,
                "skinnyBannerImageOnly",
                product.productId,
                isProductTrackingDisabled
            )
            // The ad is posted only on SUCCESS with non-null data. Every other outcome is only
            // logged.
            if (response.status == Status.SUCCESS && response.data != null) googleAdResponseReceived.postValue(
                response.data
            ) else
                LogAdapter.debug("ProductDetailsViewModel", "Failure: Google Ad response is not received.", true)
            aemSupportPreferences.setGAMLimitedAds(false)
        }
    }

    fun getVariantListForPdp(bpnId: String): ArrayList<BaseVariantDataChildList>? {
        var variantSelectedDataList: ArrayList<BaseVariantDataChildList>? = null
        var valueFromVariantMap : String?=null
        var variantDetailsData: VariantDetailsData? = null
        val baseVariantVvm = aemSupportPreferences.baseVariantData
        if (baseVariantVvm?.testList != null) {
            // bpnId must parse as an Int and be a key of testList. Otherwise toInt or getValue
            // throws.
            valueFromVariantMap = baseVariantVvm.testList!!.getValue(bpnId.toInt())
        }
        // The containsKey check keeps the getValue below from throwing on an unknown group key.
        if (baseVariantVvm != null  && baseVariantVvm.variantDetails!=null && valueFromVariantMap!=null
            &&  baseVariantVvm.variantDetails!!.containsKey(valueFromVariantMap)
        ) {
            variantDetailsData =
                baseVariantVvm.variantDetails?.getValue(
                        valueFromVariantMap
                    )

        }
        val variantTypeForAnalytics = variantDetailsData?.type
        if (variantDetailsData != null) {
            // Exactly the entries whose bpnId equals the requested one are marked selected, and
            // all others are cleared. Every entry also gets the group's type so analytics can read
            // it from any entry.
            variantDetailsData.list?.forEachIndexed { index, _ ->
                if (variantDetailsData.list?.get(index)?.bpnId.equals(bpnId)) {
                    variantDetailsData.list?.get(index)?.let {
                        it.isVariantSelected = true
                    }
                } else {
                    variantDetailsData.list?.get(index)?.let {
                        it.isVariantSelected = false
                    }
                }
                variantDetailsData.list?.get(index)?.let {
                    it.variantType = variantTypeForAnalytics
                }

            }
        }

        if (variantDetailsData != null) {
            variantSelectedDataList = variantDetailsData.list
        }
        // This returns null when no variant group matches bpnId.
        return variantSelectedDataList
    }

    fun addBaseVariantAnalytics(
        hashMap: HashMap<DataKeys, Any>,
        productModelFromObject: ProductModel,
        baseVariantList: ArrayList<BaseVariantDataChildList>?
    ) {
        baseVariantList?.let {
            if (baseVariantList.isNotEmpty()) {
                baseVariantList.apply {
                    // Each click flag is reset as it is read, so a click adds NAV only once. The
                    // link click is checked first and wins if both are set.
                    if (productModelFromObject.isBaseVariantLinkClicked) {
                        productModelFromObject.isBaseVariantLinkClicked = false
                        // For example, 4 variants of type "size" give
                        // "cta:product-details|link|3-size".
                        hashMap[DataKeys.NAV] =
                            "cta:product-details|link|${this.size.minus(1)}-${this.firstOrNull()?.variantType}"
                    } else if (productModelFromObject.isPdpBaseVariantClick) {
                        productModelFromObject.isPdpBaseVariantClick = false
                        val consolidatedDataList =
                            ArrayList<BaseVariantDataChildList>()
                        this.forEach{
                            it?.apply {
                                if (this.isVariantSelected) consolidatedDataList.add(this)
                            }
                        }
                        // The selected variant's name is used, falling back to its size. With no
                        // selected entry, the template renders "null".
                        hashMap[DataKeys.NAV] =
                            "cta:product-details|linkclick|${consolidatedDataList.firstOrNull()?.name
                                ?: consolidatedDataList.firstOrNull()?.size}"
                    }
                }
            }
        }
    }
}
