/*
 * Lets the user pick a fulfillment type (delivery, in-store or pickup), check a zip code, choose a
 * pickup store from a list that loads more entries while scrolling, and then save that choice.
 * onCreate builds the view model and passes it the launch arguments, and onViewCreated wires the
 * adapter, the zip search key, the scroll paging and two observers. mDugStoreObserver turns each
 * store result into selection and error flags on the view model. startShopping saves the
 * preference, and mUCADeliveryPrefs handles the reply by refreshing data and fetching the cart or
 * going home, or by opening the banner-mismatch screen. The view model's flags are the state that
 * all these paths read and write.
 */
package com.dornerel.mcommerce.android.ui

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.DugStoreAdapter
import com.dornerel.mcommerce.android.databinding.SelectServiceTypeFragmentBinding
import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.StoreRedirectFilterObject
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DugRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModel

/**
 * Implements the adapter's click listener, so taps on store rows reach onDugClicked and
 * onDugAlreadyClicked; the fragment itself is also handed to the layout binding.
 */
class SelectServiceTypeFragment : BaseFragment(), DugStoreAdapter.OnDugStoreItemListener {

    /**
     * Assigned in onCreateView; the observers and click handlers use it, so they must only run
     * while the view exists.
     */
    private lateinit var binding: SelectServiceTypeFragmentBinding
    /**
     * Created in onCreate, before any view exists, so onCreateView can bind it.
     */
    lateinit var viewModel: SelectServiceTypeViewModel
    /**
     * Created in onViewCreated before the observers are registered, because mDugStoreObserver
     * writes the selected position and id into it.
     */
    private lateinit var dugAdapter: DugStoreAdapter
    /**
     * Set to true after the first layout pass with stores and never reset, so the auto-scroll and
     * first-store selection happen once per fragment instance.
     */
    var viewLoaded: Boolean = false
    /**
     * These three flags come from the arguments in onCreate; each is false when there are no
     * arguments.
     */
    private var isFromCart = false
    private var isFromFulfillment = false
    private var showCrossButton = false

    /**
     * Bundle keys read in onCreate and onViewCreated.
     */
    companion object {
        const val IS_FROM_CART = "CART"
        const val ZIP_CODE = "ZIP_CODE"
        const val DUG_ENABLED = "DUG_ENABLED"
        const val DELIVERY_ENABLED = "DELIVERY_ENABLED"
        const val DELIVERY_BANNER = "DELIVERY_BANNER"
        const val DELIVERY_STORE_ID = "DELIVERY_STORE_ID"
        const val SHOW_CROSS_BUTTON = "SHOW_CROSS_BUTTON"
        const val ON_BOARDING_OFF_BANNER = "ON_BOARDING_OFF_BANNER"
        const val IS_FROM_CI_FLOW = "IS_FROM_CI_FLOW"
    }

