/*
 * Lets the user pick a fulfillment type (delivery, pickup or in-store), enter a zip code and
 * choose a store from a paged list. onCreate reads the caller's flags, onCreateView builds the
 * view model and binding, initViews seeds the view model from the arguments, and onViewCreated
 * wires the zip field, the store adapter, the paging scroll listener and two observers. Store list
 * results arrive in mDugStoreObserver, which picks a default store and sets the view model's
 * selection flags. startShopping saves the choice, and mUCADeliveryPrefs routes each preference
 * result to the cart, home, elevated-user or banner-mismatch screen. viewModel and binding are
 * lateinit and must be set in onCreateView before any other callback uses them.
 */
package com.dornerel.mcommerce.android.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModelFactory
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.elevateduserflow.ui.ElevatedUserContainerFrag
import com.dornerel.coreui.util.Banners
import com.dornerel.fulfillment.geofence.preferences.GeoFencePreferences
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.DugStoreAdapter
import com.dornerel.mcommerce.android.databinding.SelectServiceTypeFragmentV2Binding
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.EcomDeliveryStore
import com.dornerel.mcommerce.android.model.StoreRedirectFilterObject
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
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.DialogButton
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
import java.util.Calendar

/**
 * Also acts as the store adapter's listener: row taps arrive in onDugClicked or
 * onDugAlreadyClicked, and detail taps arrive in navigateToStoreDetailsPage.
 */
