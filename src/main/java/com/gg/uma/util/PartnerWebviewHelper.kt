/*
 * Opens a partner web page inside the main activity after first fetching an access token and
 * packing user details into a JSON string for the page. A caller sets up a launch through
 * createPartnerWebview, which stores its flags in this singleton's fields and picks one of two
 * token fetches by the partner's scope. Each fetch runs on the IO dispatcher, keeps the JSON in
 * authToken and returns to the main thread to show the page. On the first pass it builds the
 * partner config and attaches the fragment; after that, PartnerWebViewModel events drive token
 * refreshes, analytics, deep links, coupon copying and navigation. Because every value is shared
 * object state, each new launch overwrites the previous one's flags.
 */
package com.gg.uma.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.webkit.URLUtil
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.obdaria.core.analytics.analytics.getAdobeVisitorInfo
import com.gg.uma.api.util.Utils
import com.gg.uma.constants.Constants
import com.gg.uma.feature.deals.uimodel.PromoOffersUiModel
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.dornerel.authenticator.oktamfa.data.OktaMfaPreferences
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.ClientMap
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.token.model.PartnerAccessToken
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.configuration.PartnerConfig
import com.dornerel.core.component.ui.PartnerWebviewFragment
import com.dornerel.core.component.viewmodel.PartnerType
import com.dornerel.core.component.viewmodel.PartnerWebViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.SegmentsInfo
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.OktaMfaEnvPreferences
import com.dornerel.mcommerce.android.preferences.OktaPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One process-wide instance holds the state of the current launch, so the observers registered in
 * setTokenObservers read whichever values the latest createPartnerWebview call left behind.
 */
object PartnerWebviewHelper {
    /**
     * Set on every createPartnerWebview call; the token fetches, getConfig and every observer read
     * it, so it must be set before any of them run.
     */
    private lateinit var partnerType: Constants.Partner
    /**
     * JSON payload built by setUserAuthTokenDetails; on refresh flows it is handed to the view
     * model instead of opening a new page.
     */
    var authToken: String = ""
    /**
     * INITIAL_FLOW means the next finished token fetch opens the page; any other value, emitted by
     * callAuthToken, makes the fetch only pass the new token to the view model.
     */
    private var flowType: String = INITIAL_FLOW
    /**
     * When true, the token request asks for the partner's own scope rather than OFFLINE_ACCESS;
     * initiateWebView clears it after the first page opens, so later refreshes use OFFLINE_ACCESS.
     */
    private var isAccessScopedToClient: Boolean = false
    /**
     * Weak so the helper does not keep a destroyed activity alive; used only to skip registering
     * the same observers twice.
     */
    private var observedActivity: WeakReference<MainActivity>? = null
    /**
     * Launch-origin flags, reset by every createPartnerWebview call and read later by initWebview,
     * getConfig and the observers.
     */
    var isFromPDP = false
    var isFromProfile = false
    var isFromWismo = false
    var analyticsNavData: Bundle? = null
    var bannerTitle: String? = null
    var bannerRank: String? = null
    var isFromFpSheer: Boolean = false
    var isFromChangePlan: Boolean = false
    var isCameFromStudentDiscount: Boolean = false
    var discountSegmentInfo: SegmentsInfo? = null
    var isFromPartnerOffersPage = false
    /**
     * Label given to the clip when a partner-offer coupon is put on the clipboard.
     */
    private const val COUPON_TAG = "Coupon"

    /**
     * Records the FreshPass entry analytics and then opens the partner page; only isFromChangePlan
     * is passed on, so every other launch flag falls back to its default.
     */
    fun navigateToFreshPassPartnerWebView(
        partnerType: Constants.Partner,
        flowType: FPUtils.FreshPassFlowType,
        isFromChangePlan: Boolean = false
    ) {
        val omniMap = HashMap<DataKeys, Any>()
        // The when has no else, so each new FreshPassFlowType needs its own screen name here.
        val screenName = when (flowType) {
            FPUtils.FreshPassFlowType.FP_LANDING -> "freshpass:landing-unsubscribed"
            FPUtils.FreshPassFlowType.PRE_BOOK -> "freshpass-trial:prebook-plan-selection"
            FPUtils.FreshPassFlowType.CHANGE_MY_PLAN -> "freshpass:manage-your-plan:change"
        }
        // For example, FP_LANDING gives
        // "cta:freshpass:landing-unsubscribed|link|see-if-im-eligible".
        omniMap[DataKeys.NAV] = String.format(
            "cta:%s|link|see-if-im-eligible",
            screenName
        )
        omniMap[DataKeys.FP_SUBSCRIPTION_FUNNEL] = String.format(
            "snap:%s",
            "freshpass-landing"
        )
        LoyaltyAnalytics.loyaltyTrackStateWithMap(
            "lp:government-benefits",
            omniMap
        )
        createPartnerWebview(
            partnerType,
            isFromChangePlan = isFromChangePlan
        )
    }