    /**
     * Applies the no-action-bar theme to the host context at attach time, before onCreateView
     * inflates the layout.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.setTheme(R.style.AppTheme_NoActionBar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, and the factory supplies its preferences,
        // repositories and feature-flag retriever.
        viewModel = ViewModelProviders.of(
            this, SelectServiceTypeViewModel.Factory(
                DeliveryTypePreferences(context), DugRepository(), SelectServiceTypeRepository(),
                CartRepository(), StoreRepository(), UserPreferences(context),
                FeaturesFlagRetriever(Settings.GetSingltone().appContext))
        )[SelectServiceTypeViewModel::class.java]
        // This key is a literal and not one of the companion constants.
        isFromFulfillment = arguments?.getBoolean("isFromFulfillmentBar") ?: false
        isFromCart = arguments?.getBoolean(IS_FROM_CART) ?: false
        showCrossButton = arguments?.getBoolean(SHOW_CROSS_BUTTON) ?: false
        // DUG_ENABLED and DELIVERY_ENABLED reach initData as null only when there are no
        // arguments; if the bundle exists but lacks a key, getBoolean gives false. The last two
        // always arrive as non-null booleans.
        viewModel.initData(
            arguments?.getString(ZIP_CODE),
            arguments?.getString(DELIVERY_STORE_ID),
            arguments?.getBoolean(DUG_ENABLED),
            arguments?.getBoolean(DELIVERY_ENABLED),
            arguments?.getString(DELIVERY_BANNER),
            arguments?.getBoolean(ON_BOARDING_OFF_BANNER) ?: false,
            arguments?.getBoolean(IS_FROM_CI_FLOW) ?: false
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // initViews runs on the root before the fragment and view model are set on the binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.select_service_type_fragment, container, false)
        initViews(binding.root)
        binding.fragment = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dugAdapter = DugStoreAdapter().apply {
            setClickListener(this@SelectServiceTypeFragment)
        }
        binding.zipCodeEditText.btnNextView.contentDescription = resources.getString(R.string.search_for_zipcode)
        // Only the IME search action validates the zip and consumes the event; any other action
        // returns false so the default handling still runs.
        binding.zipCodeEditText.editTextView.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                validateZipCode()
                return@OnEditorActionListener true
            }
            return@OnEditorActionListener false
        })

        // A zip code passed in the arguments takes precedence over the zip of the saved selected
        // store.
        val zipCode = arguments?.getString(ZIP_CODE) ?: viewModel.getSelectedDugStoreZip()
        viewModel.pickUpZipCode = zipCode
        viewModel.loadStores()

        // Hooks layout completion so that the first layout pass with a non-empty store list
        // scrolls and selects once, guarded by viewLoaded.
        binding.rvDugStores.layoutManager = object : LinearLayoutManager(activity) {
            override fun onLayoutCompleted(state: RecyclerView.State) {
                super.onLayoutCompleted(state)
                if (viewModel.stores.isNotEmpty() && !viewLoaded) {
                    onDugStoreListLoaded()
                    viewLoaded = true
                }
            }
        }
        binding.rvDugStores.adapter = dugAdapter

        // Loads more stores once the last loaded store is scrolled into view
        binding.scroller.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > oldScrollY) {
                val rvLocation = IntArray(2)
                val scrollerLocation = IntArray(2)
                binding.rvDugStores.getLocationOnScreen(rvLocation)
                v.getLocationOnScreen(scrollerLocation)
                // Finds the y of the viewport's bottom edge inside the list and clamps it to the
                // list's last pixel, e.g. scroller at screen y 100 with height 1000 and list at y
                // 300 gives 800, which a 600-high list clamps to 599.
                val bottomY = (scrollerLocation[1] + v.height - rvLocation[1]).toFloat()
                    .coerceAtMost(binding.rvDugStores.height - 1f)
                // Probes the horizontal center of the list at that height to find the row
                // currently at the bottom of the viewport.
                val childView = binding.rvDugStores.findChildViewUnder(binding.rvDugStores.width / 2f, bottomY)
                val position = childView?.run { binding.rvDugStores.getChildAdapterPosition(childView) } ?: 0
                if (viewModel.apiState != SelectServiceTypeViewModel.ApiStatus.IN_PROGRESS) {
                    // More stores are requested only when scrolling down and the row at the bottom
                    // of the viewport sits at scrollPosition - 1, e.g. index 9 when scrollPosition is
                    // 10, and never while a request is IN_PROGRESS, so one page is not fetched
                    // twice. With no row under the point the position falls back to 0.
                    if (viewModel.scrollPosition - 1 == position) {
                        viewModel.arrangeDataForDugStoreList()
                    }
                }
            }
        })

        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are registered again if the view is recreated.
        viewModel.dugStores.observe(viewLifecycleOwner, mDugStoreObserver)
        viewModel.ucaDeliveryPrefsLiveData.observe(viewLifecycleOwner, mUCADeliveryPrefs)

        // The analytics screen name depends on whether the screen was opened from the fulfillment
        // bar.
        if (isFromFulfillment) {
            AnalyticsReporter.trackState(AnalyticsScreen.SELECT_FULFILLMENT_TYPE)
        } else {
            AnalyticsReporter.trackState(AnalyticsScreen.SELECT_SERVICE_TYPE)
        }
        // When delivery is already selected on entry, the redirect prompt for the initial zip code
        // is checked straight away.
        if (viewModel.isDeliverySelected) {
            viewModel.initZipCode?.let {
                checkLakePowellAndDisplayPrompt(it)
            }
        }
    }

    /**
     * Handles each store-list result, and it clears loadingZipCodes first on both paths. On
     * success the first store becomes the selection in the item, the adapter and the view model;
     * an empty list instead sets position -1 and an empty id.
     */
    private val mDugStoreObserver = Observer<DataWrapper<List<DugObject>>> {
        viewModel.loadingZipCodes = false
        if (it.status == DataWrapper.STATUS.SUCCESS) {
            viewModel.showButton = true
            viewModel.zipCodeError = false
            viewModel.showZipCodeStatus = false
            if (!it.data.isNullOrEmpty()) {
                // The first store in the list becomes the default selection.
                val dugObject = it.data[0]
                dugObject.isSelected = true
                dugAdapter.selectedStorePosition = 0
                dugAdapter.selectedStoreId = dugObject.roNo
                // The announcement passes the selection phrase, then distance, the miles text, the
                // address and the location type (an empty string when null), then position "1" and
                // the list size.
                binding.rvDugStores.announceForAccessibility(resources.getString(R.string.store_selected,
                    resources.getString(R.string.drive_up_and_go_selected),
                    dugObject.distance + resources.getString(R.string.miles_away) + dugObject.fullAddress + (dugObject.locationType
                        ?: "").toString(), "1", it.data.size.toString()))
                viewModel.dugObject = dugObject
            } else {
                dugAdapter.selectedStorePosition = -1
                dugAdapter.selectedStoreId = ""
            }
            // Assigned before notifyVariables so that bound views see the new list.
            viewModel.stores = it.data
            viewModel.notifyVariables()

            // Marks the store as chosen for whichever mode is active, the in-store flag or the
            // pickup flag.
            if (viewModel.isInStoreSelected) {
                viewModel.inStoreRunStoreSelected = true
            } else {
                viewModel.isPickUpStoreSelected = true
            }

        } else {
            // On failure the list is emptied, the button hidden, and the error message shown
            // through the zip status fields.
            viewModel.stores = emptyList()
            viewModel.notifyPropertyChanged(1720)
            viewModel.showButton = false
            viewModel.zipCodeError = true
            viewModel.showZipCodeStatus = true
            viewModel.zipCodeErrorMessage = it.message
            if (viewModel.isInStoreSelected) {
                viewModel.inStoreRunStoreSelected = false
            } else {
                viewModel.isPickUpStoreSelected = false
            }
            viewModel.notifyVariables()
        }
    }

