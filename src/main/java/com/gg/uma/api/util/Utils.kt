package com.gg.uma.api.util

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.webkit.CookieManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.fragment.NavHostFragment
import androidx.transition.Fade
import com.obdaria.listservices.database.ShoppingListEntity
import com.obdaria.listservices.database.mapToItemList
import com.obdaria.listservices.model.aisle.AisleSortItemRequest
import com.obdaria.listservices.model.aisle.ItemList
import com.obdaria.listservices.model.aisle.MyListAisleSortRequest
import com.obdaria.listservices.model.aislefeedback.MyListAisleFeedbackRequest
import com.obdaria.listservices.model.clip.MyListClipRequest
import com.obdaria.listservices.model.update.MyListUpdateOrDeleteRequest
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.common.container.CheckoutContainerFragment
import com.gg.uma.common.container.OrderDetailContainerFragment
import com.gg.uma.common.container.ProductDetailNewRedesignContainerFrag
import com.gg.uma.common.container.ProductDetailsContainerFragment
import com.gg.uma.common.container.ProductListContainerFragment
import com.gg.uma.common.container.SearchContainerFragment
import com.gg.uma.constants.UMABuildConfig
import com.gg.uma.constants.UMABuildTypes
import com.gg.uma.extension.beaconId
import com.gg.uma.extension.containsAndNotEmpty
import com.gg.uma.feature.browse.BrowseFragment
import com.gg.uma.feature.cartv2.ui.CartFragmentV2
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllAemFragment
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.deals.NewOfferDetailsFrag
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.ui.SellerLandingFragment
import com.gg.uma.feature.marketplace.ui.SellerSearchFragment
import com.gg.uma.feature.marketplace.uimodel.SellerListItemUiModel
import com.gg.uma.feature.mylist.MyItemsFragment
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.mapToAisleFeedbackItem
import com.gg.uma.feature.personalization.buyitagain.landing.ui.DynamicBuyItAgainFragment
import com.gg.uma.feature.personalization.buyitagain.ui.BiaSimilarProductsBottomSheetFragment
import com.gg.uma.feature.personalization.dfta.ui.DftaFragment
import com.gg.uma.feature.personalization.gridcomponent.ui.GridFragment
import com.gg.uma.feature.personalization.quickadd.ui.QuickBasketFragment
import com.gg.uma.feature.productdetail.ui.Prop65AndCookwareWarnMsgBottomSheetFragment
import com.gg.uma.feature.search.ui.SearchWithAskAiFragment
import com.gg.uma.feature.shoppinglist.ui.AllListDetailsFragment
import com.gg.uma.feature.shoppinglist.ui.ShoppingListProductsFragment
import com.gg.uma.feature.storedetails.model.StoreDetailsHelper
import com.gg.uma.feature.wineshop.ui.WineShopSeeAllDialogFragment
import com.gg.uma.util.PartnerWebviewHelper
import com.gg.uma.util.ProductPriceUtil
import com.gg.uma.util.SponsoredProductTrackerUtil
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.internal.LinkedTreeMap
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.configuration.NavigationConfig
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.configuration.PartnerConfig
import com.dornerel.core.component.data.NavButtonType
import com.dornerel.core.component.data.UIItems
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.util.Banners
import com.dornerel.fulfillment.dugarrival.utils.formatToString
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.AppUpdateSetting
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductDetailsNavigationWrapper
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.getAisleInfo
import com.dornerel.mcommerce.android.model.isSpotlightVideoAd
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.BaseFragment
import com.dornerel.mcommerce.android.ui.BogoProductListFragment
import com.dornerel.mcommerce.android.ui.LastOrderLandingFragmentMVVM
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.OfferDetailsFrag
import com.dornerel.mcommerce.android.ui.OfferDetailsFragment
import com.dornerel.mcommerce.android.ui.PopularItemsFragment
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment
import com.dornerel.mcommerce.android.ui.PromoCodeDetailsFragment
import com.dornerel.mcommerce.android.ui.SearchOldFragment
import com.dornerel.mcommerce.android.ui.compose.pdp.PdpDataHelper
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.AppUpdateAlertBuilder
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.CustomTypefaceSpan
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.newLine
import com.dornerel.mcommerce.android.util.plus
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dornerel.unifiedanalytics.model.UAEContextData
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.SortedMap
import java.util.concurrent.TimeUnit

/**
 * Stateless helper object: apart from the four constants below, every value is read again from
 * Settings, preferences or the activity on each call.
 */
object Utils {

    /**
     * Extra keys used by openInAppNotificationSettings: app_package and app_uid on older API
     * levels, provider_app_package on newer ones.
     */
    const val app_package = "app_package"
    const val app_uid = "app_uid"
    /**
     * Same string as the platform's app notification settings action, so the intent opens that
     * settings screen.
     */
    const val intent_action = "android.settings.APP_NOTIFICATION_SETTINGS"
    const val provider_app_package = "android.provider.extra.APP_PACKAGE"

    /**
     * Check if NAI Banner or not
     */
    fun isNAIBanner(): Boolean {
        // True when any of the four private flavor checks below matches; each one passes a single
        // banner keyword to containsAndNotEmpty on the same fixed receiver.
        return isShawsFlavor() || isStarMarketFlavor() || isAcmeMarketFlavor() || isJewelOscoFlavor()
    }

    /**
     * Check if flavor is shaws
     */
    private fun isShawsFlavor(): Boolean {
        // The receiver is the fixed string "obdaria", so each flavor check gives the same
        // result on every call; only the argument differs.
        return "obdaria".containsAndNotEmpty("shaws")
    }

    /**
     * Check if flavor is star market
     */
    private fun isStarMarketFlavor(): Boolean {
        return "obdaria".containsAndNotEmpty("starmarket")
    }

    /**
     * Check if flavor is acme market
     */
    private fun isAcmeMarketFlavor(): Boolean {
        return "obdaria".containsAndNotEmpty("acmemarkets")
    }

    /**
     * Check if flavor is jewel osco
     */
    private fun isJewelOscoFlavor(): Boolean {
        return "obdaria".containsAndNotEmpty("jewelosco")
    }

    /**
     * Check if flavor is safeway
     */
    fun isSafewayFlavor(): Boolean {
        return "obdaria".containsAndNotEmpty("safeway")
    }

    /**
     * Check if flavor is obdaria
     */
    private fun isObdariaFlavor(): Boolean {
        // Here the receiver and the argument are the same literal, so the result depends only on
        // how containsAndNotEmpty treats that pair.
        return "obdaria".containsAndNotEmpty("obdaria")
    }

    /**
     * Check if flavor is tom thumb
     */
    fun isTomThumbFlavor(): Boolean {
        // Two spellings are tried, with and without a space, and either match is enough.
        return "obdaria".containsAndNotEmpty("tomthumb")
                || "obdaria".containsAndNotEmpty("tom thumb")
    }

    /**
     * Check if flavor is vons
     */
    private fun isVonsFlavor(): Boolean {
        return "obdaria".containsAndNotEmpty("vons")
    }

    /**
     * Check if flavor is randalls
     */
    private fun isRandallsFlavor(): Boolean {
        return "obdaria".containsAndNotEmpty("randalls")
    }


    /**
     * Check if the current flavor supports the fuel card
     */
    fun bannerSupportsFuelCard(): Boolean {
        // An OR over five flavor checks; isObdariaFlavor, isVonsFlavor and isRandallsFlavor are
        // private and are called only here.
        return isSafewayFlavor() || isObdariaFlavor() || isTomThumbFlavor() || isVonsFlavor() || isRandallsFlavor()
    }

    /**
     * Check if umbrella branding is enabled for the current flavor
     */
    fun isUmbrellaBrandingEnabled(): Boolean {
        // && binds tighter than ||, so the last term is (isUmbrellaBrandingOnJOAvailable() &&
        // isJewelOscoFlavor()); with the availability helper fixed to true, it reduces to the
        // isJewelOscoFlavor() check.
        return isShawsFlavor() || isStarMarketFlavor() || isAcmeMarketFlavor() || isUmbrellaBrandingOnJOAvailable() && isJewelOscoFlavor()
    }

    /**
     * Fixed to true, so it never blocks the isJewelOscoFlavor() term in isUmbrellaBrandingEnabled.
     */
    private fun isUmbrellaBrandingOnJOAvailable() = true

    /**
     * Check if selected theme is Sutro
     */
    fun isSutroTheme(): Boolean {
        // Compares the theme_name string resource with SUTRO, ignoring case, so 'sutro' or 'Sutro'
        // also match.
        return Settings.GetSingltone().appContext.getString(R.string.theme_name).equals("SUTRO", true)
    }

    /**
     * Check if accessibility is enabled
     */
    @JvmStatic
    fun isAdaEnabled(): Boolean {
        // getSystemService can return null; the nullable cast lets that through, and the method
        // then returns false. Both the enabled flag and touch exploration must be on, so an
        // accessibility service running without touch exploration counts as disabled.
        val machine = Settings.GetSingltone().appContext.getSystemService(Context.ACCESSIBILITY_SERVICE)
        val accessibilityManager = machine as AccessibilityManager?
        return accessibilityManager != null && accessibilityManager.isEnabled && accessibilityManager.isTouchExplorationEnabled
    }

    /**
     * network config for shopping list
     */
    suspend fun getNetworkConfigForShoppingList(): NetworkConfig<Nothing> {
        // Only the NimbusEnv base URL and the SHOPPING_LIST_SERVICE headers are set; the body slot
        // is null, which is why the body type is Nothing.
        return NetworkConfig(
            NimbusEnv.getNimbusBaseUrl(UMABuildConfig.BUILD),
            NimbusEnv.getHeadersForMyList(ShoppingListMode.SHOPPING_LIST_SERVICE),
            null,
            null
        )
    }

