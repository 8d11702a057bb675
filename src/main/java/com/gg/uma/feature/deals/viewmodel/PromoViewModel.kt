/*
 * Loads the deals list's promo and partner-offer rows and turns list taps into one-shot UI events.
 * Feature flags pick the loaders: the V2 partner call can run alongside either the partner-offers
 * call or the deals use case call. All loaders share promoDataList, mutate it in place and post it
 * through _promoLiveData. While the V2 flag is on, the other loaders keep any existing
 * PartnerOffersCarouselUiModel when they rebuild the list. promosLoadingState and
 * _showProgressLiveData report loading and also block a second main load from starting while one
 * runs.
 */
package com.gg.uma.feature.deals.viewmodel

import android.content.Context
import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.audit.reportError
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Status
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.PromoRepository
import com.gg.uma.feature.deals.uimodel.HealthOffersCarouselUiModel
import com.gg.uma.feature.deals.uimodel.OnlineExclusiveOffersCarouselUiModel
import com.gg.uma.feature.deals.uimodel.PartnerOffersCarouselUiModel
import com.gg.uma.feature.deals.uimodel.PromoLargeCardUiModel
import com.gg.uma.feature.deals.uimodel.PromoOffersUiModel
import com.gg.uma.feature.deals.uimodel.PromoSmallCardUiModel
import com.gg.uma.feature.deals.usecase.DealsUseCase
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.ui.compose.deals.PromoCarouselClickEvent
import com.gg.uma.util.FPUtils
import com.dornerel.coreui.util.NetworkUtil
import com.gg.uma.util.PartnerPromoOfferType.B4U_DEFAULT
import com.gg.uma.util.PartnerPromoOfferType.B4U_FRESH_PASS
import com.gg.uma.util.PartnerPromosUtil
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.PromoCode
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The constructor Context is used by fetchPromoDataList for the network check and error string,
 * while the partner loaders use the application context from Settings instead.
 */
class PromoViewModel(private val context: Context, private val dealsUseCase: DealsUseCase, private val promoRepository: PromoRepository, private val aemPreferences: AEMAppLoyaltyHubPreference) : BaseViewModel(), OnClick<Any>, LifecycleObserver {

    companion object {
        val TAG = PromoViewModel::class.java.simpleName
    }

    /**
     * Shared by fetchPromoDataList and fetchPartnerOffers, so starting either one cancels a load
     * still running from the other.
     */
    private var promoLoadJob: Job? = null
    /**
     * Kept apart from promoLoadJob so a V2 fetch and a main load can run at the same time without
     * cancelling each other.
     */
    private var partnerPromoV2Job: Job? = null

    /**
     * Set to the forceRefresh argument when a main load starts, so it is true only during forced
     * loads; non-forced loads signal through _showProgressLiveData instead.
     */
    @get:Bindable
    var promosLoadingState: Boolean = false
        set(value) {
            field = value
            // Bindable property id of promosLoadingState
            notifyPropertyChanged(1279)
        }

    /**
     * One list instance is cleared, refilled and posted again on every update, so observers
     * receive the same object each time.
     */
    private var promoDataList: MutableList<BaseUiModel> = mutableListOf()

    /**
     * Carries the copied coupon code once per tap, so a configuration change does not replay the
     * message.
     */
    private val _showCouponCopiedMessage = SingleLiveEvent<String>()
    val showCouponCopiedMessage: LiveData<String>
        get() = _showCouponCopiedMessage

    private val _showPromoDetailsPage = SingleLiveEvent<PromoCode>()
    val showPromoDetailsPage: LiveData<PromoCode>
        get() = _showPromoDetailsPage

    private val _promoLiveData = MutableLiveData<RecyclerDataWrapper>()

    val promoLiveData: LiveData<RecyclerDataWrapper>
        get() = _promoLiveData

    /**
     * Starts true and is set false after the first completed load, so only the first successful
     * use-case result is posted with showFullError set; later results take the other branch.
     */
    private var isApiCallFired = true

