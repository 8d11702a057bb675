/*
 * Routes deep-link push sections and in-app CTA clicks to screens, pharmacy activities, sheets and
 * offer fetches. deepLinkNavigation first stores its bundle map in getBundleData, lowercases the
 * section with Locale.US and picks a branch. The private helpers read getBundleData again rather
 * than taking parameters, so the map must be stored before any of them run. Many helpers post
 * their work to the view or to a Handler, after delayTime or a fixed 100 to 500 ms. The target is
 * then chosen by the host fragment's type and reached through navBasedOnID, DashBoardFragment or
 * MainActivity methods, or a started PharmacyActivity. The public partner helpers, isMkpDeepLink
 * and parseAfDpParam feed or support the same dispatch.
 */
package com.gg.uma.util

import androidx.fragment.app.Fragment
import com.dornerel.authenticator.customeridentity.interfaces.SecondaryUserSignUp
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.fulfillment.dugarrival.utils.dismissDugArrivalFlow
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.MainActivityUtils
import com.dornerel.mcommerce.android.util.Settings
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.URLUtil
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.common.container.HomeContainerFragment
import com.gg.uma.common.model.WebviewData
import com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment
import com.gg.uma.feature.browse.BrowseFragment
import com.gg.uma.feature.browse.ui.BrowseFragmentV2
import com.gg.uma.feature.checkout.NewOrderConfirmationFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllAemCategoryTilesFragment
import com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllAemFragment
import com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllHaloNavFragment
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.ContactLessPayNavObject
import com.gg.uma.feature.dashboard.home.uimodel.HaloNavUiModel
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.fenrolor.ui.FlyerListingFragment
import com.gg.uma.feature.guestmode.util.GuestModeUtilities
import com.gg.uma.feature.loyaltyhub.deals.ui.DealsFragment
import com.gg.uma.feature.menu.ui.ProjectMenuFragment
import com.gg.uma.feature.mylist.MyItemsFragment
import com.gg.uma.feature.orderdetail.ui.InStorePurchaseDetailsFragment
import com.gg.uma.feature.orderhistory.ui.InStorePurchaseFragment
import com.gg.uma.feature.productlistl2.ui.ProductListL2Fragment
import com.gg.uma.feature.search.ui.SearchResultsFragment
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.feature.spotlight.ui.SpotlightBanner
import com.gg.uma.feature.walledgarden.util.WallGuardedPreferences
import com.gg.uma.feature.wallet.WalletFragment
import com.gg.uma.feature.wallet.util.ConnectedExperiencesUtil
import com.dornerel.authenticator.customeridentity.CustomerIdentityHelper
import com.dornerel.authenticator.customeridentity.listener.CustomerIdentityCallback
import com.dornerel.authenticator.customeridentity.model.CustomerIdentityAccountType
import com.dornerel.authenticator.customeridentity.model.GGIdentityError
import com.dornerel.authenticator.customeridentity.model.IdentityOperationType
import com.dornerel.authenticator.util.UserSession
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.AisleObject
import com.dornerel.mcommerce.android.nwhandler.PushRepositoryFactory
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment
import com.dornerel.mcommerce.android.ui.compose.pdp.PdpDataHelper
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.SponsoredProductAdsTracker
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.ui.PharmacyActivity
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.Serializable
import java.util.HashMap
import java.util.Locale

/**
 * Within this file only PARTNER_OFFER is referenced by name, from navigateToPartnerLp. The
 * dispatch in deepLinkNavigation spells sections and bundle keys out as literals, so changing a
 * value here does not move the matching branch or key in that method.
 */
const val PRODUCT_MODEL = "productModel"

const val SELECTED_STORE_ID = "selectedStoreId"

/**
 * Key the couponevent branch copies into the see-all dialog arguments, as empty text when absent.
 */
const val TAB_NAME = "tab_name"

/**
 * Key navToProjectMenu reads and hard-casts to Int, so a stored value of any other type throws
 * there.
 */
const val RECIPE_TILE_POSITION = "recipeTilePosition"

/**
 * Its branch opens the marketplace aisle route, the same one as mkpaisle, although isMkpDeepLink
 * does not list it.
 */
const val CTA_TYPE_AISLES = "ctatypeaisles"

const val ACTION_ID = "actionID"

const val AEM_ZONE_ANALYTICS_VALUE = "aemZoneAnalyticsValue"

/**
 * Section whose branch opens a shopping list screen for logged-in users, and the sign-in prompt
 * for guests.
 */
const val SHOPPING_LIST_TAB = "prodlist"

const val ISM_MTO_CAROUSEL_DELI_PICKUP = "deli pickup"

const val QUICK_ADD = "quickadd"

const val MEALS_NAV_DATA = "mealsNavData"

/**
 * Top-level bundle key: winepdp casts it to String, and navigateToPDP uses it as the
 * second-to-last fallback for the product id.
 */
const val PRODUCT_ID = "productid"

const val PHARMACY_SEARCH_OBJECT = "pharmacySearchObject"

//deep links
private const val DEALS_EVENTS = "dealsevents"

/**
 * Section that opens the weekly ad through the dashboard from search results, or through
 * navToWeeklyAd from any other host.
 */
const val WEEKLY_AD = "weeklyad"

/**
 * Bundle key whose value the sheet branch hands to navigateToSheet, which stringifies it into
 * NAV_DATA.
 */
const val CTA_DEALS_WEEKLY_AD_COUPON_CAROUSAL_VIEW_ALL = "ctaDealsWeeklyAdCouponCarousalViewAll"

/**
 * Section whose branch calls navigateToExternal with the weekly ad and deals flags both set to
 * true.
 */
const val WEEKLY_AD_DEALS = "weeklyaddeals"

/**
 * Section that starts the health landing activity and marks the health landing flag for guests.
 */
const val HEALTH_LANDING = "health"

/**
 * Opens the deals container on tab index 4.
 */
private const val DEALS_BOGO = "dealsbogo"

/**
 * Opens the deals promo page through the dashboard, without a login check.
 */
private const val DEALS_PROMO = "dealspromo"

/**
 * Opens the wallet and then the pet card bottom sheet through the dashboard.
 */
const val PET_CARD = "petcard"

/**
 * An exact match reads pharmacyHealthBundle; a longer text containing this word is parsed as a
 * query string by the fallback branch.
 */
private const val PHARMACY_DEEP_LINK_SECTION = "pharmacydeeplink"

/**
 * Opens the deals about page through the dashboard.
 */
private const val DEALS_ABOUT = "dealsabout"

/**
 * Opens deals tab 3, unless the link is keyword-redirect protected and the user is a guest, who
 * then gets the sign-in prompt.
 */
const val CLIPPED_DEALS = "clipdeals"

/**
 * Opens deals tab 1, the same index seweeklyad uses.
 */
private const val DEALS_CATEGORIES = "dealscategories"

/**
 * Starts the health landing activity like health, but leaves the sponsored ads tracker alone.
 */
private const val HEALTH_DASHBOARD = "healthdashboard"

/**
 * An exact match opens the project menu with meal arguments; a longer text containing it reaches
 * the fallback handler instead.
 */
private const val MEALS_SDK = "mealssdk"

private const val  FOOD_TRUCKS = "foodtrucks"

/**
 * Launches the same pharmacy landing as pharmacy and pharmacylanding.
 */
private const val PHARMACY_DASHBOARD = "pharmacydashboard"

/**
 * Opens pharmacy only when pharmacyHealthBundle is present and non-empty; otherwise the upgrade
 * message is shown.
 */
private const val PHARMACY_RX_DETAILS = "rxdetails"

/**
 * Shares its branch with pharmacy: identity init, the landing activity, then the ads tracker is
 * cleared.
 */
private const val PHARMACY_LANDING = "pharmacylanding"

/**
 * Shares the rxdetails branch but is let through without the rxdetails check.
 */
private const val  PHARMACY_HEALTH_ACTION_CENTRE = "healthactioncenter"

/**
 * Handed to MainActivityUtils' transfer and refill action when the host is a MainActivity.
 */
private const val RX_TRANSFER = "rxtransfer"

/**
 * Handed to MainActivityUtils' vaccine scheduler action when the host is a MainActivity.
 */
private const val  VACCINE_SCHEDULER ="vaccinescheduler"

/**
 * Opens the see-all dialog with data_model, tab_name and the ISM ad flag taken from the bundle.
 */
const val CTA_TYPE_COUPON_EVENT = "couponevent"

/**
 * Navigates straight to the custom cake interstitial destination.
 */
const val CUSTOM_CAKE = "customcake"

/**
 * Opens offer details built from the AEM model's CTA query and zone analytics.
 */
private const val COUPON_OFFER = "couponoffer"

/**
 * Opens the same search screen as search.
 */
const val RX_SEARCH = "rxsearch"

/**
 * Passes the AEM model's zone analytics, or null, to the dashboard's buy-it-again route.
 */
private const val BUY_IT_AGAIN = "buyitagain"

/**
 * Guests get the sign-in prompt; logged-in users land on My Items with buy-it-again preselected.
 */
private const val PAST_PURCHASE = "pastpurchases"

/**
 * Opens the edit order checkout only when extraBundle carries an orderid.
 */
private const val EDIT_ORDER_CART = "editordercart"

/**
 * Shares one dashboard route with gamecenter and gamedetail.
 */
private const val BONUS_PATH = "bonuspath"

/**
 * Halo nav guests go to login; any other caller opens FreshPass.
 */
private const val FRESH_PASS = "freshpass"

/**
 * Opens the household screen for logged-in users; guests get the sign-in prompt.
 */
private const val FAMILY_MEMBER_PUSH_SECTION = "familymembers"

/**
 * Opens My Account through the dashboard with true and no login check.
 */
private const val  MANAGE_SCHEDULE_SAVE = "manageschedulesave"

/**
 * Opens the schedule and save partner webview for logged-in users only.
 */
private const val  MANAGE_SCHEDULE_SAVE_MSI_PAGE = "scheduleandsavemsipage"

private const val SECTION_GAMES_DETAILS = "gamedetail"

/**
 * Opens the flavor adventure post webview after a fixed 500 ms.
 */
private const val SECTION_FLAVOR_ADVENTURE_GAME_POST = "epigamepost"

/**
 * Shares navigateToAisles with aisle.
 */
const val AISLES = "aisles"

/**
 * One of the My List screen names that resolve to the shopping list tab.
 */
private const val MY_LIST_TO_CART = "myListtocartfragment"

/**
 * Opens the see-all rewards screen through the dashboard.
 */
private const val ALL_REWARDS = "allrewards"

/**
 * Shares its branch with mealssdk and reads pushMeals and recipeId from extraBundle.
 */
private const val PROJECT_MENU = "projectmenu"

/**
 * Shares the bonus path route with bonuspath and gamedetail.
 */
private const val GAMES_CENTER = "gamecenter"

/**
 * Opens product details through navigateToPDP, which needs a product id from the bundle.
 */
private const val PRODUCT_DETAILS = "productdetails"

private const val MY_LIST_ON_BOARDING_FRAGMENT= "mylistonboardingfragment"

private const val MY_LIST_PRODUCT_SWAP_SECTION = "mylistproductswapfragment"

private const val MY_LIST_PRODUCT_SWAP_SECTION_SEARCH_RESULTS = "mylistproductswapsearchresultsfragment"

private const val SECTION_GAME_DETAILS = "gamesDetails"

/**
 * The mnps branch compares isSub and isRTC to the literal text "1".
 */
private const val ONE_STRING= "1"

private const val MY_LIST_MAGIC_MOMENT_FRAGMENT = "mylistmagicmomentfragment"

/**
 * Matches the healthdeeplink branch, which also sets the health landing flag when IS_FROM is
 * false.
 */
private const val HEALTH_DEEP_LINK_SECTION = "healthdeeplink"

private const val MY_LIST_SCAN_OCR_FRAGMENT = "scanOcrEntryBottomSheet"

private const val MY_LIST_SCAN_OCR_PREVIEW_FRAGMENT = "myListScanOcrPreviewFragment"

private const val SCAN_OCR_TERMS_CONDITIONS_FRAGMENT = "scanOcrTermsConditonsBottomSheet"

const val MARKETPLACE_NAME = "market-plus"

/**
 * Shares the deals tab 0 route with deals and justforu.
 */
private const val  J4U = "j4u"

/**
 * Shares the search route with rxsearch.
 */
private const val  SEARCH = "search"

/**
 * Opens the cart through MainActivity after delayTime.
 */
private const val CART = "cart"

/**
 * Both FreshPass manage and wallet open the FP fragment for logged-in users.
 */
private const val FRESH_PASS_MANAGE = "fpmanage"

private const val FRESH_PASS_WALLET = "fpwallet"

// mkp deeplinks
const val  MKP_AISLE = "mkpaisle"

/**
 * The first marketplace branch in the dispatch opens the main marketplace landing through the
 * dashboard.
 */
const val  MKP_LANDING = "marketplace"

const val  AISLE= "aisle"

/**
 * Its branch is empty, so this section ends quietly instead of reaching the fallback's upgrade
 * message.
 */
private const val  AISLE_L3_LANDING= "aisleL3"

/**
 * Shares navigateToMarketPlaceWalledSearch with mkpwalledsearch.
 */
const val  WALLED_SEARCH = "walledsearch"

/**
 * Opens MTO landing or onboarding, chosen by getMTODestination, after the view's queue and 500 ms.
 */
const val  MTO_LANDING = "mtolanding"

/**
 * Matched by a contains check in the fallback, with the category id after a slash, as in
 * catSpecificDeals/123.
 */
const val  CAT_SPECIFIC_DEALS = "catSpecificDeals"

const val  MKP_PRODUCT_DETAILS = "mkpproductdetails"

/**
 * The dispatch matches this exact spelling, shared with healthoffer, to open the partner offers
 * page.
 */
const val  ONLINE_EXCLUSIVE = "onlinexclusive"

const val  HEALTH_OFFER = "healthoffer"

/**
 * Its partner offers page is opened with the offer type FRESH_PASS.
 */
const val  FP_PARTNER_OFFER = "fppartneroffers"

/**
 * Shares its branch with flashlandingpage and AEM_LANDING_PAGE.
 */
const val  LANDING_PAGE = "landing-page"

/**
 * Resolves to B4U_DEFAULT or B4U_FRESH_PASS depending on the user's FreshPass state.
 */
const val  BFY_PARTNER_OFFER = "bfypartneroffers"

const val  REFER_AND_EARN = "referearn"

/**
 * Copies survey parameters from the bundle and shows a form when androidSurveyId is given.
 */
const val  M_NPS = "mnps"

/**
 * Acted on only when the host is HomeFragment.
 */
const val  MEMBER_QR_CODE = "memberqrcode"

