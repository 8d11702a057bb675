/*
 * Builds the cart view models by wiring their dependencies by hand. Each create call constructs
 * fresh repositories, preferences, a data mapper and use cases. It then returns an
 * EditCartViewModel or a MarketplaceViewModel according to the requested class, and any other
 * class is rejected with IllegalArgumentException.
 */
package com.gg.uma.feature.cartv2.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.cartv2.analytics.CartAnalyticsHelperV2
import com.gg.uma.feature.cartv2.datamapper.CartDataMapperV2
import com.gg.uma.feature.cartv2.usecase.CartUseCaseV2
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.gg.uma.feature.checkout.usecase.UCAandStoreUseCase
import com.gg.uma.feature.checkout.usecase.UCAandStoreUseCaseImpl
import com.gg.uma.feature.gifting.models.GiftSubmitMessageUiModel
import com.gg.uma.feature.gifting.resultHandler.GiftSubmitResultHandler
import com.gg.uma.feature.mto.usecase.IMTOUseCase
import com.gg.uma.feature.mto.usecase.MTOUseCase
import com.gg.uma.feature.storedetails.model.StoreDetailsHelper
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.Settings
import java.util.Calendar

class CartBaseViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    /**
     * The `as T` casts below are unchecked; they are sound only because each branch first checks
     * the requested class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Every object from here down is new per create call, so separate calls share none of
        // these instances.
        val cartRepository = CartRepository()
        val offerRepository = OfferRepository()
        val orderRepository = OrderRepository()
        val checkoutRepository = CheckoutRepository()
        val selectServiceTypeRepository = SelectServiceTypeRepository()
        val preBookRepository = PreBookRepository()
        // These preferences use the application context from Settings, whereas
        // AEMSupportPreferences and the data mapper use the context passed to this factory.
        val cartPreferences = CartPreferences(Settings.GetSingltone().appContext)
        val deliveryTypePreferences = DeliveryTypePreferences(Settings.GetSingltone().appContext)
        val storeUseCase = StoreRepository()
        val storeDetailsHelper: StoreDetailsHelper = StoreDetailsHelper()
        // A snapshot of the current time and default zone taken when create runs, handed only to
        // MTOUseCase.
        val calendarInstance = Calendar.getInstance()
        val supportPref = AEMSupportPreferences.getInstance(context)
        // Only the GiftSubmitResultHandler keeps this LiveData; the factory holds no other
        // reference to it.
        val buyItAgainMessageModel = MutableLiveData<GiftSubmitMessageUiModel>()
        val cartResultHandler = GiftSubmitResultHandler(buyItAgainMessageModel)
        // The mapper gets its own new OrderRepository rather than the orderRepository shared with
        // the use case and view models, but it does share cartRepository.
        val cartAppDataMapper = CartDataMapperV2(context, deliveryTypePreferences, OrderRepository(), cartRepository)
        val bannerDisclaimerPreferences = BannerDisclaimerPreferences(Settings.GetSingltone().appContext)
        val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
        // The single use case built here is handed to whichever view model is returned.
        val cartUseCase = CartUseCaseV2(
            cartRepository,
            offerRepository,
            cartAppDataMapper,
            cartPreferences,
            orderRepository,
            bannerDisclaimerPreferences,
            userPreferences,
            deliveryTypePreferences
        )
        // This and the UCA use case are built on every call, although only MarketplaceViewModel
        // receives them.
        val mtoUseCase = MTOUseCase(storeDetailsHelper, calendarInstance, supportPref)
        val ucaUsetCase = UCAandStoreUseCaseImpl(selectServiceTypeRepository, preBookRepository, storeUseCase)
        val cartAnalyticsHelper = CartAnalyticsHelperV2()
        // Branches are tried in order, and isAssignableFrom matches when the requested class is
        // the view model or one of its supertypes. For example, requesting ViewModel itself
        // matches the first branch and yields an EditCartViewModel.
        return when {
            modelClass.isAssignableFrom(EditCartViewModel::class.java) ->
                EditCartViewModel(
                    cartUseCase,
                    context, cartAnalyticsHelper, bannerDisclaimerPreferences,
                    orderRepository, checkoutRepository
                ) as T

            // The explicit interface casts pass the use cases as IMTOUseCase and
            // UCAandStoreUseCase, matching the constructor's parameter types.
            modelClass.isAssignableFrom(MarketplaceViewModel::class.java) ->
                MarketplaceViewModel(
                    cartUseCase,
                    mtoUseCase as IMTOUseCase,
                    context,
                    cartAnalyticsHelper,
                    bannerDisclaimerPreferences,
                    deliveryTypePreferences,
                    storeUseCase,
                    orderRepository,
                    checkoutRepository,
                    ucaUsetCase as UCAandStoreUseCase,
                    cartResultHandler
                ) as T
            else -> throw IllegalArgumentException("View model not found:$modelClass")
        }
    }
}
