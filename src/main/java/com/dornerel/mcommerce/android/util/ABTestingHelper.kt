/*
 * Holds the app's A/B test state and wraps the imported prefetchAdobeTarget, retrieveAdobeTarget
 * and adobeTargetNotification calls in callback-based methods. A prefetch covers either the whole
 * active location list or one location. On success it sets a shared flag and stamps the prefetch
 * time. The retrieve methods do nothing unless their matching flag is already true, so a prefetch
 * must succeed before any retrieve can answer. Each retrieve reads the value under the first key
 * of the returned JSON, maps the campaign id to an ABTestingResponseV2 subtype or hands back a
 * plain string, and may send a display notification first; every request carries a parameter map
 * rebuilt from the current preferences.
 */
package com.dornerel.mcommerce.android.util

import androidx.lifecycle.MutableLiveData
import com.obdaria.core.analytics.analytics.adobeTargetNotification
import com.obdaria.core.analytics.analytics.prefetchAdobeTarget
import com.obdaria.core.analytics.analytics.retrieveAdobeTarget
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.DevSettingsPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import org.json.JSONException
import org.json.JSONObject

/**
 * Being a Kotlin object, its fields are shared process-wide and are initialized on first access,
 * so Settings.GetSingltone().appContext must already be set up before anything touches this
 * object, since timeStampPreferences is built from it during that first access.
 */
object ABTestingHelper {

    /**
     * Set to true after a full-list prefetch reports success, and this object never sets it back
     * to false. It gates both full retrieve methods and, together with isSingleContentPrefetched,
     * performAdobeTargetNotification. As a public var, other code can clear it to make the next
     * performAdobeTargetPrefetchWithCallback run again.
     */
    var isContentPrefetched = false
    /**
     * Set to true after any single-location prefetch succeeds, whatever the location. It is one
     * flag for all locations, so after one success a single prefetch for a different location
     * reports CONTENT_ALREADY_PREFETCHED unless shouldClearCache is true. It is the only gate on
     * performSingleAdobeTargetRetrieveWithCallback.
     */
    var isSingleContentPrefetched = false
    private val retrieveLiveData = MutableLiveData<ABTestingResponseV2>()
    /**
     * Read only by the string-value retrieve, as the source of its fallback when the response
     * cannot be read; being a var, it can be swapped for another DevSettingsPreferences instance.
     */
    var devSettingsPrefs: DevSettingsPreferences = DevSettingsPreferences()
    /**
     * Receives the time of the last successful prefetch in milliseconds since the epoch. Both
     * prefetch methods write the same timestamp, so the stored value cannot tell a full prefetch
     * from a single one.
     */
    val timeStampPreferences = TimeStampPreferences(Settings.GetSingltone().appContext)

    /**
     * Prefetches every campaign id in PrefetchLocation.prefetchLocations() in one request. It runs
     * when no full prefetch has succeeded yet, or when shouldClearCache forces a refresh.
     * Otherwise it returns without calling abTestingCallBack at all, unlike the single-location
     * form, which reports CONTENT_ALREADY_PREFETCHED. When given, the callback fires once, with
     * SUCCESS or ERROR, from inside the prefetch result lambda.
     */
    fun performAdobeTargetPrefetchWithCallback(shouldClearCache: Boolean = false, abTestingCallBack: AbTestingPrefetchCallBack? = null) {

        if (!isContentPrefetched || shouldClearCache) {
            // shouldClearCache is passed on to prefetchAdobeTarget as well as used in the guard
            // above; the parameter map is built at this moment, so it reflects the store, login
            // and delivery preferences as they are at this call.
            prefetchAdobeTarget(shouldClearCache, PrefetchLocation.prefetchLocations(), getMBoxParameters()) { message ->
                // A null message means the prefetch succeeded
                if (message.isNull()) {
                    // The flag is set before the callback runs, so a caller that retrieves from
                    // inside its SUCCESS handler already passes the isContentPrefetched gate. On
                    // ERROR the flag keeps its old value, so a failed refresh with
                    // shouldClearCache leaves an earlier success in place.
                    isContentPrefetched = true
                    timeStampPreferences.setAdobePrefetchTimeStamp(System.currentTimeMillis())
                    abTestingCallBack?.callPrefetchData(PrefetchCallStatus.SUCCESS)
                } else {
                    abTestingCallBack?.callPrefetchData(PrefetchCallStatus.ERROR)
                }
            }
        }
    }

    /**
     * Prefetches only prefetchLocation, wrapped in a one-element list, with the same parameters as
     * the full prefetch. For example, with isSingleContentPrefetched false the first call makes
     * the request and reports SUCCESS or ERROR. After a success, a second call for any location
     * with shouldClearCache false reports CONTENT_ALREADY_PREFETCHED without a request.
     */
    fun performSingleAdobeTargetPrefetchWithCallback(shouldClearCache: Boolean = false, prefetchLocation: String, abTestingCallBack: AbTestingPrefetchCallBack? = null) {

        if (!isSingleContentPrefetched || shouldClearCache) {
            prefetchAdobeTarget(shouldClearCache, listOf(prefetchLocation), getMBoxParameters()) { responseData ->
                if (responseData.isNull()) {
                    // Success here sets only the single flag, not isContentPrefetched, so the
                    // full-list retrieve methods stay closed after a single prefetch.
                    isSingleContentPrefetched = true
                    timeStampPreferences.setAdobePrefetchTimeStamp(System.currentTimeMillis())
                    abTestingCallBack?.callPrefetchData(PrefetchCallStatus.SUCCESS)
                } else {
                    abTestingCallBack?.callPrefetchData(PrefetchCallStatus.ERROR)
                }
            }
        } else {
            // Reached when an earlier single prefetch succeeded and no refresh was asked for; no
            // request is made in this case.
            abTestingCallBack?.callPrefetchData(PrefetchCallStatus.CONTENT_ALREADY_PREFETCHED)
        }
    }

