/*
 * Shows the pickup code screen of the arrival flow, with a call-store link, a nutrition insights
 * card and either an endemic or a Rokt ad. The fragment reads the parent's order response in
 * onCreate and hands work to ShowCodeViewModel. It observes view model LiveData to navigate, dial
 * the store or show a reminder sheet. Nutrition insights are fetched when insights or Rokt ads are
 * needed, because the Rokt ad data arrives in that response. Page analytics are sent once
 * trackStateMediatorLiveData reports that both insights and ads have loaded. Polling starts in
 * onResume and is cancelled in onPause.
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.dornerel.andzonecomponent.ui.addRoktAd
import com.dornerel.andzonecomponent.util.RoktHelper
import com.dornerel.andzonecomponent.util.addEndemicAd
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.utils.clickableSpanText
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.base.ui.DugArrivalChildBaseFragmentV2
import com.dornerel.fulfillment.base.utils.trackAction
import com.dornerel.fulfillment.base.utils.trackState
import com.dornerel.fulfillment.databinding.FragmentShowCodeBinding
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.utils.FulfillmentAnalyticsScreen
import com.dornerel.fulfillment.dugarrivalV2.model.NutritionInsightsResponse
import com.dornerel.fulfillment.dugarrivalV2.usecase.ShowCodeUseCaseImpl
import com.dornerel.fulfillment.dugarrivalV2.util.Util
import com.dornerel.fulfillment.dugarrivalV2.viewmodel.ShowCodeViewModel
import com.dornerel.fulfillment.geofence.GeoHelper
import com.dornerel.fulfillment.geofence.LocationState
import com.dornerel.fulfillment.geofence.repository.GeoFenceRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Tracking action and UTM campaign values for the nutrition insights card's two cases, empty and
 * non-empty food groups.
 */
public const val TRACK_ACTION_NO_FOOD_GROUPS: String = "no-ni-tbl|try-nutrition-insights"

public const val UTM_CAMPAIGN_VALUE_NO_FOOD_GROUPS: String = "try_nutrition_insights_dug"

public const val TRACK_ACTION_WITH_FOOD_GROUPS: String = "ni-tbl|%s:learn-more-in-sincerely-health"

public const val UTM_CAMPAIGN_VALUE_WITH_FOOD_GROUPS: String = "learn_more_in_sincerly_health_dug"

public const val ROKT_ADS: String = "rokt"

public const val ENDEMIC_ADS: String = "endmc-ads"

public const val ROKT_MBOX_ID: String = "ACIP283555"

/**
 * Milliseconds to wait after the endemic ad callback before checking impression visibility and
 * reporting ad state.
 */
public const val IMPRESSION_DELAY: Long = 100L

/**
 * Milliseconds to wait after an offer engagement before reading the positive-engagement flag.
 */
public const val ROKT_ADS_CTA_DELAY: Long = 200L

class ShowCodeFragment : DugArrivalChildBaseFragmentV2() {
    /**
     * The factory gets a use case wrapping DugArrivalRepository and the repository itself, and the
     * view model is scoped to this fragment.
     */
    private val viewModel: ShowCodeViewModel by viewModels {
        ShowCodeViewModel.Factory(
            ShowCodeUseCaseImpl(DugArrivalRepository), DugArrivalRepository
        )
    }

    private val args: ShowCodeFragmentArgs by navArgs()

    /**
     * Set in onCreateView; any access before that throws.
     */
    lateinit var binding: FragmentShowCodeBinding

    /**
     * Holds the running Rokt event collection so that it can be cancelled before a new one starts.
     */
    private var roktEventsJob: Job? = null

