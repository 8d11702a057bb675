/*
 * Shows the details of one in-store purchase, identified by a transaction id passed in the
 * fragment arguments, and turns the view model's navigation events into screen changes. onCreate
 * copies the id into the purchase-details view model. onViewCreated binds the layout, registers
 * observers and requests the initial load, and onHiddenChanged requests the load again whenever
 * the fragment is shown. A failed load opens an error dialog whose retry repeats the call type
 * last stored in the view model. Ad responses are inflated into a container in the layout, and the
 * binding exists only between onViewCreated and onDestroyView.
 */
package com.gg.uma.feature.orderdetail.ui

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.orderdetail.viewmodel.InStorePurchaseDetailsApiCallType
import com.gg.uma.feature.orderdetail.viewmodel.InStorePurchaseDetailsViewModel
import com.gg.uma.feature.orderdetail.viewmodel.InStorePurchaseDetailsViewModelFactory
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.gg.uma.feature.wallet.util.ConnectedExperiencesUtil
import com.gg.uma.feature.wallet.viewmodel.WalletViewModel
import com.gg.uma.feature.wallet.viewmodel.WalletViewModelFactory
import com.gg.uma.util.DeepLinkMap
import com.dornerel.authenticator.util.UserSession
import com.dornerel.coreui.util.Banners
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.InstorePurchaseDetailsFragmentBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneSmallBannerBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.loadChatBot
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

import java.util.Locale