    /**
     * Retrieves one campaign after a single-location prefetch. When isSingleContentPrefetched is
     * false, or the retrieve lambda gets a null response, abTestingCallBack is never called, so
     * the caller gets no answer at all in those cases. Only LANDING_PREFETCH_SIGNIN_SIGNUP gets
     * its own subtype here.
     */
    fun performSingleAdobeTargetRetrieveWithCallback(
        campaignId: String,
        defaultValue: String?,
        shouldSendNotification: Boolean,
        abTestingCallBack: AbTestingCallBack,
        mock: Boolean = true,
    ) {

        if (isSingleContentPrefetched) {
            // defaultValue goes straight to retrieveAdobeTarget; the third argument is null here
            // and in both other retrieve calls.
            retrieveAdobeTarget(campaignId, defaultValue, null, getMBoxParameters()) { response ->
                val retrieveResponse: ABTestingResponseV2? =
                    response?.let {
                        try {
                            var campaignIDResponse: String? = null
                            // Only the value under the first key of the JSON object is used. For
                            // example, {"EOT-2230":"B"} gives "B". An empty response string gives
                            // null here instead of reaching the JSON parser; {} gives null too.
                            campaignIDResponse =
                                response.takeIf { it.isNotEmpty() }?.let { JSONObject(it) }?.let { jsonData ->
                                    jsonData.keys().let { if (it.hasNext()) jsonData.optString(it.next()) else null }
                                }
                            // For example, campaignId "ACIP42433" with response {"ACIP42433":"B"}
                            // and shouldSendNotification true sends a notification for that id and
                            // returns PrefetchLaunchNewSignInSignUpFlow carrying "B". With
                            // response {} the value is null, so no notification goes out and the
                            // subtype carries null.
                            when (campaignId) {
                                PrefetchLocation.LANDING_PREFETCH_SIGNIN_SIGNUP -> {
                                    // The notification goes out only when the caller asked for it
                                    // and the campaign returned a non-empty value. Even then it
                                    // passes through performAdobeTargetNotification, which drops
                                    // it unless a prefetch flag is set.
                                    if (shouldSendNotification && campaignIDResponse.isNullOrEmpty().not()) {
                                        performAdobeTargetNotification(listOf(campaignId))
                                    }
                                    // The full retrieve produces this same subtype for this id, so
                                    // callers get one type whichever path served them.
                                    ABTestingResponseV2.PrefetchLaunchNewSignInSignUpFlow(campaignId, campaignIDResponse)
                                }

                                else -> {
                                    if (shouldSendNotification && campaignIDResponse.isNullOrEmpty().not()) {
                                        performAdobeTargetNotification(listOf(campaignId))
                                    }
                                    // Every other id becomes DefaultPrefetch here, including ids
                                    // that have their own subtype in the full retrieve.
                                    ABTestingResponseV2.DefaultPrefetch(campaignId, campaignIDResponse)
                                }
                            }
                        } catch (e: JSONException) {
                            // A response that is non-empty but not valid JSON lands here. It
                            // yields a DefaultPrefetch built from its default arguments, not from
                            // campaignId or the response, and the callback still fires with it.
                            LogAdapter.debug("ABTestingHelper", e.toString())
                            ABTestingResponseV2.DefaultPrefetch()
                        }
                    }
                // retrieveResponse is null only when response was null, so every non-null
                // response, even one with no usable value, reaches callRetrieveData.
                retrieveResponse?.let {
                    abTestingCallBack.callRetrieveData(it)
                }
            }
        }
    }

