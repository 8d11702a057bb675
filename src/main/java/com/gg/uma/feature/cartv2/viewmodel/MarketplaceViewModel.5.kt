package com.gg.uma.feature.cartv2.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.databinding.Bindable
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.cartv2.model.GROffers
import com.gg.uma.feature.cartv2.uimodel.BasketUiModel
import com.gg.uma.feature.mto.usecase.IMTOUseCase
import com.gg.uma.feature.mto.viewmodel.MtoLandingViewModel
import com.gg.uma.feature.reward.datamapper.RewardDataMapper
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.util.DateConversionUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * ViewModel for the marketplace cart screen. It holds the basket state, decides the state of the
 * checkout buttons and reports cart analytics.
 **/
class MarketplaceViewModel(
    private val mtoUseCase: IMTOUseCase,
    private val context: Context,
    private val deliveryTypePreferences: DeliveryTypePreferences,
) : CartViewModelV2(), OnClick<BaseUiModel> {
    /**
     * While this is null, every null-safe check in the button state is false, so checkout stays
     * disabled.
     */
    private var singleBasketUiModel: BasketUiModel? = null


    /**
     * Starts false, so checkout stays disabled until a single basket reports that it is expanded.
     */
    private var isSingleBasketExpanded = false
    private var isFromPDPMTO = false
    var expressCheckoutVisibility = false

    /**
     * List of [BasketUiModel] representing all the baskets in the cart
     **/
    private lateinit var basketUiModelList: MutableList<BasketUiModel>


    /**
     * identity of CHECKOUT cart
     */
    private var checkoutCartIdentity: String? = null

    var isBackNavFromSearch: Boolean = false

    /**
     * Processes reward offers and creates GR rewards UI data
     */
    fun createGRRewardsUiData(grOffers: GROffers) =
        RewardsItemUiData(
            rewardName = grOffers.title,
            rewardValue = grOffers.offerPrice,
            rewardImageUrl = grOffers.image,
            disclaimer = grOffers.description,
            rewardExpiryDate = DateConversionUtils.convertEpochToDate(grOffers.displayEndDate?.filter { it.isDigit() }),
            rewardValueNeedsDollarIcon = true,
            rewardsRequired = grOffers.pointsRequired
                ?: grOffers.rewardsRequired,
            offerType = RewardDataMapper.getOfferTypeFromRewardUsageType(grOffers.usageType ?: "", context),
            termsDisclaimer = grOffers.generalDisclaimer,
            offerDescription = context.getString(R.string.grocery_rewards),
            offerDisclaimer = RewardDataMapper.getOfferDisclaimer(grOffers.offerPrice, context),
            offerId = grOffers.groceryRewardId,
            offerPgm = grOffers.offerPgm,
            status = grOffers.status,
            isActivated = grOffers.status.equals("C"),
            "",
            null,
            showRemovePoints = grOffers.rewardsRefundable,
            R.layout.viewholder_see_all_reward_item,
            activationExpiryDate = DateConversionUtils.convertEpochToDate(grOffers.endDate?.filter { it.isDigit() }),
        ).apply {
            // The usage type is mapped again here and compared with the multi-clip string, so only
            // multi-clip offers get clip counts and other offer types leave these fields
            // untouched.
            if (RewardDataMapper.getOfferTypeFromRewardUsageType(
                    grOffers.usageType ?: "",
                    context
                ) == context.getString(R.string.offer_multi_clip)
            ) {
                // If the offer has no clip details, the limit defaults to 5 and every count
                // defaults to 0, so the offer shows as not yet clipped.
                multiClipLimit = grOffers.clipDetails?.multiClipLimit ?: 5
                clippedCount = grOffers.clipDetails?.clippedCount ?: 0
                multiClipIds = grOffers.clipDetails?.clipped?.toMutableList()
                totalClippedCount = grOffers.clipDetails?.totalClippedCount ?: 0
            }

        }

    /**
     * Runs on the IO dispatcher, so the basket list and flags are read when the task runs rather
     * than when it is called.
     */
    private fun marketplaceCartV2LandingTrackState(analyticsNavData: Bundle? = null) = doInIo {
        cartAnalyticsHelperV2.marketplaceCartV2LandingTrackState(
            basketUiModelList = getBasketUiModelList(),
            checkoutFlow = checkoutFlow,
            analyticsNavData = analyticsNavData,
            cartPreferences = CartPreferences(),
            firstTimeCustomerPromoBannerAnalytics = when {
                // DUG is checked before attended delivery, so if both are set the DUG keys are
                // reported. Without the V2 flag, missing stored keys are sent as an empty string.
                showPromoBanner && deliveryTypePreferences.isDugPreference -> {
                    if (UtilFeatureFlagRetriever.isFirstTimePromoBannerOfferV2Enabled()) {
                        firstTimeCustomerDugAnalyticsKeysPerBanner
                    } else {
                        aemWebAppMessagesPreference.firstTimeCustomerDugAnalyticsKeys ?: ""
                    }
                }

                showPromoBanner && deliveryTypePreferences.isAttendedDeliverySelected -> {
                    if (UtilFeatureFlagRetriever.isFirstTimePromoBannerOfferV2Enabled()) {
                        firstTimeCustomerDeliveryAnalyticsKeysPerBanner
                    } else {
                        aemWebAppMessagesPreference.firstTimeCustomerDeliveryAnalyticsKeys ?: ""
                    }
                }

                else -> ""
            },
            hasGrOffersData = grDataAtScreenLoad != null,
            searchGuideVisibilityOnCartLanding = productSearchOnCartVisible,
            backNavFromSearch = isBackNavFromSearch,
            expressCheckoutVisibility = expressCheckoutVisibility,
            isBasketToEditSlot = when {
                // Slot editing is reported only when slot selection is visible and some banner
                // cart has slot info.
                isCartSlotSelectionVisible -> getBasketUiModelList().find { it.isBannerCart && it.slotInfo != null } != null
                else -> false
            },
            isFromMultiList = MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled(),
            isFromShoppingList = Constants.IS_FROM_SHOPPING_LIST,
            isFromShoppingListDetailPgm = Constants.IS_FROM_SHOPPING_LIST_DETAIL
        )
        // The shopping-list flags are global and are read as arguments above before they are
        // reset. The reset keeps a later landing from being credited to the shopping list, and it
        // only happens when multi-list is enabled.
        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()){
            Constants.IS_FROM_SHOPPING_LIST = false
            Constants.IS_FROM_SHOPPING_LIST_DETAIL = false
        }
    }

    /**
     * Matching falls back in order: seller id, then cart category, then baskets with no seller id
     * when the banner name equals the identity, ignoring case. A null identity matches baskets
     * with a null seller or seller id at the first step.
     */
    private fun getCheckoutSellerCart(basketUiModeList: List<BasketUiModel>): List<BasketUiModel> {
        return basketUiModeList.filter {
            it.seller?.sellerId == checkoutCartIdentity
        }.ifEmpty {
            basketUiModeList.filter {
                it.cartCategory == checkoutCartIdentity
            }.ifEmpty {
                basketUiModeList.filter {
                    it.seller?.sellerId.isNullOrBlank() && Utils.getBannerName().equals(
                        checkoutCartIdentity,
                        ignoreCase = true
                    )
                }
            }
        }.onEach {
            // This changes the shared basket models in place, so every basket that matches stays
            // expanded afterwards.
            it.isExpanded = true
        }
    }

    /**
     * This funtion will check is this single basket cart
     */
    fun isSingleBasketCart(): Boolean {
        // Throws if the basket list has not been assigned yet.
        return basketUiModelList.count() == 1
    }

    /**
     * This funtion will call when basket expand/collapse
     */
    fun basketExpanded(basketUiModel: BasketUiModel) {
        // Only a single-basket cart records expansion, so in multi-basket carts
        // isSingleBasketExpanded is left as it was.
        if (isSingleBasketCart()) setSingleBasketExpanded(basketUiModel.isExpanded)

        cartAnalyticsHelperV2.marketPlaceCartTrackActionState(
            action = if (basketUiModel.isExpanded) {
                AnalyticsAction.MULTI_CART_VIEW_ITEMS_EXPANDED_CTA
            } else {
                AnalyticsAction.MULTI_CART_VIEW_ITEMS_COLLAPSE_CTA
            },
            model = basketUiModel,
            isCheckoutMode = isCheckoutMode(),
        )

        // Any expand or collapse clears the PDP MTO origin.
        isFromPDPMTO = false
    }

    /**
     * Checks if the "Checkout" button is visible.
     *
     * @return `true` if Checkout button is visible, `false` otherwise.
     */
    @get:Bindable
    val canCheckoutButtonVisible: Boolean
        get() {
            // The checkout and express checkout buttons are never shown together.
            return !expressCheckoutVisibility
        }

    /**
     * Checks if the "Saved to list" button is visible.
     *
     * @return `true` if "Saved to list" button is visible, `false` otherwise.
     */
    @get:Bindable
    val isCartToListVisible: Boolean
        get() {
            // Hidden while the cart is in edit mode.
            return UtilFeatureFlagRetriever.isCartToListEnabled() && !cartV2UiModel.isEditMode
        }

    /**
     * Indicates whether the checkout button can be enabled based on the cart and delivery type.
     *
     * @return `true` if the checkout button can be enabled, `false` otherwise.
     */

    @get:Bindable
    val canCheckoutButtonEnable: Boolean
        get() {
            return when {
                // The MTO deli cart needs the store open, no required option out of stock, an
                // expanded and available basket, and a positive subtotal. A null subtotal counts
                // as 0, which keeps the button disabled.
                Utils.isMtoFFEnabled() && isSingleDeliCart -> {
                    isMTOStoreOpen && !isContainMtoRequiredUnavailableOptions() && isSingleBasketExpanded &&
                            singleBasketUiModel?.available == true && (cartEstSubTotal ?: 0.0) > 0.0
                }

                else -> {
                    (singleBasketUiModel?.isDynamicShippingEnabled == true)
                            ||
                            ((isCheckoutEnabled ||
                                    isInStoreSelected)
                                    && (singleBasketUiModel?.itemCount?:0) > 0
                                    && ((!deliveryTypePreferences.isAttendedDeliverySelected &&
                                    (isSingleMarketPlaceSellerCart() || isSingleWineCart())) ||
                                    (isSingleBasketExpanded && singleBasketUiModel?.available == true))
                                    &&
                                    (singleBasketUiModel?.isOrderMinimumAlertEnabled == false ||
                                            singleBasketUiModel?.isNoOrderMinimumEligible == true ||
                                            singleBasketUiModel?.isPFSEnabled == true))
                }
            }
        }

    /**
     * This funtion will check is mto store available for orders.
     *
     * @return `true` if mto store available, `false` otherwise.
     */
    @get:Bindable
    val isMTOStoreOpen
        get(): Boolean {
            // Only CLOSED and TEMPORARILY_CLOSED block orders; every other status counts as open.
            return mtoUseCase.getMtoStoreStatus().let {
                it != MtoLandingViewModel.MtoStoreStatus.CLOSED &&
                        it != MtoLandingViewModel.MtoStoreStatus.TEMPORARILY_CLOSED
            }
        }

    /**
     * Funtion to check any MTO item with out of stock required options
     *
     * @return `true` if an MTO item with out of stock required option is present, `false` otherwise.
     */
    private fun isContainMtoRequiredUnavailableOptions(): Boolean =
        singleBasketUiModel?.itemList?.filterIsInstance<ProductModel>()
            ?.takeIf { it.isNotEmpty() }?.any lit@{ productModel ->
                productModel.optionsItem?.takeIf { it.isNotEmpty() }?.any { optionItem ->
                    optionItem.isRequired && !optionItem.isAvailable
                } ?: return@lit false
            } ?: false


    /**
     * Determines if the checkout process can proceed based on the subtotal or cart minimum threshold.
     *
     * @return `true` if:
     *   - The subtotal is greater than 0
     *   - The cart minimum threshold is 0
     * Otherwise, returns `false`.
     */
    @get:Bindable
    val isCheckoutEnabled: Boolean
        get() {
            // A subtotal of 12.5 enables checkout. A subtotal of 0 enables it only when the
            // threshold is exactly 0.0, and a null threshold counts as false.
            return (singleBasketUiModel?.cartEstSubTotal ?: 0.0) > 0.0 ||
                    (singleBasketUiModel?.cartMinimumThreshold?.let { it == 0.0 } ?: false)
        }


    /**
     * This funtion will check is Wysiwyg 1p flag enable single basket.
     */
    @get:Bindable
    val enableWYSIWYG1B: Boolean
        get() {
            return singleBasketUiModel?.enableWYSIWYG1B == true
        }

    /**
     * Both single-cart checks require the basket to be expanded.
     */
    private fun isSingleMarketPlaceSellerCart() = (isSingleBasketExpanded &&
            singleBasketUiModel?.seller?.sellerId.isNotNullOrEmpty() == true)

    private fun isSingleWineCart() = (isSingleBasketExpanded &&
            CartCategory.isWineCartCategory(singleBasketUiModel?.cartCategory))

    companion object

}
