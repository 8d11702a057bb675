package com.gg.uma.feature.productdetail.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.productdetail.model.MTOStickyAddCtaState
import com.gg.uma.feature.productdetail.model.ProductDetailResponseV2
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.canAddProductToMtoCart
import com.dornerel.mcommerce.android.model.catalog.HealthClaimsAndAllergens
import com.dornerel.mcommerce.android.model.is1P
import com.dornerel.mcommerce.android.model.isMtoWeightEnable
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.compose.pdp.PdpUiModel
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlin.math.roundToInt

class MTOCakeProductDetailsViewModel : BaseViewModel(), OnClick<Any> {
    var isCustomizable = false
    private var enableAddUpdateCTA = false
    private var mtoWeightEnable = false
    private var weight = 0f
    private var minWeight = 0f
    private var additionalCharges = 0.0
    private var netPromotionAmount = 0.0
    private var checkQtyOrOptionsChanged = false
    private var checkPreferenceChanged = false
    private var isFromCartPage = false
    private var fromShoppingList = false
    private var isFromBIACustomization = false
    private var isFromBIAStartNewCustLink = false
    private var mtoCartCountExceedsLimit = false
    private var stickyCtaVisibility = false
    private var reviewsEnabled = false
    private var pdpUiModel: PdpUiModel? = null
    var productId: String? = null
    private var selectedProductModel: ProductModel? = null
    private var cartEntryId: Int? = null
    private val mtoProductDetailsV2LiveData: MutableLiveData<DataWrapper<ProductDetailResponseV2>> = MutableLiveData()
    var isEcomm1PEnabled = false

    private val mtoStickyAddCtaState: MutableStateFlow<MTOStickyAddCtaState> = MutableStateFlow(MTOStickyAddCtaState())
    var productModel: ProductModel? = null
    private var preparationTime: String? = null
    private var productAvgRating: String? = null

    /**
     * Derived from the cart-limit and shopping-list flags. The value given to the setter reaches
     * only the sticky CTA state.
     */
    @Bindable
    fun getEnableAddUpdateCTA(): Boolean = !mtoCartCountExceedsLimit || fromShoppingList

    /**
     * Each setter updates the sticky CTA state and notifies the bindings, so both kinds of view
     * stay in step.
     */
    fun setEnableAddUpdateCTA(enableCTA: Boolean) {
        enableAddUpdateCTA = enableCTA
        mtoStickyAddCtaState.update {
            it.copy(enableAddUpdateCTA = enableCTA)
        }
        notifyPropertyChanged(535)
        notifyPropertyChanged(1028)
    }

    @Bindable
    fun getMtoWeightEnable(): Boolean = productModel?.isMtoWeightEnable ?: false

    fun setMtoWeightEnable(isMtoWeight: Boolean) {
        mtoWeightEnable = isMtoWeight
        mtoStickyAddCtaState.update { it.copy(mtoWeightEnable = isMtoWeight) }
        notifyPropertyChanged(1010)
    }

    /**
     * Rebuilds the whole sticky state from the getters. Call it after productModel and the page
     * flags are set, or it captures defaults.
     */
    fun setupMtoStickyAddCtaState() {
        mtoStickyAddCtaState.update {
            it.copy(addUpdateBtnLabel = getAddUpdateBtnLabel(),
                quantity = getQuantity(), weight = getWeight(), mtoWeightEnable = getMtoWeightEnable(),
                maxQuantity = getMaxQuantity(), unAvailableMessage = getUnavailabilityMessage(),
                enableAddUpdateCTA = getEnableAddUpdateCTA(), canAddItemToMtoCart = getCanAddItemToMtoCart(),
                isPdpStepperUpdate = getPdpStepperUpdate())
        }
    }

    private fun getSelectedWeight(): Float {
        // The cart quantity minus one is a zero-based index into incrementPriceList, so a quantity
        // of 3 reads index 2, and a quantity of 0 stays at index 0. A missing list, a list that is
        // too short, or a null weight falls back to minWeight.
        val quantity = if (getQuantityFromCart() > 0) getQuantityFromCart() - 1 else getQuantityFromCart()
        val priceResponse =
            mtoProductDetailsV2LiveData.value?.data?.catalog?.response?.docs?.firstOrNull()?.incrementPriceList
        return if ((priceResponse?.size ?: 0) > quantity) {
            priceResponse?.get(quantity)?.weight?.toFloat() ?: minWeight
        } else minWeight
    }