    /**
     * Entry point for every partner page: it overwrites all shared launch state, then starts the
     * token fetch whose completion opens the page.
     */
    fun createPartnerWebview(
        partnerType: Constants.Partner,
        isAccessScopedToClient: Boolean = false,
        isFromPDP: Boolean = false,
        analyticsNavData: Bundle? = null,
        isFromProfile: Boolean = false,
        isFromFpSheer: Boolean = false,
        isFromChangePlan: Boolean = false,
        segmentsInfo: SegmentsInfo? = null,
        promoOffersUiModel: PromoOffersUiModel? = null,
        isFromWismo: Boolean = false,
        // Renews the partner access token over the network instead of using a stored one.
        isRefeshNw: Boolean = false,
        // Opens the page without the bottom navigation bar, whichever way it is shown.
        isFullScreen: Boolean = false,
        // The page is opened from a UMA screen: accepted for its callers; nothing here acts on it.
        isFromUma: Boolean = false
    ) {
        this.partnerType = partnerType
        this.isAccessScopedToClient = isAccessScopedToClient
        this.isFromPDP = isFromPDP
        this.isFromWismo = isFromWismo
        this.isFromProfile = isFromProfile
        // Resetting to INITIAL_FLOW makes the coming fetch open a page rather than only refresh
        // the token of one already shown.
        flowType = INITIAL_FLOW
        this.analyticsNavData = analyticsNavData
        this.isFromFpSheer = isFromFpSheer
        this.isFromChangePlan = isFromChangePlan
        this.discountSegmentInfo = segmentsInfo
        // Only the presence of the model is kept here; the model itself travels to
        // fetchOktaAccessTokenData and so into the JSON payload and the page title.
        this.isFromPartnerOffersPage = promoOffersUiModel != null
        // The activity comes from the app's settings singleton; if it is not a MainActivity,
        // nothing is fetched and only an error is logged.
        val activity = Settings.GetSingltone().uiContext as? MainActivity?
        activity?.let {
            // Hides the bar at once, before the token arrives; the navigation branch of
            // initWebview hides it again anyway.
            if (isFullScreen) it.runOnUiThread { it.showBottomNavigationBar(false) }
            when {
                // Branches compare scopes, not enum values, so any partner whose scope equals one
                // listed here takes that branch; only this branch honours isRefeshNw.
                partnerType.scope == Constants.Partner.SCHEDULE_SAVE.scope -> {
                    fetchOktaAccessTokenData(it, promoOffersUiModel, isRefeshNw)
                }

                partnerType.scope == Constants.Partner.FP_SHEER.scope -> {
                    fetchOktaAccessTokenData(it, promoOffersUiModel)
                }

                partnerType.scope == Constants.Partner.PARTNER_OFFER.scope -> {
                    fetchOktaAccessTokenData(it, promoOffersUiModel)
                }

                else -> {
                    // KHOROS, EPISODIC and STUDENT_DISCOUNT fall here unless their scope matches
                    // an earlier branch, and use the partner token request.
                    fetchPartnerTokenData(it)
                }
            }
        } ?: run {
            LogAdapter.error(javaClass.simpleName, "Activity is null")
        }

    }

