/*
 * Backs the pharmacy landing screen: tile taps, offer taps and page navigation come in as method
 * calls, are logged to analytics, and go back to the UI as one-shot SingleLiveEvent emissions.
 * Before it hands over a vaccine-related page, getVaccineConfig may fetch the vaccine selection
 * config through the repository and copy its fields into the shared PharmacyFlowHelper state that
 * later screens read. Refill links and offer dialog text depend on the current store banner.
 */
package com.dornerel.pharmacy.viewmodel

import androidx.lifecycle.viewModelScope
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.util.Banners
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.model.BannerType
import com.dornerel.pharmacy.model.MarketingOfferDialogPayload
import com.dornerel.pharmacy.model.PharmacyLandingPageLinks
import com.dornerel.pharmacy.model.PharmacyLandingPageOffers
import com.dornerel.pharmacy.model.PharmacyLandingTileClickListener
import com.dornerel.pharmacy.repository.IVaccinesRepository
import com.dornerel.pharmacy.util.AnalyticsScreen
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.PharmacyFlowHelper
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.pharmacy.util.ui.MarketingBannerUtils
import kotlinx.coroutines.launch

/**
 * Analytics action keys that onLinkClicked sends for each tracked tile on the landing page.
 */
private const val REFILLS_ACTION = "lp:pharmacy|refills"

const val COVID_CUE_TESTING_ACTION = "covid-cue-test|schedule-covid-test-today"

const val TRANSFERS_ACTION = "lp:pharmacy|prescription-transfers"

const val VACCINATIONS_ACTION = "lp:pharmacy|vaccinations"

/**
 * Sent as modalLink, together with MODAL_ACTION, when an offer dialog is shown.
 */
const val TRANSFERS_MODAL_VIEW = "prescription-transfers|view"

const val VACCINATIONS_MODAL_VIEW = "vaccinations|view"

const val MODAL_CLICK = "modalClick"

const val MODAL_ACTION = "modalView"

