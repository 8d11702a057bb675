package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.reviews.model.SummaryItem
import com.gg.uma.misc.criteoad.CriteoAdRepositoryImpl
import com.gg.uma.misc.criteoad.usecase.CriteoAdUseCaseImpl
import com.gg.uma.util.Util
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.PriceWrapper
import com.dornerel.mcommerce.android.model.ProductImageDimension
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.catalog.HealthClaimsAndAllergens
import com.dornerel.mcommerce.android.model.catalog.Warnings
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.StringUtils
import kotlin.math.roundToInt

@Suppress("SameParameterValue")
open class ProductDetailsViewModel : BaseObservableViewModel() {

    private lateinit var appContext: Context
    @get:Bindable
    var product: ProductObject = ProductObject()
        set(value) {
            // Every bindable value here is derived from product, so all bindings are refreshed
            // rather than single ids.
            field = value
            notifyChange()
        }
    private val _isPDSSnsChecked = MutableLiveData<Boolean>()
    /**
     * Read once on first access. Later changes to the preference are not seen by this instance.
     */
    private val isGlobalBeaconTrackerEnabledDelegate = lazy {
        Settings.GetSingltone().getForcedABPref().isGlobalBeaconTrackerEnabled
    }
    val isGlobalBeaconTrackerEnabled: Boolean
        get() = isGlobalBeaconTrackerEnabledDelegate.value
    private val isUniversalBeaconsEnabledDelegate = lazy {
        Settings.GetSingltone().getForcedABPref().isUniversalBeaconEnabled
    }
    val isUniversalBeaconsEnabled: Boolean
        get() = isUniversalBeaconsEnabledDelegate.value

    /**
     * Every AEM-backed text getter reads from this one instance.
     */
    private val aemSupportPreferencesDelegate = lazy { AEMSupportPreferences.getInstance() }
    private val aemSupportPreferences: AEMSupportPreferences
        get() = aemSupportPreferencesDelegate.value

    /**
     * Keys live for the life of this view model, so each key is recorded at most once per screen
     * instance.
     */
    private val relevancyPDPPageLoadTrackerDelegate = lazy { HashSet<String>() }
    val relevancyPDPPageLoadTracker: HashSet<String>
        get() = relevancyPDPPageLoadTrackerDelegate.value

    private val isSelectWeightForBulkProductEnabledDelegate = lazy {
        Settings.GetSingltone().getForcedABPref().isSelectWeightForBulkProductEnabled
    }
    private val isSelectWeightForBulkProductEnabled: Boolean
        get() = isSelectWeightForBulkProductEnabledDelegate.value

    private val isFreshnessGuaranteePdpEnabledDelegate = lazy {
        Settings.GetSingltone().getForcedABPref().isFreshnessGuaranteePdpEnabled
    }
    private val isFreshnessGuaranteePdpEnabled: Boolean
        get() = isFreshnessGuaranteePdpEnabledDelegate.value

    private val isFreshnessGuaranteeShawsEnabledDelegate = lazy {
        Settings.GetSingltone().getForcedABPref().isFreshnessGuaranteeShawsEnabled
    }
    private val isFreshnessGuaranteeShawsEnabled: Boolean
        get() = isFreshnessGuaranteeShawsEnabledDelegate.value

    private val isRemoveRecipeCardFieldsEnabledDelegate = lazy {
        Settings.GetSingltone().getForcedABPref().isRemoveRecipeCardFieldsEnabled
    }
    private val isRemoveRecipeCardFieldsEnabled: Boolean
        get() = isRemoveRecipeCardFieldsEnabledDelegate.value

    private val sponsoredAdsImpressionTrackerDelegate = lazy { HashMap<String, Boolean>() }
    val sponsoredAdsImpressionTracker: HashMap<String, Boolean>
        get() = sponsoredAdsImpressionTrackerDelegate.value

    private val criteoAdRepoDelegate = lazy {
        CriteoAdRepositoryImpl()
    }

    val criteoAdRepo: CriteoAdRepositoryImpl
        get() = criteoAdRepoDelegate.value

    /**
     * The use case is built on the same repository instance exposed as criteoAdRepo.
     */
    private val criteoAdUseCaseDelegate = lazy { CriteoAdUseCaseImpl(criteoAdRepo) }
    val criteoAdUseCase: CriteoAdUseCaseImpl
        get() = criteoAdUseCaseDelegate.value

    /**
     * All four conditions must hold. The two flags are plain fields, so changing them refreshes
     * nothing until a notify is sent.
     */
    fun getsaveAndScheduleVisibility(): Boolean {
        return product.arProduct &&
                DeliveryTypePreferences.getDeliveryTypePreferences().getIsAutoReplenishmentEnabled() &&
                !dftaFlowActive && !wineWalledGardenProgram
    }