class InStorePurchaseDetailsFragment :
    BaseFragment(R.layout.instore_purchase_details_fragment), DeeplinkProtocol {

    /**
     * Nullable because it is set in onViewCreated and cleared in onDestroyView. Every access uses
     * ?. so calls made outside that window do nothing.
     */
    private var binding: InstorePurchaseDetailsFragmentBinding? = null

    /**
     * Built once when the fragment is constructed. Its clubCard and hhid feed every
     * purchase-details request, while other methods create a fresh UserPreferences from the
     * current context.
     */
    private val userPreferences = UserPreferences(context)

    /**
     * Activity-scoped, so it is shared with the hosting activity. It is assigned in onCreate and
     * handed to the layout as mainviewmodel, so it must be set before onViewCreated runs.
     */
    private lateinit var mainActivityViewModel: MainActivityViewModel
    /**
     * Created on first use in this fragment's own view model store. It supplies the customer, card
     * and store values used when opening the receipt. NONE skips locking, so it must be read from
     * one thread only.
     */
    private val walletViewModel: WalletViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val viewModelFactory =
            WalletViewModelFactory(context = requireActivity().application)
        ViewModelProvider(this@InStorePurchaseDetailsFragment.viewModelStore, viewModelFactory)[WalletViewModel::class.java]
    }

    /**
     * Fragment-scoped view model that holds the transaction id, loaded data and error state, and
     * exposes the navigation, success and ad LiveData observed in addObservers.
     */
    private val inStorePurchaseDetailsViewModel: InStorePurchaseDetailsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this,
            InStorePurchaseDetailsViewModelFactory()
        )[InStorePurchaseDetailsViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainActivityViewModel =
            ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
        // With no arguments, the view model keeps whatever id it already holds. A bundle without
        // the key stores an empty string rather than null.
        arguments?.let {
            inStorePurchaseDetailsViewModel.transactionId = it.getString(ARG_TRANSACTION_ID) ?: ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bind attaches to the view that already exists instead of inflating a new one.
        binding = DataBindingUtil.bind(view)
        binding?.apply {
            // Tying layout LiveData to the view lifecycle stops updates once the view is
            // destroyed.
            lifecycleOwner = viewLifecycleOwner
            mainviewmodel = mainActivityViewModel
            viewModel = inStorePurchaseDetailsViewModel
            binding?.tbInstorePurchaseDetail?.setNavigationContentDescription(com.dornerel.andztp.R.string.back)
            focusToBackButton()
            binding?.tbInstorePurchaseDetail?.setNavigationOnClickListener {
                gotoPreviousScreen()
            }
        }
        // When the campaign flag is off the ad container is hidden. Otherwise its visibility is
        // left as the layout sets it until displayGoogleAd shows it.
        if (!UtilFeatureFlagRetriever.isInstoreReceiptCampaignEnabled()) binding?.googleAdsContainer?.visibility = View.GONE

        addObservers()
        // INITIAL is also the type requested each time the fragment becomes visible again in
        // onHiddenChanged.
        fetchInStorePurchaseDetails(InStorePurchaseDetailsApiCallType.INITIAL)
    }

    /**
     * The push section picks the destination, and the map carries the selected store, the action
     * id and extras copied from the event bundle. The as? cast yields null when the ancestor three
     * levels up is not a DashBoardFragment.
     */
    private fun navigateToDeeplinkScreen(
        screenNavigation: ScreenNavigation
    ) {
        val pushSection = screenNavigation.extraData?.getString("pushsection")
        DeepLinkMap.deepLinkNavigation(
            pushSection,
            view,
            this,
            parentFragment?.parentFragment?.requireParentFragment() as? DashBoardFragment,
            mapOf(
                "selectedStoreId" to UserPreferences(context).storeId,
                "actionID" to screenNavigation.screenNavigationAction,
                "productModel" to screenNavigation.extraData?.let {
                    // The typed getParcelable overload exists only from API 33, so older versions
                    // use the untyped call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelable("productModel", Parcelable::class.java)
                    } else {
                        it.getParcelable<Parcelable>("productModel")
                    }
                },
                "data_model" to screenNavigation.extraData?.getString("data_model"),
                "tab_name" to screenNavigation.extraData?.getString("tab_name"),
                "aemZoneAnalyticsValue" to screenNavigation.extraData?.getString(
                    "aemZoneAnalytics"
                )
            ),
            parentFragmentManager
        )
    }

    /**
     * Fixed push section reported through DeeplinkProtocol for this screen.
     */
    override fun getPushSection(): String? =
        "magicalPush"

    private fun addObservers() {
        with(inStorePurchaseDetailsViewModel.screenNavigationLiveDataObserver) {
            observe(viewLifecycleOwner) { navigation ->
                val screenNavigation = navigation ?: return@observe
                view?.let {
                    when (screenNavigation.screenNavigationAction) {
                        3054 -> {
                            openChat()
                        }

                        3058 -> {
                            navigateToCart()
                        }

                        R.id.navigate_using_deeplink_map -> {
                            navigateToDeeplinkScreen(screenNavigation)
                        }

                        3098 -> {
                            navigateToList()
                        }

                        3099 -> {
                            navigateToFeedbackScreen()
                        }

                        4000 -> {
                            navigateToReceiptScreen()
                        }

                        4001 -> {
                            navigateToStoreDetailsPage()
                        }

                        else -> {
                            it.navigateSafely(
                                screenNavigation.screenNavigationAction,
                                screenNavigation.extraData
                            )
                        }
                    }
                }
            }
        }

        // Removing the observers already registered for this owner means that a repeated call
        // still leaves one observer, so each failure shows one dialog.
        inStorePurchaseDetailsViewModel.isApiSuccess.removeObservers(viewLifecycleOwner)
        inStorePurchaseDetailsViewModel.isApiSuccess.observe(viewLifecycleOwner) { isSuccess ->
            if (!isSuccess) {
                showApiErrorAlertDialog()
            }
        }
        inStorePurchaseDetailsViewModel.googleAdResponseReceived.observe(viewLifecycleOwner) {
            displayGoogleAd(it)
        }
        inStorePurchaseDetailsViewModel.googleAdViewed.observe(viewLifecycleOwner) {
            // Null emissions are skipped; otherwise the emitted object records its own impression.
            it?.recordImpression()
        }
    }

    /**
     * Builds the generic service message with the failing error code, then asks the view model for
     * a title, a message and a retry flag. The dialog is shown only when that call returns a
     * value.
     */
    private fun showApiErrorAlertDialog() {
        val popUpErrorMessageWithErrorCode = getPopUpErrorString(
            getString(R.string.pp_service_problem_message),
            inStorePurchaseDetailsViewModel.purchaseDetailsErrorResponse?.errorCode
        ).orEmpty()
        inStorePurchaseDetailsViewModel.getOSSErrorMessageDetails(
            popUpErrorMessageWithErrorCode
        )?.let { errorMessages ->
            val (title, message, isRetryButtonVisible) = errorMessages
            val retryListener =
                if (isRetryButtonVisible) {
                    // Retry reuses the view model's stored apiCallType, so the same kind of
                    // request is repeated.
                    DialogInterface.OnClickListener { _, _ ->
                        fetchInStorePurchaseDetails(
                            apiCallType = inStorePurchaseDetailsViewModel.apiCallType
                        )
                    }
                } else {
                    null
                }
            displayError(
                errorTitle = title,
                errorDesc = message,
                tryAgainListener = retryListener,
                dismissListener = { dialog, _ ->
                    dialog.dismiss()
                    if (!inStorePurchaseDetailsViewModel.isDataLoadedToUi)
                        gotoPreviousScreen()
                },
                17
            )
        }
    }

    private fun openChat() {
        // The analytics event is recorded even when the host is not a MainActivity and no chat is
        // loaded.
        inStorePurchaseDetailsViewModel.trackStateScreenLoad(AnalyticsScreen.STORE_CHAT_SCREEN_LOAD)
        (activity as? MainActivity)?.supportFragmentManager?.loadChatBot(R.id.fragment_container)
    }

    private fun navigateToStoreDetailsPage() {
        // Carries the view model's store id and zip code, plus isFromInStorePurchaseDetails set to
        // true.
        val bundle =
            Bundle().apply {
                putString("storeid", inStorePurchaseDetailsViewModel.storeId)
                putString("ZIP_CODE", inStorePurchaseDetailsViewModel.zipcode)
                putBoolean("isFromInStorePurchaseDetails", true)
            }
        navigateSafely(
            resId = R.id.action_inStorePurchaseDetailsFragment_to_storeDetailsPageFragment,
            args = bundle
        )
    }

    private fun navigateToReceiptScreen() {
        // After tracking, the receipt opens only while attached to a context. It uses the wallet
        // values, the stored email, the current session token (empty when absent) and the
        // transaction id as receipt id.
        inStorePurchaseDetailsViewModel.trackStateScreenLoad(AnalyticsScreen.STORE_RECEIPT_SCREEN_LOAD)
        (context)?.let {
            with(walletViewModel) {
                ConnectedExperiencesUtil.navigateToReceipt(
                    it,
                    customerGuID = customerGuID,
                    clubCardNumber = clubCardNumber,
                    storeId = currentSelectedStore,
                    zipCode = zipCode,
                    email = UserPreferences(it).email,
                    accessToken = UserSession.token?.rawValue.orEmpty(),
                    receiptId = inStorePurchaseDetailsViewModel.transactionId
                )
            }
        }
    }

    private fun navigateToFeedbackScreen() {
        // Survey data contains the store id, the analytics transaction id as
        // fulfillmentOrderNumber, and the phone number and hhid, each empty when missing.
        val dataMap: HashMap<String, Any> = HashMap()
        dataMap["storeId"] = inStorePurchaseDetailsViewModel.storeId // store id
        dataMap["fulfillmentOrderNumber"] =
            inStorePurchaseDetailsViewModel.analyticsTransactionId
        dataMap.put(PHONE_NUMBER_KEY,UserPreferences(context).phoneNumber ?: "")
        dataMap.put(HHID_KEY,UserPreferences(context).hhid ?: "")
        // Locale.US makes the lowercase banner name independent of the device language; it is
        // empty when no context is attached.
        val banner = context?.getString(Banners.getCurrentBanner().displayName)?.lowercase(Locale.US) ?: ""
        dataMap.put("banner", banner)
        inStorePurchaseDetailsViewModel.showMedalliaSurveyForm(dataMap)
    }

    /**
     * Uses the activity's back handling; nothing happens when the host is not a MainActivity.
     */
    private fun gotoPreviousScreen() {
        (activity as? MainActivity)?.onBackPressed()
    }

    /**
     * Sends a request only while a view exists and the transaction id is non-null, so an empty id
     * is still sent. A missing hhid is sent as an empty string.
     */
    private fun fetchInStorePurchaseDetails(apiCallType: InStorePurchaseDetailsApiCallType) {
        view?.let {
            inStorePurchaseDetailsViewModel.transactionId?.let {
                inStorePurchaseDetailsViewModel.fetchInStorePurchaseDetails(
                    apiCallType,
                    userPreferences.clubCard,
                    id = it,
                    userPreferences.hhid ?: ""
                )
            }
        }
    }

    /**
     * Uses a hard cast, so the host must be a MainActivity or the cast throws.
     */
    fun navigateToCart() {
        (activity as MainActivity).navigateCartFragment(null)
    }

    /**
     * Returns null when the host is not a MainActivity. The custom-list flag chooses between the
     * multi-list products screen and the My Items tab.
     */
    fun navigateToList(): Unit? =
        (activity as? MainActivity)?.let { mainActivity ->
            if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                mainActivity.launchMultiShoppingListScreen(
                    ShoppingListScreens.SHOPPING_LIST_PRODUCTS_DETAILS_SCREEN
                )
            } else {
                mainActivity.launchUMAHomeSpecificTabFromShop(R.id.myItemsContainerFragment)
            }
        }

    /**
     * Runs only when accessibility is enabled for the app context. Toolbar child 0 is taken as the
     * navigation button, and get(0) throws when the toolbar has no children, which the catch
     * absorbs along with any other exception.
     */
    private fun focusToBackButton() {
        Settings.GetSingltone().appContext?.let {
            if (Utils.isAccessibilityEnabled(it))
                try {
                    binding?.tbInstorePurchaseDetail?.let {
                        val navView = it[0]
                        navView?.let {
                            // Posting defers focus until the view has been laid out, so the focus
                            // request lands on an attached view.
                            it.post {
                                it.requestFocus()
                                it.performAccessibilityAction(
                                    AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                                    null
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
        }
    }

    override fun onDestroyView() {
        // Cleared before super so no reference to the destroyed view hierarchy remains.
        binding = null
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each time the fragment is shown again, focus returns to the back button and the data is
        // reloaded with INITIAL.
        if (!hidden) {
            focusToBackButton()
            fetchInStorePurchaseDetails(InStorePurchaseDetailsApiCallType.INITIAL)
        }
    }

    fun displayGoogleAd(adResponse: AEMZoneUiModel?) {
        // The shimmer is hidden even for a null response, and in that case the container is left
        // unchanged.
        binding?.shimmerView?.visibility = View.GONE
        adResponse?.apply {
            // This local binding shadows the fragment field, which is why the container is reached
            // through this@InStorePurchaseDetailsFragment. The view model is the banner's
            // listener, and the container's contents are replaced rather than appended.
            val binding = DataBindingUtil.inflate<ViewholderAemZoneSmallBannerBinding>(
                LayoutInflater.from(Settings.GetSingltone().appContext), R.layout.viewholder_aem_zone_small_banner, null, false
            )
            binding.listener = inStorePurchaseDetailsViewModel
            binding.model = adResponse

            this@InStorePurchaseDetailsFragment.binding?.flContainerGoogleAds?.apply {
                removeAllViews()
                addView(binding.root)
                visibility = View.VISIBLE
            }
        }
    }

    companion object {
        private const val ZIP_CODE = "ZIP_CODE"
        /**
         * Public key that callers use to pass the transaction id read in onCreate.
         */
        const val ARG_TRANSACTION_ID = "transaction_id"
        private const val TRANSACTION_ID = "transactionId"
        private const val PHONE_NUMBER_KEY = "passPhoneNumber"
        private const val HHID_KEY = "passHHID"
    }
}