class SelectServiceTypeFragmentV2 : BaseFragment(), DugStoreAdapter.OnDugStoreItemListener,
    DugStoreAdapter.StoreDetailsPageListener {

  private lateinit var binding: SelectServiceTypeFragmentV2Binding
  /**
   * Read from the "isFromFulfillmentBar" argument. It switches the analytics screen, the custom
   * action bar and the back behaviour, and it is passed on to the banner-mismatch screen.
   */
  private var isFromFulfillment = false
  /**
   * When true, popBackToCart pops this screen after the cart fetch instead of opening home.
   */
  private var isFromCart = false
  /**
   * Assigned only in onCreateView when a context exists. Any earlier use throws because the
   * property is lateinit.
   */
  internal lateinit var viewModel: SelectServiceTypeViewModelV2
  internal var viewLoaded: Boolean = false
  private lateinit var dugAdapter: DugStoreAdapter
  /**
   * lastClickTime and debounceTime together drop taps in selectServiceType. For example, if a tap
   * is accepted at 1000 ms, a tap at 1400 ms is ignored (400 is not > 500), a tap at exactly 1500
   * ms is also ignored, and a tap at 1501 ms is accepted.
   */
  private var lastClickTime = 0L
  private var debounceTime = 500L
  private lateinit var homeViewModel: HomeViewModel
  /**
   * Comes from the caller. It controls the right cross button in the action bar and is forwarded
   * to the banner-mismatch screen. The store details page always gets false.
   */
  private var showCrossButton = false
  /**
   * Wraps the STORE_LIST argument. It is only read to forward the stores to the store details
   * page.
   */
  private var zipValidationResponse: ZipValidationResponse? = null
  /**
   * Null when the context is not a MainActivity. Because lazy keeps its first result, a null read
   * before attach stays null for the fragment's life.
   */
  private val mainActivityViewModel: MainActivityViewModel? by lazy {
    (context as? MainActivity)?.viewModel
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The theme is set on the host context passed in, not on a fragment-local context.
    context.setTheme(R.style.AppTheme_NoActionBar)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A missing argument bundle makes each of these flags false.
    isFromFulfillment = arguments?.getBoolean("isFromFulfillmentBar") ?: false
    isFromCart = arguments?.getBoolean(IS_FROM_CART) ?: false
    showCrossButton = arguments?.getBoolean(SHOW_CROSS_BUTTON) ?: false
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    // Without a context, no view is returned. viewModel and binding then stay unset, and
    // onViewCreated is not reached.
    if (context != null) {
      // The factory injects preferences, repositories and the feature flag reader. The view model
      // is scoped to this fragment, so it outlives configuration changes.
      viewModel =
        ViewModelProvider(
          this, SelectServiceTypeViewModelV2.Factory(
            DeliveryTypePreferences(context),
            DugRepository(),
            SelectServiceTypeRepository(),
            CartRepository(),
            StoreRepository(),
            UserPreferences(context),
            FeaturesFlagRetriever(Settings.GetSingltone().appContext)
          )
        )[SelectServiceTypeViewModelV2::class.java]

      binding =
        DataBindingUtil.inflate(
          inflater, R.layout.select_service_type_fragment_v2, container, false
        )
      // Scoped to this fragment's own store. It is used only to fetch the welcome offer before the
      // elevated-user flow.
      homeViewModel = ViewModelProvider(
          viewModelStore,
          HomeViewModelFactory(requireContext())
      )[HomeViewModel::class.java]
      // Must run after both viewModel and binding are assigned, because initViews writes both into
      // the layout.
      initViews(binding)
      return binding.root
    }
    return null
  }

  /**
   * Exposes this fragment and the view model to the layout's binding expressions, then passes
   * every launch argument to initData in one call.
   */
  private fun initViews(binding: SelectServiceTypeFragmentV2Binding) {
    super.initViews(binding.root)
    binding.fragment = this
    binding.viewModel = viewModel

    // STORE_LIST is read twice: once here for forwarding, and once below for initData. A missing
    // list becomes empty in both places.
    zipValidationResponse = ZipValidationResponse(stores = arguments?.getParcelableArrayList<EcomDeliveryStore>(
      STORE_LIST
    ) ?: emptyList())

    val zipCode = arguments?.getString(ZIP_CODE)
    val deliveryStoreId = arguments?.getString(DELIVERY_STORE_ID)
    // These stay null only when there is no argument bundle. Bundle.getBoolean returns false for a
    // missing key.
    val isDug = arguments?.getBoolean(DUG_ENABLED)
    val isDelivery = arguments?.getBoolean(DELIVERY_ENABLED)
    val banner = arguments?.getString(DELIVERY_BANNER)
    val stores = arguments?.getParcelableArrayList<EcomDeliveryStore>(
      STORE_LIST
    ) ?: emptyList()
    val isConsentAndCompliance = arguments?.getBoolean(ON_BOARDING_OFF_BANNER) ?: false
    val comingFromCiFlow = arguments?.getBoolean(IS_FROM_CI_FLOW) ?: false
    viewModel.initData(
      zipCode, null, deliveryStoreId, isDug, isDelivery,
      banner, stores, isConsentAndCompliance, comingFromCiFlow
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setCurrentlyVisiblePageName("fullfilementSelection")
    dugAdapter = DugStoreAdapter()
    dugAdapter.setClickListener(this)
    dugAdapter.setStoreDetailsPageListener(this)
    binding.zipCodeEditText.btnNextView.contentDescription =
      resources.getString(R.string.search_for_zipcode)
    binding.zipCodeEditText.editTextView.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Any edit clears the zip error, so a shown error disappears as soon as the user types.
        viewModel.zipCodeError = false
      }
    })

    // Returning true consumes the IME search action. Other actions go on to the default handling.
    binding.zipCodeEditText.editTextView.setOnEditorActionListener { _, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        validateZipCodeV2()
        true
      } else {
        false
      }
    }
    // A zip passed by the caller wins. Otherwise the zip of the saved pickup store is used.
    val zipcode = arguments?.getString(ZIP_CODE) ?: viewModel.getSelectedDugStoreZip()
    viewModel.pickUpZipCode = zipcode

    // The observers are attached further down, but a LiveData delivers its latest value when
    // observed, so a result posted before that is not lost.
    viewModel.loadStores()
    // The list sits inside a NestedScrollView, so it does not scroll on its own
    binding.rvDugStores.layoutManager =
      object : LinearLayoutManager(activity) {
        override fun canScrollVertically(): Boolean = false
      }

    binding.rvDugStores.adapter = dugAdapter

    // Only downward scrolls are checked for paging.
    binding.scroller.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
      if (scrollY > oldScrollY) {
        val rvLocation = IntArray(2)
        val scrollerLocation = IntArray(2)
        binding.rvDugStores.getLocationOnScreen(rvLocation)
        v.getLocationOnScreen(scrollerLocation)
        // Converts the viewport's bottom edge into the list's own coordinates. For example, a
        // scroller at screen y 200 with height 1000 and a list at y 500 gives 700. The value is
        // capped at the list height minus 1, so a 600 px list is probed at 599 and the probe stays
        // inside it.
        val bottomY = (scrollerLocation[1] + v.height - rvLocation[1]).toFloat()
          .coerceAtMost(binding.rvDugStores.height - 1f)
        // The probe is taken at the list's horizontal centre.
        val child = binding.rvDugStores.findChildViewUnder(
          binding.rvDugStores.width / 2f, bottomY
        )

        var visiblePosition = 0
        if (child != null) {
          visiblePosition = binding.rvDugStores.getChildAdapterPosition(child)
        }
        if (viewModel.apiState != SelectServiceTypeViewModelV2.ApiStatus.IN_PROGRESS) {
          // Asks for the next page only when the row at the bottom of the viewport sits just before
          // viewModel.scrollPosition. For example, a scrollPosition of 10 fires when the row at
          // adapter position 9 is found. While a request is IN_PROGRESS nothing is asked for. If
          // no row is found, visiblePosition stays 0, so a scrollPosition of 1 still fires.
          if (viewModel.scrollPosition - 1 == visiblePosition) {
            viewModel.arrangeDataForDugStoreList()
          }
        }
      }
    })
    viewModel.dugStores.observe(viewLifecycleOwner, mDugStoreObserver)
    viewModel.ucaDeliveryPrefsLiveData.observe(viewLifecycleOwner, mUCADeliveryPrefs)
    if (isFromFulfillment) {
      // When opened from the fulfillment bar with the default-pickup flag on, the delivery
      // preference goes in as user messages. Otherwise an empty map is sent.
      val deliveryTypePreferences: HashMap<DataKeys, Any?>? =
        if (UtilFeatureFlagRetriever.isDefaultPickupFulfillment()) {
          hashMapOf(
            DataKeys.USER_MESSAGES to AdobeAnalytics.getDeliveryPreference(
              DeliveryTypePreferences(
                context
              )
            )
          )
        } else {
          hashMapOf()
        }
      AnalyticsReporter.trackState(
        AnalyticsScreen.SELECT_FULFILLMENT_TYPE, deliveryTypePreferences
      )
    } else {
      AnalyticsReporter.trackState(AnalyticsScreen.SELECT_SERVICE_TYPE)
    }

    // launch dialog on screen appearance if the required condition are satisfied
    checkIsDeliveryAndLakePowell()
  }

  /**
   * Repeats the redirect prompt check each time the screen resumes, not only on first show.
   */
  override fun onResume() {
    super.onResume()
    checkIsDeliveryAndLakePowell()
  }

  override fun onPause() {
    super.onPause()
    // The redirect dialog is held in a shared object. It is dismissed here so it does not stay up
    // while this screen is paused.
    val dialog = StoreRedirectFilterObject.dialog
    if (dialog != null && dialog.isShowing) {
      dialog.dismiss()
    }
  }

  private fun checkIsDeliveryAndLakePowell() {
    // launch dialog on screen appearance if the required condition are satisfied
    // check for delivery type also for selected to launch popup window
    if (viewModel.isDeliverySelected) {
      viewModel.initZipCode?.let { checkLakePowellAndDisplayPrompt(it) }
    }
  }

  /**
   * Builds the store details arguments mostly from this fragment's own arguments. IS_FROM_CART and
   * SHOW_CROSS_BUTTON are forced to false. ZIP_CODE is taken from the text currently in the field,
   * not from the original argument.
   */
  override fun navigateToStoreDetailsPage(storeId: String) {
    val storeDetailsPageFragment = StoreDetailsPageFragment()
    storeDetailsPageFragment.arguments = Bundle().apply {
      putString("storeid", storeId)
      putBoolean("isFromFulfillmentBar", arguments?.getBoolean("isFromFulfillmentBar") ?: false)
      putBoolean(IS_FROM_CART, false)
      putString(
        DELIVERY_BANNER,
        arguments?.getString(DELIVERY_BANNER)
      )
      putBoolean(
        DUG_ENABLED,
        arguments?.getBoolean(DUG_ENABLED) ?: false
      )
      // For these two banners, delivery is passed as enabled only if the argument is true and
      // Features.DELIVERY_AVAILABLE_HA is set.
      if (com.gg.uma.api.util.Utils.isHaggenBanner() || com.gg.uma.api.util.Utils.isAndronicosBanner()) {
        putBoolean(
          DELIVERY_ENABLED,
          arguments?.getBoolean(DELIVERY_ENABLED) == true && Features.DELIVERY_AVAILABLE_HA
        )
      } else {
        putBoolean(
          DELIVERY_ENABLED,
          arguments?.getBoolean(DELIVERY_ENABLED) ?: false
        )
      }
      putBoolean(
        SHOW_CROSS_BUTTON,
        false
      )
      putBoolean(IS_FROM_CI_FLOW, arguments?.getBoolean(IS_FROM_CI_FLOW) ?: false)
      putString(DELIVERY_STORE_ID, arguments?.getString(DELIVERY_STORE_ID))
      putString(ZIP_CODE, binding.zipCodeEditText.editTextView.text.toString())
      // The list is always a fresh ArrayList. It is empty when no stores were passed, so the !!
      // branch is reached only with a non-empty list.
      putParcelableArrayList(
        STORE_LIST,
        if (zipValidationResponse?.stores.isNullOrEmpty()) {
          ArrayList()
        } else {
          ArrayList(zipValidationResponse?.stores!!)
        }
      )
    }
    replaceFragment(
      storeDetailsPageFragment, StoreDetailsPageFragment::class.java.name, null
    )
  }

  private fun checkLakePowellAndDisplayPrompt(zipCode: String) {
    // Shows the store redirect prompt when the zip code is in the redirect list
    if (StoreRedirectFilterObject.doesZipExist(zipCode)) {
      // LIST is keyed by zip code.
      val storeRedirectFilterObject = StoreRedirectFilterObject.LIST[zipCode]

      // Cancel Callback
      val cancelCallback = DialogButton(
        getString(R.string.store_redirect_cancel),
        DialogInterface.OnClickListener { dialog, _ ->
          dialog.dismiss()
          viewModel.isDeliverySelected = false
          viewModel.isDeliveryStoreSelected = false
          viewModel.isPickUpStoreSelected = false
          viewModel.inStoreRunStoreSelected = false
        })

      // Nothing is shown if the lookup returns null or the fragment has no activity.
      if (storeRedirectFilterObject != null) {
        getActivity()?.let {
          StoreRedirectFilterObject.redirectUser(it, storeRedirectFilterObject, cancelCallback, null)
        }
      }
    }
  }

  /**
   * Finds the tapped card by comparing the view with the binding's cards. Every branch runs only
   * after the debounce check passes.
   */
  fun selectServiceType(view: View) {
    if (SystemClock.elapsedRealtime() - lastClickTime > debounceTime) {
      lastClickTime = SystemClock.elapsedRealtime()
      if (view == binding.typeDeliveryCard) {
        LogAdapter.debug(TAG, "ChangeFulfillmentTypeToDelivery", true)
        // The redirect check runs on every accepted delivery tap, even when delivery is already
        // selected. selectDelivery runs only when the type actually changes.
        viewModel.initZipCode?.let { checkLakePowellAndDisplayPrompt(it) }
        if (!viewModel.isDeliverySelected) {
          Utils.hideKeyboard(context, binding.typeDeliveryCard)
          binding.typeDeliveryCard.announceForAccessibility(getString(R.string.delivery_button_selected))
          viewModel.selectDelivery()
        } else {
          binding.typeDeliveryCard.announceForAccessibility(getString(R.string.delivery_button_already_selected))
        }
      } else if (view == binding.typePickupCard) {
        LogAdapter.debug(TAG, "ChangeFulfillmentTypeToPickup", true)
        if (!viewModel.isPickUpSelected) {
          binding.typePickupCard.announceForAccessibility(getString(R.string.pickup_button_selected))
          Utils.hideKeyboard(context, binding.zipCodeEditText)
          viewModel.selectPickup()
        } else {
          binding.typePickupCard.announceForAccessibility(getString(R.string.pickup_button_already_selected))
        }
      } else if (view == binding.typeInstoreCard) {
        LogAdapter.debug(TAG, "ChangeFulfillmentTypeToInStore", true)
        if (!viewModel.isInStoreSelected) {
          binding.typeInstoreCard.announceForAccessibility(getString(R.string.instore_button_selected))
          viewModel.selectInStore()
        } else {
          binding.typeInstoreCard.announceForAccessibility(getString(R.string.instore_button_already_selected))
        }
      } else {

        view.elevation =
          resources.getDimensionPixelOffset(R.dimen.margin_3).toFloat()
        binding.typeDeliveryCard.elevation =
          resources.getDimensionPixelOffset(R.dimen.margin_3).toFloat()
        viewModel.isDeliverySelected = false
        viewModel.isPickUpSelected = false
        viewModel.isPickUpStoreSelected = false
        viewModel.inStoreRunStoreSelected = false
        viewModel.isDeliveryStoreSelected = false
        viewModel.isInStoreSelected = false
      }
    }
  }

  /**
   * Does nothing unless the fragment is visible and attached. The generic mode replaces the
   * message with the service-problem text and adds a retry button that calls the view model's
   * validateZipCodeV2. The dismiss button keeps the user on this screen.
   */
  private fun showErrorDialog(errorMessage: String = "", showGenericDialog: Boolean = false) {
    if (isVisible && context != null) {
      val title = resources.getString(R.string.zipcode_generic_error_title)
      val body =
        if (showGenericDialog) resources.getString(R.string.pp_service_problem_message) else errorMessage
      val retryCallback = if (showGenericDialog) getRetryDialogButton(
        DialogInterface.OnClickListener { _, _ ->
          viewModel.validateZipCodeV2()
        }
      ) else null
      Utils.showMessageDialog(
        title,
        body,
        retryCallback,
        getDismissDialogButton(DialogInterface.OnClickListener { _, _ ->
          /*no-op stay on the same screen for user to enter correct zipcode*/
        }),
        null,
        Gravity.CENTER
      )
    }
  }

  fun clearZipCodeError() {
    viewModel.zipCodeError = false
    binding.zipCodeEditText.clear()
  }

  /**
   * Only the length is checked. For example, "9460" sets the inline zip error and sends no
   * request, while "94601" shows a progress dialog and asks the view model to validate.
   */
  fun validateZipCodeV2() {
    Utils.hideKeyboard(context, binding.zipCodeEditText)
    if (binding.zipCodeEditText.editTextView.text.length == 5) {
      startProgressDialog(
        requireContext().getString(R.string.dialog_downloading_message),
        requireContext()
      )
      val responseFlow = viewModel.validateZipCodeV2()
      // The progress dialog ends on the first response. A failure with error code "406" shows the
      // invalid-zip message, any other failure shows the generic dialog with retry, and success
      // re-runs the redirect prompt check.
      responseFlow?.observe(viewLifecycleOwner, { response ->
        endProgressDialog()
        if (response?.peek()?.status == DataWrapper.STATUS.FAILED) {
          val wrapper = response?.peek()
          if (!wrapper?.errorCode.isNullOrEmpty() && wrapper?.errorCode == "406") {
            showErrorDialog(getString(R.string.zipcode_invalid_zipcode_message))
          } else {
            showErrorDialog(showGenericDialog = true)
          }
        } else {
          checkIsDeliveryAndLakePowell()
        }
      })
    } else {
      viewModel.zipCodeError = true
      viewModel.zipCodeErrorMessage =
        requireContext().getString(R.string.account_dug_text_zip_code_not_valid)
    }
  }

  /**
   * Scrolls back to the delivery card, then preselects a store only when the list with unavailable
   * items is non-empty. With delivery selected, the first store whose banner matches the
   * alternative banner name is chosen. For example, banners [A, B, alt] give position 2, and no
   * match gives 0. Other types always take position 0.
   */
  fun onDugStoreListLoaded() {
    Utils.nestedScrollToView(binding.scroller, binding.typeDeliveryCard)
    if (viewModel.deliveryAndPickupStoreListWithUnavailableItems?.isNotEmpty() == true) {
      if (viewModel.isDeliverySelected) {
        val deliveryBannerName = viewModel.stores.indexOfFirst { ecomDeliveryStore ->
          ecomDeliveryStore.banner == Utils.getAlternativeBannerName()
        }
        val position = if (deliveryBannerName != -1) deliveryBannerName else 0
        dugAdapter.selectDug(position)
        onDugClicked(position)
      } else {
        dugAdapter.selectDug(0)
        onDugClicked(0)
      }
    }
  }

  /**
   * Handles every store-list result. On success with stores, it picks a default store using the
   * same banner rule as onDugStoreListLoaded. It marks that store selected, mirrors the choice in
   * the adapter's position and id, announces "position+1 of size", and keeps it as
   * viewModel.dugObject. Success with no stores shows the zip error and clears the adapter
   * selection to -1 and "". Any other status empties the list and shows an error dialog.
   */
  private val mDugStoreObserver = Observer<DataWrapper<List<DugObject>>> { dugStores ->
    viewModel.loadingZipCodes = false
    if (dugStores?.status == DataWrapper.STATUS.SUCCESS) {
      viewModel.showButton = true
      if (!dugStores.data.isNullOrEmpty()) {
        viewModel.zipCodeError = false
        viewModel.showZipCodeStatus = false
        if (viewModel.isDeliverySelected == true) {
          val deliveryBannerName = dugStores.data.indexOfFirst { dugObject ->
            dugObject.banner == Utils.getAlternativeBannerName()
          }
          val position = if (deliveryBannerName != -1) deliveryBannerName else 0
          val dugObject: DugObject = dugStores.data[position]
          dugObject.isSelected = true
          dugAdapter.selectedStorePosition = position
          dugAdapter.selectedStoreId = dugObject.roNo
          binding.rvDugStores.announceForAccessibility(
            resources.getString(
              R.string.delivery_store_selected,
              resources.getString(R.string.drive_up_and_go_selected),
              dugObject.banner + if (BannerUtils.getString(Banners.getCurrentBanner().bannerName) == dugObject.banner) {
                getString(
                  R.string.delivery_body_same_banner,
                  dugObject.banner
                )
              } else {
                getString(
                  R.string.delivery_body_different_banner,
                  dugObject.banner
                )
              },
              (position + 1).toString(),
              dugStores.data.size.toString()
            )
          )
          viewModel.dugObject = dugObject
        } else {
          // Outside delivery, the first store is always the default.
          val dugObject = dugStores.data[0]
          dugObject.isSelected = true
          dugAdapter.selectedStorePosition = 0
          dugAdapter.selectedStoreId = dugObject.roNo
          binding.rvDugStores.announceForAccessibility(
            resources.getString(
              R.string.store_selected,
              resources.getString(R.string.drive_up_and_go_selected),
              dugObject.distance + resources.getString(R.string.miles_away) +
                  dugObject.fullAddress + (dugObject.locationType
                  ?: ""),
              "1",
              dugStores.data.size.toString()
            )
          )
          viewModel.dugObject = dugObject
        }
      } else {
        viewModel.isDeliveryStoreSelected = false
        viewModel.zipCodeError = true
        val zipCodeError =
          Settings.GetSingltone().appContext.getString(R.string.zip_code_error)
        viewModel.zipCodeErrorMessage = zipCodeError
        dugAdapter.selectedStorePosition = -1
        dugAdapter.selectedStoreId = ""
      }
      // Assigned even when the data is empty or null, so the list reflects the latest result.
      viewModel.stores = dugStores.data
      viewModel.notifyVariables()
      // Only one store flag is set, in this priority: in-store, then delivery, then pickup. For
      // example, with both in-store and delivery selected, only inStoreRunStoreSelected becomes
      // true.
      if (!dugStores.data.isNullOrEmpty()) {
        if (viewModel.isInStoreSelected) {
          viewModel.inStoreRunStoreSelected = true
        } else if (viewModel.isDeliverySelected) {
          viewModel.isDeliveryStoreSelected = true
        } else {
          viewModel.isPickUpStoreSelected = true
        }
      }
    } else {
      viewModel.stores = emptyList()
      viewModel.notifyPropertyChanged(BR.stores)
      viewModel.showButton = true
      // On this path the "406" code is read from message, not from errorCode as in
      // validateZipCodeV2.
      if (dugStores?.message?.isNotEmpty() == true &&
        dugStores.message == "406"
      ) {
        showErrorDialog(getString(R.string.zipcode_invalid_zipcode_message))
      } else {
        showErrorDialog(showGenericDialog = true)
      }
      // check which instore type was selected by user
      if (viewModel.isInStoreSelected) {
        viewModel.inStoreRunStoreSelected = false
      } else if (viewModel.isDeliverySelected) {
        viewModel.isDeliveryStoreSelected = false
      } else {
        viewModel.isPickUpStoreSelected = false
      }
      viewModel.notifyVariables()
    }
  }

  /**
   * Any emission from the cart fetch leads to popBackToCart, whatever its content.
   */
  fun fetchCart() {
    startProgressDialog(getString(R.string.dialog_downloading_message), context)
    viewModel.fetchMarketplaceCart().observe(viewLifecycleOwner) {
      LogAdapter.verbose(TAG, "Fetch marketplace cart called")
      popBackToCart()
    }
  }


  /**
   * Chooses one of three exits. If the user came from the cart and the fragment is attached, it
   * pops back. If an elevated-user value is present and that flag is on, it waits
   * elevatedUseFlowDelay ms (0 without the activity view model), fetches the welcome offer and
   * starts the elevated flow. Otherwise it resets preferences and the elevated data, then opens
   * home.
   */
  private fun popBackToCart() {
    if( isFromCart && isAdded) {
      endProgressDialog()
      parentFragmentManager.popBackStack()

    } else if (mainActivityViewModel?.elevatedUseMboxValue.isNotNullOrEmpty() && UtilFeatureFlagRetriever.isElevatedFirstTimeUser()) {
      Handler(
        Looper.getMainLooper()
      ).postDelayed(
        {
          homeViewModel.getWelcomeOffer { welcomeOffer -> launchElevatedFlow(welcomeOffer) }
        }, mainActivityViewModel?.elevatedUseFlowDelay ?: 0L
      )
    } else {
      viewModel.resetPreferencesValue()
      resetMainActivityViewModelData()
      endProgressDialog()
      activity?.launchHomeFragment()
    }
  }


  /**
   * Setting the value to "" makes isNotNullOrEmpty false, so later calls to popBackToCart skip the
   * elevated branch.
   */
  private fun resetMainActivityViewModelData() {
    mainActivityViewModel?.elevatedUseMboxValue = ""
    mainActivityViewModel?.elevatedUseFlowDelay = 0
  }

  /**
   * Ends the progress dialog first, then handles the preference result. On success with the same
   * banner, it refreshes zones, offers and stale feature flags. It reports the fulfillment change
   * before resetPreferencesValue runs, then goes to the cart fetch if the user is logged in, or to
   * home if not. A different banner opens the mismatch screen instead.
   */
  private val mUCADeliveryPrefs = Observer<DataWrapper<ProfileResponse>> {
    endProgressDialog()
    if (it.status == DataWrapper.STATUS.SUCCESS) {
      if (viewModel.isSameBanner()) {
        if ((activity as MainActivity?) != null) {
          (activity as MainActivity?)?.fetchAEMActiveZones()
          (activity as MainActivity?)?.fetchJ4UOffers()
        }
        refreshFeatureFlags()
        (activity as MainActivity?)?.fetchAEMActiveZones(HandleFetchAEMZone.ScreenName.DEALS)
        viewModel.disableShowPageFlag()
        AnalyticsReporter.reportAction(
          AnalyticsAction.FULFILLMENT_TYPE_SELECTED,
          hashMapOf(DataKeys.USER_MESSAGES to viewModel.trackFulfillmentChange())
        )
        viewModel.resetPreferencesValue()
        if (LoginPreferences(context).isLoggedIn) {
          fetchCart()
        } else (activity as MainActivity?)?.launchHomeFragment()
      } else {
        openBannerMismatchFragment(
          viewModel.bannerUpdated,
          isFromFulfillment,
          showCrossButton,
          !BannerUtils.validatePostalCodeStoreBanner(it.data?.postalCodes)
        )
      }
    } else if (it.errorCode == "IAUC0057") {
      Utils.showAlertMessageDialog(
        getString(R.string.no_store_title),
        getString(R.string.no_store_body_text),
        getContactUsDialogButton(),
        getDismissDialogButton(DialogInterface.OnClickListener { dialog, _ ->
          dialog.dismiss()
        }),
        null,
        null,
        null
      )

    } else {
      // Retry restarts the progress dialog and calls updatePreference again, the same call
      // startShopping makes.
      displayError(it.errorCode, it.message, DialogInterface.OnClickListener { _, _ ->
        startProgressDialog(
          context?.getString(R.string.dialog_downloading_message),
          context
        )
        viewModel.updatePreference()
      }, DialogInterface.OnClickListener { dialog, _ ->
        dialog.dismiss()
      }, Gravity.CENTER)
    }

  }

  /**
   * Returns early when the activity or its fm is missing. Otherwise it pops back to the first
   * entry, inclusive, which clears the whole back stack, and then opens the elevated-user
   * container.
   */
  fun launchElevatedFlow(welcomeOfferResponse: DealUiModel?) {
    val fm = activity?.fm ?: return
    fm.run {
      if (backStackEntryCount > 0) {
        getBackStackEntryAt(0).also { backStack ->
          popBackStack(backStack.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
      }
    }
    // Replaces this fragment's own arguments. The value is read here before
    // resetMainActivityViewModelData clears it, so changing this order would pass an empty string.
    arguments = Bundle().apply {
      if(welcomeOfferResponse!=null){
        putParcelable("WELCOME_OFFER_BOTTOM_UI_MODEL", welcomeOfferResponse)
      }
      putString("ELEVATED_USER_MBOX_VALUE", mainActivityViewModel?.elevatedUseMboxValue ?:"")
    }
    resetMainActivityViewModelData()
    fm.beginTransaction().replace(
      R.id.fragment_uma_container,
      ElevatedUserContainerFrag.newInstance(arguments),
      ElevatedUserContainerFrag.TAG
    ).addToBackStack(ElevatedUserContainerFrag.TAG).commit()
  }

  /**
   * Saves the chosen store and type. It calls updatePreference, records the sync time as now, and
   * stores the chosen store's coordinates for geofencing. It also sets the subscriptions flag and
   * the global store-changed flag. The progress dialog started here is ended by mUCADeliveryPrefs
   * on its next result.
   */
  fun startShopping() {
    if (UtilFeatureFlagRetriever.isMkpShippingReturnUpdateEnabled()) {
      viewModel.getSellerShippingMethod(binding.zipCodeEditText.editTextView.text.toString())
    }
    Utils.hideKeyboard(context, binding.startShopping)
    startProgressDialog(getString(R.string.dialog_downloading_message), context)
    viewModel.updatePreference()
    viewModel.trackZipCode()
    val userPreferences = UserPreferences(context)
    userPreferences.setProductsListSyncInterval(Calendar.getInstance().timeInMillis)
    val preferences = context?.let {
      GeoFencePreferences(
        it
      )
    }
    // With no store chosen, both coordinates are written as null.
    preferences?.dugStoreLatitude = viewModel.dugObject?.latitude?.toString()
    preferences?.dugStoreLongitude = viewModel.dugObject?.longitude?.toString()
    UserPreferences(context).subscrptionsApiCallrequired = true
    Constants.IS_SELECTED_STORE_CHANGED = true
  }

  /**
   * Fetches only when the flags are stale. onFeatureFlagsRefreshed(false) runs only when the fetch
   * reports success.
   */
  private fun refreshFeatureFlags() {
    // if feature flags are stale then force fetch
    if (Utils.areFeatureFlagsStale()) {
      (activity as? MainActivity)?.fetchFeatureFlags {
        if (it) {
          (activity as? MainActivity)?.viewModel?.onFeatureFlagsRefreshed(false)
        }
      }
    }
  }

  /**
   * Does nothing when the adapter has no item at that position. Ecom delivery stores are announced
   * with the banner template, and other stores with distance, address and location type, each as
   * "position+1 of itemCount". The item becomes viewModel.dugObject, whose coordinates
   * startShopping later saves.
   */
  override fun onDugClicked(position: Int) {
    val ecomDeliveryStore = dugAdapter.getObjForPosition(position)
    ecomDeliveryStore?.let {
      binding.rvDugStores.announceForAccessibility(
        if (it.isEcomDeliveryStore) {
          resources.getString(
            R.string.delivery_store_selected,
            resources.getString(R.string.drive_up_and_go_selected),
            it.banner + if (BannerUtils.getString(Banners.getCurrentBanner().bannerName) == it.banner) {
              getString(
                R.string.delivery_body_same_banner,
                it.banner
              )
            } else {
              getString(
                R.string.delivery_body_different_banner,
                it.banner
              )
            },
            (position + 1).toString(),
            dugAdapter.itemCount.toString()
          )
        } else {
          resources.getString(
            R.string.store_selected,
            resources.getString(R.string.drive_up_and_go_selected),
            ecomDeliveryStore?.distance + resources.getString(R.string.miles_away) +
                ecomDeliveryStore?.fullAddress + (ecomDeliveryStore?.locationType
                ?: ""),
            (position + 1).toString(),
            dugAdapter.itemCount.toString()
          )
        }
      )
      viewModel.dugObject = ecomDeliveryStore
    }
  }

  /**
   * Makes the same announcement as onDugClicked with the "already selected" wording, but leaves
   * viewModel.dugObject unchanged.
   */
  override fun onDugAlreadyClicked(position: Int) {
    val ecomDeliveryStore = dugAdapter.getObjForPosition(position)
    ecomDeliveryStore?.let {
      binding.rvDugStores.announceForAccessibility(
        if (it.isEcomDeliveryStore) {
          resources.getString(
            R.string.delivery_store_selected,
            resources.getString(R.string.already_selected),
            it.banner + if (BannerUtils.getString(Banners.getCurrentBanner().bannerName) == it.banner) {
              getString(
                R.string.delivery_body_same_banner,
                it.banner
              )
            } else {
              getString(
                R.string.delivery_body_different_banner,
                it.banner
              )
            },
            (position + 1).toString(),
            dugAdapter.itemCount.toString()
          )
        } else {
          resources.getString(
            R.string.store_selected,
            resources.getString(R.string.already_selected),
            ecomDeliveryStore?.distance + resources.getString(R.string.miles_away) + ecomDeliveryStore?.fullAddress + (ecomDeliveryStore?.locationType
                ?: ""),
            (position + 1).toString(),
            dugAdapter.itemCount.toString()
          )
        }
      )
    }
  }


  /**
   * From the fulfillment bar, it hides cart, scan and search, then shows a custom bar with a
   * title. The cross button follows showCrossButton, and the bar's close action resets preferences
   * and opens home. Otherwise it only hides a showing support action bar.
   */
  override fun onPrepareOptionsMenu(menu: Menu) {
    super.onPrepareOptionsMenu(menu)
    if (isFromFulfillment) {
      menu.findItem(R.id.menu_cart).isVisible = false
      menu.findItem(R.id.menu_scan).isVisible = false
      menu.findItem(R.id.menu_search).isVisible = false
      val title =
        context?.resources?.getString(R.string.fulfillment_action_bar_title)
      val actionBarProperties = ActionBarProperties(
        View.VISIBLE,
        View.GONE,
        View.GONE,
        title
      )
      actionBarProperties.isRightCrossButtonVisible = showCrossButton

      showCustomActionBar(true, this, {
        viewModel.resetPreferencesValue()
        (Settings.GetSingltone().uiContext as? MainActivity)?.launchHomeFragment()
      }, actionBarProperties)
    } else if (actionBar.isShowing) {
      activity?.supportActionBar?.hide()
    }

  }

  /**
   * Has three exits. From the fulfillment bar, it pops up to the "SelectServiceType" entry
   * inclusive. After the store details page, it clears that global flag so the next back press is
   * not treated the same way, resets preferences and opens home. In every other case it finishes
   * the activity.
   */
  override fun onBackPressed() {
    super.onBackPressed()
    if (isFromFulfillment && !Constants.isFromStoreDetailsPage) {
      (activity as MainActivity).supportFragmentManager.popBackStack(
        "SelectServiceType",
        FragmentManager.POP_BACK_STACK_INCLUSIVE
      )
    } else if (Constants.isFromStoreDetailsPage) {
      Constants.isFromStoreDetailsPage = false
      viewModel.resetPreferencesValue()
      (activity as MainActivity).launchHomeFragment()
    } else {
      (activity as MainActivity).finish()
    }
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    // Hide and show do not re-run onViewCreated, so the page name is set again here.
    if (!hidden)
      setCurrentlyVisiblePageName("fullfilementSelection")
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Detaches this fragment from the adapter so row callbacks cannot reach it after its view is
    // gone.
    dugAdapter.setClickListener(null)
    dugAdapter.setStoreDetailsPageListener(null)
  }

  /**
   * Argument keys shared with StoreDetailsPageFragment through navigateToStoreDetailsPage. The
   * fulfillment-bar flag uses the literal "isFromFulfillmentBar" instead of a constant.
   */
  companion object {
    const val IS_FROM_CART = "CART"
    const val ZIP_CODE = "ZIP_CODE"
    const val DELIVERY_STORE_ID = "DELIVERY_STORE_ID"
    const val DUG_ENABLED = "DUG_ENABLED"
    const val DELIVERY_ENABLED = "DELIVERY_ENABLED"
    const val DELIVERY_BANNER = "DELIVERY_BANNER"
    const val STORE_LIST = "STORE_LIST"
    const val ON_BOARDING_OFF_BANNER = "ON_BOARDING_OFF_BANNER"
    const val SHOW_CROSS_BUTTON = "SHOW_CROSS_BUTTON"
    const val IS_FROM_CI_FLOW = "IS_FROM_CI_FLOW"
  }
}