    /**
     * Retrieves one campaign after a full-list prefetch and reports it as the ABTestingResponseV2
     * subtype matched by campaignId, or as DefaultPrefetch for ids without their own branch.
     * Nothing happens unless isContentPrefetched is true, and a single-location prefetch does not
     * open this gate. A call with exactly four positional arguments resolves to the four-parameter
     * overload at the end of this object, which inverts hasPerformedPrefetch into
     * shouldSendNotification.
     */
    fun performAdobeTargetRetrieveWithCallback(
        campaignId: String,
        defaultValue: String?,
        shouldSendNotification: Boolean,
        abTestingCallBack: AbTestingCallBack,
        mock: Boolean = true,
    ) {

        if (isContentPrefetched) {
            retrieveAdobeTarget(campaignId, defaultValue, null, getMBoxParameters()) { response ->
                val retrieveResponse: ABTestingResponseV2? =
                    response?.let {
                        try {
                            var campaignIDResponse: String? = null
                            // Uses the same first-key extraction as the single-location retrieve:
                            // empty strings and {} give null, and malformed JSON jumps to the
                            // catch below.
                            campaignIDResponse =
                                response.takeIf { it.isNotEmpty() }?.let { JSONObject(it) }?.let { jsonData ->
                                    jsonData.keys().let { if (it.hasNext()) jsonData.optString(it.next()) else null }
                                }
                            // Branches are matched top to bottom against the campaign id string,
                            // so a duplicate id would only ever reach its first branch. A new
                            // campaign that needs its own subtype needs a branch here; otherwise
                            // it falls to the else branch and arrives as DefaultPrefetch.
                            when (campaignId) {
                                PrefetchLocation.PREFETCH_LOCATION_7.campaignId -> {
                                    if (shouldSendNotification && campaignIDResponse.isNullOrEmpty().not()) {
                                        performAdobeTargetNotification(listOf(campaignId))
                                    }
                                    ABTestingResponseV2.UmaPrefetchSeven(campaignId, campaignIDResponse)
                                }

                                // Both meal ids share this branch, so callers receive
                                // PrefetchMeals whichever of the two they asked for and can tell
                                // them apart only by the campaignId passed into it.
                                PrefetchLocation.PREFETCH_MEALS.campaignId,
                                PrefetchLocation.PREFETCH_MEALS_111862.campaignId,
                                -> {
                                    if (shouldSendNotification && campaignIDResponse.isNullOrEmpty().not()) {
                                        performAdobeTargetNotification(listOf(campaignId))
                                    }
                                    ABTestingResponseV2.PrefetchMeals(campaignId, campaignIDResponse)
                                }

                                PrefetchLocation.PREFETCH_PDP_REDESIGN.campaignId -> {
                                    if (shouldSendNotification && campaignIDResponse.isNullOrEmpty().not()) {
                                        performAdobeTargetNotification(listOf(campaignId))
                                    }
                                    ABTestingResponseV2.PrefetchPDPRedesign(campaignId, campaignIDResponse)
                                }

                                PrefetchLocation.PREFETCH_SELECT_WEIGHT_CTA.campaignId -> {
                                    if (shouldSendNotification && campaignIDResponse.isNullOrEmpty().not()) {
                                        performAdobeTargetNotification(listOf(campaignId))
                                    }
                                    ABTestingResponseV2.PrefetchSelectWeightCta(campaignId, campaignIDResponse)
                                }

                                PrefetchLocation.PREFETCH_DUG_LEGAL_ASK_MESSAGE.campaignId -> {
                                    if (shouldSendNotification && campaignIDResponse.isNullOrEmpty().not()) {
                                        performAdobeTargetNotification(listOf(campaignId))
                                    }
                                    ABTestingResponseV2.PrefetchDugLegalAskMessage(campaignId, campaignIDResponse)
                                }

                                PrefetchLocation.PREFETCH_RECIPE_CAROUSEL_PLACEMENT.campaignId -> {
                                    if (shouldSendNotification && campaignIDResponse.isNullOrEmpty().not()) {
                                        performAdobeTargetNotification(listOf(campaignId))
                                    }
                                    ABTestingResponseV2.PrefetchRecipeCarouselPlacement(campaignId, campaignIDResponse)
                                }
                                PrefetchLocation.PREFETCH_FP_CHECKOUT_FLOW_PLACEMENT.campaignId -> {
                                    if (shouldSendNotification && campaignIDResponse.isNullOrEmpty().not()) {
                                        performAdobeTargetNotification(listOf(campaignId))
                                    }
                                    ABTestingResponseV2.PrefetchFpCheckoutFlowPlacement(campaignId, campaignIDResponse)
                                }
                                PrefetchLocation.PREFETCH_ELEVATED_FIRST_TIME_USER.campaignId -> {
                                    if (shouldSendNotification && campaignIDResponse.isNullOrEmpty().not()) {
                                        performAdobeTargetNotification(listOf(campaignId))
                                    }
                                    ABTestingResponseV2.PrefetchElevatedUserFlow(campaignId, campaignIDResponse)
                                }
                                PrefetchLocation.PREFETCH_MERGE_ACCOUNT.campaignId -> {
                                    if (shouldSendNotification && campaignIDResponse.isNullOrEmpty().not()) {
                                        performAdobeTargetNotification(listOf(campaignId))
                                    }
                                    ABTestingResponseV2.PrefetchMergeAccountFlow(campaignId, campaignIDResponse)
                                }

                                PrefetchLocation.PREFETCH_HH_REFERRAL_PROGRAM.campaignId -> {
                                    if (shouldSendNotification && campaignIDResponse.isNullOrEmpty().not()) {
                                        performAdobeTargetNotification(listOf(campaignId))
                                    }
                                    ABTestingResponseV2.PrefetchHHReferralProgram(campaignId, campaignIDResponse)
                                }

                                PrefetchLocation.PREFETCH_PASSKEY.campaignId -> {
                                    if (shouldSendNotification && campaignIDResponse.isNullOrEmpty().not()) {
                                        performAdobeTargetNotification(listOf(campaignId))
                                    }
                                    ABTestingResponseV2.PrefetchPasskeyFlow(campaignId, campaignIDResponse)
                                }
                                PrefetchLocation.PREFETCH_SH.campaignId -> {
                                    if (shouldSendNotification && campaignIDResponse.isNullOrEmpty().not()) {
                                        performAdobeTargetNotification(listOf(campaignId))
                                    }
                                    ABTestingResponseV2.PrefetchSHFlow(campaignId, campaignIDResponse)
                                }
                                PrefetchLocation.PREFETCH_SHOW_HIDE_CUSTOMER_REVIEWS.campaignId -> {
                                    if (shouldSendNotification && campaignIDResponse.isNullOrEmpty().not()) {
                                        performAdobeTargetNotification(listOf(campaignId))
                                    }
                                    ABTestingResponseV2.PrefetchShowHideCustomerReviews(campaignId, campaignIDResponse)
                                }

                                // The sign-in/sign-up id is a plain constant rather than an enum
                                // entry, so it is not in the active prefetch list; it can still be
                                // matched here and in the single-location retrieve.
                                PrefetchLocation.LANDING_PREFETCH_SIGNIN_SIGNUP -> {
                                    if (shouldSendNotification && campaignIDResponse.isNullOrEmpty().not()) {
                                        performAdobeTargetNotification(listOf(campaignId))
                                    }
                                    ABTestingResponseV2.PrefetchLaunchNewSignInSignUpFlow(campaignId, campaignIDResponse)
                                }

                                PrefetchLocation.PREFETCH_DEALS_MEMBER_CODE.campaignId -> {
                                    if (shouldSendNotification && campaignIDResponse.isNullOrEmpty().not()) {
                                        performAdobeTargetNotification(listOf(campaignId))
                                    }
                                    ABTestingResponseV2.PrefetchDealsMemberCode(campaignId, campaignIDResponse)
                                }
                                PrefetchLocation.PREFETCH_AUTO_CLIP_ADD_TO_LIST.campaignId -> {
                                    if (shouldSendNotification && campaignIDResponse.isNullOrEmpty().not()) {
                                        performAdobeTargetNotification(listOf(campaignId))
                                    }
                                    ABTestingResponseV2.PrefetchAutoClipAddToList(campaignId, campaignIDResponse)
                                }
                                PrefetchLocation.PREFETCH_GOOGLE_AD_ON_SEARCH.campaignId -> {
                                    if (shouldSendNotification && campaignIDResponse.isNullOrEmpty().not()) {
                                        performAdobeTargetNotification(listOf(campaignId))
                                    }
                                    ABTestingResponseV2.PrefetchGoogleAdOnSearch(campaignId, campaignIDResponse)
                                }

                                // This id gets the same DefaultPrefetch, with the same
                                // notification rule, as the else branch.
                                PrefetchLocation.PREFETCH_LIST_TO_CART.campaignId -> {
                                    if (shouldSendNotification && campaignIDResponse.isNullOrEmpty().not()) {
                                        performAdobeTargetNotification(listOf(campaignId))
                                    }
                                    ABTestingResponseV2.DefaultPrefetch(campaignId, campaignIDResponse)
                                }

                                // This branch never calls performAdobeTargetNotification, even
                                // when shouldSendNotification is true. The same holds for the
                                // branches for ask-anything, freshness guarantee, base variant,
                                // quick start cart, spotlight video banner, medium banners,
                                // horizontal video, scanner and offer display banner.
                                PrefetchLocation.PREFETCH_CATEGORY_AND_BRAND_IN_AUTO_SUGGEST.campaignId -> {
                                    ABTestingResponseV2.PrefetchCategoryAndBrandInAutoSuggest(
                                        campaignId,
                                        campaignIDResponse,
                                    )
                                }

                                PrefetchLocation.PREFETCH_ASK_ANYTHING_AI.campaignId -> {
                                    ABTestingResponseV2.PrefetchAskAnythingAI(campaignId, campaignIDResponse)
                                }
                                PrefetchLocation.PREFETCH_CART_SLOT_SELECTION.campaignId -> {
                                    if (shouldSendNotification && campaignIDResponse.isNullOrEmpty().not()) {
                                        performAdobeTargetNotification(listOf(campaignId))
                                    }
                                    ABTestingResponseV2.PrefetchCartSlotSelection(campaignId, campaignIDResponse)
                                }

                                PrefetchLocation.PREFETCH_DUG_SPEED_UP_SCREEN_DESIGN_CHANGE.campaignId -> {
                                    if (shouldSendNotification && campaignIDResponse.isNullOrEmpty().not()) {
                                        performAdobeTargetNotification(listOf(campaignId))
                                    }
                                    ABTestingResponseV2.PrefetchDugSpeedUpDesignChange(campaignId, campaignIDResponse)
                                }

                                PrefetchLocation.PREFETCH_DEALS_SORTING.campaignId -> {
                                    if (shouldSendNotification && campaignIDResponse.isNullOrEmpty().not()) {
                                        performAdobeTargetNotification(listOf(campaignId))
                                    }
                                    ABTestingResponseV2.PrefetchDealsSorting(campaignId, campaignIDResponse)
                                }

                                PrefetchLocation.PREFETCH_ALL_DEALS_FILTER_CHIPS.campaignId -> {
                                    if (shouldSendNotification && campaignIDResponse.isNullOrEmpty().not()) {
                                        performAdobeTargetNotification(listOf(campaignId))
                                    }
                                    ABTestingResponseV2.PrefetchAllDealsFilterChips(campaignId, campaignIDResponse)
                                }

                                PrefetchLocation.PREFETCH_HOME_HERO_CARDS.campaignId -> {
                                    if (shouldSendNotification && campaignIDResponse.isNullOrEmpty().not()) {
                                        performAdobeTargetNotification(listOf(campaignId))
                                    }
                                    ABTestingResponseV2.PrefetchHomeHeroCards(campaignId, campaignIDResponse)
                                }

                                PrefetchLocation.PREFETCH_FRESHNESS_GUARANTEE_SHAWS.campaignId -> {
                                    ABTestingResponseV2.PrefetchFreshnessGuarantee(campaignId, campaignIDResponse)
                                }

                                PrefetchLocation.PREFETCH_OWNED_BRAND_BOOST.campaignId -> {
                                    if (shouldSendNotification && campaignIDResponse.isNullOrEmpty().not()) {
                                        performAdobeTargetNotification(listOf(campaignId))
                                    }
                                    ABTestingResponseV2.PrefetchOwnedBrandBoost(campaignId, campaignIDResponse)
                                }

                                PrefetchLocation.PREFETCH_BASE_VARIANT.campaignId -> {
                                    ABTestingResponseV2.PrefetchBaseVariant(campaignId, campaignIDResponse)
                                }

                                PrefetchLocation.PREFETCH_OMNI_QUICK_START_CART.campaignId -> {
                                    ABTestingResponseV2.PrefetchOmniQuickStartCart(campaignId, campaignIDResponse)
                                }

                                PrefetchLocation.PREFETCH_WEEKLYAD_PZN.campaignId -> {
                                    if (shouldSendNotification && campaignIDResponse.isNullOrEmpty().not()) {
                                        performAdobeTargetNotification(listOf(campaignId))
                                    }
                                    ABTestingResponseV2.PrefetchWeeklyAdPzn(campaignId, campaignIDResponse)
                                }
                                PrefetchLocation.PREFETCH_OMNI_LP_RE_ENTRY_CTA.campaignId ->{
                                    if (shouldSendNotification && campaignIDResponse.isNullOrEmpty().not()) {
                                        performAdobeTargetNotification(listOf(campaignId))
                                    }
                                    ABTestingResponseV2.OmniLpReEntryCta(campaignId, campaignIDResponse)
                                }

                                PrefetchLocation.PREFETCH_ELIGIBLE_ITEMS.campaignId -> {
                                    if (shouldSendNotification && campaignIDResponse.isNullOrEmpty().not()) {
                                        performAdobeTargetNotification(listOf(campaignId))
                                    }
                                    ABTestingResponseV2.PrefetchEligibleItems(campaignId, campaignIDResponse)
                                }

                                PrefetchLocation.PREFETCH_DEALS_SEARCH.campaignId -> {
                                    if (shouldSendNotification && campaignIDResponse.isNullOrEmpty().not()) {
                                        performAdobeTargetNotification(listOf(campaignId))
                                    }
                                    ABTestingResponseV2.PrefetchDealsSearch(campaignId, campaignIDResponse)
                                }

                                PrefetchLocation.PREFETCH_SPOTLIGHT_VIDEO_BANNER.campaignId -> {
                                    ABTestingResponseV2.PrefetchSpotlightVideoBanner(campaignId, campaignIDResponse)
                                }

                                PrefetchLocation.PREFETCH_ROKT.campaignId -> {
                                    if (shouldSendNotification && campaignIDResponse.isNullOrEmpty().not()) {
                                        performAdobeTargetNotification(listOf(campaignId))
                                    }
                                    ABTestingResponseV2.PrefetchROKT(campaignId, campaignIDResponse)
                                }

                                PrefetchLocation.PREFETCH_ECOMINSTORECART.campaignId -> {
                                    if (shouldSendNotification && campaignIDResponse.isNullOrEmpty().not()) {
                                        performAdobeTargetNotification(listOf(campaignId))
                                    }
                                    ABTestingResponseV2.PrefetchEcomInStoreCart(campaignId, campaignIDResponse)
                                }

                                PrefetchLocation.PREFETCH_TEST_REVIEWS.campaignId -> {
                                    if (shouldSendNotification && campaignIDResponse.isNullOrEmpty().not()) {
                                        performAdobeTargetNotification(listOf(campaignId))
                                    }
                                    ABTestingResponseV2.PrefetchTestReviews(campaignId, campaignIDResponse)
                                }

                                PrefetchLocation.PREFETCH_ALL_DEALS_GAM_MEDIUM_BANNERS.campaignId -> {
                                    ABTestingResponseV2.PrefetchAllDealsGAMMediumBanner(campaignId, campaignIDResponse)
                                }

                                PrefetchLocation.PREFETCH_ORDERSAVINGS_HIGHLIGHT.campaignId -> {
                                    if (shouldSendNotification && campaignIDResponse.isNullOrEmpty().not()) {
                                        performAdobeTargetNotification(listOf(campaignId))
                                    }
                                    ABTestingResponseV2.PrefetchOrderSavingHighlight(campaignId, campaignIDResponse)
                                }

                                PrefetchLocation.PREFETCH_BEST_SELLER_BADGE.campaignId -> {
                                    if (shouldSendNotification && campaignIDResponse.isNullOrEmpty().not()) {
                                        performAdobeTargetNotification(listOf(campaignId))
                                    }
                                    ABTestingResponseV2.PrefetchBestSellerBadgeFlowPlacement(campaignId, campaignIDResponse)
                                }

                                PrefetchLocation.PREFETCH_PDP_REDESIGN_NEW.campaignId -> {
                                    if (shouldSendNotification && campaignIDResponse.isNullOrEmpty().not()) {
                                        performAdobeTargetNotification(listOf(campaignId))
                                    }
                                    ABTestingResponseV2.PrefetchPdpRedesignNew(campaignId, campaignIDResponse)
                                }
                                PrefetchLocation.PREFETCH_HORIZONTAL_VIDEO.campaignId -> {
                                    ABTestingResponseV2.PrefetchHorizontalVideo(campaignId, campaignIDResponse)
                                }

                                PrefetchLocation.PREFETCH_SPONSORED_CAROUSEL_IN_DEALS.campaignId -> {
                                    if (shouldSendNotification && campaignIDResponse.isNullOrEmpty().not()) {
                                        performAdobeTargetNotification(listOf(campaignId))
                                    }
                                    ABTestingResponseV2.PrefetchSponsoredCarouselInDeals(campaignId, campaignIDResponse)
                                }

                                PrefetchLocation.PREFETCH_SCANNER.campaignId -> {
                                    ABTestingResponseV2.PrefetchScanner(campaignId, campaignIDResponse)
                                }

                                PrefetchLocation.PREFETCH_OFFER_DISPLAY_BANNER.campaignId -> {
                                    ABTestingResponseV2.PrefetchOfferDisplayBanner(campaignId, campaignIDResponse)
                                }

                                else -> {
                                    // Unknown ids still honour shouldSendNotification, so a
                                    // campaign without its own branch is notified exactly like
                                    // most named ones.
                                    if (shouldSendNotification && campaignIDResponse.isNullOrEmpty().not()) {
                                        performAdobeTargetNotification(listOf(campaignId))
                                    }
                                    ABTestingResponseV2.DefaultPrefetch(campaignId, campaignIDResponse)
                                }
                            }
                        } catch (e: JSONException) {
                            // Malformed JSON yields DefaultPrefetch from its default arguments
                            // whatever the campaign id, so a caller matching on the subtype sees a
                            // default result instead of its own.
                            LogAdapter.debug("ABTestingHelper", e.toString())
                            ABTestingResponseV2.DefaultPrefetch()
                        }
                    }
                // As in the single-location retrieve, a null response ends here with no callback.
                retrieveResponse?.let {
                    abTestingCallBack.callRetrieveData(it)
                }
            }
        }
    }