    /**
     * Chooses how to attach PartnerWebviewFragment and, once it is attached, registers the
     * view-model observers.
     */
    private fun initWebview(
        activity: MainActivity,
        config: ModuleConfig<Parcelable, Parcelable, Any>
    ) {
        // Read before switching to the UI thread; a null fragment or parent view sends the launch
        // to the fragment-replace path.
        val currentUMAFragment = Utils.getCurrentDisplayingUMAFragment(activity)
        val navigationView = currentUMAFragment?.parentFragment?.view

        activity.runOnUiThread {
            // From a product page the fragment is added on top, so the page underneath stays alive
            // on the back stack.
            if (isFromPDP) {
                activity.fm.beginTransaction()
                    .add(
                        R.id.fragment_container,
                        PartnerWebviewFragment.newInstance(config),
                        PartnerWebviewFragment.TAG
                    )
                    .addToBackStack(PartnerWebviewFragment.TAG)
                    .commit()
                setTokenObservers(activity)
            }
            else if (navigationView != null) {
                try {
                    activity.showBottomNavigationBar(false)
                    // The config goes in under the "moduleConfig" key for the navigation
                    // destination; if no controller is found, the error is logged and no observers
                    // are set.
                    Navigation.findNavController(navigationView!!)
                        .navigate(R.id.partnerWebview, bundleOf("moduleConfig" to config))
                    setTokenObservers(activity)
                } catch (e: Exception) {
                    LogAdapter.error(javaClass.simpleName, "Cannot find nav controller: $e")
                }
            } else {
                // Fallback when there is no navigation host view: replaces the container content
                // and still allows back navigation.
                activity.fm.beginTransaction()
                    .replace(
                        R.id.fragment_container,
                        PartnerWebviewFragment.newInstance(config),
                        PartnerWebviewFragment.TAG
                    )
                    .addToBackStack(PartnerWebviewFragment.TAG)
                    .commit()
                setTokenObservers(activity)
            }
        }
    }

    /**
     * The when has no else and is used as a value, so each new Constants.Partner entry needs its
     * own branch here; pageTitle is read only for PARTNER_OFFER.
     */
    private fun getConfig(pageTitle: String) = when (partnerType) {
        Constants.Partner.KHOROS -> com.dornerel.mcommerce.android.util.Utils.getKhorosConfig()
        Constants.Partner.EPISODIC -> com.dornerel.mcommerce.android.util.Utils.getEpisodicConfig()
        Constants.Partner.SCHEDULE_SAVE -> Utils.getScheduleSaveConfig()
        Constants.Partner.STUDENT_DISCOUNT -> Utils.getStudentDiscountConfig(
            isFromFpSheer,
            isFromChangePlan
        )

        Constants.Partner.FP_SHEER -> Utils.getFPSheerConfig(isFromChangePlan)
        Constants.Partner.PARTNER_OFFER -> Utils.getPartnerOfferConfig(pageTitle)
    }

    /**
     * Builds the client settings for the token request from stored preferences, choosing the MFA
     * environment or the standard client.
     */
    private fun getPartnerClientMap(): ClientMap {
        val oktaPreferences = OktaPreferences(Settings.GetSingltone().appContext)
        val oktaMfaPreferences = OktaMfaPreferences(Settings.GetSingltone().appContext)
        val oktaMfaEnvironmentPreferences = OktaMfaEnvPreferences(Settings.GetSingltone().appContext)
        // For example, a first launch with isAccessScopedToClient true asks for partnerType.scope;
        // a later refresh, after initiateWebView cleared the flag, asks for "offline_access".
        val partnerScope =
            if (isAccessScopedToClient) partnerType.scope else OFFLINE_ACCESS
        // MFA users get the MFA environment's endpoints with a null client secret and the flag
        // true; all other users get the stored secret and false.
        return if (oktaMfaPreferences.isOktaMfaUser) {
            ClientMap(
                oktaMfaEnvironmentPreferences.hostName,
                oktaMfaEnvironmentPreferences.tokenUri,
                oktaMfaEnvironmentPreferences.discoveryUri,
                oktaMfaEnvironmentPreferences.clientId,
                null,
                true,
                partnerScope,
                REFRESH_TOKEN
            )
        } else {
            ClientMap(
                oktaPreferences.oktaHostName,
                oktaPreferences.oktaUri,
                oktaPreferences.oktaAuthnUrl,
                oktaPreferences.clientId,
                oktaPreferences.clientSecret,
                false,
                partnerScope,
                REFRESH_TOKEN
            )
        }
    }