    /**
     * Handles the nutrition insights result. Any status other than SUCCESS goes to the else branch
     * and reports impression data as false/true. On success, the card and the Rokt ad are each
     * shown only when their feature is enabled.
     */
    private val nutritionInsightsObserver =
        Observer<DataWrapper<NutritionInsightsResponse>> { nutritionInsightsData ->
            if (nutritionInsightsData.status == DataWrapper.STATUS.SUCCESS) {
                if (viewModel.isSincerelyHealthEnabled) {
                    binding.foodItemView.visibility = View.VISIBLE
                    viewModel.showNutritionInsights = true
                    binding.foodItemView.setContent {
                        val foodGroups = nutritionInsightsData.data?.foodGroups ?: emptyList()
                        NutritionInsightsCard(foodGroups = foodGroups) {
                            val utmCampaign: String
                            // The campaign and action depend on whether any food groups came back.
                            // With 3 groups, the action is
                            // "ni-tbl|3:learn-more-in-sincerely-health"; with none, the
                            // try-insights values are used.
                            if (foodGroups.isNotEmpty()) {
                                utmCampaign = "learn_more_in_sincerly_health_dug"
                                trackAction("ni-tbl|${foodGroups.size}:learn-more-in-sincerely-health")
                            } else {
                                utmCampaign = "try_nutrition_insights_dug"
                                trackAction("no-ni-tbl|try-nutrition-insights")
                            }
                            openPharmacyScreen(utmCampaign)
                        }
                    }
                }
                if (viewModel.isRoktAdsEnabled) {
                    // A null roktAds in the response leaves the stored ads unchanged and shows
                    // nothing.
                    nutritionInsightsData.data?.roktAds?.let { roktAds ->
                        viewModel.roktAds = roktAds
                        if (viewModel.shouldShowRoktAd()) {
                            viewModel.showRoktAd = true
                            showRoktAd()
                        }
                    }
                }
            } else {
                viewModel.updateTrackStateImpressionData(false, true)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null response passes through as null, but a non-null value of another type makes this
        // cast throw.
        viewModel.dugArrivalResponse =
            parentViewModel.orderEventStatusResponse.value?.data as DugArrivalResponse?
        viewModel.startPageLoadTimer()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentViewModel.isDugArrivalInStoreFlow()) {
            // In the in-store flow, the user is marked as already prompted and the location state
            // is set to ShutDown. The state is posted asynchronously through postValue.
            GeoFenceRepository.init(context).geoPrefs.userPrompted = true
            GeoHelper.locationState.postValue(LocationState.ShutDown)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentShowCodeBinding.inflate(inflater, container, false)
        // Binding the view lifecycle owner lets LiveData used in the layout update while the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentViewModel.setTitle(getString(R.string.share_the_code_with_associate))
        // Observers are registered before the countdown and reminder check start, so their first
        // results are not missed.
        setupObserver()
        viewModel.startCountDownToUpdateButtonStatus()
        viewModel.checkSpeedUpPickupReminder()
        binding.sorryForDelayText.movementMethod = LinkMovementMethod.getInstance()
        binding.sorryForDelayText.text = showCallStoreNumberSpanSection()
        viewModel.stopPageLoadTimer()
        // The endemic ad is loaded only in the ENDEMIC test group. The click listeners below are
        // still attached in every case, but launchEndemicAd does nothing until an ad model has
        // been stored.
        if (viewModel.goggleAdsNewABTestingData == ShowCodeViewModel.DisplayRoktOrEndemicAd.ENDEMIC) {
            loadEndemicAdView()
        }
        InstrumentationCallbacks.setOnClickListenerCalled(binding.layoutEndemicGAMBanner.cvMediumBannerGoogle) {
            launchEndemicAd()
        }
        InstrumentationCallbacks.setOnClickListenerCalled(binding.layoutEndemicGAMBanner.mdCtaText) {
            launchEndemicAd()
        }
        // The fetch is needed for either feature. Without it, the same impression update as a
        // failed fetch is made directly, so the page state can still be tracked.
        if (viewModel.isNutritionInsightsDataRequired || viewModel.isRoktAdsEnabled) {
            viewModel.nutritionInsightsData.observe(
                viewLifecycleOwner, nutritionInsightsObserver
            )
            viewModel.getNutritionInsights()
        } else {
            viewModel.updateTrackStateImpressionData(false, true)
        }
    }

    /**
     * Sends the screen state, with a user message chosen by whether seven minutes have passed,
     * followed by the analytics message argument, which may be null.
     */
    private fun trackStateCall(impression: String? = null) {
        viewModel.stopPageLoadTimer(true)
        trackState(
            screen = FulfillmentAnalyticsScreen.DUG_ARRIVAL_SHARE_THE_CODE_WITH_ASSOCIATE,
            nav = viewModel.getSfNavData(
                type = parentViewModel.directLandingType,
                argData = args.argNavCta,
                isDirectLandingType = args.argDirectLanding
            ),
            userMessages = listOf(
                if (viewModel.isSevenMinutesOver) "dug-show-code-state|after-wait" else "dug-show-code-state|initial",
                args.argAnalyticsMessage
            ),
            impression = impression
        )
    }

    private fun setupObserver() {
        viewModel.completedStatusUpdated.observe(viewLifecycleOwner) {
            if (it) {
                navigateToPickUpFinishedScreen()
            }
        }

        viewModel.navigateToErrorScreen.observe(viewLifecycleOwner) {
            if (it) {
                navigateToPickUpErrorScreen()
            }
        }

        // A null context, as after detaching, ends the handler without dialling. Without a dialler
        // app, a toast is shown instead of starting the intent.
        viewModel.callStoreLiveData.observe(viewLifecycleOwner) { phoneNumber ->
            val dialIntent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$phoneNumber")
            }
            val packageManager = context?.packageManager ?: return@observe
            // Check if there is an app that can handle the dial intent
            if (dialIntent.resolveActivity(packageManager) != null) {
                startActivity(dialIntent)
            } else {
                Toast.makeText(context, "No app to handle a call", Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.showSpeedUpPickupReminder.observe(viewLifecycleOwner) {
            if (it) {
                // The sheet is shown each time the LiveData emits true.
                val sheet = SpeedUpYourNextPickupFragment()
                sheet.show(
                    childFragmentManager, "SpeedUpYourNextPickupFragment"
                )
            }
        }

        // Fires only when both flags are set. Non-null impressions are joined with commas: ad
        // "endmc-ads" and no insights impression gives "endmc-ads", while both null gives an empty
        // string and a call with no impression.
        viewModel.trackStateMediatorLiveData.observe(viewLifecycleOwner) { data ->
            if (data.insightsLoaded && data.adLoaded) {
                val impression: String =
                    listOfNotNull(data.adImpression, data.insightsImpression).joinToString(",")
                if (impression.isNotEmpty()) {
                    trackStateCall(impression)
                } else {
                    trackStateCall()
                }
            }
        }

    }

    private fun showCallStoreNumberSpanSection(): SpannableStringBuilder {
        val phoneNumber = viewModel.phoneNumber
        // The text is the delay string, a space, the store phone number and a period, and only the
        // number is made clickable.
        val text = getString(R.string.sorry_for_the_delay_text) + " " + phoneNumber + "."
        // clickableSpanText is typed nullable; the plain text stands in if it gives none.
        return clickableSpanText(
            text,
            spannableText = phoneNumber,
            colorId = ContextCompat.getColor(requireContext(), R.color.golden_gate_primary),
            clickHandler = {
                viewModel.callStoreClicked()
            }) ?: SpannableStringBuilder(text)
    }

    private fun navigateToPickUpFinishedScreen() {
        val action = ShowCodeFragmentDirections.actionNavigateToOrderPickedUpFragment()
        // Only the action id is used, which is enough because these actions carry no arguments.
        navigateSafely(action.actionId)
    }

    private fun navigateToPickUpErrorScreen() {
        val action = ShowCodeFragmentDirections.actionNavigateToDugPickupErrorFragment()
        navigateSafely(action.actionId)
    }

    private fun openPharmacyScreen(utmCampaignValue: String) {
        // Does nothing when no callback listener is set.
        DugArrivalRepository.callbackListener?.navigateToPharmacy(
            viewModel.getPharmacyBundle(utmCampaignValue = utmCampaignValue)
        )
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause, so the view model's repeated work runs only while the screen is
        // resumed.
        viewModel.callApi()
    }

    override fun onPause() {
        super.onPause()
        viewModel.cancelJobAndChannel()
    }

    private fun loadEndemicAdView() {
        // The shimmer shows until the ad callback returns.
        binding.showShimmer = true

        val mobileAdSettingsData = viewModel.getMobileAdSettingsData(getString(R.string.appmidb1))
        // Set before the load so the banner area is shown, then cleared in the callback if no ad
        // comes back.
        viewModel.showEndemicBanner = true

        // Clears impression tracking for this placement, so a fresh load can be tracked again.
        viewModel.resetGoogleAdsTrackMap(mobileAdSettingsData.placement)
        binding.layoutEndemicGAMBanner.cvMediumBannerGoogle.addEndemicAd(
            mobileAdSettingsData
        ) { data ->
            data?.let {
                if (viewModel.isRoktEndemicAdEnabled) {
                    DugArrivalRepository.callbackListener?.performAdobeTargetNotification(listOf("ACIP283555"))
                }

                binding.aemZoneUiModel = data
                viewModel.adsUIModel = data
            } ?: run {
                viewModel.showEndemicBanner = false
            }

            // These steps run on both success and failure. Impression tracking waits
            // IMPRESSION_DELAY, and adsStateLiveData receives true with "endmc-ads" only when an
            // ad came back. If the view is gone, nothing is posted.
            binding.showShimmer = false
            setOnScrollChangeListener(mobileAdSettingsData.placement)
            view?.postDelayed({
                trackGoogleAdsImpression(mobileAdSettingsData.placement)
                viewModel.adsStateLiveData.value = true to if (data != null) "endmc-ads" else null
            }, IMPRESSION_DELAY)
        }
    }

    private fun launchEndemicAd() {
        // Acts only after a successful load has stored an ad model. It navigates to the ad and
        // then dismisses the arrival flow.
        viewModel.adsUIModel?.let { aemZoneUiModel ->
            DugArrivalRepository.callbackListener?.navigateToEndemicAds(
                adsUIModel = aemZoneUiModel, settings = viewModel.repository.settings
            )
            dismissDugV2FlowWithoutCallBack()
        }
    }

    private fun setOnScrollChangeListener(placement: String) {
        // Each scroll re-checks impression visibility, because the banner may scroll into view
        // after loading.
        binding.layoutScrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            trackGoogleAdsImpression(placement)
        }
    }

    fun trackGoogleAdsImpression(placement: String) {
        // Tracks only when this placement has not been tracked yet and the banner is currently
        // visible, since scroll events call this repeatedly.
        if (viewModel.isGoogleAdImpressionNotTracked(placement) && Util.isVisible(binding.layoutEndemicGAMBanner.cvMediumBannerGoogle)) {
            viewModel.trackGoogleAdsImpression(placement)
        }
    }

    private fun showRoktAd() {
        viewModel.roktAds?.let { roktAds ->
            binding.showShimmer = true
            // The load timer is stopped with "rokt" when the ad has loaded and without a tag on
            // error; display alone only clears the shimmer.
            viewModel.startRoktAdLoadTimer()
            // Outside production builds, sandbox is "true", and otherwise an empty string is
            // passed. Missing email, zip, payment type or amount are passed as empty strings.
            binding.layoutRoktBanner.adViewParentRokt.addRoktAd(
                viewName = "DUGViewController",
                sandBox = if (!viewModel.isProdBuild) "true" else "",
                email = roktAds.customerEmailHashed ?: "",
                zipCode = viewModel.dugArrivalResponse?.storeDetails?.store?.zip ?: "",
                paymentType = roktAds.paymentType ?: "",
                amount = roktAds.grossOrderTotal?.toString() ?: "",
                adLoaded = {
                    // handle the loaded ad
                    DugArrivalRepository.callbackListener?.performAdobeTargetNotification(listOf("ACIP283555"))
                    binding.showShimmer = false
                    viewModel.stopRoktAdLoadTimer("rokt")
                },
                adUnLoaded = {
                    // handle error message
                    viewModel.stopRoktAdLoadTimer()
                    binding.showShimmer = false
                    viewModel.showRoktAd = false
                },
                onShouldHideLoadingIndicator = {
                    // handle ad banner displayed successfully
                    binding.showShimmer = false
                },
            )
            // Event collection starts after the ad view is added.
            getRoKtAdsEvents()
        }
    }

    fun getRoKtAdsEvents() {
        // Cancelling first keeps a repeated call from leaving two collectors, which would track
        // each event twice.
        roktEventsJob?.cancel()
        roktEventsJob = viewLifecycleOwner.lifecycleScope.launch {
            // Rokt events are collected while the fragment view is at least CREATED and stop when
            // it is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                RoktHelper.roktEvents(
                    onOfferEngagement = {
                        view?.postDelayed({
                            // The delay gives onPositiveEngagement time to set the flag before it
                            // is read. After a positive engagement, only "shop-now" is tracked and
                            // the flag is reset. Otherwise "no-thanks" is tracked.
                            if (!viewModel.roktOfferEngagementConfirm) {
                                trackAction("rokt|no-thanks")
                            } else {
                                viewModel.roktOfferEngagementConfirm = false
                            }
                        }, ROKT_ADS_CTA_DELAY)
                    },
                    onPositiveEngagement = {
                        viewModel.roktOfferEngagementConfirm = true
                        trackAction("rokt|shop-now")
                    },
                )
            }
        }
    }
}
