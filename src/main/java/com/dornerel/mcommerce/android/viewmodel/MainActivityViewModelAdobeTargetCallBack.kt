/*
 * Turns each prefetched Adobe Target A/B test response into stored experiment state.
 * callRetrieveData branches on the response subtype. Most branches first pass the campaign ID and
 * raw value to generateExperimentIdFlagList. Each branch then derives a flag or value and writes
 * it to the view model, its userPreferences, AdobeTargetPreferences or DealsFeaturesUtils. Only
 * after that does it post the response to adobeTargetRetrieveLiveData, so observers of that
 * LiveData read state that is already updated.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.gg.uma.feature.deals.DealsFeaturesUtils
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.model.abtesting.OfferBannerDisplayType
import com.dornerel.mcommerce.android.model.abtesting.OrderSavingsMboxValue
import com.dornerel.mcommerce.android.preferences.AdobeTargetPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AbTestingCallBack
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.Locale

/**
 * Maps prefetched Adobe Target A/B test responses onto view model flags and user preferences.
 */
class MainActivityViewModelAdobeTargetCallBack(
    private val viewModel: MainActivityViewModel,
    private val prefetchLocation: ABTestingHelper.PrefetchLocation,
    private val adobeTargetRetrieveCallBack: ((Boolean) -> Unit)?
) : AbTestingCallBack {
    /**
     * Runs once per response. Only subtypes with no branch here reach the else arm and the
     * optional adobeTargetRetrieveCallBack. Every response, matched or not, is still posted at the
     * end.
     */
    override fun callRetrieveData(responseV2: ABTestingResponseV2) {
        // Logs the whole response through its toString before any branch runs, so unmatched
        // subtypes are logged too.
        LogAdapter.debug("A/B test response retrieved", responseV2.toString())
        when (responseV2) {
            is ABTestingResponseV2.PrefetchEligibleItems -> {
                // Experiment IDs are recorded before the raw value is stored, and this order
                // repeats in most branches. The raw value goes to preferences unchanged, and that
                // includes null.
                viewModel.generateExperimentIdFlagList(prefetchLocation.campaignId, responseV2.abTestValue)
                viewModel.userPreferences.setEligibleItemsAbTestValue(responseV2.abTestValue)
            }

            is ABTestingResponseV2.PrefetchWeeklyAdPzn -> {
                viewModel.generateExperimentIdFlagList(prefetchLocation.campaignId, responseV2.abTestValue)
                // Assigned through a property, unlike the setter calls in the neighbouring
                // branches; the raw value is still stored as it came.
                viewModel.userPreferences.weeklyAdPznAbTestValue = responseV2.abTestValue
            }
            is ABTestingResponseV2.PrefetchDealsSorting -> {
                viewModel.generateExperimentIdFlagList(prefetchLocation.campaignId, responseV2.abTestValue)
                viewModel.userPreferences.setDealsSortingAbTestValue(responseV2.abTestValue)
            }
            is ABTestingResponseV2.PrefetchAllDealsFilterChips -> {
                viewModel.generateExperimentIdFlagList(prefetchLocation.campaignId, responseV2.abTestValue)
                viewModel.userPreferences.setAllDealsFilterChipsAbTestValue(responseV2.abTestValue)
            }

            is ABTestingResponseV2.UmaPrefetchSeven -> {
                // The flag takes the A match, so B, any other value and null all give false.
                viewModel.generateExperimentIdFlagList(prefetchLocation.campaignId, responseV2.abTestValue)
                // This ignores case, like the comparisons elsewhere. Null gives false.
                viewModel.isSCPEnabled =
                    viewModel.getString(R.string.mbox_content_a).equals(responseV2.abTestValue, true)
            }

            is ABTestingResponseV2.PrefetchPDPRedesign -> {
                viewModel.generateExperimentIdFlagList(prefetchLocation.campaignId, responseV2.abTestValue)
                viewModel.adobePDPRedesign =
                    viewModel.getString(R.string.mbox_content_a).equals(responseV2.abTestValue, true)
            }

            is ABTestingResponseV2.PrefetchShowHideCustomerReviews -> {
                viewModel.generateExperimentIdFlagList(prefetchLocation.campaignId, responseV2.abTestValue)
                if (responseV2.abTestValue.isNotNullOrEmpty()) {
                    // A new LoginPreferences is built from the app context here, so the login
                    // state read is the one current when the response arrives.
                    val prefs = LoginPreferences(Settings.GetSingltone().getAppContext())
                    // `or` evaluates both sides. Logged out gives true for any value. Logged in
                    // gives true only for A, so B leaves reviews hidden. An empty or null value
                    // skips this and keeps the previous flag.
                    viewModel.showCustomerReviews = prefs.isLoggedIn.not() or viewModel.getString(R.string.mbox_content_a).equals(responseV2.abTestValue, true)
                }
            }

            is ABTestingResponseV2.PrefetchBaseVariant -> {
                viewModel.generateExperimentIdFlagList(prefetchLocation.campaignId, responseV2.abTestValue)
                // Both flags keep their earlier values when the value fails the isNotNullOrEmpty
                // check.
                if(responseV2.abTestValue.isNotNullOrEmpty()) {
                    // Lowercasing the resource string does not change the result, because equals
                    // ignores case. "B" sets both flags true. "a" sets this false and
                    // notifications true. "c" sets both false.
                    viewModel.isBaseVariantExpBEnabled = viewModel.getString(R.string.mbox_content_b).lowercase(Locale.ROOT).equals(responseV2.abTestValue, true)
                    viewModel.isNotificationEnabledForBaseVariantExp = viewModel.getString(R.string.mbox_content_a).lowercase(Locale.ROOT).equals(responseV2.abTestValue, true) or
                            viewModel.getString(R.string.mbox_content_b).lowercase(Locale.ROOT).equals(responseV2.abTestValue, true)
                }
            }

            is ABTestingResponseV2.PrefetchDealsSearch -> {
                viewModel.generateExperimentIdFlagList(prefetchLocation.campaignId, responseV2.abTestValue)
                // True needs a non-empty value matching B. The raw value is stored on the next
                // line whatever the outcome, including null.
                viewModel.dealsSearchExperience = responseV2.abTestValue.isNotNullOrEmpty() && viewModel.getString(R.string.mbox_content_b).equals(responseV2.abTestValue, true)
                viewModel.userPreferences.setDealsSearchAbTestValue(responseV2.abTestValue)
            }

            is ABTestingResponseV2.PrefetchGoogleAdOnSearch -> {
                viewModel.generateExperimentIdFlagList(prefetchLocation.campaignId, responseV2.abTestValue)

                // The match is negated, so the ad stays on for A, unknown values and null; only B
                // turns it off.
                viewModel.adobeGoogleAdOnSearch =
                    !viewModel.getString(R.string.mbox_content_b).equals(responseV2.abTestValue, true)
            }

            is ABTestingResponseV2.PrefetchAutoClipAddToList -> {
                viewModel.generateExperimentIdFlagList(prefetchLocation.campaignId, responseV2.abTestValue)
                // The preference flag is true only for B, case ignored; null stores false.
                viewModel.userPreferences.autoClipABTestFlag = (
                    viewModel.getString(R.string.mbox_content_b)
                        .equals(responseV2.abTestValue, true)
                )
            }

            is ABTestingResponseV2.PrefetchRecipeCarouselPlacement -> {
                viewModel.generateExperimentIdFlagList(prefetchLocation.campaignId, responseV2.abTestValue)

                // Only A changes the carousel placement; null gives false.
                viewModel.changeRecipeCarouselPlacement =
                    viewModel.getString(R.string.mbox_content_a).equals(responseV2.abTestValue, true)
            }

            is ABTestingResponseV2.PrefetchFreshnessGuarantee -> {
                viewModel.generateExperimentIdFlagList(prefetchLocation.campaignId, responseV2.abTestValue)
                if (responseV2.abTestValue.isNotNullOrEmpty()) {
                    val prefs = LoginPreferences(Settings.GetSingltone().getAppContext())
                    // A logged-out user leaves both freshness flags untouched, so earlier values
                    // remain.
                    if (prefs.isLoggedIn) {
                        // B turns the feature on. A leaves it off but still enables the
                        // notification on the next line.
                        viewModel.isEnableFreshnessGuaranteeShaws = viewModel.getString(R.string.mbox_content_b).equals(responseV2.abTestValue, true)
                        // The repeated isNotNullOrEmpty check sits inside the outer one, so the
                        // else false is reached only if that check gives a different answer the
                        // second time. "a" gives a notification true and a feature false, and "b"
                        // gives true for both.
                        viewModel.isNotificationEnabledForFreshnessGuaranteeShaws = if (responseV2.abTestValue.isNotNullOrEmpty()) viewModel.getString(R.string.mbox_content_a).equals(responseV2.abTestValue, true) or
                                viewModel.getString(R.string.mbox_content_b).equals(responseV2.abTestValue, true) else false
                    }
                }
            }

            is ABTestingResponseV2.PrefetchCartSlotSelection -> {
                viewModel.generateExperimentIdFlagList(prefetchLocation.campaignId, responseV2.abTestValue)

                // B gives true, and anything else, null included, gives false.
                viewModel.cartSlotSelectionEOTValue =
                    viewModel.getString(R.string.mbox_content_b).equals(responseV2.abTestValue, true)
            }

            is ABTestingResponseV2.PrefetchDugSpeedUpDesignChange -> {
                viewModel.generateExperimentIdFlagList(prefetchLocation.campaignId, responseV2.abTestValue)
                viewModel.dugSpeedUpScreenDesignChangeEOTValue =
                    viewModel.getString(R.string.mbox_content_b).equals(responseV2.abTestValue, true)
            }

            is ABTestingResponseV2.PrefetchROKT -> {
                viewModel.generateExperimentIdFlagList(prefetchLocation.campaignId, responseV2.abTestValue)
                // Null becomes an empty string. Any other value is stored lowercased with
                // Locale.ROOT, so the result does not depend on the device locale.
                viewModel.dugShowCodeScreenAdsNewEOTValue = responseV2.abTestValue?.lowercase(Locale.ROOT) ?: ""
            }

            is ABTestingResponseV2.PrefetchCategoryAndBrandInAutoSuggest -> {
                viewModel.generateExperimentIdFlagList(prefetchLocation.campaignId, responseV2.abTestValue)
                // A view model switch gates this experiment. When it is off, the response only
                // records experiment IDs.
                if (viewModel.isCategoryAndBrandInAutoSuggestEnabled) {
                    responseV2.abTestValue?.let {
                        if (it.isNotNullOrEmpty()) {
                            // Both sides are lowercased with Locale.ROOT before ==. The value is
                            // matched against B, then C, then D. Any other non-empty value, for
                            // example "x", falls through to EXP_A, while null or empty keeps the
                            // earlier setting.
                            viewModel.enableCategoryAndBrandInAutoSuggest = (
                                if (responseV2.abTestValue?.lowercase(Locale.ROOT) == viewModel.getString(R.string.mbox_content_b).lowercase(Locale.ROOT)) {
                                    Constants.CategoryAndBrandInAutoSuggest.EXP_B
                                } else if (responseV2.abTestValue?.lowercase(Locale.ROOT) == viewModel.getString(R.string.mbox_content_c).lowercase(Locale.ROOT)) {
                                    Constants.CategoryAndBrandInAutoSuggest.EXP_C
                                } else if (responseV2.abTestValue?.lowercase(Locale.ROOT) == viewModel.getString(R.string.mbox_content_d).lowercase(Locale.ROOT)) {
                                    Constants.CategoryAndBrandInAutoSuggest.EXP_D
                                } else {
                                    Constants.CategoryAndBrandInAutoSuggest.EXP_A
                                }
                            )
                        }
                    }
                }
            }
            is ABTestingResponseV2.OmniLpReEntryCta -> {
                viewModel.generateExperimentIdFlagList(prefetchLocation.campaignId, responseV2.abTestValue)
                // Only a value that passes the isNull check reaches the preference. Then B stores
                // true, other strings store false, and otherwise nothing is written.
                if (!responseV2.abTestValue.isNull()) {
                    viewModel.userPreferences.setOmniLPReEntryCtaAbTestValue(
                            viewModel.getString(R.string.mbox_content_b).equals(responseV2.abTestValue, true))
                }
            }


            is ABTestingResponseV2.PrefetchSelectWeightCta -> {
                viewModel.generateExperimentIdFlagList(prefetchLocation.campaignId, responseV2.abTestValue)

                // A enables the select-weight CTA; other values and null give false.
                viewModel.adobeSelectWeightCta =
                    viewModel.getString(R.string.mbox_content_a).equals(responseV2.abTestValue, true)
            }

            is ABTestingResponseV2.PrefetchAskAnythingAI -> {
                viewModel.generateExperimentIdFlagList(prefetchLocation.campaignId, responseV2.abTestValue)
                // A null value makes the safe call give null, and null == string is false, so a
                // missing value stores disabled.
                viewModel.userPreferences.setAskAnythingAIEnabled(responseV2.abTestValue?.lowercase(Locale.ROOT) == viewModel.getString(R.string.mbox_content_b).lowercase(Locale.ROOT))
            }

            is ABTestingResponseV2.PrefetchOwnedBrandBoost -> {
                viewModel.generateExperimentIdFlagList(prefetchLocation.campaignId, responseV2.abTestValue)
                // Only B, case ignored, picks EXP_B; every other value, null included, picks
                // EXP_A. So this preference is always written.
                val experience = if(viewModel.getString(R.string.mbox_content_b).lowercase(Locale.ROOT).equals(responseV2.abTestValue, true))
                    Constants.OwnedBoostBrandExperience.EXP_B.value else Constants.OwnedBoostBrandExperience.EXP_A.value
                // The result is written through a new AdobeTargetPreferences built from the app
                // context, not through viewModel.userPreferences.
                AdobeTargetPreferences(Settings.GetSingltone().getAppContext()).adobeOwnedBrandBoostExperience = experience
            }

            is ABTestingResponseV2.PrefetchOfferDisplayBanner -> {
                // No experiment IDs are recorded here. The raw value, possibly null, is wrapped in
                // OfferBannerDisplayType as it stands.
                viewModel.userPreferences.setOfferDetailsDisplayBannerType(OfferBannerDisplayType(responseV2.abTestValue))
            }

            is ABTestingResponseV2.PrefetchSpotlightVideoBanner -> {
                viewModel.generateExperimentIdFlagList(prefetchLocation.campaignId, responseV2.abTestValue)
                // An empty or null value keeps the earlier flag; otherwise only B enables the
                // banner.
                if(responseV2.abTestValue.isNotNullOrEmpty()) {
                    viewModel.isSpotlightVideoBannerMBoxEnabled = viewModel.getString(R.string.mbox_content_b).equals(responseV2.abTestValue, true)
                }
            }

            is ABTestingResponseV2.PrefetchHorizontalVideo -> {
                viewModel.generateExperimentIdFlagList(prefetchLocation.campaignId, responseV2.abTestValue)
                // Same rule as the spotlight banner: a non-empty B enables it, other non-empty
                // values disable it.
                if(responseV2.abTestValue.isNotNullOrEmpty()) {
                    viewModel.isHorizontalVideoMBoxEnabled = viewModel.getString(R.string.mbox_content_b).equals(responseV2.abTestValue, true)
                }
            }

            is ABTestingResponseV2.PrefetchEcomInStoreCart -> {
                viewModel.generateExperimentIdFlagList(prefetchLocation.campaignId, responseV2.abTestValue)
                // Null becomes "" before matching. B is tested before A. "B" stores "b", "A"
                // stores "a", and anything else, including "", stores "".
                viewModel.userPreferences.setEcomMboxInstoreValue(
                    when (responseV2.abTestValue?.lowercase(Locale.ROOT) ?: "") {
                        viewModel.getString(R.string.mbox_content_b).lowercase(Locale.ROOT) -> "b"
                        viewModel.getString(R.string.mbox_content_a).lowercase(Locale.ROOT) -> "a"
                        else -> ""
                    }
                )
            }

            is ABTestingResponseV2.PrefetchTestReviews -> {
                // No experiment IDs are recorded for this response. A non-empty B enables the
                // flag, and other non-empty values disable it.
                if(responseV2.abTestValue.isNotNullOrEmpty()) {
                    viewModel.isTestReviewsInPCEnabled = viewModel.getString(R.string.mbox_content_b).equals(responseV2.abTestValue, true)
                }
            }

            is ABTestingResponseV2.PrefetchAllDealsGAMMediumBanner -> {
                // This branch also records no experiment IDs; empty or null keeps the previous
                // flag.
                if(responseV2.abTestValue.isNotNullOrEmpty()) {
                    viewModel.isAllDealsGAMBannerMboxEnabled = viewModel.getString(R.string.mbox_content_b).equals(responseV2.abTestValue, true)
                }
            }

            is ABTestingResponseV2.PrefetchOrderSavingHighlight -> {
                viewModel.generateExperimentIdFlagList(prefetchLocation.campaignId, responseV2.abTestValue)
                // A null value becomes a null subject, which matches no string branch, so it maps
                // to NONE like an unknown value such as "d".
                viewModel.userPreferences.setOrderSavingMboxValue(
                    when (responseV2.abTestValue?.lowercase(Locale.ROOT)) {
                        viewModel.getString(R.string.mbox_content_a).lowercase(Locale.ROOT) -> OrderSavingsMboxValue.A
                        viewModel.getString(R.string.mbox_content_b).lowercase(Locale.ROOT) -> OrderSavingsMboxValue.B
                        viewModel.getString(R.string.mbox_content_c).lowercase(Locale.ROOT) -> OrderSavingsMboxValue.C
                        else -> OrderSavingsMboxValue.NONE
                    }
                )
            }

            is ABTestingResponseV2.PrefetchBestSellerBadgeFlowPlacement -> {
                viewModel.generateExperimentIdFlagList(prefetchLocation.campaignId, responseV2.abTestValue)
                // A non-empty value decides the flag, with B as the only enabling value; empty
                // keeps the old one.
                if(responseV2.abTestValue.isNotNullOrEmpty()) {
                    viewModel.isBestSellerBadgeEnable = viewModel.getString(R.string.mbox_content_b).equals(responseV2.abTestValue, true)
                }
            }
            is ABTestingResponseV2.PrefetchPdpRedesignNew -> {
                viewModel.generateExperimentIdFlagList(prefetchLocation.campaignId, responseV2.abTestValue)
                // Same rule for the new PDP redesign flag: a non-empty B enables it, and empty
                // keeps the previous value.
                if(responseV2.abTestValue.isNotNullOrEmpty()) {
                    viewModel.isPdpRedesignNewEnable = viewModel.getString(R.string.mbox_content_b).equals(responseV2.abTestValue, true)
                }
            }

            is ABTestingResponseV2.PrefetchSponsoredCarouselInDeals -> {
                viewModel.generateExperimentIdFlagList(prefetchLocation.campaignId, responseV2.abTestValue)
                // Written to a DealsFeaturesUtils property rather than the view model. It is true
                // only when the value is non-empty, matches B and the deals featured carousel
                // feature flag is enabled; any one of these failing writes false.
                DealsFeaturesUtils.shouldShowFeaturedCarouselInDeals =
                    responseV2.abTestValue.isNotNullOrEmpty() && viewModel.getString(R.string.mbox_content_b).equals(responseV2.abTestValue, true) && UtilFeatureFlagRetriever.isDealsFeaturedCarouselEnabled()
            }

            is ABTestingResponseV2.PrefetchScanner -> {
                viewModel.generateExperimentIdFlagList(prefetchLocation.campaignId, responseV2.abTestValue)
                // The raw scanner value is stored after the experiment IDs, with no mapping; null
                // passes through.
                viewModel.userPreferences.setScannerAbTestValue(responseV2.abTestValue)
            }

            else -> adobeTargetRetrieveCallBack?.invoke(false)
        }
        // postValue hands the response to the main thread asynchronously. Because it runs after
        // the branch's writes, an observer sees the flags already set.
        viewModel.adobeTargetRetrieveLiveData.postValue(responseV2)
    }
}