    /**
     * Bindable entry point that delegates to the lowercase-named check, so both names return the
     * same result.
     */
    @Bindable
    fun getSaveAndScheduleVisibility(): Boolean {
        return getsaveAndScheduleVisibility()
    }

    fun setPDSSnsChecked(isPDSSnsChecked: Boolean) {
        _isPDSSnsChecked.value=isPDSSnsChecked
    }

    @get:Bindable
    val saveAndSchedulePDPInfoTitle: String
        get() = aemSupportPreferences.saveAndSchedulePDPInfo + aemSupportPreferences.saveAndScheduleInfo

    @get:Bindable
    val saveAndSchedulePDPDescriptionDetail: String
        get() = aemSupportPreferences.saveAndSchedulePDPDescriptionDetailV2Info

    @get:Bindable
    val saveAndSchedulePDPDescriptionCTAText: String
        get() = aemSupportPreferences.saveAndSchedulePDPDescriptionCTAText

    @get:Bindable
    val subscribeAndAddToCartCTAText: String
        get() = aemSupportPreferences.subscribeAndAddToCart

    @get:Bindable
    val nextSnSRecurringOrderDateText: String
        get() = aemSupportPreferences.nextSnSRecurringOrderDate
    var dftaFlowActive = false

    @get:Bindable
    val pdpRedesignMultipleImagesVisibility: Boolean
        get() = if (product.productImages.isNullOrEmpty()) {
            false
        } else {
            true
        }

    @get:Bindable
    val pdpRedesignDotIndicatorVisibility: Boolean
        get() = if ((product.productImages?.size ?: 0) > 1)
            true
        else
            false

    @get:Bindable
    val multipleImageList: List<MultipleImgModel>?
        get() = if (!product.productImages.isNullOrEmpty()) {
            // The zero-based position and the full list size go into each image's accessibility
            // text.
            product.productImages?.mapIndexed { position: Int, s: String? ->
                MultipleImgModel(
                    imageUrl = ProductImageDimension.DETAILS.getImageUrl(s),
                    imageContentDesc = getContentDescriptionForMultipleImage(
                        position,
                        product.productImages.size
                    ),
                    placeHolderId = R.drawable.placeholder,
                )
            }
        } else {
            // With no product images, a single entry is built from the main image link and name,
            // so the list is never empty.
            listOf(
                MultipleImgModel(
                    imageUrl = productImageUrl,
                    imageContentDesc = productName,
                    placeHolderId = R.drawable.placeholder,
                )
            )
        }

    fun getContentDescriptionForMultipleImage(
        index: Int,
        multiImageListSize: Int
    ): String {
        // With several images the position is passed 1-based twice, with the total last. For index
        // 0 of 3 the arguments are 1, 1, 3, and the swipe hint is then appended after a space.
        return if (multiImageListSize > 1) {
            Settings.GetSingltone().getAppContext().getString(
                R.string.product_image_content_description,
                index + 1,
                index + 1,
                multiImageListSize
            ) + " " + Settings.GetSingltone().getAppContext().getString(R.string.swipe_content_desc)
        } else {
            Settings.GetSingltone().getAppContext()
                .getString(R.string.single_product_image_content_description, index + 1)
        }
    }

    @get:Bindable
    val wellNessTagsVisibility: Boolean
        get() = if(wellNessTagsInConfigRes.isNotEmpty() && (!getProductOutOfStock())) true else false

    @get:Bindable
    val dietaryRestrictionVisibility: Boolean
        get() = wellNessTagsVisibility

    // Health claims of the product whose ids are among the configured wellness tags
    @get:Bindable
    val wellNessTagsInConfigRes: List<HealthClaimsAndAllergens>
        get() = product.healthClaimsAndAllergens?.let {
            // The order of the product's own claims is kept, and the configured ids are only used
            // for membership.
            it.filter { allergens ->
                aemSupportPreferences.wellnessTagInfo.map { wellNessTagInfo -> wellNessTagInfo.id }
                    .contains(allergens.id)
            }
        } ?: ArrayList<HealthClaimsAndAllergens>()

    @get:Bindable
    val wellNessTagsList: List<HealthClaimsAndAllergens>
        get() = wellNessTagsInConfigRes.take(4)

    private val _productRatingLiveData = MutableLiveData<DataWrapper<List<SummaryItem>>>()
    val productRatingLiveData: LiveData<DataWrapper<List<SummaryItem>>>
        get() {
            return _productRatingLiveData
        }

    private var productWrapper: PriceWrapper? = null

    @get:Bindable
    val estText: String
        get() = product.getDisplayEstimateText()

    @get:Bindable
    val productName: String
        get() = product.getName()?.let {
            it
        } ?: ""

    @get:Bindable
    val productImageUrl: String
        get() = product.getImageLink()?.let {
            it
        } ?: ""

    @get:Bindable
    val productPricePerUnit: String
        get() = StringUtils.lowerCaseWords(productWrapper?.getPerUnitPrice() ?: "")

