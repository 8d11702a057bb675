/*
 * Builds a ProductDetailsViewModel.Factory wired with freshly created repositories on every call.
 * Each repository is constructed here with no arguments except two that need local storage: the
 * build list repository takes the Room database from RoomDataBaseProvider, and the recently viewed
 * repository takes a DAO from it. The database is looked up through the application context held
 * by Settings.GetSingltone(), so that context has to be available before this runs.
 */
package com.dornerel.mcommerce.android.ui.compose.pdp

import androidx.lifecycle.ViewModelProvider

import com.gg.uma.feature.mylist.repository.RecentlyViewProductRepositoryImpl
import com.gg.uma.feature.search.SearchRepositoryImpl
import com.gg.uma.room.RoomDataBaseProvider
import com.dornerel.mcommerce.android.repository.BuildListRepositoryImpl
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DealsRepository
import com.dornerel.mcommerce.android.repository.GoogleAdsRepositoryImpl
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel

import kotlin.jvm.functions.Function0

internal object ProductDetailNewRedesignFragProductDetailsFactory : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The database lookup runs twice per call, once for each storage-backed repository.
        return ProductDetailsViewModel.Factory(
            productRepository = ProductListRepository(),
            buildListRepository = BuildListRepositoryImpl(
                RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext).albertsonDataBase
            ),
            cartRepository = CartRepository(),
            dealsRepository = DealsRepository(),
            orderRepository = OrderRepository(),
            offerRepository = OfferRepository(),
            searchRepository = SearchRepositoryImpl(),
            recentlyViewProductRepository = RecentlyViewProductRepositoryImpl(
                RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext).albertsonDataBase.provideRecentlyViewProductDao()
            ), googleAdsRepository = GoogleAdsRepositoryImpl()
        )
    }
}
