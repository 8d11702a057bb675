/*
 * Loads DFTA zone data, filters and annotates it for analytics, fires sponsored-ad load beacons,
 * and exposes a growing list of zone models to the UI. getDftaZoneDataFromApi posts the raw
 * response to apiResponse, and setAemZoneData takes an AEMZone and appends its surviving zones to
 * dataList. dataList, dynamicCarouselRow and showProgressBar are shared state updated by each
 * batch, so batches accumulate instead of replacing one another. Two feature flags, read once per
 * instance, choose which beacon path runs. isDftaAvailable only reports true after
 * saveCheckoutBundle has stored a bundle.
 */
package com.gg.uma.feature.personalization.dfta.viewmodel

import android.os.Bundle
import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.extension.beaconIdWithoutKey
import com.gg.uma.feature.personalization.dfta.repository.DftaRepositoryImpl
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManagerImpl
import com.gg.uma.feature.personalization.dfta.usecase.DftaUseCase
import com.gg.uma.feature.personalization.dfta.usecase.DftaUseCaseImpl
import com.gg.uma.feature.zones.datamapper.AEMZoneDataMapper
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.gg.uma.misc.criteoad.CriteoAdRepository
import com.gg.uma.misc.criteoad.CriteoAdRepositoryImpl
import com.gg.uma.misc.criteoad.usecase.CriteoAdUseCase
import com.gg.uma.misc.criteoad.usecase.CriteoAdUseCaseImpl
import com.gg.uma.util.getOnLoadBeaconsList
import com.gg.uma.util.getPlacementOnLoadBeacon
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.doInIo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * UI-state members come from a DftaUiDataManagerImpl delegate, and both OnClick handlers are
 * empty, so clicks routed here have no effect.
 */
