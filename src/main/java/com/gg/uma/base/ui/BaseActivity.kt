/*
 * Hosts the app's main screen as an abstract activity with two fragment areas: a global container
 * with its own toolbar, and a UMA container whose screens move through Navigation under a
 * dashboard fragment. onCreate binds the layout, builds MainActivityViewModel and subscribes to
 * its LiveData. Most launch methods then either replace or add a fragment in the global container,
 * or hand navigation to the dashboard in the UMA container. handleScreenTransition and the
 * back-press helpers switch which area is visible, and the analytics helpers fill ProductModel
 * analytics fields by checking which fragment is current. Several methods cast this to
 * MainActivity, so they may only run on that subclass.
 */
package com.gg.uma.base.ui

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.obdaria.core.analytics.analytics.collectPii
import com.obdaria.core.analytics.analytics.resetExperience
import com.obdaria.core.analytics.audit.reportMetric
import com.appsflyer.AppsFlyerLib
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.util.Utils
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.common.container.CheckoutContainerFragment
import com.gg.uma.common.container.ProductDetailsContainerFragment
import com.gg.uma.common.container.ProductListContainerFragment
import com.gg.uma.common.container.SearchContainerFragment
import com.gg.uma.extension.beaconId
import com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment
import com.gg.uma.feature.browse.BrowseFragment
import com.gg.uma.feature.browsebyaisle.ui.ProductListForAisleL3Fragment
import com.gg.uma.feature.cartv2.ui.CartFragmentV2
import com.gg.uma.feature.cartv2.ui.CartMarketPlaceFragment
import com.gg.uma.feature.cartv2.ui.EditCartFragment
import com.gg.uma.feature.checkout.NewOrderConfirmationFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllAemFragment
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.NewOfferDetailsFrag
import com.gg.uma.feature.deals.ui.viewpagerui.BonusPathDetailFragment
import com.gg.uma.feature.deals.ui.viewpagerui.PromoTabDetailsFragment
import com.gg.uma.feature.guestmode.ui.SignInToContinueFragment
import com.gg.uma.feature.guestmode.util.GuestModeUtilities
import com.gg.uma.feature.loyaltyhub.deals.ui.DealsFragment
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.ui.MarketplaceSellerLandingFragmentV2
import com.gg.uma.feature.marketplace.ui.SellerLandingFragment
import com.gg.uma.feature.marketplace.ui.SellerSearchFragment
import com.gg.uma.feature.mto.model.BIACustomizableProductWrapper
import com.gg.uma.feature.mylist.MyItemsFragment
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.personalization.buyitagain.landing.ui.BuyItAgainFragment
import com.gg.uma.feature.personalization.buyitagain.landing.ui.DynamicBuyItAgainFragment
import com.gg.uma.feature.personalization.dfta.ui.DftaFragment
import com.gg.uma.feature.personalization.quickadd.ui.QuickBasketFragment
import com.gg.uma.feature.productdetail.ui.MTOAddCTABottomSheetFragment
import com.gg.uma.feature.refundorderconfirmation.ui.NewRefundOrderConfirmationFragment
import com.gg.uma.feature.refundorderdetails.ui.NewRefundOrderDetailsFragment
import com.gg.uma.feature.refundorders.ui.NewRefundOrderFragment
import com.gg.uma.feature.refundorderstatus.ui.RefundOrderStatusFragment
import com.gg.uma.feature.salesforce.SalesforceWrapper
import com.gg.uma.feature.scan.GlobalScanFragNew
import com.gg.uma.feature.scan.GlobalScanFragment
import com.gg.uma.feature.scan.util.ScanUtils
import com.gg.uma.feature.search.ui.SearchResultsFragment
import com.gg.uma.feature.search.ui.SearchWithAskAiFragment
import com.gg.uma.feature.waitingroom.ui.WaitingRoomBottomSheetDialog
import com.gg.uma.feature.waitingroom.utils.RoomType
import com.gg.uma.feature.wayfinder.WayFinderFragmentContainer
import com.gg.uma.feature.wineshop.ui.WineShopLandingFragment
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.ui.compose.buyitagain.BIAOnClickAction
import com.gg.uma.ui.compose.buyitagain.BiaCustomizationPrefs
import com.gg.uma.util.SponsoredProductTrackerUtil
import com.google.android.gms.ads.MobileAds
import com.raltetia.roktsdk.Rokt
import com.dornerel.authenticator.customeridentity.CustomerIdentityHelper
import com.dornerel.authenticator.customeridentity.interfaces.SecondaryUserSignUp
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductListener
import com.dornerel.mcommerce.android.databinding.AppBarMainBinding
import com.dornerel.mcommerce.android.databinding.AppMainBinding
import com.dornerel.mcommerce.android.model.J4UOffersResponse
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.OrderObject
import com.dornerel.mcommerce.android.model.PrimaryCredentials
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.getCoordinatesFrom
import com.dornerel.mcommerce.android.model.recommendations
import com.dornerel.mcommerce.android.model.getSearch
import com.dornerel.mcommerce.android.model.isSpotlightVideoAd
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.OrderHistoryResponse
import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.nwhandler.PushRepositoryFactory
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.MYPurchasesPreferences
import com.dornerel.mcommerce.android.preferences.NotificationPreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.pushmessages.PushNotificationDataMapper
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.BaseFragment
import com.dornerel.mcommerce.android.ui.BaseScanFragment
import com.dornerel.mcommerce.android.ui.BogoAisleFragment
import com.dornerel.mcommerce.android.ui.BogoProductListFragment
import com.dornerel.mcommerce.android.ui.ChatWebViewFragment
import com.dornerel.mcommerce.android.ui.LastOrderLandingFragmentMVVM
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.MultiOfferOverlayFragment
import com.dornerel.mcommerce.android.ui.NewToSafeway
import com.dornerel.mcommerce.android.ui.OfferDetailsFrag
import com.dornerel.mcommerce.android.ui.OfferDetailsFragment
import com.dornerel.mcommerce.android.ui.PopularItemsFragment
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment
import com.dornerel.mcommerce.android.ui.ProductListByBloomReachFragment
import com.dornerel.mcommerce.android.ui.PromoCodeDetailsFragment
import com.dornerel.mcommerce.android.ui.RescheduleLinkExpiredFragment
import com.dornerel.mcommerce.android.ui.SearchOldFragment
import com.dornerel.mcommerce.android.ui.SimilarProductsFragment
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AppsFlyerEvent
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.MainActivityUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UserSession
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.RoktHelper
import com.dornerel.mcommerce.android.util.formatCurrency
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.util.observeOnce
import com.dornerel.mcommerce.android.util.showPriceChangeToast
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.listener.PharmacyDeepLinking
import com.dornerel.pharmacy.ui.PharmacyActivity
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Subclasses share the binding, the view model and the navigation helpers below. appMainBinding
 * and viewModel are lateinit and set in onCreate, so any member that reads them must not run
 * before onCreate; reading either one earlier throws UninitializedPropertyAccessException.
 */
abstract class BaseActivity : AppCompatActivity() {
    lateinit var appMainBinding: AppMainBinding
    lateinit var viewModel: MainActivityViewModel
    /**
     * Holds the activity's support fragment manager. Transactions made through this field and
     * through supportFragmentManager act on the same manager and the same back stack, so both
     * spellings below are interchangeable.
     */
    private val fragmentManager = supportFragmentManager
    /**
     * Each preference object is built from the context held by the Settings singleton on first
     * access only, and that instance is reused afterwards. Nothing is read at construction time.
     */
    val loginPreferences: LoginPreferences by lazy { LoginPreferences(Settings.GetSingltone().appContext) }
    val orderPreferences: OrderPreferences by lazy { OrderPreferences(Settings.GetSingltone().appContext) }
    val userPreferences: UserPreferences by lazy { UserPreferences(Settings.GetSingltone().appContext) }
    val pushNotificationDataMapper: PushNotificationDataMapper by lazy { PushNotificationDataMapper() }
    val bannerDisclaimerPreferences: BannerDisclaimerPreferences by lazy { BannerDisclaimerPreferences(Settings.GetSingltone().appContext) }
    @JvmField
    var isFromHealthLanding = false
    @JvmField
    var isFromCIGuestMode: Boolean = false
    /**
     * Set to true in onResume and back to false in onPause, so it reflects whether the activity is
     * between those two callbacks.
     */
    var activityInForeground = false
    /**
     * Read by j4uResponseObserver to decide whether an offer push from the launch intent should be
     * replayed once offers arrive. Its setter is private to this class.
     */
    var isDeepLinkDelayed = false
        private set
    /**
     * Set to true by createSecondaryCIAccount before the primary account is logged out, and passed
     * to both sign-out calls there. resetDataWhenSecondaryUserManuallyLogout clears it only when
     * its feature flag is on.
     */
    var isFromCIFlow = false
    /**
     * When true, the next handleScreenTransition call for the fragment type tested there clears
     * every fragment and back stack entry, then resets this flag, so that clear happens only once.
     */
    private var fromSsoFlow = false
    /**
     * Assigned by openMTOBiaBottomSheet. Reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mtoBIABottomSheetView: ComposeView
    private var isFromUmaDashboard = false
    internal var isMTOItemAdded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has to be bound before anything reads appMainBinding, and the view model has
        // to exist before initObservers subscribes to its LiveData, so these steps must stay in
        // this order.
        appMainBinding = DataBindingUtil.setContentView(
            this, R.layout.app_main
        ) as AppMainBinding
        appMainBinding.lifecycleOwner = this
        viewModel = ViewModelProvider(this, MainActivityViewModel.Factory()).get(MainActivityViewModel::class.java)
        // Ad SDK initialisation runs on the Default dispatcher, off the main thread, inside
        // lifecycleScope, so it is cancelled if the activity is destroyed before it finishes.
        lifecycleScope.launch(Dispatchers.Default) {
            MobileAds.initialize(this@BaseActivity)
        }
        initObservers()
        // The ad SDK is initialised here only when the feature flag tested is off and RoktHelper
        // allows it; otherwise this activity skips the call.
        if (!Features.ROKT_TO_BG_AND_APP && RoktHelper.shouldInitRoktAds())
            Rokt.init(
                RoktHelper.getRoktTagId(),
                "2025.11.0",
                this
            )
        // Registers the application lifecycle callbacks; onDestroy unregisters them again.
        handleApplicationCallback()
        // The Salesforce contact key is set only for logged-in users, and it uses the customer
        // UUID from user preferences.
        if (loginPreferences.isLoggedIn) SalesforceWrapper.setContactKeyForSalesforceSDK(userPreferences.safeCustUuID)
        viewModel.fetchAdobeVisitorId()
    }

    // Forwards pharmacy deep links, together with their push section, to the push intent handler
    val pharmacyDeepLinking: PharmacyDeepLinking = object : PharmacyDeepLinking {
        override fun pharmacyDeepLinking(pushSection: String, deepLinkData: Map<String, String>) {
            // Map addition lets the right-hand side win, so a pushsection key already in
            // deepLinkData is overwritten. Example: {a=1, pushsection=x} with pushSection "y"
            // becomes {a=1, pushsection=y}.
            val data = (deepLinkData ?: emptyMap()) + mapOf("pushsection" to pushSection)
            // A new scope on the Main dispatcher runs the handler on the main thread. Because the
            // scope isn't tied to the activity lifecycle, the job still runs if the activity stops
            // in the meantime.
            CoroutineScope(Dispatchers.Main).launch {
                val extras = Bundle().apply {
                    // Each entry is copied as a String extra, so the data goes through the same
                    // checkForPushIntent path that j4uResponseObserver uses for the launch
                    // intent's extras.
                    data.forEach { (key, value) -> putString(key, value) }
                }
                pushNotificationDataMapper.checkForPushIntent(extras, this@BaseActivity)
            }
        }
    }

    /**
     * Hands four callbacks to the view model: the progress-dialog hook, a success log, modify-mode
     * cleanup, and a failure log. Which one runs, and when, is decided inside
     * handleEditOrdersResponse.
     */
    val mEditOrdersObserver = Observer<DataWrapper<EditOrder>> { dataWrapper ->
        viewModel.handleEditOrdersResponse(
            { handleProgressDialogForEditOrder() },
            { LogAdapter.verbose(TAG, "Edit order received: ${dataWrapper.status}") },
            {
                // clearModifyPreference sends a network delete for the edit version and clears the
                // order preferences. The guard keeps that from happening when no order is being
                // modified.
                if (isInModifyOrderMode()) {
                    clearModifyPreference()
                }
            },
            { LogAdapter.verbose(TAG, "Edit order failed: ${dataWrapper.message}") })
    }

    /**
     * The safe cast gives null for any subclass other than MainActivity, so callers that use ?.
     * silently skip their work there.
     */
    internal val thisAsMainActivity: MainActivity?
        get() {
            return this as? MainActivity
        }

    /**
     * The emitted wrapper isn't inspected here; every emission just asks the view model to handle
     * the order history response.
     */
    val orderHistoryObserver = Observer<DataWrapper<OrderHistoryResponse>> {
        viewModel.handleOrderHistoryResponse()
    }

    private fun initObservers() {
        // All observers are bound to this activity's lifecycle, so they stop receiving updates
        // when it is destroyed.
        viewModel.editOrder.observe(this, mEditOrdersObserver)
        viewModel.orderHistoryLiveData.observe(this, orderHistoryObserver)
        // Null navigation values are ignored, so only a non-null offer or product opens a screen.
        viewModel.offerDetailsNav.observe(this) {
            it?.let { openOfferDetails(it) }
        }
        viewModel.multiOffersNav.observe(this) {
            it?.let { openMultiOffersFragment(it) }
        }
        // observeOnce forwards only the first visitor id emission to AppsFlyer as partner data.
        viewModel.visitorIdLiveData.observeOnce(this) { setPartnerDataForAppsFlyer(it!!) }
        // The waiting room observer is attached only if the flag is on when onCreate runs; turning
        // the flag on later doesn't attach it.
        if (UtilFeatureFlagRetriever.isWaitingRoomEnabled) {
            observerWaitingRoomStatus()
        }
    }

