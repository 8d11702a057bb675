/*
 * Supplies offer detail screens for bonus path offers. It extends the shared offer details view
 * model and adds one network fetch that is keyed by offer id and the user's current store. The
 * nested Factory passes the three repositories to the constructor.
 */
package com.gg.uma.feature.deals.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obdaria.listservices.repo.MyListRepository
import com.gg.uma.feature.dashboard.changestore.repository.SelectedStoreRepositoryImpl
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.nwhandler.HandleJ4UOffersFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel

class BonusPathDetailsViewModel(offerRepository: OfferRepository,
                                myListRepository: MyListRepository,
                                selectedStoreRepository: SelectedStoreRepositoryImpl) : OffersDetailsViewModel(offerRepository, myListRepository, selectedStoreRepository) {


    /**
     * Each view model instance owns its own handler factory, which it reuses for every fetch.
     */
    private val handleJ4UOffersFactory: HandleJ4UOffersFactory = HandleJ4UOffersFactory()

    /******NetworkCall********/
    fun fetchBonusPathDetail(offerId: String, detailsDelegate: NWHandlerBaseNetworkModule.Delegate<OfferObject>) {
        // A new UserPreferences is built from the application context on each call, so the store
        // id read is the one saved at fetch time.
        val uPref = UserPreferences(Settings.GetSingltone().getAppContext())
        val storeId = uPref.storeId
        // The response is delivered through detailsDelegate and is not kept in this view model.
        handleJ4UOffersFactory.getJ4UOfferDetailsImplV2(detailsDelegate, offerId, storeId)
    }


    /**
     * Holds the repositories so the framework can create the view model through the no-argument
     * create path.
     */
    class Factory(private val offerRepository: OfferRepository,
                  private val myListRepository: MyListRepository,
                  private val selectedStoreRepository: SelectedStoreRepositoryImpl
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds a BonusPathDetailsViewModel, which is then cast
            // to whatever T was requested.
            return BonusPathDetailsViewModel(offerRepository, myListRepository, selectedStoreRepository) as T
        }
    }

}
