package com.gg.uma.feature.search

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.gg.uma.extension.beaconId
import com.gg.uma.extension.beaconIdWithoutPrefixOfBeaconKey
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.spotlight.ui.PlacementBeacons
import com.gg.uma.misc.criteoad.CriteoAdRepository
import com.gg.uma.misc.criteoad.usecase.CriteoAdUseCase
import com.gg.uma.util.getOnLoadBeaconsList
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.searchentities.EventTracking
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SearchResultsViewModel
@Inject
constructor(
    savedStateHandle: SavedStateHandle,
    private val dealsUseCase: DealsUseCase,
    private val localClearRepository: LocalClearRepository,
    application: Application,
    private val driveRepository: DriveRepository,
    private val driveModuleFlags: DriveModuleFlags,
    private val criteoAdRepo: CriteoAdRepository,
    private val criteoAdUseCase: CriteoAdUseCase
) : DealsViewModel(savedStateHandle, dealsUseCase, localClearRepository, application, criteoAdRepo, criteoAdUseCase) {

    private val mutableSearchData = MutableLiveData<SearchState>()
    // Read-only view, so only this class can post search state.
    val searchData: LiveData<SearchState> get() = mutableSearchData
    private val mutableSponsoredProductData = MutableLiveData<SponsoredProductState>()
    val sponsoredProductData: LiveData<SponsoredProductState> get() = mutableSponsoredProductData
    private lateinit var mutableClickedProduct: ProductModel
    private val mutableSearchError = MutableLiveData<String>()
    val searchError: LiveData<String> get() = mutableSearchError


    //region Assortment
    private val mutableLocalClearMsg = MutableLiveData<Pair<List<LocalClearCategory>?, String>>()
    val localClearMsg: LiveData<Pair<List<LocalClearCategory>?, String>> get() = mutableLocalClearMsg


    //endregion Assortment

    //region SP Ads
    fun trackOnLoadPlacementBeacon(onLoadBeacon: String) =
        doInIo {
            // The repository takes a list, so the single beacon is wrapped. This path names no
            // screen, unlike the use-case methods tagged AdScreen.SEARCH.
            criteoAdRepo.onAdsLoaded(listOf(onLoadBeacon))
        }

    fun trackPlacementBeaconLoadEvent(onLoadBeacon: String) =
        doInIo {
            criteoAdUseCase.onAdsLoaded(listOf(onLoadBeacon), AdScreen.SEARCH)
        }

    fun trackPlacementBeaconViewImpressions(onViewBeacon: String) =
        doInIo {
            criteoAdUseCase.onAdViewed(onViewBeacon, AdScreen.SEARCH)
        }

    fun trackSponsoredProductsLoadEvent(productModels: List<ProductModel>)  =
        doInIo {
            // One load event carries the beacons of every given product, as gathered by
            // getOnLoadBeaconsList.
            criteoAdUseCase.onAdsLoaded(getOnLoadBeaconsList(productModels), AdScreen.SEARCH)
        }

    fun trackOnViewPlacementBeacon(onViewBeacon: String) =
        doInIo {
            criteoAdRepo.onAdViewed(onViewBeacon)
        }

    // A null holder, a null click beacon or an empty one sends no click call. Placement beacons
    // are cut at the "rm?rm_e=" key, while product beacons below use "rm?".
    fun trackOnClickPlacementBeacon(placementBeacons: PlacementBeacons?) {
        placementBeacons
            ?.placementOnClickBeacon
            ?.takeIf { it.isNotNullOrEmpty() }?.let { beaconClickAPI ->
                executeCriteoAdClickAPI(beaconClickAPI.beaconIdWithoutPrefixOfBeaconKey("rm?rm_e="))
            }
    }

    // A null beacon is still forwarded, as null, to the use case, unlike the direct click path
    // above, which skips it.
    fun trackPlacementBeaconAdClick(beacon: String?) =
        doInIo {
            criteoAdUseCase.onAdClicked(beacon?.beaconIdWithoutPrefixOfBeaconKey("rm?rm_e="), AdScreen.SEARCH)
        }

    // Null or empty product click beacons are dropped before any call is made.
    fun trackCriteoOnClickBeacon(eventTracking: EventTracking?) {
        eventTracking
            ?.beacons
            ?.onClickBeacon
            ?.takeIf { it.isNotNullOrEmpty() }?.let { beaconClickAPI ->
                executeCriteoAdClickAPI(beaconClickAPI.beaconId("rm?"))
            }
    }

    fun trackSponsoredProductAdClick(beacon: String?) =
        doInIo {
            // A null beacon reaches the use case as null.
            criteoAdUseCase.onAdClicked(beacon?.beaconId("rm?"), AdScreen.SEARCH)
        }

    fun executeCriteoAdLoadAPI(onLoadBeaconsList: List<String>) =
        doInIo {
            criteoAdRepo.onAdsLoaded(onLoadBeaconsList)
        }

    //endregion SP Ads
}