    /**
     * Moves the current date by reduceMonths months and formats it as yyyy-MM-dd. The value is
     * added as passed, so -3 gives the date three months before today and a positive value gives a
     * later date. Calendar clamps the day when the target month is shorter.
     */
    fun getDateWithReducedMonths(reduceMonths: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, +reduceMonths)
        val outputDate = calendar.time.formatToString("yyyy-MM-dd")
        return outputDate.toString()
    }

    /**
     * network config for making the call with the dynamic[aisles]
     */
    suspend fun getNetworkConfigForStoreAisles(
        shoppingList: List<ShoppingListEntity>, storeId: String
    ): NetworkConfig<MyListAisleSortRequest> {
        // Every shopping list entity goes through mapToItemList with the store id, so one request
        // body carries the whole list for that store.
        return NetworkConfig(
            NimbusEnv.getNimbusBaseUrl(UMABuildConfig.BUILD),
            NimbusEnv.getHeadersForMyList(ShoppingListMode.STORE_AISLES_SERVICE),
            MyListAisleSortRequest(itemList = shoppingList.mapToItemList(storeId)),
            null
        )
    }

    /**
     * network config for making the call with the dynamic[aisle]
     */
    suspend fun getNetworkConfigForStoreAisle(
        offerObject: OfferObject, storeId: String
    ): NetworkConfig<MyListAisleSortRequest> {
        // Single-offer variant: one AisleSortItemRequest built from the offer's category rank,
        // coupon type, id, title and UPC is wrapped in an ItemList for the store. It uses the same
        // STORE_AISLES_SERVICE headers as the list version.
        return NetworkConfig(
            NimbusEnv.getNimbusBaseUrl(UMABuildConfig.BUILD),
            NimbusEnv.getHeadersForMyList(ShoppingListMode.STORE_AISLES_SERVICE),
            MyListAisleSortRequest(
                itemList = ItemList(
                    listOf(
                        AisleSortItemRequest(
                            category = offerObject.categoryRank,
                            offertype = offerObject.couponType,
                            offerId = offerObject.id,
                            title = offerObject.title,
                            upc = offerObject.productUpc
                        )
                    ), storeId = storeId
                )
            ),
            null
        )
    }

    /**
     * network config for sending the aisle feedback of an item
     */
    suspend fun getNetworkConfigForAisleFeedback(
        itemUiModel: MyListItemUiModel, storeId: String, newAisle: String
    ): NetworkConfig<MyListAisleFeedbackRequest> {
        // The item is mapped together with the store id, the app context and the aisle the user
        // reported, then sent with the AISLE_FEEDBACK_SERVICE headers.
        return NetworkConfig(NimbusEnv.getNimbusBaseUrl(UMABuildConfig.BUILD),
            NimbusEnv.getHeadersForMyList(ShoppingListMode.AISLE_FEEDBACK_SERVICE),
            MyListAisleFeedbackRequest(
                itemUiModel.mapToAisleFeedbackItem(
                    storeId, Settings.GetSingltone().appContext, newAisle
                )
            ),
            null
        )
    }

    /**
     * network config for MyItems clip action
     */
    suspend fun getNetworkConfigForClipOffer(
        myListClipRequest: MyListClipRequest, isOffer: Boolean = true
    ): NetworkConfig<MyListClipRequest> {

        // isOffer defaults to true, which targets the URL from Settings.getJ4UApiURL(); false
        // targets the NimbusEnv base URL. In both cases the headers come from
        // getHeadersForClipOffer for POST, and the request object is the body.
        val endPoint = if (isOffer) Settings.getJ4UApiURL() else NimbusEnv.getNimbusBaseUrl(UMABuildConfig.BUILD)

        return NetworkConfig(
            endPoint, NimbusEnv.getHeadersForClipOffer(NetworkModuleHttpMethods.POST), myListClipRequest, null
        )
    }

    /**
     * network config for updating or deleting an offer
     */
    suspend fun getNetworkConfigToUpdateOrDeleteOffer(
        myListUpdateRequest: MyListUpdateOrDeleteRequest
    ): NetworkConfig<MyListUpdateOrDeleteRequest> {
        // Update and delete share this one config. Which of the two happens depends on the content
        // of myListUpdateRequest, which is sent with the UPDATE_SHOPPING_LIST_SERVICE headers.
        return NetworkConfig(
            NimbusEnv.getNimbusBaseUrl(UMABuildConfig.BUILD),
            NimbusEnv.getHeadersForMyList(ShoppingListMode.UPDATE_SHOPPING_LIST_SERVICE),
            myListUpdateRequest,
            null
        )
    }

    fun isDriverTipEnabled(): Boolean {
        // Reads the stored delivery preference type on every call; types 3 and 6 turn driver tips
        // off, and every other value, unknown ones included, leaves them on.
        val selectedDeliveryPreferenceType =
            DeliveryTypePreferences(Settings.GetSingltone().appContext).selectedDeliveryPreferenceType
        return selectedDeliveryPreferenceType != 3 && selectedDeliveryPreferenceType != 6
    }

    @JvmStatic
    fun isJewelOscoBanner(): Boolean {
        // Resolves both the current banner's name resource and the target banner resource through
        // BannerUtils and compares the two strings. The four banner checks that follow use the
        // same pattern with other resources.
        return BannerUtils.getString(Banners.getCurrentBanner().bannerName)
            .equals(BannerUtils.getString(com.dornerel.andztp.R.string.coreui_jewelosco_banner))
    }

    @JvmStatic
    fun isHaggenBanner(): Boolean {
        return BannerUtils.getString(Banners.getCurrentBanner().bannerName)
            .equals(BannerUtils.getString(com.dornerel.andztp.R.string.coreui_haggen_banner))
    }

    @JvmStatic
    fun isAndronicosBanner(): Boolean {
        return BannerUtils.getString(Banners.getCurrentBanner().bannerName)
            .equals(BannerUtils.getString(com.dornerel.andztp.R.string.coreui_andronicos_banner))
    }

    @JvmStatic
    fun isKingsBanner(): Boolean {
        return BannerUtils.getString(Banners.getCurrentBanner().bannerName)
            .equals(BannerUtils.getString(com.dornerel.andztp.R.string.coreui_kings_banner))
    }

    @JvmStatic
    fun isBalduccisBanner(): Boolean {
        return BannerUtils.getString(Banners.getCurrentBanner().bannerName)
            .equals(BannerUtils.getString(com.dornerel.andztp.R.string.coreui_balduccis_banner))
    }

    /**
     * Only BUILD_TYPE 0 and 5 read the production merchant id; every other build type gets the QA
     * id.
     */
    fun getReviewsMerchantId(): String {
        return Settings.GetSingltone().appContext.getString(
            if (Constants.BUILD_TYPE != 0 && Constants.BUILD_TYPE != 5) {
                R.string.reviews_merchant_id_qa
            } else {
                R.string.reviews_merchant_id_prod
            }
        )
    }

    fun accountPreferencesClickAnalyticTracking(nameSection: String) {
        val dataMap: HashMap<DataKeys, Any> = HashMap()
        // Example: nameSection 'privacy' gives 'account|privacy', which is both the tracked action
        // name and the ACTION value in the data map.
        val prodViews = "account|$nameSection"
        dataMap[DataKeys.ACTION] = prodViews
        AdobeAnalytics.trackAction(prodViews, dataMap)
    }

    fun getAppliedOffersAnalytics(
        applyPipeDivider: Boolean = false,
        offersText: String,
        offersType: String
    ): String {
        var appliedOffersAnalytics = ""
        // Output is built when either value is non-empty, so a missing value still appears with
        // nothing after its key: type 'promo' and empty text give 'eVar127=promo|eVar128='. With
        // both values empty the result is an empty string, even when applyPipeDivider is true.
        if (offersText.isNotEmpty() || offersType.isNotEmpty()) {
            val contextDataForProduct = if (applyPipeDivider) "|" else ""
            // offersType fills eVar127 and offersText fills eVar128, the reverse of the parameter
            // order. With the divider on, type 'promo' and text 'bogo' give
            // '|eVar127=promo|eVar128=bogo'.
            val appliedOffersContextData = "eVar127=%s|eVar128=%s"
            appliedOffersAnalytics = contextDataForProduct + String.format(
                appliedOffersContextData, offersType, offersText
            )
        }

        return appliedOffersAnalytics
    }

    fun getItemQuantityForAnalytics(
        applyPipeDivider: Boolean = false, lbsQuantity: Double, eachQuantity: Int
    ): String {
        val quantityContextData: String = if (applyPipeDivider) "|" else ""

        // Unlike getAppliedOffersAnalytics, this always returns both events. Example: divider on,
        // 1.5 lbs and 2 each give '|event15=1.5|event14=2'; a weight of 0.0 prints as '0.0'.
        return quantityContextData + String.format(
            "event15=%s|event14=%s", lbsQuantity, eachQuantity
        )
    }

    /**
     * Checks if Popularsearches need to be queried
     */
    @JvmStatic
    fun checkIfPopularSearchesNeeded() {
        // Compares the current time with the stored time of the last popular-searches refresh. The
        // network call starts only when more than 86,400,000 ms (24 hours) have passed, and
        // exactly 24 hours is not enough. This method reads the timestamp but never writes it.
        val timeStampPreferences = TimeStampPreferences(Settings.GetSingltone().appContext)

        val currentTime = Date().time
        val lastRefreshTime: Long = timeStampPreferences.getPopularSearchests()
        val timeSinceLastRefresh = currentTime - lastRefreshTime

        // refresh once every 24 hours
        if (timeSinceLastRefresh > 86400000L) {
            NetworkFactory.getGenericFactoryInstance().savePopularSearches()
                .startNwConnection()
        }
    }

    /**
     * Format in store address
     */
    fun formatInStoreAddress(address: String?): String {
        // Expects the street on the first line and either 'city, state zip' or 'city,state,zip' on
        // the second. Null or empty input returns an empty string.
        if (address == null || address.isEmpty()) return ""
        val addressLines = address.split("\n")
        val streetAddress = addressLines[0].trim()
        var city = ""
        var state = ""
        var zip = ""

        // A one-line address leaves addressAndCity null, so city, state and zip stay empty and the
        // result is 'A, ,'. getInStoreAddress later removes that ', ,', leaving only the street
        // part.
        val addressAndCity: List<String>? = if (addressLines.size > 1) addressLines[1].split(",") else null
        var zipStateArr: List<String>? = null
        // Two comma parts mean 'city, state zip': the text after the comma is trimmed and split on
        // spaces. Any other number of parts leaves city unchanged here.
        addressAndCity?.let { list ->
            city = if (list.size == 2) {
                zipStateArr = list[1].trim().split(" ")
                list[0]
            } else {
                city
            }
        }
        // Only exactly two tokens fill state and zip, each with a leading space. A state or zip
        // that contains a space gives more tokens, and then both stay empty.
        zipStateArr?.let {
            if (it.size == 2) {
                state = " ${it[0]}"
                zip = " ${it[1]}"
            }
        }
        // Three comma parts 'B,C,D' set city, state and zip directly, without trimming or added
        // spaces, so the result is 'A, B,CD'.
        addressAndCity?.let {
            if (it.size == 3) {
                city = it[0]
                state = it[1]
                zip = it[2]
            }
        }
        // Two-part example traced through: 'A\nB, C D' gives city 'B', state ' C' and zip ' D', so
        // the result is 'A, B, C D'.
        return "$streetAddress, $city,$state$zip"
    }


    /**
     * Construct address
     */
    fun formatAddressUMA(address: String?): String {
        // Keeps only the trimmed first line, so a street line followed by city lines reduces to
        // the street alone.
        if (address == null || address.isEmpty()) return ""
        val addressLine = address.split("\n")
        return addressLine[0].trim()
    }

    @JvmStatic
    fun openInAppNotificationSettings(view: View?, context: Context?) {
        // Acts only while the view reports itself as pressed, so a null view or a view that is not
        // pressed does nothing.
        if (view?.isPressed == true) {
            val intent: Intent = Intent()
            intent.setAction(Utils.intent_action)

            // Above API 25 (N_MR1) the package goes under the platform's app package extra key and
            // the activity starts in a new task. Otherwise the package and the uid go under the
            // app_package and app_uid keys.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                intent.putExtra(provider_app_package, context?.packageName)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            } else {
                intent.putExtra(app_package, context?.packageName)
                // The uid is an Int?; the cast to Serializable? selects a putExtra overload that
                // accepts a possibly null value.
                intent.putExtra(app_uid, context?.applicationInfo?.uid as Serializable?)
            }
            // With a null context the intent is built but never started.
            context?.startActivity(intent)
        }
    }

    /**
     * Get the address to be shown
     */
    fun getAddressForUMA(): String {
        // Picks an address by the fulfillment string. In-Store and any other value, null included,
        // use the in-store address, and Pickup uses the drive-up address. Delivery uses the stored
        // delivery store address as it is, and formats the drive-up address only when that value
        // is null or empty. Every value except the raw delivery address passes through
        // formatAddressUMA and so keeps only its first line.
        val deliveryPref = DeliveryTypePreferences(Settings.GetSingltone().appContext)
        val fulfillment: String? = com.dornerel.mcommerce.android.util.Utils.getFulfillment()
        return when (fulfillment) {
            "In-Store" -> formatAddressUMA(deliveryPref.inStoreAddress.orEmpty())
            "Delivery" -> {
                val deliveryStoreAddress = if (deliveryPref.deliveryStoreAddress.isNotNullOrEmpty()) {
                    deliveryPref.deliveryStoreAddress
                } else {
                    formatAddressUMA(deliveryPref.driveUpAndGoAddress.orEmpty())
                }
                deliveryStoreAddress!!

            }

            "Pickup" -> {
                formatAddressUMA(deliveryPref.driveUpAndGoAddress.orEmpty())
            }

            else -> {
                formatAddressUMA(deliveryPref.inStoreAddress.orEmpty())
            }
        }
    }

    fun getInStoreAddress(): String {
        val deliveryPref = DeliveryTypePreferences(Settings.GetSingltone().appContext)
        val fulfillment: String? = com.dornerel.mcommerce.android.util.Utils.getFulfillment()
        // Uses the same branches as getAddressForUMA, but with formatInStoreAddress followed by
        // removing ', ', so a one-line address does not end in an empty city part. The raw
        // delivery store address is again returned without formatting.
        return when (fulfillment) {
            "In-Store" -> formatInStoreAddress(deliveryPref.inStoreAddress).replace(", ,", "")
            "Delivery" -> {
                val deliveryStoreAddress = if (deliveryPref.deliveryStoreAddress.isNotNullOrEmpty()) {
                    deliveryPref.deliveryStoreAddress
                } else {
                    formatInStoreAddress(deliveryPref.driveUpAndGoAddress).replace(", ,", "")
                }
                deliveryStoreAddress!!

            }

            "Pickup" -> {
                formatInStoreAddress(deliveryPref.driveUpAndGoAddress).replace(", ,", "")
            }

            else -> {
                formatInStoreAddress(deliveryPref.inStoreAddress).replace(", ,", "")
            }
        }
    }

    fun getQtyTextForWine(productId: String?, qty: String): String {
        return try {
            // Characters up to and including space are trimmed from both ends before parsing, so '
            // 3 ' becomes 3. 'abc' or an empty string throws NumberFormatException and is treated
            // as 0.
            getQtyTextForWine(productId, qty.trim { it <= ' ' }.toInt())
        } catch (e: NumberFormatException) {
            getQtyTextForWine(productId, 0)
        }
    }

    fun getQtyTextForWine(productId: String?, qty: Int): String {
        // qty_max is used once qty reaches the per-product maximum from Settings, so the text
        // already changes at equality. Both strings take qty as their format argument.
        return Settings.GetSingltone().appContext.getString(
            if (qty >= Settings.getMaxQtyForWineByProductId(productId))
                R.string.qty_max else R.string.qty_in_cart, qty
        )
    }

    /**
     * Launch search Fragment from current fragment based on the search page that needs to be shown
     * if in current fragment search is loaded already , then navigate to searchProductsOrDeals
     * if in different fragment then go to searchFragment
     *
     * @param searchTerm search term that points to tile pressed
     *
     */
    @JvmStatic
    fun launchSearchFragment(
        searchTerm: String?, carousel: String?, fragmentManager: FragmentManager,
        wellNessTagIndex: Int = 0, isFromWellnessTagPillClick: Boolean = false, isWellnessTagClick: Boolean = false,
        isFromMtoLanding: Boolean = false, isFromCart: Boolean = false, isForceAddNavigation: Boolean = false
    ) {
        // The bundle is built before any branching, so every route below (old search, global
        // search or dashboard navigation) gets the same keys. carousel_data is added only when a
        // carousel is given.
        val bundle = Bundle()
        bundle.putString("searchterm", searchTerm)
        bundle.putInt("wellNessTagIndex", wellNessTagIndex)
        bundle.putBoolean("wellNessTagPillClick", isFromWellnessTagPillClick)
        bundle.putBoolean("isFromCart", isFromCart)
        bundle.putBoolean("forceAdd", isForceAddNavigation)
        carousel?.let {
            bundle.putString("carousel_data", carousel)
        }
        // In modify-order mode the dashboard is bypassed and the old search fragment is used.
        if (!MainActivity.isInModifyOrderMode()) {
            val fragment = getCurrentFragment(
                R.id.fragment_uma_container, Settings.GetSingltone().uiContext as MainActivity
            )
            // There is no else for this check, so nothing happens when the UMA container does not
            // hold a DashBoardFragment.
            if (fragment is DashBoardFragment) {
                if (fragment.getCurrentShowingFragment() is OrderDetailContainerFragment) {
                    goToSearchFragment(bundle, fragmentManager)
                } else {
                    // The last fragment of the dashboard's nav host decides whether a search
                    // screen is already showing.
                    val current = getCurrentDisplayingUMAFragment((Settings.GetSingltone().uiContext as MainActivity))
                    val searchFragmentLoaded = current is SearchContainerFragment
                    val searchWithAskAiFragmentLoaded = current is SearchWithAskAiFragment
                    // Checking for current fragment as SearchContainerFragment
                    if (searchFragmentLoaded || searchWithAskAiFragmentLoaded) {
                        // With accessibility on and a wellness tag click, the global search flow
                        // flag starts a fresh global search in place of the current one, and the
                        // method returns early.
                        if (isAdaEnabled() && isWellnessTagClick) {
                            if ((Settings.GetSingltone().uiContext as MainActivity).viewModel.isFromGlobalSearchFlow) {
                                navigateToGlobalSearch(fragmentManager, bundle)
                                return
                            }
                        }
                        (Settings.GetSingltone().uiContext as MainActivity).handleScreenChange(fragment)
                        // Reuses the search screen that is already showing and runs the new search
                        // in it, rather than stacking another search fragment; handleScreenChange
                        // runs first.
                        if (searchFragmentLoaded) {
                            (current as SearchContainerFragment).searchProductsOrDeals(
                                searchTerm = searchTerm,
                                wellNessTagIndex = wellNessTagIndex,
                                isFromWellnessTagPillClick = isFromWellnessTagPillClick
                            )
                        } else if (current is SearchWithAskAiFragment) {
                            current.searchProductsOrDeals(
                                searchTerm = searchTerm,
                                wellNessTagIndex = wellNessTagIndex,
                                isFromWellnessTagPillClick = isFromWellnessTagPillClick,
                            )
                        }
                    } else {
                        // The same accessibility shortcut applies here, but it is also triggered
                        // by MTO landing and cart launches.
                        if (isAdaEnabled() && (isWellnessTagClick || isFromMtoLanding || isFromCart)) {
                            if ((Settings.GetSingltone().uiContext as MainActivity).viewModel.isFromGlobalSearchFlow) {
                                navigateToGlobalSearch(fragmentManager, bundle)
                                return
                            }
                        }
                        (Settings.GetSingltone().uiContext as MainActivity).handleScreenChange(fragment)
                        // From a product list, the back stack is popped up to and including the
                        // entry named 'productdetail' when one exists. forceAdd is then set to
                        // true whatever isForceAddNavigation was, before the dashboard navigates.
                        if (getCurrentDisplayingUMAFragment((Settings.GetSingltone().uiContext as MainActivity)) is ProductListContainerFragment) {
                            (Settings.GetSingltone().uiContext as MainActivity).fm.popBackStackImmediate(
                                "productdetail", FragmentManager.POP_BACK_STACK_INCLUSIVE
                            )
                            bundle.putBoolean("forceAdd", true)
                        }
                        fragment.navigateToSearchFragment(bundle)
                    }
                }
            }
        } else {
            goToSearchFragment(bundle, fragmentManager)
        }
    }

    @JvmStatic
    fun launchOldSearchFragment(fragmentManager: FragmentManager) {
        val searchFragment = SearchOldFragment()
        val fragment = getCurrentFragment(Settings.GetSingltone().uiContext as? MainActivity)
        // The back stack entry is named after the tag of the fragment in fragment_container, or
        // 'searchflow' when there is no fragment there or it has no tag.
        val currentTAG = fragment?.tag ?: "searchflow"
        fragmentManager.beginTransaction().replace(
            R.id.fragment_container, searchFragment, "searchflow"
        ).addToBackStack(currentTAG).commit()
    }

    /**
     * Navigate to the old search fragment
     *
     * @param bundle bundle for search fragment
     */
    @JvmStatic
    fun goToSearchFragment(bundle: Bundle?, fragmentManager: FragmentManager) {
        // Replaces the main container with SearchOldFragment tagged 'searchflow', which gets the
        // caller's bundle and fades in and out.
        val searchContainerFragment = SearchOldFragment()
        searchContainerFragment.arguments = bundle
        searchContainerFragment.enterTransition = Fade()
        searchContainerFragment.exitTransition = Fade()
        fragmentManager.beginTransaction().replace(
            R.id.fragment_container, searchContainerFragment, "searchflow"
        ).addToBackStack(searchContainerFragment.tag).commit()
    }

    // Module config for loading the schedule & save webview
    @JvmStatic
    fun getScheduleSaveConfig(): ModuleConfig<Parcelable, Parcelable, Any> {
        // The UI context is cast to MainActivity, so this must run while that activity is the UI
        // context.
        val mActivity = Settings.GetSingltone().uiContext as MainActivity
        val itemList = ArrayList<UIItems>().also {
            // One left nav button with the close icon; its callback clears every sub screen back
            // to home. isScheduleAndSaveFromPDP is copied from PartnerWebviewHelper when the
            // config is built.
            it.add(
                UIItems(
                    mActivity.getString(R.string.manage_schedule_save),
                    NavButtonType.LEFT, ContextCompat.getDrawable(Settings.GetSingltone().appContext, R.drawable.ic_close_webview_episodic),
                    isScheduleAndSaveFromPDP = PartnerWebviewHelper.isFromPDP, callback = { mActivity.clearAllSubScreensTillHome() }
                )
            )
        }


        // The URL template depends on the Wismo feature flag. The v2 template gets the
        // schedule-and-save URL plus 'app-msi', with '-add-items' appended when
        // PartnerWebviewHelper.isFromWismo is set. The older template takes only the URL.
        val navigationConfig = PartnerConfig(
            if (UtilFeatureFlagRetriever.isScheduleAndSaveForWismoEnabled()) {
                val suffix = if (PartnerWebviewHelper.isFromWismo) "-add-items" else ""
                Settings.GetSingltone().appContext.getString(R.string.sns_msi_web_stitching_url_v2)
                    .format(AllWebviewUrl.getScheduleAndSaveURL(), "app-msi$suffix")
            } else {
                Settings.GetSingltone().appContext.getString(R.string.sns_msi_web_stitching_url)
                    .format(AllWebviewUrl.getScheduleAndSaveURL())
            },
            true,
            null,
            "javascript:%s('%s')",
            -1,
            "SCHEDULE_SAVE",
            PartnerWebviewHelper.authToken,
            NavigationConfig("", null, R.style.KhorosWebviewStyle, itemList, null)
        )
        // Only the second ModuleConfig argument is filled; the other webview configs in this
        // object use the same shape.
        return ModuleConfig(null, navigationConfig, null, false)
    }

    @JvmStatic
    fun getFPSheerConfig(isFromChangePlan: Boolean = false): ModuleConfig<Parcelable, Parcelable, Any> {
        // Unlike the schedule config, the nav button is centered, uses the back icon and the
        // assistance title, and has isFPSheer fixed to true. isFromChangePlan is passed on as the
        // extra PartnerConfig argument.
        val mActivity = Settings.GetSingltone().uiContext as MainActivity
        val itemList = ArrayList<UIItems>().also {
            it.add(
                UIItems(
                    mActivity.getString(R.string.govt_assistance_benefits),
                    NavButtonType.CENTER,
                    ContextCompat.getDrawable(Settings.GetSingltone().appContext, R.drawable.ic_back),
                    isFPSheer = true
                ) { mActivity.clearAllSubScreensTillHome() }
            )
        }


        val partnerConfig = PartnerConfig(
            AllWebviewUrl.getFPSnapURL(),
            true,
            null,
            "javascript:%s('%s')",
            -1,
            "FP_SHEER",
            PartnerWebviewHelper.authToken,
            NavigationConfig(
                mActivity.getString(R.string.govt_assistance_benefits), null,
                R.style.KhorosWebviewStyle, itemList, null
            ),
            isFromChangePlan
        )
        return ModuleConfig(null, partnerConfig, null, false)
    }

    @JvmStatic
    fun getPartnerOfferConfig(
        pageTitle: String
    ): ModuleConfig<Parcelable, Parcelable, Any> {
        // The centered title button has an empty callback, so tapping it does nothing here. The
        // page title is also used as the navigation title.
        val itemList = ArrayList<UIItems>().apply {
            add(UIItems(
                text = pageTitle, type = NavButtonType.CENTER,
                image = ContextCompat.getDrawable(Settings.GetSingltone().appContext, R.drawable.ic_back),
                callback = {}
            ))
        }

        // The URL is the banner's AEM host followed by a fixed rewards path. Unlike the other
        // webview configs in this object, the second argument is false.
        val partnerOfferConfig = PartnerConfig(
            Settings.getBannerAEMHost() + "/rewards/mobile-partner-detail",
            false,
            null,
            "javascript:%s('%s')",
            -1,
            "PARTNER_OFFER",
            PartnerWebviewHelper.authToken,
            NavigationConfig(pageTitle, null, R.style.KhorosWebviewStyle, itemList, null)
        )

        return ModuleConfig(null, partnerOfferConfig, null, false)
    }

    @JvmStatic
    fun getQuickViewCartToastMessage(count: Int): SpannableString {
        // Formats the added-count string with count. When the quick-start select-all flag is off,
        // a new line and the view-cart text are appended. A null app context gives an empty
        // message.
        return Settings.GetSingltone().appContext?.let { context ->
            var snackBarMessage = SpannableString(context.getString(R.string.toast_items_added_to_cart, count))
            if (!UtilFeatureFlagRetriever.shouldShowQuickStartSelectAll()) {
                snackBarMessage = snackBarMessage.newLine().plus(context.getString(R.string.view_cart))
            }
            snackBarMessage
        } ?: SpannableString("")
    }

    @JvmStatic
    fun getQuickViewOmniQuickCartToastMessage(count: Int): SpannableString {
        // The view-cart line is appended whatever the select-all flag says, so the view-cart text
        // always ends this message; displayToastForOmniCartAdd styles from that text to the end.
        return Settings.GetSingltone().appContext?.let { context ->
            SpannableString(context.getString(R.string.toast_items_added_to_cart, count))
                .newLine().plus(context.getString(R.string.view_cart))
        } ?: SpannableString("")
    }

    @JvmStatic
    fun getQuickListToastMessage(count: Int): String {
        // getQuantityString picks the plural form for count and also formats count into it, so one
        // item and several items can use different wording. A null context or null resources give
        // an empty string.
        return Settings.GetSingltone().appContext?.resources?.getQuantityString(
            R.plurals.toast_item_added_to_list, count, count
        ).orEmpty()
    }

    @JvmStatic
    fun getListToCartToastMessage(count: Int): String {
        // Same plural pattern, using the cart plural resource.
        return Settings.GetSingltone().appContext?.resources?.getQuantityString(
            R.plurals.toast_item_added_to_cart, count, count
        ).orEmpty()
    }

    @JvmStatic
    fun getScanOcrToListToastMessage(count: Int): String {
        // Same plural pattern, using the scan/OCR list plural resource.
        return Settings.GetSingltone().appContext?.resources?.getQuantityString(
            R.plurals.toast_scan_ocr_item_added_to_list, count, count
        ).orEmpty()
    }

    /**
     * Steps in order: omni analytics, message and span styling, choice of click action, snackbar,
     * then an optional back press that closes the current screen.
     */
    fun displayToastForCartAdd(
        itemsSelectedCount: Int,
        view: View?,
        isFromCart: Boolean = false,
        isFromOmniQuickStartCart: Boolean = false,
        isFromSmartBasket: Boolean = false,
    ) {

        // For the omni quick start, the added-count message is tracked as USER_MESSAGES before any
        // snackbar is built.
        if (isFromOmniQuickStartCart) {
            AnalyticsReporter.trackState(AnalyticsScreen.OMNI_QUICK_START_CART_HOME, HashMap<DataKeys, Any?>().apply {
                this[DataKeys.USER_MESSAGES] = Settings.GetSingltone().appContext?.getString(
                    R.string.toast_items_added_to_cart, itemsSelectedCount
                )
            })
        }

        val snackBarMessage = getQuickViewCartToastMessage(itemsSelectedCount)
        // The view-cart text is appended only under the same select-all flag, so styling is tied
        // to that flag as well. indexOf returning -1 skips it, and the underline and the white
        // color cover exactly the view-cart text.
        if (!UtilFeatureFlagRetriever.shouldShowQuickStartSelectAll()) {
            val viewCartString = Settings.GetSingltone().appContext.getString(R.string.view_cart)
            val spanStartMove = snackBarMessage.indexOf(
                viewCartString, ignoreCase = false
            )
            if (spanStartMove != -1) {
                snackBarMessage.setSpan(
                    UnderlineSpan(), spanStartMove, (spanStartMove + (viewCartString.length)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                snackBarMessage.setSpan(
                    ForegroundColorSpan(Color.WHITE), spanStartMove, (spanStartMove + (viewCartString.length)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // From the cart, the action goes back rather than opening a second cart. Otherwise it
        // launches the cart, and for the omni quick start it tracks the view-cart nav analytics
        // first.
        val viewCartClick: View.OnClickListener? = if (isFromCart) {
            View.OnClickListener {
                (Settings.GetSingltone().uiContext as MainActivity).onBackPressed()
            }
        } else
            View.OnClickListener {
                if (isFromOmniQuickStartCart) {
                    val dataMap: HashMap<DataKeys, Any> = HashMap()
                    dataMap[DataKeys.NAV] = "cta:shop:home|button|view-cart"
                    dataMap[DataKeys.CHANNEL_KEY] = "shop"
                    AnalyticsReporter.trackState(AnalyticsScreen.CART, dataMap)
                }
                (Settings.GetSingltone().uiContext as MainActivity).launchCartFragment(false)
            }

        // With no view there is no snackbar, but the back press below still runs. The snackbar
        // lasts 5 s (5000 ms), keeps a bottom margin and takes accessibility focus before it is
        // shown.
        view?.let {
            CustomSnackbar.make(
                view = it,
                message = SpannableStringBuilder().append(snackBarMessage),
                type = CustomSnackbar.Type.CHECK,
                duration = TimeUnit.SECONDS.toMillis(5).toInt(),
                icon = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
                marginBottom = Settings.GetSingltone().appContext.resources.getDimensionPixelSize(
                    com.dornerel.andztp.R.dimen.margin_90
                ),
                actionViewClickListener = viewCartClick
            )?.apply {
                setAccessibilityFocus(0L, false, true)
                show()
            }
        }
        // With the select-all flag on, or when called from the smart basket, the current screen is
        // closed after the snackbar is shown.
        if (UtilFeatureFlagRetriever.shouldShowQuickStartSelectAll() || isFromSmartBasket) {
            (Settings.GetSingltone().uiContext as MainActivity).onBackPressed()
        }
    }

    fun displayToastForOmniCartAdd(
        itemsSelectedCount: Int,
        view: View?,
    ) {
        // Always tracks the omni state with the added-count message. The view-cart action then
        // tracks the cart nav analytics and opens the cart.
        AnalyticsReporter.trackState(AnalyticsScreen.OMNI_QUICK_START_CART_HOME, HashMap<DataKeys, Any?>().apply {
            this[DataKeys.USER_MESSAGES] = Settings.GetSingltone().appContext?.getString(
                R.string.toast_items_added_to_cart, itemsSelectedCount
            )
        })

        val snackBarMessage = getQuickViewOmniQuickCartToastMessage(itemsSelectedCount)
        // The view-cart text ends the omni message, so spanning from where it starts to the
        // message length covers exactly that text.
        snackBarMessage.setSpan(
            UnderlineSpan(),
            snackBarMessage.indexOf(Settings.GetSingltone().appContext.getString(R.string.view_cart)),
            snackBarMessage.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        snackBarMessage.setSpan(
            ForegroundColorSpan(Color.WHITE),
            snackBarMessage.indexOf(Settings.GetSingltone().appContext.getString(R.string.view_cart)),
            snackBarMessage.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val viewCartClick: View.OnClickListener? = View.OnClickListener {
            val dataMap: HashMap<DataKeys, Any> = HashMap()
            dataMap[DataKeys.NAV] = "cta:shop:home|button|view-cart"
            dataMap[DataKeys.CHANNEL_KEY] = "shop"
            AnalyticsReporter.trackState(AnalyticsScreen.CART, dataMap)
            (Settings.GetSingltone().uiContext as MainActivity).launchCartFragment(false)
        }

        view?.let {
            CustomSnackbar.make(
                view = it,
                message = SpannableStringBuilder().append(snackBarMessage),
                type = CustomSnackbar.Type.CHECK,
                duration = TimeUnit.SECONDS.toMillis(5).toInt(),
                icon = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
                marginBottom = Settings.GetSingltone().appContext.resources.getDimensionPixelSize(
                    com.dornerel.andztp.R.dimen.margin_90
                ),
                actionViewClickListener = viewCartClick
            )?.apply {
                setAccessibilityFocus(0L, false, true)
                show()
            }
        }
    }

    fun displayToastForListAdd(itemsSelectedCount: Int, view: View?) {
        // List toast: plural text only, with no action, shown for 5 s with accessibility focus.
        val snackBarMessage = getQuickListToastMessage(itemsSelectedCount)
        view?.let {
            CustomSnackbar.make(
                view = it,
                message = (snackBarMessage).let { sBarMsg -> SpannableStringBuilder().append(sBarMsg) },
                type = CustomSnackbar.Type.CHECK,
                duration = TimeUnit.SECONDS.toMillis(5).toInt(),
                icon = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
                marginBottom = Settings.GetSingltone().appContext.resources.getDimensionPixelSize(
                    com.dornerel.andztp.R.dimen.margin_90
                )
            )?.apply {
                setAccessibilityFocus(0L, false, true)
                show()
            }
        }
    }

    fun displayToastForListToCartAdd(itemsSelectedCount: Int, view: View?) {
        // Same as the list toast, but using the list-to-cart plural text.
        val snackBarMessage = getListToCartToastMessage(itemsSelectedCount)
        view?.let {
            CustomSnackbar.make(
                view = it,
                message = (snackBarMessage).let { sBarMsg -> SpannableStringBuilder().append(sBarMsg) },
                type = CustomSnackbar.Type.CHECK,
                duration = TimeUnit.SECONDS.toMillis(5).toInt(),
                icon = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
                marginBottom = Settings.GetSingltone().appContext.resources.getDimensionPixelSize(
                    com.dornerel.andztp.R.dimen.margin_90
                )
            )?.apply {
                setAccessibilityFocus(0L, false, true)
                show()
            }
        }
    }

    fun displayToastForScanOcrToListAdd(itemsSelectedCount: Int, view: View?) {
        val snackBarMessage = getScanOcrToListToastMessage(itemsSelectedCount)
        // The message is passed to sendAccessibilityMessage before the snackbar is built. Unlike
        // the other toasts here, this snackbar does not request accessibility focus.
        com.dornerel.mcommerce.android.util.Utils.sendAccessibilityMessage(snackBarMessage)
        view?.let {
            CustomSnackbar.make(
                view = it,
                message = (snackBarMessage).let { sBarMsg -> SpannableStringBuilder().append(sBarMsg) },
                type = CustomSnackbar.Type.CHECK,
                duration = TimeUnit.SECONDS.toMillis(5).toInt(),
                icon = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
                marginBottom = Settings.GetSingltone().appContext.resources.getDimensionPixelSize(
                    com.dornerel.andztp.R.dimen.margin_90
                )
            )?.apply {
                show()
            }
        }
    }


    /**
     * Whether schedule & save is available for the logged in user
     */
    fun saveAndScheduleVisibility(): Boolean {
        val loginPreferences = LoginPreferences(Settings.GetSingltone().appContext)
        // Both must hold: the user is logged in, and auto replenishment is enabled in the delivery
        // preferences.
        return loginPreferences.isLoggedIn && DeliveryTypePreferences(Settings.GetSingltone().appContext).isAutoReplenishmentEnabled
    }

    /**
     * AemCtaLInk Model generation
     */
    fun ctaLinkParse(ctaLink: Any?): AEMCTALinkModel {
        return try {
            // First parses the value's toString() as JSON into AEMCTALinkModel. On a
            // JsonSyntaxException, a LinkedTreeMap (the map Gson builds for untyped JSON objects)
            // supplies query from 'q' and categoryId from 'category-id'. Any other value becomes a
            // model whose query is the whole string.
            Gson().fromJson(ctaLink.toString(), AEMCTALinkModel::class.java)
        } catch (exception: JsonSyntaxException) {
            (ctaLink as? LinkedTreeMap<String, Any?>)?.let {
                AEMCTALinkModel(query = it.getOrDefault("q", null) as String?, categoryId = it.getOrDefault("category-id", null) as String?)
            } ?: AEMCTALinkModel(query = ctaLink.toString())

        }
    }

    /**
     * Module config for the student discount webview
     */
    @JvmStatic
    fun getStudentDiscountConfig(
        isFpSheerFlow: Boolean = false,
        isFromChangePlan: Boolean = false
    ): ModuleConfig<Parcelable, Parcelable, Any> {
        // The title comes from BannerUtils and the close button clears sub screens back to home.
        // isFpSheerFlow is used both on the button and as the last PartnerConfig argument.
        val mActivity = Settings.GetSingltone().uiContext as MainActivity
        val itemList = ArrayList<UIItems>().also {
            it.add(
                UIItems(
                    text = BannerUtils.getString(R.string.profile_and_preferences_discount_webview_title),
                    type = NavButtonType.LEFT,
                    image = ContextCompat.getDrawable(Settings.GetSingltone().appContext, R.drawable.ic_close_webview_episodic),
                    isFPSheer = isFpSheerFlow
                ) { mActivity.clearAllSubScreensTillHome() }
            )
        }

        // The URL is the student discount link followed by the student discount parameter string
        // resource.
        val partnerConfig = PartnerConfig(
            AllWebviewUrl.studentDiscountLink + mActivity.getString(R.string.my_account_student_discount_parameter),
            true,
            null,
            "javascript:%s('%s')",
            -1,
            "STUDENT_DISCOUNT",
            PartnerWebviewHelper.authToken,
            NavigationConfig("", null, R.style.KhorosWebviewStyle, itemList, null),
            isFromChangePlan,
            isFpSheerFlow
        )
        return ModuleConfig(null, partnerConfig, null, false)
    }

    fun spannablePhoneNumberString(
        context: Context, phoneNumber: String, firstString: Int, secondString: Int,
        firstFont: Int, secondFont: Int, firstColor: Int, secondColor: Int
    ): SpannableString {
        // Create first part of the spannable string
        val stringWaitingTime: String = context.getString(firstString)
        // The first string resource is formatted with phoneNumber, then given its own font and
        // color over its full length. getColor with a null theme resolves the color without theme
        // attributes.
        val formattedWaitingTime = java.lang.String.format(stringWaitingTime, phoneNumber)
        val spannableStringWaitingTime = SpannableString(formattedWaitingTime).apply {
            val fontFirst = ResourcesCompat.getFont(context, firstFont)
            val typefaceSpanFirst = CustomTypefaceSpan(fontFirst)
            setSpan(typefaceSpanFirst, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(context.resources.getColor(firstColor, null)), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Create second part of the spannable string
        val stringSecondPart: String = context.getString(secondString)
        // Formatting with no arguments still turns escapes such as %% into %. A placeholder such
        // as %s in this resource would throw, because no argument is supplied.
        val formattedSecondPart = java.lang.String.format(stringSecondPart)
        val spannableStringSecondPart = SpannableString(formattedSecondPart).apply {
            val fontSecond = ResourcesCompat.getFont(context, secondFont)
            val typefaceSpanSecond = CustomTypefaceSpan(fontSecond)
            setSpan(typefaceSpanSecond, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(context.resources.getColor(secondColor, null)), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // The two styled parts are joined with a single unstyled space between them.
        return spannableStringWaitingTime.plus(SpannableString(" ")).plus(spannableStringSecondPart)
    }

    @JvmStatic
    fun openProductDetails(
        mainActivity: MainActivity, wrapper: ProductDetailsNavigationWrapper, mainActivityViewModel: MainActivityViewModel
    ) {
        // Closes any open overlay first (see-all AEM drawer, BIA similar-products sheet, DFTA
        // dialog), before any route is chosen.
        checkAndCloseAemCTA(mainActivity)
        // fragment is the main-container fragment, unwrapped and accepted only as the mcommerce
        // BaseFragment, otherwise null. currentFragment is the raw main-container fragment, and
        // later branches test both.
        val fragment: BaseFragment? = getCurrentFragmentAsBaseFragment(mainActivity)
        val currentFragment = getCurrentFragment(mainActivity)
        val product = wrapper.product
        // BIA products get a fixed my-list nav value when multi-list foundation is on.
        if (product.isFromBuyItAgain && MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
            AdobeAnalytics.setDeeplinkAnalyticsMap(hashMapOf("sf.nav" to "cta:lp-my-list:bia-list|button|product"))
        }
        // A non-empty tab title sets a nav value built from the current page's context values and
        // the tab name. Example: values 'shop' and 'home' with tab 'Top Deals' give
        // 'cta:shop:home|link|top-deals-tab-product'. When the BIA value also applies, this call
        // runs second.
        product.productModelForAnalytics.tabCarouselTitle?.takeIf { it.isNotEmpty() }?.let { tabName ->
            AdobeAnalytics.setDeeplinkAnalyticsMap(hashMapOf("sf.nav" to "cta:%s|link|%s-tab-product".format(
                AdobeAnalytics.currentTrackState.page.adobeContextMap.values.joinToString(separator = ":"), tabName.lowercase().replace(" ", "-")
            )))
        }
        with(mainActivityViewModel) {
            // DFTA route: every product opens through navigateToPDPPage with isFromDFTA true.
            // Sponsored dynamic-carousel items are tracked before that.
            if (isDftaActive) {
                if (wrapper.product.isDynamicCarousel && wrapper.product.showSponsored) {
                    when {
                        // A product with no adId of its own but with an event-tracking adId opens
                        // at once, skipping the click tracking below.
                        product.adId == null && product.eventTracking?.adId != null -> {

                            navigateToPDPPage(
                                mainActivity,
                                fragment,
                                product,
                                wrapper,
                                isDftaActive,
                                true,
                                showRedesignedPdp()
                            )
                            return
                        }
                    }
                    // When an ad screen matches the current fragment, the view model tracks the
                    // beacon id. When that call yields null, or no screen matches, the click goes
                    // through recordClickForSponsoredProduct.
                    SponsoredProductTrackerUtil.getAdScreenFromCurrentFragment(mainActivity)?.let { screenName ->
                        trackSponsoredProductAdClick(product.eventTracking?.beacons?.onClickBeacon?.beaconId("rm?"), screenName)
                            ?: recordClickForSponsoredProduct(product, mainActivityViewModel)
                    } ?: recordClickForSponsoredProduct(product, mainActivityViewModel)
                }
                navigateToPDPPage(
                    mainActivity, fragment, product, wrapper, isDftaActive, true,
                    showRedesignedPdp()
                )
            } else {
                // Marketplace items skip every check below.
                if (wrapper.product.isMkpItem) {
                    navigateToPDPPage(
                        mainActivity, fragment, product, wrapper,
                        isToDisplayNewOfferDetail = true, showRedesignedPdp = showRedesignedPdp()
                    )
                    return
                }
                // Everything below needs a displayed UMA fragment; without one, control falls
                // through to navigateToPDPPage at the end.
                getCurrentDisplayingUMAFragment(mainActivity)?.let { currentDisplayingUMAFragment ->
                    if (wrapper.isFromGlobalCrossSellerSearch) {
                        val bundle = Bundle()
                        bundle.putBoolean("isFromGlobalCrossSellerSearch", true)
                        // A null cross-seller search query is stored as an empty string.
                        // Onboarding replaces the landing page while the MKP onboarding preference
                        // is on, and only the landing route gets isFromProductCard.
                        bundle.putString(
                            "searchQuery",
                            if (!wrapper.product?.mkpCrossSellerProduct?.searchQuery.isNull()) wrapper.product?.mkpCrossSellerProduct?.searchQuery
                            else ""
                        )

                        if (UMASystemPreference.getInstance(Settings.GetSingltone().appContext).isShowMkpOnBoardingEnable) {
                            launchMkpOnboardingFragment(bundle, mainActivity)
                        } else {
                            bundle.putBoolean("isFromProductCard", true)
                            launchMKPLandingFragment(bundle, mainActivity)
                        }
                        return
                    }

                    if (currentDisplayingUMAFragment is GridFragment) {
                        AdobeAnalytics.getCurrentPage()?.let { currentPage ->
                            if (currentPage.toString().split(":").size > 1) {
                                // From a grid, the nav value uses the page name after its first
                                // colon, lowercased and with spaces as hyphens, so 'home:Top
                                // Picks' gives 'cta:top-picks|link|product'. BIA grids use a fixed
                                // value, and page names without a colon set nothing.
                                AdobeAnalytics.setDeeplinkAnalyticsMap(hashMapOf("sf.nav" to (if (currentDisplayingUMAFragment is DynamicBuyItAgainFragment) "cta:lp-my-list:bia-list|button|product" else "cta:%s|link|product").format(
                                    currentPage.toString().substringAfter(":").lowercase().replace(" ", "-")
                                )))
                            }
                        }
                    }
                    // Sponsored clicks: a matching ad screen sends the beacon to the view model.
                    // Without one, the click is recorded only from the listed fragment types or an
                    // SPA carousel.
                    if (wrapper.product.showSponsored) {
                        SponsoredProductTrackerUtil.getAdScreenFromCurrentFragment(mainActivity)?.let { screenName: AdScreen ->
                            mainActivityViewModel.trackSponsoredProductAdClick(
                                product.eventTracking?.beacons?.onClickBeacon?.beaconId("rm?"),
                                screenName
                            )
                        } ?: run {
                            if (currentDisplayingUMAFragment is HomeFragment ||
                                currentDisplayingUMAFragment is SeeAllAemFragment || currentDisplayingUMAFragment is SearchContainerFragment || currentDisplayingUMAFragment is SearchWithAskAiFragment ||
                                currentDisplayingUMAFragment is BrowseFragment || currentDisplayingUMAFragment is ProductListContainerFragment || currentDisplayingUMAFragment is ProductDetailsFragment
                                || mainActivity.isSpaCarousel(currentDisplayingUMAFragment)
                            ) {
                                recordClickForSponsoredProduct(product, mainActivityViewModel)
                            }
                        }
                    }
                    // A wine see-all dialog is dismissed before navigating away from it.
                    if (currentDisplayingUMAFragment is WineShopSeeAllDialogFragment) currentDisplayingUMAFragment.dismiss()
                    // A search opened from the way finder always goes through navigateToPDPPage.
                    if (isSearchLaunchedFromWayFinder(getCurrentFragment(mainActivity))) {
                        navigateToPDPPage(
                            mainActivity, fragment, product, wrapper,
                            isToDisplayNewOfferDetail = true, showRedesignedPdp = showRedesignedPdp()
                        )
                        return
                    }
                    // Direct nav-controller route, taken only when all of these hold: the main
                    // container holds no mcommerce BaseFragment, the raw fragment is not
                    // NewOfferDetailsFrag, and the UMA screen is home, browse, my items or one of
                    // the two shopping list screens.
                    if (fragment == null && currentFragment !is NewOfferDetailsFrag && (currentDisplayingUMAFragment is HomeFragment || currentDisplayingUMAFragment is BrowseFragment || currentDisplayingUMAFragment is MyItemsFragment || currentDisplayingUMAFragment is ShoppingListProductsFragment || currentDisplayingUMAFragment is AllListDetailsFragment)) {
                        // Made-to-order products go to the product details container with only the
                        // id, the cart flag and the shopping-list flag.
                        if (product.isMadeToOrderProduct) {
                            val bundle = Bundle()
                            bundle.putString("PRODUCT_ID", product.id)
                            bundle.putBoolean("isfromcart", false)
                            bundle.putBoolean(
                                "IS_FROM_SHOPPING_LIST", wrapper.isFromShoppingList
                            )
                            NavHostFragment.findNavController(currentDisplayingUMAFragment).navigate(
                                R.id.action_umaFragment_to_product_details_container, bundle
                            )
                            return
                        }
                        // A spotlight video ad counts its position as a row; other products count
                        // it as a slot in row 01.
                        val (row, slot) = if (product.isSpotlightVideoAd()) Pair(
                            (wrapper.position + 1).toString(), "01"
                        )
                        else Pair(
                            "01", (wrapper.position + 1).toString()
                        )
                        // When position+1 has one digit, the fixed form '#r01#s0N' is used
                        // whatever the product type, so position 3 gives '#r01#s04'. Longer
                        // numbers go through getRowSlotPosition: position 11 gives '#r01#s12', or
                        // '#r12#s01' for a spotlight video ad.
                        val positionNumber =
                            if ((wrapper.position + 1).toString().length > 1) getRowSlotPosition(
                                row, slot
                            ) else "#r01#s0${wrapper.position + 1}"

                        // A row-slot value already on the product model wins over the computed
                        // one. ZONE_ANALYTICS and ADOBE_METRICS_C are put only when their sources
                        // are non-null.
                        val bundle = Bundle().apply {
                            putString("PRODUCT_ID", product.id)
                            putDouble("PRODUCT_PRICE", product.price)
                            putBoolean("IS_ITEM_OUT_OF_STOCK", product.isItemOutOfStock)
                            putBoolean("FEATURED", product.showSponsored)
                            putBoolean("IS_PROP65_CLICKED", wrapper.isProp65Clicked)
                            putString("FEATURED_PRODUCT_ID", product.productModelForAnalytics.featuredProductId)
                            putString("PAGE_IMPRESSION_ID", product.productModelForAnalytics.pageImpressionId)
                            putString("CAROUSEL_SECTION", product.productModelForAnalytics.carouselSection)
                            putString("AGREEMENT_ID", product.productModelForAnalytics.agreementId)
                            putInt("POSITION", wrapper.position)
                            putBoolean("PAST_PURCHASED", product.showBuyItAgain)
                            putString("PAGE_ACTION", product.productModelForAnalytics.evar12)
                            if (!product.smartProductModel.isNull()) {
                                putString("ZONE_ANALYTICS", product.smartProductModel?.aemZoneAnalytics)
                            }
                            putString(
                                "ANALYTICS_PRODUCT_CAROUSEL_TYPE",
                                getAnalyticsProductCarouselType(mainActivity, product)
                            )
                            putString(
                                "ANALYTICS_PRODUCT_ROW_SLOT_POSITION",
                                product.productModelForAnalytics.rowSlotPosition ?: positionNumber
                            )
                            putBoolean("IS_FROM_QUICK_ADD", wrapper.isFromQuickAdd)
                            putBoolean("IS_FROM_DYNAMIC_CAROUSEL", wrapper.product.isDynamicCarousel)
                            putBoolean("IS_FROM_BIA_SNS", wrapper.isFromBiaSns)
                            putBoolean("IS_FROM_SHOPPING_LIST", wrapper.isFromShoppingList)
                            if (!wrapper.product.smartProductModel?.personalizationAdobeMetrics?.metricC.isNull()) {
                                putString(
                                    "ADOBE_METRICS_C", wrapper.product.smartProductModel?.personalizationAdobeMetrics?.metricC
                                )
                            }
                        }
                        // PdpDataHelper.shouldShowRedesignPdp chooses between the redesigned
                        // container destination and the classic product details destination.
                        if (PdpDataHelper.shouldShowRedesignPdp) {
                            NavHostFragment.findNavController(currentDisplayingUMAFragment).navigate(
                                R.id.action_umaFragment_to_product_details_container_new, bundle
                            )
                        } else {
                            NavHostFragment.findNavController(currentDisplayingUMAFragment).navigate(
                                R.id.action_umaFragment_to_productDetailsFragment, bundle
                            )
                        }
                        return
                    }
                }
                // Fallback for every non-DFTA case that did not return above, including a missing
                // UMA fragment.
                navigateToPDPPage(
                    mainActivity, fragment, product, wrapper,
                    isToDisplayNewOfferDetail = true, showRedesignedPdp = showRedesignedPdp()
                )
            }
        }
    }

    @JvmStatic
    fun isSearchLaunchedFromWayFinder(fragment: Fragment?) = ((fragment as? SearchContainerFragment)?.isFromWayFinder == true || (fragment as? SearchWithAskAiFragment)?.isFromWayFinder == true)

    @JvmStatic
    fun openWayFinder(mainActivity: MainActivity, product: ProductModel) {
        val preferences = UserPreferences(mainActivity)
        checkAndCloseAemCTA(mainActivity)
        val bundle = Bundle()
        val storeId = preferences.storeId
        // The overlays are closed before this check, but the way finder opens only when store link
        // and map are enabled for the saved store id.
        if (com.dornerel.mcommerce.android.util.Utils.isStoreLinkAndMapEnabled(storeId)) {
            bundle.putInt("wayFinderRoute", 1)
            // The bundle carries the product's aisle coordinates, its card details from
            // ProductPriceUtil, and the store id.
            bundle.putParcelable("ExtraMapCoordinates", product.getAisleInfo())
            bundle.putParcelable(
                "ExtraProductCardDetails",
                ProductPriceUtil.getProductCardDetails(mainActivity, product)
            )
            bundle.putString("storeId", storeId)
            mainActivity.navigateToWayFinderFragment(bundle)
        }
    }

    private fun recordClickForSponsoredProduct(
        product: ProductModel,
        mainActivityViewModel: MainActivityViewModel
    ) {
        // Passes 'rm?' to beaconId on the click beacon; a null at any step means nothing is
        // recorded.
        product.eventTracking?.beacons?.onClickBeacon
            ?.beaconId("rm?")?.let { adId ->
                executeCriteoAdClickAPI(mainActivityViewModel, adId)
            }
    }

    private fun executeCriteoAdClickAPI(mainActivityViewModel: MainActivityViewModel, adId: String) {
        // The view model performs the ad click action for the id.
        mainActivityViewModel.trackCriteoAdAction(adId)
    }

    /**
     * Example: row '01' and slot '12' give '#r01#s12'.
     */
    fun getRowSlotPosition(row: String, slot: String) = "#r$row#s$slot"

    /**
     * The first matching case wins, in this order: product list grid, seller shelf, search or
     * quick basket grid, carousel title, carousel section. When nothing matches the result is
     * null.
     */
    fun getAnalyticsProductCarouselType(
        mainActivity: MainActivity, productModel: ProductModel?
    ) = getCurrentDisplayingUMAFragment(mainActivity).let { fragment ->
        when {
            fragment is ProductListContainerFragment -> "#product-grid"
            // A seller shelf named 'Fresh Produce' becomes '#fresh-produce'.
            fragment is SellerLandingFragment && !productModel?.shelfName.isNull() -> "#${productModel?.shelfName?.lowercase(Locale.getDefault())?.replace(" ", "-")}"
            fragment is SearchContainerFragment || fragment is SearchWithAskAiFragment || fragment is QuickBasketFragment -> "#${if (productModel?.isSpotlightVideoAd() == true) "video-grid" else "product-grid"}"
            // Titles and sections are used as given, not lowercased. From the AEM see-all drawer
            // '-drawer' is appended, so a title 'Deals' gives '#Deals-drawer'.
            !productModel?.productModelForAnalytics?.carouselTitle.isNull() && productModel?.productModelForAnalytics?.carouselTitle?.isNotEmpty() == true -> "#${productModel.productModelForAnalytics.carouselTitle}" + (if (fragment is SeeAllAemFragment) "-drawer" else "")
            !productModel?.productModelForAnalytics?.carouselSection.isNull() && productModel?.productModelForAnalytics?.carouselSection?.isNotEmpty() == true -> "#${productModel.productModelForAnalytics.carouselSection}" + (if (fragment is SeeAllAemFragment) "-drawer" else "")
            else -> null
        }
    }

    /**
     * Builds a ProductDetailsFragment from the product and the wrapper, remembers the marketplace
     * seller, and then takes one of two routes depending on what currentFragment is. Both routes
     * send made-to-order products with known department details to launchMTOProductDetails.
     */
    private fun navigateToPDPPage(
        mainActivity: MainActivity,
        currentFragment: BaseFragment?,
        product: ProductModel?,
        wrapper: ProductDetailsNavigationWrapper,
        isFromDFTA: Boolean = false,
        isToDisplayNewOfferDetail: Boolean = false,
        showRedesignedPdp: Boolean = false
    ) {
        val isFromLastOrderLanding = currentFragment is LastOrderLandingFragmentMVVM
        val isFromCart = currentFragment is CartFragmentV2
        // The wine flag is (wine screen and wine product) or a product from a wine order. The
        // marketplace flag is (marketplace screen with a seller) or a marketplace product; Kotlin
        // evaluates && before ||.
        val productDetailsFragment = ProductDetailsFragment.newInstance(
            product?.id,
            false,
            product?.price,
            product?.showSponsored,
            currentFragment is LastOrderLandingFragmentMVVM && currentFragment.getViewType() == 1,
            wrapper.isProp65Clicked,
            isFromCart,
            currentFragment is OfferDetailsFrag || currentFragment is OfferDetailsFragment,
            product?.productModelForAnalytics?.featuredProductId,
            product?.productModelForAnalytics?.pageImpressionId,
            product?.productModelForAnalytics?.carouselSection,
            product?.productModelForAnalytics?.agreementId,
            wrapper.position,
            product?.showBuyItAgain,
            product?.productModelForAnalytics?.evar12,
            if (!product?.smartProductModel.isNull() && !product?.smartProductModel?.aemZoneAnalytics.isNull()) {
                product?.smartProductModel?.aemZoneAnalytics
            } else {
                null
            },
            product?.adId,
            com.dornerel.mcommerce.android.util.Utils.isInstanceOfWine(mainActivity) && product?.isForWine == true || wrapper.isProductFromWineOrder,
            com.dornerel.mcommerce.android.util.Utils.isInstanceOfMarketplace(mainActivity) && !wrapper.product.seller.isNull() || wrapper.product.isForMarketPlace || wrapper.product.isMkpItem,
            product?.isItemOutOfStock,
            getCurrentDisplayingUMAFragment(mainActivity) is SellerSearchFragment,
            getCurrentDisplayingUMAFragment(mainActivity) is OrderDetailContainerFragment,
            getAnalyticsProductCarouselType(mainActivity, product),
            product?.productModelForAnalytics?.rowSlotPosition,
            product?.productModelForAnalytics?.search,
            wrapper.isFromQuickAdd,
            false,
            !product?.mkpCrossSellerProduct.isNull(),
            product?.isDynamicCarousel ?: false,
            product?.isUnifiedSearch ?: false,
            product?.smartProductModel?.personalizationAdobeMetrics?.metricC,
            product?.pageUid,
            product?.isFromLandingPage ?: false,
            isFromDFTA,
            isInstanceOfAskAnythingAi(mainActivity)
        ) as BaseFragment

        // Remember the seller of a marketplace product, falling back to a minimal seller model
        if ((wrapper.product.isForMarketPlace || wrapper.product.isMkpItem) && !wrapper.product.seller.isNull()) {
            // A seller found in SellerDataHelper's list is selected as it is. Otherwise a minimal
            // model with only the id, the name and the seller list row layout is stored.
            if (!SellerDataHelper.getAllSellersList().isNull() &&
                !SellerDataHelper.getSellerById(wrapper.product.seller?.sellerId).isNull()
            ) {
                SellerDataHelper.setSelectedSellerItemUiModel(
                    SellerDataHelper.getSellerById(wrapper.product.seller?.sellerId)
                )
            } else {
                SellerDataHelper.setSelectedSellerItemUiModel(
                    SellerListItemUiModel(
                        wrapper.product.seller?.sellerId, wrapper.product.seller?.sellerName,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        R.layout.viewholder_sellerlist_item
                    )
                )
            }
        }

        // The made-to-order department id is read once for both routes. MTO handling applies only
        // when that department's details are found in preferences.
        val departmentId = AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext).madeToOrderInfo?.departmentId
        // Sub-aisle route: a current fragment exists and is none of the excluded screens
        // (last-order landing, product details, promo code, BOGO list, cart, popular items).
        if (currentFragment != null && !isFromLastOrderLanding && currentFragment !is ProductDetailsFragment &&
            currentFragment !is PromoCodeDetailsFragment && currentFragment !is BogoProductListFragment &&
            !isFromCart && currentFragment !is PopularItemsFragment
        ) {
            // These analytics fields are written on the product model itself, so anything holding
            // the same model sees the change.
            product?.productModelForAnalytics?.pfm = "sub-aisle:" + product?.productModelForAnalytics?.departmentName
            product?.productModelForAnalytics?.carouselSection = product?.productModelForAnalytics?.departmentName
            if (product != null && product.isMadeToOrderProduct &&
                !StoreDetailsHelper().getDepartmentDetailFromPref(departmentId).isNull()
            ) {
                launchMTOProductDetails(mainActivity, product, currentFragment)
            } else {
                viewProductDetailsForSubAisle(mainActivity, productDetailsFragment, currentFragment, isToDisplayNewOfferDetail)
            }
        } else {
            // Other route: each screen sets its own pfm. Related items inside a product details
            // page become 'featured-items' when the section equals the featured_items string, and
            // 'related items' otherwise.
            if (currentFragment is ProductDetailsFragment) {
                product?.productModelForAnalytics?.pfm = "pdp:related items"
                product?.productModelForAnalytics?.carouselSection =
                    if (product?.productModelForAnalytics?.carouselSection == Settings.GetSingltone().appContext.getString(R.string.featured_items)) {
                        "featured-items"
                    } else {
                        "related items"
                    }
            } else if (currentFragment is PromoCodeDetailsFragment) {
                product?.productModelForAnalytics?.pfm = "deals:promo:qualifying products"
                product?.productModelForAnalytics?.carouselSection = "qualifying products"
            } else if (currentFragment is BogoProductListFragment) {
                product?.productModelForAnalytics?.pfm = "deals:bogo:" + product?.productModelForAnalytics?.departmentName
            }
            if (product != null && product.isMadeToOrderProduct &&
                !StoreDetailsHelper().getDepartmentDetailFromPref(departmentId).isNull()
            ) {
                launchMTOProductDetails(mainActivity, product, currentFragment, wrapper)
            } else {
                // The same row-slot rule as in openProductDetails is written into the fragment's
                // own arguments, together with the carousel type and, for marketplace items, the
                // seller id. When the fragment has no arguments, nothing is added.
                productDetailsFragment.arguments?.let { arguments ->
                    val (row, slot) = if (product != null && product.isSpotlightVideoAd()) Pair(
                        (wrapper.position + 1).toString(), "01"
                    ) else Pair(
                        "01", (wrapper.position + 1).toString()
                    )
                    val positionNumber =
                        if ((wrapper.position + 1).toString().length > 1) getRowSlotPosition(row, slot)
                        else "#r01#s0${wrapper.position + 1}"
                    arguments.putString(
                        "ANALYTICS_PRODUCT_ROW_SLOT_POSITION",
                        product?.productModelForAnalytics?.rowSlotPosition ?: positionNumber
                    )
                    arguments.putString(
                        "ANALYTICS_PRODUCT_CAROUSEL_TYPE",
                        getAnalyticsProductCarouselType(mainActivity, product)
                    )
                    if (wrapper.product.isMkpItem) {
                        arguments.putString("sellerId", product?.seller?.sellerId)
                    }
                }
                viewProductDetails(mainActivity, productDetailsFragment, currentFragment)
            }
        }
    }

    /**
     * Drops everything but letters and whitespace, lowercases, and turns each space into a hyphen:
     * 'Fresh & Easy 2' gives 'fresh--easy-'.
     */
    fun formatAnalytics(title: String) = title.replace(Regex("[^a-zA-Z\\s]"), "").lowercase(Locale.getDefault()).replace(" ", "-")

    /**
     * With a current fragment, the action bar is hidden and the container replaces that fragment
     * through it, tagged 'productdetail' and using the caller's tag. Without one, the container is
     * added to the UMA container over 'home'.
     */
    fun launchMTOProductDetails(mainActivity: MainActivity, model: ProductModel, currentFragment: BaseFragment?, wrapper: ProductDetailsNavigationWrapper? = null) {
        val productDetailView = ProductDetailsContainerFragment()
        val bundle = Bundle()
        bundle.putString("PRODUCT_ID", model.id)
        bundle.putBoolean("isfromcart", currentFragment is CartFragmentV2)
        // isFromBIAModification is put only when a wrapper is given and its flag is non-null.
        wrapper?.isFromBIAModification?.let {
            bundle.putBoolean("isFromBIAModification", it)
        }
        productDetailView.arguments = bundle
        // shouldRefreshCartAndPDP is called with the activity's fragment manager before the new
        // screen is placed.
        com.dornerel.mcommerce.android.util.Utils.shouldRefreshCartAndPDP(mainActivity.supportFragmentManager)
        if (currentFragment != null) {
            mainActivity.showActionBar(false)
            // Uses currentFragmentTAG and falls back to TAG when that is null.
            val callingTag = if (!currentFragment.currentFragmentTAG.isNull()) currentFragment.currentFragmentTAG else currentFragment.TAG
            (getCurrentFragment(mainActivity) as BaseFragment).replaceFragment(productDetailView,
                "productdetail", callingTag)
        } else addFragmentToUMAContainer(mainActivity, productDetailView, "productdetail", "home")
    }

    @JvmStatic
    fun checkAndCloseAemCTA(baseActivity: BaseActivity) {
        // Up to three overlays are dismissed, and each only when it is found: the see-all AEM
        // drawer with forceClosed set first, the BIA similar-products sheet, and a DftaFragment.
        getCurrentDisplayingUMAFragment(baseActivity)?.let {
            if (it is SeeAllAemFragment) {
                it.forceClosed = true
                it.dismiss()
            }
        }
        baseActivity.supportFragmentManager.findFragmentByTag(BiaSimilarProductsBottomSheetFragment.TAG)?.let {
            if (it is BiaSimilarProductsBottomSheetFragment) {
                // The static isActive flag is set to true before the sheet is dismissed.
                BiaSimilarProductsBottomSheetFragment.isActive = true
                it.dismiss()
            }
        }
        // The DFTA fragment is looked up by the tag 'Utils', the simple class name of this object.
        baseActivity.supportFragmentManager.findFragmentByTag(Utils::class.java.simpleName)?.let {
            if (it is DftaFragment) {
                it.dismiss()
            }
        }
    }

    fun viewProductDetails(mainActivity: MainActivity, productDetailsFragment: BaseFragment, currentFragment: BaseFragment?) {
        // The fragment is given 'home' as its calling tag. The nav-controller route runs first
        // when its condition holds; otherwise, or if it fails, a route is chosen by modify-order
        // mode and the redesign flag.
        productDetailsFragment.callingFragmentTAG = "home"
        // The nav controller route is only taken with force-add back navigation, no current fragment
        // and no product details or checkout fragment already added
        val targetFragment = getCurrentDisplayingUMAFragment(mainActivity)?.takeIf {
            UtilFeatureFlagRetriever.isForceAddBackNavEnabled() && currentFragment.isNull() &&
                !mainActivity.fm.fragments.any { fragment -> fragment is ProductDetailsFragment || fragment is CheckoutContainerFragment }
        }
        targetFragment?.let {
            // Any failure of the nav-controller route is swallowed and the routes below run.
            // forceAdd is written into the fragment's own arguments bundle, because also returns
            // that same bundle.
            try {
                if (PdpDataHelper.shouldShowRedesignPdp) {
                    NavHostFragment.findNavController(it).navigate(R.id.action_umaFragment_to_product_details_container_new, productDetailsFragment.arguments?.also { bundle -> bundle.putBoolean("forceAdd", true) })
                } else {
                    NavHostFragment.findNavController(it).navigate(R.id.action_umaFragment_to_productDetailsFragment, productDetailsFragment.arguments?.also { bundle -> bundle.putBoolean("forceAdd", true) })
                }
                return
            } catch (_: Throwable) {
            }
        }
        // Modify-order mode: with the redesign, the nav action depends on whether a redesigned PDP
        // is already showing. Without it, the main container is replaced and the back stack entry
        // is named after the current fragment's tag.
        if (MainActivity.isInModifyOrderMode()) {
            if (PdpDataHelper.shouldShowRedesignPdp) {
                val fragment = getCurrentDisplayingUMAFragment(mainActivity)
                val isFromPDP = fragment is ProductDetailNewRedesignContainerFrag
                fragment?.let {
                    NavHostFragment.findNavController(it).navigate(if(isFromPDP) R.id.action_product_details_to_pdp else R.id.action_umaFragment_to_product_details_container_new, productDetailsFragment.arguments?.also { bundle -> bundle.putBoolean("forceAdd", true) })
                }
            } else {
                mainActivity.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, productDetailsFragment,
                    "productdetail").addToBackStack(currentFragment?.tag).commit()
            }
        } else {
            // Normal mode: the displayed fragment is captured before navigating. The classic path
            // replaces the main container with tag 'home' and back stack name 'productdetail'.
            val checkingFromPDP = getCurrentDisplayingUMAFragment(mainActivity)
            if (PdpDataHelper.shouldShowRedesignPdp) {
                getCurrentDisplayingUMAFragment(mainActivity)?.let {
                    val isFromPDP = checkingFromPDP is ProductDetailNewRedesignContainerFrag
                    NavHostFragment.findNavController(it).navigate(if(isFromPDP) R.id.action_product_details_to_pdp else R.id.action_umaFragment_to_product_details_container_new, productDetailsFragment.arguments?.also { bundle -> bundle.putBoolean("forceAdd", true) })
                }
            } else {
                mainActivity.supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, productDetailsFragment, "home").addToBackStack("productdetail").commit()
            }
        }
    }

    fun viewProductDetailsForSubAisle(
        mainActivity: MainActivity, productDetailsFragment: BaseFragment,
        currentFragment: BaseFragment, isToDisplayNewOfferDetail: Boolean = false
    ) {
        // Adds the details fragment over the caller instead of replacing it and hides the caller,
        // so popping the back stack entry shows the caller again.
        productDetailsFragment.currentFragmentTAG = "productdetail"
        if (currentFragment is SearchOldFragment) {
            // SearchOldFragment is hidden by its fixed tag 'searchflow'.
            addFragment(mainActivity, productDetailsFragment, "productdetail", "searchflow")
        }
        else if(currentFragment is OfferDetailsFragment){
            productDetailsFragment.callingFragmentTAG = currentFragment.currentFragmentTAG
            productDetailsFragment.transitionDirection = BaseFragment.TransitionDirection.RIGHT
            addFragment(mainActivity, productDetailsFragment, "productdetail", currentFragment.currentFragmentTAG)
        }
        else if(isToDisplayNewOfferDetail && currentFragment is OfferDetailsFrag){
            // OfferDetailsFrag gets this handling only when isToDisplayNewOfferDetail is true;
            // otherwise it falls through to the last branch.
            productDetailsFragment.callingFragmentTAG = currentFragment.currentFragmentTAG
            productDetailsFragment.transitionDirection = BaseFragment.TransitionDirection.RIGHT
            addFragment(mainActivity, productDetailsFragment, "productdetail", currentFragment.currentFragmentTAG)
        } else {
            // Default: add on top with a back stack entry named after the caller's tag, then hide
            // the caller through its own hideCurrentFragment.
            mainActivity.supportFragmentManager.beginTransaction().add(
                R.id.fragment_container, productDetailsFragment, "productdetail"
            ).addToBackStack(currentFragment.tag).commit()
            productDetailsFragment.callingFragmentTAG = currentFragment.currentFragmentTAG
            currentFragment.currentFragmentTAG = currentFragment.currentFragmentTAG
            currentFragment.hideCurrentFragment(currentFragment.currentFragmentTAG)
        }
    }

    fun launchMKPLandingFragment(bundle: Bundle, mainActivity: MainActivity) {
        // Each of these three launchers acts only when the UMA container holds the dashboard, and
        // does nothing otherwise.
        val fragment = getCurrentFragment(R.id.fragment_uma_container, mainActivity)
        if (fragment is DashBoardFragment) {
            fragment.navigateToMKPLandingFromSearch(bundle)
        }
    }

    fun launchMkpOnboardingFragment(bundle: Bundle, mainActivity: MainActivity) {
        val fragment = getCurrentFragment(R.id.fragment_uma_container, mainActivity)
        if (fragment is DashBoardFragment) {
            fragment.navigateToMkpOnboardingFromSearch(bundle)
        }
    }

    fun launchRecipeViewAllFragment(bundle: Bundle, mainActivity: MainActivity) {
        val fragment = getCurrentFragment(R.id.fragment_uma_container, mainActivity)
        if (fragment is DashBoardFragment) {
            fragment.navigateToRecipeViewAllFromSearch(bundle)
        }
    }

    /**
     * get the current fragment on the container
     */
    @JvmStatic
    fun getCurrentFragment(baseActivity: BaseActivity?): Fragment? {
        // Main container lookup; the UMA container is read by getUMACurrentFragment instead.
        return getCurrentFragment(R.id.fragment_container, baseActivity)
    }

    @JvmStatic
    fun getCurrentFragmentAsBaseFragment(baseActivity: BaseActivity?): BaseFragment? {
        var uiCurrentFragment: Fragment? = getCurrentFragment(baseActivity)
        // Two BaseFragment classes are involved. The uma one is treated as a container and
        // unwrapped to its current child, and the result is then accepted only if it is the
        // mcommerce BaseFragment, otherwise null.
        if (uiCurrentFragment is com.gg.uma.base.ui.BaseFragment) {
            uiCurrentFragment = uiCurrentFragment.getCurrentFragmentFromContainerFragment()
        }
        return uiCurrentFragment as? BaseFragment
    }

    /**
     * get the current fragment on the container using fragment id
     *
     * @return Fragment
     */
    @JvmStatic
    fun getCurrentFragment(id: Int, baseActivity: BaseActivity?): Fragment? {
        var fragment: Fragment? = null
        try {
            // When no fragment has the id, the fragment with the fixed fallback tag is returned.
            // Exceptions are printed and give null.
            fragment = baseActivity?.supportFragmentManager?.findFragmentById(id)
                ?: baseActivity?.supportFragmentManager?.findFragmentByTag("NEW_TO_SAFEWAY")
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return fragment
    }

    @JvmStatic
    fun getCurrentDisplayingUMAFragment(baseActivity: BaseActivity?): Fragment? {
        // Walks three levels: the UMA container fragment, which must be added; its primary
        // navigation fragment, which must also be added; and the last entry in that fragment's
        // child list. A missing step or an empty list returns null.
        getUMACurrentFragment(baseActivity)?.let { fragment ->
            if (fragment.isAdded) {
                 getUMACurrentFragment(baseActivity)?.childFragmentManager?.let {
                     getUMACurrentFragment(baseActivity)?.childFragmentManager?.primaryNavigationFragment?.let {
                         if (it.isAdded) {
                             val size = it.childFragmentManager.fragments.size
                             if (size > 0) {
                                 return  it.childFragmentManager.fragments[size - 1]
                             }
                         }
                     }
                 }
            }
        }
        return null
    }

    /**
     * gets the current fragment which is displaying on the container.
     *
     * @return Fragment
     */
    @JvmStatic
    fun getUMACurrentFragment(baseActivity: BaseActivity?): Fragment? {
        var currentFragment: Fragment? = null
        try {
            // A null activity or a lookup exception gives null.
            if (baseActivity != null) {
                currentFragment = baseActivity.supportFragmentManager.findFragmentById(R.id.fragment_uma_container)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return currentFragment
    }

    /**
     * Added the fragment to the activity
     */
    @JvmStatic
    fun addFragment(mainActivity: MainActivity?, fragment: Fragment?, fragmentTAG: String?, currentFragment: String?) {
        var fragmentTransaction: FragmentTransaction? = null
        // With no activity the transaction stays null, and every step, the commit included, is
        // skipped.
        if (mainActivity?.supportFragmentManager != null) {
            fragmentTransaction = mainActivity.supportFragmentManager.beginTransaction()
        }
        // The fragment tagged currentFragment is hidden, not removed, and the back stack entry
        // uses the same tag as its name, so popping it undoes the add and the hide together.
        val cFragment = mainActivity?.supportFragmentManager?.findFragmentByTag(currentFragment)

        if (cFragment != null && fragmentTransaction != null) {
            fragmentTransaction.hide(cFragment)
        }

        if (fragment != null && fragmentTransaction != null)
            fragmentTransaction.add(R.id.fragment_container, fragment, fragmentTAG)

        if (!currentFragment.isNull() && fragmentTransaction != null)
            fragmentTransaction.addToBackStack(currentFragment)
        // commitAllowingStateLoss lets the commit run after the activity has saved its state; the
        // change can then be lost if that state is restored.
        fragmentTransaction?.commitAllowingStateLoss()
    }

    /**
     * added the fragment to the UMA container
     */
    @JvmStatic
    fun addFragmentToUMAContainer(mainActivity: MainActivity, fragment: Fragment?, fragmentTAG: String?, currentFragment: String?) {
        // Same steps as addFragment, but into the UMA container, and the activity must be
        // non-null.
        val fragmentTransaction = mainActivity.supportFragmentManager.beginTransaction()
        val cFragment = mainActivity.supportFragmentManager.findFragmentByTag(currentFragment)

        if (cFragment != null) {
            fragmentTransaction.hide(cFragment)
        }

        fragment?.let { fragmentTransaction.add(R.id.fragment_uma_container, it, fragmentTAG) }
        if (!currentFragment.isNull()) {
            fragmentTransaction.addToBackStack(currentFragment)
        }
        fragmentTransaction.commitAllowingStateLoss()
    }

    fun getDashboardFragmentFromChildIfAvailable(currentFragment: Fragment): DashBoardFragment? {
        // Starts from the parent, so the fragment itself is never returned even if it is a
        // DashBoardFragment; the nearest dashboard ancestor wins, and none gives null.
        var parentFragment = currentFragment.parentFragment
        while (parentFragment != null) {
            if (parentFragment is DashBoardFragment) {
                return parentFragment
            }
            parentFragment = parentFragment.parentFragment
        }
        return null
    }

    @JvmStatic
    fun hideFreshPass() = isAndronicosBanner() || isHaggenBanner()

    fun hidePharmacy() = isAndronicosBanner() || isBalduccisBanner() || isKingsBanner()

    @JvmStatic
    fun isSearchIconWellnessTagClick(viewModel: MainActivityViewModel): Boolean {
        // True when either view model flag is set.
        return viewModel.isSearchIconWellnessTagClick || viewModel.isFromCartBackPress
    }

    @JvmStatic
    fun navigateToGlobalSearch(
        fragmentManager: FragmentManager, bundle: Bundle?
    ) {
        // The instance only provides its class. replace gets the class and the bundle, and the
        // fragment manager creates the fragment with those arguments.
        val searchContainerFragment: com.gg.uma.base.ui.BaseFragment =
            if (UserPreferences(Settings.GetSingltone().appContext).isAskAnythingAIEnabled()) {
                SearchWithAskAiFragment()
            } else {
                SearchContainerFragment()
            }
        // The tag and the back stack name are both 'searchContainerFragment', whichever class was
        // chosen.
        fragmentManager.beginTransaction().replace(
            R.id.fragment_container, searchContainerFragment.javaClass, bundle,
            "searchContainerFragment"
        ).addToBackStack("searchContainerFragment").commit()
    }

    @JvmStatic
    fun openGuaranteedFreshBottomSheetLayout(mainActivity: MainActivity) {
        val fm: FragmentManager = mainActivity.supportFragmentManager
        Prop65AndCookwareWarnMsgBottomSheetFragment.getInstance().apply {
            // The arguments carry isForGuaranteedfresh set to true before the sheet is shown under
            // its TAG.
            this.arguments = bundleOf("isForGuaranteedfresh" to true)
        }.show(fm, Prop65AndCookwareWarnMsgBottomSheetFragment.TAG)
    }

    @JvmStatic
    fun isLowerEnvironment(): Boolean {
        return when (UMABuildConfig.BUILD) {
            // Only QA1, QA2 and QA3 count as lower environments.
            UMABuildTypes.QA1, UMABuildTypes.QA2, UMABuildTypes.QA3 -> true
            else -> false
        }
    }

    @JvmStatic
    fun getServerEnvironment(): String {
        // Only QA1 and QA2 get their own names; every other build, QA3 included, maps to 'PROD'.
        return when (UMABuildConfig.BUILD) {
            UMABuildTypes.QA1 -> "QA1"
            UMABuildTypes.QA2 -> "QA2"
            else -> "PROD"
        }
    }

    @JvmStatic
    fun getProductsValue(
        productModel: ProductModel,
        updatedQuantity: Int? = null,
        actionType: String? = null
    ): String {
        // cart_add: weighted items report the selected weight as a Float and other items report
        // qty, so id 123, qty 2 and price 3.49 give ';123;2;3.49;'. Any other action type, null
        // included, uses updatedQuantity when given, otherwise qty, and ends with ';;', as in
        // ';123;5;3.49;;'.
        return when (actionType) {
            "cart_add" -> {
                val quantity: Number = if (productModel.selectWeightVisibility) productModel.selectedWeight.toFloat() else productModel.qty
                ";" + productModel.id + ";" + quantity + ";" + productModel.price + ";"
            }

            else -> {
                val quantity = if (updatedQuantity != null) updatedQuantity else productModel.qty //Case - Updated Quantity
                ";" + productModel.id + ";" + quantity + ";" + productModel.price + ";;"
            }
        }
    }

    fun navigateToPlayStore(activity: Activity? = null) {
        // Any '.debug' is removed from the package string before it is appended to both store URL
        // resources.
        val appPackageWithoutDebugSuffix = "com.dornerel.client.android.obdaria".replace("\\.debug".toRegex(), "")
        val playStoreAppUrl = "${Settings.GetSingltone().appContext.getString(R.string.play_store_url)}$appPackageWithoutDebugSuffix"
        val googlePlayWebUrl = Settings.GetSingltone().appContext.getString(R.string.play_store_web_url) + appPackageWithoutDebugSuffix
        val intent = Intent(Intent.ACTION_VIEW)
        var isPlayStoreInstalled = false

        intent.data = Uri.parse(playStoreAppUrl)
        // The store app link is used only when an activity is given and something resolves the
        // intent; otherwise the same intent is pointed at the web URL. Both starts go through the
        // UI context, not the activity passed in.
        activity?.packageManager?.let {
            if (intent.resolveActivity(it) != null) {
                Settings.GetSingltone().uiContext.startActivity(intent)
                isPlayStoreInstalled = true
            }
        }
        if (!isPlayStoreInstalled) {
            intent.data = Uri.parse(googlePlayWebUrl)
            Settings.GetSingltone().uiContext.startActivity(intent)
        }
    }

    @Composable
    fun buildAnnotatedString(string: String): AnnotatedString {
        // Wraps the text in an AnnotatedString with no styles.
        val builder = AnnotatedString.Builder().apply {
            append(string)
        }
        return builder.toAnnotatedString()
    }

    @JvmStatic
    fun getCurrentDisplayedFragmentOnContainerFragment(mainActivity: MainActivity?): Fragment? {
        // Null whenever the UMA container is not a DashBoardFragment or its showing fragment is
        // not a BaseContainerFragment.
        return ((getUMACurrentFragment(mainActivity) as? DashBoardFragment)
            ?.getCurrentShowingFragment() as? BaseContainerFragment)?.getCurrentShowingFragment()
    }

    fun showUpgradeMessage(curFragment: Fragment) {
        // Shows an optional-update alert with the app update title and description; a fragment
        // with no activity shows nothing.
        curFragment.activity?.let {
            val alertDialog = AppUpdateAlertBuilder.buildAppUpdateAlert(
                AppUpdateSetting(
                    AppUpdateSetting.AppUpdateLevel.OPTIONAL_UPDATE, it.getString(R.string.title_app_update), it.getString(R.string.desc_app_update)
                ), it
            )
            alertDialog?.show()
        }
    }

    fun removeUrlPrefix(url: String): String {
        val regex = Regex("^https?://www\\.")
        return url.replace(regex, "")
    }

    fun clearChatbotCookies() {
        // removeAllCookies clears every WebView cookie, not only the chat ones, and finishes
        // asynchronously with no callback. The chatbot flag is reset right away.
        CookieManager.getInstance().removeAllCookies(null) // Clear cookies asynchronously
        UserPreferences(Settings.GetSingltone().appContext).setHasUsedChatBot(false)
    }

    fun showMyListNetworkNotAvailableError(isListEmpty: Boolean = false): Boolean {
        // Returns true when the network check fails and false otherwise; only the true path
        // touches the UI.
        if (!com.dornerel.mcommerce.android.util.Utils.isNetworkAvailable()) {
            if (Settings.GetSingltone().uiContext is MainActivity) {
                // Ends the current fragment's progress dialog and the activity's own progress
                // dialog before the error is shown.
                val currentFragment: BaseFragment? =
                    if (Settings.GetSingltone().uiContext != null && getCurrentFragment(Settings.GetSingltone().uiContext as MainActivity) is BaseFragment) {
                        getCurrentFragment(Settings.GetSingltone().uiContext as MainActivity) as BaseFragment?
                    } else {
                        null
                    }
                currentFragment?.let {
                    it.endProgressDialog()
                }
                (Settings.GetSingltone().uiContext as MainActivity).stopProgressDialog()
            }
            // runOnUiThread runs the block at once on the UI thread and queues it otherwise, so
            // true can be returned before the dialog appears. No dialog is added while a network
            // error dialog is already showing.
            if (Settings.GetSingltone().uiContext != null) (Settings.GetSingltone().uiContext as Activity).runOnUiThread {
                if (!com.dornerel.mcommerce.android.util.Utils.isNetworkErrorDialogShowing()) {

                    val dialogOkClick = DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                    }

                    // The body depends on isListEmpty and passes through formatNoInternetMessages;
                    // OK only dismisses the dialog.
                    com.dornerel.mcommerce.android.util.Utils.showMessageDialog(
                        Settings.GetSingltone().appContext.getString(R.string.my_list_network_problem_title),
                        com.dornerel.mcommerce.android.util.Utils.formatNoInternetMessages(
                            if (isListEmpty) Settings.GetSingltone().appContext.getString(R.string.no_internet_connection_my_list_empty)
                            else Settings.GetSingltone().appContext.getString(R.string.no_internet_connection_my_list),
                            Settings.GetSingltone().uiContext
                        ),
                        DialogButton(Settings.GetSingltone().appContext.getString(R.string.ok), dialogOkClick), null, null, Gravity.CENTER
                    )
                }
            }
            return true
        }

        return false
    }

    fun trackProductScrolledImpression(
        productsImpressionList: SortedMap<String, ProductModel>,
        uaeContextData: UAEContextData,
        screenName: AdScreen,
        isBestSellerBadgeMBoxEnabled: Boolean
    ) {
        // Builds the scrolled-impression context data from the sorted products and sends it
        // through ServerSideTagAgent.
        ServerSideTagAgent.trackState(
            ServerSideTrackingHelper.generateUAEContextDataForScrolledImpressions(
                productsImpressionList, uaeContextData, screenName, isBestSellerBadgeMBoxEnabled
            )
        )
    }

    fun isInstanceOfAskAnythingAi(mainActivity: MainActivity?): Boolean {
        // True only when the displayed UMA fragment has a visible child tagged 'f1'; no UMA
        // fragment, or no such child, gives false.
        getCurrentDisplayingUMAFragment(mainActivity)?.let {
            return it.childFragmentManager.findFragmentByTag("f1")?.isVisible ?: false
        }
        return false
    }
}

/**
 * The UMA fragment this activity is showing, as [Utils.getCurrentDisplayingUMAFragment] finds it.
 */
fun BaseActivity?.getCurrentDisplayingUMAFragment(): Fragment? = Utils.getCurrentDisplayingUMAFragment(this)