    /**
     * String-only retrieve: it passes an empty default value, sends no notification, and hands the
     * caller a plain string. Like the other full retrieve, it does nothing before a successful
     * full prefetch or on a null response. Unlike that retrieve, it never delivers null: a missing
     * or unreadable value becomes the developer-settings value stored under campaignId, or "-".
     */
    fun performAdobeTargetRetrieveWithCallback(
        campaignId: String,
        abTestingValueCallBack: AbTestingValueCallBack,
    ) {

        if (isContentPrefetched) {
            retrieveAdobeTarget(campaignId, "", null, getMBoxParameters()) { response ->
                response?.let {
                    try {
                        // Here an empty string goes straight to the JSONObject constructor, which
                        // throws JSONException, and an object without keys throws explicitly, so
                        // both cases take the fallback path. For example, {"ACIP233861":"B"}
                        // delivers "B", while "" or {} delivers
                        // devSettingsPrefs.getData(campaignId, "-"), or "-" when that returns
                        // null.
                        val data =
                            JSONObject(response).run {
                                keys().let { if (it.hasNext()) optString(it.next()) else throw JSONException("No keys") }
                            }

                        abTestingValueCallBack.callRetrieveData(data)
                    } catch (e: JSONException) {
                        LogAdapter.debug("ABTestingHelper", e.toString())
                        // "-" is given as the default to getData and again when it returns null,
                        // so the callback receives a non-null string on this path.
                        val data = devSettingsPrefs.getData(campaignId, "-")
                        abTestingValueCallBack.callRetrieveData(data ?: "-")
                    }
                }
            }
        }
    }