    /**
     * Registers the observers once per activity instance; since they read the shared fields when
     * an event fires, later launches on that activity reuse them without registering again.
     */
    private fun setTokenObservers(activity: MainActivity) {
        // Identity check, so the same activity never gets duplicate observers, while a recreated
        // activity gets a fresh set.
        if (observedActivity?.get() === activity) return
        observedActivity = WeakReference(activity)
        val viewModel = ViewModelProvider(activity).get(
            PartnerWebViewModel::class.java
        )
        // The emitted value becomes flowType; unless it equals INITIAL_FLOW, the coming fetch only
        // refreshes the token. Only the SCHEDULE_SAVE scope uses the access-token request here;
        // every other partner, including FP_SHEER and PARTNER_OFFER, uses the partner-token
        // request.
        viewModel.callAuthToken.observe(activity) {
            flowType = it
            if (partnerType.scope == Constants.Partner.SCHEDULE_SAVE.scope) {
                fetchOktaAccessTokenData(activity)
            } else {
                fetchPartnerTokenData(activity)
            }
        }
        // Page-load analytics are sent only for KHOROS, with the banner title and rank set by
        // callers, and for EPISODIC.
        viewModel.webViewLoading.observe(activity) {
            when (partnerType) {
                Constants.Partner.KHOROS -> {
                    val omniMap = HashMap<DataKeys, Any?>()
                    omniMap[DataKeys.BANNER_TITLE] = bannerTitle
                    omniMap[DataKeys.RANK] = bannerRank
                    AnalyticsReporter.trackState(AnalyticsScreen.COMMUNITY, omniMap)
                }
                Constants.Partner.EPISODIC -> {
                    Util.episodicDivisionGamesWebpageTrackState(true, analyticsNavData)
                }
                else -> {}
            }
        }
        // Deep links from the page are only forwarded as conversion keys; see
        // launchDeepLinkFromWebview.
        viewModel.webViewDeepLink.observe(activity) {
            launchDeepLinkFromWebview(it)
        }
        viewModel.popBackStackTillHome.observe(activity) {
            if (it) {
                activity.clearAllSubScreensTillHome()
            }
        }
        // Acts only when the page was opened from the sheer flow during a plan change. With a
        // dashboard and a current UMA fragment it deep-links to "freshpass" whatever
        // shouldNavigate holds; otherwise it clears to home only when shouldNavigate is true.
        viewModel.navigateToFreshpass.observe(activity) { shouldNavigate ->
            if (isFromChangePlan && isFromFpSheer) {
                val currentUMAFragment =
                    Utils.getCurrentDisplayingUMAFragment(activity)
                val dashBoardFragment = Utils.getUMACurrentFragment(activity) as? DashBoardFragment
                if (dashBoardFragment != null) {
                    if (currentUMAFragment != null)
                        DeepLinkMap.deepLinkNavigation(
                            "freshpass",
                            null,
                            currentUMAFragment,
                            dashBoardFragment
                        )
                    else if (shouldNavigate)
                        activity.clearAllSubScreensTillHome()
                } else if (shouldNavigate) {
                    activity.clearAllSubScreensTillHome()
                }
            }
            // Runs for every event, whatever the branch above did, so the plans request includes
            // the segment after a sheer flow while the feature flag is on.
            if (UtilFeatureFlagRetriever.isFpSnapLTAEnabled() && isFromFpSheer)
                FPUtils.shouldSendSegmentInPlansApi = true
        }
        viewModel.navigateToDealsTab.observe(activity) {
            if (it) {
                activity.launchAllDeals(false)
            }
        }
        // Only STUDENT_DISCOUNT reloads: it tracks the action, then re-enters
        // createPartnerWebview, which resets the other launch flags to their defaults but keeps
        // isFromChangePlan.
        viewModel.reloadPartnerConfigWebView.observe(activity) { partnerType ->
            when (partnerType) {
                PartnerType.STUDENT_DISCOUNT -> {
                    LoyaltyAnalytics.trackActionLoyalty(
                        "freshpass|snap:verify-my-eligibility",
                        HashMap()
                    )
                    createPartnerWebview(
                        Constants.Partner.STUDENT_DISCOUNT,
                        isFromFpSheer = true,
                        isFromChangePlan = isFromChangePlan
                    )
                }

                else -> {}
            }

        }
        // The event is a triple: a copy flag, the coupon text and the URL to open.
        viewModel.navigateToPartnerOfferBrowser.observe(activity) {
            // The coupon is copied only when the flag is set and the text is not blank.
            if (it.first && it.second.isNotBlank())
                copyCouponToClipboard(it.second)
            // Only http or https URLs are opened, so an empty or other-scheme URL is silently
            // ignored.
            if (URLUtil.isNetworkUrl(it.third))
                Util.openWebPage(Settings.GetSingltone().appContext, it.third)
        }
    }