    private fun observerWaitingRoomStatus() {
        val liveData = viewModel.waitingRoomLiveData
        // Removing existing observers first means repeated calls leave exactly one observer, so
        // one status change can't show two dialogs.
        liveData.removeObservers(this)
        liveData.observe(this) { roomType ->
            lifecycleScope.launch {
                observeWaitingRoomStatus(roomType)
            }
        }
    }

    internal fun showWaitingRoomDialog(roomType: RoomType) {
        // isWaitingRoomVisible stops a second dialog from stacking on the first. The flag is set
        // before the state check; onPause and dismissWaitingRoomDialog set it back to false, so
        // the dialog can appear again after a resume.
        if (!viewModel.isWaitingRoomVisible) {
            viewModel.isWaitingRoomVisible = true
            // DialogFragment.show commits a fragment transaction, which throws
            // IllegalStateException once the state has been saved, so the dialog is shown only
            // while the state is not saved.
            if (!fragmentManager.isStateSaved) {
                val dialogFragment = WaitingRoomBottomSheetDialog.newInstance(roomType)
                dialogFragment.show(
                    fragmentManager,
                    "WaitingRoomBottomSheetDialog"
                )
            }
        }
    }

    internal fun dismissWaitingRoomDialog() {
        val existingDialog =
            supportFragmentManager.findFragmentByTag("WaitingRoomBottomSheetDialog")
        // Only a visible dialog of this exact type is dismissed and resets the flag. If the tag
        // finds nothing, or the dialog is hidden, the flag is left as it is.
        if (existingDialog is WaitingRoomBottomSheetDialog && existingDialog.isVisible) {
            viewModel.isWaitingRoomVisible = false
            existingDialog.dismiss()
        }
    }

    internal fun launchOrderInfoPage() {
        if (loginPreferences.isLoggedIn) {
            // Only a ChatWebViewFragment on top of the global container opens the order info page.
            // Any other current fragment makes this a no-op for a logged-in user.
            if (Utils.getCurrentFragment(thisAsMainActivity) is BaseFragment && Utils.getCurrentFragment(thisAsMainActivity) is ChatWebViewFragment) {
                val editOrder = viewModel.editOrder.value?.data
                val fragment = Utils.getCurrentFragment(thisAsMainActivity) as? BaseFragment
                // Passes the edit order currently held by the view model, which is null when none
                // has loaded.
                fragment?.openOrderInfoPage(true, editOrder)
            }
        } else {
            // For a guest, sign-in is launched with the container's current fragment and the tag
            // getFragmentTag gives for it.
            val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
            com.dornerel.mcommerce.android.util.Utils.launchSignin(fragment, getFragmentTag(fragment))
        }
    }

    /**
     * Maps the current fragment type to a short tag. Null or any unlisted type gives "". Example:
     * a ProductDetailsFragment gives "productdetail", a BogoAisleFragment gives "savings".
     */
    fun getFragmentTag(fragment: Fragment?): String {
        return when (fragment) {
            is ProductDetailsFragment -> {
                "productdetail"
            }

            is SearchOldFragment -> {
                "searchflow"
            }

            is PromoCodeDetailsFragment -> {
                "promolistdetails"
            }

            is LastOrderLandingFragmentMVVM -> {
                "shopbyhistory"
            }

            is BogoAisleFragment -> {
                "savings"
            }

            is BogoProductListFragment -> {
                "bogodetails"
            }

            else -> {
                ""
            }
        }
    }

    fun launchCartFragmentFromChat(storeId: String?, orderId: String?) {
        if (loginPreferences.isLoggedIn) {
            // The cart is opened only when the chat fragment is on top and the cart isn't already
            // shown; otherwise nothing happens.
            if (Utils.getCurrentFragment(thisAsMainActivity) !is CartFragmentV2 && Utils.getCurrentFragment(
                    thisAsMainActivity
                ) is ChatWebViewFragment
            ) {
                val fragment = Utils.getCurrentFragment(thisAsMainActivity) as? ChatWebViewFragment
                fragment?.launchCartFragment("chatBot", storeId, orderId)
            }
        } else {
            // Guests get the sign-in screen through the UMA navigation path, plus a guest-mode
            // click event labelled "cart-icon".
            launchSignInToContinue(true)
            GuestModeUtilities.fireGuestModeHomeOnClickAnalytics("cart-icon")
        }
    }