    /**
     * Sends the display notification for the given ids only once either prefetch flag is true;
     * before that, the call is dropped without any signal. The retrieve methods pass a one-id
     * list, but one call can carry several ids.
     */
    fun performAdobeTargetNotification(mboxes: List<String>) {
        if (isContentPrefetched || isSingleContentPrefetched) {
            adobeTargetNotification(mboxes)
        }
    }

    /**
     * Builds a fresh map on each call from newly created preference objects, so each request
     * reflects the current store, login state and delivery choice. For example, a signed-in user
     * with storeId "1234", delivery type 6 and a customer guid gets banner, environment, storeId
     * "1234", signInStatus "signedIn", deliveryPreference "dug" and guid. A guest with no store
     * gets only banner, environment and signInStatus "guest".
     */
    private fun getMBoxParameters(): HashMap<String, String> {
        val userPrefs = UserPreferences(Settings.GetSingltone().appContext)
        val loginPrefs = LoginPreferences(Settings.GetSingltone().appContext)
        val deliveryPrefs =
            DeliveryTypePreferences(Settings.GetSingltone().appContext)

        val params = hashMapOf<String, String>()
        params["banner"] = "samplegrocer"
        // Build types 0 and 5 report as production
        params["environment"] =
            if (Constants.BUILD_TYPE != 0 && Constants.BUILD_TYPE != 5) "qa" else "prod"
        // An empty or null storeId leaves the key out rather than sending an empty value.
        if (userPrefs.storeId.isNullOrEmpty().not()) {
            params["storeId"] = userPrefs.storeId!!
        }
        // deliveryPreference and guid are sent only for signed-in users; guests get signInStatus
        // alone on top of the common keys.
        if (loginPrefs.isLoggedIn) {
            params["signInStatus"] = LoginStatus.LOGGED_IN.status
            params["deliveryPreference"] =
                when (deliveryPrefs.selectedDeliveryPreferenceType) {
                    3 -> "instore"
                    6 -> "dug"
                    else -> "delivery"
                }
            // guid is omitted when safeCustGuID is null; an empty string would still be sent,
            // since only null is checked.
            userPrefs.safeCustGuID?.let {
                params["guid"] = it
            }
        } else {
            params["signInStatus"] = LoginStatus.LOGGED_OUT.status
        }
        return params
    }