    @get:Bindable
    val pdpProductPricePerUnit: String
        get() = StringUtils.lowerCaseWords(productWrapper?.getPerUnitPrice() ?: "")

    @get:Bindable
    val productPricePerUnitDesc: String
        get() = productWrapper?.getPricePerUnitDescription()?.let {
            it
        } ?: ""

    @get:Bindable
    val sellerId: String
        get() = product.getSellerId()
            ?: SellerDataHelper.getSelectedSellerId()
            ?: ""

    @get:Bindable
    val sellerName: String
        get() = product.getSellerName()
            ?: SellerDataHelper.getSelectedSellerName()
            ?: ""

    @get:Bindable
    val sellerLogo: String?
        get() = SellerDataHelper.getSelectedSellerItemUiModel()?.let {
            Util.addPresetToMkpImageUsingSellerId(
                it.getSellerId(),
                Util.MKPImagePresetType.SELLER_LOGO
            )
        }

    @get:Bindable
    val arriveBy: String
        get() = SellerDataHelper.getSellerShipMethod(sellerId)?.getArriveByTS()?.let {
            Util.validateTimeAndFormat(it)
        } ?: SellerDataHelper.getSelectedSellerItemUiModel()?.getShippingTime() ?: ""

    @get:Bindable
    val shippingFee: String
        get() = SellerDataHelper.getSellerShipMethod(sellerId)?.getShippingFee()?.let {
            Util.validatePriceAndFormat(
                ((it).toDouble()).toString()
            )
        } ?: SellerDataHelper.getSelectedSellerItemUiModel()?.getShippingFee() ?: ""

    @get:Bindable
    val shippingFeeThreshold: String
        get() = SellerDataHelper.getSellerShipMethod(sellerId)?.getDomesticShippingFreeThreshold()?.let {
            Util.validatePriceAndFormat(
                ((it).toDouble()).toString()
            )
        } ?: SellerDataHelper.getSelectedSellerItemUiModel()?.getDomesticShippingFreeThreshold()
        ?: ""

    @get:Bindable
    val minimumOrder: String
        get() = SellerDataHelper.getSellerShipMethod(sellerId)?.getMinCartThresholdValue()?.let {
            Util.validatePriceAndFormat(((it).toDouble()).toString())
        } ?: SellerDataHelper.getSelectedSellerItemUiModel()?.getMinOrderAmount()
        ?: ""

    private val _recipeLiveData = MutableLiveData<RecyclerDataWrapper>()

    val recipeLiveData: LiveData<RecyclerDataWrapper>
        get() {
            return _recipeLiveData
        }

    fun setProductAvgRating(value: String) {
        if (productAvgRating != value)
            productAvgRating = value
        // Both notifications fire even when the value is unchanged, because the check above only
        // guards the assignment.
        notifyPropertyChanged(1230)
        notifyPropertyChanged(1253)
    }

    @get:Bindable
    val isCookwareChemicalWarnMsgAvailable: Boolean
        get() = getCookwareWarningList()?.find {
            // Matches the source name ignoring case, and only counts warnings that have message
            // text.
            it.warningSourceNm.equals(
                "AB1200",
                ignoreCase = true
            )
                    && !it.warnMsgTxt.isNullOrEmpty()
        } != null

    //*********************product reviews and ratings*********************************

    private var productReviewCount = 0
    private var productAvgRating: String = ""
    private var reviewsEnabled: Boolean = false
    fun setReviewsEnabled(value: Boolean) {
        reviewsEnabled = value
        notifyPropertyChanged(1348)
        notifyPropertyChanged(1816)
    }

    @get:Bindable
    val productRatingVisibility: Boolean
        get() = try {
            // Hidden when the text is empty, not a number, or rounds to zero: "0.4" gives 0 and is
            // hidden, "0.5" gives 1 and is shown. A parse failure is caught and also hides it.
            productAvgRating.isNotEmpty() && productAvgRating.toDouble().roundToInt() > 0
        } catch (e: Exception) {
            false
        }


    fun setProductReviewCount(value: Int) {

        if (productReviewCount != value)
            productReviewCount = value

        // As with the average rating, both ids are notified even when the count did not change. Id
        // 1816 is also notified by setReviewsEnabled.
        notifyPropertyChanged(1254)
        notifyPropertyChanged(1816)
    }

    private var cookwareWarningList: List<Warnings>? = null

    @get:Bindable
    val warningTextAndIconVisibility: Boolean
        get() = getCookwareWarningList()?.find {
            // Same rule as the AB1200 check, but for PROP65 warnings.
            it.warningSourceNm.equals(
                "PROP65",
                ignoreCase = true
            )
                    && !it.warnMsgTxt.isNullOrEmpty()
        } != null

    protected var wineWalledGardenProgram = false
}