/**
 * Shares its branch with ptsmoreways: deals tab 0 after delayTime, with the section stored in
 * DealsUtils.navData.
 */
const val  PTS_BOOST = "ptsboost"

const val  CROSS_SELLER_SEARCH = "crosssellersearch"

const val  PTS_MORE_WAYS = "ptsmoreways"

/**
 * Its branch is empty, so the section is accepted without the fallback's upgrade message.
 */
const val  CREATE_ACCOUNT="createaccount"

private const val  SECTION_DIVISION_GAME_PRIZES_CATALOG = "gamesprizes"

const val  REWARDS = "rewards"

/**
 * navigateToLandingPage checks the lowercased CTA query for this prefix, written as a literal, to
 * pick the flash landing page.
 */
const val FLASH = "flash/"

/**
 * Treated as flash deals by navigateToLandingPage.
 */
const val  FLASH_LANDING_PAGE = "flashlandingpage"

/**
 * Key under which see-all arguments carry the model, as text in couponevent and as a Parcelable in
 * navigateToSheet.
 */
const val  DATA_MODEL = "data_model"

/**
 * The only top-level constant used by name in this file; see navigateToPartnerLp.
 */
const val  PARTNER_OFFER = "partneroffer"

/**
 * Opens a see-all sheet or dialog through navigateToSheet, using the fragmentManager argument.
 */
const val  SHEET = "sheet"

const val  APP_SCREEN = "appscreen"

/**
 * With an AEMZoneUiModel whose externalBrowser is true, the link opens outside the app; otherwise
 * the in-app webview is used.
 */
const val  EXTERNAL = "external"

const val  SELLER_LANDING = "sellerlanding"

const val  MKP_SELLER_LANDING = "mkpsellerlanding"

const val  MKP_WALLED_SEARCH = "mkpwalledsearch"

/**
 * Needs a Home or Deals host and the store link and map feature for the stored store id.
 */
const val  WAY_FINDER = "wayfinder"

/**
 * Matched in lowercase by the no-op branch, next to none and dugarrival.
 */
const val MAGICAL_PUSH = "magicalPush"

/**
 * Read from extraBundle as a Boolean by the couponevent branch, false when absent.
 */
const val IS_FROM_ISM_GAM = "isFromIsmGamAd"

/**
 * Bundle key read by mtolanding as a nullable Boolean and written to the MTO arguments as
 * isFromshopDeliPickToMtoLanding.
 */
const val IS_DELI_PICKUP_SHOP_TO_MTO_LANDING="shopDeliPickToMtoLanding"

/**
 * Delays are parsed with toString().toLong(), so the value must be an integer number or integer
 * text, and an absent key means 0 ms.
 */
const val DELAY_TIME="delayTime"

/**
 * Key of the extra Bundle that many helpers read their arguments from, and several mutate in
 * place.
 */
const val EXTRA_BUNDLE="extraBundle"

/**
 * A singleton: all of its state, the getBundleData map, is shared by every caller and by any
 * posted or delayed work still pending.
 */
internal object DeepLinkMap {
    /**
     * Fetches the details of the given offer from its feed (HO, BFY or none) through the offers
     * SDK and opens its details screen. The push deep link uses fetchOffer below instead.
     */
    fun fetchOfferByFeedType(
        curFragment: Fragment,
        offerId: String?,
        offerType: String
    ) {
        // Nullable cast: a fragment that is not hosted by a MainActivity leaves this null, and the
        // guard further down then skips the fetch entirely.
        val mainActivity = curFragment.activity as MainActivity?
        val del = object : NWHandlerBaseNetworkModule.Delegate<OfferObject> {

            // A null response does nothing. A non-null qualificationBehavior opens the bonus path
            // details screen; otherwise the plain offer details screen opens. Both get an offer
            // object built from the response's id and ts.
            override fun onSuccess(response: OfferObject?) {
                if (response != null) {
                    // A response without an id gets the requested offerId, so the offer object
                    // built below still has one.
                    if (response.id.isNullOrEmpty()) response.id = offerId
                    if (response.qualificationBehavior != null)
                        mainActivity?.launchBonusPathDetailsScreen(
                            OfferUtils.getOfferObject(
                                response.id,
                                response.ts
                            )
                        )
                    else mainActivity?.launchOfferDetailsScreen(
                        OfferUtils.getOfferObject(
                            response.id,
                            response.ts
                        )
                    )
                }
            }

            // When offers need syncing and the fragment still has a view, the J4U offers are
            // fetched and, on a successful non-null result, fetchOfferByFeedType runs again with
            // the same arguments; a failed sync shows the push error dialog.
            override fun onError(error: NetworkError?) {
                // Sync the offers first and retry once they are available
                if (mainActivity?.viewModel?.shouldSyncOffers() == true && curFragment.view != null) {
                    // viewLifecycleOwner is only valid while the fragment has a view, which the
                    // view check just above guarantees.
                    mainActivity.viewModel.fetchJ4UOffers()
                        .observe(curFragment.viewLifecycleOwner) { it ->
                            if (it.status == DataWrapper.STATUS.SUCCESS && it.data != null) {
                                fetchOfferByFeedType(curFragment, offerId, offerType)

                            } else
                                MainActivityUtils.showPushErrorDialog()
                        }

                } else
                    if (mainActivity != null)
                        // Without a MainActivity no dialog is shown, and the failure is dropped.
                        MainActivityUtils.showPushErrorDialog()
            }
        }
        // Nothing is fetched without a MainActivity, or when offerId is null or empty.
        if (mainActivity != null && offerId != null && offerId.isNotEmpty()) {
            when{
                // The feed type is compared ignoring case, so ho, Ho and HO all pick the HO feed.
                // Any text other than HO or BFY sends the offer with no feed type.
                offerType.equals("HO",true) ->{
                    OffersManager.getOfferDetails(
                        del,
                        Offer(
                            id = offerId,
                            feedType = OfferFeedType.HO.name
                        )
                    )
                }
                offerType.equals("BFY",true) ->{
                    OffersManager.getOfferDetails(
                        del,
                        Offer(
                            id = offerId,
                            feedType = OfferFeedType.BFY.name
                        )
                    )
                }
                else->{
                    // Offer built with only the id, so feedType keeps its default.
                    OffersManager.getOfferDetails(
                        del,
                        Offer(
                            id = offerId)
                    )
                }
            }
        }
    }

    /**
     * Initializes customer identity with the MFA module config before opening pharmacy and health screens.
     */
    private fun pharmacyHealthInit() {
        val moduleConfig = Utils.getMfaModuleConfig("", "")
        // Every callback is a no-op, so outcomes of identity operations started under this config
        // are not acted on here.
        moduleConfig.callbackListener = object : CustomerIdentityCallback {
            override fun onAuthenticationFailed(error: GGIdentityError) {
            }

            override fun onAuthenticationSuccess(isAuthenticated: Boolean) {
            }

            override fun onCancel(operationType: IdentityOperationType) {
            }

            override fun onPinLessClicked() {
            }

            override fun onQuestionnaireClicked() {
            }

            override fun onSuccess(operationType: IdentityOperationType) {
            }

            override fun onTabSelected(accountType: CustomerIdentityAccountType) {
            }
        }
        // The dispatch calls this before each PharmacyActivity launch, passing the app context
        // from Settings.
        CustomerIdentityHelper.initCustomerIdentity(
            Settings.GetSingltone().appContext, moduleConfig
        )
    }

    const val SECTION_EPISODIC_GAME = "epigame"

    /**
     * Matched by name in the landing-page branch, alongside landing-page and flashlandingpage.
     */
    const val AEM_LANDING_PAGE = "aemlandingpage"

    /**
     * deepLinkNavigation replaces this map on each call, and the private helpers read it instead
     * of taking parameters. Posted and delayed work reads it when it runs, so it sees the map of
     * the latest call, not necessarily of the call that queued it.
     */
    var getBundleData: Map<String, Any?> = emptyMap()

    /**
     * Used by name in the dispatch: logged-in users open the FP fragment, guests get the sign-in
     * prompt.
     */
    const val SNAP_FP_BENEFIT = "snapfpbenefit"

    /**
     * Each key maps to itself, so the map serves as a lookup of the pharmacy and health sections
     * the dispatch handles.
     */
    val pharmacyDeepLinksMap = mapOf(
        "rxdetails" to "rxdetails",
        "healthactioncenter" to "healthactioncenter",
        "healthdashboard" to "healthdashboard",
        "pharmacydashboard" to "pharmacydashboard",
        "pharmacydeeplink" to "pharmacydeeplink",
        "healthdeeplink" to "healthdeeplink"
    )

    /**
     * The same entries as pharmacyDeepLinksMap without pharmacydashboard.
     */
    val pharmacyDeepLinksMapForGuestUsers = mapOf(
        "rxdetails" to "rxdetails",
        "healthactioncenter" to "healthactioncenter",
        "healthdashboard" to "healthdashboard",
        "pharmacydeeplink" to "pharmacydeeplink",
        "healthdeeplink" to "healthdeeplink"
    )

    /**
     * The section is lowercased with Locale.US before matching, so a label only matches lowercase
     * text. A null section matches no label and reaches the fallback, which checks for null. view
     * is used only for login redirects, and fragmentManager only by the sheet branch.
     */
    fun deepLinkNavigation(
        pushSection: String?,
        view: View?,
        curFragment: Fragment,
        dashBoardFragment: DashBoardFragment?,
        bundleData: Map<String, Any?> = emptyMap(),
        fragmentManager: FragmentManager? = null
    ) {
        // Must come first, because the helpers called below read getBundleData, not the bundleData
        // parameter.
        getBundleData = bundleData
        when (pushSection?.lowercase(Locale.US)) {
            "weeklyad" -> {
                // SearchResultsFragment goes through the dashboard. Any other host opens the
                // weekly ad through navigateToExternal once its view's queue reaches the call, and
                // does nothing if the fragment has no view.
                when (curFragment) {
                    is SearchResultsFragment -> {
                        dashBoardFragment?.navigateToWeeklyAdFragmentFromSearch()
                    }

                    else -> {
                        curFragment.view?.post {
                            // NAV_DATA is stringified, so a missing key passes the text "null".
                            // That is not ISM_TO_WEEKLY_AD, so navToWeeklyAd takes the flyer
                            // listing action.
                            navigateToExternal(
                                curFragment,
                                isWeeklyAd = true,
                                navData = getBundleData["NAV_DATA"].toString()
                            )
                        }
                    }
                }
            }

            "scanOcrEntryBottomSheet".lowercase(Locale.US),
            "MyListProductSwapSearchResultsFragment".lowercase(Locale.US),
            "MyListProductSwapFragment".lowercase(Locale.US),
            "MyListScanOcrPreviewFragment".lowercase(Locale.US),
            "scanOcrTermsConditonsBottomSheet".lowercase(Locale.US) -> {
                // All these My List screen names land on the shopping list tab for logged-in
                // users; guests get the sign-in prompt with false.
                if (LoginPreferences(curFragment.requireContext()).isLoggedIn) {
                    dashBoardFragment?.navigateToMyListShoppingListTab()
                } else {
                    (curFragment.activity as MainActivity).launchSignInToContinue(false)
                }
            }

            "MyListMagicMomentFragment".lowercase(Locale.US) -> {
                // Same login gate and shopping list tab as the My List screens above.
                if (LoginPreferences(curFragment.requireContext()).isLoggedIn) {
                    dashBoardFragment?.navigateToMyListShoppingListTab()
                } else {
                    (curFragment.activity as MainActivity).launchSignInToContinue(false)
                }
            }

            "memberqrcode" -> {
                // Only from HomeFragment. The QR bitmap must be a Bundle under
                // qr_image_bitmap_data, because the hard cast throws on a missing or differently
                // typed value.
                if (curFragment is HomeFragment) {
                    curFragment.navigateSafely(
                        R.id.action_ismHomeFragment_to_memberQrCodeBottomSheet,
                        bundleData["qr_image_bitmap_data"] as Bundle
                    )
                }
            }

            "wayfinder" -> {
                // Only from Home or Deals hosts, and only when the store link and map feature is
                // on for the user's stored store id. The bundle under way_finder_bundle_data is
                // hard-cast.
                if (curFragment is HomeFragment || curFragment is DealsFragment) {
                    if (Utils.isStoreLinkAndMapEnabled(Util.userPreferences.storeId)) {
                        (curFragment.activity as MainActivity).navigateToWayFinderFragment(
                            getBundleData["way_finder_bundle_data"] as Bundle
                        )
                    }
                }
            }

            "MyListToCartFragment".lowercase(Locale.US) -> {
                // Same login gate and shopping list tab as the other My List screens.
                if (LoginPreferences(curFragment.requireContext()).isLoggedIn) {
                    dashBoardFragment?.navigateToMyListShoppingListTab()
                } else {
                    (curFragment.activity as MainActivity).launchSignInToContinue(false)
                }
            }

            "MyListOnboardingFragment".lowercase(Locale.US) -> {
                // Same login gate and shopping list tab as the other My List screens.
                if (LoginPreferences(curFragment.requireContext()).isLoggedIn) {
                    dashBoardFragment?.navigateToMyListShoppingListTab()
                } else {
                    (curFragment.activity as MainActivity).launchSignInToContinue(false)
                }
            }

            "deals", "justforu", "j4u" -> {
                // Tab index 0 of the deals container, the same index ismdeals, ptsboost and
                // ptsmoreways use.
                navToDealsFragment(dashBoardFragment, 0)
            }

            "member" -> {
                dashBoardFragment?.navigateToMemberFragment()
            }

            "wallet" -> {
                dashBoardFragment?.navigateToMemberWalletFragment()
            }

            "commpref" -> {
                // Only commpref passes true; profilepref opens the same route with the default
                // argument.
                dashBoardFragment?.navigateToProfileAndPreferencesFragment(true)
            }

            "profilepref" -> {
                dashBoardFragment?.navigateToProfileAndPreferencesFragment()
            }

            "ismdeals" -> {
                // Behind the marcomm QR flag. The static flag is set before navToDealsFragment's
                // posted tab switch runs.
                if (UtilFeatureFlagRetriever.marcommQrCode()) {
                    Constants.isFromDeepLinkMapISMDeals = true
                    navToDealsFragment(dashBoardFragment, 0)
                }
            }

            "pastpurchases" -> {
                // Guests get the sign-in prompt instead of past purchases.
                if (LoginPreferences(curFragment.requireContext()).isLoggedIn) {
                    navToPastPurchase(dashBoardFragment)
                } else {
                    (curFragment.activity as MainActivity).launchSignInToContinue(false)
                }
            }

            "pharmacy", "pharmacylanding" -> {
                // Same steps as pharmacydashboard: identity init, then the pharmacy landing
                // activity, then the sponsored ads tracking map is cleared.
                pharmacyHealthInit()
                navToPharmacyLanding(curFragment)
                SponsoredProductAdsTracker.clearTrackMap()
            }

            "pharmacyDug".lowercase(Locale.US), "healthNutritionInsights".lowercase(Locale.ROOT) -> {
                // Both labels are lowercased literals. The raw pushSection, not the lowercased
                // text, is what gets passed on as the pharmacy section.
                pharmacyHealthInit()
                navToPharmacyLandingForPushSection(curFragment, pushSection)
            }

            "health" -> {
                // isFromHealthLanding is set after the activity is started, and is true only for
                // guests.
                pharmacyHealthInit()
                navToHealthLanding(curFragment)
                (curFragment.activity as MainActivity).isFromHealthLanding =
                    !LoginPreferences(curFragment.requireContext()).isLoggedIn
                SponsoredProductAdsTracker.clearTrackMap()
            }

            "rewards" -> {
                // An IS_FROM value equal to ISM_HOME takes the in-store home rewards route and
                // returns, so the halo nav check and the bundle are not used.
                bundleData[Constants.IS_FROM]?.let {
                    if (it.toString() == Constants.ISM_HOME) {
                        navigateFromISMHomeToRewards(curFragment as? HomeFragment)
                        return@deepLinkNavigation
                    }
                }
                // From the halo nav carousel, guests go to login with an analytics event and
                // logged-in users open rewards with no bundle data. Any other caller opens rewards
                // with the whole bundle.
                if (isFromHaloNav()) {
                    if (LoginPreferences(curFragment.requireContext()).isLoggedIn) {
                        navToRewards(dashBoardFragment)
                    } else {
                        (curFragment as? HomeFragment)?.navigateToLoginScreen(view)
                        GuestModeUtilities.fireGuestModeHomeOnClickAnalytics("rewards")
                    }
                } else {
                    navToRewards(dashBoardFragment, bundleData)
                }
            }

            "ptsboost", "ptsmoreways" -> {
                // Requires the points of services flag and a logged-in user; otherwise nothing
                // happens.
                if (UtilFeatureFlagRetriever.isRewardsPointsOfServicesEnabled() && LoginPreferences(
                        curFragment.requireContext()
                    ).isLoggedIn
                ) {
                    // Waits delayTime ms, 0 when absent. navToDealsFragment only posts the tab
                    // switch, so the pushsection below is already in DealsUtils.navData when that
                    // switch runs.
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            navToDealsFragment(
                                dashBoardFragment, 0
                            )
                            DealsUtils.navData.putString("pushsection", pushSection)
                        },
                        getBundleData["delayTime"]?.toString()?.toLong() ?: 0L
                    )
                }
            }

