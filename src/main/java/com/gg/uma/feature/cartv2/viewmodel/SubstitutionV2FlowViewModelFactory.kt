/*
 * Builds a SubstitutionV2FlowViewModel by wiring up all of its dependencies by hand from a single
 * Context. It creates three use cases: substitution (mapper plus repository), search (search
 * repository plus a deal repository backed by preferences and the Room database), and cart. One
 * CartRepository and one OrderRepository instance are shared by the cart data mapper and the cart
 * use case. Any other requested class is rejected.
 */
package com.gg.uma.feature.cartv2.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.cartv2.analytics.CartAnalyticsHelperV2
import com.gg.uma.feature.cartv2.datamapper.CartDataMapperV2
import com.gg.uma.feature.cartv2.datamapper.CartSubstitutionDataMapper
import com.gg.uma.feature.cartv2.usecase.CartUseCaseV2
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.personalization.remoteservices.pdreco.SubstitutionRepository
import com.gg.uma.feature.personalization.remoteservices.pdreco.SubstitutionUseCase
import com.gg.uma.feature.search.SearchRepositoryImpl
import com.gg.uma.feature.search.SearchUseCaseImpl
import com.gg.uma.room.RoomDataBaseProvider
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.repository.OrderRepository

class SubstitutionV2FlowViewModelFactory(private val context: Context) : ViewModelProvider.Factory {

    /**
     * The cast to T cannot be checked at runtime because of type erasure; the isAssignableFrom
     * check above is what keeps it correct.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when modelClass is SubstitutionV2FlowViewModel or one of its supertypes, so
        // asking for a parent type also yields this view model.
        if (modelClass.isAssignableFrom(SubstitutionV2FlowViewModel::class.java)) {
            // This instance is handed to both CartDataMapperV2 and CartUseCaseV2, so both work
            // through the same repository object.
            val cartRepository = CartRepository()
            val substitutionRepository = SubstitutionRepository()
            val cartSubstitutionDataMapper =
                CartSubstitutionDataMapper(context)
            val substitutionUseCase =
                SubstitutionUseCase(cartSubstitutionDataMapper, substitutionRepository)

            // Takes the app-wide UMASystemPreference and the Room database from their getInstance
            // accessors rather than building new ones.
            val dealRepository =
                DealRepositoryImpl(
                    context,
                    UMASystemPreference.getInstance(context),
                    RoomDataBaseProvider.getInstance(context).albertsonDataBase
                )
            val searchUseCase =
                SearchUseCaseImpl(SearchRepositoryImpl(),
                    dealRepository)

            val offerRepository = OfferRepository()
            // Like cartRepository, this single instance is shared by the cart data mapper and the
            // cart use case.
            val orderRepository = OrderRepository()
            val cartPreferences = CartPreferences(context)
            val cartDataMapper = CartDataMapperV2(
                context,
                DeliveryTypePreferences(context),
                orderRepository,
                cartRepository
            )
            val bannerDisclaimerPreferences = BannerDisclaimerPreferences(context)
            // Cart use case combines the shared repositories, the mapper built above and two
            // preference stores.
            val cartUseCase = CartUseCaseV2(
                cartRepository, offerRepository,
                cartDataMapper,
                cartPreferences,
                orderRepository,
                bannerDisclaimerPreferences
            )
            val cartAnalyticsHelper = CartAnalyticsHelperV2()
            return SubstitutionV2FlowViewModel(
                substitutionUseCase,
                searchUseCase,
                cartUseCase,
                context,
                cartAnalyticsHelper,

                ) as T
        }
        // Reached for any class not related to SubstitutionV2FlowViewModel, so a misconfigured
        // provider fails at once.
        throw IllegalArgumentException("View model not found:$modelClass")
    }
}
