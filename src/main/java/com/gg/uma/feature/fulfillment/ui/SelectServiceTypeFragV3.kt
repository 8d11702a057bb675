/*
 * Runs a fulfillment selection screen where the user picks in-store, pickup or delivery, types a
 * zip code and chooses a store from a list. Arguments read in onCreate seed
 * SelectServiceTypeViewModelV2 and a FulfillmentContainerViewModel that is shared with the hosting
 * activity; onCreateView binds both to the layout, and onViewCreated wires DugStoreAdapter, the
 * zip field and the LiveData observers. Store results flow from the view model's dugStores into
 * mDugStoreObserver, which preselects a store, while the adapter callbacks write the chosen store
 * back to viewModel.dugObject. A saved preference result reaches mUCADeliveryPrefs, which either
 * refreshes app data and leaves the flow through the cart, the home screen or a delayed elevated
 * flow, or asks for a brand mismatch screen. Navigation requests are posted as values on the
 * container view model rather than performed here.
 */
package com.gg.uma.feature.fulfillment.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.VisibleForTesting
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.checkout.ui.BannerLayout
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModelFactory
import com.dornerel.mcommerce.android.adapters.DugStoreAdapter
import com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel
import com.gg.uma.util.ZipcodeToEcomAppDynamicsTracker
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.util.Banners
import com.dornerel.coreui.util.setVisible
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentSelectServiceTypeV3Binding
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.EcomDeliveryStore
import com.dornerel.mcommerce.android.model.StoreRedirectFilterObject
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DugRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.usecase.SelectServiceTypeUseCaseImpl
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.EmbraceHelper
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModelV2
import com.dornerel.pharmacy.util.isNotNullOrEmpty

import compose.PDSTheme

/**
 * Lets the user choose in-store, pickup or delivery, enter a zip and pick a store. It receives
 * store clicks and store details requests from DugStoreAdapter.
 */