            "rewardsevent" -> {
                // The AppsFlyerWrapper rewards savings flag is set only when FPUtils reports it
                // unset. Then deals tab 2 opens, the same index as dealsevents.
                if (!FPUtils.isRewardsSavingsPushSection()) {
                    AppsFlyerWrapper.instance.setRewardsSavingsSection(true)
                }
                navToDealsFragment(dashBoardFragment, 2)
            }

            "stationfinder" -> {
                // Guests get neither navigation nor a sign-in prompt here.
                if (LoginPreferences(curFragment.requireContext()).isLoggedIn) {
                    // Flag the station finder section for AppsFlyer
                    if (FPUtils.isStationFinderPushSection().not())
                        AppsFlyerWrapper.instance.setStationFinderSection(true)

                    dashBoardFragment?.navigateToRewardsFragment()
                }
            }

            "ptshistory" -> {
                // Guests get neither navigation nor a sign-in prompt here.
                if (LoginPreferences(curFragment.requireContext()).isLoggedIn) {
                    dashBoardFragment?.navigateToRewardsPointsHistory()
                }
            }

            "freshpass" -> {
                // Same halo nav split as rewards, but callers outside halo nav open FreshPass
                // without any login check.
                if (isFromHaloNav()) {
                    if (LoginPreferences(curFragment.requireContext()).isLoggedIn) {
                        navToFreshPass(dashBoardFragment)
                    } else {
                        (curFragment as? HomeFragment)?.navigateToLoginScreen(view)
                        GuestModeUtilities.fireGuestModeHomeOnClickAnalytics("freshpass")
                    }
                } else {
                    navToFreshPass(dashBoardFragment)
                }
            }

            SNAP_FP_BENEFIT -> {
                if (LoginPreferences(curFragment.requireContext()).isLoggedIn) {
                    // The section flag is set only when Util reports it unset, so repeated links
                    // do not set it again.
                    if (Util.isSnapFPBenefitPushSection().not()) {
                        AppsFlyerWrapper.instance.setSnapFPBenefitPushSection(true)
                    }
                    dashBoardFragment?.navigateToFPFragment()
                } else {
                    (curFragment.activity as MainActivity).launchSignInToContinue(false)
                }
            }

            "familymembers" -> {
                // Uses context?.let, so a detached fragment does nothing instead of throwing from
                // requireContext.
                curFragment.context?.let {
                    if (LoginPreferences(it).isLoggedIn) {
                        dashBoardFragment?.navigateToHouseholdFragmentFromDeeplink()
                    } else {
                        (curFragment.activity as? MainActivity)?.launchSignInToContinue(false)
                    }
                }
            }

            "fpmanage", "fpwallet" -> {
                if (LoginPreferences(curFragment.requireContext()).isLoggedIn) {
                    dashBoardFragment?.navigateToFPFragment()
                } else {
                    (curFragment.activity as MainActivity).launchSignInToContinue(false)
                }
            }

            "projectmenu", "mealssdk" -> {
                // pushMeals and recipeId come from extraBundle, and both are null without it.
                val mealBundle = (getBundleData["extraBundle"] as? Bundle)
                val pushM = mealBundle?.getString("pushMeals")
                // toString() gives the text "null" when NAV_DATA is absent, and that text is what
                // the project menu receives.
                val navData = bundleData["NAV_DATA"].toString()
                val recipeId = mealBundle?.getString("recipeId")
                navToProjectMenu(curFragment, pushM, navData, recipeId)
            }

            "crosssellersearch" -> {
                navigateToMarketPlaceCrossSeller(dashBoardFragment)
            }

            "mkpwalledsearch", "walledsearch" -> {
                // Both walled search labels share one helper, which copies storeid and sellerid as
                // well as the search filters.
                navigateToMarketPlaceWalledSearch(dashBoardFragment)
            }

            "sellerlanding" -> {
                navigateToMkpSellerLanding(dashBoardFragment)
            }

            "marketplace" -> {
                // This branch sits before the second marketplace label in the when, so it is the
                // one marketplace takes.
                navigateToMkpMainLanding(dashBoardFragment)
            }

            "mkpproductdetails" -> {
                navigateToMarketPlacePDPDetails(dashBoardFragment)
            }

            "mkpaisle" -> {
                navigateToMarketPlaceAisle(dashBoardFragment)
            }

            "ctatypeaisles" -> {
                // ctatypeaisles reuses the marketplace aisle route of mkpaisle.
                navigateToMarketPlaceAisle(dashBoardFragment)
            }

            "mkpsellerlanding" -> {
                navigateToMkpSellerLanding(dashBoardFragment)
            }

            "rxtransfer" -> {
                (curFragment.requireActivity() as? MainActivity)?.let {
                    // requireActivity throws when the fragment is detached, and a host that is not
                    // a MainActivity does nothing.
                    MainActivityUtils.onClickOfTransferRefill(it)
                }
            }

            "vaccinescheduler" -> {
                (curFragment.requireActivity() as? MainActivity)?.let {
                    // Same host rules as rxtransfer.
                    MainActivityUtils.onClickOfVaccineScheduler(it)
                }
            }

            "allrewards" -> {
                navigateToSeeAllRewards(dashBoardFragment)
            }

            "cart" -> {
                navigateToCart(curFragment)
            }

            "editordercart" -> {
                navigateToEditOrderCheckout(curFragment)
            }

            "productdetails" -> {
                // navigateToPDP does nothing when no product id is found in productModel,
                // extraBundle or the top-level keys.
                navigateToPDP(curFragment)
            }

            "aisles", "aisle" -> {
                navigateToAisles(curFragment, dashBoardFragment)
            }

            "search", "rxsearch" -> {
                // rxsearch opens the same search as search.
                navigateToSearch(curFragment)
            }

            "external" -> {
                (bundleData["productModel"] as? AEMZoneUiModel)?.let { model ->
                    if (model.externalBrowser == true) {
                        // With externalBrowser true, the link opens outside the app only if
                        // ctaLink.query is a valid URL. Either way the branch returns, so it never
                        // falls through to the in-app webview.
                        curFragment.context?.let { context ->
                            if (URLUtil.isValidUrl(model.ctaLink?.query)) {
                                Util.openWebPage(context, model.ctaLink?.query)
                            }
                        }
                        return@deepLinkNavigation
                    }
                }
                // Reached when there is no AEMZoneUiModel, or when its externalBrowser is not
                // true.
                navigateToExternal(curFragment)
            }

            "landing-page", "flashlandingpage", AEM_LANDING_PAGE -> {
                (bundleData["productModel"] as? AEMZoneUiModel)?.let { model ->
                    val fragmentId = when {
                        // A query of projectmenu, in any letter case, opens the project menu
                        // rather than a landing page.
                        model.ctaLink?.query?.lowercase(Locale.getDefault()) == "projectmenu" -> {
                            navToProjectMenu(curFragment)
                        }

                        else -> {
                            // view?.post gives null only when the fragment has no view, so only
                            // then is fragmentId null.
                            curFragment.view?.post {
                                navigateToLandingPage(
                                    curFragment,
                                    pushSection,
                                    model.ctaLink?.query?.lowercase(Locale.getDefault())
                                )
                            }
                        }
                    }
                    // Trace: navToProjectMenu gives Unit and a posted call gives a Boolean, both
                    // non-null, so with a model the branch returns here. Only a viewless fragment
                    // falls through, and there the post below does nothing either. The tail really
                    // runs only without an AEMZoneUiModel.
                    if (fragmentId != null) return@deepLinkNavigation
                }
                curFragment.view?.post {
                    navigateToLandingPage(curFragment, pushSection)
                }
            }

            "sheet" -> {
                // Passes the CTA view-all value, which navigateToSheet stringifies into NAV_DATA.
                navigateToSheet(
                    fragmentManager,
                    curFragment,
                    bundleData["ctaDealsWeeklyAdCouponCarousalViewAll"]
                )
            }

            "ztpaddpayment" -> {
                // Opens the ZTP payment screen only when a token and a contactLessPayObject are
                // available.
                navigateToZtpScreen(curFragment)
            }

            "offer" -> {
                // Both the camel-case and the lowercase key spellings are accepted, camel case
                // first; a missing id or type becomes empty text.
                val extraBundle = getBundleData["extraBundle"] as? Bundle
                val id = extraBundle?.getString("pushOfferID")
                    ?: extraBundle?.getString("pushofferid") ?: ""
                val type = extraBundle?.getString("pushOfferType")
                    ?: extraBundle?.getString("pushOfferType".lowercase(Locale.getDefault()))
                    ?: ""

                // Both values must be non-empty; otherwise only a debug log is written and nothing
                // opens.
                if (id.isNotEmpty() && type.isNotEmpty()) {
                    // Runs in a new IO scope not bound to any lifecycle. fetchOffer captures the
                    // activity only if the fragment is still added when the coroutine starts.
                    CoroutineScope(Dispatchers.IO).launch {
                        fetchOffer(curFragment, id, type)
                    }
                } else {
                    LogAdapter.debug(
                        "DeepLinkMap",
                        "navigateToDeepLink(): offerId or offerType is empty.\nofferId:$id\nofferType:$type"
                    )
                }
            }

            "orderdetails" -> {
                navigateToOrderDetails(curFragment)
            }

            "orders" -> {
                navigateToOrderHistory(curFragment)
            }

            "gamesprizes" -> {
                // navBasedOnID navigates only with a current destination. The prizes action must
                // start from that destination, or the error is caught and printed.
                navBasedOnID(curFragment, R.id.action_gamesDetailsFragment_to_PrizesCatalog)
            }