    private val _navigateToDeeplinkScreen = SingleLiveEvent<Any>()
    val navigateToDeeplinkScreen: LiveData<Any>
        get() = _navigateToDeeplinkScreen

    /**
     * Read by isApiCallInProgress, so a non-forced load in flight also blocks new loads.
     */
    protected val _showProgressLiveData = MutableLiveData(false)
    val showProgressLiveData: LiveData<Boolean>
        get() = _showProgressLiveData

    /**
     * The flag is read once per view model instance, while both onClick overloads read it again on
     * every tap.
     */
    private val isPartnerOffersV2Enabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isPartnerOffersV2Enabled()
    }

    /**
     * Example: with both the V2 and the partner flags on, one call starts fetchPartnerOffersV2 and
     * fetchPartnerOffers, and the deals use case is not called.
     */
    fun fetchPromoDataList(forceRefresh: Boolean = false) {
        if (isPartnerOffersV2Enabled) {
            fetchPartnerOffersV2()
        }
        if (UtilFeatureFlagRetriever.isPartnerOffersEnabled()) {
            fetchPartnerOffers(forceRefresh)
        } else {
            if (NetworkUtil.isNetworkAvailable(context)) {
                try {
                    // Returns before cancelling, so a second call during a load leaves the running
                    // load alone rather than restarting it.
                    if (isApiCallInProgress()) return
                    promoLoadJob?.cancel()
                    promoLoadJob = viewModelScope.launch {
                        // A forced load raises only promosLoadingState, and a normal load raises
                        // only the progress flag.
                        if (!forceRefresh) _showProgressLiveData.value = true
                        promosLoadingState = forceRefresh
                        val resources = dealsUseCase.getPromoDetailsUiData(forceRefresh)
                        if (resources.status == Status.SUCCESS) {
                            // Replace the list rather than append to it, keeping any V2 carousel.
                            // If data is null the list holds only that carousel but is still posted.
                            val partnerOffersCarousel = if (isPartnerOffersV2Enabled) promoDataList.filterIsInstance<PartnerOffersCarouselUiModel>().firstOrNull() else null
                            promoDataList.clear()
                            resources.data?.let {
                                promoDataList.addAll(it)
                            }
                            partnerOffersCarousel?.let { promoDataList.add(it) }
                            // The first load passes showFullError = 12; a later load, such as one
                            // served from cache, is posted without it.
                            if (isApiCallFired) {
                                _promoLiveData.value = RecyclerDataWrapper(promoDataList, showFullError = 12)
                            } else {
                                // when the data came from cache we need to handle differently
                                _promoLiveData.value = RecyclerDataWrapper(promoDataList)
                            }
                        } else {
                            LogAdapter.debug(TAG, "ErrorFetchPromoDataList", true)
                            // The list is left as it was and nothing is posted; the view learns of
                            // the failure only through errorMessageLiveData.
                            errorMessageLiveData.value = "Generic Error Action"
                        }
                        // Flags are cleared after either branch, so isApiCallInProgress is false
                        // again and the next fetch can start.
                        isApiCallFired = false
                        _showProgressLiveData.value = false
                        promosLoadingState = false
                    }
                } catch (cancelException: CancellationException) {
                    isApiCallFired = false
                    promosLoadingState = false
                    _showProgressLiveData.value = false
                    reportError(cancelException)
                }
            } else {
                // Offline, only promosLoadingState is cleared; the progress flag and the posted
                // list stay unchanged.
                promosLoadingState = false
                errorMessageLiveData.value = context.getString(R.string.internet_not_enabled)
            }
        }
    }

    /**
     * Example: a forced load sets promosLoadingState true while progress is false, a normal load
     * sets the reverse, and either one makes this true.
     */
    private fun isApiCallInProgress() = promosLoadingState || _showProgressLiveData.value == true

    /**
     * Checks the loading guard before anything else, and does nothing at all when Settings has no
     * application context.
     */
    fun fetchPartnerOffers(forceRefresh: Boolean = false) {
        if (isApiCallInProgress()) return
        Settings.GetSingltone().getAppContext()?.let { context ->
            if (NetworkUtil.isNetworkAvailable(context)) {
                try {
                    promoLoadJob?.cancel()
                    promoLoadJob = viewModelScope.launch {
                        if (!forceRefresh) _showProgressLiveData.value = true
                        promosLoadingState = forceRefresh
                        // A null result skips the when block, only clears the two loading flags,
                        // and leaves the list and isApiCallFired unchanged.
                        val resources = promoRepository.fetchPartnerPromos()
                        // Loading flags are reset whether or not a result came back.
                        if (resources != null) {
                            when (resources) {
                                is ApiNetworkResult.Success -> {
                                    resources.response?.let { promoResponseList ->
                                        val dealUIDataMapper = DealsDataMapper(context)
                                        // Fresh pass subscribers and suspended users get
                                        // B4U_FRESH_PASS, everyone else B4U_DEFAULT; the type
                                        // picks both the carousel title and the mapping.
                                        val partnerPromoOfferType =
                                            if (FPUtils.isFreshPassSubscribed() || FPUtils.isFpSuspendedUser()) {
                                                B4U_FRESH_PASS
                                            } else {
                                                B4U_DEFAULT
                                            }
                                        val partnerLabel = PartnerPromosUtil.getPartnerPromoCarouselTitle(aemPreferences.getAEMLoyaltyHubData(),partnerPromoOfferType)
                                        // A missing AEM title becomes an empty string before
                                        // mapping.
                                        val promoOfferUiModelList = dealUIDataMapper.getPromoOffersUiModel(promoResponseList, partnerLabel?: "", partnerPromoOfferType).toMutableList()
                                        // The V2 carousel from an earlier V2 fetch is appended
                                        // after the mapped offers, so it survives the clear below
                                        // and ends up last.
                                        if(isPartnerOffersV2Enabled){
                                            val onlineExclusiveOffersCarouselUiModel = promoDataList.filterIsInstance<PartnerOffersCarouselUiModel>().firstOrNull()
                                            onlineExclusiveOffersCarouselUiModel?.let { promoOfferUiModelList.add(it) }
                                        }
                                        promoDataList.clear()
                                        promoDataList.addAll(promoOfferUiModelList)
                                        _promoLiveData.value = RecyclerDataWrapper(promoDataList, showFullError = 12)
                                        // With V2 on, this flag is set only by
                                        // fetchPartnerOffersV2 and only when its carousel has
                                        // data.
                                        if(!isPartnerOffersV2Enabled) {
                                            DealsUtils.isPartnersCarouselEnabled = true
                                        }
                                    } ?: run {
                                        // A success with no body empties the list without posting
                                        // it, so observers keep the previous rows until the next
                                        // post.
                                        promoDataList.clear()
                                    }
                                }
                                is ApiNetworkResult.Error -> {
                                    LogAdapter.debug(TAG, "ErrorFetchPartnerPromoDataList: ${resources.errorMsg}", true)
                                    errorMessageLiveData.value = "Partner Promo API Error Action"
                                    promoDataList.clear()
                                    val dealUIDataMapperForError = DealsDataMapper(context)
                                    val promoOfferUiModelList = dealUIDataMapperForError.getPromoOffersUiModel(
                                        emptyList(),
                                        "",
                                        B4U_DEFAULT)
                                    promoDataList.addAll(promoOfferUiModelList)
                                    _promoLiveData.value = RecyclerDataWrapper(promoDataList, showFullError = 12)
                                }
                            }
                            // Reached for both success and error, so the loading guard is always
                            // released once a non-null result arrives.
                            isApiCallFired = false
                            _showProgressLiveData.value = false
                            promosLoadingState = false
                        } else {
                            _showProgressLiveData.value = false
                            promosLoadingState = false
                        }
                    }
                } catch (cancelException: CancellationException) {
                    reportError(cancelException)
                    isApiCallFired = false
                    _showProgressLiveData.value = false
                    promosLoadingState = false
                }
            } else {
                promosLoadingState = false
                errorMessageLiveData.value = context.getString(R.string.internet_not_enabled)
            }
        }
    }

    /**
     * Has no in-progress guard and sets no loading flags; it only cancels its own previous job,
     * and it does nothing when offline or when no application context exists.
     */
    fun fetchPartnerOffersV2() {
        Settings.GetSingltone().getAppContext()?.let { context ->
            if (NetworkUtil.isNetworkAvailable(context)) {
                try {
                    partnerPromoV2Job?.cancel()
                    partnerPromoV2Job = viewModelScope.launch {
                        // A null result leaves the list and its carousel untouched.
                        val resources = promoRepository.fetchPartnerPromosV2("banner4u")
                        if (resources != null) {
                            when (resources) {
                                is ApiNetworkResult.Success -> {
                                    resources.response?.let { promoResponse ->
                                        val dealUIDataMapper = DealsDataMapper(context)
                                        // Removing the old carousel before adding the new one
                                        // keeps at most one PartnerOffersCarouselUiModel in the
                                        // list.
                                        promoDataList.filterIsInstance<PartnerOffersCarouselUiModel>().firstOrNull()?.let {
                                            promoDataList.remove(it)
                                        }
                                        val promoItems = PartnerPromosUtil.parseToPromoOffersUiModel(promoResponse.offers)
                                        val partnerPromoCarouselData = PartnerPromosUtil.getPartnerPromoCarouselData(promoItems, B4U_DEFAULT)
                                        // With no carousel data the old carousel is still removed
                                        // but nothing is posted, so the change shows only on the
                                        // next post from any loader.
                                        if (partnerPromoCarouselData.isNotEmpty()) {
                                            promoDataList.add(PartnerOffersCarouselUiModel(partnerPromoCarouselData, PartnerPromosUtil.getPartnerPromoCarouselTitle(aemPreferences.getAEMLoyaltyHubData(), B4U_DEFAULT) ?: "", false))
                                            _promoLiveData.value = RecyclerDataWrapper(promoDataList, 12)
                                            DealsUtils.isPartnersCarouselEnabled = true
                                        }
                                    }
                                }
                                is ApiNetworkResult.Error -> {
                                    LogAdapter.debug(TAG, "ErrorFetchPartnerPromoV2API: ${resources.errorMsg}", true)
                                    errorMessageLiveData.value = "Partner Promo API Error Action"
                                    // The stale carousel is dropped from the list without a post,
                                    // so it stays on screen until the next post.
                                    promoDataList.filterIsInstance<PartnerOffersCarouselUiModel>().firstOrNull()?.let {
                                        promoDataList.remove(it)
                                    }
                                }
                            }
                        }
                    }
                } catch (cancelException: CancellationException) {
                    reportError(cancelException)
                }
            }
        }
    }

    /**
     * A null view gives a null id, which matches no branch, so the tap is ignored.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        when(view?.id){
            R.id.btn_promo_coupon_navigation,
            R.id.btn_promo_small_card_coupon, R.id.btn_aem_promo_coupon_navigation -> {
                // An AEM large card navigates to v2CtaLink when present, otherwise to the tag
                // string; any other model treats the tag as a coupon code to copy and track.
                if (dataModel is PromoLargeCardUiModel && dataModel.isAemBanner()) {
                    _navigateToDeeplinkScreen.value = if (dataModel.v2CtaLink.isNotNullOrEmpty()) {
                        dataModel.v2CtaLink
                    } else {
                        tag
                    }
                } else {
                    showSnackBarToastMessage(tag)
                    trackActionCouponCopied(tag)
                }
            }

            R.id.iv_promo_banner, R.id.iv_promo_banner_small_card, R.id.lyt_promo_banner -> {
                // Banner taps on an AEM card use v2CtaLink, falling back to ctaLink. A plain large
                // card opens details only when it has a promo code, while a small card always
                // opens its code.
                if(dataModel is PromoLargeCardUiModel && dataModel.isAemBanner()){
                    _navigateToDeeplinkScreen.value = if (dataModel.v2CtaLink.isNotNullOrEmpty()) {
                        dataModel.v2CtaLink
                    } else {
                        dataModel.ctaLink
                    }
                } else if(dataModel is PromoLargeCardUiModel) {
                    dataModel.promoCode?.let { navigateToPromoDetailsPage(promoCode = it) }
                } else if(dataModel is PromoSmallCardUiModel){
                    navigateToPromoDetailsPage(promoCode = dataModel.promoCode)
                }
            }

            R.id.cv_online_exclusive_offers -> {
                // The flag is read on each tap, and with it off, taps on this view do nothing.
                if(UtilFeatureFlagRetriever.isPartnerOffersV2Enabled()) {
                    when (dataModel) {
                        is PromoOffersUiModel -> {
                            // A blank tag means the card body was tapped, which opens details
                            // built from the offer; a non-blank tag is taken as a code to copy.
                            if(tag.isBlank()) {
                                navigateToPromoDetailsPage(promoCode = DealsUtils.parseToPromoCode(dataModel))
                            } else {
                                showSnackBarToastMessage(tag)
                                trackActionCouponCopied(tag)
                            }
                        }

                        is OnlineExclusiveOffersCarouselUiModel -> {
                            // The carousel model itself is emitted as the navigation payload, so
                            // observers of this Any-typed event must check its type.
                            _navigateToDeeplinkScreen.value = dataModel
                        }
                    }
                }
            }
        }

    }

    /**
     * Acts only when either partner flag is on; otherwise every tap is ignored.
     */
    override fun onClick(dataModel: Any) {
        when(UtilFeatureFlagRetriever.isPartnerOffersV2Enabled() || UtilFeatureFlagRetriever.isPartnerOffersEnabled()){
            true -> {
                when(dataModel){
                    is PromoLargeCardUiModel -> {
                        // Only AEM banners navigate; a non-AEM large card falls through and emits
                        // nothing.
                        if(dataModel.isAemBanner()) {
                            _navigateToDeeplinkScreen.value = if (dataModel.v2CtaLink.isNotNullOrEmpty()) {
                                dataModel.v2CtaLink
                            } else {
                                dataModel.ctaLink
                            }
                        }
                    }
                    is HealthOffersCarouselUiModel, is PromoOffersUiModel -> {
                        _navigateToDeeplinkScreen.value = dataModel
                    }
                    is PromoCarouselClickEvent -> {
                        _navigateToDeeplinkScreen.value = dataModel
                    }
                }
            }

            false -> {}
        }
    }

    /**
     * Example: a tag of SAVE10 is sent with PROMO_CODE set to "copied:SAVE10".
     */
    private fun trackActionCouponCopied(tag: String) {
        val analyticsMap = HashMap<DataKeys, Any?>()
        analyticsMap[DataKeys.PROMO_CODE] = "copied:" + tag
        LoyaltyAnalytics.trackActionLoyalty("cta:deals:promo|promocode-copy", analyticsMap)
    }

    /**
     * Public so the view can open the detail page directly, and also reached from the banner and
     * offer taps in onClick.
     */
    fun navigateToPromoDetailsPage(promoCode: PromoCode) {
        _showPromoDetailsPage.value = promoCode
    }

    /**
     * Emits the copied code once, so observers can show the coupon-copied message.
     */
    private fun showSnackBarToastMessage(tag: String) {
        _showCouponCopiedMessage.value = tag
    }

}
