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

const val PRODUCT_MODEL = "productModel"
const val SELECTED_STORE_ID = "selectedStoreId"
const val TAB_NAME = "tab_name"
const val RECIPE_TILE_POSITION = "recipeTilePosition"
const val CTA_TYPE_AISLES = "ctatypeaisles"
const val ACTION_ID = "actionID"
const val AEM_ZONE_ANALYTICS_VALUE = "aemZoneAnalyticsValue"
const val SHOPPING_LIST_TAB = "prodlist"
const val ISM_MTO_CAROUSEL_DELI_PICKUP = "deli pickup"
const val QUICK_ADD = "quickadd"
const val MEALS_NAV_DATA = "mealsNavData"
const val PRODUCT_ID = "productid"

const val PHARMACY_SEARCH_OBJECT = "pharmacySearchObject"

//deep links
private const val DEALS_EVENTS = "dealsevents"
const val WEEKLY_AD = "weeklyad"
const val CTA_DEALS_WEEKLY_AD_COUPON_CAROUSAL_VIEW_ALL = "ctaDealsWeeklyAdCouponCarousalViewAll"
const val WEEKLY_AD_DEALS = "weeklyaddeals"
const val HEALTH_LANDING = "health"
private const val DEALS_BOGO = "dealsbogo"
private const val DEALS_PROMO = "dealspromo"
const val PET_CARD = "petcard"
private const val PHARMACY_DEEP_LINK_SECTION = "pharmacydeeplink"
private const val DEALS_ABOUT = "dealsabout"
const val CLIPPED_DEALS = "clipdeals"
private const val DEALS_CATEGORIES = "dealscategories"
private const val HEALTH_DASHBOARD = "healthdashboard"
private const val MEALS_SDK = "mealssdk"
private const val  FOOD_TRUCKS = "foodtrucks"
private const val PHARMACY_DASHBOARD = "pharmacydashboard"
private const val PHARMACY_RX_DETAILS = "rxdetails"
private const val PHARMACY_LANDING = "pharmacylanding"
private const val  PHARMACY_HEALTH_ACTION_CENTRE = "healthactioncenter"
private const val RX_TRANSFER = "rxtransfer"
private const val  VACCINE_SCHEDULER ="vaccinescheduler"
const val CTA_TYPE_COUPON_EVENT = "couponevent"
const val CUSTOM_CAKE = "customcake"
private const val COUPON_OFFER = "couponoffer"
const val RX_SEARCH = "rxsearch"
private const val BUY_IT_AGAIN = "buyitagain"
private const val PAST_PURCHASE = "pastpurchases"
private const val EDIT_ORDER_CART = "editordercart"
private const val BONUS_PATH = "bonuspath"
private const val FRESH_PASS = "freshpass"
private const val FAMILY_MEMBER_PUSH_SECTION = "familymembers"
private const val  MANAGE_SCHEDULE_SAVE = "manageschedulesave"
private const val  MANAGE_SCHEDULE_SAVE_MSI_PAGE = "scheduleandsavemsipage"
private const val SECTION_GAMES_DETAILS = "gamedetail"
private const val SECTION_FLAVOR_ADVENTURE_GAME_POST = "epigamepost"
const val AISLES = "aisles"
private const val MY_LIST_TO_CART = "myListtocartfragment"
private const val ALL_REWARDS = "allrewards"
private const val PROJECT_MENU = "projectmenu"
private const val GAMES_CENTER = "gamecenter"
private const val PRODUCT_DETAILS = "productdetails"
private const val MY_LIST_ON_BOARDING_FRAGMENT= "mylistonboardingfragment"
private const val MY_LIST_PRODUCT_SWAP_SECTION = "mylistproductswapfragment"
private const val MY_LIST_PRODUCT_SWAP_SECTION_SEARCH_RESULTS = "mylistproductswapsearchresultsfragment"
private const val SECTION_GAME_DETAILS = "gamesDetails"
/**
 * The string "1", kept as text rather than a number.
 */
private const val ONE_STRING= "1"
private const val MY_LIST_MAGIC_MOMENT_FRAGMENT = "mylistmagicmomentfragment"
private const val HEALTH_DEEP_LINK_SECTION = "healthdeeplink"
private const val MY_LIST_SCAN_OCR_FRAGMENT = "scanOcrEntryBottomSheet"
private const val MY_LIST_SCAN_OCR_PREVIEW_FRAGMENT = "myListScanOcrPreviewFragment"
private const val SCAN_OCR_TERMS_CONDITIONS_FRAGMENT = "scanOcrTermsConditonsBottomSheet"
const val MARKETPLACE_NAME = "market-plus"
private const val  J4U = "j4u"
private const val  SEARCH = "search"
private const val CART = "cart"
private const val FRESH_PASS_MANAGE = "fpmanage"
private const val FRESH_PASS_WALLET = "fpwallet"