            "epigamepost" -> {
                // Waits a fixed 500 ms on the main looper, then opens the flavor adventure post
                // webview with the bottom navigation hidden. Any failure, including a fragment
                // already gone, is caught and printed.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        try {
                            val bundle = Bundle()
                            bundle.putParcelable(
                                "url",
                                WebviewData(
                                    AllWebviewUrl.flavorAdventureGamePostWebURL,
                                    Settings.GetSingltone().appContext.getString(R.string.flavor_adventure_post_title),
                                    com.obrelia.sdk.R.color.white,
                                    false
                                )
                            )
                            bundle.putBoolean("BOTTOM_NAVIGATION_FLAG", false)
                            curFragment.navigateSafely(
                                R.id.action_homeFragment_to_umaWebview,
                                bundle
                            )
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    },
                    500
                )
            }

            "community" -> {
                // With community guest mode on, any user opens the screen; otherwise only
                // logged-in users do, and guests go to login. The first two paths hard-cast to
                // HomeFragment, while the guest path casts safely.
                if (UtilFeatureFlagRetriever.isECommunityGuestModeEnabled()) {
                    (curFragment as HomeFragment).navigateToDeeplinkCommunityScreen()
                } else if (LoginPreferences(curFragment.requireContext()).isLoggedIn) {
                    (curFragment as HomeFragment).navigateToDeeplinkCommunityScreen()
                } else {
                    (curFragment as? HomeFragment)?.navigateToLoginScreen(view)
                }
            }

            "mnps" -> {
                // Only keys present in getBundleData are copied. shipMethod is copied only when it
                // reads PREMIUM in any case. isSub and isRTC become Booleans that are true only
                // when their text is "1": an Int 1 gives true, the text "true" gives false.
                val pushMap = hashMapOf<String, Any>()
                getBundleData["fulfillmentOrderNumber"]?.let { pushMap["fulfillmentOrderNumber"] = it }
                getBundleData["banner"]?.let { pushMap["banner"] = it }
                getBundleData["storeId"]?.let { pushMap["storeId"] = it }
                getBundleData["serviceLevel"]?.let { pushMap["serviceLevel"] = it }
                getBundleData["shipMethod"]?.let {
                    if (it.toString().equals("PREMIUM", ignoreCase = true)) pushMap["shipMethod"] = it
                }
                getBundleData["isSubscription"]?.let { pushMap["isSubscription"] = it }
                getBundleData["isSub"]?.let { pushMap["isSub"] = it.toString() == "1" }
                getBundleData["isRTC"]?.let { pushMap["isRTC"] = it.toString() == "1" }
                // The custom parameters are set before the form is shown, and the form opens only
                // when androidSurveyId is present.
                AnalyticsModuleHelper.setCustomParametersToMedallia(pushMap)
                getBundleData["androidSurveyId"]?.let {
                    AnalyticsModuleHelper.showForm(it.toString())
                }
            }

            "wineshop" -> {
                // Each wine branch is gated on isWineD2CEnabled from WallGuardedPreferences; with
                // it off, nothing happens.
                if (WallGuardedPreferences(Settings.GetSingltone().appContext).isWineD2CEnabled()) {
                    navigateToWineShop(curFragment)
                }
            }

            "winepdp" -> {
                if (WallGuardedPreferences(Settings.GetSingltone().appContext).isWineD2CEnabled()) {
                    // productid must be a String if present, because the cast throws otherwise. A
                    // null or empty id falls back to the wine shop.
                    val productId = bundleData["productid"] as String?
                    if (productId.isNullOrEmpty()) {
                        navigateToWineShop(curFragment)
                    } else {
                        navigateToWinePdp(curFragment, productId)
                    }
                }
            }

            "winesearch" -> {
                if (WallGuardedPreferences(Settings.GetSingltone().appContext).isWineD2CEnabled()) {
                    // Same fallback as winepdp, using the searchterm key.
                    val searchTerm = bundleData["searchterm"] as String?
                    if (searchTerm.isNullOrEmpty()) {
                        navigateToWineShop(curFragment)
                    } else {
                        navigateToWineSearch(curFragment, searchTerm)
                    }
                }
            }

            "marketplace" -> {
                val clickedCtaName = bundleData["aemZoneAnalyticsValue"] as String?
                val bundle = Bundle()
                if (clickedCtaName != null) {
                    bundle.putString(
                        "aemZoneAnalytics", clickedCtaName
                    )
                }
                if (bundleData.containsKey("NAV_DATA")) {
                    bundle.putString("NAV_DATA", bundleData["NAV_DATA"].toString())
                }
                if (UMASystemPreference.getInstance(Settings.GetSingltone().appContext).isShowMkpOnBoardingEnable) {
                    curFragment.navigateSafely(
                        R.id.action_homeFragment_to_marketplace_onboarding_fragment,
                        bundle
                    )
                } else {
                    curFragment.navigateSafely(
                        R.id.action_homeFragment_to_marketplace_seller_landing_fragment_v2,
                        bundle
                    )
                }
            }

            "petcard" -> {
                navigateToPetCard(dashBoardFragment)
            }

            "clipdeals" -> {
                // Only when keywordRedirectProtected is true are guests sent to sign in, with
                // true. Everyone else opens deals tab 3.
                if (isKeywordRedirectProtectedFromBundle() && LoginPreferences(curFragment.requireContext()).isLoggedIn.not()) {
                    (curFragment.activity as MainActivity).launchSignInToContinue(true)
                } else {
                    navToDealsFragment(dashBoardFragment, 3)
                }
            }

            "dealsbogo" -> {
                // Deals tab index 4.
                navToDealsFragment(dashBoardFragment, 4)
            }

            "dealsabout" -> {
                // Opens the deals about page through the dashboard.
                dashBoardFragment?.navigateToDealAboutPage()
            }

            "dealsevents" -> {
                // Deals tab index 2, shared with rewardsevent.
                navToDealsFragment(dashBoardFragment, 2)
            }

            "bonuspath", "gamecenter", "gamedetail" -> {
                // Three game and bonus path sections share one dashboard route.
                dashBoardFragment?.navigateToGamesBonusPathPage()
            }

            "instoremode" -> {
                // Only a HomeFragment host enters store pickup; any other host ignores the
                // section.
                if (curFragment is HomeFragment) {
                    curFragment.navigateToStorePickUpForISM()
                }
            }

            "instoremodelink" -> {
                // Needs the wifi ISM flag, a HomeFragment host and a storeId in bundleData. A
                // storeId that is not a String throws on the cast.
                if (UtilFeatureFlagRetriever.isWifiEnabledIsm().and(curFragment is HomeFragment)) {
                    (bundleData["storeId"] as String?)?.let { storeId ->
                        (curFragment as HomeFragment).enterIsmFromCloudForWiDeepLink(storeId)
                    }
                }

            }

            "manageschedulesave" -> {
                // Opens My Account with true, with no login check, unlike scheduleandsavemsipage.
                navToSaveSchedule(dashBoardFragment)
            }

            "scheduleandsavemsipage" -> {
                // Guests get the sign-in prompt instead of the schedule and save page.
                if (LoginPreferences(curFragment.requireContext()).isLoggedIn) {
                    navigateToSaveAndScheduledMsiPage()
                } else {
                    (curFragment.activity as MainActivity).launchSignInToContinue(false)
                }
            }

            "mtolanding" -> {
                // The nullable casts give null for a missing key, but a value of the wrong type
                // throws.
                val storeId = bundleData["mtoDeepLinkStoreId"] as String?
                val isFromshopDeliPickToMtoLanding =
                    bundleData["shopDeliPickToMtoLanding"] as Boolean?
                val isFromOmniIsmLandingCta = bundleData["isFromOmniIsmLandingCta"] as Boolean?
                val bundleArguments = Bundle().apply {
                    storeId?.let { putString("storeId", it) }
                    isFromOmniIsmLandingCta?.let {
                        putBoolean(
                            "isFromOmniIsmLandingCta",
                            it
                        )
                    }
                    // true only when mtoDeepLinkStoreId is non-null and non-empty.
                    putBoolean(
                        "isEnterMtoFromExternalDeepLink",
                        storeId.isNotNullOrEmpty()
                    )
                    isFromshopDeliPickToMtoLanding?.let {
                        putBoolean(
                            "isFromshopDeliPickToMtoLanding",
                            it
                        )
                    }
                    // Both entry flags default to false when absent or not a Boolean.
                    putBoolean(
                        "isFromEasyAccessToMtoLanding",
                        (bundleData["isFromEasyAccessToMtoLanding"] as? Boolean)?.let {
                            it
                        } ?: false
                    )
                    putBoolean(
                        "isFromShopYourOwnWayToMtoLanding",
                        (bundleData["isFromShopYourOwnWayToMtoLanding"] as? Boolean)?.let {
                            it
                        } ?: false
                    )
                }
                // getMTODestination picks onboarding or landing from the first-time status and the
                // host's type. Navigation waits for the view's queue and then 500 ms, and errors
                // are caught and printed.
                getMTODestination(curFragment).let { destination ->
                    curFragment.view?.post {
                        // Handler() binds to the looper of the thread running the posted block,
                        // which is the main thread here.
                        Handler().postDelayed(
                            {
                                try {
                                    navBasedOnID(
                                        curFragment,
                                        destination,
                                        bundleArguments
                                    )
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                }
                            },
                            500
                        )
                    }
                }
            }

            "healthdashboard" -> {
                // Same as the health branch, except that the sponsored ads tracker is not cleared.
                pharmacyHealthInit()
                navToHealthLanding(curFragment)
                (curFragment.activity as MainActivity).isFromHealthLanding =
                    !LoginPreferences(curFragment.requireContext()).isLoggedIn
            }

            "none", "magicalPush".lowercase(Locale.US), "dugarrival" -> {
                //Do nothing
            }

            "weeklyaddeals" -> {
                // Passes the literal IS_WEEKLY_AD_DEEPLINK as navData and true as the deals flag.
                // navToWeeklyAd then stores that text under NAV_DATA and true under
                // IS_WEEKLY_AD_DEEPLINK, and takes the flyer listing action because the text is
                // not ISM_TO_WEEKLY_AD.
                curFragment.view?.post {
                    navigateToExternal(curFragment, true, "IS_WEEKLY_AD_DEEPLINK", true)
                }
            }

            "home" -> {
                // navToHome posts the dashboard's home navigation to its view.
                navToHome(dashBoardFragment)
            }

            "rxdetails",
            "healthactioncenter" -> {
                // pharmacyHealthBundle is an unchecked cast and must hold String values. A missing
                // or empty bundle shows the upgrade message.
                val pharmacyHealthBundle =
                    getBundleData["pharmacyHealthBundle"] as HashMap<String, String>?
                if (pharmacyHealthBundle != null && pharmacyHealthBundle.isNotEmpty() && (isRxDetailsNavigationAllowed(
                        pharmacyHealthBundle, pushSection
                    ) || pushSection == "healthactioncenter")
                ) {
                    pharmacyHealthInit()
                    // The bundle's own pushsection, empty when absent, is sent as the pharmacy
                    // section rather than the label matched here.
                    val notificationType: String = pharmacyHealthBundle["pushsection"] ?: ""
                    navToPharmacyLandingViaDeepLink(
                        curFragment, pharmacyHealthBundle, notificationType
                    )
                } else {
                    com.gg.uma.api.util.Utils.showUpgradeMessage(curFragment)
                }
            }

            "aisleL3".lowercase(Locale.US) -> {
            }

            "quickadd" -> {
                // Guests get the sign-in prompt instead of quick add.
                if (LoginPreferences(curFragment.requireContext()).isLoggedIn) {
                    dashBoardFragment?.navigateToQuickAddPage(true)
                } else {
                    (curFragment.activity as MainActivity).launchSignInToContinue(false)
                }
            }

            "dealspromo" -> {
                dashBoardFragment?.navigateToDealsPromoPage()
            }

            "pharmacydashboard" -> {
                // Same steps as pharmacy and pharmacylanding.
                pharmacyHealthInit()
                navToPharmacyLanding(curFragment)
                SponsoredProductAdsTracker.clearTrackMap()
            }

            "buyitagain" -> {
                // Only the model's analytics is passed, null without an AEMZoneUiModel.
                val buyItAgainData = getBundleData["productModel"] as? AEMZoneUiModel
                val biaData = buyItAgainData?.aemZoneAnalytics
                dashBoardFragment?.navigateToBIA(biaData)
            }

            "ismhomepage" -> {
                // Needs both the marcomm QR flag and a HomeFragment host.
                if (UtilFeatureFlagRetriever.marcommQrCode() && curFragment is HomeFragment) {
                    (curFragment as HomeFragment).enterIsmHomeFromMarComDeepLink()
                }
            }

            "pharmacydeeplink" -> {
                val pharmacyHealthBundle =
                    getBundleData["pharmacyHealthBundle"] as HashMap<String, String>?
                if (pharmacyHealthBundle != null && pharmacyHealthBundle.isNotEmpty()) {
                    pharmacyHealthInit()
                    // This local shadows the parameter and holds the bundle's pushsection, empty
                    // when absent; pageName works the same way.
                    val pushSection: String = pharmacyHealthBundle["pushsection"] ?: ""
                    val pageName = pharmacyHealthBundle["pageName"] ?: ""
                    navToNewPharmacyLandingViaDeepLink(
                        curFragment, pharmacyHealthBundle, pushSection, pageName
                    )
                } else {
                    com.gg.uma.api.util.Utils.showUpgradeMessage(curFragment)
                }
            }

            "healthdeeplink", "healthDeepLink" -> {
                // Same launch as pharmacydeeplink, plus the health landing flag below.
                val pharmacyHealthBundle =
                    getBundleData["pharmacyHealthBundle"] as HashMap<String, String>?
                if (pharmacyHealthBundle != null && pharmacyHealthBundle.isNotEmpty()) {
                    pharmacyHealthInit()
                    val pushSection: String = pharmacyHealthBundle["pushsection"] ?: ""
                    val pageName = pharmacyHealthBundle["pageName"] ?: ""
                    navToNewPharmacyLandingViaDeepLink(
                        curFragment, pharmacyHealthBundle, pushSection, pageName
                    )
                    // Compared with ==, so only a stored Boolean false sets the flag; an absent
                    // key leaves it unchanged.
                    if (getBundleData[Constants.IS_FROM] == false) {
                        (curFragment.requireActivity() as? MainActivity)?.isFromHealthLanding =
                            !LoginPreferences(curFragment.requireContext()).isLoggedIn
                    }
                } else {
                    com.gg.uma.api.util.Utils.showUpgradeMessage(curFragment)
                }
            }

            "seweeklyad" -> {
                // Sets the weekly ad savings flag, then opens deals tab 1, the index
                // dealscategories also uses.
                AppsFlyerWrapper.instance.setWeeklyAdSavingsSection(true)
                navToDealsFragment(dashBoardFragment, 1)
            }

            "couponevent" -> {
                // Missing values become empty strings and false, so the see-all dialog always gets
                // all three keys.
                val args = Bundle().apply {
                    putString(
                        "data_model",
                        getBundleData["data_model"]?.toString() ?: ""
                    )
                    putString(
                        "tab_name",
                        getBundleData["tab_name"]?.toString() ?: ""
                    )
                    val extraBundle = getBundleData["extraBundle"] as? Bundle
                    putBoolean(
                        "isFromIsmGamAd",
                        extraBundle?.getBoolean("isFromIsmGamAd")
                            ?: false
                    )
                }
                navBasedOnID(curFragment, R.id.seeAllDialogFragment, args)
            }

            "rdrewards" -> {
                // Sets the redeemed rewards flag, then opens rewards with no bundle data.
                AppsFlyerWrapper.instance.setRedeemedRewardsSection(true)
                navToRewards(dashBoardFragment)
            }

            "dealscategories" -> {
                navToDealsFragment(dashBoardFragment, 1)
            }

            "prodlist" -> {
                // For logged-in users coming from ISM home, custom list V1 resets the active list
                // to the primary one before opening the multi-list product details. With only the
                // multi-list foundation flag, it opens without the reset. Any other origin goes to
                // the My List tab.
                if (LoginPreferences(curFragment.requireContext()).isLoggedIn) {
                    val isFrom = getBundleData[Constants.IS_FROM]
                    if (MyListFeatureFlagUtils.isCustomListV1Enabled() && isFrom == Constants.ISM_HOME) {
                        ShoppingListUtils.resetActiveShoppingListToPrimaryShoppingList()
                        val navScreen = ShoppingListScreens.SHOPPING_LIST_PRODUCTS_DETAILS_SCREEN
                        (curFragment.activity as MainActivity).launchMultiShoppingListScreen(navScreen)
                    } else if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled() && isFrom == Constants.ISM_HOME) {
                        val navScreen = ShoppingListScreens.SHOPPING_LIST_PRODUCTS_DETAILS_SCREEN
                        (curFragment.activity as MainActivity).launchMultiShoppingListScreen(navScreen)
                    } else {
                        dashBoardFragment?.navigateToMyListTabForDeepLinkNavigation()
                    }
                } else {
                    (curFragment.activity as MainActivity).launchSignInToContinue(false)
                }
            }

            "couponoffer" -> {
                (curFragment.activity as? MainActivity)?.launchOfferDetailsScreen(
                    OfferUtils.getOfferObject(
                        (getBundleData["productModel"] as? AEMZoneUiModel)?.ctaLink?.query,
                        null,
                        null,
                        (getBundleData["productModel"] as? AEMZoneUiModel)?.aemZoneAnalytics
                    )
                )
            }

            "gridlanding" -> {
                (bundleData["productModel"] as? AEMZoneUiModel)?.let { model ->
                    model.ctaLink?.query?.let { query ->
                        when (Uri.parse(query.lowercase(Locale.ROOT)).path) {
                            "p13n" -> { // special case for 'p13n'
                                // Only a lowercased query whose URI path is p13n navigates, so
                                // P13N matches after lowercasing; any other path does nothing.
                                curFragment.view?.post {
                                    navigateToLandingPage(curFragment, pushSection)
                                }
                            }
                        }
                    }
                }
            }

            "healthoffer", "onlinexclusive" -> {
                // Both sections open the partner offers page after delayTime.
                // HEALTH_OFFERS_CAROUSEL_MODEL defaults to null and ONLINE_EXCLUSIVE_CAROUSEL to
                // false.
                if (UtilFeatureFlagRetriever.isPartnerOffersV2Enabled()) {
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            curFragment.navigateSafely(
                                R.id.action_umaFragment_to_partnerOffersPageFragment,
                                bundleOf(
                                    "HEALTH_OFFERS_CAROUSEL_MODEL" to getBundleData.getOrDefault(
                                        "HEALTH_OFFERS_CAROUSEL_MODEL",
                                        null
                                    ),
                                    "ONLINE_EXCLUSIVE_CAROUSEL" to getBundleData.getOrDefault(
                                        "ONLINE_EXCLUSIVE_CAROUSEL",
                                        false
                                    )
                                )
                            )
                        },
                        getBundleData["delayTime"]?.toString()?.toLong() ?: 0L
                    )
                }

            }

            "partneroffer", "fppartneroffers", "bfypartneroffers" -> {
                // Precedence: (logged in and partner offers on) or (section is partneroffer and V2
                // on). A guest can open partneroffer under V2, but never the FP or BFY variants.
                if (LoginPreferences(curFragment.context).isLoggedIn && UtilFeatureFlagRetriever.isPartnerOffersEnabled() || (pushSection?.lowercase(Locale.US) == "partneroffer" && UtilFeatureFlagRetriever.isPartnerOffersV2Enabled())) {
                    // fppartneroffers gives FRESH_PASS. bfypartneroffers gives B4U_DEFAULT for
                    // users neither subscribed nor suspended, and B4U_FRESH_PASS otherwise.
                    // partneroffer uses PARTNER_PROMO_OFFER_TYPE from the bundle, the text "null"
                    // when absent.
                    val extraMKey = when (pushSection?.lowercase(Locale.US)) {
                        "fppartneroffers" -> {
                            "FRESH_PASS"
                        }

                        "bfypartneroffers" -> {
                            if (FPUtils.isFreshPassSubscribed()
                                    .not() && FPUtils.isFpSuspendedUser().not()
                            ) "B4U_DEFAULT" else "B4U_FRESH_PASS"
                        }

                        else -> {
                            getBundleData["PARTNER_PROMO_OFFER_TYPE"].toString()
                        }
                    }
                    // After delayTime; IS_FROM_FOR_U_ABOUT_PAGE defaults to false and NAV_DATA to
                    // empty text.
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            curFragment.navigateSafely(
                                R.id.action_umaFragment_to_partnerOffersPageFragment,
                                bundleOf(
                                    "PARTNER_PROMO_OFFER_TYPE" to extraMKey,
                                    "IS_FROM_FOR_U_ABOUT_PAGE" to getBundleData.getOrDefault(
                                        "IS_FROM_FOR_U_ABOUT_PAGE", false
                                    ),
                                    "NAV_DATA" to getBundleData.getOrDefault(
                                        "NAV_DATA", ""
                                    )
                                )
                            )
                        },
                        getBundleData["delayTime"]?.toString()?.toLong() ?: 0L
                    )
                }

            }

            "yearendreview" -> {
                // Hard cast, so a host other than HomeFragment throws. An eligible user gets the
                // year-end screen after the view's queue, with an empty Bundle.
                if ((curFragment as HomeFragment).umaYearEndReviewViewModel.isEligibleForDeeplink()) {
                    curFragment.view?.post {
                        dashBoardFragment?.navigateDirectlyToUMAYearEndFragment(Bundle())
                    }
                }
            }

            "referearn" -> {
                // Needs the referral program flag and a non-null dashboard.
                if (UtilFeatureFlagRetriever.isEnableReferralProgram() && dashBoardFragment != null) {
                    dashBoardFragment.navigateToReferAndEarnFragment()
                }
            }

            "customcake" -> {
                // Navigates directly rather than through navBasedOnID, so a failure here is not
                // caught.
                curFragment.findNavController().navigate(R.id.customCakeInterstitialFragment)
            }

            "createaccount" -> {

            }

            else -> {
                // Sections not matched above. These contains checks run on the original, not the
                // lowercased, text and in this order, so a text holding both catSpecificDeals and
                // pharmacydeeplink goes to the category page.
                when {
                    pushSection != null && pushSection.contains("catSpecificDeals", ignoreCase = true) -> {
                        // The second slash segment is the category id: catSpecificDeals/123 gives
                        // 123, and a bare catSpecificDeals gives empty text.
                        val sectionList = pushSection.split("/")
                        val arguments = Bundle().apply {
                            putString(
                                "categoryid",
                                if (sectionList.size > 1) sectionList[1] else ""
                            )
                        }
                        // After delayTime, as the other pages opened over home: the dashboard's
                        // replayed home tab selection pops what home opens at once.
                        Handler(Looper.getMainLooper()).postDelayed(
                            { navBasedOnID(curFragment, R.id.categoryDetailsFragment, arguments) },
                            getBundleData["delayTime"]?.toString()?.toLong() ?: 0L
                        )
                    }

                    // Only longer texts reach here, since an exact pharmacydeeplink matched its
                    // own branch. The part after ? is read as &-separated key=value pairs.
                    pushSection != null && pushSection.contains("pharmacydeeplink", ignoreCase = true) -> {
                        // Without a ?, substringAfter returns the whole text, which yields pairs
                        // only if it contains =.
                        val afdp = pushSection.substringAfter("?")
                        val afdpPairs = afdp.split("&")
                        val parsedData = HashMap<String, String>()
                        for (pair in afdpPairs) {
                            val parsedPair = pair.split("=")
                            // A pair that splits into three parts is rejoined, so one = inside the
                            // value survives: token=a=b stores token as a=b. Parts with no = or
                            // with more than two are dropped.
                            if (parsedPair.size == 3)
                                parsedData[parsedPair[0]] = parsedPair[1] + "=" + parsedPair[2]
                            else if (parsedPair.size == 2)
                                parsedData[parsedPair[0]] = parsedPair[1]
                        }
                        // An empty result shows the upgrade message instead of opening pharmacy.
                        if (parsedData.isNotEmpty()) {
                            pharmacyHealthInit()
                            val pageName = parsedData["pageName"] ?: ""
                            navToNewPharmacyLandingViaDeepLink(
                                curFragment, parsedData, "pharmacydeeplink", pageName
                            )
                        } else {
                            com.gg.uma.api.util.Utils.showUpgradeMessage(curFragment)
                        }
                    }

                    else -> {
                        // Anything else goes to the mismatch handler, which may still open the
                        // project menu.
                        actWhenPushSectionMisMatchIsFound(pushSection, curFragment)
                    }
                }
            }
        }
    }

    /**
     * Returning MTO users get the landing page and first-time users the onboarding. Home,
     * BrowseFragmentV2 and ProductListL2 hosts use their own actions; any other host uses the
     * destination id directly.
     */
    private fun getMTODestination(curFragment: Fragment): Int {
        return if (UserPreferences(Settings.GetSingltone().appContext).isNotFirstTimeMTOUser()) {
            when (curFragment) {
                is HomeFragment -> R.id.action_homeFragment_to_mtoLandingFragment
                is BrowseFragmentV2 -> R.id.action_browse_to_mtoLandingFragment
                is ProductListL2Fragment -> R.id.action_productListL2Fragment_to_mtoLandingFragment
                else -> R.id.mtoLandingFragment
            }
        } else {
            when (curFragment) {
                is HomeFragment -> R.id.action_homeFragment_to_mtoOnboardingFragmentV2
                is BrowseFragmentV2 -> R.id.action_browse_to_mtoOnboardingFragmentV2
                is ProductListL2Fragment -> R.id.action_productListL2Fragment_to_mtoOnboardingFragmentV2
                else -> R.id.mtoOnboardingFragmentV2
            }
        }
    }

    private fun navigateToWineShop(curFragment: Fragment) {
        // Read once, before the host's type picks an onboarding or landing action for the wine
        // shop.
        val onboardingEnabled =
            UMASystemPreference.getInstance(Settings.GetSingltone().appContext).isShowWineShopOnBoardingEnable
        val destination = when (curFragment) {
            is HomeFragment -> {
                if (onboardingEnabled) {
                    R.id.action_homeFragment_to_wineshop_onboarding_fragment
                } else {
                    R.id.action_homeFragment_to_wineshop_landing_fragment
                }
            }

            is BrowseFragment -> {
                if (onboardingEnabled) {
                    R.id.action_browseFragment_to_WineShopOnBoardingFragment
                } else {
                    R.id.action_browseFragment_to_WineShopLandingFragment
                }
            }

            is BrowseFragmentV2 -> {
                if (onboardingEnabled) {
                    R.id.action_browseFragmentV2_to_WineShopOnBoardingFragment
                } else {
                    R.id.action_browseFragmentV2_to_WineShopLandingFragment
                }
            }

            is ProductListL2Fragment -> {
                if (onboardingEnabled) {
                    R.id.action_productListL2Fragment_to_wineshop_onboarding_fragment
                } else {
                    R.id.action_productListL2Fragment_to_wineshop_landing_fragment
                }
            }

            else -> {
                if (onboardingEnabled) {
                    R.id.WineShopOnBoardingFragment
                } else {
                    R.id.WineShopLandingFragment
                }
            }
        }

        // Navigation waits for the view's queue and then 500 ms; a viewless fragment does nothing,
        // and errors are caught and printed.
        curFragment.view?.post {
            Handler().postDelayed({
                try {
                    curFragment.navigateSafely(destination)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }, 500)
        }
    }

    /**
     * Only a HomeFragment host goes to wine search. Any other host opens wine onboarding or
     * landing, still given the query argument.
     */
    private fun navigateToWineSearch(curFragment: Fragment, searchTerm: String) {
        val args = Bundle().apply {
            putString("query", searchTerm)
        }

        val destination: Int = when (curFragment) {
            is HomeFragment -> R.id.action_homeFragment_to_wineshop_search_fragment
            else -> {
                if (UMASystemPreference.getInstance(Settings.GetSingltone().appContext).isShowWineShopOnBoardingEnable) {
                    R.id.WineShopOnBoardingFragment
                } else {
                    R.id.WineShopLandingFragment
                }
            }
        }

        curFragment.view?.post {
            Handler().postDelayed({
                try {
                    navBasedOnID(curFragment, destination, args)
                    // navBasedOnID catches its own errors, so this flag is set whether or not the
                    // navigation happened.
                    Constants.IS_FROM_WINE_SCREEN = true
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }, 500)
        }
    }

    /**
     * Bypasses the nav graph: the product details fragment replaces the activity's
     * fragment_container and is pushed on the back stack as productdetail. The MainActivity cast
     * throws for other hosts, and that is caught.
     */
    private fun navigateToWinePdp(curFragment: Fragment, productId: String) {
        val fragment: Fragment = ProductDetailsFragment.newInstance(
            productId,
            true,
            isWineScreen = true
        )
        curFragment.view?.post {
            Handler().postDelayed({
                try {
                    val activity = curFragment.activity as MainActivity
                    activity.supportFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, fragment, "productdetail")
                        .addToBackStack("productdetail").commit()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }, 500)
        }
    }

    private fun navigateToPetCard(dashBoardFragment: DashBoardFragment?) {
        dashBoardFragment?.navigateToMyWalletAndLaunchPetCardBottomSheet()
    }

    private fun navToWeeklyAd(
        curFragment: Fragment, navData: String? = null, isWeeklyAdDealsDeepLink: Boolean = false,
    ) {
        val destination: Int
        val arguments = Bundle().apply {
            putString("NAV_DATA", navData)
            putBoolean("IS_WEEKLY_AD_DEEPLINK", isWeeklyAdDealsDeepLink)
        }
        // Only the exact text ISM_TO_WEEKLY_AD takes the home-to-weekly-ad action. Otherwise a
        // ProductListL2 host uses its own flyer listing action and any other host the home one.
        if (navData != null && navData == "ISM_TO_WEEKLY_AD") {
            destination = R.id.action_homeFragment_to_weekly_ad
        } else {
            destination = when (curFragment) {
                is ProductListL2Fragment -> {
                    R.id.action_productListL2Fragment_to_fenrolorListContainer
                }

                else -> {
                    R.id.action_homeFragment_to_fenrolorListContainer
                }
            }
        }
        navBasedOnID(curFragment, destination, arguments)
    }

    /**
     * Skips navigation when the controller has no current destination. Exceptions, such as an
     * action unknown to the current destination or a fragment with no NavController, are caught
     * and printed, so callers get no failure signal.
     */
    private fun navBasedOnID(curFragment: Fragment, id: Int, bundle: Bundle? = null) {
        try {
            if (curFragment.findNavController().currentDestination != null) {
                curFragment.findNavController().navigate(id, bundle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * All work is posted to the dashboard's view, and nothing happens without a dashboard or a
     * view. The tab index is stored first, then the deep link flag (false for halo nav), then the
     * deals tab is selected.
     */
    private fun navToDealsFragment(dashBoardFragment: DashBoardFragment?, tabPosition: Int) {
        dashBoardFragment?.view?.post {
            dashBoardFragment.setScreenUiReset(tabPosition)
            dashBoardFragment.navigationFromDealsDeeplink(!isFromHaloNav())
            AppsFlyerWrapper.instance.setFromHaloNav(isFromHaloNav())
            dashBoardFragment.setBottomNavigationViewTab(R.id.dealsContainerFragment)
        }
    }

    private fun navToPastPurchase(dashBoardFragment: DashBoardFragment?) {
        dashBoardFragment?.let {
            MyItemsFragment.selectBuyItAgain = true
            dashBoardFragment.setBottomNavigationViewTab(R.id.myItemsContainerFragment)
        }
    }

    private fun navToPharmacyLanding(curFragment: Fragment) {
        // The host's pharmacyDeepLinking is stored in the shared PharmacyDataHelper field before
        // the activity starts; a host that is not a MainActivity stores null.
        PharmacyDataHelper.pharmacyDeepLinking = (curFragment.requireActivity() as? MainActivity)?.pharmacyDeepLinking
        curFragment.startActivity(
            PharmacyActivity.newLandingPageIntent(
                curFragment.requireContext(),
                Utils.getPharmacyModuleConfig()
            )
        )
    }

    private fun navToPharmacyLandingForPushSection(curFragment: Fragment, pushSection: String?) {
        // Unlike the other pharmacy launchers, this reads pharmacyDeepLinking only from a
        // NewOrderConfirmationFragment host and stores null for any other.
        PharmacyDataHelper.pharmacyDeepLinking = (curFragment as? NewOrderConfirmationFragment)?.pharmacyDeepLinking
        // urlParamsKey must be a String-to-String HashMap if present; an absent key gives an empty
        // map.
        val pharmaUrlPramsMap =
            getBundleData["urlParamsKey"] as HashMap<String, String>? ?: HashMap()
        curFragment.startActivity(
            PharmacyActivity.startPharmacyUrl(
                curFragment.requireContext(),
                Utils.getPharmacyModuleConfig(),
                pushSection,
                pharmaUrlPramsMap
            )
        )
    }

    private fun navToHealthLanding(curFragment: Fragment) {
        PharmacyDataHelper.pharmacyDeepLinking = (curFragment.requireActivity() as? MainActivity)?.pharmacyDeepLinking
        curFragment.startActivity(
            PharmacyActivity.startHealthBeta(
                curFragment.requireContext(),
                Utils.getPharmacyModuleConfig()
            )
        )
    }

    private fun navToRewards(
        dashBoardFragment: DashBoardFragment?, bundleData: Map<String, Any?> = emptyMap()
    ) {
        // Null values are dropped before the call: {a=1, b=null} becomes {a=1}.
        dashBoardFragment?.navigateToRewardsFragment(bundleData.mapNotNull { (key, value) -> value?.let { key to it } }.toMap())
    }

    /**
     * requireParentFragment throws when there is no parent. Only a HomeContainerFragment parent
     * with a memberViewModel opens rewards; the view model data and the header are set first, and
     * the bundle carries the FLOW_ARG and ISM_HOME flags.
     */
    private fun navigateFromISMHomeToRewards(curFragment: Fragment?) {
        (curFragment?.requireParentFragment() as? HomeContainerFragment)?.let { homeFragment ->
            homeFragment.memberViewModel?.let {
                FPUtils.setViewModelData(it, "REWARDS")
                val bundle = bundleOf(
                    "FLOW_ARG" to true, Constants.ISM_HOME to true
                )
                FPUtils.setHeaderTitleBackground(true)
                curFragment?.findNavController()?.navigate(R.id.rewardsFragment, bundle)
            }
        }
    }

    private fun navToFreshPass(dashBoardFragment: DashBoardFragment?) {
        dashBoardFragment?.navigateToFPFragment()
    }

    private fun navToSaveSchedule(dashBoardFragment: DashBoardFragment?) {
        dashBoardFragment?.navigateToMyAccount(true)
    }

    private fun navToHome(dashBoardFragment: DashBoardFragment?) {
        dashBoardFragment?.view?.post {
            dashBoardFragment.navigateToHomeFromSearch()
        }
    }

    /**
     * Public; opens the schedule and save partner webview through PartnerWebviewHelper, without a
     * login check of its own.
     */
    fun navigateToSaveAndScheduledMsiPage() {
        PartnerWebviewHelper.createPartnerWebview(
            com.gg.uma.constants.Constants.Partner.SCHEDULE_SAVE, false, true, null, false, false, false, null, null, false
        )
    }

    private fun navToProjectMenu(
        curFragment: Fragment, pushSection: String? = null, navData: String? = null, recipeId: String? = null
    ) {
        // Waits delayTime on the looper of the calling thread. The arguments are taken from
        // getBundleData when the delay ends, not when the call is made.
        Handler().postDelayed({
            val projectMenuFragment = ProjectMenuFragment(pushSection, navData, recipeId)
            val bundle = Bundle()
            (getBundleData["extraBundle"] as? Bundle)?.getString("sf.carousel")
                ?.let {
                    bundle.putString(
                        "sf.carousel", it
                    )
                }
            (getBundleData["productModel"] as? AEMZoneUiModel)?.tileName?.let {
                bundle.putString(
                    "clicked_recipe_tile_name", it
                )
            }
            // The model is stored only if it is an AEMZoneUiModel; a value of another type puts
            // null under the key.
            getBundleData["productModel"]?.let {
                bundle.putParcelable("aem_zone_model", it as? AEMZoneUiModel)
            }
            // recipeTilePosition must be an Int, because the cast throws otherwise.
            if (getBundleData["recipeTilePosition"] != null) {
                bundle.putInt("clicked_recipe_tile_position", getBundleData["recipeTilePosition"] as Int)
            }
            projectMenuFragment.arguments = bundle
            // Nothing is committed if the fragment has lost its activity by the time the delay
            // ends.
            curFragment.activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.fragment_container, projectMenuFragment, "projectMenuFragment")
                ?.addToBackStack("projectMenuFragment")?.commit()
        }, getBundleData["delayTime"]?.toString()?.toLong() ?: 0L)
    }

    private fun navigateToSeeAllRewards(dashBoardFragment: DashBoardFragment?) {
        dashBoardFragment?.navigateToSeeAllRewardsFragment()
    }

    private fun navigateToCart(curFragment: Fragment, isFromEditOrderDeepLink: Boolean = false) {
        // Waits delayTime; a host that is not a MainActivity does nothing.
        Handler().postDelayed({
            (curFragment.activity as? MainActivity)?.launchCartFragment(isFromEditOrderDeepLink)
        }, getBundleData["delayTime"]?.toString()?.toLong() ?: 0L)
    }

    /**
     * Needs extraBundle with an orderid in it; storeid and itemid may be null.
     */
    private fun navigateToEditOrderCheckout(curFragment: Fragment) {
        (getBundleData["extraBundle"] as? Bundle)?.let { bundle ->
            Handler().postDelayed({
                bundle.getString("orderid")?.let {
                    (curFragment.requireActivity() as? MainActivity)?.launchEditOrderFragment(
                        it,
                        bundle.getString("storeid"),
                        bundle.getString("itemid")
                    )
                }
            }, getBundleData["delayTime"]?.toString()?.toLong() ?: 0L)
        }
    }

    /**
     * Mutates extraBundle in place, copying the lowercase deep-link keys to the names the search
     * expects, such as searchterm to searchQuery. isFilterFromDeepLink is the inverse of
     * isAEMZoneClick. The dashboard is called even when the bundle is null.
     */
    private fun navigateToMarketPlaceCrossSeller(dashBoardFragment: DashBoardFragment?) {
        val bundle = getBundleData["extraBundle"] as? Bundle
        val isAEMZoneClick = getBundleData["isAEMZoneClick"] as? Boolean ?: false
        dashBoardFragment?.let {
            bundle?.apply {
                putString(
                    "searchQuery",
                    getString("searchterm")
                )
                putString(
                    "departmentname",
                    getString("departmentname")
                )
                putString(
                    "brand",
                    getString("brand")
                )
                putString(
                    "price",
                    getString("price")
                )
                putString(
                    "sellername",
                    getString("sellername")
                )
                putBoolean(
                    "isFilterFromDeepLink",
                    !isAEMZoneClick
                )
                putBoolean(
                    "isAEMZoneClick",
                    isAEMZoneClick
                )
                // offertype is written back only when it is non-empty.
                val offerType = getString("offertype")
                if (offerType.isNotNullOrEmpty())
                    putString("offertype", offerType)
            }
            dashBoardFragment.navigateToCrossSellerSearch(bundle, isAEMZoneClick)
        }
    }

    /**
     * Same copying as the cross seller helper, plus storeid and sellerid.
     */
    private fun navigateToMarketPlaceWalledSearch(dashBoardFragment: DashBoardFragment?) {
        val bundle = getBundleData["extraBundle"] as? Bundle
        val isAEMZoneClick = getBundleData["isAEMZoneClick"] as? Boolean ?: false
        dashBoardFragment?.let {
            bundle?.apply {
                putString(
                    "searchQuery",
                    getString("searchterm")
                )
                putString(
                    "departmentname",
                    getString("departmentname")
                )
                putString(
                    "brand",
                    getString("brand")
                )
                putString(
                    "price",
                    getString("price")
                )
                putString(
                    "sellername",
                    getString("sellername")
                )
                putString(
                    "storeid",
                    getString("storeid")
                )
                putString(
                    "sellerid",
                    getString("sellerid")
                )
                putBoolean(
                    "isFilterFromDeepLink",
                    !isAEMZoneClick
                )
                putBoolean(
                    "isAEMZoneClick",
                    isAEMZoneClick
                )
                val offerType = getString("offertype")
                if (offerType.isNotNullOrEmpty())
                    putString("offertype", offerType)
            }
            dashBoardFragment.navigateToWalledSearch(bundle, isAEMZoneClick)
        }
    }

    /**
     * productid is copied to product_id and sellerid to sellerId; both marketplace flags are
     * always true.
     */
    private fun navigateToMarketPlacePDPDetails(dashBoardFragment: DashBoardFragment?) {
        val bundle = getBundleData["extraBundle"] as? Bundle
        dashBoardFragment?.let {
            bundle?.apply {
                putString(
                    "product_id",
                    getString("productid")
                )
                putString(
                    "sellerId",
                    getString("sellerid")
                )
                putString(
                    "storeid",
                    getString("storeid")
                )
                putBoolean(
                    "isMkpPDPFlowFromDeepLink",
                    true
                )
                putBoolean(
                    "IS_FROM_MARKET_PLACE",
                    true
                )
            }
            dashBoardFragment.navigateToMkpPDPFromDeeplink(bundle)
        }
    }

    /**
     * categoryid is copied to categoryId. isMkpAisleFlowFromDeepLink is true unless the call came
     * from an AEM zone click.
     */
    private fun navigateToMarketPlaceAisle(dashBoardFragment: DashBoardFragment?) {
        val bundle = getBundleData["extraBundle"] as? Bundle
        val isAEMZoneClick = getBundleData["isAEMZoneClick"] as? Boolean ?: false
        dashBoardFragment?.let {
            bundle?.apply {
                putString(
                    "categoryId",
                    getString("categoryid")
                )
                putString(
                    "sellerId",
                    getString("sellerid")
                )
                putBoolean(
                    "isMkpAisleFlowFromDeepLink",
                    !isAEMZoneClick
                )
                putBoolean(
                    "isAEMZoneClick",
                    isAEMZoneClick
                )
            }
            dashBoardFragment.navigateToMkpCategoryFromDeeplink(bundle, isAEMZoneClick)
        }
    }

    /**
     * sellerid is copied to sellerId; the seller landing and marketplace flags are always true,
     * and isAEMZoneClick defaults to false.
     */
    private fun navigateToMkpSellerLanding(dashBoardFragment: DashBoardFragment?) {
        val bundle = getBundleData["extraBundle"] as? Bundle
        val isAEMZoneClick = getBundleData["isAEMZoneClick"] as? Boolean ?: false
        dashBoardFragment?.let {
            bundle?.apply {
                putString(
                    "sellerId",
                    getString("sellerid")
                )
                putString(
                    "storeid",
                    getString("storeid")
                )
                putBoolean(
                    "isMkpSellerLandingFromDeepLink",
                    true
                )
                putBoolean(
                    "IS_FROM_MARKET_PLACE",
                    true
                )
                putBoolean(
                    "isAEMZoneClick",
                    isAEMZoneClick
                )
            }
            dashBoardFragment.navigateToMkpSellerLandingFromDeeplink(bundle, isAEMZoneClick)
        }
    }

    /**
     * Same copying as the seller landing helper, without the seller landing flag.
     */
    private fun navigateToMkpMainLanding(dashBoardFragment: DashBoardFragment?) {
        val bundle = getBundleData["extraBundle"] as? Bundle
        val isAEMZoneClick = getBundleData["isAEMZoneClick"] as? Boolean ?: false
        dashBoardFragment?.let {
            bundle?.apply {
                putString(
                    "sellerId",
                    getString("sellerid")
                )
                putString(
                    "storeid",
                    getString("storeid")
                )
                putBoolean(
                    "IS_FROM_MARKET_PLACE",
                    true
                )
                putBoolean(
                    "isAEMZoneClick",
                    isAEMZoneClick
                )
            }
            dashBoardFragment.navigateToMkpLandingFromDeeplink(bundle, isAEMZoneClick)
        }
    }

    private fun navigateToPDP(curFragment: Fragment) {
        val aemZoneAnalytics = (getBundleData["productModel"] as? AEMZoneUiModel)?.aemZoneAnalytics
        val designType = (getBundleData["productModel"] as? AEMZoneUiModel)?.designType
        // The first non-null value wins: model query, then extraBundle product_id, productid and
        // productId, then the top-level productid and productId. A top-level value that is not a
        // String is skipped by the safe cast.
        val productId = (getBundleData["productModel"] as? AEMZoneUiModel)?.ctaLink?.query ?: (getBundleData["extraBundle"] as? Bundle)?.getString("product_id") ?: (getBundleData["extraBundle"] as? Bundle)?.getString("productid") ?: (getBundleData["extraBundle"] as? Bundle)?.getString("productId") ?: getBundleData["productid"] as? String ?: getBundleData["productId"] as? String
        val isFromChat = (getBundleData["extraBundle"] as? Bundle)?.getString("ARG_IS_FROM_DEEPLINK") == "true"
        val isFromDrawer = (getBundleData["extraBundle"] as Bundle?)?.getBoolean("IS_FROM_DRAWER") ?: false
        val isFromShoppingListProduct = getBundleData["IS_FROM_SHOPPING_LIST_PRODUCT"] as? Boolean ?: false

        if (productId != null) {
            val bundle = Bundle().apply {
                putString("PRODUCT_ID", productId)
                // FROM_DEEPLINK is always false here.
                putBoolean("FROM_DEEPLINK", false)
                putString("ZONE_ANALYTICS", aemZoneAnalytics)
                putBoolean("IS_FROM_CHAT", isFromChat)
                putBoolean("IS_FROM_SHOPPING_LIST", isFromShoppingListProduct)
            }
            // Browse, Home and ProductListL2 hosts share the uma-fragment actions. Other hosts use
            // the global details id unless the redesigned PDP is shown.
            val navigationStartDestination = when (curFragment) {
                is BrowseFragment -> {
                    if (PdpDataHelper.shouldShowRedesignPdp) R.id.action_umaFragment_to_product_details_container_new else R.id.action_umaFragment_to_productDetailsFragment
                }

                is HomeFragment -> {
                    if (PdpDataHelper.shouldShowRedesignPdp) R.id.action_umaFragment_to_product_details_container_new else R.id.action_umaFragment_to_productDetailsFragment
                }

                is ProductListL2Fragment -> {
                    if (PdpDataHelper.shouldShowRedesignPdp) R.id.action_umaFragment_to_product_details_container_new else R.id.action_umaFragment_to_productDetailsFragment
                }

                else -> {
                    if (PdpDataHelper.shouldShowRedesignPdp) R.id.action_umaFragment_to_product_details_container_new else R.id.productDetailsFragment
                }
            }

            // Navigation waits for the view's queue and then 500 ms; a viewless fragment does
            // nothing.
            curFragment.view?.post {
                Handler().postDelayed({
                    try {
                        navBasedOnID(curFragment, navigationStartDestination, bundle)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }, 500)
            }
        }
    }

    private fun navigateToAisles(curFragment: Fragment, dashBoardFragment: DashBoardFragment?) {
        val isFromDrawer = (getBundleData["extraBundle"] as Bundle?)?.getBoolean("IS_FROM_DRAWER") ?: false
        // A BrowseFragment launches the product view itself, only with an AEMZoneUiModel that has
        // a categoryId; otherwise it does nothing.
        if (curFragment is BrowseFragment) {
            (getBundleData["productModel"] as? AEMZoneUiModel)?.let { model ->
                model.categoryId?.let {
                    curFragment.launchProductView(
                        AisleObject(
                            it,
                            model.ctaLandingPgTitle,
                        ),
                        model.ctaLink,
                        true,
                        model.aemZoneAnalytics,
                        isFromDrawer
                    )
                }
            }
        } else {
            // A non-null productModel is hard-cast, so any other type throws. The model's aisles
            // bundle, or a fresh one, gets the category id, title and flags. Without a model,
            // extraBundle is used and modified in place.
            val aisles: Bundle = (if ((getBundleData["productModel"] != null)) {
                (getBundleData["productModel"] as AEMZoneUiModel).let { model ->
                    (model.ctaLink?.getAislesBundle() ?: Bundle()).apply {
                        model.categoryId?.let {
                            putString("selectionarg", it)
                        }
                        model.ctaLandingPgTitle?.let {
                            putString("selectionarg1", it)
                        }
                        // Only the type shopbycategory sets displayL3ProductCategories.
                        if(model.type == "shopbycategory"){
                            putBoolean("displayL3ProductCategories", true) // this flag decides to show or hide sub-category list
                        }
                        putBoolean("categoryType", model.isL4Category())
                        model.aemZoneAnalytics?.let {
                            putString("AEM_ZONE_ANALYTICS", it)
                        }
                        putBoolean("IS_FROM_DRAWER",isFromDrawer )
                        putBoolean(
                            "isFromL2Aisles",
                            model.isFromL2Aisles
                        )
                        // isFeaturedCategoryTile is added, as text, only for BrowseFragmentV2 and
                        // ProductListL2 hosts.
                        if (curFragment is BrowseFragmentV2 || curFragment is ProductListL2Fragment) {
                            putString(
                                "isFeaturedCategoryTile",
                                model.featured.toString()
                            )
                        }
                    }
                }
            } else {
                ((getBundleData["extraBundle"] as Bundle?) ?: Bundle())
            }).apply {
                // Both are added to whichever bundle was chosen; aisleL3PreviousTitle falls back
                // to empty text.
                putBoolean("isFromHomeShopByAisle", true)
                putString(
                    "aisleL3PreviousTitle",
                    (getBundleData["extraBundle"] as? Bundle)?.getString("aisleL3PreviousTitle")
                        ?: ""
                )
            }
            // After delayTime a FlyerListingFragment opens the aisle itself; any other host goes
            // through MainActivity.
            Handler().postDelayed(
                {
                    if (curFragment is FlyerListingFragment) {
                        curFragment.launchProductView(aisles)
                    } else {
                        (curFragment.requireActivity() as? MainActivity)?.launchProductView(
                            aisles
                        )
                    }
                },
                getBundleData["delayTime"]?.toString()?.toLong() ?: 0L
            )
        }
    }

    private fun navigateToSearch(curFragment: Fragment) {
        val designType = (getBundleData["productModel"] as? AEMZoneUiModel)?.designType ?: ""
        val type = (getBundleData["productModel"] as? AEMZoneUiModel)?.type ?: ""
        val isFromDrawer =
            (getBundleData["extraBundle"] as Bundle?)?.getBoolean("IS_FROM_DRAWER")
        // Without a productModel, search runs from extraBundle after delayTime. With one, the
        // model's type decides the path.
        if (getBundleData["productModel"].isNull()) {
            Handler().postDelayed(
                {
                    (getBundleData["extraBundle"] as? Bundle)?.let { arguments ->
                        // A link may spell the term searchTerm, as pushes do.
                        val searchQuery = arguments.getString("searchterm", arguments.getString("searchTerm"))

                        (curFragment.requireActivity() as? MainActivity)?.launchSearchFragment(
                            getSearchBundle(
                                searchQuery?.let { AEMCTALinkModel(it) },
                                arguments.getString("carousel_data"),
                                false,
                                arguments.getString("NAV_DATA")
                            )
                        )
                    }

                },
                getBundleData["delayTime"]?.toString()?.toLong() ?: 0L
            )
        } else {
            // An AEMZoneUiModel waits a fixed 100 ms and passes its zone analytics and drawer
            // flag. A SpotlightBanner opens at once. Other types and a missing ctaLink do nothing.
            getBundleData["productModel"].let { any ->
                when (any) {
                    is AEMZoneUiModel -> {
                        (getBundleData["productModel"] as? AEMZoneUiModel)?.let { model ->
                            model.ctaLink?.let { link ->
                                Handler().postDelayed({
                                    (curFragment.requireActivity() as? MainActivity)?.launchSearchFragment(
                                        getSearchBundle(
                                            link, model.aemZoneAnalytics, isFromDrawer
                                        )
                                    )
                                }, 100)
                            }
                        }
                    }

                    is SpotlightBanner -> {
                        (getBundleData["productModel"] as? SpotlightBanner)?.let { model ->
                            model.ctaLink?.let {
                                (curFragment.activity as? MainActivity)?.launchSearchFragment(
                                    getSearchBundle(
                                        it
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private fun getSearchBundle(
        linkModel: AEMCTALinkModel? = null,
        carouselData: String? = null,
        isFromDrawer: Boolean? = false,
        analyticsNavData: String? = null
    ) = Bundle().apply {
        // search_filter_data is always put, even when null. The other keys are added only when
        // non-empty or true, so a false drawer flag leaves no key.
        putParcelable("search_filter_data", linkModel)
        if (carouselData.isNotNullOrEmpty())
            putString("carousel_data", carouselData)
        if (isFromDrawer != null && isFromDrawer)
            putBoolean("IS_FROM_DRAWER", isFromDrawer)
        if (analyticsNavData.isNotNullOrEmpty())
            putString("NAV_DATA", analyticsNavData)
    }

    private fun navigateToExternal(
        fragment: Fragment,
        isWeeklyAd: Boolean = false,
        navData: String? = null,
        isWeeklyAdDeals: Boolean = false
    ) {
        var curFragment: Fragment? = fragment
        // For a SearchResultsFragment the parent picks the action and does the navigation; a null
        // parent navigates nowhere.
        if (fragment is SearchResultsFragment)
            curFragment = fragment.parentFragment
        val destination = when (curFragment) {
            is BrowseFragment -> R.id.action_browseFragment_to_umaWebview
            is HomeFragment -> R.id.action_homeFragment_to_umaWebview
            is ProductListL2Fragment -> R.id.action_productListL2Fragment_to_umaWebview
            else -> R.id.umaWebview
        }
        // The weekly ad path skips the webview data and goes to navToWeeklyAd.
        if (isWeeklyAd) {
            curFragment?.let { navToWeeklyAd(it, navData, isWeeklyAdDeals) }
        } else {
            val data = getBundleData["productModel"] as? AEMZoneUiModel
            val navCTAUrl = if (data != null) {
                // No qualified link means a return with no navigation at all.
                val qualifiedCtaLink = data.getQualifiedCtaLink() ?: return
                Bundle().apply {
                    putParcelable(
                        "url", WebviewData(
                            url = qualifiedCtaLink,
                            toolbarColor = com.obrelia.sdk.R.color.white,
                            charTitle = if (data.ctaLandingPgTitle.isNotNullOrEmpty()) data.getCTALandingPageFromHTML() else data.getTitleFromHTML()
                                ?: ""
                        )
                    )

                    val ruid = data.designType
                    val ruidSubType = data.type

                    (getBundleData["extraBundle"] as Bundle?)?.getBoolean("IS_FROM_DRAWER")
                        ?.let { isFromDrawer ->
                            putBoolean("IS_FROM_DRAWER", isFromDrawer)
                        }

                    putString(
                        "AEM_ZONE_ANALYTICS", data.aemZoneAnalytics
                    )
                    // Only a Boolean value is copied.
                    val isFromAemLandingDoorDash =
                        getBundleData["aem_landing_door_dash"]
                    if (isFromAemLandingDoorDash != null && isFromAemLandingDoorDash is Boolean) {
                        putBoolean("aem_landing_door_dash", isFromAemLandingDoorDash)
                    }
                    // dug_flow_data must be Serializable, because the cast throws otherwise.
                    if (getBundleData["dug_flow_data"] != null) {
                        putSerializable(
                            "dug_flow_data",
                            getBundleData["dug_flow_data"] as Serializable
                        )
                    }
                }
            } else {
                // Without an AEMZoneUiModel, extraBundle is passed on as the arguments; if it is
                // missing, nothing navigates.
                getBundleData["extraBundle"] as? Bundle
            }
            navCTAUrl?.let { originalUrl ->
                curFragment?.let { navBasedOnID(it, destination, originalUrl) }
            }
        }
    }

    private fun navigateToLandingPage(
        curFragment: Fragment, pushSection: String? = null, fragmentID: String? = null
    ) {
        // Flash when the section is flashlandingpage in any case, or when the lowercased query
        // starts with flash/, such as flash/summer from the landing-page branch.
        val isFromFlashDeals = (pushSection.equals("flashlandingpage", true))
                || (fragmentID?.startsWith("flash/") == true)
        // Browse, Home and ProductListL2 hosts check flash, then gridlanding, then the AEM landing
        // page. BrowseFragmentV2 and AemLandingPageFragment only tell grid from AEM. The other
        // listed hosts have one action each, and unknown hosts use the destination ids.
        val navigationDestination = when (curFragment) {
            is BrowseFragment -> {
                if (isFromFlashDeals) R.id.action_browseFragment_to_flashAemLandingPageFragment else if (pushSection.equals(
                        "gridlanding", true
                    )
                ) R.id.action_browseFragment_to_gridLandingPageFragment else R.id.action_browseFragment_to_aemLandingPageFragment
            }

            is BrowseFragmentV2 -> {
                if (pushSection.equals(
                        "gridlanding", true
                    )
                ) R.id.action_browsefragmentV2_to_gridLandingPageFragment else R.id.action_browseFragment_to_aemLandingPageFragment
            }

            is AemLandingPageFragment -> {
                if (pushSection.equals(
                        "gridlanding",
                        true
                    )
                ) R.id.action_aemLandingPageFragment_to_GridFragment else R.id.action_homeFragment_to_aemLandingPageFragment
            }

            is HomeFragment -> {
                if (isFromFlashDeals) R.id.action_homeFragment_to_flashAemLandingPageFragment else if (pushSection.equals(
                        "gridlanding",
                        true
                    )
                ) R.id.action_homeFragment_to_gridLandingPageFragment else R.id.action_homeFragment_to_aemLandingPageFragment
            }

            is FlyerListingFragment -> {
                R.id.navigate_from_weeklyAdFlyerListing_to_aemLandingPageFragment
            }

            is ProductListL2Fragment -> {
                if (isFromFlashDeals) R.id.action_productListL2Fragment_to_flashAemLandingPageFragment else if (pushSection.equals(
                        "gridlanding", true
                    )
                ) R.id.action_productListL2Fragment_to_gridLandingPageFragment else R.id.action_productListL2Fragment_to_aemLandingPageFragment
            }

            is InStorePurchaseFragment -> {
                R.id.action_instorePurchaseFragment_to_aemLandingPageFragment
            }

            is InStorePurchaseDetailsFragment -> {
                R.id.action_instorePurchaseDetailsFragment_to_aemLandingPageFragment
            }

            else -> {
                if (isFromFlashDeals) R.id.flashAemLandingPageFragment else R.id.aemLandingPageFragment
            }
        }
        val isFromDrawer =
            (getBundleData["extraBundle"] as Bundle?)?.getBoolean("IS_FROM_DRAWER")
                ?: false
        // The program type comes from the top-level program_type, then extraBundle's programtype,
        // then the model, and otherwise empty text.
        val programType = (getBundleData["program_type"] as? String)?:run{ (getBundleData["extraBundle"] as? Bundle)?.getString("programtype") ?:run{ (getBundleData["productModel"] as? AEMZoneUiModel)?.programType ?: "" } }
        val model = getBundleData["productModel"] as? AEMZoneUiModel
        val exBundle: Bundle? = if (model != null) {
            // A model without a ctaLink query stops here with no navigation.
            if (model.ctaLink?.query == null) {
                return
            }
            // The door-dash and ISM_HOME flags default to false; dug_flow_data may be null.
            bundleOf(
                "aem_landing_page_data" to model,
                "IS_FROM_DRAWER" to isFromDrawer,
                "aem_landing_door_dash" to (getBundleData["aem_landing_door_dash"] ?: false),
                "dug_flow_data" to getBundleData["dug_flow_data"],
                Constants.ISM_HOME to (getBundleData[Constants.ISM_HOME] ?: false)
            )
        } else {
            getBundleData["extraBundle"] as? Bundle
        }
        // NAV may be null, and forceAdd is true only for a stored Boolean true. Without a bundle,
        // nothing navigates.
        exBundle?.apply {
            putString("NAV", (getBundleData["NAV"] as? String))
            putBoolean("forceAdd", ((getBundleData["forceAdd"] as? Boolean) == true))
            putString("PROGRAM_TYPE", programType)
            navBasedOnID(curFragment, navigationDestination, this)
        }
    }

    private fun navigateToSheet(
        fragmentManager: FragmentManager?, curFragment: Fragment, navData: Any? = null
    ) {
        // Nothing happens without a FragmentManager.
        fragmentManager?.let {
            val itemModel = getBundleData["productModel"] as? AEMZoneUiModel
            val bundle: Bundle?
            if (itemModel != null) {
                // An AEMZoneUiModel must have one of these four layouts; any other uiType returns
                // without a sheet.
                if (itemModel.uiType != R.layout.viewholder_aem_zone
                    && itemModel.uiType != R.layout.viewholder_aem_zone_related_categories
                    && itemModel.uiType != R.layout.viewholder_aem_zone_deal_carousel
                    && itemModel.uiType != R.layout.deals_module_card
                ) {
                    return
                }
                bundle = Bundle().apply {
                    putParcelable("data_model", itemModel)
                    navData?.let { nav ->
                        putString(
                            "NAV_DATA", nav.toString()
                        )
                    }
                }
            } else {
                // A HaloNavUiModel opens its own see-all sheet at once and returns, skipping the
                // flags below.
                val halonavData = getBundleData["productModel"] as? HaloNavUiModel
                if (halonavData != null) {
                    val fragment = SeeAllHaloNavFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("data_model", halonavData)
                        }
                    }
                    fragment.show(it, SeeAllHaloNavFragment.TAG)
                    return
                }
                bundle = getBundleData["extraBundle"] as? Bundle
            }
            val isFromL2Zone = getBundleData["isFromL2Zone"]
            if (isFromL2Zone != null && bundle != null) {
                // isFromL2Zone must be a Boolean if present, because the cast throws otherwise.
                bundle.putBoolean("isFromL2Zone", isFromL2Zone as Boolean)
            }
            bundle?.let { args ->
                when (args.getParcelable<AEMZoneUiModel>("data_model")?.uiType) {
                    // The choice uses the uiType of data_model. An extraBundle without data_model
                    // gives null and falls through to the generic sheet.
                    R.layout.viewholder_aem_zone_related_categories -> {
                        SeeAllAemCategoryTilesFragment().apply {
                            arguments = args
                        }.show(it, SeeAllAemCategoryTilesFragment.TAG)
                    }

                    // Deal carousels and deal cards open through navigation rather than a sheet.
                    R.layout.viewholder_aem_zone_deal_carousel, R.layout.deals_module_card -> {
                        navBasedOnID(curFragment, R.id.seeAllDialogFragment, args)
                    }

                    else -> {
                        val fragment = SeeAllAemFragment().apply {
                            arguments = args
                        }
                        // These flags are added only when their keys exist in getBundleData.
                        if (getBundleData.containsKey("is_from_mkp_redesign")) {
                            fragment.arguments?.putBoolean(
                                "is_from_mkp_redesign",
                                (getBundleData["is_from_mkp_redesign"] as? Boolean) ?: false
                            )
                        }
                        if (getBundleData.containsKey("nav_data")) {
                            fragment.arguments?.putString(
                                "nav_data",
                                (getBundleData["nav_data"] as? String) ?: ""
                            )
                        }
                        (getBundleData["extraBundle"] as? Bundle)?.let { extraBundle ->
                            fragment.arguments?.putSerializable(
                                "SCREEN_NAME",
                                if (Build.VERSION.SDK_INT >= 33) {
                                    // API 33 and later use the typed getSerializable; older
                                    // versions use the untyped call with a safe cast.
                                    extraBundle.getSerializable("SCREEN_NAME", Serializable::class.java)
                                } else {
                                    extraBundle.getSerializable("SCREEN_NAME") as? Serializable
                                }
                            )
                        }
                        fragment.show(it, SeeAllAemFragment.TAG)
                    }
                }
            }
        }
    }

    /**
     * Needs a user token, a contactLessPayObject in extraBundle and a context; otherwise nothing
     * opens.
     */
    private fun navigateToZtpScreen(curFragment: Fragment) {
        val bundle = getBundleData["extraBundle"] as? Bundle
        val customModel = bundle?.getParcelable<ContactLessPayNavObject>("contactLessPayObject")
        val token = UserSession.token?.rawValue
        curFragment.context?.let { context ->
            if (token != null && customModel != null) {
                ConnectedExperiencesUtil.navigateToZTP(
                    context,
                    customModel.customerGuID,
                    customModel.clubCardNumber,
                    customModel.storeId,
                    customModel.zipCode,
                    token,
                    "Add_payment_fargment"
                )
            }
        }
    }

    private fun navigateToOrderDetails(curFragment: Fragment) {
        // Waits a fixed 400 ms. The HomeFragment cast is inside the try, so any other host only
        // prints the error.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                (curFragment as HomeFragment).navigateSafely(
                    R.id.action_homeFragment_to_orderDetailContainer,
                    getBundleData["extraBundle"] as? Bundle
                )
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }, 400)
    }

    private fun navigateToOrderHistory(curFragment: Fragment) {
        // After 400 ms, Home passes ARG_IS_FROM_DEEPLINK false and Wallet passes no arguments. The
        // in-store receipts flag picks purchase history over order history, and other hosts do
        // nothing.
        Handler(Looper.getMainLooper()).postDelayed({
            if (curFragment is HomeFragment) {
                curFragment.navigateSafely(
                    if (UtilFeatureFlagRetriever.enableInStoreReceipts()) {
                        R.id.action_homeFragment_to_purchaseHistoryFragment
                    } else {
                        R.id.action_homeFragment_to_orderHistoryV3Fragment
                    }, bundleOf("ARG_IS_FROM_DEEPLINK" to false)
                )
            } else if (curFragment is WalletFragment) {
                curFragment.navigateSafely(
                    if (UtilFeatureFlagRetriever.enableInStoreReceipts()) {
                        R.id.action_walletFragment_to_purchaseHistoryFragment
                    } else {
                        R.id.action_walletFragment_to_orderHistoryV3Fragment
                    }
                )
            }

        }, 400)
    }

    /**
     * Dismisses any alert dialog, then registers the delegate under pushKeyOffer with the push
     * repository. Success opens the details screen with the response; an error shows the
     * expired-offer message with an empty OK action. The activity is null when the fragment is not
     * added, and then neither outcome shows anything.
     */
    private fun fetchOffer(curFragment: Fragment, offerId: String, offerType: String) {
        Utils.dismissAlertDialog()
        val activity = if (curFragment.isAdded) curFragment.activity as? MainActivity else null
        val del = object : NWHandlerBaseNetworkModule.Delegate<OfferObject> {
            override fun onSuccess(response: OfferObject?) {
                response?.let {
                    activity?.launchOfferDetailsScreen(it)
                }
            }

            override fun onError(error: NetworkError?) {
                activity?.showSomethingWentWrongError(
                    "This offer has expired.",
                    "OK"
                ) {
                }
            }
        }
        val map = hashMapOf<String, NWHandlerBaseNetworkModule.Delegate<OfferObject>>().apply {
            put("pushKeyOffer", del)
        }
        PushRepositoryFactory.fetchOfferDataFromRepository(map, offerId, offerType)
    }

    /**
     * True only for a stored Boolean true.
     */
    private fun isKeywordRedirectProtectedFromBundle() =
        (((getBundleData["keywordRedirectProtected"] as? Boolean) == true))

    /**
     * Reads isFromHaloNavCarousel from extraBundle; true only for a Boolean true.
     */
    private fun isFromHaloNav() =
        ((getBundleData["extraBundle"] as? Bundle)?.get("isFromHaloNavCarousel") as? Boolean == true)

    private fun navToPharmacyLandingViaDeepLink(
        curFragment: Fragment, urlParams: HashMap<String, String>? = null, pushSection: String? = null
    ) {
        // Same PharmacyDataHelper handoff as the other launchers, followed by the pharmacy URL
        // entry point with the given section and parameters.
        PharmacyDataHelper.pharmacyDeepLinking = (curFragment.requireActivity() as? MainActivity)?.pharmacyDeepLinking
        curFragment.startActivity(
            PharmacyActivity.startPharmacyUrl(
                curFragment.requireContext(),
                Utils.getPharmacyModuleConfig(),
                pushSection,
                urlParams
            )
        )
    }

    /**
     * A text holding mealssdk, such as mealssdk/abc, opens the project menu with what
     * Util.substringAfter returns as its section. Anything else shows the upgrade message, unless
     * MainActivity marks home as added by push.
     */
    private fun actWhenPushSectionMisMatchIsFound(pushSection: String?, curFragment: Fragment) {
        if (pushSection?.contains("mealssdk", ignoreCase = true) == true) {
            val mealBundle = Util.substringAfter("mealsSdk", pushSection)
            navToProjectMenu(curFragment, mealBundle)
        } else if (((Settings.GetSingltone().uiContext as? MainActivity)?.isHomeAddedByPush != true)) {
            com.gg.uma.api.util.Utils.showUpgradeMessage(curFragment)
        }
    }

    /**
     * Gives false for any section other than rxdetails; healthactioncenter is let through by its
     * caller instead.
     */
    private fun isRxDetailsNavigationAllowed(
        urlParams: HashMap<String, String>, pushSection: String?
    ): Boolean = (urlParams["mediaInfo"] ?: "").let {
        when (pushSection) {
            "rxdetails" -> it != "pushNotification" || it == "pushNotification"
            else -> false
        }
    }

    /**
     * If urlParams holds an afdp entry, parseAfDpParam merges its pairs in first. The activity
     * gets the parsed map when it is non-empty, else urlParams; urlParams must be non-null, since
     * the cast to HashMap throws on null.
     */
    private fun navToNewPharmacyLandingViaDeepLink(
        curFragment: Fragment,
        urlParams: HashMap<String, String>? = null,
        pushSection: String? = null,
        pageName: String? = null
    ) {
        var urlParamStringArray = urlParams
        if (urlParams != null && urlParams[AppsFlyerWrapper.afdp] != null)
            urlParamStringArray = parseAfDpParam(urlParams)
        PharmacyDataHelper.pharmacyDeepLinking = (curFragment.requireActivity() as? MainActivity)?.pharmacyDeepLinking
        curFragment.startActivity(
            PharmacyActivity.startPharmacyDeepLink(
                curFragment.requireContext(),
                Utils.getPharmacyModuleConfig(),
                pushSection,
                pageName,
                (if (!urlParamStringArray.isNullOrEmpty()) urlParamStringArray else urlParams) as HashMap<String, String>
            )
        )
    }

    /**
     * Mutates urlParams: pairs parsed from afdp are added only for keys not yet present. For
     * example, afdp pageName=rx&id=5 with an existing id=9 adds pageName=rx and keeps id=9. The
     * cast requires a mutable map. Returns urlParams when it is a HashMap, else a new empty map.
     */
    fun parseAfDpParam(urlParams: Map<String, String>): HashMap<String, String> {
        urlParams[AppsFlyerWrapper.afdp]?.run {
            // Splits only when the value holds both "&" and "=", so a single pair like
            // "pageName=rx" adds nothing. Each "&"-separated part without "=" is skipped.
            // Text after a second "=" is dropped: "a=b=c" gives a → "b".
            val map = (if (this.contains("&") && this.contains("=")) {
                val pairs = this.split("&")
                pairs.filter { it.contains("=") }.associate {
                    val pair = it.split("=")
                    pair[0] to pair[1]
                }
            } else mutableMapOf<String, String>()).toMutableMap()
            if (map.isNotEmpty()) {
                map.forEach {
                    if (!urlParams.containsKey(it.key)) {
                        (urlParams as MutableMap<String, String>)[it.key] = it.value
                    }
                }
            }
        }
        return ((if (urlParams is HashMap) urlParams else null)) ?: hashMapOf()
    }

    /**
     * Case-insensitive check against eight marketplace sections; a null section gives false.
     */
    @JvmStatic
    fun isMkpDeepLink(pushSection: String?) =
        pushSection?.let {
            (pushSection.equals("mkpaisle", true))
                    || (pushSection.equals("mkpwalledsearch", true))
                    || (pushSection.equals("mkpproductdetails", true))
                    || (pushSection.equals("mkpsellerlanding", true))
                    || (pushSection.equals("marketplace", true))
                    || (pushSection.equals("sellerlanding", true))
                    || (pushSection.equals("walledsearch", true))
                    || (pushSection.equals("crosssellersearch", true))
        } ?: false

    /**
     * Opens a limited partner promo: the partner webview when partner offers V2 is on, otherwise
     * a web link in the browser or any other link as an in-app landing page.
     */
    fun navigateToPartnerPromos(
        promoOffersUiModel: com.gg.uma.feature.deals.uimodel.PromoOffersUiModel,
        view: View?,
        fragment: Fragment,
        dashBoardFragment: DashBoardFragment?,
        fragmentManager: FragmentManager? = null,
    ) {
        if (UtilFeatureFlagRetriever.isPartnerOffersV2Enabled()) {
            PartnerWebviewHelper.createPartnerWebview(
                com.gg.uma.constants.Constants.Partner.PARTNER_OFFER,
                promoOffersUiModel = promoOffersUiModel,
            )
        } else if (URLUtil.isNetworkUrl(promoOffersUiModel.ctaLink)) {
            // isNetworkUrl accepts http and https links, which open in the browser through the app
            // context.
            Util.openWebPage(Settings.GetSingltone().getAppContext(), promoOffersUiModel.ctaLink)
        } else {
            // A model wrapping the CTA link gives the landing-page branch a productModel, so it
            // takes the model path into navigateToLandingPage.
            deepLinkNavigation(
                pushSection = "landing-page",
                view = view,
                curFragment = fragment,
                dashBoardFragment = dashBoardFragment,
                bundleData = mapOf(
                    "productModel" to AEMZoneUiModel(
                        ctaLandingPgTitle = promoOffersUiModel.ctaLandingPgTitle,
                        carouselItems = emptyList(),
                        ctaLink = AEMCTALinkModel(promoOffersUiModel.ctaLink),
                    ),
                ),
                fragmentManager = fragmentManager,
            )
        }
    }

    /**
     * Opens a partner's landing page: the partner offers page for that partner's offer type.
     */
    fun navigateToPartnerLp(
        partnerName: String,
        view: View?,
        fragment: Fragment,
        dashBoardFragment: DashBoardFragment?,
        fragmentManager: FragmentManager? = null,
    ) {
        // PARTNER_OFFER is partneroffer, whose branch reads the partner name back as
        // PARTNER_PROMO_OFFER_TYPE. It opens only for logged-in users with partner offers on, or
        // whenever partner offers V2 is on.
        deepLinkNavigation(
            pushSection = PARTNER_OFFER,
            view = view,
            curFragment = fragment,
            dashBoardFragment = dashBoardFragment,
            bundleData = mapOf("PARTNER_PROMO_OFFER_TYPE" to partnerName),
            fragmentManager = fragmentManager,
        )
    }
}