    /**
     * Receives the result of updatePreference and ends the progress dialog that startShopping or
     * the retry button started. With a matching banner it refreshes zones, offers and flags, then
     * fetches the cart when logged in or goes home; otherwise it opens the banner-mismatch screen.
     */
    private val mUCADeliveryPrefs = Observer<DataWrapper<ProfileResponse>> {
        endProgressDialog()
        if (it.status == DataWrapper.STATUS.SUCCESS) {
            if (viewModel.isSameBanner()) {
                activity?.fetchAEMActiveZones()
                activity?.fetchJ4UOffers()
                activity.fetchFeatureFlags()
                activity.fetchAEMActiveZones(HandleFetchAEMZone.ScreenName.DEALS)
                viewModel.disableShowPageFlag()
                AnalyticsReporter.reportAction(AnalyticsAction.FULFILLMENT_TYPE_SELECTED)
                if (LoginPreferences(context).isLoggedIn) {
                    fetchCart()
                } else {
                    activity.launchHomeFragment()
                }
            } else {
                val oldBanner = viewModel.bannerUpdated
                openBannerMismatchFragment(
                    oldBanner,
                    isFromFulfillment,
                    showCrossButton,
                    !BannerUtils.validatePostalCodeStoreBanner(it.data?.postalCodes)
                )
            }
        } else {
            // The retry button restarts the progress dialog and calls updatePreference again, so
            // its result comes back through this same observer; the other button only dismisses.
            displayError(it.errorCode, it.message, { dialog, id ->
                startProgressDialog(context?.getString(R.string.dialog_downloading_message), context)
                viewModel.updatePreference()
            }, { dialog, id -> dialog.dismiss() }, Gravity.CENTER)
        }
    }

