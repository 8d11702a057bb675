/*
 * Shows a form for adding or editing a delivery address and saves it through
 * AddDeliveryAddressViewModel. onCreateView creates the view model and calls initViews, which sets
 * the mode from the fragment tag. onActivityCreated runs later, so it can read that mode to
 * prefill the form from the arguments and then start observing two LiveData streams. The first
 * stream returns zip-code validation results and the second returns the result of saving. Saving
 * runs addUpdateDeliveryAddress, then a store or banner comparison, then an optional confirmation
 * dialog, then callApi, and finally addUpdateAddressObserver.
 */
package com.dornerel.mcommerce.android.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.extension.launchApp
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentAddDeliveryAddressBinding
import com.dornerel.mcommerce.android.interfaces.MyAccountBase
import com.dornerel.mcommerce.android.model.Banner
import com.dornerel.mcommerce.android.model.StoreRedirectFilterObject
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AddressBookRepository
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.getExperiences
import com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel
import com.dornerel.pharmacy.util.ui.hideKeyboardOnScroll

class AddDeliveryAddressFragment : BaseFragment(), MyAccountBase {
    lateinit var viewModel: AddDeliveryAddressViewModel
    /**
     * First address line of the address the screen opened with. onBackPressed compares the current
     * first line against it. It stays null when nothing was prefilled, so any non-empty first line
     * then counts as changed.
     */
    private var address1: String? = null
    private val action = "account_save_delivery_address"
    lateinit var binding: FragmentAddDeliveryAddressBinding
    private lateinit var selectedAddress: Address

    /**
     * Holds the whole arguments bundle when opened from checkout. Otherwise
     * openAddressBookFragment creates it, and that method also writes flags into it.
     */
    lateinit var checkoutBundle: Bundle

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Mode 2 prefills from the address being edited. Mode 4 takes a zip code and validates it
        // at once. Mode 1 starts empty.
        when (viewModel.mode) {
            2 -> {
                arguments?.let {
                    it.getSerializable("EDIT_ADDRESS_BOOK")?.let { address ->
                        address1 = (address as Address).address1
                        viewModel.setAddressData(address)
                    }
                }
            }
            4 -> {
                arguments?.let {
                    it.getString("ACCOUNT_ADD_ADDRESS_BOOK")?.let { zipCode ->
                        viewModel.zipCode = zipCode
                        viewModel.validateZipCode(zipCode)
                    }
                }
            }
        }

        // Runs after the mode-specific prefill, so a selected address overrides an edited one in
        // both the form and address1. The === true check also covers null arguments.
        if(arguments?.containsKey("SELECTED_DELIVERY_ADDRESS")===true) {
            selectedAddress = arguments?.getSerializable(SELECTED_DELIVERY_ADDRESS) as Address
            address1 = selectedAddress.address1
            viewModel.setAddressData(selectedAddress)
        }

        // Both observers are tied to viewLifecycleOwner and are also removed explicitly in
        // onDestroyView.
        viewModel.validateZipCodeLive.observe(viewLifecycleOwner, updateZipCodeStatusObserver)
        viewModel.updateAddressLive.observe(viewLifecycleOwner, addUpdateAddressObserver)

        arguments?.let {
            if (it.containsKey("is_from_checkout")) {
                viewModel.isFromCheckout = it.getBoolean("is_from_checkout")
                if (viewModel.isFromCheckout) checkoutBundle = it
            }

            if (it.containsKey("is_from_order_info")) {
                viewModel.isFromOrderInfo = it.getBoolean("is_from_order_info")
            }
        }

