package com.dornerel.mcommerce.android.viewmodel

import android.app.Application
import android.text.SpannableStringBuilder
import android.view.View
import com.gg.uma.common.LegacyLoyaltyScanPreferences
import com.gg.uma.common.LegacyLoyaltyStoreInfoPreferences
import com.gg.uma.common.LegacyLoyaltyUserProfilePreferences
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.marketplace.usecase.SellerUseCaseImpl
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.wineshop.usecase.WineShopLandingUseCaseImpl
import com.gg.uma.room.marketplace.CartCountEntity
import com.gg.uma.room.wineshop.WineCartCountEntity
import com.google.gson.Gson
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OktaPreferences
import com.dornerel.mcommerce.android.preferences.OneTimePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.BannerDisclaimerRepository
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.doInIo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class MainActivityViewModel : BaseObservableViewModel(),
    SSOViewModel,
    MultiClipRepository,
    AemWebMobileRepository,
    DftaUiDataManager,
    DftaAnalytics {

    internal val cartRepository = CartRepository(Settings.GetSingltone().appContext)
    internal val preBookRepository = PreBookRepository(Settings.GetSingltone().appContext)
    /**
     * Read once when the view model is built, so later changes to the reserve-time preference are
     * not seen here.
     */
    private val reserveTime: Boolean =
        DeliveryTypePreferences(Settings.GetSingltone().appContext).isReserveTime

    private val marketplaceAddToCartNavLazy = lazy {
        SingleLiveEvent<ProductModel>()
    }

    private val wineShopAddToCartNavLazy = lazy {
        SingleLiveEvent<ProductModel>()
    }

    private val marketplaceEmailAlertNavLazy = lazy {
        SingleLiveEvent<ProductModel>()
    }

    /**
     * Copies legacy loyalty preferences into the current preference stores. Only non-empty legacy
     * values are copied, so an empty legacy field never wipes an existing value.
     */
    private fun setSessionToken() {
        val application = Settings.GetSingltone().appContext

        val systemPreferences = UMASystemPreference.getInstance(application!!)

        val userPrefs = UserPreferences(application)

        val loyaltyUserProfilePreferences = LegacyLoyaltyUserProfilePreferences(application)

        val loyaltyScanPreferences = LegacyLoyaltyScanPreferences(application)

        val loyaltyStoreInfoPreferences = LegacyLoyaltyStoreInfoPreferences(application)

        // The store id goes to both the system preference and the user preference so the two stay
        // in step.
        if (!loyaltyStoreInfoPreferences.selectedStoreId.isNullOrEmpty()) {
            systemPreferences.writeString(
                "selectedStoreId",
                loyaltyStoreInfoPreferences.selectedStoreId ?: ""
            )
            userPrefs.storeId = loyaltyStoreInfoPreferences.selectedStoreId ?: ""
        }

        val selectedStore = loyaltyStoreInfoPreferences.selectedStore

        // The store is saved as a Gson JSON string under SELECTED_STORE; a null store leaves the
        // saved value unchanged.
        selectedStore?.let { store ->

            val instance = UMASystemPreference.getInstance(application)

            val gson = Gson()

            val jsonStore = gson.toJson(store)

            instance.writeString(SELECTED_STORE, jsonStore)
        }
        if (!loyaltyUserProfilePreferences.profileClubCard.isNullOrEmpty()) {
            userPrefs.safeWayCard = loyaltyUserProfilePreferences.profileClubCard
        }
        if (!loyaltyUserProfilePreferences.cormaClubCard.isNullOrEmpty()) {
            userPrefs.coremaClubCardNumber = loyaltyUserProfilePreferences.cormaClubCard
        }

        val scanAutoAdd = loyaltyScanPreferences.autoAddSetting

        // Only true is written, so a legacy false never clears an existing true auto-add setting.
        scanAutoAdd?.let { autoAdd ->
            if (autoAdd) {
                UMASystemPreference.getInstance(application)
                    .writeBoolean("IsAddOfferSetting", autoAdd)
            }
        }
    }

    fun isFlashSlotSelected(): Boolean {
        return preBookRepository.isFlashSlotSelected()
    }

    fun isFlashDugEnabled(): Boolean {
        return preBookRepository.isFlashDugEnabled()
    }

    fun getFlashSlotEndTime(): String {
        return preBookRepository.getFlashSlotEndTime()
    }

    /**
     * A negative max count never triggers. For example, with a max of 10, 11 items returns true
     * and 10 returns false. The flag in Constants must also be set.
     */
    fun checkForFlashBigCart(): Boolean {
        val deliveryTypePreferences = preBookRepository.deliveryTypePreferences()
        return isFlashSlotSelected() && deliveryTypePreferences.flashMaxItemCount >= 0
                && getTotalItemsInCart() > (deliveryTypePreferences.flashMaxItemCount) && Constants.isShowFlashToast
    }

    fun checkForMTOProductInCart(): Boolean {
        return isFlashSlotSelected() && (cartRepository.isMTOOrder || cartRepository.checkFlashMaxPrepTime()) && Constants.isShowMTOToast
    }

    fun handleToastMessageForMTOProduct(preparationTime: String, view: View?) {
        // With a null view no snackbar is shown.
        view?.let {
            CustomSnackbar.make(
                it,
                (SpannableStringBuilder().append(
                    getString(
                        R.string.mto_toast_message, preparationTime
                    )
                )),
                CustomSnackbar.Type.INFO,
                iconId = R.drawable.ic_close_without_circle_outline,
                iconTopMargin = view.resources.getDimensionPixelOffset(R.dimen.margin_8)
            )?.show()
        }
    }

    /**
     * True only when the quantity is exactly 1, so the toast shows on the first unit added and not
     * on later increments.
     */
    fun showToastForMTOProduct(product: ProductModel): Boolean {
        return (reserveTime && product.qty == 1 && isMtoProduct(product) && Constants.isShowMTOToastOnProductCard)
    }

    fun clearDismissiblePriorityBannerPrefs() {
        getAemSupportPreferences().dismissiblePriorityBanner = null
        getAemSupportPreferences().priorityBannerClosed = false
    }

    fun clearAemHaloNavPrefs() {
        getAemSupportPreferences().aemHaloNavList = emptyList()
        getAemSupportPreferences().aemMarketplaceEnabled = false
        getAemSupportPreferences().aemWineShopEnabled = false
    }

    fun clearAemShopTabExplorePrefs() {
        getAemSupportPreferences().aemExploreSectionList = emptyList()
    }

    fun addToCartHapticFeedback() {
        if (LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) {
            val isVibrationAndHapticEnabled = Utils.isVibrationAndHapticEnabled()
            if(isVibrationAndHapticEnabled)
                Utils.performClippedDealHapticFeedback(Settings.GetSingltone().appContext)
        }
    }

    /**
     * The event is created on first access through this getter, not when the view model is built.
     */
    fun getMarketplaceAddToCartNav(): SingleLiveEvent<ProductModel> = marketplaceAddToCartNavLazy.value

    fun getWineShopAddToCartNav(): SingleLiveEvent<ProductModel> = wineShopAddToCartNavLazy.value

    fun getMarketplaceEmailAlertNav(): SingleLiveEvent<ProductModel> = marketplaceEmailAlertNavLazy.value

    val sellerUseCase: SellerUseCaseImpl =
        SellerUseCaseImpl(
            getApplication<Application>(),
            getAemSupportPreferences()
        )

    val wineShopLandingUseCase: WineShopLandingUseCaseImpl =
        WineShopLandingUseCaseImpl(
            getApplication<Application>(),
            getAemSupportPreferences()
        )

    private fun openMarketplaceAddToCart(product: ProductModel, quantity: Int, transactionTotal: Double?) {
        // Without a seller id nothing is collected and no navigation event fires.
        product.getSeller()?.getSellerId()?.let { sellerId ->
            doInIo {
                val cartCountFlow = sellerUseCase.fetchCartCount(sellerId)
                cartCountFlow.flowOn(Dispatchers.IO).collect(
                    MarketplaceCartCollector(product, quantity, transactionTotal, this@MainActivityViewModel, sellerId = sellerId)
                )
            }
        }
    }

    private fun openWineShopAddToCart(product: ProductModel, quantity: Int) {
        // The product id is used as the seller id for the wine cart count.
        product.id?.let { sellerId ->
            doInIo {
                // The order matters: when the total wine cart count is 0, stored wine products are
                // deleted before the per-product count is read, so the collector does not see
                // leftover rows.
                val count = wineShopLandingUseCase.fetchWineCartCount()
                if (count == 0) wineShopLandingUseCase.deleteAllWineProduct()
                val cartCountFlow = wineShopLandingUseCase.fetchWineCartCount(sellerId)
                cartCountFlow.flowOn(Dispatchers.IO).collect(
                    WineShopCartCollector(product, quantity, this@MainActivityViewModel, sellerId = sellerId)
                )
            }
        }
    }

    /**
     * Runs on the IO dispatcher; callers must not expect the update to be done when this returns.
     */
    internal fun updateCartCount(cartCountEntity: CartCountEntity) {
        doInIo {
            sellerUseCase.updateCartCountEntity(cartCountEntity)
        }
    }

    internal fun updateWineCartCount(wineCartCountEntity: WineCartCountEntity) {
        doInIo {
            wineShopLandingUseCase.updateWineCartCountEntity(wineCartCountEntity)
        }
    }

    fun makeRequiredNWcalls() {
        // Fetch banner disclaimers
        BannerDisclaimerRepository().getBannerDisclaimers()
    }

    fun checkPreferences(
        userPreferences: UserPreferences,
        loginPrefs: LoginPreferences,
        umaSystemPreference: UMASystemPreference,
        otp: OneTimePreferences
    ): Boolean {
        // True only when there is no store id, this is an upgrade and the user is logged in. In
        // that case onboarding is also flagged to show.
        return if (userPreferences.storeId.isNullOrEmpty() && OktaPreferences.isUpgradeScenario() && loginPrefs.isLoggedIn) {
            umaSystemPreference.showOnBoarding = true
            true
        } else {
            // The result of isFirstLaunch is not used; this branch always returns false.
            otp.isFirstLaunch()
            false
        }
    }

    companion object {
        private const val SELECTED_STORE: String = "SelectedStore"
    }
}