    fun launchSignInToContinue(isFromUmaDashboard: Boolean) {
        // The UMA path finds the NavController from the view of the displayed UMA fragment's
        // parent. If there is no displayed fragment, or the parent has no view, nothing happens.
        // requireParentFragment throws when the displayed fragment has no parent at all.
        if (isFromUmaDashboard) {
            Utils.getCurrentDisplayingUMAFragment(thisAsMainActivity)?.requireParentFragment()?.view?.let {
                Navigation.findNavController(it)
                    .navigate(R.id.signInToContinueFragment)
            }
        } else {
            // The global path replaces the container content and records the back stack name
            // "signInToContinue", so back returns to the previous screen.
            val fragment = SignInToContinueFragment()
            fragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment, "signInToContinue")
                .addToBackStack("signInToContinue").commit()
        }
    }

    private fun launchNewOfferDetailsFragment(isFromUmaDashboard: Boolean, offerObject: OfferObject) {
        val bundle = Bundle()
        // Both paths receive the offer as a Parcelable under "data_model".
        bundle.putParcelable("data_model", offerObject)
        if (isFromUmaDashboard) {
            Utils.getCurrentDisplayingUMAFragment(thisAsMainActivity)?.requireParentFragment()?.view?.let {
                Navigation.findNavController(it).navigate(R.id.newOfferDetailsFrag, bundle)
            }
        } else {
            val newOfferDetailsFrag = NewOfferDetailsFrag()
            newOfferDetailsFrag.arguments = bundle
            fragmentManager.beginTransaction()
                .replace(R.id.fragment_container, newOfferDetailsFrag, "NewOfferDetailsFrag")
                .addToBackStack("NewOfferDetailsFrag").commit()
        }
    }

    /**
     * Checks whether the launch intent is an offer push carrying campaign, offer id
     * and an offer type of CC or PD.
     */
    fun isDeepLinkAnOfferPush(): Boolean {
        // Reads the current intent's extras, so a later setIntent changes what this method sees.
        val offerPushData: Bundle? = intent?.extras

        return if (offerPushData != null) {
            // All three keys must be present, or the result is false. The type check ignores case.
            // Example: pushOfferType "cc" or "Pd" gives true, "BOGO" gives false.
            if (offerPushData.containsKey("pushCampaignID") && offerPushData.containsKey("pushOfferID") && offerPushData.containsKey(
                    "pushOfferType"
                )
            ) {
                // If pushOfferType is present but null, the nullable equals calls both return
                // false, so the method returns false.
                val offerType = intent?.extras?.getString("pushOfferType")
                offerType.equals("CC", ignoreCase = true) || offerType.equals(
                    "PD",
                    ignoreCase = true
                )
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * Opens the multiple offers overlay on the current fragment, or navigates to it
     * when shown from the UMA container or while DFTA is active.
     * @param productModel
     */
    private fun openMultiOffersFragment(productModel: ProductModel) {
        // Any open AEM call-to-action is closed first, as in the other offer launchers here.
        Utils.checkAndCloseAemCTA(this@BaseActivity)
        // Whether the UMA container is visible decides between an overlay on the current fragment
        // and a full replace in the global container.
        val isFromUmaDashboard = appMainBinding.appBarMain.fragmentUmaContainer.isVisible
        val currentFragment: BaseFragment? =
            Utils.getCurrentFragment(this@BaseActivity) as? BaseFragment

        if (!isFromUmaDashboard && !viewModel.isDftaActive) {
            currentFragment?.let {
                // Only the product details screen passes an origin label to the overlay; every
                // other fragment passes null.
                val from = if (currentFragment is ProductDetailsFragment) "cta:pdp|see-all|offer-details" else null
                val multiOverlayDetailsFrag = MultiOfferOverlayFragment.newInstance(productModel, false, from)
                multiOverlayDetailsFrag.setBaseFragment(currentFragment)
                // The overlay is attached through the current fragment instead of a container
                // transaction. When the current fragment isn't a BaseFragment, nothing is shown.
                currentFragment.addOverlayFragment(
                    multiOverlayDetailsFrag, "multioffers_fragment", false
                )
            }
        } else {
            // With the UMA container visible or DFTA active, the overlay goes into the global
            // container as a full screen.
            navigateToMultipleOffersFragment(productModel)
        }
    }

    private fun setPartnerDataForAppsFlyer(adobeVisitorId: String) {
        // AppsFlyer partner data is a one-entry map from PUID to the visitor id, sent under the
        // AEP_LAUNCH_MOBILE_INT partner id.
        val partnerData: MutableMap<String?, Any?> =
            mutableMapOf(PUID to adobeVisitorId)
        AppsFlyerLib.getInstance().setPartnerData(AEP_LAUNCH_MOBILE_INT, partnerData)
    }

    private fun navigateToMultipleOffersFragment(productModel: ProductModel) {
        val multiOfferDetailsFragment = MultiOfferOverlayFragment.newInstance(productModel, true, null)
        // Sets the private isFromUmaDashboard field. The local variable with the same name in
        // openMultiOffersFragment is a different value.
        this.isFromUmaDashboard = true
        // The fragment tag is "multioffers_fragment" but the back stack name is
        // "MultiOfferOverlayFragment", so popping by name must use the latter.
        fragmentManager.beginTransaction()
            .replace(R.id.fragment_container, multiOfferDetailsFragment, "multioffers_fragment")
            .addToBackStack("MultiOfferOverlayFragment").commit()
    }

    fun fetchJ4UOffers() {
        // Nothing is fetched without a store id.
        if (viewModel.userPreferences.storeId.isNotEmpty()) {
            // Each call observes the LiveData the view model returns, with this lifecycle as the
            // owner.
            viewModel.fetchJ4UOffers().observe(this, j4uResponseObserver)
        }
    }

    private val j4uResponseObserver = Observer<DataWrapper<J4UOffersResponse>> {
        // Success needs both a SUCCESS status and non-null data. A SUCCESS with null data takes
        // the error branch.
        if (it.status == DataWrapper.STATUS.SUCCESS && it.data != null) {
            LogAdapter.verbose(TAG, "J4UOffers received.")
            // An offer push from the launch intent is replayed only when the deep link was delayed
            // and the intent really is an offer push.
            if (isDeepLinkDelayed && isDeepLinkAnOfferPush()) {
                runOnUiThread {
                    pushNotificationDataMapper.checkForPushIntent(
                        intent.extras, this
                    )
                }
            }
            // A pending AppsFlyer deep link is handled only after offers have loaded.
            if (AppsFlyerWrapper.getInstance()?.getDeepLinkDataMap() != null) {
                AppsFlyerWrapper.getInstance()?.handleDelayedDeepLinkWithParams()
            }
        } else {
            // On failure the stored J4U offers timestamp is reset to 0L before the error is
            // logged.
            TimeStampPreferences(Settings.GetSingltone().appContext).setJ4UOfferts(0L)
            LogAdapter.verbose(
                TAG,
                "J4UOffers were not retrieved due to error: ${it.message}"
            )
            // The offer push is still replayed after a failure, here directly rather than through
            // runOnUiThread.
            if (isDeepLinkDelayed && isDeepLinkAnOfferPush()) {
                pushNotificationDataMapper.checkForPushIntent(
                    intent.extras, this
                )
            }
        }
    }

    // No-op lifecycle callbacks registered on the application
    private val activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /**
     * Built while the activity is being constructed, so it exists before onCreate has set
     * appMainBinding and viewModel.
     */
    val baseActivityProductListener: ProductListener = BaseActivityProductListener(this)

    fun openOfferDetails(offerObject: OfferObject, isFromIsmGamAd: Boolean = false) {
        Utils.checkAndCloseAemCTA(this@BaseActivity)
        val currentFragment = Utils.getCurrentFragment(this@BaseActivity)
        val baseFragment = currentFragment as? BaseFragment
        val isFromUmaDashboard: Boolean = appMainBinding.appBarMain.fragmentUmaContainer.isVisible
        // Offers eligible for the Buy X Get Y flow go to NewOfferDetailsFrag; everything below
        // applies only to other offers.
        val isEligibleForBuyXGetYFlow = DealsUtils.isEligibleForBuyXGetYFlow(offerObject)

        if (isEligibleForBuyXGetYFlow) {
            launchNewOfferDetailsFragment(isFromUmaDashboard, offerObject)
        } else {
            val offerDetailsFragment = OfferDetailsFrag()
            // The fragment always gets the offer id. The whole offer object is handed over only in
            // the cases tested next.
            offerDetailsFragment.offerId = offerObject.id
            // The full object is passed for CMS BOGO, isFenrolorWS and health coupon offers, or
            // whenever the cart is the current fragment.
            if (offerObject.isCMSBogo || offerObject.isFenrolorWS || offerObject.isHealthCoupon || Utils.getCurrentFragment(
                    this@BaseActivity
                ) is CartFragmentV2
            ) offerDetailsFragment.setOfferObject(offerObject)

            // Optional analytics fields are copied only when they are non-null, so null values
            // leave the fragment's defaults in place.
            if (offerObject.analyticsCarouselTitle != null) offerDetailsFragment.setOfferAnalyticsNavigation(offerObject.analyticsCarouselTitle)
            if (offerObject.aemZoneAnalytics != null) offerDetailsFragment.aemZoneAnalytics = offerObject.aemZoneAnalytics
            if (offerObject.apptentiveEvent != null) offerDetailsFragment.apptentiveEvent = offerObject.apptentiveEvent
            offerDetailsFragment.isFromCouponOfAEMDealCarousel = offerObject.isFromCouponOfAEMDealCarousel
            offerDetailsFragment.productImageUrl = offerObject.productImageUrl
            offerDetailsFragment.productId = offerObject.productId
            offerDetailsFragment.offerTs = offerObject.ts
            offerDetailsFragment.setCurrentFragmentTAG("offerdetail")
            offerDetailsFragment.isFromIsmGamAd = isFromIsmGamAd

            // While DFTA is active the fragment always goes through navigateToOfferDetailsNew,
            // even if a BaseFragment is current.
            if (viewModel.isDftaActive) {
                navigateToOfferDetailsNew(offerDetailsFragment)
            } else if (Utils.getCurrentFragment(this@BaseActivity) is BaseFragment) {
                // When opened over the multi-offer overlay, the details slide in from the right.
                if (baseFragment is MultiOfferOverlayFragment) {
                    offerDetailsFragment.setTransitionDirection(BaseFragment.TransitionDirection.RIGHT)
                }
                offerDetailsFragment.setBaseFragment(baseFragment)
                baseFragment?.addOverlayFragment(
                    offerDetailsFragment,
                    "offerdetail",
                    false
                )
            } else {
                // Only this last branch can pass NAV_DATA, and only when analyticsNavValue is
                // neither null nor empty; the overlay path never gets it.
                if (offerObject.analyticsNavValue.isNotNullOrEmpty()) {
                    offerDetailsFragment.arguments = Bundle().apply {
                        putString("NAV_DATA", offerObject.analyticsNavValue)
                    }
                }
                navigateToOfferDetailsNew(offerDetailsFragment)
            }
        }
    }

    fun launchOfferDetailsScreen(offerObject: OfferObject?) {
        // A null offer opens nothing.
        offerObject?.run {
            openOfferDetails(this)
        }
    }

    fun launchOfferDetailsScreenFromList(myListDealsUiModel: MyListDealsUiModel?, isFromLists: Boolean = false) {
        Utils.checkAndCloseAemCTA(this@BaseActivity)
        // The older OfferDetailsFragment is used only when the conversion flag is off and the call
        // isn't from lists. Example: flag off with isFromLists true still opens OfferDetailsFrag.
        if (!UtilFeatureFlagRetriever.isOfferDetailsConversionEnabled() && !isFromLists) {
            val offerDetailsFragment = OfferDetailsFragment()
            offerDetailsFragment.setOfferBundle(myListDealsUiModel)
            offerDetailsFragment.setCurrentFragmentTAG("offerdetail")
            // commit throws IllegalStateException after the state is saved. The exception is
            // caught and logged, so in that case no screen opens.
            try {
                fragmentManager.beginTransaction().replace(
                        R.id.fragment_container,
                        offerDetailsFragment,
                        "offerdetail"
                    ).addToBackStack("offerdetail").commit()
            } catch (exception: IllegalStateException) {
                Log.d(TAG, exception.stackTrace.toString())
            }
        } else {
            val offerDetailsFragment = OfferDetailsFrag()
            offerDetailsFragment.setOfferBundle(myListDealsUiModel)
            offerDetailsFragment.setCurrentFragmentTAG("offerdetail")
            try {
                fragmentManager.beginTransaction().replace(
                        R.id.fragment_container,
                        offerDetailsFragment,
                        "offerdetail"
                    ).addToBackStack("offerdetail").commit()
            } catch (e: IllegalStateException) {
                Log.d(TAG, e.stackTrace.toString())
            }
        }
    }

    fun launchBonusPathDetailsScreenFromList(myListDealsUiModel: MyListDealsUiModel?) {
        Utils.checkAndCloseAemCTA(this@BaseActivity)
        // Bonus path details opened from a list always replace the container; there is no overlay
        // path.
        val offerDetailsFragment = BonusPathDetailFragment()
        offerDetailsFragment.setBonusPathBundle(myListDealsUiModel)
        offerDetailsFragment.setCurrentFragmentTAG("bonuspathdetail")
        try {
            fragmentManager.beginTransaction().replace(
                    R.id.fragment_container, offerDetailsFragment, "bonuspathdetail"
                ).addToBackStack("bonuspathdetail").commit()
        } catch (exception: IllegalStateException) {
            Log.d(TAG, exception.stackTrace.toString())
        }
    }

    fun launchBonusPathDetailsScreen(offerObject: OfferObject?, isFromIsmGamAd: Boolean = false) {
        // A null offer skips everything, including closing the AEM call-to-action.
        if (offerObject != null) {
            Utils.checkAndCloseAemCTA(this@BaseActivity)
            val bonusPathDetailFragment = BonusPathDetailFragment()
            bonusPathDetailFragment.bonusPathId = offerObject.id
            bonusPathDetailFragment.bonuspathObject = offerObject
            bonusPathDetailFragment.productImageUrl = offerObject.productImageUrl
            bonusPathDetailFragment.productId = offerObject.productId
            bonusPathDetailFragment.bonusPathTs = offerObject.ts
            bonusPathDetailFragment.setCurrentFragmentTAG("bonuspathdetail")
            bonusPathDetailFragment.isFromIsmGamAd = isFromIsmGamAd
            if (offerObject.apptentiveEvent != null) {
                bonusPathDetailFragment.apptentiveEvent = offerObject.apptentiveEvent
            }

            // With a BaseFragment current, the details are added as its overlay. Otherwise the
            // global container content is replaced.
            if (Utils.getCurrentFragment(this@BaseActivity) is BaseFragment) {
                val baseFragment = Utils.getCurrentFragment(this@BaseActivity) as BaseFragment
                if (baseFragment is MultiOfferOverlayFragment) {
                    bonusPathDetailFragment.setTransitionDirection(BaseFragment.TransitionDirection.RIGHT)
                }
                bonusPathDetailFragment.setBaseFragment(baseFragment)
                baseFragment.addOverlayFragment(
                    bonusPathDetailFragment,
                    "bonuspathdetail",
                    false
                )
            } else {
                try {
                    fragmentManager.beginTransaction().replace(
                            R.id.fragment_container,
                            bonusPathDetailFragment,
                            "bonuspathdetail"
                        ).addToBackStack("bonuspathdetail").commit()
                } catch (exception: IllegalStateException) {
                    Log.d(TAG, exception.stackTrace.toString())
                }
            }
        }
    }

    private fun navigateToOfferDetailsNew(offerDetailsFragment: OfferDetailsFrag) {
        try {

            // add keeps the current fragment alive under the details, while replace removes it
            // from the container; which one is used depends on the current fragment.
            when (Utils.getCurrentFragment(this@BaseActivity)) {
                is SearchContainerFragment -> {
                    // Only isFromWayFinder decides here. True adds the details on top so the
                    // wayfinder search stays underneath; false replaces it.
                    if (Utils.getCurrentFragment(this@BaseActivity) is SearchContainerFragment && (Utils.getCurrentFragment(
                            this@BaseActivity
                        ) as SearchContainerFragment).isFromWayFinder
                    ) {
                        fragmentManager.beginTransaction().add(
                                R.id.fragment_container, offerDetailsFragment, "offerdetail"
                            ).addToBackStack("offerdetail").commit()
                    } else {
                        fragmentManager.beginTransaction().replace(
                                R.id.fragment_container, offerDetailsFragment, "offerdetail"
                            ).addToBackStack("offerdetail").commit()
                    }
                }

                is SearchWithAskAiFragment -> {
                    if (Utils.getCurrentFragment(this@BaseActivity) is SearchWithAskAiFragment && (Utils.getCurrentFragment(
                            this@BaseActivity
                        ) as SearchWithAskAiFragment).isFromWayFinder
                    ) {
                        fragmentManager.beginTransaction().add(
                                R.id.fragment_container, offerDetailsFragment, "offerdetail"
                            ).addToBackStack("offerdetail").commit()
                    } else {
                        fragmentManager.beginTransaction().replace(
                                R.id.fragment_container, offerDetailsFragment, "offerdetail"
                            ).addToBackStack("offerdetail").commit()
                    }
                }
                else -> {
                    // && binds tighter than ||, so details are added only over the scanner that
                    // matches the A/B flag. Example: flag on with GlobalScanFragment current leads
                    // to a replace.
                    if ((Utils.getCurrentFragment(this) is GlobalScanFragment && !ScanUtils.isUnifiedScannerABTestEnabled() || (Utils.getCurrentFragment(this) is GlobalScanFragNew && ScanUtils.isUnifiedScannerABTestEnabled()))) {
                        fragmentManager.beginTransaction().add(
                                R.id.fragment_container, offerDetailsFragment, "offerdetail"
                            ).addToBackStack("offerdetail").commit()
                    } else {
                        fragmentManager.beginTransaction().replace(
                                R.id.fragment_container, offerDetailsFragment, "offerdetail"
                            ).addToBackStack("offerdetail").commit()
                    }
                }
            }
        } catch (exception: IllegalStateException) {
            // Covers commits made after state save; the navigation is dropped and only logged.
            Log.d(TAG, exception.stackTrace.toString())
        }
    }

    /**
     * Routes an OfferDetailsFragment the same way as navigateToOfferDetailsNew, with one extra
     * step in the default branch.
     */
    private fun navigateToOfferDetails(offerDetailsFragment: OfferDetailsFragment) {
        try {
            when (Utils.getCurrentFragment(this@BaseActivity)) {
                is SearchContainerFragment -> {
                    if ((Utils.getCurrentFragment(this@BaseActivity) as SearchContainerFragment).isFromWayFinder) {
                        fragmentManager.beginTransaction().add(
                                R.id.fragment_container, offerDetailsFragment, "offerdetail"
                            ).addToBackStack("offerdetail").commit()
                    } else {
                        fragmentManager.beginTransaction().replace(
                                R.id.fragment_container, offerDetailsFragment, "offerdetail"
                            ).addToBackStack("offerdetail").commit()
                    }
                }

                is SearchWithAskAiFragment -> {
                    if ((Utils.getCurrentFragment(this@BaseActivity) as SearchWithAskAiFragment).isFromWayFinder) {
                        fragmentManager.beginTransaction().add(
                            R.id.fragment_container, offerDetailsFragment, "offerdetail"
                        ).addToBackStack("offerdetail").commit()
                    } else {
                        fragmentManager.beginTransaction().replace(
                            R.id.fragment_container, offerDetailsFragment, "offerdetail"
                        ).addToBackStack("offerdetail").commit()
                    }
                }

                else -> {
                    if ((Utils.getCurrentFragment(this) is GlobalScanFragment && !ScanUtils.isUnifiedScannerABTestEnabled() || (Utils.getCurrentFragment(this) is GlobalScanFragNew && ScanUtils.isUnifiedScannerABTestEnabled()))) {
                        fragmentManager.beginTransaction().add(
                                R.id.fragment_container, offerDetailsFragment, "offerdetail"
                            ).addToBackStack("offerdetail").commit()
                    } else {
                        // With the omni flag on, an existing "offerdetail" entry is popped
                        // together with every entry above it, so the new details replace the old
                        // ones instead of stacking a second copy.
                        if (fragmentManager.findFragmentByTag("offerdetail") != null &&
                            UtilFeatureFlagRetriever.isOmniLbcEnabled()) {
                            fragmentManager.popBackStack("offerdetail", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        }
                        fragmentManager.beginTransaction().replace(
                            R.id.fragment_container, offerDetailsFragment, "offerdetail"
                        ).addToBackStack("offerdetail").commit()
                    }
                }
            }
        } catch (exception: IllegalStateException) {
            Log.d(TAG, exception.stackTrace.toString())
        }
    }


    /**
     * Public entry point for opening the scanner; the bundle defaults to null.
     */
    fun launchScanFromAnywhere(bundle: Bundle? = null){
        launchScanFragment(bundle)
    }

    private fun launchScanFragment(bundle: Bundle?) {
        // The A/B flag picks the scanner class; the same flag decides the routing below.
        val globalScanFragment: Fragment = if (ScanUtils.isUnifiedScannerABTestEnabled())
            GlobalScanFragNew()
        else GlobalScanFragment()
        bundle?.run {
            globalScanFragment.arguments = bundle
        }
        // The unchecked cast throws ClassCastException unless this is a MainActivity.
        val mainActivity = this as MainActivity
        // The back stack name is the current fragment's tag, which may itself be null. When no
        // fragment is current, "scan" is used.
        val backTag = if (Utils.getCurrentFragment(mainActivity) != null) {
            Utils.getCurrentFragment(this)?.tag
        } else "scan"
        // With the UMA container showing and the unified scanner enabled, the scanner is
        // opened through UMA navigation; otherwise it goes into the global fragment container
        if (appMainBinding.appBarMain.fragmentUmaContainer.isVisible && ScanUtils.isUnifiedScannerABTestEnabled()) {
            Utils.getCurrentDisplayingUMAFragment(thisAsMainActivity)?.requireParentFragment()?.view?.let {
                Navigation.findNavController(it).navigate(R.id.newGlobalScanFrag, bundle)
            }
        } else if (com.dornerel.mcommerce.android.util.Utils.isStoreLinkAndMapEnabled(userPreferences.storeId) &&
            ((Utils.getCurrentFragment(this) as? SearchContainerFragment)?.isFromWayFinder == true ||
            (Utils.getCurrentFragment(this) as? SearchWithAskAiFragment)?.isFromWayFinder == true)
        ) {
            // commitAllowingStateLoss doesn't throw after state save, but then the transaction may
            // be lost if the activity is restored. In this branch, add keeps the wayfinder search
            // underneath the scanner.
            fragmentManager.beginTransaction().add(
                R.id.fragment_container, globalScanFragment, "scan"
            ).addToBackStack(backTag).commitAllowingStateLoss()
        } else {
            fragmentManager.beginTransaction().replace(
                R.id.fragment_container, globalScanFragment, "scan"
            ).addToBackStack(backTag).commitAllowingStateLoss()
        }
    }

    companion object {
        private const val TAG = "BaseActivity"
        private const val AEP_LAUNCH_MOBILE_INT = "aeplaunchmobile_int"
        private const val PUID = "puid"

        /**
         * Builds a new OrderPreferences on each call, so it reads the current stored value and can
         * be called without an activity instance, as showCartDialog and the edit order observer
         * do.
         */
        fun isInModifyOrderMode(): Boolean =
            OrderPreferences(Settings.GetSingltone().appContext).isInModifyOrderMode

    }

    fun openEditOrderFragment(orderId: String, storeId: String?, productIds: String?) {
        val bundle = Bundle()
        // Arguments carry the store id, the order id, the product ids and "email" as the origin of
        // the edit-cart navigation.
        bundle.putString("CHECKOUT_DETAILS_STORE_ID", storeId)
        bundle.putString("CHECKOUT_DETAILS_ORDER_ID", orderId)
        bundle.putString("itemid", productIds)
        bundle.putString("EDIT_CART_NAVIGATED_FROM", "email")

        val fragment = EditCartFragment.newInstance()
        fragment.arguments = bundle
        // The fragment tag is CheckoutContainerFragment.TAG while the back stack name is
        // "BaseCartFragment".
        fragmentManager.beginTransaction().replace(
            R.id.fragment_container, fragment, CheckoutContainerFragment.TAG
        ).addToBackStack("BaseCartFragment").commitAllowingStateLoss()
    }

    fun launchEditOrderFragment(orderId: String, storeId: String?, productIds: String?) {
        if (LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) {
            val orderObject = OrderObject().apply {
                // orderId must be a decimal integer; toInt throws NumberFormatException otherwise.
                this.orderNumber = orderId.toInt()
                this.storeId = storeId
                this.productIds = productIds
            }
            // The view model enters edit-order mode before the edit cart fragment is opened.
            viewModel.enterEditOrderMode(orderObject, true)
            openEditOrderFragment(orderId, storeId, productIds)
        } else {
            launchSignInToContinue(true)
            GuestModeUtilities.fireGuestModeHomeOnClickAnalytics(
                "cart-icon"
            )
        }
    }

    fun openEditCartFromRecipe(orderId: String, storeId: String?, itemsAddedCount: Int) {
        val bundle = Bundle()
        bundle.putString("CHECKOUT_DETAILS_STORE_ID", storeId)
        bundle.putString("CHECKOUT_DETAILS_ORDER_ID", orderId)
        bundle.putInt("recipeEditCartAddedItems", itemsAddedCount)
        // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the "projectMenuFragment" entry and everything
        // above it are popped. The pop is queued ahead of the replace below, and does nothing when
        // no entry has that name.
        fragmentManager.popBackStack("projectMenuFragment", 1)
        val fragment = EditCartFragment.newInstance()
        fragment.arguments = bundle
        fragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, "BaseCartFragment")
            .addToBackStack("checkout").commitAllowingStateLoss()
    }

    fun launchEditCartFromRecipe(orderId: String, storeId: String?, itemsAddedCount: Int) {
        if (loginPreferences.isLoggedIn) {
            val orderObject = OrderObject().apply {
                // Unlike launchEditOrderFragment, no product ids are set on the order object.
                this.orderNumber = orderId.toInt()
                this.storeId = storeId
            }
            viewModel.enterEditOrderMode(orderObject, true)
            openEditCartFromRecipe(orderId, storeId, itemsAddedCount)
        } else {
            launchSignInToContinue(true)
            GuestModeUtilities.fireGuestModeHomeOnClickAnalytics(
                "cart-icon"
            )
        }
    }

    fun showCartDialog(backFragmentTag: String?, isfromEditOrderDeepLink: Boolean = false) {
        // The global container's fragment is used first. If it isn't a BaseFragment, a product
        // details screen shown in the UMA area is used instead.
        var baseFragment: BaseFragment? =
            fragmentManager.findFragmentById(R.id.fragment_container) as? BaseFragment
        if (baseFragment.isNull()) {
            // The unchecked cast requires this to be a MainActivity.
            val mainActivity = this as MainActivity
            if (Utils.getCurrentDisplayingUMAFragment(mainActivity) is ProductDetailsFragment) {
                baseFragment = Utils.getCurrentDisplayingUMAFragment(mainActivity) as BaseFragment?
            }
        }
        // If neither lookup finds a fragment, the cart isn't opened.
        if (baseFragment != null) {
            // Marks the cart as open before the transaction; setAnalytics checks
            // isShoppingCartOpen to tag products with the cart page.
            baseFragment.setShoppingCartOpen(true)
            // Outside modify-order mode the marketplace cart is shown, inside it the edit cart;
            // both are CartFragmentV2 instances.
            val fragment: CartFragmentV2 = if (!isInModifyOrderMode()) {
                CartMarketPlaceFragment.newInstance()
            } else {
                EditCartFragment.newInstance()
            }
            // The back tag is set only for a non-empty value, so null or "" keeps the fragment's
            // default.
            if (!TextUtils.isEmpty(backFragmentTag)) {
                fragment.setCurrentFragmentTAG(backFragmentTag)
            }
            var tag = "shoppingcart"

            // The edit-order deep link variant adds the FLOW_ARG argument and uses
            // "checkoutshoppingcart" as both the tag and the back stack name.
            if(isfromEditOrderDeepLink){
                val args = Bundle().apply {
                    putString("FLOW_ARG", "editordercart")
                }
                fragment.arguments = args
                tag = "checkoutshoppingcart"
            }
            // Uses plain commit, with no catch here, so calling this after state save throws
            // IllegalStateException.
            fragmentManager.beginTransaction().replace(R.id.fragment_container, fragment, tag)
                .addToBackStack(tag).commit()
        }
    }

    fun openCheckoutFragment() {
        // Both overloads put the checkout container into the UMA area with tag "checkout" and back
        // tag "home". They cast to MainActivity, so this must be one.
        Utils.addFragmentToUMAContainer(
            this as MainActivity,
            CheckoutContainerFragment.newInstance(), "checkout", "home"
        )
    }

    fun openCheckoutFragment(bundle: Bundle?) {
        val fragment = CheckoutContainerFragment.newInstance()
        fragment.arguments = bundle
        Utils.addFragmentToUMAContainer(this as MainActivity, fragment, "checkout", "home")
    }

    fun deleteVersionNumber() {
        // The version is deleted only in modify-order mode with a non-empty edit order id.
        if (orderPreferences.isInModifyOrderMode && !TextUtils.isEmpty(orderPreferences.editModeOrderId)) {
            val delegate = object : NWHandlerBaseNetworkModule.Delegate<Any> {
                // Both callbacks are empty, so success and failure of the delete are ignored.
                override fun onSuccess(response: Any?) {}
                override fun onError(error: NetworkError?) {}
            }
            // The request is sent only for a non-null id, read again from the preferences.
            orderPreferences.editModeOrderId?.let { editModeOrderId ->
                NetworkFactory.getErumsFactoryInstance().setCallBack(delegate as ExternalNWDelegate)
                    .deleteOrderUpdateV2(editModeOrderId).startNwConnection()
            }
        }
    }

    fun clearModifyWithoutDeleteVersion() {
        // Clears the order preferences without sending the version delete.
        OrderPreferences(Settings.GetSingltone().appContext).clear()
    }

    fun clearModifyPreference() {
        // The delete must run first because deleteVersionNumber reads the edit order id from the
        // preferences that the next line clears.
        deleteVersionNumber()
        OrderPreferences(Settings.GetSingltone().appContext).clear()
    }

    /**
     * Returns a new list holding each element whose runtime type is ProductModel, in the same
     * order; the input list is left unchanged.
     */
    fun removeUiObjects(products: List<ProductModel>): List<ProductModel> {
        val productList = ArrayList<ProductModel>()
        for (product in products) {
            if (product is ProductModel) {
                productList.add(product)
            }
        }
        return productList
    }

    // Pops every back stack entry above the first one
    fun fullClearStackWithoutUMA() {
        // The local copy shadows the property; it is still the same manager.
        val supportFragmentManager = supportFragmentManager
        // Keeps only the entry at index 0. Each pass pops entry 1 inclusive, which removes it and
        // every entry above. Example: 4 entries leave 1 after a single pass.
        while (supportFragmentManager.backStackEntryCount > 1) {
            val backStackEntry = supportFragmentManager.getBackStackEntryAt(1)
            // If a pop fails, the loop stops instead of spinning with the count unchanged.
            if (!supportFragmentManager.popBackStackImmediate(backStackEntry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)) {
                break
            }
        }
    }

    fun navigateToCartFragmentFromBaseActivity(bundle: Bundle?) {
        // Opens the marketplace cart with null for its first two arguments and the given bundle as
        // the third; tag and back stack name are "BaseCartFragment".
        val fragment: Fragment = CartMarketPlaceFragment.newInstance(null, null, bundle)
        fragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, "BaseCartFragment")
            .addToBackStack("BaseCartFragment").commitAllowingStateLoss()
    }

    fun addProductsToOrderFromRecipe(orderId: String, items: List<ProductRequest>, apiCallBack: AddToOrderApiCallBack?) {
        // Passes everything to the view model; the callback may be null.
        viewModel.addProductsToOrderFromRecipe(orderId, items, apiCallBack)
    }

    fun trackCriteoOnClickEvent(productModel: ProductModel) {
        // Only a non-empty click beacon is tracked; a missing or empty one does nothing.
        productModel.eventTracking?.beacons?.onClickBeacon?.takeIf { it.isNotEmpty() }?.let { onClickBeacon ->
            val adScreen = SponsoredProductTrackerUtil.getAdScreenFromCurrentFragment(thisAsMainActivity)
            // The sponsored-product tracker is tried first for the current ad screen. The generic
            // ad action is sent only when there is no ad screen or the tracker returns null.
            if (adScreen == null || viewModel.trackSponsoredProductAdClick(onClickBeacon.beaconId("rm?"), adScreen) == null) {
                viewModel.trackCriteoAdAction(onClickBeacon.beaconId("rm?"))
            }
        }
    }

    /**
     * Uses the HOME screen when no screen name is given.
     */
    fun fetchAEMActiveZones(screenName: HandleFetchAEMZone.ScreenName = HandleFetchAEMZone.ScreenName.HOME) {
        viewModel.fetchAemZonesConfig(screenName)
    }

    fun handleBackPressForGlobalToUMAFromBaseActivity() {
        // Handler() binds to the calling thread's looper, so the switch runs on that thread 300 ms
        // later.
        Handler().postDelayed({
            handleBackPressForGlobalToUMAWithOutDelayFromBaseActivity()
        }, 300L)
    }

    fun handleBackPressForGlobalToUMAWithOutDelayFromBaseActivity() {
        // Inverse of handleBackPressOnDiffContainersUMA: the global container and toolbar are
        // hidden and the UMA area is shown.
        appMainBinding.appBarMain.fragmentContainer.visibility = View.GONE
        appMainBinding.appBarMain.toolbarContainer.visibility = View.GONE
        appMainBinding.appBarMain.fragmentUmaContainer.visibility = View.VISIBLE
        val umaCurrentFragment = Utils.getUMACurrentFragment(thisAsMainActivity)
        // The dashboard is told it is visible again only if it was marked hidden, and its back
        // press is enabled in either case.
        if (umaCurrentFragment is DashBoardFragment) {
            if (umaCurrentFragment.isUmaHidden) {
                umaCurrentFragment.onHiddenChanged(false)
            }
            umaCurrentFragment.setEnableBackPress(true)
        }
    }

    fun updateUmaCartQuantity() {
        // Recomputes the total and pushes it into cartCountLiveData; updateCartQuantityForUMA does
        // the same.
        viewModel.cartCountLiveData.value = viewModel.getTotalCartCount()
    }

    private fun clearStack() {
        // Removes each fragment known to the manager in its own transaction, then pops every back
        // stack entry, because a null name with the inclusive flag pops all of them.
        for (fragment in supportFragmentManager.fragments) {
            fragmentManager.beginTransaction().remove(fragment).commit()
        }
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * Open for subclasses. Here it only reports identity data for logged-in users; the bundle
     * isn't used.
     */
    open fun launchInitialNavigationFlow(bundle: Bundle?) {
        if (loginPreferences.isLoggedIn) {
            val data = HashMap<String, String?>().apply {
                this["guid"] = userPreferences.safeCustGuID
                this["uuid"] = userPreferences.safeCustUuID
                this["pushPlatform"] = "gcm"
                this["cusAppVer"] = "2025.11.0"
            }
            // The map holds the customer GUID, the UUID, "gcm" as the push platform and the app
            // version string.
            collectPii(data)
        }
    }

    fun launchSellerLandingFromCrossSellerSearch() {
        // The fragment in the UMA container must be the dashboard; anything else makes this a
        // no-op.
        val currentFragment = Utils.getCurrentFragment(R.id.fragment_uma_container, this)
        if (currentFragment is DashBoardFragment) {
            if (Utils.getCurrentDisplayingUMAFragment(this) is HomeFragment) {
                viewModel.hideIsmDialogScreen(true)
            }
            // The UMA area is made visible before the dashboard navigates, so the seller landing
            // appears there.
            handleScreenTransition(currentFragment)
            currentFragment.navigateToSellerLandingFromCrossSellerToPDP()
        }
    }

    fun navigateCartMarketplaceFragment(bundle: Bundle) {
        val baseFragment = Utils.getCurrentFragment(this)
        val currentDisplayingUseFragment = Utils.getCurrentDisplayingUMAFragment(this)
        val dashboardFragment = Utils.getUMACurrentFragment(this)
        // Only when the marketplace cart is on top of the global container can it return to a UMA
        // screen instead of opening another cart.
        if (baseFragment is CartMarketPlaceFragment) {
            // When a seller landing page is under the cart, the UMA area is shown again and the
            // dashboard's back stack is popped instead of pushing a second cart.
            if (currentDisplayingUseFragment is SellerLandingFragment) {
                viewModel.hideIsmDialogScreen(true)
                handleScreenTransition(baseFragment)
                if (dashboardFragment is DashBoardFragment) {
                    dashboardFragment.popOffBackStack(false)
                }
            } else if ((currentDisplayingUseFragment is WineShopLandingFragment && currentDisplayingUseFragment.isFromCart) ||
                bundle.getBoolean("isFromWineToCart")
            ) {
                // Handles a wine shop opened from the cart, or a bundle with isFromWineToCart
                // true, the same way; getBoolean gives false when the key is missing.
                viewModel.hideIsmDialogScreen(true)
                handleScreenTransition(baseFragment)
                if (dashboardFragment is DashBoardFragment) {
                    dashboardFragment.popOffBackStack(false)
                }
            } else {
                navigateToCartFragmentFromBaseActivity(bundle)
            }
        } else {
            navigateToCartFragmentFromBaseActivity(bundle)
        }
    }

    fun handleBackPressOnDiffContainersUMA() {
        // Shows the global container and toolbar and hides the UMA area.
        appMainBinding.appBarMain.fragmentContainer.visibility = View.VISIBLE
        appMainBinding.appBarMain.toolbarContainer.visibility = View.VISIBLE
        appMainBinding.appBarMain.fragmentUmaContainer.visibility = View.GONE
        Utils.getUMACurrentFragment(thisAsMainActivity)?.let { umaCurrentFragment ->
            umaCurrentFragment.onHiddenChanged(true)
            updateUmaCartQuantity()
            if (umaCurrentFragment is DashBoardFragment) {
                umaCurrentFragment.setEnableBackPress(false)
            }
        }
    }

    /**
     * Chooses which area shows after a change to the given fragment. Null, or most UMA-package
     * fragments, mean the UMA area; any other fragment means the global container. The result also
     * sets whether the dashboard handles back press.
     */
    fun handleScreenTransition(fragment: Fragment?) {
        LogAdapter.debug(TAG, "globalhandleScreenChange:$fragment")
        val container: View = appMainBinding.appBarMain.fragmentContainer
        val umaContainer: View = appMainBinding.appBarMain.fragmentUmaContainer
        val toolbarContainer: View = appMainBinding.appBarMain.toolbarContainer
        val dashboardFragment = Utils.getUMACurrentFragment(this)
        val umaFragment = Utils.getCurrentDisplayingUMAFragment(this)
        LogAdapter.debug(
            TAG, "umaHandleScreenChange:$dashboardFragment"
        )

        // When coming from SSO, reaching this fragment type wipes the whole stack once.
        if (fromSsoFlow && fragment is NewToSafeway) {
            clearStack()
            fromSsoFlow = false
        }

        // The product details container returns before any visibility change, leaving both areas
        // as they are.
        if (fragment is ProductDetailsContainerFragment) {
            return
        }

        // UMA-package fragments in this list still show in the global container.
        val uiHiddenFragments = listOf(
            CheckoutContainerFragment::class,
            NewRefundOrderDetailsFragment::class,
            NewRefundOrderConfirmationFragment::class,
            SignInToContinueFragment::class,
            RefundOrderStatusFragment::class,
            WayFinderFragmentContainer::class,
            LearnMoreBackgroundLocationPermissionFragment::class,
            AemLandingPageFragment::class,
            NewOrderConfirmationFragment::class
        )
        var isFragment = true
        when {
            // && binds tighter than ||, so any one of the four clauses picks the UMA area. The
            // fully qualified BaseFragment is the UMA-package type, not the imported BaseFragment.
            // Example: a null fragment shows the UMA area.
            fragment == null || dashboardFragment is LearnMoreBackgroundLocationPermissionFragment ||
                    fragment is CartMarketPlaceFragment && (umaFragment is QuickBasketFragment && umaFragment.isFromCart) ||
                    (fragment is com.gg.uma.base.ui.BaseFragment && !uiHiddenFragments.contains(fragment::class)) -> {
                umaContainer.visibility = View.VISIBLE
                container.visibility = View.GONE
                toolbarContainer.visibility = View.GONE
                // With a dashboard present, the cart count is refreshed and a hidden dashboard is
                // told it is visible again.
                if (dashboardFragment != null) {
                    updateUmaCartQuantity()
                    if (dashboardFragment is DashBoardFragment && dashboardFragment.isUmaHidden) {
                        dashboardFragment.onHiddenChanged(false)
                    }
                }
                // True here means the dashboard keeps back press enabled.
                isFragment = true
            }
            else -> {
                // Here fragment is non-null, since null took the branch above.
                container.visibility = View.VISIBLE
                // The list compares exact classes, so a CartMarketPlaceFragment, although a
                // CartFragmentV2, doesn't match the CartFragmentV2 entry and keeps the toolbar
                // visible.
                if (listOf(
                        CartFragmentV2::class,
                        NewRefundOrderFragment::class,
                        NewRefundOrderDetailsFragment::class,
                        RefundOrderStatusFragment::class,
                        NewRefundOrderConfirmationFragment::class,
                        SignInToContinueFragment::class
                    ).contains(fragment::class)
                ) {

                    toolbarContainer.visibility = View.GONE
                } else if (fragment is BaseScanFragment) {
                    // Scanner screens hide the support action bar instead; the toolbar container's
                    // visibility isn't changed.
                    supportActionBar?.hide()
                } else toolbarContainer.visibility = View.VISIBLE
                umaContainer.visibility = View.GONE
                isFragment = false
                if (dashboardFragment != null) {
                    // The dashboard is told it is hidden while a global screen is shown.
                    dashboardFragment.onHiddenChanged(true)
                    updateUmaCartQuantity()
                }
                if (fragment is CartFragmentV2) {
                    // A cart shown globally is told it is visible so it can refresh.
                    fragment.onHiddenChanged(false)
                }
            }
        }
        // Back press on the dashboard follows the chosen area: enabled for UMA, disabled for
        // global.
        if (dashboardFragment is DashBoardFragment) {
            dashboardFragment.setEnableBackPress(isFragment)
        }
    }

    fun launchSellerLandingFragment() {
        val currentFragment = Utils.getCurrentFragment(R.id.fragment_uma_container, this)
        if (currentFragment is DashBoardFragment) {
            // If a seller landing page is already in the dashboard's back stack and a product
            // details screen is on top globally, that screen is backed out first.
            if (currentFragment.isFragmentExistInBackStack(SellerLandingFragment::class.java.name)) {
                val globalFragment = Utils.getCurrentFragment(this)
                if (globalFragment is ProductDetailsFragment) {
                    globalFragment.onBackPressed()
                }
            }
            handleScreenTransition(currentFragment)
            currentFragment.navigateToSellerLandingFromPdp()
        }
    }

    fun launchSellerLandingFromCrossSellerToPDP() {
        // When a seller landing page is already displayed, the flow above is reused.
        if (Utils.getCurrentDisplayingUMAFragment(this) is SellerLandingFragment) {
            launchSellerLandingFragment()
        } else {
            val currentFragment = Utils.getCurrentFragment(R.id.fragment_uma_container, this)
            if (currentFragment is DashBoardFragment) {
                if (Utils.getCurrentDisplayingUMAFragment(this) is HomeFragment) {
                    viewModel.hideIsmDialogScreen(true)
                }
                handleScreenTransition(currentFragment)
                currentFragment.navigateToSellerLandingFromCrossSellerToPDP()
            }
        }
    }

    fun launchMarketplaceLandingFragment() {
        val currentFragment = Utils.getCurrentFragment(R.id.fragment_uma_container, this)
        if (currentFragment is DashBoardFragment) {
            // Same back-out rule for the marketplace landing page; here the ISM dialog is always
            // hidden too.
            if (currentFragment.isFragmentExistInBackStack(MarketplaceSellerLandingFragmentV2::class.java.name)) {
                val globalFragment = Utils.getCurrentFragment(this)
                if (globalFragment is ProductDetailsFragment) {
                    globalFragment.onBackPressed()
                }
            }
            viewModel.hideIsmDialogScreen(true)
            handleScreenTransition(currentFragment)
            currentFragment.navigateToMarketplaceLandingFromPdp()
        }
    }

    /**
     * This variant skips the back stack check.
     */
    fun launchMarketplaceLandingFragmentFromGlobalSearchToPdp() {
        val currentFragment = Utils.getCurrentFragment(R.id.fragment_uma_container, this)
        if (currentFragment is DashBoardFragment) {
            viewModel.hideIsmDialogScreen(true)
            handleScreenTransition(currentFragment)
            currentFragment.navigateToMarketplaceLandingFromGlobalSearchToPDP()
        }
    }

    /**
     * This variant neither hides the ISM dialog nor checks the back stack.
     */
    fun launchSellerLandingFromAEMLandingToPDP() {
        val currentFragment = Utils.getCurrentFragment(R.id.fragment_uma_container, this)
        if (currentFragment is DashBoardFragment) {
            handleScreenTransition(currentFragment)
            currentFragment.navigateToSellerLandingFromAEMLandingToPDP()
        }
    }

    fun launchSellerLandingTroughCartToPDPOrOrderItemDetailFragment() {
        val currentFragment = Utils.getCurrentFragment(R.id.fragment_uma_container, this)
        // Nothing happens unless the UMA container holds the dashboard.
        val dashboard: DashBoardFragment?
        if (currentFragment is DashBoardFragment) {
            dashboard = currentFragment
            viewModel.hideIsmDialogScreen(true)
            handleScreenTransition(dashboard)
            dashboard.navigateToSellerLandingTroughCartToPDPOrOrderItemDetail()
        }
    }

    fun launchSellerLandingFragmentFromCart() {
        val currentFragment = Utils.getCurrentFragment(R.id.fragment_uma_container, this)
        // Same rule: nothing happens without the dashboard.
        val dashboard: DashBoardFragment?
        if (currentFragment is DashBoardFragment) {
            dashboard = currentFragment
            viewModel.hideIsmDialogScreen(true)
            handleScreenTransition(dashboard)
            dashboard.navigateToSellerLandingFromCart()
        }
    }

    fun launchSellerLandingFragmentFromSearch(bundle: Bundle?) {
        val currentFragment = Utils.getCurrentFragment(R.id.fragment_uma_container, this)
        val dashboard: DashBoardFragment?
        if (currentFragment is DashBoardFragment) {
            dashboard = currentFragment
            // A null bundle becomes an empty one.
            dashboard.navigateToSellerLandingFromSearch(bundle ?: bundleOf())
        }
    }

    fun openMkpSellerLanding(productModel: ProductModel) {
        Utils.checkAndCloseAemCTA(this@BaseActivity)
        // A product without a seller looks up the id "". Navigation happens only when a seller is
        // found, and that seller is stored as the selected one first.
        val sellerListItem = SellerDataHelper.getSellerById(productModel.seller?.sellerId ?: "")
        if (sellerListItem != null) {
            SellerDataHelper.setSelectedSellerItemUiModel(sellerListItem)
            val compareCurrentFrag = Utils.getCurrentDisplayingUMAFragment(this)
            // The NavController comes from the view of the displayed UMA fragment's parent; if any
            // part is missing, nothing navigates.
            val nearByLoc = compareCurrentFrag?.parentFragment
            nearByLoc?.view?.let { nearByLocView ->
                val bundle = Bundle()
                // IS_FROM_CROSS_SELLER_SEARCH is always true on this path.
                bundle.putBoolean("IS_FROM_CROSS_SELLER_SEARCH", true)
                Navigation.findNavController(nearByLocView).navigate(R.id.sellerLandingFragment, bundle)
            }
        }
    }

    /**
     * Opens MTO Bottom sheet from various screens.
     */
    fun openMTOBiaBottomSheet(preferedCustomizationsResponse: BIACustomizableProductWrapper) {
        // Each call builds a new ComposeView and stores it in mtoBIABottomSheetView, replacing the
        // reference from any earlier call.
        mtoBIABottomSheetView =
            ComposeView(this@BaseActivity).apply {
                setContent {
                    // Button clicks in the sheet go to onClick with the chosen action and the
                    // wrapper.
                    BiaCustomizationPrefs(
                        textType = stringResource(id = R.string.biz_add_to_cart),
                        preferedCustomizationsResponse = preferedCustomizationsResponse,
                        onClick = { action, response ->
                            onClick(action, response)
                        })
                }
            }
        val appBarMain: AppBarMainBinding = appMainBinding.appBarMain
        // The full-screen container is made visible, then the sheet view is added to it.
        appBarMain.fullScreenContainer.visibility = View.VISIBLE
        appBarMain.fullScreenContainer.addView(mtoBIABottomSheetView)
    }

    internal fun onClick(action: BIAOnClickAction, bIACustomizableProductWrapper: BIACustomizableProductWrapper) {
        // ADD_PRODUCT adds to the cart, MODIFY_PRODUCT opens product details, and any other action
        // is ignored.
        when (action) {
            BIAOnClickAction.ADD_PRODUCT -> {
                viewModel.addBIAProductToCart(bIACustomizableProductWrapper)
            }
            BIAOnClickAction.MODIFY_PRODUCT -> {
                // Option items come from the first item's customizations; first() throws
                // NoSuchElementException when items is empty.
                bIACustomizableProductWrapper.productModel.optionsItem = viewModel.getOptionItems(
                    bIACustomizableProductWrapper.preferedCustomizationsResponse.items.first().customizations
                )
                // Product details open at position 0 with the BIA modification flag set.
                viewModel.openProductDetails(
                    bIACustomizableProductWrapper.productModel, 0, isFromBIAModification = true
                )
            }
            else -> {}
        }
    }


    fun updateCartQuantityForUMA() {
        viewModel.cartCountLiveData.value = viewModel.getTotalCartCount()
    }

    /**
     * True while the global container is visible.
     */
    fun isCurrentGlobalFragmentVisible(): Boolean =
        appMainBinding.appBarMain.fragmentContainer.isVisible


    fun launchRescheduleExpireFragmentFromUMA() {
        // Adds the reschedule-expired screen with tag "rescheduleExpireLink" and back tag "home";
        // thisAsMainActivity is null for other subclasses.
        Utils.addFragment(
            thisAsMainActivity,
            RescheduleLinkExpiredFragment.newInstance(),
            "rescheduleExpireLink",
            "home"
        )
    }

    private fun handleApplicationCallback() = application.run {
        // Unregistering first keeps the callbacks registered at most once; onDestroy removes them
        // again.
        unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    override fun onPause() {
        super.onPause()
        // Pausing also clears the waiting room flag, so a resume can show the dialog again.
        activityInForeground = false
        viewModel.isWaitingRoomVisible = false
    }

    override fun onResume() {
        super.onResume()
        activityInForeground = true
        // Push status and the open-app event are sent on every resume, logged in or not.
        SalesforceWrapper.checkSalesforcePushNotificationStatus()
        AppsFlyerEvent.trackEvent(AnalyticsAction.APPSFLYER_UMA_OPEN_APP)
        if (loginPreferences.isLoggedIn) {
            viewModel.fetchDietaryPreferences(true)
            fetchAEMActiveZones(HandleFetchAEMZone.ScreenName.DEALS)
            // isFromSignUp may be null; only an explicit false fetches in-app marketing data.
            val isFromSignUp = viewModel.isFromSignUp.get()
            if (isFromSignUp != null && !isFromSignUp) {
                viewModel.fetchInAppMarketingData()
            }
            viewModel.saveNPS()
        }

        if (UtilFeatureFlagRetriever.isWaitingRoomEnabled) {
            // A polling-start metric with 0L is reported before each waiting room status fetch.
            reportMetric("waitingRoomPollingStart", 0L)
            viewModel.fetchWaitingRoomStatus()
        }
        // The shared screen name is reset to null on every resume.
        com.dornerel.mcommerce.android.util.Utils.screenName = null
        handlePushNotificationTracking()
    }

    override fun onStop() {
        // The saved list position for purchases is reset to 0 each time the activity stops.
        MYPurchasesPreferences(Settings.GetSingltone().appContext).lastItemPosition = 0
        val umaCurrentFragment = Utils.getUMACurrentFragment(this)
        // When the dashboard is current, sticky banners are hidden and the in-app marketing list
        // is emptied before super.onStop runs.
        if (umaCurrentFragment is DashBoardFragment) {
            umaCurrentFragment.hideAllStickyBanners()
            viewModel.inAppMarketingResponse.value = emptyList()
        }
        super.onStop()
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, which pairs with the registration in onCreate.
        application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
        super.onDestroy()
    }

    private fun handlePushNotificationTracking() {
        // Tracking runs only when the intent has extras.
        intent?.extras?.also {
            // A push already marked as consumed in notification preferences is skipped, so it
            // isn't tracked again on a later resume.
            if (!pushNotificationDataMapper.isPushAlreadyConsumed(
                    NotificationPreferences(this),
                    it
                )
            ) {
                pushNotificationDataMapper.handleAdobePushNotificationActions(it)
                pushNotificationDataMapper.collectAdobePushNotificationInfo(it)
                // Send tracking to EDM for Open label
                it.putString("label", "open")
                // The open label is sent together with the push extras.
                PushRepositoryFactory.sendDirectPushTrackingToEDM(it)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // firstOrNull is null for an empty result array, and 0 is PERMISSION_GRANTED, so an empty
        // array counts as denied. Request code 3 sets SCAN_PERMISSION_DENIED on denial and
        // SCAN_PERMISSION_ASKED on grant.
        if (requestCode == 3) {
            if (grantResults.firstOrNull() != 0) {
                Constants.SCAN_PERMISSION_DENIED = true
            } else {
                Constants.SCAN_PERMISSION_ASKED = true
            }
        } else if (requestCode == HomeFragment.POST_NOTIFICATIONS_REQUEST_CODE) {
            // For the notification request, denial posts false to notificationPermissionLiveData
            // and disables Salesforce push; a grant posts true and enables it.
            if (grantResults.firstOrNull() != 0) {
                viewModel.notificationPermissionLiveData.value = false
                if (Build.VERSION.SDK_INT >= 33) {
                    shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")
                }
                // The SDK call is asynchronous; the push module is reached through requestSdk's
                // callback.
                SFMCSdk.requestSdk { sdk ->
                    sdk.mp { pushModuleInterface ->
                        pushModuleInterface.pushMessageManager.disablePush()
                    }
                }
            } else {
                viewModel.notificationPermissionLiveData.value = true
                SFMCSdk.requestSdk { sdk ->
                    sdk.mp { pushModuleInterface ->
                        pushModuleInterface.pushMessageManager.enablePush()
                    }
                }
            }
        }
    }

    fun updateProductModel(checked: Boolean, productModel: ProductModel) {
        // Checked sets quantity to 1 and weight to 1.0 in every list field, and unchecked sets
        // them to 0. Both added flags copy checked.
        if (checked) {
            productModel.qty = 1
            productModel.quantityAddedInProductList = 1
            productModel.selectedWeightInProductList = 1.0f
            productModel.quantityAddedInProductListState = 1
            productModel.selectedWeightInProductListState = 1.0f
        } else {
            productModel.qty = 0
            productModel.quantityAddedInProductList = 0
            productModel.selectedWeightInProductList = 0.0f
            productModel.quantityAddedInProductListState = 0
            productModel.selectedWeightInProductListState = 0.0f
        }

        productModel.isAddedToProductList = checked
        productModel.isAddedToProductListState = checked
    }

    fun updateGlobalSubValue(checked: Boolean) {
        (Utils.getCurrentFragment(this@BaseActivity) as? CartFragmentV2)?.updateCartSubsValue(
            checked
        )
    }

    fun showToastForFlashBigCartAndMTO() {
        // An MTO item in the cart takes priority over the flash big-cart message. Each branch
        // clears its own toast flag before the message is read.
        val message = when {
            viewModel.checkForMTOProductInCart() -> {
                Constants.isShowMTOToast = false
                bannerDisclaimerPreferences.flashReleaseMessage("MTO_CART_ITEMS")
            }
            viewModel.checkForFlashBigCart() -> {
                Constants.isShowFlashToast = false
                // The DUG-enabled case reads a different message key.
                if(viewModel.isFlashDugEnabled()) {
                    bannerDisclaimerPreferences.flashReleaseMessage("SLOT_ITEM_COUNT_EXCEEDED_DUG")
                } else {
                    bannerDisclaimerPreferences.flashReleaseMessage("SLOT_ITEM_COUNT_EXCEEDED")
                }
            }
            else -> null
        }
        // With no message nothing is shown or reported; the analytics value is the message in
        // lowercase.
        message?.let {
            showInfoToast(message)
            AnalyticsReporter.reportAction(
                AnalyticsAction.TOAST_MESSAGE,
                AnalyticsReporter.mapWith(
                    DataKeys.USER_MESSAGES,
                    it.lowercase()
                )
            )
        }
    }

    /**
     * Shows a one-button message dialog under the service error title; the button closes the
     * dialog and then runs [onButtonClick].
     */
    fun showSomethingWentWrongError(message: String, buttonText: String, onButtonClick: () -> Unit) {
        com.dornerel.mcommerce.android.util.Utils.showMessageDialog(
            getString(R.string.service_error_title),
            message,
            com.dornerel.mcommerce.android.util.DialogButton(buttonText) { dialog, _ ->
                dialog.dismiss()
                onButtonClick()
            },
            null,
            null,
            android.view.Gravity.CENTER
        )
    }

    fun showInfoToast(message: String) {
        // make may return null, which skips both show and the accessibility focus request.
        CustomSnackbar.make(
            view = appMainBinding.root,
            message = SpannableStringBuilder().append(message),
            type = CustomSnackbar.Type.INFO
        )?.apply {
            show()
            setAccessibilityFocus(400L, false, true)
        }
    }

    fun isSpaCarousel(currentDisplayingUMAFragment: Fragment?): Boolean {
        // True when My Items is showing either Buy It Again tab, or when the Buy It Again fragment
        // is displayed directly; false otherwise.
        if (currentDisplayingUMAFragment is MyItemsFragment) {
            val currentDisplayFragmentTag = currentDisplayingUMAFragment.getCurrentDisplayFragmentTag()
            if (currentDisplayFragmentTag == BuyItAgainFragment.TAG || currentDisplayFragmentTag == DynamicBuyItAgainFragment.TAG) {
                return true
            }
        } else if (currentDisplayingUMAFragment is BuyItAgainFragment) {
            return true
        }
        return false
    }

    fun setEvar14ForAnalytics(productModel: ProductModel, products: List<ProductModel>) {
        // A BaseFragment in the global container takes priority over the UMA screen.
        val currentFragment = Utils.getCurrentFragment(this)
        val currentDisplayingUMAFragment = Utils.getCurrentDisplayingUMAFragment(this)
        if (currentFragment is BaseFragment) {
            getEvar14forBaseFragment(currentFragment, productModel, products)
        } else  if (!(currentDisplayingUMAFragment.isNull())) {
            var carouselSectionName: String? = productModel.productModelForAnalytics.carouselSection
            // With no carousel section, the name comes from aemZoneAnalytics. Example:
            // "a|b|top-picks|d" splits into 4 parts, and part 2 becomes "top picks".
            if(carouselSectionName.isNullOrEmpty() && (productModel.smartProductModel?.aemZoneAnalytics) != null) {
                val strings = productModel.smartProductModel?.aemZoneAnalytics?.split("|")
                // Requires more than 3 parts; a string with 3 parts or fewer leaves the section
                // unset.
                if(strings != null && strings.size > 3){
                    carouselSectionName = strings[2].replace("-"," ")
                }
            }
            currentDisplayingUMAFragment?.let {
                getEvar14forUmaFragment(
                    it,
                    productModel,
                    products,
                    carouselSectionName
                )
            }
            // While DFTA is active, evar14 is computed again and overwrites the value set by
            // getEvar14forUmaFragment.
            if (viewModel.isDftaActive) {
                var dftaCarousel: String? = null
                if (carouselSectionName != null) {
                    // Example: "Top Picks" becomes "top-picks".
                    dftaCarousel = carouselSectionName.lowercase(Locale.getDefault()).replace(" ","-")

                }
                // Without a DftaFragment under DftaFragment.TAG, the UMA value stays in place.
                val dftaFragment = supportFragmentManager.findFragmentByTag(DftaFragment.TAG) as? DftaFragment
                if (dftaFragment != null) {
                    var eVar215Value = ""
                    dftaFragment.zoneDataModel?.let {
                        // The subtitle is joined with a space. Example: title "Top Deals" and
                        // subtitle "For You" give "top-deals-for-you".
                        val subTitle = it.subTitle?.let {sub->
                           " $sub"
                        } ?: ""
                        dftaCarousel = (it.title + subTitle).lowercase(
                            Locale.getDefault()
                        ).replace(" ", "-")
                        // Cart additions, "#" and the impression flag, with spaces turned into
                        // hyphens.
                        eVar215Value = (productModel.smartProductModel?.smartProductCartAdditions() + "#" + it.getIsImpressionTrackEnabled()).replace(" ", "-")
                    }
                    val evar14Value = generateEvar14(
                        carouselSection = dftaCarousel,
                        productModel = productModel,
                        products = products,
                        pageList = if (!viewModel.isDftaActive) {
                            (currentDisplayingUMAFragment as HomeFragment?)?.homeDataListForAnalytics
                        } else {
                            viewModel.dftaDataListForAnalytics
                        }
                    )
                    // Result shape: the evar14 value, then the eVar215 part, then
                    // "|eVar215=erums:cart:dnf", then the evar14 value again.
                    productModel.productModelForAnalytics.evar14 =
                        "${evar14Value}${eVar215Value}|eVar215=erums:cart:dnf${evar14Value}"
                }
            }
        }
    }

    /**
     * Sets evar14 from the value of the if-chain below. Unlisted fragment types give "", and
     * SimilarProductsFragment without evar12 gives null.
     */
    fun getEvar14forBaseFragment(
        fragment: BaseFragment,
        productModel: ProductModel,
        products: List<ProductModel>
    ) {
        productModel.productModelForAnalytics.evar14 = if (fragment is SearchOldFragment) {
            // Search and aisle screens also overwrite pageName and carouselSection before building
            // the string.
            productModel.productModelForAnalytics.pageName = "search"
            productModel.productModelForAnalytics.carouselSection = "product-grid"
            generateEvar14(
                productModel = productModel,
                products = products
            )

        } else if (fragment is ProductDetailsFragment) {
            var carouselSection = productModel.productModelForAnalytics.carouselSection
            // When the drawer impression was tracked, "-drawer" is added. Example: "similar-items"
            // becomes "similar-items-drawer".
            if (productModel.smartProductModel?.drawrerImpressionTracked == true) {
                carouselSection += "-drawer".lowercase(Locale.getDefault())
            }
            generateEvar14(
                carouselSection = carouselSection,
                productModel = productModel,
                products = products
            )
        } else if (fragment is PromoCodeDetailsFragment || fragment is BogoProductListFragment || fragment is PopularItemsFragment) {
            productModel.productModelForAnalytics.carouselSection = "product-grid"
            generateEvar14(
                productModel = productModel,
                products = products
            )
        } else if (fragment is ProductListByBloomReachFragment) {
            productModel.productModelForAnalytics.pageName = "aisle"
            productModel.productModelForAnalytics.carouselSection = "product-grid"
            generateEvar14(
                productModel = productModel,
                products = products
            )
        } else if (fragment is SimilarProductsFragment) {
            // Without evar12, evar14 becomes null for similar products.
            if(productModel.productModelForAnalytics.evar12 != null){
                productModel.productModelForAnalytics.carouselSection = "product-grid"
                // Only these two evar12 values change pageName; any other keeps it.
                if(productModel.productModelForAnalytics.evar12 == "similar-items_aisles"){
                    productModel.productModelForAnalytics.pageName = "related products"
                }else if(productModel.productModelForAnalytics.evar12 == "similar-items_pdp"){
                    productModel.productModelForAnalytics.pageName = "similar-items_pdp"
                }
                generateEvar14(
                    productModel = productModel,
                    products = products
                )
            }else{
                null
            }
        } else if (fragment is OfferDetailsFragment) {
            // Both offer details screens use the "offer-drawer" section with "offer-details" as
            // the recommendations part.
            productModel.productModelForAnalytics.carouselSection =
                "offer-drawer"
            generateEvar14(
                carouselSection = "offer-drawer",
                productModel = productModel,
                recommendations = "offer-details",
                products = products
            )
        } else if (fragment is OfferDetailsFrag) {
            productModel.productModelForAnalytics.carouselSection =
                "offer-drawer"
            generateEvar14(
                carouselSection = "offer-drawer",
                productModel = productModel,
                recommendations = "offer-details",
                products = products
            )
        } else {
            ""
        }
    }

    /**
     * Sets evar14 based on the displayed UMA fragment type. Unlisted types, and some tabs inside
     * listed types, leave evar14 unchanged.
     */
    fun getEvar14forUmaFragment(
        umaFragment: Fragment,
        productModel: ProductModel,
        products: List<ProductModel>,
        carouselSection: String?
    ) {
        if (umaFragment is HomeFragment) {
            var eVar12: String? = carouselSection
            var myTempImpressionTracking = ""
            // A zone data model overrides the passed carousel name with its own title.
            umaFragment.zoneDataModel?.let {
                // The impression part is added only when smartProductImpressions(false) returns
                // non-null.
                if(productModel.smartProductModel?.smartProductImpressions(false) != null){
                    myTempImpressionTracking =  (productModel.smartProductModel?.smartProductCartAdditions() + "#" + it.getIsImpressionTrackEnabled()).replace(" ", "-")
                }
                // The subtitle is joined with a hyphen. Example: "Top Deals" and "Picks" give
                // "top-deals-picks".
                eVar12 =
                    (it.title + (if (it.subTitle != null) "-${it.subTitle}" else ""))
                        .lowercase(Locale.getDefault()).replace(" ", "-")
            }
            productModel.productModelForAnalytics.carouselSection = eVar12
            // isHyphensStr lowercases the section and turns spaces into hyphens again inside
            // generateEvar14.
            val evar14Value = generateEvar14(
                isHyphensStr = true,
                carouselSection = eVar12,
                productModel = productModel,
                products = products,
                pageList = if (!viewModel.isDftaActive) {
                    umaFragment.homeDataListForAnalytics
                }else{
                    viewModel.dftaDataListForAnalytics
                }
            )
            // Result shape: the value, then the impression part, then "|eVar215=home", then the
            // value again.
            productModel.productModelForAnalytics.evar14 =
            "${evar14Value}${myTempImpressionTracking}|eVar215=home${evar14Value}"
        } else if (umaFragment is SellerLandingFragment) {
            productModel.productModelForAnalytics.evar14 = generateEvar14(
                carouselSection = carouselSection,
                productModel = productModel,
                products = products
            )
        }else if (umaFragment is SellerSearchFragment) {
            productModel.productModelForAnalytics.evar14 = generateEvar14(
                carouselSection = "search-results",
                productModel = productModel,
                products = products
            )
        }  else if (umaFragment is DealsFragment) {
            val currentDisplayFragmentTag = umaFragment.getCurrentDisplayFragmentTag()
            // Only the BOGO and promo tabs set evar14; other deal tabs leave it unchanged.
            if (currentDisplayFragmentTag == "BogoDealsFragment" || currentDisplayFragmentTag == PromoTabDetailsFragment.TAG) {
                productModel.productModelForAnalytics.carouselSection = "product-grid"
                productModel.productModelForAnalytics.evar14 = generateEvar14(
                    productModel = productModel,
                    products = products
                )
            }
        } else if (umaFragment is MyItemsFragment || umaFragment is BuyItAgainFragment) {
            // Buy It Again shown directly counts as its own tag.
            val tag :String = if (umaFragment is MyItemsFragment) {
                umaFragment.getCurrentDisplayFragmentTag()
            }else{
                BuyItAgainFragment.TAG
            }
            val eVar14Value = generateEvar14(
                carouselSection = carouselSection,
                productModel = productModel,
                products = products
            )
            // Only these three tags write evar14; other My Items tabs leave it unchanged.
            if ((tag == BuyItAgainFragment.TAG) || (tag == DynamicBuyItAgainFragment.TAG) || (tag == LastOrderLandingFragmentMVVM.TAG)) {
                var spaCarouselEvar14 = ""
                if ((tag == BuyItAgainFragment.TAG) || (tag == DynamicBuyItAgainFragment.TAG)) {
                    productModel.smartProductModel?.smartProductCartAdditions()?.let {
                        // The Buy It Again suffix is the cart additions with "#false|eVar215=" and
                        // the formatted value; it stays "" when there are no cart additions.
                        spaCarouselEvar14 = "$it#false|eVar215=${AdobeAnalytics.evar14value(eVar14Value)}"
                    }
                    if (carouselSection.isNullOrEmpty()) {
                        productModel.productModelForAnalytics.carouselSection = "product-grid"
                    }
                } else if ((tag == LastOrderLandingFragmentMVVM.TAG)) {
                    // Last-order items use the localized "my last order" label as their carousel
                    // section.
                    productModel.productModelForAnalytics.carouselSection = getString(R.string.label_my_last_order)
                }
                productModel.productModelForAnalytics.evar14 = "${eVar14Value}${spaCarouselEvar14}"
            }
        }else  if (umaFragment is SeeAllAemFragment) {
            val dataModel = umaFragment.getDataModel()
            // Cart additions, "#" and the impression flag; "" when there is no smart model or no
            // cart additions.
            val impressionTracking = productModel.smartProductModel?.let {
                val cartAdditions= it.smartProductCartAdditions()
                if(cartAdditions != null){
                    cartAdditions + "#" + (dataModel?.getIsImpressionTrackEnabled() ?: "").replace(" ","-")
                }else{
                    ""
                }
            }?: ""
            var title :String? = carouselSection
            var carouselName :String? = null
            dataModel?.run {
                // Example: title "Fresh" and subtitle "Weekly" give title "Fresh Weekly" and
                // carouselName "fresh-weekly-drawer".
                title = this.title + if (this.subTitle != null) " ${this.subTitle}" else ""
                carouselName = "${title!!.lowercase(Locale.getDefault())
                    .replace(" ","-")}-drawer"
            }
            val eVar14Value = generateEvar14(
                carouselSection = carouselName ?: "",
                productModel = productModel,
                products = products
            )
            // Splits at the first colon only and keeps the last part. Example: "home:deals:bogo"
            // gives "deals:bogo"; with no colon the whole string is kept.
            val previousPageParts = Regex(":").split(AdobeAnalytics.previousPage.toString(), 2)
            productModel.productModelForAnalytics.run {
                rowPosition = 0
                this.carouselSection = title
                // The row position is reset to 0 and the section is set to the human-readable
                // title.
                evar14 ="${eVar14Value}${impressionTracking}|eVar215=${previousPageParts[previousPageParts.size - 1]}${eVar14Value}"
            }
        }
        else if (umaFragment is SearchContainerFragment || umaFragment is SearchWithAskAiFragment) {
            // Ask-AI search looks up its child tagged "f0"; the search container is used as it is.
            val searchResultsFragment: Fragment? = if(umaFragment is SearchWithAskAiFragment){
                umaFragment.childFragmentManager.findFragmentByTag("f0")
            }else{
                umaFragment as? BaseContainerFragment
            }
            searchResultsFragment?.run {
                // Only the primary navigation child decides between the results grid and the
                // ask-AI carousel.
                val primaryNavigationFragment: Fragment? = childFragmentManager.primaryNavigationFragment
                primaryNavigationFragment?.run {
                    if (this is SearchResultsFragment) {
                        // Spotlight video ads get a row taken from their list index. Example: the
                        // third item (index 2) gives "#r3#s01"; no match gives "#r0#s01".
                        val rowSlotCoordinate: String = if(productModel.isSpotlightVideoAd()) {
                            var index = -1
                            for ((i, item) in products.withIndex()) {
                                if (item.id.isNotNullOrEmpty() && item.id == productModel.id) {
                                    index = i
                                    break
                                }
                            }
                            "#r${index + 1}#s01"
                        }else{
                            productModel.getCoordinatesFrom(products, null)
                        }
                        // Video ads use "video-grid", all other products "product-grid".
                        val section = if(productModel.isSpotlightVideoAd()) "video-grid" else "product-grid"
                        productModel.productModelForAnalytics.carouselSection = section
                        productModel.productModelForAnalytics.evar14 = generateEvar14(
                            carouselSection = section,
                            productModel = productModel,
                            rowSlotCoordinate = rowSlotCoordinate,
                            products = products
                        )
                    }else if (productModel.productModelForAnalytics.isAskAnythingCarousel){
                        // Ask-AI carousels put everything in row 01 and number the slot. Example:
                        // index 2 gives "#r01#s03".
                        var index = -1
                        for ((i, item) in products.withIndex()) {
                            if (item.id.isNotNullOrEmpty() && item.id == productModel.id) {
                                index = i
                                break
                            }
                        }
                        // Example: carouselTitle "Top Picks" gives "ask-ai-top-picks".
                        val section = "ask-ai-${
                            productModel.productModelForAnalytics.carouselTitle?.lowercase(
                                Locale.getDefault()
                            )?.replace(" ", "-")
                        }"
                        val rowSlotCoordinate = "#r01#s0${index + 1}"
                        productModel.productModelForAnalytics.evar14 = generateEvar14(
                            carouselSection = section,
                            productModel = productModel,
                            rowSlotCoordinate = rowSlotCoordinate,
                            products = products
                        )
                    }
                }
            }
        } else if (umaFragment is BrowseFragment) {
            // Browse passes its aisle adapter data so the coordinates are taken from that list.
            productModel.productModelForAnalytics.evar14 = generateEvar14(
                carouselSection = carouselSection,
                productModel = productModel,
                products = products,
                pageList = umaFragment.aisleAdapterDataListForAnalytics,
            )
        } else if (umaFragment is AemLandingPageFragment) {
            // The impression part goes in as additionalInfo, so it is added at the end of the
            // string.
            val impressionTracking = productModel.smartProductModel?.let {
                val cartAdditions= it.smartProductCartAdditions()
                if(cartAdditions != null){
                    (cartAdditions + "#" + (umaFragment.dataModel?.getIsImpressionTrackEnabled() ?: "")).replace(" ", "-")
                }else{
                    ""
                }
            }?: ""

            productModel.productModelForAnalytics.evar14 = generateEvar14(
                carouselSection = carouselSection,
                productModel = productModel,
                products = products,
                additionalInfo = impressionTracking
            )
        }
        else if (umaFragment is ProductListContainerFragment) {
            // Product lists in the UMA area are reported as the aisle page.
            productModel.productModelForAnalytics.pageName = "aisle"
            productModel.productModelForAnalytics.evar14 = generateEvar14(
                carouselSection = carouselSection,
                productModel = productModel,
                products = products
            )
        } else if (umaFragment is ProductDetailsFragment){
            var newCarouselSection: String? = productModel.productModelForAnalytics.carouselSection
            newCarouselSection?.let {
                // "-drawer" is added only when the section doesn't already contain "drawer" in any
                // case. Example: "similar" becomes "similar-drawer", while "offer-drawer" stays as
                // it is.
                if (!it.contains("drawer", true)) {
                    newCarouselSection += "-drawer".lowercase(Locale.getDefault())
                }
            }
            productModel.productModelForAnalytics.evar14 = (generateEvar14(
                carouselSection = newCarouselSection,
                productModel = productModel,
                products = products
            ))
        }
    }

    /**
     * Builds "#section#search#recommendations" followed by the coordinates and additionalInfo.
     * Example: section "Top Picks" with isHyphensStr gives "#top-picks#…"; without it the section
     * is kept exactly as given.
     */
    private fun generateEvar14(
        isHyphensStr: Boolean = false,
        carouselSection: String? = "product-grid",
        productModel: ProductModel,
        recommendations: String? = null,
        rowSlotCoordinate: String? = null,
        products: List<ProductModel>,
        pageList: List<Any>? = null,
        additionalInfo: String? = "",
    ): String {

        val sb = StringBuilder()
        // A null or empty section is left out, along with its leading "#".
        if (carouselSection.isNotNullOrEmpty()) {
            if (isHyphensStr) {
                sb.append("#")
                    .append(carouselSection?.lowercase(Locale.getDefault())?.replace(" ", "-"))
            } else {
                sb.append("#").append(carouselSection)
            }
        }
        // An explicit recommendations value or row/slot coordinate replaces the one derived from
        // the product.
        sb.append("#")
            .append(productModel.getSearch())
            .append("#")
            .append(recommendations ?: productModel.recommendations)
            .append(rowSlotCoordinate ?: productModel.getCoordinatesFrom(products, pageList))

        // additionalInfo is appended last; the default "" adds nothing.
        sb.append(additionalInfo)

        return sb.toString()
    }

    fun setAnalytics(productModel: ProductModel) {
        // The global fragment decides first; the UMA screen is used only when no global fragment
        // is current at all.
        val baseFragment = Utils.getCurrentFragment(this)
        val dashboard = Utils.getCurrentDisplayingUMAFragment(this)
        if (baseFragment != null) {
            val productModelForAnalytics = productModel.productModelForAnalytics
            if (baseFragment is BaseFragment) {
                // An open cart wins over every other type check.
                if (baseFragment.isShoppingCartOpen) {
                    productModelForAnalytics.pfm = "homegrocerydelivery:cart"
                    productModelForAnalytics.pageName = "homegrocerydelivery:cart"
                } else if (baseFragment is SimilarProductsFragment && baseFragment.isOutOfStockProductIsFromPDP()) {
                    MainActivityUtils.updateAnalyticsRelatedProduct(productModel)
                } else if (baseFragment is PromoCodeDetailsFragment) {
                    productModelForAnalytics.pfm =
                        "deals:promo:" + productModelForAnalytics.departmentName
                    productModelForAnalytics.pageName = "promo"
                } else if (baseFragment is BogoProductListFragment) {
                    productModelForAnalytics.pfm =
                        "deals:bogo:" + productModelForAnalytics.departmentName
                    productModelForAnalytics.pageName = "bogo"
                } else if (baseFragment is OfferDetailsFragment || baseFragment is OfferDetailsFrag) {
                    productModelForAnalytics.pageName = "offer details"
                    if (DealsUtils.hasWeeklyAdToCartEligibleOffers) productModel.setHasWeeklyAdToCartEligibleOffers(
                        true
                    )
                } else if (baseFragment is ProductDetailsFragment) {
                    productModelForAnalytics.pageName = "product-details"
                } else if (baseFragment is CartMarketPlaceFragment && !MainActivity.isInModifyOrderMode()) {
                    productModelForAnalytics.pageName = "full-cart"
                } else if (baseFragment is CartFragmentV2) {
                    productModelForAnalytics.pageName = "cart-edit"
                } else if (baseFragment is SimilarProductsFragment) {
                    productModelForAnalytics.pfm =
                        "sub-aisle:" + productModelForAnalytics.departmentName
                    productModelForAnalytics.pageName = "sub-aisle"
                    productModelForAnalytics.evar12 = "similar-items_buy-it-again"
                } else {
                    productModelForAnalytics.pfm =
                        "sub-aisle:" + productModelForAnalytics.departmentName
                    productModelForAnalytics.carouselSection =
                        productModelForAnalytics.departmentName
                    productModelForAnalytics.pageName = "sub-aisle"
                }
            }
        } else if (dashboard != null) {
            val productModelForAnalytics = productModel.productModelForAnalytics
            if (dashboard is HomeFragment) {
                productModelForAnalytics.pageName = "home"
            } else if (dashboard is MyItemsFragment) {
                productModelForAnalytics.pageName = "my-items"
            } else if (dashboard is DealsFragment) {
                // Only the BOGO and promo tabs set page data; other deal tabs leave it unchanged.
                if (dashboard.getCurrentDisplayFragmentTag() == "BogoDealsFragment") {
                    productModelForAnalytics.pfm =
                        "deals:bogo:" + productModelForAnalytics.departmentName
                    productModelForAnalytics.pageName = "bogo"
                } else if (dashboard.getCurrentDisplayFragmentTag() == PromoTabDetailsFragment.TAG) {
                    productModelForAnalytics.pfm =
                        "deals:promo:" + productModelForAnalytics.departmentName
                    productModelForAnalytics.pageName = "promo"
                }
            } else if (dashboard is BrowseFragment) {
                productModelForAnalytics.pfm = "browse:home"
                productModelForAnalytics.pageName = "browse"
            } else if (dashboard is BaseContainerFragment) {
                // For a container, pageType comes from the fragment currently showing inside it.
                val fragment = dashboard.getCurrentShowingFragment()
                if (fragment is ProductListByBloomReachFragment) {
                    productModelForAnalytics.pageType = "aisles l2"
                } else if (fragment is ProductListForAisleL3Fragment) {
                    productModelForAnalytics.pageType = fragment.getPageTypeForAnalytics()
                }
            }
        }
    }

    fun refreshDftaAdapter(){
        // Carousels are refreshed only while DFTA is active.
        if (viewModel.isDftaActive){
            viewModel.refreshProductCarousels()
        }
    }

    fun handlePriceChangeToast(productId: String, price: Double) {
        // The old price is looked up by product id and compared with the new one in the view
        // model.
        val itemOldPrice = Settings.getPriceByProductId(productId)
        if (viewModel.isTherePriceChange(itemOldPrice, price)) {
            // No toast is shown when the price is unchanged. The message key is chosen by
            // isItemPriceIncrease and formatted with the old price.
            this.showPriceChangeToast(
                getString(
                    if (viewModel.isItemPriceIncrease(itemOldPrice, price)) {
                        R.string.msg_for_cart_item_price_less_than_today_price
                    } else {
                        R.string.msg_for_cart_item_price_more_than_today_price
                    }, itemOldPrice.formatCurrency()
                )
            )
        }
    }

    fun launchWineOnboardingFragment(query: String?) {
        val currentFragment = Utils.getCurrentFragment(R.id.fragment_uma_container, this)
        val dashboard: DashBoardFragment?
        if (currentFragment is DashBoardFragment) {
            dashboard = currentFragment
            dashboard.navigateToWineOnboardingFromSearch(query)
        }
    }

    fun launchWineLandingFragment(searchQuery: String?) {
        val currentFragment = Utils.getCurrentFragment(R.id.fragment_uma_container, this)
        val dashboard: DashBoardFragment?
        if (currentFragment is DashBoardFragment) {
            dashboard = currentFragment
            dashboard.navigateToWineLandingFromSearch(searchQuery)
        }
    }

    fun launchAemLandingFragmentFromSearch(bundle: Bundle?) {
        val currentFragment = Utils.getCurrentFragment(R.id.fragment_uma_container, this)
        val dashboard: DashBoardFragment?
        if (currentFragment is DashBoardFragment) {
            dashboard = currentFragment
            dashboard.navigateToAemLandingPageFromSearch(bundle)
        }
    }

    fun launchMTOLandingFragmentFromSearch() {
        val currentFragment = Utils.getCurrentFragment(R.id.fragment_uma_container, this)
        val dashboard: DashBoardFragment?
        if (currentFragment is DashBoardFragment) {
            dashboard = currentFragment
            // MTO and custom cake navigation goes through the dashboard's view model rather than
            // the fragment.
            dashboard.viewModel.navigateToMTOLandingPageFromSearch()
        }
    }

    fun launchCustomCakeFragmentFromSearch() {
        val currentFragment = Utils.getCurrentFragment(R.id.fragment_uma_container, this)
        val dashboard: DashBoardFragment?
        if (currentFragment is DashBoardFragment) {
            dashboard = currentFragment
            dashboard.viewModel.navigateToCustomCakePageFromSearch()
        }
    }

    fun resetSearchPersistentFilter() {
        // Both persistent search filters go back to unselected.
        Constants.isPersistentInStockSelected = false
        Constants.isPersistentSoldByBannerSelected = false
    }

    fun createSecondaryCIAccount(
        token: OktaAccessToken, isMfaSSOFlow: Boolean, userNotExisted: Boolean,
        emailFlow: Boolean, isGuestFlow: Boolean
    ) {
        // Set before logout because logoutCIPrimaryAccount passes isFromCIFlow to both sign-out
        // calls.
        isFromCIFlow = true
        logoutCIPrimaryAccount()
        // Primary credentials are read before the user preferences are cleared, then written back
        // as the secondary user's preferences.
        val primaryUser: PrimaryCredentials = viewModel.primaryUserPrefs(viewModel.userPreferences)
        viewModel.userPreferences.clear(true)
        viewModel.setSecondaryUserPrefs(primaryUser)
        Settings.GetSingltone().appContext?.let {
            // Stored offers are cleared from the Room database, which needs a non-null context.
            RoomDataBaseProvider.getInstance(it).albertsonDataBase.clearOfferDao()
        }
        thisAsMainActivity?.isSsoOrOtpFlow = true
        // The sign-up flags are stored on the view model before postSignIn runs with the token.
        viewModel.isMfaSsoFlow = isMfaSSOFlow
        viewModel.isUserNotExisted = userNotExisted
        viewModel.isEmailFlow = emailFlow
        viewModel.isFromRegistrationFlow = true
        viewModel.postSignIn(token, true)
        // newUserFlow is set only outside the MFA SSO flow.
        if (!isMfaSSOFlow) thisAsMainActivity?.newUserFlow = true
    }

    private fun logoutCIPrimaryAccount() {
        // Any exception during logout is printed and swallowed, so the secondary sign-in still
        // continues.
        try {
            deleteVersionNumber()
            UserSession.signUserOut(isFromCIFlow)
            Settings.GetSingltone().appContext?.let {
                com.dornerel.authenticator.util.UserSession.instance.logOut(it, isFromCIFlow)
            }
            resetExperience()
            viewModel.callAdobeTargetPrefetch(true)
            thisAsMainActivity?.run {
                showHideBottomBar(false)
                clearAllStacks()
                menuItemClicked = false
            }
            // Runs the queued stack-clearing transactions now, so the containers switch only after
            // the stacks are empty.
            supportFragmentManager.executePendingTransactions()
            appMainBinding.appBarMain.run {
                fragmentContainer.visibility = View.VISIBLE
                fragmentUmaContainer.visibility = View.GONE
            }
            viewModel.clearDismissiblePriorityBannerPrefs()
            viewModel.clearAemHaloNavPrefs()
            viewModel.clearAemShopTabExplorePrefs()
            thisAsMainActivity?.stopDugV2LocationService()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun launchSignInToContinueGuestMode(isFromPharmacy: Boolean) {
        // Records whether guest sign-in came from pharmacy.
        isFromCIGuestMode = isFromPharmacy
        val fragment = SignInToContinueFragment.newInstance(isFromPharmacy)
        // commitAllowingStateLoss lets this run after state save, at the risk of losing the
        // transaction on restore.
        fragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, "signInToContinue")
            .addToBackStack("signInToContinue").commitAllowingStateLoss()
    }

    fun resetDataWhenSecondaryUserManuallyLogout() {
        // The flag is cleared only when the feature flag is on and the CI flow is active.
        if (UtilFeatureFlagRetriever.isCiSecondaryUserLogoutFixEnabled() && isFromCIFlow) {
            isFromCIFlow = false
        }
    }

    fun onClickOfPharmacyBetaExp() {
        val mfaModuleConfig = com.dornerel.mcommerce.android.util.Utils.getMfaModuleConfig("", "")
        mfaModuleConfig.callbackListener = object : SecondaryUserSignUp {
            override fun signUpSecondary(
                token: OktaAccessToken?,
                isMfaSsoFlow: Boolean,
                isUserNotExisted: Boolean,
                isEmailFlow: Boolean,
                isGuestFlow: Boolean
            ) {
                // A null token ends the sign-up without any action.
                if (token != null) {
                    createSecondaryCIAccount(
                        token,
                        isMfaSsoFlow,
                        isUserNotExisted,
                        isEmailFlow,
                        isGuestFlow
                    )
                }
            }

            override fun logoutCIPrimary() {
                // A primary logout from the pharmacy module forces logout with empty strings and
                // false.
                thisAsMainActivity?.forceLogout("", "", false)
            }

            override fun launchCIPrimaryUser() {
                thisAsMainActivity?.launchUMAHomeFragment(null, null)
            }

            override fun guestFlowCustomerIdentity() {
                launchSignInToContinueGuestMode(true)
            }
        }

        // Customer identity is set up and the pharmacy landing opens only when the Settings
        // context is non-null.
        Settings.GetSingltone().appContext?.let { ctx ->
            CustomerIdentityHelper.initCustomerIdentity(
                ctx, mfaModuleConfig
            )
            val pharmacyModuleConfig = com.dornerel.mcommerce.android.util.Utils.getPharmacyModuleConfig()
            startActivity(PharmacyActivity.newLandingPageIntent(ctx, pharmacyModuleConfig))
        }
    }

    /**
     * Cached bottom sheet reused across calls to openMtoAddCtaBottomSheetFragment.
     */
    internal var mtoAddCTABottomSheetFragment: MTOAddCTABottomSheetFragment? = null

    /**
     * Shows the MTO add CTA bottom sheet, creating it on first use.
     */
    fun openMtoAddCtaBottomSheetFragment(quantity: Int) {
        // The quantity is stored only when the sheet is first created; later calls show the same
        // sheet with its first quantity.
        if (mtoAddCTABottomSheetFragment == null) {
            mtoAddCTABottomSheetFragment = MTOAddCTABottomSheetFragment()
            val bundle = Bundle()
            bundle.putInt("MTO_QUANTITY", quantity)
            mtoAddCTABottomSheetFragment?.arguments = bundle
        }

        mtoAddCTABottomSheetFragment?.let {
            // Showing is skipped while the sheet is already visible, which avoids adding it twice
            // under TAG.
            if (!it.isVisible) it.show(supportFragmentManager, TAG)
        }
    }

    fun openSimilarItems(productModel: ProductModel) {
        // The current fragment is read before the AEM call-to-action is closed.
        val baseFragment = Utils.getCurrentFragmentAsBaseFragment(this)
        Utils.checkAndCloseAemCTA(this@BaseActivity)
        // Cart items report "similar-items_cart"; every other view type reports
        // "similar-items_pdp".
        val from = if (productModel.viewType == ProductModel.ViewType.CART_ITEM) "similar-items_cart" else "similar-items_pdp"
        // A product without an id opens nothing.
        val fragment = productModel.id?.let {
            SimilarProductsFragment.newInstance(it, from, null, productModel.isFromBuyItAgain,
                false, productModel.isForWine, productModel.isForMarketPlace, productModel.isMadeToOrderProduct
            )
        }
        fragment?.let {
            val transaction = fragmentManager.beginTransaction()
            // A last-order screen is hidden rather than removed, so it comes back unchanged on
            // back.
            if (Utils.getCurrentFragment(this@BaseActivity) is LastOrderLandingFragmentMVVM) {
                val lastOrderFragment = Utils.getCurrentFragment(this)
                if (lastOrderFragment != null) {
                    transaction.hide(lastOrderFragment)
                }
            }
            // Uses add with tag "shopbyaislepod"; the back stack name is the current fragment's
            // tag, or "home" when there is none.
            transaction.add(R.id.fragment_container, fragment, "shopbyaislepod")
                .addToBackStack(baseFragment?.currentFragmentTAG ?: "home").commit()
        }
    }

    /**
     * Empty by default; subclasses override it to show progress while edit order data loads.
     */
    open fun handleProgressDialogForEditOrder() {}

    /**
     * Result callback for adding recipe products to an order, passed through to the view model.
     */
    interface AddToOrderApiCallBack {
        fun onError(code: String?, error: String?)

        fun onSuccess(storeId: String?, modifiedItemCount: Int)
    }

    /**
     * Fetches the active zones of a screen. With loyalty partnership on, the partners tab's zone
     * configuration is kept from the same response and its loading status is published.
     */
    fun fetchAEMActiveZones(screenName: HandleFetchAEMZone.ScreenName, isLoyaltyPartnershipEnabled: Boolean) {
        viewModel.fetchAemZonesConfig(screenName, isLoyaltyPartnershipEnabled)
    }
}