    /**
     * These values are sent as the signInStatus parameter; the request carries the strings, not
     * the entry names.
     */
    enum class LoginStatus(val status: String) {
        LOGGED_OUT("guest"),
        LOGGED_IN("signedIn"),
    }

    // Add your prefetch locations like this
    enum class PrefetchLocation(val campaignId: String) {
        /**
         * Each entry's campaignId is the string sent to prefetch and compared in the retrieve
         * branches; entry names appear only in code. Only ids listed in getActivePrefetchLocations
         * are requested by the full prefetch. For example, PREFETCH_LOCATION_7 and
         * PREFETCH_OFFER_DISPLAY_BANNER have retrieve branches but are not in that list.
         */
        PREFETCH_LOCATION_7("EOT_1939"),
        PREFETCH_MEALS("PREFETCH_MEALS"),
        PREFETCH_PDP_REDESIGN("EOT-2230"),
        PREFETCH_SELECT_WEIGHT_CTA("EOT-2356"),
        PREFETCH_MEALS_111862("ACIP111862"),
        PREFETCH_DUG_LEGAL_ASK_MESSAGE("EOT2678"),
        PREFETCH_RECIPE_CAROUSEL_PLACEMENT("EOT2920"),
        PREFETCH_FP_CHECKOUT_FLOW_PLACEMENT("EOT2953"),
        PREFETCH_SHOW_HIDE_CUSTOMER_REVIEWS("EOT2985"),
        PREFETCH_AUTO_CLIP_ADD_TO_LIST("ACIP76592"),
        PREFETCH_DEFAULT_FULFILLMENT_TYPE("ACIP82597"),
        PREFETCH_GOOGLE_AD_ON_SEARCH("ACIP64678"),
        PREFETCH_CART_SLOT_SELECTION("ACIP146852"),
        PREFETCH_LIST_TO_CART("ACIP107092"),
        PREFETCH_DEALS_MEMBER_CODE("ACIP112492"),
        PREFETCH_ELEVATED_FIRST_TIME_USER("ACIP205733"),
        PREFETCH_MERGE_ACCOUNT("ACIP238943"),
        PREFETCH_HH_REFERRAL_PROGRAM("ACIP350208"),
        PREFETCH_PASSKEY("ACIP339252"),
        PREFETCH_SH("ACIP345015"),
        PREFETCH_DUG_SPEED_UP_SCREEN_DESIGN_CHANGE("ACIP128717"),
        PREFETCH_DEALS_SORTING("ACIP189934"),
        PREFETCH_ALL_DEALS_FILTER_CHIPS("ACIP314447"),
        PREFETCH_HOME_HERO_CARDS("ACIP133803"),
        PREFETCH_FRESHNESS_GUARANTEE_SHAWS("ACIP188047"),
        PREFETCH_MULTI_LIST_FOUNDATION_WORK("ACIP219357"),
        PREFETCH_OWNED_BRAND_BOOST("ACIP226468"),
        PREFETCH_OMNI_QUICK_START_CART("ACIP292552"),
        PREFETCH_BASE_VARIANT("ACIP212972"),
        PREFETCH_WEEKLYAD_PZN("ACIP233861"),
        PREFETCH_ELIGIBLE_ITEMS("ACIP256433"),
        PREFETCH_DEALS_SEARCH("ACIP284438"),
        PREFETCH_OMNI_LP_RE_ENTRY_CTA("ACIP257067"),
        PREFETCH_PICKUP_FREE_MESSAGE_SHOW_ON_FULFILLMENT_SCREEN("ACIP256325"),
        PREFETCH_CATEGORY_AND_BRAND_IN_AUTO_SUGGEST("ACIP276282"),
        PREFETCH_ASK_ANYTHING_AI("ACIP328018"),
        PREFETCH_SPOTLIGHT_VIDEO_BANNER("ACIP133761"),
        PREFETCH_ROKT("ACIP283555"),
        PREFETCH_ECOMINSTORECART("ACIP285833"),
        PREFETCH_TEST_REVIEWS("ACIP233829"),
        PREFETCH_ALL_DEALS_GAM_MEDIUM_BANNERS("ACIP356529"),
        PREFETCH_ORDERSAVINGS_HIGHLIGHT("ACIP320318"),
        PREFETCH_BEST_SELLER_BADGE("ACIP342908"),
        PREFETCH_HORIZONTAL_VIDEO("ACIP328984"),
        PREFETCH_PDP_REDESIGN_NEW("ACIP334307"),
        PREFETCH_SPONSORED_CAROUSEL_IN_DEALS("ACIP370156"),
        PREFETCH_SCANNER("ACIP374797"),
        PREFETCH_OFFER_DISPLAY_BANNER("ACIP383559"),
        PREFETCH_SHEER_ID_STUDENT("PREFETCH_SHEER_ID_STUDENT");