    /**
     * Shows "update" when coming from a shopping list, or when the entry id is not -1 and the item
     * is either opened from the cart or already in the cart and not customizable. Otherwise shows
     * "add to cart".
     */
    private fun getCTALabel(): String =
        if (((cartEntryId == null || cartEntryId != -1) && (isFromCartPage || (getQuantity() > 0 && !isCustomizable))) || fromShoppingList) {
            Settings.GetSingltone().appContext.getString(com.dornerel.pharmacy.R.string.update)
        } else {
            Settings.GetSingltone().appContext.getString(com.dornerel.mcommerce.android.R.string.add_to_cart)
        }

    @Bindable
    fun getAdditionalCharges(): Double = additionalCharges

    fun setAdditionalCharges(charges: Double) {
        additionalCharges = charges
        mtoStickyAddCtaState.update { it.copy(addOnCharges = charges) }
        notifyPropertyChanged(1275)
        notifyPropertyChanged(35)
        notifyPropertyChanged(1324)
    }

    @Bindable
    fun getNetPromotionAmount(): Double = netPromotionAmount

    fun setNetPromotionAmount(promotionAmount: Double) {
        netPromotionAmount = promotionAmount
        mtoStickyAddCtaState.update { it.copy(netPromotionAmount = promotionAmount) }
        notifyPropertyChanged(1275)
        notifyPropertyChanged(35)
        notifyPropertyChanged(1028)
        notifyPropertyChanged(1324)
    }

    @Bindable
    fun getCheckQtyOrOptionsChanged(): Boolean = checkQtyOrOptionsChanged

    /**
     * Quantity and weight are recomputed here because a changed option can change them.
     */
    fun setCheckQtyOrOptionsChanged(bool: Boolean) {
        checkQtyOrOptionsChanged = bool
        mtoStickyAddCtaState.update {
            it.copy(quantity = getQuantity(), weight = getWeight(), checkQtyOrOptionsChanged = bool)
        }
        notifyPropertyChanged(240)
        notifyPropertyChanged(35)
    }

    @Bindable
    fun getCheckPreferenceChanged(): Boolean = checkPreferenceChanged

    fun setCheckPreferenceChanged(bool: Boolean) {
        checkPreferenceChanged = bool
        mtoStickyAddCtaState.update { it.copy(checkPreferenceChanged = bool) }
        notifyPropertyChanged(239)
        notifyPropertyChanged(240)
        notifyPropertyChanged(35)
    }

    @Bindable
    fun isFromCartPage(): Boolean = isFromCartPage

    /**
     * The field is assigned first because getQuantityFromCart branches on isFromCartPage, so the
     * recomputed quantity and weight see the new value.
     */
    fun setFromCartPage(fromCartPage: Boolean) {
        isFromCartPage = fromCartPage
        mtoStickyAddCtaState.update {
            it.copy(quantity = getQuantity(), weight = getWeight(), isFromCartPage = fromCartPage)
        }
        notifyPropertyChanged(535)
        notifyPropertyChanged(1324)
        notifyPropertyChanged(1028)
    }

    @Bindable
    fun getFromShoppingList(): Boolean = fromShoppingList

    fun setFromShoppingList(fromShoppingList: Boolean) {
        this.fromShoppingList = fromShoppingList
        notifyPropertyChanged(699)
    }

    fun isFromBIACustomization(): Boolean = isFromBIACustomization

    fun setFromBIACustomization(isFromBIACustomization: Boolean) {
        this.isFromBIACustomization = isFromBIACustomization
    }

    fun isFromBIAStartNewCustLink(): Boolean = isFromBIAStartNewCustLink

    fun setFromBIAStartNewCustLink(isFromBIAStartNewCustLink: Boolean) {
        this.isFromBIAStartNewCustLink = isFromBIAStartNewCustLink
    }

    @Bindable
    fun getStickyCtaVisibility(): Boolean = stickyCtaVisibility

    fun setStickyCtaVisibility(stickyCtaVisibility: Boolean) {
        this.stickyCtaVisibility = stickyCtaVisibility
        notifyPropertyChanged(1741)
        notifyPropertyChanged(535)
        notifyPropertyChanged(1324)
    }

    fun getPdpUiModel() = pdpUiModel

    fun setPdpUiModel(pdpUiModel: PdpUiModel?) {
        this.pdpUiModel = pdpUiModel
    }

