/*
 * Builds the product details view model for a past order by wiring each of its repositories and
 * use cases by hand, drawing on the given Context only for the AEM support preferences and the
 * Room database. Any other requested view model class makes the factory throw, so it serves
 * exactly one view model type.
 */
package com.gg.uma.feature.itemdetails.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gg.uma.feature.itemdetails.usecase.YourOrderProductDetailsUseCase
import com.gg.uma.feature.itemdetails.usecase.YourOrderProductDetailsUseCaseImpl
import com.gg.uma.feature.marketplace.repository.SellerRepositoryImpl
import com.gg.uma.feature.marketplace.usecase.SellerUseCaseImpl
import com.gg.uma.feature.meals.repository.MealsRepositoryImpl
import com.gg.uma.feature.meals.usecase.MealsUsecaseImpl
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.repository.RecentlyViewProductRepositoryImpl
import com.gg.uma.feature.reviews.repository.ReviewsRepositoryImpl
import com.gg.uma.feature.search.SearchRepositoryImpl
import com.gg.uma.feature.search.SearchUseCaseImpl
import com.gg.uma.feature.wineshop.repository.WineShopLandingRepositoryImpl
import com.gg.uma.feature.wineshop.usecase.WineShopLandingUseCaseImpl
import com.gg.uma.misc.criteorelevancy.CriteoRelevancyRepositoryImpl
import com.gg.uma.misc.criteorelevancy.usecase.CriteoRelevancyUseCaseImpl
import com.gg.uma.room.RoomDataBaseProvider
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.repository.BuildListRepositoryImpl
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DealsRepository
import com.dornerel.mcommerce.android.repository.GoogleAdsRepositoryImpl
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.usecase.GoogleAdsUseCaseImpl

class YourOrderProductDetailsViewModelFactory constructor(private val context: Context) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        when {
            // isAssignableFrom is true when the requested class is
            // YourOrderProductDetailsViewModel or one of its supertypes, so a request for
            // ViewModel itself also gets this instance.
            modelClass.isAssignableFrom(YourOrderProductDetailsViewModel::class.java) -> {
                // The same reviews repository is shared by the use case and the view model
                val reviewsRepository = ReviewsRepositoryImpl()
                // The use case gets its own ProductListRepository, separate from the one handed to
                // the view model below. The reviews repository is the one it shares.
                val productDetailsUseCase: YourOrderProductDetailsUseCase = YourOrderProductDetailsUseCaseImpl(
                    ProductListRepository(),
                    reviewsRepository, AEMSupportPreferences.getInstance(context)
                )
                val sellerUseCase = SellerUseCaseImpl(SellerRepositoryImpl())
                // Argument order must match the view model's constructor. Both
                // BuildListRepositoryImpl and RecentlyViewProductRepositoryImpl are backed by the
                // albertsonDataBase that RoomDataBaseProvider.getInstance(context) returns. The
                // cast to T is unchecked, and its warning is suppressed above. It holds only
                // because the branch condition has already matched.
                return YourOrderProductDetailsViewModel(productDetailsUseCase,
                    ProductListRepository(), BuildListRepositoryImpl(
                        RoomDataBaseProvider.getInstance(context).albertsonDataBase
                    ), CartRepository(), DealsRepository(), reviewsRepository,
                    sellerUseCase, MealsUsecaseImpl(MealsRepositoryImpl()),
                    SearchUseCaseImpl(SearchRepositoryImpl()), WineShopLandingUseCaseImpl(WineShopLandingRepositoryImpl()),
                    GoogleAdsUseCaseImpl(GoogleAdsRepositoryImpl()), OfferRepository(),
                    RecentlyViewProductRepositoryImpl(RoomDataBaseProvider.getInstance(context).albertsonDataBase.provideRecentlyViewProductDao()),
                    MyListSyncProductRepositoryImpl(), CriteoRelevancyUseCaseImpl(CriteoRelevancyRepositoryImpl())) as T
            }
            else -> throw IllegalArgumentException("Not found the view model")
        }
    }
}