class PharmacyLandingViewModel(
    dispatcherProvider: DispatcherProvider,
    private val vaccinesRepository: IVaccinesRepository
) : BaseObservableViewModel(dispatcherProvider), PharmacyLandingTileClickListener {

    val openLink: SingleLiveEvent<PharmacyLandingPageLinks> = SingleLiveEvent()
    val showOfferDialog: SingleLiveEvent<MarketingOfferDialogPayload> = SingleLiveEvent()
    /**
     * Both banners are read once, when the view model is created, so they do not change if the
     * current banner changes later.
     */
    val topBanner = MarketingBannerUtils.getMarketingTopBanner()
    val bottomBanner = MarketingBannerUtils.getMarketingBottomBanner()
    val goToCovidTestSchedulerScreen by lazy { SingleLiveEvent<Any>() }
    val progressDialogStatus = SingleLiveEvent<Boolean>()
    val nextPage = SingleLiveEvent<PharmacyLandingPageLinks>()

    /**
     * Only four link types are tracked, and any other link is forwarded untracked. The link is
     * always posted, and postValue lets this be called from any thread.
     */
    override fun onLinkClicked(link: PharmacyLandingPageLinks) {

        when (link) {
            PharmacyLandingPageLinks.VACCINE_SCHEDULER -> PharmacyDataHelper.trackAction(action = VACCINATIONS_ACTION, screen = AnalyticsScreen.PHARMACY_LANDING_PAGE)
            PharmacyLandingPageLinks.PRESCRIPTION_TRANSFER -> PharmacyDataHelper.trackAction(action = TRANSFERS_ACTION, screen = AnalyticsScreen.PHARMACY_LANDING_PAGE)
            PharmacyLandingPageLinks.PRESCRIPTION_REFILL -> PharmacyDataHelper.trackAction(action = REFILLS_ACTION, screen = AnalyticsScreen.PHARMACY_LANDING_PAGE)
            PharmacyLandingPageLinks.COVID_CUE_TEST_MODAL -> PharmacyDataHelper.trackAction(action = COVID_CUE_TESTING_ACTION, screen = AnalyticsScreen.PHARMACY_LANDING_PAGE)
            else -> {}
        }
        openLink.postValue(link)
    }

    fun onOfferTapped(offer: PharmacyLandingPageOffers) {
        // The when covers both offers with no else branch, so a new offer value will not compile
        // until it gets a case. Each case logs the modal view before it builds the dialog payload.
        val offerPayload = when (offer) {
            PharmacyLandingPageOffers.VACCINE_OFFER -> {
                PharmacyDataHelper.trackAction(action = MODAL_ACTION, screen = AnalyticsScreen.PHARMACY_LANDING_PAGE, modalLink = VACCINATIONS_MODAL_VIEW)
                MarketingOfferDialogPayload(R.string.pharmacy_home_vaccinations_title,
                    R.string.pharmacy_home_vaccinations_offer_dialog_body,
                    Banners.getCurrentBanner().displayName,
                    R.string.pharmacy_home_offer_dialog_button_schedule_vaccination,
                    BannerType.VACCINATION)
            }
            PharmacyLandingPageOffers.TRANSFER_OFFER -> {
                PharmacyDataHelper.trackAction(action = MODAL_ACTION, screen = AnalyticsScreen.PHARMACY_LANDING_PAGE, modalLink = TRANSFERS_MODAL_VIEW)
                MarketingOfferDialogPayload(R.string.pharmacy_home_transfers_title,
                    if (Banners.getCurrentBanner() == Banners.JEWEL_OSCO) R.string.pharmacy_home_transfers_offer_dialog_body_jewelosco
                    else R.string.pharmacy_home_transfers_offer_dialog_body,
                    Banners.getCurrentBanner().displayName,
                    R.string.pharmacy_home_offer_dialog_button_transfer_prescriptions,
                    BannerType.PRESCRIPTION)
            }
        }

        showOfferDialog.postValue(offerPayload)
    }

    /**
     * The when has no else branch, so a new banner constant will not compile until it gets a
     * refill link. Some banners share the same path segment.
     */
    fun getRefillLink(): String = when (Banners.getCurrentBanner()) {
        Banners.SHAWS -> "https://store-s.example/shweb/#/refill"
        Banners.ACME -> "https://store-a.example/amweb/#/refill"
        Banners.OBDARIA -> "https://store-b.example/abweb/#/refill"
        Banners.CARRS -> "https://store-c.example/crweb/#/refill"
        Banners.JEWEL_OSCO -> "https://store-j.example/joweb/#/refill"
        Banners.PAVILIONS -> "https://store-p.example/pvweb/#/refill"
        Banners.RANDALLS -> "https://store-r.example/rdweb/#/refill"
        Banners.SAFEWAY -> "https://store-w.example/swweb/#/refill"
        Banners.STAR_MARKET -> "https://store-s.example/shweb/#/refill"
        Banners.TOM_THUMB -> "https://store-t.example/ttweb/#/refill"
        Banners.VONS -> "https://store-v.example/vnweb/#/refill"
        Banners.ANDRONICOS -> "https://store-n.example/shweb/#/refill"
        Banners.HAGGEN -> "https://store-h.example/shweb/#/refill"
        Banners.KINGS -> "https://store-k.example/shweb/#/refill"
        Banners.BALDUCCIS -> "https://store-d.example/shweb/#/refill"
    }

    fun goToCovidTestingDateScheduler() {
        // The flag is set before the event fires, so the scheduler screen sees it as true when it
        // reacts.
        PharmacyFlowHelper.isFromCovidTestFlow = true
        goToCovidTestSchedulerScreen.call()
    }

    fun getVaccineConfig(page : PharmacyLandingPageLinks) {
        // Once a page has been emitted, later calls skip the config check and the progress events
        // and just post the new page.
        if(nextPage.value != null) {
            nextPage.postValue(page)
            return
        }
        viewModelScope.launch {
                // The fetch only runs when PharmacyFlowHelper says it is needed, and it finishes
                // before the progress events and navigation. The next screen therefore reads
                // updated flags whenever a fetch ran.
                if (PharmacyFlowHelper.needsToFetchVaccineSelectionConfig()) {
                    fetchVaccineConfig()
                }
                // The direct value assignment delivers true at once on the coroutine's main
                // dispatcher. The posted false and the page arrive afterwards.
                progressDialogStatus.value = true
                progressDialogStatus.postValue(false)
                nextPage.postValue(page)
        }
    }


    private suspend fun fetchVaccineConfig() {
        val dataWrappedVaccineSelection = vaccinesRepository.getVaccineConfig()
        // On any other status nothing is written, and the PharmacyFlowHelper values from before
        // stay as they were.
        if (dataWrappedVaccineSelection.status === DataWrapper.STATUS.SUCCESS) {
            // The integer flags become booleans only when the value is exactly 1, so 0, 2 or a
            // missing value all give false.
            PharmacyFlowHelper.isMaintenanceMode = dataWrappedVaccineSelection.data?.maintenanceMode == 1
            PharmacyFlowHelper.isUnifiedFlow = dataWrappedVaccineSelection.data?.enableUnifiedFlow == 1
            // Each field that is missing, or has no data, falls back to its default, so a
            // successful response always overwrites every one of these values.
            PharmacyFlowHelper.minAge = dataWrappedVaccineSelection.data?.minAge ?: 0
            PharmacyFlowHelper.enableOTCPopUpAND = dataWrappedVaccineSelection.data?.enableOTCPopUpAND ?: 0
            PharmacyFlowHelper.enableCouponAND = dataWrappedVaccineSelection.data?.enableCouponAND ?: 0
            PharmacyFlowHelper.enableWebViewAND = dataWrappedVaccineSelection.data?.enableWebViewAND ?: 0
            PharmacyFlowHelper.dynamicWebViewChanges = dataWrappedVaccineSelection.data?.dynamicWebViewChanges ?: ""
            PharmacyFlowHelper.enableRebrandingWebViewAND = dataWrappedVaccineSelection.data?.enableRebrandingWebViewAND ?: 0
            PharmacyFlowHelper.externalizeLinks = dataWrappedVaccineSelection.data?.externalizeLinks ?: ""
        }
    }
}