    private fun copyCouponToClipboard(coupon: String) {
        val clipboard =
            Settings.GetSingltone().appContext?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(COUPON_TAG, coupon)
        clipboard.setPrimaryClip(clip)
    }


    /**
     * Runs on a new IO-dispatcher coroutine that lives outside any lifecycle scope; the page is
     * opened or refreshed back on the main thread.
     */
    private fun fetchPartnerTokenData(activity: MainActivity) {
        val viewModel = ViewModelProvider(activity).get(
            PartnerWebViewModel::class.java
        )
        val tokenRepository = TokenRepository(Settings.GetSingltone().appContext)
        CoroutineScope(Dispatchers.IO).launch {
            val response = tokenRepository.getPartnerAccessToken(
                false,
                getPartnerClientMap(),
                partnerType.scope
            )
            // Passed as response, so setUserAuthTokenDetails takes its non-Okta branches: the
            // STUDENT_DISCOUNT field set or a lone "token" field.
            authToken =
                setUserAuthTokenDetails(
                    response = response.outputContent,
                    scope = partnerType.scope
                )
            withContext(Dispatchers.Main) {
                initiateWebView(activity, viewModel)
            }
        }
    }


    /**
     * Same shape as fetchPartnerTokenData but uses the access-token request; forceRenew is true
     * only for the SCHEDULE_SAVE launch with isRefeshNw set.
     */
    private fun fetchOktaAccessTokenData(
        activity: MainActivity,
        partnerOfferInfo: PromoOffersUiModel? = null,
        forceRenew: Boolean = false
    ) {
        val viewModel = ViewModelProvider(activity).get(
            PartnerWebViewModel::class.java
        )
        val tokenRepository = TokenRepository(Settings.GetSingltone().appContext)
        CoroutineScope(Dispatchers.IO).launch {
            val response = tokenRepository.getAccessToken(
                forceRenew,
                getPartnerClientMap(),
                partnerType.scope
            )
            // Passed as oktaResponse, so the JSON always carries banner, guid, uuid, storeID and
            // token, plus fields chosen by scope.
            authToken =
                setUserAuthTokenDetails(
                    oktaResponse = response.outputContent,
                    scope = partnerType.scope,
                    partnerOfferInfo = partnerOfferInfo
                )
            withContext(Dispatchers.Main) {
                initiateWebView(activity, viewModel, partnerOfferInfo)
            }
        }
    }