class DftaViewModel constructor(
    private val dftaUseCase: DftaUseCase,
    private val criteoAdRepo: CriteoAdRepository,
    val criteoAdUseCase: CriteoAdUseCase
) : BaseObservableViewModel(), DftaUiDataManager by DftaUiDataManagerImpl(), OnClick<Any> {

    /**
     * Both flags are read lazily on first use and cached, so a flag change later in the session
     * does not affect this instance.
     */
    private val globalBeaconTrackerEnabled: Boolean by lazy { UtilFeatureFlagRetriever.isGlobalBeaconTrackerEnabled() }
    private val universalBeaconsEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isUniversalBeaconsEnable()
    }


    /**
     * The setter calls notifyPropertyChanged so data-bound views refresh whenever the value is
     * assigned.
     */
    @get:Bindable
    var showProgressBar: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showProgressBar)
        }

    /**
     * Accumulates zone models across every batch, and the same instance is handed to observers
     * inside each RecyclerDataWrapper.
     */
    val dataList: MutableList<BaseUiModel> = mutableListOf()
    private val _dataList = MutableLiveData<RecyclerDataWrapper>()
    val landingLiveData: LiveData<RecyclerDataWrapper> get() = _dataList
    private val screenNavigation: SingleLiveEvent<ScreenNavigation> = SingleLiveEvent()
    val screenNavigationObserver: LiveData<ScreenNavigation> get() = screenNavigation
    private val _apiResponse = SingleLiveEvent<DataWrapper<AEMZone>>()
    val apiResponse: LiveData<DataWrapper<AEMZone>> get() = _apiResponse
    var checkoutBundle: Bundle? = null
    /**
     * One-based row of the last matching p13n-generic carousel within the filtered batch. It stays
     * at 1 until a batch has such a carousel.
     */
    var dynamicCarouselRow = 1

    fun saveCheckoutBundle(bundle: Bundle? = null) {
        this.checkoutBundle = bundle
    }

    fun getDftaZoneDataFromApi() {
        // The use case runs on the IO dispatcher, so the result is delivered with postValue rather
        // than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            val response = dftaUseCase.getZoneDftaFromApi()
            _apiResponse.postValue(response)
        }
    }

    /**
     * Example: a batch of [A simple with all products out of stock, B simple with one product in
     * stock, C p13n-generic] drops A and keeps B at index 0 and C at index 1. C's products are
     * then tagged with rowPosition 2 and isInDFTA = true.
     */
    private suspend fun addZoneUiOnList(aemZone: AEMZone) {
        aemZone.aemZoneUiModels?.let { zoneUiModels ->
            // Drop "simple" zones whose products are all out of stock
            with(
                zoneUiModels.toMutableList()
                    .filter { it.productList.any{ !it.isItemOutOfStock} || !it.designType.equals("simple") })
            {
                this.filter {
                    it.carouselTypeMobile == "dataDriven" && it.dataDriven == "p13n-generic"
                }
                    .forEach { p13nModel ->
                    dynamicCarouselRow = this.indexOf(p13nModel).plus(1)
                        // With universal beacons off, each p13n carousel reports its own products:
                        // through the use case when the global tracker is on, otherwise through
                        // the repository path in trackOnLoadBeacons.
                        if(!isUniversalBeaconsEnabled()) {
                            if (isGlobalBeaconTrackerEnabled())
                                trackSponsoredProductsLoadEvent(p13nModel.productList)
                            else
                                trackOnLoadBeacons(p13nModel.productList)
                        }
                    with(p13nModel.productList) {
                        this.forEach { productModel ->
                            productModel.productModelForAnalytics.run {
                                rowPosition = dynamicCarouselRow
                                isInDFTA = true
                            }
                            // takeIf yields null unless the product is sponsored and universal
                            // beacons are on, so any earlier placementBeacons value is overwritten
                            // with null in those cases.
                            productModel.placementBeacons = p13nModel.universalBeacons.takeIf {
                                productModel.showSponsored && isUniversalBeaconsEnabled()
                            }
                        }
                    }
                }

                // This loop covers every entry of zoneUiModels, including zones removed by the
                // stock filter above, and sends one placement beacon per zone that has one.
                if(isUniversalBeaconsEnabled()) {
                    zoneUiModels.forEach { aemZoneUiModel ->
                        aemZoneUiModel.universalBeacons?.getPlacementOnLoadBeacon()?.let {
                            trackSponsoredProductsLoadEvent(placementBeacon = it)
                        }
                    }
                }

                // A batch whose items are all already present is skipped. Otherwise only the
                // items not already present are appended.
                val newItems = this.filterNot { dataList.contains(it) }
                // contains relies on the equality of BaseUiModel, and an empty result posts
                // nothing, so observers see no update.
                if (newItems.isNotEmpty()) {
                    dataList.addAll(newItems)
                    // postValue delivers the update to observers. The wrapper holds
                    // the same dataList instance that later batches keep mutating.
                    _dataList.postValue(RecyclerDataWrapper(dataList))
                }

                // Cleared after each batch, even one that added nothing. It is left unchanged when
                // aemZoneUiModels is null.
                showProgressBar = false
            }
        }
    }

    fun setAemZoneData(aemZone: AEMZone) {
        // The coroutine runs on viewModelScope's default dispatcher and is cancelled with the view
        // model.
        viewModelScope.launch {
            addZoneUiOnList(aemZone)
        }
    }

    /**
     * Example: "checkoutWine" gives false. Any other flow value gives true only when the use case
     * reports neither edit-order mode nor a flash slot selection.
     */
    fun isDFTAEnabled(flow_arg_value: String) =
        (flow_arg_value == "checkoutMarketPlace").not() &&
                (flow_arg_value == "checkoutWine").not() &&
                (dftaUseCase.isInEditOrderMode().not() &&
                        dftaUseCase.isFlashSlotSelect().not())


    /**
     * A null bundle gives false. A missing FLOW_ARG becomes an empty string, which passes the flow
     * check. The result is also false whenever Utils reports that the network is unavailable.
     */
    fun isDftaAvailable() = checkoutBundle?.let {
        isDFTAEnabled(
            it.getString(
                "FLOW_ARG",
                ""
            ) ?: ""
        ) && !Utils.showNetworkNotAvailableError()
    } ?: false

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {}

    override fun onClick(view: View, dataModel: Any?) {}

    /**
     * Sends the caller's map unchanged with the "dfta-product-carousel" action name.
     */
    fun sendDftaOnLeaveAnalytics(generateProductCarouselTag: HashMap<DataKeys, Any?>) {
        generateProductCarouselTag.run {
            AdobeAnalytics.trackAction("dfta-product-carousel", generateProductCarouselTag)
        }
    }

    /**
     * Runs in doInIo. The use case path tags the impression with AdScreen.DFTA, while the
     * repository path sends only the ad id.
     */
    fun executeCriteoAdImpressionAPI(adId: String) = doInIo {
        if (isGlobalBeaconTrackerEnabled())
            criteoAdUseCase.onAdViewed(adId, AdScreen.DFTA)
        else
            criteoAdRepo.onAdViewed(adId)
    }

    /**
     * Repository-only load call, used when the global beacon tracker is off.
     */
    fun executeCriteoAdLoadAPI(onLoadBeaconsList: List<String>) =
        doInIo {
            criteoAdRepo.onAdsLoaded(onLoadBeaconsList)
        }

    /**
     * Only sponsored products with an onLoadBeacon contribute, and any null result from
     * beaconIdWithoutKey is skipped. If nothing remains, no call is made.
     */
    fun trackOnLoadBeacons(items: List<ProductModel>) {
        val onLoadBeacons: MutableList<String> = mutableListOf()
        items.filter {
            it.showSponsored
        }.forEach { it ->
            it.eventTracking?.beacons?.onLoadBeacon?.beaconIdWithoutKey("rm?rm_e=")?.let {
                onLoadBeacons.add(it)
            }
        }
        if (onLoadBeacons.isNotEmpty())
            executeCriteoAdLoadAPI(onLoadBeaconsList = onLoadBeacons)
    }

    fun trackSponsoredProductsLoadEvent(
        productModels: List<ProductModel?> = listOf(),
        placementBeacon: String? = null
    ) = doInIo {
            // A non-null placementBeacon takes precedence and is sent alone, for example ["x"],
            // and productModels is then ignored. Otherwise null products are dropped before the
            // beacons are collected.
            val onLoadBeaconsList =
                placementBeacon?.let { listOf(placementBeacon) } ?: productModels.filterNotNull().getOnLoadBeaconsList()
            criteoAdUseCase.onAdsLoaded(onLoadBeaconsList, AdScreen.DFTA)
    }

    fun isGlobalBeaconTrackerEnabled() = globalBeaconTrackerEnabled

    fun isUniversalBeaconsEnabled() = universalBeaconsEnabled

    /**
     * Builds the whole dependency graph by hand and returns a DftaViewModel for any requested
     * modelClass through an unchecked cast.
     */
    class Factory : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val context = Settings.GetSingltone().appContext

            val trackingRepoImpl =
                CriteoAdRepositoryImpl()

            // The same CriteoAdRepositoryImpl instance backs both this use case and the
            // criteoAdRepo parameter, so both beacon paths share one repository.
            val trackingUseCase: CriteoAdUseCase = CriteoAdUseCaseImpl(trackingRepoImpl)

            val dftaUseCase = DftaUseCaseImpl(
                repository = DftaRepositoryImpl(
                    userPreferences = UserPreferences(context),
                    deliveryTypePreferences = DeliveryTypePreferences(context),
                    orderRepository = OrderRepository()
                ),
                aemZoneDataMapper = AEMZoneDataMapper()
            )

            return DftaViewModel(
                dftaUseCase = dftaUseCase,
                criteoAdRepo = trackingRepoImpl,
                criteoAdUseCase = trackingUseCase
            ) as T
        }
    }

}