// mkp deeplinks
const val  MKP_AISLE = "mkpaisle"
const val  MKP_LANDING = "marketplace"
const val  AISLE= "aisle"
private const val  AISLE_L3_LANDING= "aisleL3"
const val  WALLED_SEARCH = "walledsearch"
const val  MTO_LANDING = "mtolanding"
const val  CAT_SPECIFIC_DEALS = "catSpecificDeals"
const val  MKP_PRODUCT_DETAILS = "mkpproductdetails"
const val  ONLINE_EXCLUSIVE = "onlinexclusive"
const val  HEALTH_OFFER = "healthoffer"
const val  FP_PARTNER_OFFER = "fppartneroffers"
const val  LANDING_PAGE = "landing-page"
const val  BFY_PARTNER_OFFER = "bfypartneroffers"
const val  REFER_AND_EARN = "referearn"
const val  M_NPS = "mnps"
const val  MEMBER_QR_CODE = "memberqrcode"
const val  PTS_BOOST = "ptsboost"
const val  CROSS_SELLER_SEARCH = "crosssellersearch"
const val  PTS_MORE_WAYS = "ptsmoreways"
const val  CREATE_ACCOUNT="createaccount"
private const val  SECTION_DIVISION_GAME_PRIZES_CATALOG = "gamesprizes"
const val  REWARDS = "rewards"
/**
 * Unlike the other keys, this value ends with a slash.
 */
const val FLASH = "flash/"
const val  FLASH_LANDING_PAGE = "flashlandingpage"
const val  DATA_MODEL = "data_model"
const val  PARTNER_OFFER = "partneroffer"
const val  SHEET = "sheet"
const val  APP_SCREEN = "appscreen"
const val  EXTERNAL = "external"
const val  SELLER_LANDING = "sellerlanding"
const val  MKP_SELLER_LANDING = "mkpsellerlanding"
const val  MKP_WALLED_SEARCH = "mkpwalledsearch"
const val  WAY_FINDER = "wayfinder"
const val MAGICAL_PUSH = "magicalPush"
const val IS_FROM_ISM_GAM = "isFromIsmGamAd"
const val IS_DELI_PICKUP_SHOP_TO_MTO_LANDING="shopDeliPickToMtoLanding"
const val DELAY_TIME="delayTime"
const val EXTRA_BUNDLE="extraBundle"


internal object DeepLinkMap {

    /**
     * Fetches the details of the given offer and opens its details screen.
     */
    fun fetchOffer(
        curFragment: Fragment,
        offerId: String?,
        offerType: String
    ) {
        // The cast yields null when the fragment is detached, and then no request is made and no
        // callback acts.
        val mainActivity = curFragment.activity as MainActivity?
        val del = object : NWHandlerBaseNetworkModule.Delegate<OfferObject> {

            // A null response does nothing; unlike onError, it shows no dialog.
            override fun onSuccess(response: OfferObject?) {
                if (response != null) {
                    // When the response has no id, the requested offerId is used so the launched
                    // screen still receives one.
                    if (response.id.isNullOrEmpty()) response.id = offerId
                    // A non-null qualificationBehavior routes to the bonus path screen; otherwise
                    // the plain offer details screen opens.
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

            override fun onError(error: NetworkError?) {
                // Sync the offers first and retry once they are available
                if (mainActivity?.viewModel?.shouldSyncOffers() == true && curFragment.view != null) {
                    mainActivity.viewModel.fetchJ4UOffers()
                        .observe(curFragment.viewLifecycleOwner) { it ->
                            if (it.status == DataWrapper.STATUS.SUCCESS && it.data != null) {
                                // The retry repeats the whole request, so a second failure comes
                                // back through onError and may trigger another sync.
                                fetchOffer(curFragment, offerId, offerType)

                            } else
                                MainActivityUtils.showPushErrorDialog()
                        }

                } else
                    if (mainActivity != null)
                        // Without an activity the error is dropped silently.
                        MainActivityUtils.showPushErrorDialog()
            }
        }
        // A null or empty offerId, or no activity, returns without a request, so no screen or
        // error dialog appears.
        if (mainActivity != null && offerId != null && offerId.isNotEmpty()) {
            when{
                // Matches "HO" and "BFY" ignoring case, so "ho" or "Bfy" select the same feed
                // type.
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
                    // Any other type, including an empty one, is requested without a feed type.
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
     * Builds the secondary user sign-up callbacks, which route to the current [MainActivity].
     */
    fun pharmacyHealthInit(): SecondaryUserSignUp {
        // Each callback reads uiContext when invoked, not when this object is built, so it reaches
        // whichever activity is current then. The cast throws if uiContext is null or not a
        // MainActivity.
        return object : SecondaryUserSignUp {
            override fun logoutCIPrimary() {
                (Settings.GetSingltone().uiContext as MainActivity).apply {
                    // The arrival flow is dismissed before forceLogout runs on the same activity.
                    dismissDugArrivalFlow(this)
                    forceLogout("", "", false)
                }
            }

            override fun launchCIPrimaryUser() {
                (Settings.GetSingltone().uiContext as MainActivity).launchUMAHomeFragment(null, null)
            }

            override fun guestFlowCustomerIdentity() {
                (Settings.GetSingltone().uiContext as MainActivity).launchSignInToContinueGuestMode(true)
            }

            override fun signUpSecondary(
                token: OktaAccessToken?,
                isMfaSsoFlow: Boolean,
                isUserNotExisted: Boolean,
                isEmailFlow: Boolean,
                isGuestFlow: Boolean
            ) {
                // A null token skips account creation, and the caller is not told.
                token?.let {
                    (Settings.GetSingltone().uiContext as MainActivity).apply {
                        // The four flags are passed through unchanged and in the same order.
                        createSecondaryCIAccount(
                            it,
                            isMfaSsoFlow,
                            isUserNotExisted,
                            isEmailFlow,
                            isGuestFlow
                        )
                    }
                }
            }
        }
    }
}