        /**
         * Holds the id list used by the full prefetch, plus the sign-in constant kept out of it.
         */
        companion object {
            // Don't include these locations in getActivePrefetchLocations
            const val LANDING_PREFETCH_SIGNIN_SIGNUP = "ACIP42433"

            /**
             * Returns the list object itself, not a copy, so additions or removals made by a
             * caller change what every later full prefetch requests.
             */
            fun prefetchLocations(): ArrayList<String> {
                return getActivePrefetchLocations
            }

            /**
             * A public mutable var: reassigning it or editing it in place changes the ids the next
             * performAdobeTargetPrefetchWithCallback sends, and the list goes to
             * prefetchAdobeTarget in this order. Entries missing from it, such as
             * PREFETCH_GOOGLE_AD_ON_SEARCH or PREFETCH_DUG_LEGAL_ASK_MESSAGE, are not requested by
             * the full prefetch.
             */
            var getActivePrefetchLocations: ArrayList<String> =
                arrayListOf(
                    PREFETCH_MEALS.campaignId,
                    PREFETCH_PDP_REDESIGN.campaignId,
                    PREFETCH_SELECT_WEIGHT_CTA.campaignId,
                    PREFETCH_MEALS_111862.campaignId,
                    PREFETCH_RECIPE_CAROUSEL_PLACEMENT.campaignId,
                    PREFETCH_FP_CHECKOUT_FLOW_PLACEMENT.campaignId,
                    PREFETCH_SHOW_HIDE_CUSTOMER_REVIEWS.campaignId,
                    PREFETCH_HOME_HERO_CARDS.campaignId,
                    PREFETCH_AUTO_CLIP_ADD_TO_LIST.campaignId,
                    PREFETCH_DEFAULT_FULFILLMENT_TYPE.campaignId,
                    PREFETCH_LIST_TO_CART.campaignId,
                    PREFETCH_DEALS_MEMBER_CODE.campaignId,
                    PREFETCH_CATEGORY_AND_BRAND_IN_AUTO_SUGGEST.campaignId,
                    PREFETCH_CART_SLOT_SELECTION.campaignId,
                    PREFETCH_ELEVATED_FIRST_TIME_USER.campaignId,
                    PREFETCH_MERGE_ACCOUNT.campaignId,
                    PREFETCH_HH_REFERRAL_PROGRAM.campaignId,
                    PREFETCH_PASSKEY.campaignId,
                    PREFETCH_SH.campaignId,
                    PREFETCH_DUG_SPEED_UP_SCREEN_DESIGN_CHANGE.campaignId,
                    PREFETCH_DEALS_SORTING.campaignId,
                    PREFETCH_ALL_DEALS_FILTER_CHIPS.campaignId,
                    PREFETCH_FRESHNESS_GUARANTEE_SHAWS.campaignId,
                    PREFETCH_OWNED_BRAND_BOOST.campaignId,
                    PREFETCH_OMNI_QUICK_START_CART.campaignId,
                    PREFETCH_BASE_VARIANT.campaignId,
                    PREFETCH_WEEKLYAD_PZN.campaignId,
                    PREFETCH_ELIGIBLE_ITEMS.campaignId,
                    PREFETCH_DEALS_SEARCH.campaignId,
                    PREFETCH_OMNI_LP_RE_ENTRY_CTA.campaignId,
                    PREFETCH_PICKUP_FREE_MESSAGE_SHOW_ON_FULFILLMENT_SCREEN.campaignId,
                    PREFETCH_SPOTLIGHT_VIDEO_BANNER.campaignId,
                    PREFETCH_ROKT.campaignId,
                    PREFETCH_ECOMINSTORECART.campaignId,
                    PREFETCH_TEST_REVIEWS.campaignId,
                    PREFETCH_ALL_DEALS_GAM_MEDIUM_BANNERS.campaignId,
                    PREFETCH_ORDERSAVINGS_HIGHLIGHT.campaignId,
                    PREFETCH_BEST_SELLER_BADGE.campaignId,
                    PREFETCH_HORIZONTAL_VIDEO.campaignId,
                    PREFETCH_PDP_REDESIGN_NEW.campaignId,
                    PREFETCH_ASK_ANYTHING_AI.campaignId,
                    PREFETCH_SPONSORED_CAROUSEL_IN_DEALS.campaignId,
                    PREFETCH_SCANNER.campaignId
                )
        }
    }

    /**
     * Form of performAdobeTargetRetrieveWithCallback for campaigns the caller knows were already
     * prefetched: their display was reported with the prefetch, so no notification is sent again.
     */
    fun performAdobeTargetRetrieveWithCallback(
        campaignId: String,
        defaultValue: String?,
        hasPerformedPrefetch: Boolean,
        callback: AbTestingCallBack
    ) = performAdobeTargetRetrieveWithCallback(
        campaignId, defaultValue, shouldSendNotification = !hasPerformedPrefetch, abTestingCallBack = callback
    )
}

private const val ENVIRONMENT = "environment"

private const val QA = "qa"

private const val PROD = "prod"

private const val TAG = "ABTestingHelper"