    /**
     * The branch order matters. The lookup map is the banner-cart map for 1P products and the MTO
     * map otherwise. A cart-page entry is matched by cartEntryId. Elsewhere the first entry
     * holding productId is used. A missing customizable item gives 0, and a missing
     * non-customizable one gives 1.
     */
    fun getQuantityFromCart(): Int {
        return when {
            // Check for cartEntry from cart page
            (isFromCartPage && (cartEntryId == null || cartEntryId != -1)) -> {
                (if (selectedProductModel.is1P()) Settings.getBannerCartProductsEntryId() else Settings.getMtoProductEntryId())?.entries?.find {
                    it.key == cartEntryId
                }?.value?.get(productId) ?: 0
            }

            isCustomizable && !isFromCartPage -> {
                (if (selectedProductModel.is1P()) Settings.getBannerCartProductsEntryId() else Settings.getMtoProductEntryId())?.entries?.find {
                    it.value.containsKey(productId)
                }?.value?.get(productId) ?: 0
            }

            (!isCustomizable && !isFromCartPage) -> {
                (if (selectedProductModel.is1P()) Settings.getBannerCartProductsEntryId() else Settings.getMtoProductEntryId())?.entries?.find {
                    it.value.containsKey(productId)
                }?.value?.get(productId) ?: 1
            }

            (isFromCartPage && isCustomizable) && cartEntryId != null -> {
                1
            }

            else -> {
                1
            }
        }
    }

    @Bindable
    fun getMtoProduct(): Boolean {
        // Requires the 1P flag, isMtoProduct equal to "true" in any case, and a non-empty
        // preparationTime other than "0".
        return if (isEcomm1PEnabled) {
            productModel?.isMtoProduct.equals("true", true) && productModel?.preparationTime.isNotNullOrEmpty() && (productModel?.preparationTime).equals("0", true).not()
        } else {
            false
        }
    }

    @Bindable
    fun getPreparationTime() = productModel?.preparationTime.orEmpty()

    fun setPreparationTime(preparationTime: String?) {
        this.preparationTime = preparationTime
        notifyPropertyChanged(1241)
    }

    /**
     * A null or non-numeric time counts as 0, so it is short. With the inclusive limit, "60" shows
     * the plain title and "90" shows the formatted time.
     */
    private fun isShortPrepTime(preparationTime: String?) = (preparationTime?.toIntOrNull() ?: 0) <= 60

    val prepTime
        get(): String {
            return if (isShortPrepTime(getPreparationTime()))
                Settings.GetSingltone().appContext.resources.getString(com.dornerel.mcommerce.android.R.string.pdp_mto_title)
            else Util.getPreparationTime(getPreparationTime(), true)
        }

    @Bindable
    fun getWellNessTagsVisibility(): Boolean {
        // A null out-of-stock flag hides the tags as well.
        return isEcomm1PEnabled && getWellNessTagsInConfigRes().isNotEmpty() && productModel?.isItemOutOfStock == false
    }

    @Bindable
    fun getWellNessTagsInConfigRes(): List<HealthClaimsAndAllergens> {
        // Keeps only claims whose id is among the configured wellness tags, in the product's
        // order. A null list gives an empty list.
        return productModel?.healthClaimsAndAllergens?.filter {
            aemSupportPreferences.wellnessTagInfo.map { tag -> tag.id }.contains(it.id)
        } ?: mutableListOf()
    }

    /**
     * The tag list shows at most the first four matches.
     */
    @Bindable
    fun getWellNessTagsList() = getWellNessTagsInConfigRes().take(4)

    @Bindable
    fun getDietaryRestrictionVisibility() = getWellNessTagsVisibility()

    @Bindable
    fun getReviewsEnabled() = reviewsEnabled

    fun setReviewsEnabled(enabled: Boolean) {
        reviewsEnabled = enabled
        notifyPropertyChanged(1376)
        notifyPropertyChanged(1860)
    }

    @Bindable
    fun getProductRatingVisibility(): Boolean {
        // A null rating throws and a non-numeric one fails to parse, and both yield false. "0.4"
        // rounds to 0 and is hidden, while "0.5" rounds to 1 and is shown.
        return try {
            if (productAvgRating!!.isNotEmpty()) {
                productAvgRating!!.toDouble().roundToInt() > 0
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }

    fun getCanAddItemToMtoCart(): Boolean {
        // A null productModel or a null flag yields false.
        return if (productModel != null) productModel?.canAddProductToMtoCart == true
        else false
    }

}