    /**
     * Called on the main thread after a token fetch; either opens the page for the first time or
     * hands the fresh token to the view model.
     */
    private fun initiateWebView(
        activity: MainActivity,
        viewModel: PartnerWebViewModel,
        partnerOfferInfo: PromoOffersUiModel? = null
    ) {
        if (flowType == INITIAL_FLOW) {
            // Cleared here so token refreshes requested later by the page use the OFFLINE_ACCESS
            // scope.
            isAccessScopedToClient = false
            if (partnerType == Constants.Partner.STUDENT_DISCOUNT) {
                isCameFromStudentDiscount = true
            }
            // The cookies are cleared only when the flag is on, the user has used the chat bot and
            // the partner is STUDENT_DISCOUNT or SCHEDULE_SAVE.
            if (UtilFeatureFlagRetriever.isClearChatBotCookieEnabled()) {
                if (UserPreferences(Settings.GetSingltone().appContext).getHasUsedChatBot()) {
                    when (partnerType) {
                        Constants.Partner.STUDENT_DISCOUNT -> {
                            Utils.clearChatbotCookies()
                        }
                        Constants.Partner.SCHEDULE_SAVE -> {
                            Utils.clearChatbotCookies()
                        }
                        else -> {}
                    }
                }
            }
            // An empty string is passed when there is no partner offer; only the PARTNER_OFFER
            // config reads it.
            val config = getConfig(partnerOfferInfo?.ctaLandingPgTitle.orEmpty())
            val moduleData = config.moduleData as? PartnerConfig
            // The page opens only from this callback, so the fragment is attached only after the
            // visitor-info lookup returns.
            getAdobeVisitorInfo(moduleData?.url.orEmpty()) {
                // These partners load the URL returned with the visitor info when one is available
                when (partnerType) {
                    Constants.Partner.KHOROS,
                    Constants.Partner.STUDENT_DISCOUNT,
                    Constants.Partner.SCHEDULE_SAVE -> {
                        // For these three partners a non-empty returned URL replaces the config
                        // URL; a null or empty result keeps the original.
                        if (it.isNotNullOrEmpty()) {
                            config.moduleData = moduleData?.copy(url = it!!)
                        }
                        initWebview(activity, config)
                    }
                    else -> initWebview(activity, config)
                }
            }
        } else {
            // A refresh flow: the page already exists, so only the new token JSON is passed on.
            viewModel.setRefreshToken(authToken)
        }
    }

    /**
     * Builds the JSON string handed to the page; which fields appear depends on the scope and on
     * which token type was passed in.
     */
    private fun setUserAuthTokenDetails(
        oktaResponse: OktaAccessToken? = null,
        response: PartnerAccessToken? = null, scope: String,
        partnerOfferInfo: PromoOffersUiModel? = null
    ): String {
        val result = JsonObject()
        val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
        // KHOROS pages receive banner and lowercase "zipcode" together with the token added by the
        // final else branch.
        if (scope == Constants.Partner.KHOROS.scope) {
            result.addProperty("banner", Settings.GetSingltone().appBanner.hostName)
            result.addProperty(JSON_ZIP_CODE_LOWERCASE, userPreferences.postalCode)
        }
        // For example, SCHEDULE_SAVE with delivery type 6 yields banner, guid, uuid, storeID,
        // token, "preference":"pickup" and zipCode.
        if (oktaResponse != null) {
            result.addProperty("banner", Settings.GetSingltone().appBanner.hostName)
            result.addProperty("guid", userPreferences.safeCustGuID)
            result.addProperty("uuid", userPreferences.safeCustUuID)
            result.addProperty("storeID", userPreferences.storeId)
            result.addProperty("token", oktaResponse.rawValue ?: "")
            // FP_SHEER sends customerId, lowercase "zipcode" and the server environment in lower
            // case instead of preference and zipCode.
            if (scope == Constants.Partner.FP_SHEER.scope) {
                result.addProperty("customerId", userPreferences.safeCustGuID)
                result.addProperty(JSON_ZIP_CODE_LOWERCASE, userPreferences.postalCode)
                result.addProperty(
                    JSON_ENV,
                    Utils.getServerEnvironment().lowercase(Locale.ROOT)
                )
            } else {
                // Delivery type 3 maps to "instore", 6 to "pickup" and any other value to
                // "delivery".
                val preference =
                    when (
                        DeliveryTypePreferences(
                            Settings.GetSingltone().appContext
                        ).selectedDeliveryPreferenceType
                    ) {
                        3 -> "instore"
                        6 -> "pickup"
                        else -> "delivery"
                    }
                result.addProperty("preference", preference)
                result.addProperty(JSON_ZIP_CODE, userPreferences.postalCode)
            }
        } else if (scope == Constants.Partner.STUDENT_DISCOUNT.scope) {
            // Same delivery mapping as in the access-token branch; this branch is the only one
            // that sends email, shopZipcode and an upper-case UUID key.
            val preference =
                when (
                    DeliveryTypePreferences(
                        Settings.GetSingltone().appContext
                    ).selectedDeliveryPreferenceType
                ) {
                    3 -> "instore"
                    6 -> "pickup"
                    else -> "delivery"
                }
            result.addProperty("authToken", response?.rawValue ?: "")
            result.addProperty("customerId", userPreferences.safeCustGuID)
            result.addProperty("banner", Settings.GetSingltone().appBanner.hostName)
            result.addProperty(
                JSON_SHOP_ZIP_CODE,
                userPreferences.postalCode
            )
            result.addProperty("email", userPreferences.email)
            result.addProperty(JSON_ZIP_CODE, userPreferences.postalCode)
            result.addProperty("preference", preference)
            result.addProperty(JSON_STORE_ID, userPreferences.storeId)
            result.addProperty("guid", userPreferences.safeCustGuID)
            result.addProperty(JSON_UUID_ALL_CAP, userPreferences.safeCustUuID)
            // The segment object is added only when the flag is on and discount segment info was
            // passed to createPartnerWebview.
            if (UtilFeatureFlagRetriever.isNativeSheerIdEnabled()) {
                getSegmentAsJsonObject()?.let {
                    result.add(JSON_KEY_SEGMENT, it)
                }
            }
        } else result.addProperty("token", response?.rawValue ?: "")
        // Added on top of the fields chosen above, and only when a partner-offer model reached
        // this call, which happens only through fetchOktaAccessTokenData.
        if (scope == Constants.Partner.PARTNER_OFFER.scope && partnerOfferInfo != null) {
            result.addProperty(
                JSON_ENV,
                Settings.getServerEnv().name.lowercase(Locale.ROOT)
            )
            result.addProperty("contentPath", partnerOfferInfo.contentPath)
            result.addProperty("partnerOfferId", partnerOfferInfo.partnerOfferID)
            result.addProperty("isStatic", partnerOfferInfo.isStatic)
            result.addProperty("staticPromo", partnerOfferInfo.staticPromo)
            result.addProperty("partnerExternalUrl", partnerOfferInfo.ctaLink)
            // Lowercasing gives the fixed value "android".
            result.addProperty("channelInfo", "Android".lowercase(Locale.ROOT))
        }
        // Serialized once here; callers keep the string in authToken.
        return result.toString()
    }