        // Runs after the checkout and order-info flags are read, because it branches on them.
        executeAnalytics()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_delivery_address, container, false)
        binding.lifecycleOwner = this
        // The provider is scoped to this fragment, so the factory and its repositories are used
        // only when no view model exists yet for this owner.
        viewModel = ViewModelProvider(this, AddDeliveryAddressViewModel.Factory(StoreRepository(), DeliveryTypePreferences(context), UserPreferences(context), AddressBookRepository(),SelectServiceTypeRepository(),CartRepository())).get(AddDeliveryAddressViewModel::class.java)
        // Must follow view-model creation, because initViews binds the view model and writes its
        // mode.
        initViews()
        return binding.root
    }

    /**
     * From checkout it tracks the checkout entry screen. From order info alone it tracks nothing.
     * Otherwise mode 1 or 2 picks the screen, and mode 4 tracks nothing.
     */
    private fun executeAnalytics() {
        when {
            viewModel.isFromCheckout || viewModel.isFromOrderInfo -> {
                if (viewModel.isFromCheckout) {
                    AnalyticsReporter.trackState(AnalyticsScreen.CHECKOUT_ADDRESS_ENTRY)
                }
            }
            else -> {
                when (viewModel.mode) {
                    1 ->
                        AnalyticsReporter.trackState(AnalyticsScreen.MULTI_ADDRESS_ADD)
                    2 ->
                        AnalyticsReporter.trackState(AnalyticsScreen.MULTI_ADDRESS_UPDATE)
                }
            }
        }
    }


    fun initViews() {
        super.initViews(binding.root)
        binding.fragment = this
        binding.viewModel = viewModel
        // Modes: 1 = add, 2 = edit, 4 = add from account checkout
       viewModel.mode = when (tag) {
           "addDeliveryAddressForm" -> 1
           "editDeliveryAddressForm" -> 2
           "accountCheckoutDeliveryAddressForm" -> 4
           else -> 1
       }
        // Called after mode is set, so the view model sees the final mode.
        viewModel.checkZipCode()
        binding.zipCodeEditText.btnNextView.contentDescription =
            Settings.GetSingltone().appContext?.getString(R.string.contentDescSearchButton)
        hideKeyboardOnScroll(activity, binding.scrollLayout)

        // Only the keyboard search action triggers validation and consumes the event. Any other
        // action returns false and falls through to default handling.
        binding.zipCodeEditText.editTextView.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.validateZipCode(binding.zipCodeEditText.editTextView.text.toString())
                return@setOnEditorActionListener true
            }
            false
        }
        // Requests the "zipcode" experience content for the message area.
        fetchMessageContent()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Cart, search and scan are hidden whatever the mode. Mode 4 reuses the add title.
        menu.findItem(R.id.menu_cart).isVisible = false
        menu.findItem(R.id.menu_search).isVisible = false
        menu.findItem(R.id.menu_scan).isVisible = false
        when (viewModel.mode) {
            1 -> {
                showCustomActionBar(true,
                        this, null, ActionBarProperties(View.VISIBLE, View.GONE, View.GONE,context?.getString(R.string.add_delivery_address)))
            }
            2 -> {
                showCustomActionBar(true,
                        this, null, ActionBarProperties(View.VISIBLE, View.GONE, View.GONE,context?.getString(R.string.edit_delivery_address)))
            }
            4 -> {
                showCustomActionBar(true,
                        this, null, ActionBarProperties(View.VISIBLE, View.GONE, View.GONE,context?.getString(R.string.add_delivery_address)))
            }
            else ->
                showCustomActionBar(true,
                        this, null, ActionBarProperties(View.VISIBLE, View.GONE, View.GONE,context?.getString(R.string.address)))
        }
    }

    override fun onBackPressed() {
        // A save prompt appears only when an address object exists, the first line is non-empty,
        // neither the first line nor the delivery instructions are in error, and the first line
        // differs from address1. For example, if the form opened with "12 Main St" and the user
        // typed "14 Main St", the prompt appears. Yes starts the save flow, and No leaves without
        // saving.
        if (viewModel.address?.get() != null &&
                viewModel.addressFirstLine.isNotEmpty()
                && !viewModel.address1Error
                && viewModel.addressFirstLine != address1 && !viewModel.deliveryInstructionsError) {
            Utils.showMessageDialog(activity.getString(R.string.account_deliveryAddress_edit_cancel_title),
                    activity.getString(R.string.account_deliveryAddress_edit_message),
                    DialogButton("Yes") { dialog, _ ->
                        dialog.dismiss()
                        addUpdateDeliveryAddress()
                    },
                    DialogButton("No") { dialog, _ ->
                        dialog.dismiss()
                        goBack()
                    },
                    null, Gravity.CENTER)
        } else {
            goBack()
        }
    }

    private fun goBack() {
        // When the current delivery zip is filtered, the whole activity is finished instead of
        // popping just this fragment.
        if(viewModel.isCurrentDeliveryZipFiltered())
            getActivity()?.finish()
        else
            activity.supportFragmentManager.popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.updateAddressLive.removeObserver(addUpdateAddressObserver)
        if (viewModel.validateZipCodeLive != null)
            viewModel.validateZipCodeLive.removeObserver(updateZipCodeStatusObserver)
    }


    private fun openAddressBookFragment() {
        val fragment = AddressBookFragment()
        // Reuses the checkout arguments when present, so the address book gets them plus the two
        // current flags.
        if (!::checkoutBundle.isInitialized) {
            checkoutBundle = Bundle()
        }
        checkoutBundle.putBoolean("is_from_order_info", viewModel.isFromOrderInfo)
        checkoutBundle.putBoolean("is_from_checkout", viewModel.isFromCheckout)
        fragment.arguments = checkoutBundle
        addFragment(fragment, "addressBook", "checkout")
    }

    fun handleNextButton(){
        // Runs the same validation as the keyboard search action.
        viewModel.validateZipCode(binding.zipCodeEditText.editTextView.text.toString())
    }

    private val updateZipCodeStatusObserver = Observer<DataWrapper<Address>> { response ->
            hideKeyboard()
            when {
                // A redirect is shown only when all of these hold: the request failed, the error
                // code matches the store-redirect code, and the custom error object is a
                // StoreRedirectFilterObject. Every other response goes to showPopUpValidation.
                response.status == DataWrapper.STATUS.FAILED && response.errorCode != null && response.errorCode == StoreRedirectFilterObject.Companion.ERROR_CODE
                        && response.customErrorObject != null && response.customErrorObject is StoreRedirectFilterObject -> {
                    viewModel.loading = false
                    StoreRedirectFilterObject.redirectUser(activity as Activity,
                            response.customErrorObject as StoreRedirectFilterObject,
                            DialogButton(Settings.GetSingltone().appContext?.getString(R.string.store_redirect_cancel)) { dialog, _ ->
                                dialog.dismiss()
                            },
                            DialogButton("Shop Now") { dialog, which ->
                                val handler = Handler()
                                // Posts the spoken announcement 100 ms later on this thread's
                                // looper rather than during the dialog dismissal.
                                handler.postDelayed({
                                    binding.zipCodeEditText.announceForAccessibility("Opening browser window")
                                }, 100);
                                dialog.dismiss()
                                // Opens the redirect link from the error object with ACTION_VIEW.
                                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse((response.customErrorObject as StoreRedirectFilterObject).redirectLink))
                                startActivity(browserIntent)
                            })
                }

                else -> {
                    hideLoading()
                    showPopUpValidation(response)
                }
            }

    }

    private val addUpdateAddressObserver = Observer<DataWrapper<ProfileResponse>> {
            // On success the view model updates its stored address preference. On failure the
            // server message becomes the first-line error, focus is announced on that field, and
            // the bindings are refreshed.
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                viewModel.updateUcaAddressPref()
            } else {
                hideLoading()
                viewModel.address1ErrorMessage = it.message
                viewModel.address1Error = true
                binding.addressLineTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                viewModel.notifyVariables()
            }
    }

    private fun showPopUpValidation(item: DataWrapper<Address>) {
        if (item.status == DataWrapper.STATUS.SUCCESS) {
            // Both branches refresh bound variables before handing the result to the view model.
            viewModel.notifyVariables()
            viewModel.onZipCodeSuccessResponse(item)
        } else {
            viewModel.notifyVariables()
            viewModel.onZipCodeErrorResponse()
        }
    }


    fun addUpdateDeliveryAddress() {
        // Does nothing when no current store id is known. The same store id saves directly. A
        // different store in the same banner asks about the zip change first. A different banner
        // asks about switching banners, and an empty name is passed when the banner is null.
        if(viewModel.getCurrentStoreId() != null) {
            when {
                viewModel.isSameStoreId() -> callApi() // check store id same then update address
                viewModel.isSameBanner() -> showZipCodeChangeDialog()
                else -> showCrossBannerDialog(BannerUtils.getBannerInProperFormat(viewModel.getCurrentBanner() ?: "")) // else show banner change dialog
            }
        }
    }

    /**
     * update delivery zip
     */
    private fun showZipCodeChangeDialog() {
        // Only a Continue button is offered, and it runs callApi. The analytics action is reported
        // when the dialog opens, not when it is answered.
        Utils.showMessageDialog(
                activity.getString(R.string.zip_code_dialog_title),
                activity.getString(R.string.zip_code_alert_message),
                DialogButton(getString(R.string.action_bar_continue)) { dialog, _ ->
                    dialog.dismiss()
                    callApi()
                },
                null, null, Gravity.START
        )
        AnalyticsReporter.reportAction(AnalyticsAction.ADDRESS_BOOK_MODAL_ACTION, AnalyticsReporter.mapWith(DataKeys.MODAL_VIEW, "checkout-address-store|view"))
    }

    /**
     * Confirms moving the delivery address to another banner.
     */
    private fun showCrossBannerDialog(bannerName: String) {
        // The message takes the account banner first and the new banner name twice. Cancel only
        // dismisses, so nothing is saved.
        Utils.showMessageDialog(
                activity.getString(R.string.cross_banner_address_title, bannerName),
                activity.getString(R.string.cross_banner_address_message, BannerUtils.getBannerInProperFormat(viewModel.accountBanner), bannerName, bannerName),
                DialogButton(getString(R.string.action_bar_continue)) { dialog, _ ->
                    dialog.dismiss()
                    callApi()
                },
                DialogButton(getString(R.string.cancel)) { dialog, _ ->
                    dialog.dismiss()
                },
                null, Gravity.START
        )
        AnalyticsReporter.reportAction(AnalyticsAction.ADDRESS_BOOK_MODAL_ACTION, AnalyticsReporter.mapWith(DataKeys.MODAL_VIEW, "checkout-address-banner|view"))
    }

    private fun callApi() {
        // Loading is shown before the request. The observers hide it only on failure paths.
        // initViews only ever sets mode to 1, 2 or 4, so one of these branches always runs.
        showLoading()
        when (viewModel.mode) {
            1 ->
                viewModel.addDeliveryAddress() // new delivery
            2 ->
                viewModel.updateDeliveryAddress()
            4 ->
                viewModel.addDeliveryAddress() // delivery from checkout by adding new delivery
        }
    }

    private fun openCrossBannerApp() {
        viewModel.getCurrentBanner()?.let {
            // Launches the app for the current banner only when a package id is known for it.
            Banner(it).packageId?.let { packageId ->
                getActivity()?.let { activity -> activity.launchApp(packageId) }
            }
        }
    }

    companion object {
        /**
         * Argument key for a preselected address. onActivityCreated checks the same key with a
         * string literal before reading it through this constant.
         */
        const val SELECTED_DELIVERY_ADDRESS = "SELECTED_DELIVERY_ADDRESS"
    }

    private fun fetchMessageContent() {
        getExperiences({
            // Binds the content only when the returned map contains the "zipcode" entry.
            if(it.containsKey("zipcode")) {
                binding.messageExperience.with(it["zipcode"])
            }
        }, "zipcode")
    }
}