class SelectServiceTypeFragV3 : BaseFragment(R.layout.fragment_select_service_type_v3),
    DugStoreAdapter.OnDugStoreItemListener,
    DugStoreAdapter.StoreDetailsPageListener {
    /**
     * Read from the "isFromFulfillmentBar" argument and passed on only into the brand mismatch
     * bundle.
     */
    private var isFromFulfillment = false
    /**
     * Built in onCreate from the STORE_LIST argument alone; navigateToStoreDetailsPage forwards
     * its stores unchanged.
     */
    private var zipValidationResponse: ZipValidationResponse? = null
    /**
     * When true and the fragment is still added, popBackToCart pops the back stack instead of
     * going to the home screen or the elevated flow.
     */
    private var isFromCart = false
    private lateinit var binding: FragmentSelectServiceTypeV3Binding
    private lateinit var dugAdapter: DugStoreAdapter
    /**
     * Assigned in initViewModel only when a context is present; onCreateView and every observer
     * assume it is already set.
     */
    lateinit var viewModel: SelectServiceTypeViewModelV2
    /**
     * Scoped to the activity, so other fragments in the flow share it; this screen posts store
     * details, brand mismatch and elevated flow requests to it.
     */
    lateinit var fulfillmentContainerViewModel: FulfillmentContainerViewModel
    /**
     * Scoped to this fragment's own view model store; used here only to fetch the welcome offer in
     * popBackToCart.
     */
    private lateinit var homeViewModel: HomeViewModel
    var viewLoaded = false
    /**
     * Read from the SHOW_CROSS_BUTTON argument and passed into the brand mismatch bundle.
     */
    private var showCrossButton = false
    /**
     * Decides in launchHomeFragment whether to open the home screen or exit the fulfillment flow.
     */
    private var isLaunchHomePage = false

    /**
     * Resolved on first access and null when the host is not MainActivity, so every use goes
     * through a safe call.
     */
    private val mainActivityViewModel: MainActivityViewModel? by lazy { (activity as? MainActivity)?.viewModel }

    /**
     * Keys shared by the arguments this fragment reads and the bundle it builds for the store
     * details screen.
     */
    companion object {
        val TAG = SelectServiceTypeFragV3::class.java.simpleName
        const val IS_FROM_CART = "CART"
        const val DELIVERY_BANNER = "DELIVERY_BANNER"
        const val DUG_ENABLED = "DUG_ENABLED"
        const val SHOW_CROSS_BUTTON = "SHOW_CROSS_BUTTON"
        const val ON_BOARDING_OFF_BANNER = "ON_BOARDING_OFF_BANNER"
        const val IS_FROM_CI_FLOW = "IS_FROM_CI_FLOW"
        const val ZIP_CODE = "ZIP_CODE"
        const val DELIVERY_ENABLED = "DELIVERY_ENABLED"
        const val DELIVERY_STORE_ID = "DELIVERY_STORE_ID"
        const val STORE_LIST = "STORE_LIST"
        const val IS_LAUNCH_HOME = "IS_LAUNCH_HOME"
    }

    /**
     * Arguments are read and the view models created here, before onCreateView binds them to the
     * layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getBoolean returns false for a missing key; the elvis operator covers a null arguments
        // bundle.
        isFromFulfillment = arguments?.getBoolean("isFromFulfillmentBar") ?: false
        isFromCart = arguments?.getBoolean(IS_FROM_CART) ?: false
        showCrossButton = arguments?.getBoolean(SHOW_CROSS_BUTTON) ?: false
        isLaunchHomePage = arguments?.getBoolean(IS_LAUNCH_HOME) ?: false
        activity = getActivity() as? MainActivity

        // A missing store list becomes an empty list, so zipValidationResponse is non-null after
        // onCreate.
        val storeList = arguments?.getParcelableArrayList<EcomDeliveryStore>(STORE_LIST) ?: emptyList()
        zipValidationResponse = ZipValidationResponse(stores = storeList)

        setCurrentlyVisiblePageName("fulfillmentSelectionGeoPhase2")
        initViewModel()
    }

    /**
     * Creates the screen view model, the fragment-scoped home view model and the activity-scoped
     * container view model, then seeds the zip state. If context is null nothing is created and
     * the lateinit fields stay unset.
     */
    private fun initViewModel() {
        context?.let { context ->
            viewModel = ViewModelProvider(this, SelectServiceTypeViewModelV2.Factory(DeliveryTypePreferences(context), DugRepository(), SelectServiceTypeRepository(), CartRepository(), StoreRepository(), UserPreferences(context), FeaturesFlagRetriever(Settings.GetSingltone().appContext),
                SelectServiceTypeUseCaseImpl(
                    SelectServiceTypeRepository()
                )
            )).get(SelectServiceTypeViewModelV2::class.java)
            homeViewModel = ViewModelProvider(viewModelStore, HomeViewModelFactory(context)).get(HomeViewModel::class.java)
            getActivity()?.let { fragmentActivity ->
                fulfillmentContainerViewModel = ViewModelProvider(fragmentActivity, FulfillmentContainerViewModel.Factory()).get(FulfillmentContainerViewModel::class.java)
            }
            val isOnBoardingOffBannerSelected = arguments?.getBoolean(ON_BOARDING_OFF_BANNER) ?: false

            // initData receives the raw ZIP_CODE argument, which may be null, before the fallback
            // below is applied.
            viewModel.initData(
                arguments?.getString(ZIP_CODE),
                isFromOnboarding = isOnBoardingOffBannerSelected,
                isFromCIFlow = arguments?.getBoolean(IS_FROM_CI_FLOW) ?: false
            )

            // With ZIP_CODE "12345" the argument is used; without it the zip of the view model's
            // selected store is used instead.
            val zipCode = arguments?.getString(ZIP_CODE) ?: viewModel.getSelectedDugStoreZip()
            viewModel.pickUpZipCode = zipCode
            // orEmpty turns a null zip into an empty string before the container looks up a
            // matching address.
            viewModel.partialZipCoverageAddress = fulfillmentContainerViewModel.getSelectedAddress(viewModel.pickUpZipCode.orEmpty())
        }
    }

    /**
     * Returns null when the fragment has no context. Otherwise it inflates the data binding, hands
     * both view models to the layout and builds the banners.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return context?.let { context ->
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_service_type_v3, container, false)
            binding.listener = viewModel
            binding.fulfillmentContainerViewModel = fulfillmentContainerViewModel
            initViews(binding)
            // The delivery banner is built only behind its flag; the pickup banner checks its own
            // flag inside createFlashOrdersBannerLayout.
            if (viewModel.isFpMsgDeliveryEnabled()) {
                createFpOrdersBannerLayout()
            }
            viewModel.updateFpPickUpMessageVisibility()
            createFlashOrdersBannerLayout()
            EmbraceHelper.updateEmbraceUserData()
            binding.root
        }
    }

    private fun initViews(binding: FragmentSelectServiceTypeV3Binding) {
        binding.viewModel = viewModel
        addObservers()
    }

    /**
     * The adapter is created here, after onCreateView. searchStores runs before the dugStores
     * observer is registered, but LiveData hands the latest value to an observer once it becomes
     * active, so that result is still delivered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dugAdapter = DugStoreAdapter()
        dugAdapter.setClickListener(this)
        dugAdapter.setStoreDetailsPageListener(this)
        viewModel.searchStores()
        // An anonymous subclass of LinearLayoutManager, which keeps the cast in scrollListener
        // valid.
        binding.storeListItems.layoutManager = object: LinearLayoutManager(activity) {}
        binding.storeListItems.adapter = dugAdapter
        binding.storeListItems?.addOnScrollListener(scrollListener)
        checkIsDeliveryAndLakePowell()
        addUiEventHandlers(view.context)
        viewModel.dugStores.observe(viewLifecycleOwner, mDugStoreObserver)
        viewModel.ucaDeliveryPrefsLiveData.observe(viewLifecycleOwner, mUCADeliveryPrefs)
        // Drops any observer already tied to this view lifecycle owner before adding one, so a
        // repeated call leaves a single observer.
        viewModel.searchStoresByAddressLiveData.removeObservers(viewLifecycleOwner)
        viewModel.searchStoresByAddressLiveData.observe(viewLifecycleOwner, storesByAddressObserver)
        viewModel.startShoppingCtaClick.removeObservers(viewLifecycleOwner)
        // The emitted value is ignored; every emission starts shopping.
        viewModel.startShoppingCtaClick.observe(viewLifecycleOwner) { partialZipCoverageAddress ->
            startShopping()
        }
        // Listens for a result another destination writes under "PICK_UP_TAB"; only the second
        // element of the pair, the zip, is used. If the current zip is "12345", a result zip of
        // "67890" switches to pickup and searches again, while "12345" only selects the pickup
        // tab.
        Navigation.findNavController(view).currentBackStackEntry?.savedStateHandle?.getLiveData<Pair<String, String>>("PICK_UP_TAB")
            ?.observe(viewLifecycleOwner, Observer { (_, zip) ->
                zip?.let {
                    if (!viewModel.pickUpZipCode.equals(zip)) {
                        // The flag is set directly here rather than through selectPickup, so the
                        // pickup selection path does not run before this search.
                        viewModel.isPickUpSelected = true
                        viewModel.pickUpZipCode = zip
                        viewModel.searchStores()
                    } else {
                        selectServiceType("SERVICE_TYPE_PICKUP_SELECTED")
                    }
                }
            })
    }

    /**
     * Builds the delivery message banner as Compose content inside the view.
     */
    private fun createFpOrdersBannerLayout() {
        binding.layoutDeliveryFpFreeMessageBanner.setContent {
            BannerLayout(
                textToDisplay = R.string.delivery_fp_free_message_banner_title,
                fontSize = TextToken.Size.Small,
                rootBackgroundColor = PDSTheme.colorBackgroundBaseline,
                iconSource = R.drawable.fresh_pass_icon,
                iconContentDescription = R.string.delivery_fp_icon_content_description,
                iconColor = Color.Unspecified,
                contentAlignment = Alignment.Center
            )
            // This call sits inside the composable content, so the view is made visible when that
            // content is composed.
            binding.layoutDeliveryFpFreeMessageBanner.setVisible(true)
        }
    }

    /**
     * Builds the pickup free message banner behind isPickupFreeMessageFlagEnabled; it sets content
     * only and does not change the banner's visibility.
     */
    private fun createFlashOrdersBannerLayout() {
        if (viewModel.isPickupFreeMessageFlagEnabled) {
            binding.layoutPickupFreeMessageBanner.setContent {
                BannerLayout(
                    textToDisplay = R.string.pickup_free_message_banner_title,
                    fontSize = TextToken.Size.Small,
                    rootBackgroundColor = PDSTheme.colorBackgroundBaseline,
                    iconSource = R.drawable.ic_pickup_filled,
                    iconContentDescription = R.string.pickup_icon_content_description,
                    iconColor = Color.Unspecified,
                    contentAlignment = Alignment.Center
                )
            }
        }
    }

    /**
     * Registers observers that react to the service type chosen in the layout, to drag locking and
     * to zip validation results.
     */
    private fun addObservers() {
        viewModel.selectedServiceType.removeObservers(viewLifecycleOwner)
        viewModel.selectedServiceType.observe(viewLifecycleOwner) {
            it?.let { selectServiceType ->
                selectServiceType(selectServiceType)
                // The delivery banner visibility is recomputed after each selection by querying
                // isFpMsgDeliveryEnabled again.
                binding.layoutDeliveryFpFreeMessageBanner.setVisible(viewModel.isFpMsgDeliveryEnabled())
                if (viewModel.isFpMsgDeliveryEnabled()) createFpOrdersBannerLayout()
                viewModel.updateFpPickUpMessageVisibility()
            }
        }

        viewModel.disableDrag.removeObservers(viewLifecycleOwner)
        viewModel.disableDrag.observe(viewLifecycleOwner) {
            // A null value is treated as false, which re-enables dragging.
            fulfillmentContainerViewModel.disableBottomSheetDrag(disable = it ?: false)
        }

        viewModel.zipcodeValidationLiveDataV3.removeObservers(viewLifecycleOwner)
        // On success the searched zip is copied into the shared container view model.
        viewModel.zipcodeValidationLiveDataV3.observe(viewLifecycleOwner) { wrapper ->
            if(wrapper?.status == DataWrapper.STATUS.SUCCESS) {
                fulfillmentContainerViewModel.searchedZipCode = viewModel.pickUpZipCode
            }
            // Runs for every validation status, not only for success.
            checkIsDeliveryAndLakePowell()
        }
    }

    /**
     * Wires the zip field: the text watcher validates and auto-searches, the editor action
     * searches on demand, and focus changes restyle the field.
     */
    private fun addUiEventHandlers(context: Context) {
        binding.zipCodeEditText.addTextChangeListner(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The length counts only digits, with dashes and spaces stripped. For example,
                // "123-" counts 3 and "12345" counts 5. On a backspace the mask character is also
                // removed before counting.
                val inputLength = if (binding.zipCodeEditText.isBackspaceAction(s, count)) {
                    binding.zipCodeEditText.removeMaskCharForDeletion()
                    s.toString().replace(Utils.CHAR_DASH, "", true).replace(Utils.CHAR_SPACE, "", true).length
                } else {
                    s.toString().replace(Utils.CHAR_DASH, "", true).replace(Utils.CHAR_SPACE, "", true).length
                }
                // Errors are cleared before the length is classified, so an empty field or one
                // longer than five digits shows no error.
                viewModel.zipCodeError = false
                viewModel.showZipCodeStatus = false
                when(inputLength) {
                    // One to four digits mark the zip as invalid without searching.
                    1,2,3,4 -> {
                        viewModel.zipCodeError = true
                        val message = context.getString(R.string.account_dug_text_zip_code_not_valid)
                        viewModel.zipCodeErrorMessage = message
                    }
                    // Five digits start the search at once, without waiting for the keyboard
                    // action. The binding writes the field back to pickUpZipCode only after this
                    // change (afterTextChanged), so the search takes the new zip from s.
                    5 -> {
                        Utils.hideKeyboard(context, binding.zipCodeEditText)
                        viewModel.pickUpZipCode = s.toString()
                        val pickUpZipCode = viewModel.pickUpZipCode
                        viewModel.partialZipCoverageAddress = fulfillmentContainerViewModel.getSelectedAddress(pickUpZipCode.orEmpty())
                        viewModel.searchStores()
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // Dismiss the keyboard when the user presses the keyboard check mark
        binding.zipCodeEditText.setOnEditorActionListener { _, _, _ ->
            handleZipCodeChange()
            true
        }

        // On gaining or losing focus the cursor moves to the end of the text and the border is
        // restyled to match the focus state.
        binding.zipCodeEditText.setOnFocusChangeListener { _, hasFocus ->
            binding.zipCodeEditText.editTextView.setSelection(binding.zipCodeEditText.editTextView.length())
            binding.zipCodeEditText.updateUMAExtEdittextBorder(hasFocus)
        }
    }

    /**
     * Shows the zip search error message when no stores are found,
     * otherwise preselects the default store of the loaded list.
     */
    private val mDugStoreObserver =
        Observer<DataWrapper<List<DugObject>>> { dugListDataWrapper ->
            viewModel.loadingZipCodes = false
            // loadingZipCodes is cleared for every result before its status is examined.
            when (dugListDataWrapper.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    // The button is shown on every successful response, including one with no
                    // stores.
                    viewModel.showButton = true
                    dugListDataWrapper.data.let {
                        // With no stores, the selection in the adapter is cleared (position -1,
                        // empty id). The message is chosen by mode, with delivery checked before
                        // pickup and a generic message otherwise.
                        if(it.isNullOrEmpty()){
                            viewModel.isDeliveryStoreSelected = false
                            viewModel.zipCodeError = true
                            val message =  when {
                                viewModel.isDeliverySelected -> getString(R.string.no_Delivery_stores_zip_code_error)
                                viewModel.isPickUpSelected -> getString(R.string.no_pickup_stores_zip_code_error)
                                else -> getString(R.string.no_stores_zip_code_error)
                            }
                            viewModel.zipCodeErrorMessage = message
                            dugAdapter.selectedStorePosition = -1
                            dugAdapter.selectedStoreId = ""
                            // Store locator error analytics are sent only behind the flag, and
                            // only when the tracker returns an error code for the mode.
                            if(UtilFeatureFlagRetriever.storeLocatorErrorAnalyticsEnabled()) {
                                val fulfillmentMode = when {
                                    viewModel.isDeliverySelected -> "delivery"
                                    viewModel.isPickUpSelected-> "pickup"
                                    else ->  "instore"
                                }
                               val errorCode = ZipcodeToEcomAppDynamicsTracker.getErrorCode(fulfillmentMode)
                                errorCode?.let {code ->
                                    ZipcodeToEcomAppDynamicsTracker.initiateErrorAnalyticsForStoreResolverV2(
                                        errorId =  code,
                                        errorMessage = viewModel.zipCodeErrorMessage,
                                        medium =  "INLINE",
                                        globalError = false
                                    )
                                }
                            }
                        } else {
                            viewModel.zipCodeError = false
                            viewModel.showZipCodeStatus = false
                            dugListDataWrapper.data.let {
                                // Every loaded store starts collapsed.
                                it?.forEach { dugObject -> dugObject.isExpanded = false }
                            }
                            // In delivery mode the first store whose banner equals the alternative
                            // banner name is preferred. With banners [A, B, B] and alternative B
                            // the position is 1; with no match it falls back to 0.
                            if (viewModel.isDeliverySelected) {
                                val deliveryStorePosition =
                                    it?.indexOfFirst { dugObject ->
                                        dugObject.banner == Utils.getAlternativeBannerName()
                                    } ?: -1
                                val selectedPosition = if (deliveryStorePosition != -1) deliveryStorePosition else 0

                                // The list is non-empty in this branch, so index 0 always exists
                                // as the fallback.
                                val selectedDugObj = dugListDataWrapper.data!![selectedPosition]
                                // The store's flag, the adapter's position and id, and
                                // viewModel.dugObject are set to the same store, so the
                                // highlighted row matches the selected store.
                                selectedDugObj.isSelected = true
                                dugAdapter.selectedStorePosition = selectedPosition
                                dugAdapter.selectedStoreId = selectedDugObj.roNo
                                
                                // Announce the newly loaded Drive Up & Go Delivery selection
                                binding.storeListItems.announceForAccessibility(
                                    resources.getString(
                                        R.string.delivery_store_selected_v3,
                                        resources.getString(R.string.drive_up_and_go_selected),
                                        selectedDugObj.banner + if(BannerUtils.getString(Banners.getCurrentBanner().alternativeBannerName) == selectedDugObj.banner) getString(R.string.delivery_body_same_banner, selectedDugObj.banner) else getString(R.string.delivery_body_different_banner, selectedDugObj.banner),
                                        (selectedPosition + 1).toString(),
                                        dugListDataWrapper.data!!.size.toString()
                                    )
                                )
                                
                                // The announcement uses a one-based position and the total count,
                                // for example "1" of "3".
                                viewModel.dugObject = selectedDugObj
                            } else {
                                // Outside delivery mode the first store is preselected.
                                dugListDataWrapper.data!!.firstOrNull()?.let {obj ->
                                    obj.isSelected = true
                                    dugAdapter.selectedStorePosition = 0
                                    dugAdapter.selectedStoreId = obj.roNo
                                    viewModel.dugObject = obj
                                }
                            }
                        }
                        // After a successful response viewModel.stores is never null: it is either
                        // the loaded list or an empty list.
                        if (!it.isNullOrEmpty()) {
                            viewModel.stores = dugListDataWrapper.data
                            viewModel.serviceTypeSelectedDataSetToTrueOrFalse(
                                isTrue = true
                            )
                        } else viewModel.stores = emptyList()
                    }
                    // Called once all fields are set, so the bound views update from the final
                    // state.
                    viewModel.notifyVariables()
                }
                else -> {
                    // Any status other than success passes the whole wrapper to the view model's
                    // failure handling.
                    viewModel.setDataApiFailCase(dugListDataWrapper)
                }
            }
        }

    /**
     * When the view model's list of stores with unavailable items is non-empty, reselects the
     * default store. It uses the same banner rule as mDugStoreObserver, but reads viewModel.stores
     * and goes through the adapter and onDugClicked, so the announcement and dugObject update
     * follow. In delivery mode, a null stores list leaves the selection unchanged.
     */
    fun onDugStoreListLoaded() {
        if (viewModel.deliveryAndPickupStoreListWithUnavailableItems.isNullOrEmpty().not()
        ) {
            if(viewModel.isDeliverySelected) {
                viewModel.stores?.let {
                    val position =
                        it.indexOfFirst { dugObject ->
                            dugObject.banner == Utils.getAlternativeBannerName()
                        }
                    dugAdapter.selectDug(if (position != -1) position else 0)
                    onDugClicked(if (position != -1) position else 0)
                }
            } else {
                dugAdapter.selectDug(0)
                onDugClicked(0)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Repeats the redirect check each time the screen resumes.
        checkIsDeliveryAndLakePowell()
    }

    override fun onPause() {
        super.onPause()
        // The redirect dialog is held on StoreRedirectFilterObject, so a dialog left open is
        // dismissed when this screen pauses.
        StoreRedirectFilterObject.dialog?.let {
            if (it.isShowing) it.dismiss()
        }
    }

    /**
     * This is called when the "Done" button on the keyboard is clicked.
     * Searches stores for a complete zip code, otherwise shows the invalid zip code error.
     *  */
    fun handleZipCodeChange() {
        // The keyboard is hidden before the zip is checked, whatever the result.
        Utils.hideKeyboard(context, binding.zipCodeEditText)
       // The check counts the raw field text, while the search uses viewModel.pickUpZipCode. For
       // example, "1234" shows the invalid zip error and "12345" searches.
       if (binding.zipCodeEditText.editTextView.text.length == 5) {
           val pickUpZipCode = viewModel.pickUpZipCode
           viewModel.partialZipCoverageAddress = fulfillmentContainerViewModel.getSelectedAddress(pickUpZipCode.orEmpty())
           viewModel.searchStores()
       } else {
           viewModel.zipCodeError = true
           val message = requireContext().getString(R.string.account_dug_text_zip_code_not_valid)
           viewModel.zipCodeErrorMessage = message
       }
    }

    /**
     * Shows the store redirect prompt only in delivery mode and only when initZipCode is non-null.
     * It runs from onViewCreated, onResume and every zip validation result.
     */
    fun checkIsDeliveryAndLakePowell() {
        if (viewModel.isDeliverySelected) {
            viewModel.initZipCode?.let { checkLakePowellAndDisplayPrompt(it) }
        }
    }

    /**
     * Fetches feature flags only when they are stale, and tells the activity view model only after
     * a successful fetch.
     */
    private fun refreshFeatureFlags() {
        if (Utils.areFeatureFlagsStale()) {
            (activity as? MainActivity)?.fetchFeatureFlags { isSuccess ->
                if (isSuccess) {
                    (activity as? MainActivity)?.viewModel?.onFeatureFlagsRefreshed(false)
                }
            }
        }
    }

    /**
     * Shows progress, then leaves the screen through popBackToCart once the cart request emits,
     * whatever the result.
     */
    fun fetchCart(){
        showProgress()
        viewModel.fetchMarketplaceCart().observe(viewLifecycleOwner) {
            popBackToCart()
        }
    }

    /**
     * Has three outcomes: pop back to the cart, run the delayed elevated flow, or go home or exit
     * the flow.
     */
    private fun popBackToCart() {
        if (isFromCart && isAdded) parentFragmentManager.popBackStack()
        else {
            // The elevated flow needs a non-empty mbox value and both elevated flags; otherwise
            // launchHomeFragment runs.
            if (mainActivityViewModel?.elevatedUseMboxValue.isNotNullOrEmpty() && UtilFeatureFlagRetriever.isElevatedFirstTimeUser() && UtilFeatureFlagRetriever.isElevatedGeoPhase2Enabled()) {
                // Marks loading while the delayed offer request runs; the post inside the callback
                // clears it.
                viewModel.loadingZipCodes = true
                val handler = Handler(Looper.getMainLooper())
                val runnable = Runnable {
                    homeViewModel.getWelcomeOffer { welcomeOffer ->
                        // The view model updates are deferred to the handler's thread. The reset
                        // below runs immediately, ahead of them, so the mbox value is read first;
                        // it falls back to an empty string when mainActivityViewModel is null.
                        // Without an offer no elevated flow is launched.
                        val mboxValue = mainActivityViewModel?.elevatedUseMboxValue ?: ""
                        handler.post {
                            welcomeOffer?.let {
                                fulfillmentContainerViewModel.launchElevatedFlow.value = (it to mboxValue)
                            }
                            viewModel.loadingZipCodes = false
                        }
                        resetMainActivityViewModelData()
                    }
                }

                // The delay comes from mainActivityViewModel, or 0 when it is null, so the request
                // starts on the next main loop turn.
                handler.postDelayed(runnable, mainActivityViewModel?.elevatedUseFlowDelay ?: 0L)
            } else {
                launchHomeFragment()
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun resetMainActivityViewModelData() {
        mainActivityViewModel?.elevatedUseMboxValue = ""
        mainActivityViewModel?.elevatedUseFlowDelay = 0L
    }

    /**
     * Opens the home screen when IS_LAUNCH_HOME was passed; otherwise updates the cart quantity
     * and exits the fulfillment flow.
     */
    private fun launchHomeFragment() {
        if(isLaunchHomePage) (activity as? MainActivity)?.launchHomeFragment()
        else {
            (activity as? MainActivity)?.updateCartQuantityForUMA()
            fulfillmentContainerViewModel.exitFulfillmentFlow()
        }
    }

    /**
     *  Checks whether the zip has a store redirect entry and, if so, shows the redirect prompt.
     */
    private fun checkLakePowellAndDisplayPrompt(zipCode: String) {
        // Looks up the redirect entry for the zip in StoreRedirectFilterObject.LIST, and shows the
        // prompt only when one exists and an activity is attached.
        if (StoreRedirectFilterObject.doesZipExist(zipCode)) {
            val storeRedirectFilterObject = StoreRedirectFilterObject.LIST[zipCode]
            // Cancelling dismisses the dialog and clears the delivery flag and all three store
            // selection flags.
            val cancelButton =
                DialogButton(getString(R.string.store_redirect_cancel), { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    viewModel.isDeliverySelected = false
                    viewModel.isDeliveryStoreSelected = false
                    viewModel.isPickUpStoreSelected = false
                    viewModel.inStoreRunStoreSelected = false
                })
            storeRedirectFilterObject?.let {
                getActivity()?.let { fragmentActivity ->
                    StoreRedirectFilterObject.redirectUser(
                        fragmentActivity,
                        it,
                       cancelButton,
                        null
                    )
                }
            }
        }
    }

    /**
     * Maps the service type strings posted by the view model to selections. Each known type
     * selects its mode only if that mode is not already selected, and otherwise announces that it
     * already is. The keyboard is hidden for pickup and delivery but not for in-store. Any other
     * string clears the selection data.
     */
    private fun selectServiceType(serviceType: String) {
        when (serviceType) {
            "SERVICE_TYPE_IN_STORE_SELECTED" -> {
                LogAdapter.debug(TAG, "ChangeFulfillmentTypeToInStore", leaveADBreadcrumb = true)
                if (!viewModel.isInStoreSelected) {
                    binding.instoreChip.announceForAccessibility(getString(R.string.instore_button_selected))
                    viewModel.selectInStore()
                } else {
                    binding.instoreChip.announceForAccessibility(getString(R.string.instore_button_already_selected))
                }
            }
            "SERVICE_TYPE_PICKUP_SELECTED" -> {
                LogAdapter.debug(TAG, "ChangeFulfillmentTypeToPickup", leaveADBreadcrumb = true)
                if (!viewModel.isPickUpSelected) {
                    binding.pickupChip.announceForAccessibility(getString(R.string.pickup_button_selected))
                    Utils.hideKeyboard(context, binding.pickupChip)
                    viewModel.selectPickup()
                } else {
                    binding.pickupChip.announceForAccessibility(getString(R.string.pickup_button_already_selected))
                }
            }
            "SERVICE_TYPE_DELIVERY_SELECTED" -> {
                LogAdapter.debug(TAG, "ChangeFulfillmentTypeToDelivery", leaveADBreadcrumb = true)
                if (!viewModel.isDeliverySelected) {
                    Utils.hideKeyboard(context, binding.deliveryChip)
                    binding.deliveryChip.announceForAccessibility(getString(R.string.delivery_button_selected))
                    viewModel.selectDelivery()
                } else {
                    binding.deliveryChip.announceForAccessibility(getString(R.string.delivery_button_already_selected))
                }
            }
            else -> viewModel.serviceTypeSelectedDataSetToFalse()
        }
    }

    override fun onDugClicked(position: Int) {
        // The adapter returns null for a position it has no store for, and then nothing changes.
        val objForPosition = dugAdapter.getObjForPosition(position)

        // Only delivery stores are announced; their position is one-based and reported against the
        // adapter's item count.
        objForPosition?.let { obj ->
            if (obj.isEcomDeliveryStore) {
                // Announce Drive Up & Go Delivery selection for accessibility
                binding.storeListItems.announceForAccessibility(
                    resources.getString(
                        R.string.delivery_store_selected_v3,
                        resources.getString(R.string.drive_up_and_go_selected),
                        obj.banner + if(BannerUtils.getString(Banners.getCurrentBanner().alternativeBannerName) == obj.banner) getString(R.string.delivery_body_same_banner, obj.banner) else getString(R.string.delivery_body_different_banner, obj.banner),
                        (position + 1).toString(),
                        dugAdapter.itemCount.toString()
                    )
                )
            }
            // Every clicked store becomes viewModel.dugObject, whether or not it was announced.
            viewModel.dugObject = obj
        }

    }

    /**
     * Only announces a repeated click and leaves viewModel.dugObject unchanged. Delivery stores
     * use the banner text, while other stores use distance, "miles away", the address and the
     * location type, or "" when the type is null.
     */
    override fun onDugAlreadyClicked(position: Int) {
        dugAdapter.getObjForPosition(position)?.let {
            binding.storeListItems.announceForAccessibility(
                if(it.isEcomDeliveryStore) {
                    resources.getString(
                        R.string.delivery_store_selected_v3,
                        resources.getString(R.string.already_selected),
                        it.banner + if(BannerUtils.getString(Banners.getCurrentBanner().alternativeBannerName) == it.banner) getString(R.string.delivery_body_same_banner, it.banner) else getString(R.string.delivery_body_different_banner, it.banner),
                        (position + 1).toString(),
                        dugAdapter.itemCount.toString()
                    )
                } else {
                    resources.getString(
                        R.string.store_selected_v3,
                        resources.getString(R.string.already_selected),
                        it.distance + resources.getString(R.string.miles_away) + it.fullAddress + (it.locationType ?: ""),
                        (position + 1).toString(),
                        dugAdapter.itemCount.toString()
                    )
                }
            )
        }
    }

    /**
     * Handles the result of saving the delivery preferences.
     */
    private val mUCADeliveryPrefs =
        Observer<DataWrapper<ProfileResponse>> {
            // Clears loading for every status before branching.
            viewModel.loadingZipCodes = false
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                // For the same banner, refreshes content zones, offers and feature flags, reports
                // the fulfillment change, then fetches the cart when logged in or goes home
                // otherwise. For a different banner, posts the brand mismatch bundle instead.
                if (viewModel.isSameBanner()) {
                    (activity as? BaseActivity)?.fetchAEMActiveZones()
                    (activity as? MainActivity)?.fetchJ4UOffers()
                    refreshFeatureFlags()
                    (activity as? MainActivity)?.fetchAEMActiveZones(screenName = HandleFetchAEMZone.ScreenName.DEALS)
                    viewModel.disableShowPageFlag()
                    AnalyticsReporter.reportAction(
                        AnalyticsAction.FULFILLMENT_TYPE_SELECTED, hashMapOf(
                            DataKeys.USER_MESSAGES to viewModel.trackFulfillmentChange()
                        )
                    )
                    if (LoginPreferences(context).isLoggedIn) fetchCart()
                    else launchHomeFragment()
                }
                else {
                    // The last argument is true when the response's postal codes fail banner
                    // validation.
                    fulfillmentContainerViewModel.launchBrandMismatch.value = BrandMismatchFragmentV2.getBundleData(
                        viewModel.bannerUpdated,
                        isFromFulfillment,
                        showCrossButton,
                        !BannerUtils.validatePostalCodeStoreBanner(it.data?.postalCodes)
                    )
                }
            } else if (it.errorCode == "IAUC0057") {
                // This specific error code shows the no-store dialog with a contact-us button
                // instead of the generic error.
                Utils.showAlertMessageDialog(getString(R.string.no_store_title), getString(R.string.no_store_body_text), getContactUsDialogButton(), getDismissDialogButton { dialog, _ -> dialog.dismiss() }, null, null, null)
            } else {
                // Any other failure shows an error whose retry shows progress and saves the
                // preferences again.
                displayError(
                    it.errorCode,
                    it.message,
                    { _, _ ->
                        showProgress()
                        viewModel.updatePreferenceV2()
                    },
                    { dialog, _ -> dialog.dismiss() },
                    17
                )
            }
        }

    override fun navigateToStoreDetailsPage(storeId: String) {
        // Copies most launch arguments into the store details bundle but forces IS_FROM_CART and
        // SHOW_CROSS_BUTTON to false, and takes ZIP_CODE from the current field text.
        fulfillmentContainerViewModel.launchStoreDetails.value = bundleOf(
            "storeid" to storeId,
            "isFromFulfillmentBar" to (arguments?.getBoolean("isFromFulfillmentBar") ?: false),
            IS_FROM_CART to false,
            DELIVERY_BANNER to arguments?.getString(DELIVERY_BANNER),
            DUG_ENABLED to (arguments?.getBoolean(DUG_ENABLED) ?: false),
            SHOW_CROSS_BUTTON to false,
            IS_FROM_CI_FLOW to (arguments?.getBoolean(IS_FROM_CI_FLOW) ?: false),
            ZIP_CODE to binding.zipCodeEditText.editTextView.text.toString(),
            DELIVERY_STORE_ID to arguments?.getString(DELIVERY_STORE_ID),
            STORE_LIST to if (zipValidationResponse?.stores.isNullOrEmpty().not()) {
                // The stores from onCreate are passed as a parcelable list; when there are none,
                // an empty list is sent instead.
                zipValidationResponse?.stores as ArrayList<out Parcelable?>
            } else {
                ArrayList<EcomDeliveryStore>()
            },
            DELIVERY_ENABLED to if (com.gg.uma.api.util.Utils.isHaggenBanner() || com.gg.uma.api.util.Utils.isAndronicosBanner()) (arguments?.getBoolean(DELIVERY_ENABLED) == true) && Features.DELIVERY_AVAILABLE_HA
            else arguments?.getBoolean(DELIVERY_ENABLED) ?: false
        )
    }

    private val storesByAddressObserver = Observer<DataWrapper<Address>> {
        // Any returned address is copied into the container view model, even when the status is
        // failed.
        it.data?.let { address -> fulfillmentContainerViewModel.selectedAddress = address }
        // A failure shows a session timeout error whose retry repeats the address search.
        if (it.status == DataWrapper.STATUS.FAILED) {
            displayError(getString(R.string.service_problem_title),
                getString(R.string.delivery_info_session_timeout),
                { _, _ ->
                    viewModel.searchStoresByAddress()
                }, { di, _ ->
                    di.dismiss()
                },
                17)
        }
    }

    /**
     * Requests the seller shipping method for the typed zip when the flag is on, then hides the
     * keyboard and hands the click to the view model.
     */
    private fun startShopping() {
        if (UtilFeatureFlagRetriever.isMkpShippingReturnUpdateEnabled()) {
            viewModel.getSellerShippingMethod(zipCode = binding.zipCodeEditText.editTextView.text.toString())
        }
        Utils.hideKeyboard(context, binding.serviceSelectionBtn)
        viewModel.onStartShoppingClick()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the screen is shown again, bottom sheet dragging is re-enabled. In delivery mode
        // the container's selected address is pushed back to the view model.
        if(hidden.not()) {
            fulfillmentContainerViewModel.disableBottomSheetDrag(disable = false)
            if(viewModel.isDeliverySelected) viewModel.setStoresByAddress(fulfillmentContainerViewModel.selectedAddress)
        }
    }

    /**
     * Loads more stores when the list is scrolled to its end in pickup or delivery mode.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            if (viewModel.isPickUpSelected || viewModel.isDeliverySelected) {
                val layoutManager = binding.storeListItems.layoutManager as LinearLayoutManager
                val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                val lastItem = layoutManager.itemCount - 1

                // Loads only when no request is in progress and the last item is fully visible.
                // For example, with 20 items, a last fully visible position of 19 loads more. With
                // an empty list both sides are -1, so the condition also holds.
                if (viewModel.apiState != SelectServiceTypeViewModelV2.ApiStatus.IN_PROGRESS && lastVisibleItemPosition >= lastItem) {
                    viewModel.arrangeDataForDugOrDeliveryStoreListV2()
                }
            }
        }
    }
}