    /**
     * Hides the keyboard and shows progress; the dialog is ended by the first emission of the
     * LiveData that the view model returns.
     */
    fun validateZipCode() {
        Utils.hideKeyboard(context, binding.zipCodeEditText)
        startProgressDialog(context?.getString(R.string.dialog_downloading_message), context)
        viewModel.validateZipCode()?.observe(viewLifecycleOwner, Observer {
            endProgressDialog()
        })
    }

    private fun getDugStores() {
        Utils.hideKeyboard(context, binding.zipCodeEditText)
        viewModel.getDugStoreDetails()
    }

    /**
     * Does nothing unless the zip code is in the redirect list. The cancel button clears the
     * delivery, pickup-store and in-store-run flags, the redirect gets no second button, and it is
     * only shown while an activity is attached.
     */
    private fun checkLakePowellAndDisplayPrompt(zipCode: String) {
        if (StoreRedirectFilterObject.doesZipExist(zipCode)) {
            val storeRedirect = StoreRedirectFilterObject.LIST[zipCode]
            val cancelButton = DialogButton(getString(R.string.store_redirect_cancel)) { dialog, _ ->
                dialog.dismiss()
                viewModel.isDeliverySelected = false
                viewModel.isPickUpStoreSelected = false
                viewModel.inStoreRunStoreSelected = false
            }
            storeRedirect?.let { redirect ->
                getActivity()?.let { fragmentActivity ->
                    StoreRedirectFilterObject.redirectUser(
                        fragmentActivity, redirect,
                        cancelButton, null
                    )
                }
            }
        }
    }

    /**
     * Dispatches on the tapped card's id; all announcements are made through the delivery card's
     * view.
     */
    fun selectServiceType(view: View) {
        when (view.id) {
            R.id.type_delivery_card -> {
                // The redirect check runs on every tap of the delivery card, even when delivery is
                // already selected.
                viewModel.initZipCode?.let {
                    checkLakePowellAndDisplayPrompt(it)
                }
                if (!viewModel.isDeliverySelected) {
                    Utils.hideKeyboard(context, binding.typeDeliveryCard)
                    binding.typeDeliveryCard.announceForAccessibility(getString(R.string.delivery_button_selected))
                    viewModel.selectDelivery()
                } else binding.typeDeliveryCard.announceForAccessibility(
                    getString(R.string.delivery_button_already_selected))
            }
            R.id.type_instore_card -> {
                if (!viewModel.isInStoreSelected) {
                    binding.typeDeliveryCard.announceForAccessibility(getString(R.string.instore_button_selected))
                    // After selecting in-store, the zip code is validated straight away.
                    viewModel.selectInStore()
                    validateZipCode()
                } else binding.typeDeliveryCard.announceForAccessibility(
                    getString(R.string.instore_button_already_selected))
            }
            R.id.type_pickup_card -> {
                if (!viewModel.isPickUpSelected) {
                    binding.typeDeliveryCard.announceForAccessibility(getString(R.string.pickup_button_selected))
                    // After selecting pickup, the store list is requested for the current zip.
                    viewModel.selectPickup()
                    getDugStores()
                } else binding.typeDeliveryCard.announceForAccessibility(
                    getString(R.string.pickup_button_already_selected))
            }
            else -> {
                // Any other view resets the elevations and clears all five selection flags,
                // leaving no type selected.
                view.elevation = resources.getDimensionPixelOffset(R.dimen.margin_3).toFloat()
                binding.typeDeliveryCard.elevation = resources.getDimensionPixelOffset(R.dimen.margin_3).toFloat()
                viewModel.isDeliverySelected = false
                viewModel.isPickUpSelected = false
                viewModel.isPickUpStoreSelected = false
                viewModel.inStoreRunStoreSelected = false
                viewModel.isInStoreSelected = false
            }
        }
    }