    const val APP_MSI = "app-msi"
    private const val INITIAL_FLOW = "initial-flow"
    const val ADD_ITEMS = "add-items"
    /**
     * Format with two placeholders, the first for a function name and the second for its quoted
     * argument.
     */
    const val KHOROS_JAVASCRIPT = "javascript:%s('%s')"
    /**
     * Default scope asked for whenever the request is not scoped to the partner client.
     */
    const val OFFLINE_ACCESS: String = "offline_access"
    /**
     * Grant type passed in every ClientMap built by getPartnerClientMap.
     */
    const val REFRESH_TOKEN: String = "refresh_token"
    const val KHOROS_USERNAME = "partner_user"
    const val KHOROS_PD = "<KHOROS_PASSWORD>"
    private const val JSON_AUTH_TOKEN = "authToken"
    private const val JSON_SHOP_ZIP_CODE = "shopZipcode"
    private const val JSON_ZIP_CODE = "zipCode"
    private const val JSON_STORE_ID = "storeID"
    private const val JSON_UUID_ALL_CAP = "UUID"
    private const val JSON_ZIP_CODE_LOWERCASE = "zipcode"
    private const val JSON_ENV = "env"
    private const val JSON_KEY_SEGMENT = "segment"
    private const val JSON_KEY_SUB_SEGMENT = "subSegment"
    private const val JSON_KEY_CURRENT_STEP = "currentStep"
    private const val JSON_KEY_DOC_UPLOAD_REJECTION_REASON = "docUploadRejectionReason"
    private const val JSON_KEY_DOC_UPLOAD_REASON_COUNT = "docUploadReasonCount"
    private const val JSON_KEY_VERIFICATION_ID = "verificationId"
    private const val JSON_KEY_EXPIRES_AT = "expiresAt"
    private const val JSON_KEY_ACTION_STATUS_MESSAGE = "actionStatusMessage"
    private const val JSON_KEY_STATUS_MESSAGE = "statusMessage"
    private const val JSON_KEY_STATUSES = "statuses"
    private const val JSON_KEY_REJECTION_REASONS = "rejectionReasons"
    private const val JSON_KEY_SEGMENT_PROFILE = "segmentProfile"
    private const val JSON_KEY_FIRST_NAME = "firstName"
    private const val JSON_KEY_LAST_NAME = "lastName"
    private const val JSON_KEY_BIRTH_DATE = "birthDate"
    private const val JSON_KEY_EMAIL_ADDRESS = "emailAddress"
    private const val JSON_KEY_PREFERENCE = "preference"
    private const val JSON_KEY_GUID = "guid"
    private const val JSON_KEY_UUID_ALL_CAP = "UUID"
    /**
     * Returns null when no segment info was stored, so the caller then leaves out the "segment"
     * key.
     */
    private fun getSegmentAsJsonObject(): JsonObject? {
        return discountSegmentInfo?.let {
            val segmentJson = JsonObject()
            // Field names differ from the model's: actionStatusMessage is taken from ctaLink and
            // statusMessage from subTitle.
            segmentJson.addProperty(JSON_KEY_SEGMENT, it.segment)
            segmentJson.addProperty(JSON_KEY_SUB_SEGMENT, it.subSegment)
            segmentJson.addProperty(JSON_KEY_CURRENT_STEP, it.currentStep)
            segmentJson.addProperty(JSON_KEY_EXPIRES_AT, it.expiresAt)
            segmentJson.addProperty(
                JSON_KEY_DOC_UPLOAD_REASON_COUNT,
                it.docUploadReasonCount
            )
            segmentJson.addProperty(JSON_KEY_VERIFICATION_ID, it.verificationId)
            segmentJson.addProperty(
                JSON_KEY_DOC_UPLOAD_REJECTION_REASON,
                it.docUploadRejectionReason
            )
            segmentJson.addProperty(
                JSON_KEY_ACTION_STATUS_MESSAGE,
                it.ctaLink
            )
            segmentJson.addProperty(JSON_KEY_STATUS_MESSAGE, it.subTitle)

            // Both lists are copied in order into JSON arrays; an empty list gives an empty array,
            // not a missing key.
            val statusesArray = JsonArray()
            it.statuses.forEach { status ->
                statusesArray.add(status)
            }
            segmentJson.add(JSON_KEY_STATUSES, statusesArray)

            val rejectionReasonsArray = JsonArray()
            it.rejectionReasons.forEach { status ->
                rejectionReasonsArray.add(status)
            }
            segmentJson.add(JSON_KEY_REJECTION_REASONS, rejectionReasonsArray)
            // When the info has no profile this adds a null value, which Gson stores as JSON null.
            segmentJson.add(
                JSON_KEY_SEGMENT_PROFILE,
                getSegmentProfileAsJsonObject()
            )
            segmentJson
        }
    }