    /**
     * Scrolls to the delivery card, then, when the view model's list is not empty, selects row 0
     * and runs onDugClicked(0) so the announcement and viewModel.dugObject match.
     */
    fun onDugStoreListLoaded() {
        binding.scroller.apply {
            Utils.nestedScrollToView(this, binding.typeDeliveryCard)
        }
        if (!viewModel.deliveryAndPickupStoreListWithUnavailableItems.isEmpty()) {
            dugAdapter.selectDug(0)
            onDugClicked(0)
        }
    }

    /**
     * Each emission of the cart request navigates and ends the dialog, whatever its status.
     */
    fun fetchCart() {
        startProgressDialog(getString(R.string.dialog_downloading_message), context)
        viewModel.fetchMarketplaceCart().observe(viewLifecycleOwner, Observer<com.dornerel.core.component.data.DataWrapper<List<Cart>>> {
            LogAdapter.verbose(TAG, "Fetch marketplace cart called")
            popBackToCart()
            endProgressDialog()
        })
    }

    /**
     * Returns to the named back-stack entry, removing it too, only when opened from the cart and
     * still added; otherwise it launches home.
     */
    private fun popBackToCart() {
        if (isFromCart && isAdded) {
            parentFragmentManager.popBackStack("NewToSafeway",
                FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else {
            activity.launchHomeFragment()
        }
    }

    /**
     * The result of updatePreference arrives in mUCADeliveryPrefs, which ends this progress
     * dialog. The global flag marks that the selected store changed.
     */
    fun startShopping() {
        Utils.hideKeyboard(context, binding.startShopping)
        startProgressDialog(getString(R.string.dialog_downloading_message), context)
        viewModel.updatePreference()
        viewModel.trackZipCode()
        // Set without waiting for updatePreference to succeed.
        Constants.IS_SELECTED_STORE_CHANGED = true
    }

    /**
     * Announces the tapped store with a 1-based index, e.g. position 2 of 5 items reads as "3" of
     * "5", and makes it the view model's selected store.
     */
    override fun onDugClicked(position: Int) {
        val dug = dugAdapter.getObjForPosition(position)
        if (dug != null) {
            binding.rvDugStores.announceForAccessibility(resources.getString(R.string.store_selected,
                resources.getString(R.string.drive_up_and_go_selected),
                dug.distance + resources.getString(R.string.miles_away) + dug.fullAddress + (dug.locationType
                    ?: "").toString(), (position + 1).toString(), dugAdapter.itemCount.toString()))
            viewModel.dugObject = dug
        }
    }

    /**
     * Only announces that the store is already selected; the view model's selection is left
     * unchanged.
     */
    override fun onDugAlreadyClicked(position: Int) {
        val dug = dugAdapter.getObjForPosition(position)
        if (dug != null) {
            binding.rvDugStores.announceForAccessibility(resources.getString(R.string.store_selected,
                resources.getString(R.string.already_selected),
                dug.distance + resources.getString(R.string.miles_away) + dug.fullAddress + (dug.locationType
                    ?: "").toString(), (position + 1).toString(), dugAdapter.itemCount.toString()))
        }
    }

    /**
     * From the fulfillment bar it hides cart, scan and search and shows a custom action bar whose
     * listener goes home and whose cross button follows SHOW_CROSS_BUTTON; otherwise it hides a
     * showing action bar.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        if (isFromFulfillment) {
            menu.findItem(R.id.menu_cart).isVisible = false
            menu.findItem(R.id.menu_scan).isVisible = false
            menu.findItem(R.id.menu_search).isVisible = false
            val listener = View.OnClickListener { activity.launchHomeFragment() }
            val actionBarProperties =
                ActionBarProperties(0, 8, 8, context?.resources?.getString(R.string.fulfillment_action_bar_title))
            actionBarProperties.isRightCrossButtonVisible = showCrossButton
            showCustomActionBar(true, this@SelectServiceTypeFragment, listener, actionBarProperties)
        } else if (actionBar.isShowing) {
            activity?.supportActionBar?.hide()
        }
    }

    /**
     * After the base handling, entry from the fulfillment bar pops back past the
     * "SelectServiceType" entry; any other entry finishes the activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (isFromFulfillment) {
            activity.supportFragmentManager.popBackStack("SelectServiceType",
                FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else {
            activity.finish()
        }
    }

}