    /**
     * Reads the shared discountSegmentInfo, not the caller's value, and returns null when it or
     * its profile is absent.
     */
    private fun getSegmentProfileAsJsonObject(): JsonObject? {
        return discountSegmentInfo?.segmentProfile?.let {
            val segmentProfileJson = JsonObject()
            segmentProfileJson.addProperty(
                JSON_KEY_FIRST_NAME,
                it.firstName
            )
            segmentProfileJson.addProperty(
                JSON_KEY_LAST_NAME,
                it.lastName
            )
            segmentProfileJson.addProperty(
                JSON_KEY_BIRTH_DATE,
                it.birthDate
            )
            segmentProfileJson.addProperty(
                JSON_KEY_EMAIL_ADDRESS,
                it.emailAddress
            )
            segmentProfileJson
        }
    }

    /**
     * Turns the query of a page deep link into conversion keys; a URL with no query parameters
     * does nothing.
     */
    private fun launchDeepLinkFromWebview(url: String) {
        val webUri = Uri.parse(url)
        val webUriQueryMap = HashMap<String, String>()
        for (key in webUri.queryParameterNames) {
            // Each name from queryParameterNames has at least one value, and only the first value
            // of a repeated key is kept.
            webUriQueryMap[key] = webUri.getQueryParameter(key)!!
        }
        if (webUriQueryMap.isNotEmpty()) {
            // For example, "?deeplink=deals&id=5" becomes deeplink=deals, id=5 and
            // is_to_persist_back_stack=true before being passed on.
            webUriQueryMap["is_to_persist_back_stack"] = "true"
            AppsFlyerWrapper.getInstance().captureConversionKeys(webUriQueryMap)
        }
    }
}
