/*
 * Lets a user add, edit or delete a delivery address inside a checkout, account or fulfillment
 * flow, then moves that flow forward. onCreate builds the view models, and onViewCreated reads the
 * arguments, binds the layout, prefills the form by form mode and registers LiveData observers. A
 * submit, from addUpdateDeliveryAddress or the Enter key, goes through callApi to the address view
 * model. Results come back to the observers, which chain the address save into
 * updateUcaAddressPref and then navigate through the shared progressive flow view model. The
 * punting flag, priorStoreId and the view model's storeId and storeBanner carry state between
 * these steps, and they are reset after a successful preference update.
 */
package com.gg.uma.feature.checkout

import com.gg.uma.feature.newmember.ui.InitMaterialThemeContent
import com.dornerel.core.component.utils.clickableSpanText
import com.dornerel.pharmacy.util.ui.hideKeyboardOnScroll
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.extension.TwoButtonAlertData
import com.gg.uma.extension.isAppInstalled
import com.gg.uma.extension.launchApp
import com.gg.uma.extension.showMultiButtonAlertDialog
import com.gg.uma.extension.showTwoButtonAlertDialog
import com.gg.uma.feature.checkout.adapter.TypeAheadAutoCompleteAdapter
import com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel
import com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowSteps
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModelFactory
import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel
import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel.ShoppingMode
import com.gg.uma.util.Util
import com.dornerel.core.component.utils.clickableSpanText
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.CheckoutAddressFragmentBinding
import com.dornerel.mcommerce.android.interfaces.MyAccountBase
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
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter.mapWith
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.contextWithNullCheck
import com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel

import java.util.Locale

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements CrossBannerHandler for the banner mismatch dialog and CheckoutAnalytics, and the
 * overrides at the bottom of the class supply their modal analytics values.
 */
class CheckoutAddressFragment : BaseFragment(R.layout.checkout_address_fragment),
    MyAccountBase, CrossBannerHandler, CheckoutAnalytics {

    /**
     * Scoped to this fragment. It drives the profile completion header and turns the points
     * allocation status from save responses into a success flag.
     */
    private val userProfileCompleteViewModel: UserProfileCompleteViewModel by viewModels {
        UserProfileCompleteViewModel.Factory()
    }
    /**
     * Built in onCreate with new repositories and preferences. It holds the form fields, errors,
     * form mode and the store chosen for the save, and it emits every result the observer fields
     * below react to.
     */
    private lateinit var viewModel: AddDeliveryAddressViewModel
    /**
     * Scoped to the activity, so it is shared with the fulfillment container. It stays null if no
     * activity is attached in onCreate, which is why every use is a safe call.
     */
    private var fulfillmentContainerViewModel: FulfillmentContainerViewModel? = null
    /**
     * Scoped to the activity, so flags such as the zip code, seller and wine cart state are shared
     * across the flow's steps. Navigation calls like onBackPressed and onStepCompleted act on the
     * whole flow, not on this fragment alone.
     */
    private lateinit var progressiveFlowViewModel: ProgressiveFlowViewModel
    private lateinit var fragmentTag: String
    /**
     * Assigned in onViewCreated. Listeners and observers reach it only after that point, because
     * they are registered with the view lifecycle.
     */
    lateinit var binding: CheckoutAddressFragmentBinding
    private var isAddAddress: Boolean = false
    private var prefillAddress: Address? = null
    private var checkoutBundle: Bundle? = null
    private var isMarketplace: Boolean = false
    private var isWineCart: Boolean = false
    /**
     * Set when the user picks a store in the banner mismatch dialog. It changes how callApi and
     * the preference success branch route. It is cleared at each new submit and after a successful
     * preference update.
     */
    private var isFromPuntingMessage: Boolean = false
    /**
     * Stays CHECKOUT when the arguments carry no ARG_MODE.
     */
    private var mode: ShoppingMode = ShoppingMode.CHECKOUT
    /**
     * Null only when there are no arguments. Bundle.getInt returns 0 for a missing key, and
     * showPuntingMessage maps that 0 to the delivery order type.
     */
    private var orderType: Int? = null
    /**
     * Created in initViews and refilled by the type-ahead LiveData observer.
     */
    private var typeAheadAutoCompleteAdapter: TypeAheadAutoCompleteAdapter? = null
    /** Store id in use before the zip code change was confirmed. */
    private var priorStoreId: String? = ""
    /**
     * Lets the first focus loss of the postal field skip zip validation while accessibility mode
     * is on. It is false after any focus change.
     */
    private var firstFocus = true

    /**
     * Builds all view models before any view exists, so onViewCreated and the observers can rely
     * on them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            AddDeliveryAddressViewModel.Factory(
                StoreRepository(),
                DeliveryTypePreferences(context),
                UserPreferences(context),
                AddressBookRepository(),
                SelectServiceTypeRepository(),
                CartRepository()
            )
        )[AddDeliveryAddressViewModel::class.java]

        activity?.let {
            fulfillmentContainerViewModel =
                ViewModelProvider(it, FulfillmentContainerViewModel.Factory())[FulfillmentContainerViewModel::class.java]
        }

        progressiveFlowViewModel =
            ViewModelProvider(
                requireActivity(),
                ProgressiveFlowViewModelFactory()
            )[ProgressiveFlowViewModel::class.java]
        // Marketplace handling applies only outside prebook. For example, a marketplace checkout
        // in prebook mode gives false.
        isMarketplace =
            progressiveFlowViewModel.marketPlaceCheckout && !progressiveFlowViewModel.isPrebookMode

        isAddAddress = arguments?.getBoolean(ARG_MY_ADDRESS) ?: false
        viewModel.isFromProfileCompletionBar = progressiveFlowViewModel.isFromProfileCompletionBar

    }

    /**
     * Order matters here. initViews sets viewModel.mode from the fragment tag, and the prefill
     * switch below reads that mode, so initViews must run before the switch.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CheckoutAddressFragmentBinding.bind(view)

        val buttonText = arguments?.getString(ARG_BUTTON_TEXT) ?: ""
        // Null when no address was passed. Only the edit form (mode 5) reads it.
        prefillAddress = arguments?.getSerializable(EDIT_ADDRESS) as Address?
        fragmentTag = arguments?.getString(ARG_FRAGMENT_TAG) ?: ""
        // The cast assumes ARG_MODE holds a ShoppingMode; any other stored type throws
        // ClassCastException.
        arguments?.let {
            it.get(ARG_MODE)?.let { shoppingMode ->
                mode = shoppingMode as ShoppingMode
            }
        }
        viewModel.shoppingMode = mode
        viewModel.isFromAccount = arguments?.getBoolean(ARG_IS_FROM_ACCOUNT) ?: false
        binding.run {
            lifecycleOwner = viewLifecycleOwner
            viewmodel = viewModel
            userProfileViewModel = userProfileCompleteViewModel
            // Gives the layout the phase-2 fulfillment flag, so the layout sees the same value
            // that isFulfillmentMode returns.
            disableUiInteraction = isFulfillmentMode()
            fragment = this@CheckoutAddressFragment
            // Back navigation goes through the shared flow view model, not the fragment manager.
            toolbarCheckoutAddress.setNavigationOnClickListener {
                progressiveFlowViewModel.onBackPressed()
            }
            toolbarCheckoutAddress.setNavigationContentDescription(com.dornerel.andztp.R.string.back)
            addressBtn.text = buttonText
        }

        arguments?.let {
            // getBoolean returns false for an absent key, so deletion is off unless the caller
            // enables it.
            it.getBoolean(IS_DELETE_ENABLED).let {
                viewModel.isDeleteEnabled = it
            }
        }
        orderType = arguments?.getInt(ARG_ORDER_TYPE)

        // Outside fulfillment mode the bottom sheet stays locked for the whole form. In
        // fulfillment mode it is locked only around requests and unlocked again by the observers.
        if (!isFulfillmentMode()) {
            progressiveFlowViewModel.disableBottomSheetDrag()
        }

        // The key listener goes on whichever field the type-ahead flag shows, so Enter submits
        // through callApi from address line one in both layouts.
        if (UtilFeatureFlagRetriever.isTypeAheadEnabled()) {
            binding.edtNewAddress1.autoCompleteTextView.setOnKeyListener(onKeyListener())
        } else {
            binding.edtNewAddress1.editTextView.setOnKeyListener(onKeyListener())
        }
        initViews()

        // Edit mode prefills from the passed address. Modes 4 and 7 start from a zip code and
        // validate it, or clear the form. Any other mode validates the saved or flow zip code only
        // if one exists.
        when (viewModel.mode) {
            5 -> {
                // The initial address is saved before the form is filled, so the view model can
                // compare later edits against it.
                prefillAddress?.let { viewModel.saveInitialEditAddress(it) }
                prefillAddress?.let {
                    if (viewModel.isDeliveryGeoCoordinatesPhase2Enabled()) {
                        viewModel.setAddressDataV2(
                            it,
                            mode == ShoppingMode.FULFILLMENT
                        )
                    } else {
                        viewModel.setAddressData(it)
                    }
                }
            }

            4, 7 -> {
                val userPreferences =
                    UserPreferences(Settings.GetSingltone().appContext)
                // The zip source order differs by mode. In phase-2 fulfillment the flow's zip
                // wins, then the view model's postal code. Otherwise the saved preference wins,
                // then the flow's zip. For example, an empty preference and a flow zip of "94588"
                // give "94588".
                val zipCode =
                    if (viewModel.isDeliveryGeoCoordinatesPhase2Enabled() && mode == ShoppingMode.FULFILLMENT) {
                        (progressiveFlowViewModel.zipCode.value ?: "").ifEmpty {
                            viewModel.postalCode()
                        }
                    } else {
                        userPreferences.postalCode
                            .ifEmpty { progressiveFlowViewModel.zipCode.value ?: "" }
                    }

                // With no zip from any source the form is cleared instead of validated. Validation
                // results arrive in updateZipCodeStatusObserver.
                if (!zipCode.isNullOrEmpty()) {
                    viewModel.zipCode = zipCode
                    viewModel.validateZipCode(zipCode)
                } else {
                    viewModel.setBlankAddressData()
                }
            }

            else -> {
                val postalCode =
                    (UserPreferences(Settings.GetSingltone().appContext)).postalCode
                        .ifEmpty { progressiveFlowViewModel.zipCode.value ?: "" }
                // Unlike modes 4 and 7, an empty zip leaves the form untouched here.
                if (postalCode.isNotEmpty()) {
                    viewModel.zipCode = postalCode
                    viewModel.validateZipCode(
                        postalCode
                    )
                }
            }
        }

        // Special characters in either address line lock the save button. Clearing them unlocks it
        // only when shouldEnableSaveBtn says the rest of the form allows saving.
        viewModel.isAddressOneHasSpecialCharacters.observe(viewLifecycleOwner) {
            it?.let {
                if (it) {
                    disableSaveButton()
                } else {
                    if (viewModel.shouldEnableSaveBtn) {
                        enableSaveButton()
                    }
                }

            }
        }
        // Only a true first value acts. The dialog receives the pair's second value as its
        // callback. In fulfillment mode the sheet is unlocked before the dialog opens.
        viewModel.showPuntingMessage.observe(viewLifecycleOwner) {
            it.first?.let { boolean ->
                if (boolean) {
                    hideProgress()
                    if (isFulfillmentMode()) {
                        progressiveFlowViewModel.disableBottomSheetDrag(false)
                    }
                    showPuntingMessage(it.second)
                }
            }
        }

        viewModel.isAddressTwoHasSpecialCharacters.observe(viewLifecycleOwner) {
            it?.let {
                if (it) {
                    disableSaveButton()
                } else {
                    if (viewModel.shouldEnableSaveBtn) {
                        enableSaveButton()
                    }
                }
            }
        }
        // Each result stream maps to one observer field below. These observers fire only while the
        // view exists.
        viewModel.validateZipCodeLive.observe(viewLifecycleOwner, updateZipCodeStatusObserver)
        viewModel.deleteDeliveryAddressLive.observe(viewLifecycleOwner, deleteAddressObserver)
        viewModel.updateAddressLive.observe(viewLifecycleOwner, addUpdateAddressObserver)
        viewModel.updateDeliveryPrefLive.observe(
            viewLifecycleOwner,
            updateUcaDeliveryPrefObserver
        )
        viewModel.deleteAddressClick.observe(viewLifecycleOwner, deleteAddressClickObserver)

        // The whole argument bundle is kept as checkoutBundle when the caller passes a true
        // checkout flag.
        arguments?.let {
            if (it.containsKey("is_from_checkout")) {
                viewModel.isFromCheckout = it.getBoolean("is_from_checkout")
                if (viewModel.isFromCheckout) {
                    checkoutBundle = it
                }
            }
        }
        // isFromCheckout ends up following the shopping mode and replaces whatever the argument
        // set above.
        viewModel.isFromCheckout = (mode == ShoppingMode.CHECKOUT)

        // Null entries, and entries without a displayable address, are skipped. A null array
        // leaves the adapter's previous suggestions in place.
        viewModel.typeAheadAddressLiveData.observe(viewLifecycleOwner) { typeAheadResultsArray ->
            val list = mutableListOf<String>()
            typeAheadResultsArray?.let { typeAheadAddresses ->
                for (item in typeAheadAddresses) {
                    val addressToDisplay = item?.address?.getAddressToDisplay()
                    addressToDisplay?.let { list.add(it) }
                }
                typeAheadAutoCompleteAdapter?.setData(list)
            }
        }
        // With accessibility on, the soft keyboard is kept hidden and the postal field loses
        // focus.
        contextWithNullCheck {
            if (Utils.checkForAccessibility(this)) {
                mainActivity?.let { activity ->
                    activity.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                }
                binding.edtNewPostal.clearFocus()
            }
        }

        // The server-side step tag fires only for users with no saved addresses.
        if (!viewModel.getUserHasAddresses()) progressiveFlowViewModel.fireServerSideTagTrackState("checkout_step1")

        //region: user profile complete header flow
        initiateProfileCompletionFlow()
        //endregion
        if (!viewModel.isFromProfileCompletionBar) {
            // The elevated-user value arrives through a callback and is stored on the view model,
            // where both save observers read it.
            com.gg.uma.feature.progressiveprofiling.util.Utils.getPhase2PointsAllocationStatus { isElevatedUserMboxValue ->
                viewModel.isElevatedUserMboxValue = isElevatedUserMboxValue
            }
        }
    }

    /**
     * Whether the delivery geo-coordinates phase 2 flag is enabled and the shopping mode is FULFILLMENT.
     */
    private fun isFulfillmentMode(): Boolean {
        return viewModel.isDeliveryGeoCoordinatesPhase2Enabled() && mode == ShoppingMode.FULFILLMENT
    }

    /**
     * Reacts only to key-down, so one Enter press sends one request. Returning true consumes the
     * event.
     */
    private fun onKeyListener() = View.OnKeyListener { _, keyCode, event ->
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.action == KeyEvent.ACTION_DOWN)) {
            callApi()
            return@OnKeyListener true
        }
        return@OnKeyListener false
    }

    /**
     * Sets the view model flags and form mode, wires every field listener and tracks the entry
     * screen. onViewCreated calls it after binding is assigned and before the prefill switch.
     */
    fun initViews() {
        // Starts empty; the type-ahead observer replaces its data.
        typeAheadAutoCompleteAdapter = TypeAheadAutoCompleteAdapter(ArrayList())
        if (UtilFeatureFlagRetriever.isTypeAheadEnabled()) {
            binding.edtNewAddress1.autoCompleteTextView
                .setAdapter(typeAheadAutoCompleteAdapter)
            // The view needs AUTOCOMPLETE_THRESHOLD (3) typed characters before it shows the
            // dropdown.
            binding.edtNewAddress1.autoCompleteTextView.threshold =
                AUTOCOMPLETE_THRESHOLD
        }

        viewModel.sellerId = progressiveFlowViewModel.sellerId.toString()
        viewModel.sellername = progressiveFlowViewModel.sellerName.toString()
        viewModel.isMarketplaceCheckoutMode = isMarketplace
        // True only for a wine cart outside prebook mode.
        isWineCart =
            if (progressiveFlowViewModel.isWineCart) progressiveFlowViewModel.isPrebookMode.not() else false
        viewModel.isWineCart = isWineCart
        viewModel.isFromFulfilment = mode == ShoppingMode.FULFILLMENT
        // Form mode: 1 checkout add, 4 account add, 5 account edit, 7 delivery store search
        viewModel.mode = when (fragmentTag) {
            "accountEditCheckoutDeliveryAddressForm" -> 5
            "accountAddCheckoutDeliveryAddressForm" -> 4
            "deliveryStoreSearchAddressForm" -> 7
            else -> 1
        }
        viewModel.checkZipCode()

        // Initial focus goes to address line one only when no accessibility service is running.
        if (!Utils.checkForAccessibility(context))
            binding.edtNewAddress1.requestFocus()

        hideKeyboardOnScroll(requireActivity() as Context, binding.scrollLayout)

        // Shared by both focus listeners on address line one, so each can tell a real focus loss
        // (was focused, now not) from other changes.
        var hadFocus = false

        if (UtilFeatureFlagRetriever.isTypeAheadEnabled()) {
            // In the auto-complete variant, leaving an empty first line sets the empty error.
            binding.edtNewAddress1.setOnFocusChangeListenerAutoComplete { _, hasFocus ->
                if (hadFocus && hasFocus.not()) {
                    // This check uses isEmpty, while the plain listener below uses isBlank, so
                    // whitespace-only text passes here.
                    if (viewModel.addressFirstLine.isEmpty()) {
                        viewModel.setAddressFirstLineEmptyError()
                        if (com.gg.uma.api.util.Utils.isAdaEnabled())
                            binding.edtNewAddress1.editTextView.postDelayed({
                                binding.edtNewAddress1.let { view ->
                                    view.editTextView
                                }
                            }, 500)
                    }
                }
                binding.edtNewAddress1.updateUMAExtEdittextBorder(hasFocus)
                hadFocus = hasFocus
            }
        }
        // Beyond the blank check, a non-blank first line that validateAddress1Text flags gets the
        // invalid-characters error.
        binding.edtNewAddress1.setOnFocusChangeListener(fun(_: View, hasFocus: Boolean) {
            if (hadFocus && hasFocus.not()) {
                /**
                 * If the first address line is blank, the empty error is displayed
                 */
                if (viewModel.addressFirstLine.isBlank()) {
                    viewModel.setAddressFirstLineEmptyError()
                    if (com.gg.uma.api.util.Utils.isAdaEnabled())
                        binding.edtNewAddress1.editTextView.postDelayed({
                            binding.edtNewAddress1.let { view ->
                                view.editTextView
                            }
                        }, 500)
                } else if (viewModel.validateAddress1Text()) {
                    viewModel.address1ErrorMessage = getString(R.string.address_invalid_characters)
                    viewModel.address1Error = true
                    if (com.gg.uma.api.util.Utils.isAdaEnabled())
                        binding.edtNewAddress1.editTextView.postDelayed({
                            binding.edtNewAddress1.let { view ->
                                view.editTextView
                            }
                        }, 500)
                }
            }
            binding.edtNewAddress1.updateUMAExtEdittextBorder(hasFocus)
            hadFocus = hasFocus
        })

        if (UtilFeatureFlagRetriever.isTypeAheadEnabled()) {
            binding.edtNewAddress1.autoCompleteTextView.addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Every change copies the text into the view model, so the form keeps what was
                // typed even when no suggestion is picked.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.addressFirstLine = s.toString()
                    // length is the absolute size of the edit. Typing one letter into "12 Ma"
                    // gives count 1, before 0 and length 1, with text length 6 above 3, so
                    // suggestions are fetched. Pasting "Main" gives length 4 and fetches nothing.
                    // Deleting one letter also gives length 1 and fetches.
                    var length = count - before
                    if (length < 0) {
                        length = -length
                    }
                    // Fetch suggestions only for single-character edits past the threshold
                    if ((s?.length!! > AUTOCOMPLETE_THRESHOLD) && length == 1)
                        viewModel.getCheckoutAddressTypeAhead(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }

        if (UtilFeatureFlagRetriever.isTypeAheadEnabled()) {
            // The clicked item is one of the display strings the observer added, and the view
            // model resolves it back to an address.
            binding.edtNewAddress1.setOnItemClickListener { parent, _, position, _ ->
                val selectedItem = parent.getItemAtPosition(position) as String
                viewModel.setTypeAheadAddress(selectedItem)
            }
        }
        // In phase 2 the no-store error text depends on the mode. Fulfillment gets text with a
        // tappable span that opens the pickup tab; other modes get plain text.
        if (viewModel.isDeliveryGeoCoordinatesPhase2Enabled()) {
            with(binding.deliveryStoresErrorLayout.deliveryStoresErrorText) {
                if (mode == ShoppingMode.FULFILLMENT) {
                    mainActivity?.let { mainActivity ->
                        movementMethod = LinkMovementMethod.getInstance()
                        val alreadyHasAnAccountText =
                            getString(R.string.delivery_stores_error_text)
                        val pickupServiceClickableText =
                            getString(R.string.chhose_pickup_service)

                        text = clickableSpanText(
                            alreadyHasAnAccountText,
                            pickupServiceClickableText,
                            ContextCompat.getColor(mainActivity, R.color.n800_coffee_grey)
                        ) {
                            // Reads viewModel.zipCode when the span is tapped, not when the span
                            // is built.
                            fulfillmentContainerViewModel?.launchPickUpTab(viewModel.zipCode)
                        }
                    }
                } else {
                    text = getString(R.string.delivery_stores_error_text_account_prebook_checkout)
                }
            }
        }
        // Address line two is checked on every focus change, gained or lost. Unlike line one, its
        // error is cleared when the text is valid.
        binding.edtNewAddress2.setOnFocusChangeListener(fun(_, hasFocus: Boolean) {
            if (viewModel.validateAddress2Text()) {
                viewModel.address2ErrorMessage = getString(R.string.address_invalid_characters)
                viewModel.address2Error = true
            } else {
                viewModel.address2ErrorMessage = ""
                viewModel.address2Error = false
            }
            binding.edtNewAddress2.updateUMAExtEdittextBorder(hasFocus)
        })

        // The zip is validated on focus loss, except for the very first loss while accessibility
        // mode is on. The cursor always moves to the end of the text.
        binding.edtNewPostal.setOnFocusChangeListener(fun(_: View, hasFocus: Boolean) {
            if (!hasFocus) {
                if (!(com.gg.uma.api.util.Utils.isAdaEnabled() && firstFocus))
                    viewModel.validateZipCode(binding.edtNewPostal.editTextView.text.toString())
            }
            firstFocus = false
            binding.edtNewPostal.editTextView.setSelection(binding.edtNewPostal.editTextView.length())
            binding.edtNewPostal.updateUMAExtEdittextBorder(hasFocus)
        })

        // Next on line two jumps to the postal field with the cursor at the end. Other actions
        // fall through to default handling.
        binding.edtNewAddress2.setOnEditorActionListener(fun(_: View, actionId, _: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding.edtNewPostal.requestFocus()
                binding.edtNewPostal.editTextView.setSelection(binding.edtNewPostal.editTextView.length());
                return true
            }
            return false
        })

        // Next on the instructions field moves input and accessibility focus to the save button
        // only when saving is allowed. Otherwise, returning false lets the system handle the
        // action.
        binding.edtNewInstructions.setOnEditorActionListener(fun(view: View, actionId, _: KeyEvent?): Boolean {
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    if (viewModel.shouldEnableSaveBtn) {
                        Utils.hideKeyboard(context, view)
                        binding.addressBtn.requestFocus()
                        binding.addressBtn.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        return true
                    } else {
                        return false
                    }
                }
            }
            return false
        })

        // Close is hidden whenever delete is offered, so the two never show together.
        binding.bottomSheetClose.visibility = if (viewModel.showDeleteButton) View.GONE else View.VISIBLE
        binding.bottomSheetClose.setOnClickListener {
            progressiveFlowViewModel.exitProgressiveFlow()
        }
        // Modes 1 and 4 track the add-address entry screen, except in the profile completion flow.
        // Every other mode tracks the edit screen. Prebook picks the prebook screen names.
        when (viewModel.mode) {
            1, 4 -> {
                if (!viewModel.isFromProfileCompletionBar) {
                    trackState(
                        if (mode == ShoppingMode.PREBOOK) AnalyticsScreen.NEW_PREBOOK_DELIVERY_ADD_ADDRESS_ENTRY else AnalyticsScreen.NEW_CHECKOUT_DELIVERY_ADD_ADDRESS_ENTRY,
                        isMemberTab = (Util.isFromMemberTabV2())
                    )
                }
            }

            else -> {
                trackState(
                    if (mode == ShoppingMode.PREBOOK) AnalyticsScreen.NEW_PREBOOK_DELIVERY_EDIT_ADDRESS_ENTRY else AnalyticsScreen.NEW_CHECKOUT_DELIVERY_EDIT_ADDRESS_ENTRY,
                    isMemberTab = Util.isFromMemberTabV2()
                )
            }
        }
    }

    /**
     * Routes zip validation results. A store-redirect failure opens a dialog that can launch the
     * redirect link. A phase-2 store-by-address response goes to handleStoreByAddressApiResponse,
     * and everything else goes to showPopUpValidation.
     */
    private val updateZipCodeStatusObserver: Observer<DataWrapper<Address>> =
        Observer { dataWrapper ->
            when {
                // All conditions must hold: a failed status, the redirect error code and a
                // StoreRedirectFilterObject payload. The is-check is what makes the casts below
                // hold.
                dataWrapper.status == DataWrapper.STATUS.FAILED && dataWrapper.errorCode != null && dataWrapper.errorCode == StoreRedirectFilterObject.ERROR_CODE && dataWrapper.customErrorObject != null && dataWrapper.customErrorObject is StoreRedirectFilterObject -> {
                    // Loading is cleared here because this branch produces no other form result.
                    viewModel.loading = false
                    val cancelBtn =
                        DialogButton(
                            Settings.GetSingltone().appContext?.getString(R.string.store_redirect_cancel)
                        ) { dialog: DialogInterface, _: Int ->
                            dialog.dismiss()
                        }
                    val continueBtn =
                        DialogButton(
                            Settings.GetSingltone().appContext?.getString(R.string.store_redirect_shop_now)
                        ) { dialog: DialogInterface, _: Int ->
                            dialog.dismiss()
                            // Opens the redirect link in whatever app handles ACTION_VIEW for it.
                            // startActivity throws ActivityNotFoundException when no app does.
                            val i = Intent(Intent.ACTION_VIEW)
                            i.data = Uri.parse((dataWrapper.customErrorObject as StoreRedirectFilterObject).redirectLink)
                            startActivity(i)
                        }
                    // When no MainActivity is attached, no dialog is shown.
                    mainActivity?.let {
                        StoreRedirectFilterObject.redirectUser(
                            it,
                            dataWrapper.customErrorObject as StoreRedirectFilterObject,
                            cancelBtn,
                            continueBtn
                        )
                    }
                }
                // Needs both the phase-2 flag and a response marked as coming from the
                // store-by-address call. Null data falls to the else branch.
                viewModel.isDeliveryGeoCoordinatesPhase2Enabled() && dataWrapper.data?.isStoreByAddressApiResponse == true ->
                    handleStoreByAddressApiResponse(dataWrapper)
                else -> showPopUpValidation(dataWrapper)
            }
        }


    /**
     * Handles the address save. On success it either moves the marketplace flow on or starts
     * updateUcaAddressPref, whose result reaches updateUcaDeliveryPrefObserver. On failure it
     * reports analytics and marks line one as wrong.
     */
    private val addUpdateAddressObserver: Observer<DataWrapper<ProfileResponse>> =
        Observer { dataWrapper ->
            when (dataWrapper.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    // The points status is read only in the profile completion flow or for
                    // elevated users, and it is lowercased before conversion.
                    if (progressiveFlowViewModel.isFromProfileCompletionBar || viewModel.isElevatedUserMboxValue) {
                        dataWrapper.data?.pointsAllocationStatus?.let { pointsAllocationStatus ->
                            progressiveFlowViewModel.isPointsAllocationStatusSuccess =
                                userProfileCompleteViewModel.getPointsAllocationStatusSuccess(
                                    pointsAllocationStatus.lowercase()
                                )
                        }
                    }
                    // Marketplace saves skip the preference update. Mode 1 completes the address
                    // step, modes 4 and 5 go back, and other modes do nothing.
                    if (isMarketplace) {
                        when (viewModel.mode) {
                            1 -> progressiveFlowViewModel.onStepCompleted(
                                ProgressiveFlowSteps.ADDRESS
                            )

                            5, 4 ->
                                progressiveFlowViewModel.onBackPressed()

                            else -> return@Observer
                        }
                    } else {
                        // Picks the address for the view model's chosen banner, or for the current
                        // banner's alternative name, then looks it up again by id in the response.
                        // With no match, the preference update runs without an address.
                        val selectedAddress =
                            dataWrapper.data.getSelectedAddress(viewModel.storeBanner
                                ?: getString(Banners.currentBanner.alternativeBannerName))
                        var addressToBeUpdatedToPref =
                            selectedAddress?.addressId?.let {
                                dataWrapper.data.getAddressById(
                                    it
                                )
                            }
                        if (addressToBeUpdatedToPref != null) {
                            viewModel.updateUcaAddressPref(addressToBeUpdatedToPref)
                        } else {
                            viewModel.updateUcaAddressPref()
                        }
                    }
                }

                else -> {
                    hideProgress()
                    val analyticsData =
                        mapWith(
                            DataKeys.ACTION, AnalyticsAction.ADD_ADDRESS_ERROR
                        )!!
                        // The error id and message come from the failed response; the customer
                        // status is sent empty.
                        analyticsData[DataKeys.ERROR_ID] = dataWrapper.errorCode
                        analyticsData[DataKeys.ERROR_MESSAGE] = dataWrapper.message
                        analyticsData[DataKeys.ERROR_FEATURE] = "checkout:add-address"
                        analyticsData[DataKeys.CUSTOMER_STATUS] = ""
                    reportAction(
                        AnalyticsAction.ADD_ADDRESS_ERROR,
                        analyticsData
                    )
                    // Only this error code opens the maximum-address dialog, and only while a
                    // context is attached. Line one is marked wrong in every failure case.
                    if (dataWrapper.errorCode == "IAUC0090" && context != null) {
                        showMaximumAddressPopup()
                    }
                    handleAddressResponseFail()
                }

            }
        }

    /**
     * On success, deletion shows a snackbar, reports the toast text lowercased with the root
     * locale, reports the deletion and leaves the form. On failure, a dialog offers a retry that
     * calls delete again.
     */
    private val deleteAddressObserver: Observer<DataWrapper<Any>> =
        Observer { dataWrapper ->
            when (dataWrapper.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    hideProgress()
                    // view is null once the view is destroyed. The snackbar is then skipped, but
                    // reporting and navigation still run.
                    view?.let {
                        CustomSnackbar.make(
                            it,
                            SpannableStringBuilder().append(getString(R.string.new_checkout_remove_address_success)),
                            CustomSnackbar.Type.CHECK,
                        )?.show()
                    }
                    reportAction(
                        AnalyticsAction.TOAST_MESSAGE,
                        mapWith(
                            DataKeys.USER_MESSAGES,
                            getString(R.string.new_checkout_remove_address_success)
                                .lowercase(Locale.ROOT)
                        )
                    )
                    reportAction(AnalyticsAction.DELETE_SAVED_ADDRESS_SUCCESSFUL)
                    progressiveFlowViewModel.onBackPressed()
                }

                else -> {
                    hideProgress()
                    // Re-enables the save button that was disabled when deletion was confirmed.
                    enableSaveButton()
                    displayError(
                        dataWrapper.errorCode,
                        dataWrapper.message,
                        { _, _ ->
                            viewModel.deleteDeliveryAddress()
                        },
                        { dialogInterface, _ ->
                            dialogInterface.dismiss()
                        },
                        Gravity.CENTER
                    )
                }

            }
        }

    /**
     * Fires on the delete click event. Only the confirm action shows progress, locks the save
     * button and deletes, and its result arrives in deleteAddressObserver.
     */
    private val deleteAddressClickObserver =
        Observer<Any> {
            showTwoButtonAlertDialog(
                TwoButtonAlertData(
                    getString(R.string.new_checkout_confirm_delete_address_title),
                    getString(R.string.new_checkout_confirm_delete_address_body),
                    getString(R.string.new_checkout_remove),
                    {
                        showProgress()
                        disableSaveButton()
                        viewModel.deleteDeliveryAddress()
                    },
                    getString(android.R.string.cancel),
                )
            )
        }

    /**
     * The last step of a save. On success it refreshes the cart, calls fetchJ4UOffers and
     * fetchFeatureFlags, tracks the update and navigates by form mode. On failure it asks for a
     * cart refresh, marks the address as wrong, or offers to retry the preference update.
     */
    private val updateUcaDeliveryPrefObserver: Observer<DataWrapper<ProfileResponse>> =
        Observer { dataWrapper ->
            hideProgress()
            // Unlocks the sheet that callApi locked, before any branch runs.
            if (isFulfillmentMode()) progressiveFlowViewModel.disableBottomSheetDrag(false)

            when (dataWrapper.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    if (progressiveFlowViewModel.isFromProfileCompletionBar || viewModel.isElevatedUserMboxValue) {
                        dataWrapper.data?.pointsAllocationStatus?.let { pointsAllocationStatus ->
                            progressiveFlowViewModel.isPointsAllocationStatusSuccess =
                                userProfileCompleteViewModel.getPointsAllocationStatusSuccess(
                                    pointsAllocationStatus.lowercase()
                                )
                        }
                    }
                    // The casts below assume the host activity is MainActivity and throw
                    // otherwise.
                    viewModel.fetchCart()
                    (requireActivity() as MainActivity).fetchJ4UOffers()
                    (requireActivity() as MainActivity).fetchFeatureFlags()
                    viewModel.trackSuccessfulAddressUpdate()
                    // Mode 1 is checked first, so a checkout add in fulfillment mode takes the
                    // mode 1 path. In both branches a cart redirect is checked before CDP, so when
                    // shouldRedirectToCart is true, CDP is never checked.
                    when {
                        viewModel.mode == 1 -> {
                            if (shouldRedirectToCart()) {
                                progressiveFlowViewModel.launchCart()
                            } else if (shouldRedirectToCDP()) {
                                // After a punting pick in phase 2, the CDP step is marked complete
                                // instead of launched.
                                if (isFromPuntingMessage && viewModel.isDeliveryGeoCoordinatesPhase2Enabled()) {
                                    progressiveFlowViewModel.onStepCompleted(ProgressiveFlowSteps.CDP)
                                } else {
                                    // The address, when present, is passed to CDP under
                                    // "ARG_ADDRESS".
                                    progressiveFlowViewModel.launchCDP(Bundle().apply {
                                        viewModel.address?.get()?.let {
                                            this.putSerializable(
                                                "ARG_ADDRESS",
                                                it
                                            )
                                        }
                                    })
                                }
                            } else {
                                // Tells the cart through a fragment result that it must refresh,
                                // then completes the address step.
                                mainActivity?.fm?.setFragmentResult(
                                    "FLAG_SHOULD_REFRESH_CART",
                                    bundleOf("shouldRefreshCart" to true)
                                )
                                progressiveFlowViewModel.onStepCompleted(ProgressiveFlowSteps.ADDRESS)
                                if (isFromPuntingMessage && viewModel.isDeliveryGeoCoordinatesPhase2Enabled()) {
                                    progressiveFlowViewModel.onStepCompleted(ProgressiveFlowSteps.CDP)
                                }
                            }
                        }

                        viewModel.mode == 5 || viewModel.mode == 4 || mode == ShoppingMode.FULFILLMENT -> {
                            if (shouldRedirectToCart()) {
                                progressiveFlowViewModel.launchCart()
                            } else if (shouldRedirectToCDP()) {
                                if (isFromPuntingMessage && viewModel.isDeliveryGeoCoordinatesPhase2Enabled()) {
                                    progressiveFlowViewModel.onStepCompleted(ProgressiveFlowSteps.CDP)
                                } else {
                                    progressiveFlowViewModel.launchCDP(Bundle().apply {
                                        viewModel.address?.get()?.let {
                                            this.putSerializable(
                                                "ARG_ADDRESS",
                                                it
                                            )
                                        }
                                    })
                                }
                            } else {
                                // Member tab flows report that addresses were added. Phase-2
                                // fulfillment without a punting pick hands the saved address to
                                // the fulfillment container before going back.
                                if (Util.isFromMemberTabV2()) {
                                    progressiveFlowViewModel.onAddressesAdded(true)
                                } else if (viewModel.isDeliveryGeoCoordinatesPhase2Enabled()
                                    && mode == ShoppingMode.FULFILLMENT && !isFromPuntingMessage
                                ) {
                                    viewModel.address?.get()
                                        ?.let { fulfillmentContainerViewModel?.selectedAddress = it }
                                }
                                progressiveFlowViewModel.onBackPressed()
                            }
                        }

                        else -> {
                        }
                    }

                    // Resets the per-save state, so the next submit starts without a chosen store
                    // or banner.
                    viewModel.storeId = null
                    viewModel.storeBanner = null
                    isFromPuntingMessage = false
                }

                else -> {
                    hideProgress()
                    enableSaveButton()
                    // This error code shows a refresh-cart dialog whose OK button pops the back
                    // stack.
                    if (dataWrapper.errorCode == "OSMS-CHECKOUT-0040") {
                        displayError(
                            getString(R.string.refresh_cart),
                            getString(R.string.order_place_please_refresh_the_cart_to_continue),
                            { dialogInterface, _ ->
                                dialogInterface.dismiss()
                                mainActivity?.supportFragmentManager?.popBackStack()
                            },
                            null,
                            Gravity.CENTER,
                            getString(R.string.new_checkout_okay),
                        )
                    } else {
                        // In phase 2, a failure disables saving and marks line one as wrong, after
                        // first showing the maximum-address dialog for that code. Otherwise, a
                        // dialog retries the preference update.
                        if (viewModel.isDeliveryGeoCoordinatesPhase2Enabled()) {
                            if (dataWrapper.errorCode == "IAUC0090" && context != null) {
                                showMaximumAddressPopup()
                            }
                            handleStoreByAddressAddressResponseFail()
                        } else {
                            displayError(
                                dataWrapper.errorCode,
                                dataWrapper.message,
                                { _, _ ->
                                    viewModel.updateUcaAddressPref()
                                },
                                { dialogInterface, _ ->
                                    dialogInterface.dismiss()
                                },
                                Gravity.CENTER
                            )
                        }
                    }
                }

            }
        }

    /**
     * Used after a failed address save. Saving stays enabled, so the user can correct line one and
     * retry at once.
     */
    private fun handleAddressResponseFail() {
        enableSaveButton()
        viewModel.address1ErrorMessage = getString(R.string.address_line_one_error)
        viewModel.address1Error = true
        viewModel.notifyVariables()
    }

    /**
     * Sets the same line-one error as handleAddressResponseFail, but leaves the save button off
     * until another listener enables it.
     */
    private fun handleStoreByAddressAddressResponseFail() {
        disableSaveButton()
        viewModel.address1ErrorMessage = getString(R.string.address_line_one_error)
        viewModel.address1Error = true
        viewModel.notifyVariables()
    }

    /**
     * On success the view model receives the result twice: once as a zip result and once as a
     * store-by-address result. On failure the data decides the outcome. An incomplete address
     * shows the no-store section with the view model's text, an invalid address marks line one, a
     * valid address with no store shows the section, and anything else offers a retry.
     */
    private fun handleStoreByAddressApiResponse(dataWrapper: DataWrapper<Address>) {
        if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
            viewModel.notifyVariables()
            viewModel.onZipCodeSuccessResponse(dataWrapper)
            viewModel.handleStoreByAddressApiResponse(dataWrapper)
        } else {
            if (viewModel.isFromFulfilment)
                progressiveFlowViewModel.disableBottomSheetDrag(false)
            viewModel.notifyVariables()
            hideProgress()
            // A failed response with null data gets no feedback beyond hidden progress and an
            // unlocked sheet.
            dataWrapper.data?.run {
                if (this.isIncompleteAddress()) {
                    setDataForDeliveryStoresErrorView()
                    displayDeliveryStoresErrorText()
                } else if (this.isInValidAddress()) {
                    handleStoreByAddressAddressResponseFail()
                } else if (this.isValidAddressWithNoStore()) {
                    setDataForDeliveryStoresErrorView()
                } else {
                    displayError(getString(R.string.service_problem_title),
                        getString(R.string.delivery_info_session_timeout),
                        { _, _ ->
                            showProgress()
                            // The retry locks the sheet again in fulfillment, matching the unlock
                            // above.
                            if (viewModel.isFromFulfilment)
                                progressiveFlowViewModel.disableBottomSheetDrag()
                            viewModel.validatePartialCoveredZipCodeAddress()
                        },
                        { dialogInterface, _ ->
                            dialogInterface.dismiss()
                        },
                        Gravity.CENTER)
                }
            }
        }
    }

    /**
     * On success the form is filled from the zip result. After one second, the new city and state
     * are announced to accessibility services; blank values are not announced.
     */
    private fun showPopUpValidation(dataWrapper: DataWrapper<Address>) {
        if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
            viewModel.notifyVariables()
            viewModel.onZipCodeSuccessResponse(dataWrapper, AddDeliveryAddressViewModel.FragmentType.NEW_CHECKOUT_ADDRESS)
            lifecycleScope.launch {
                delay(1000) // Wait before announcing the updated city and state
                viewModel.city?.run {
                    takeIf { isNotBlank() }?.let {
                        binding.edtNewCity.announceForAccessibility(getString(R.string.address_city_updated_cd, it))
                    }
                }
                viewModel.state?.run {
                    takeIf { isNotBlank() }?.let {
                        binding.edtNewState.announceForAccessibility(getString(R.string.address_state_updated_cd, it))
                    }
                }
            }
        } else {
            viewModel.notifyVariables()
            // The error message is passed only for marketplace or wine carts, or when the postal
            // field is empty. Otherwise null is passed.
            viewModel.onZipCodeErrorResponse(
                if ((isMarketplace) || (viewModel.isWineCart) || binding.edtNewPostal.editTextView.text.isEmpty()) {
                    (dataWrapper.message)
                } else {
                    null
                }
            )
        }
    }




    /**
     * Determines whether the current delivery address and store ID should be updated,
     * and then proceeds to add or update the delivery address.
     *
     * This function performs the following checks:
     * 1. If [viewModel.currentStoreId] is not null:
     *    - If the store ID is the same, it calls the API to add or update the delivery address.
     *    - If the store ID is different:
     *      - For a wine cart, if the zip code has wine but the banner does not, it triggers a punting message.
     *      - If the banner is the same, it calls the API in fulfillment mode, otherwise it shows
     *        the zip code change dialog.
     *      - If the banners are different, it triggers a punting message.
     * 2. If [viewModel.currentStoreId] is null:
     *    - If [viewModel.isDeliveryGeoCoordinatesPhase2Enabled] is true and the zip code is partially covered,
     *      it directly calls the API to add or update the delivery address.
     *    - Otherwise, it proceeds to check the zip code validity.
     */
    fun addUpdateDeliveryAddress() {
        // Clears any punting pick from an earlier submit before deciding.
        isFromPuntingMessage = false
        if (viewModel.getCurrentStoreId() != null) {
            when {
                viewModel.isSameStoreId() -> callApi()
                // The wine check comes before the banner check, so a wine zip whose banner lacks
                // wine shows the punting dialog even when the banners match.
                isWineCart && viewModel.doesZipHaveWine() && viewModel.doesBannerHaveWine().not() -> showPuntingMessage()
                viewModel.isSameBanner() ->
                    if (mode == ShoppingMode.FULFILLMENT) {
                        callApi()
                    } else {
                        showZipCodeChangeDialog()
                    }

                else -> showPuntingMessage()
            }
        } else {
            if (viewModel.isDeliveryGeoCoordinatesPhase2Enabled() && viewModel.isPartialCoveredZipcode())
                callApi()
            else
                viewModel.checkZipCode()
        }
    }

    /**
     * The dialog lists the filtered banners. Picking one stores its store id and banner, reports
     * the choice, sets the punting flag, saves through callApi unless a callback was given, and
     * opens that banner's app. An orderType of 0 or null is sent as the delivery code.
     */
    private fun showPuntingMessage(callback: (() -> Unit)? = null) {
        context?.let { context ->
            showMultiButtonAlertDialog(
                context,
                getBannerMismatchAlertData(
                    context,
                    viewModel.getCurrentBanner() ?: "",
                    orderType?.takeIf { it != 0 } ?: SlotSelectorViewModel.OrderType.DELIVERY.code,
                    true,
                    viewModel.getFilteredBannerList(),
                    { },
                    { },
                    flowType = CrossBannerHandler.FlowType.SNS_INTEGRATED_CNC_AR_STORE_DELIVERY,
                    customAnalyticsKeys = addSellerIdToDataMap(HashMap())
                )
            ) { selectedBannerStorePair ->
                selectedBannerStorePair?.let {
                    // The cast assumes the dialog returns a pair of store id and banner name, in
                    // that order.
                    val bannerStorePair = it as Pair<String, String>
                    viewModel.storeId = bannerStorePair.first
                    viewModel.storeBanner = bannerStorePair.second
                    callAnalyticsWithBannerDetails(bannerStorePair.second)
                    isFromPuntingMessage = true
                    // Invoking a Unit callback returns Unit, never null, so callApi runs only when
                    // no callback was passed.
                    if (callback?.invoke() == null) callApi()
                    context.launchApp(viewModel.getPackageName(bannerStorePair.second))
                }
            }
        }
    }

    private fun disableSaveButton() {
        binding.addressBtn.isEnabled = false
    }

    override fun shouldShowBottomNavigation(): Boolean = false

    private fun enableSaveButton() {
        binding.addressBtn.isEnabled = true
    }

    /**
     * The modal value says open when the banner's app is installed and download otherwise. A null
     * context counts as not installed.
     */
    private fun callAnalyticsWithBannerDetails(bannerName: String) {
        val context = context
        adobeTrackAction(
            "modalClick", mapWith(
                DataKeys.MODAL_VIEW,
                if (context != null && context.isAppInstalled(viewModel.getPackageName(bannerName))) {
                    "cross-banner|open:$bannerName"
                } else "cross-banner|download:$bannerName "
            )
        )
    }

    /**
     * Picks the request by form mode. Progress and a disabled save button come first, and each
     * request's result returns through one of the observers. Modes not listed do nothing.
     */
    private fun callApi() {
        when (viewModel.mode) {
            1, 7, 4 -> {
                showProgress()
                disableSaveButton()
                if (viewModel.isDeliveryGeoCoordinatesPhase2Enabled()) {
                    // In phase 2, partially covered zips and guests without a punting pick go
                    // through the partial coverage check, and signed-in users save directly. A
                    // guest after a punting pick on a fully covered zip only has progress hidden.
                    if (viewModel.isPartialCoveredZipcode() || (viewModel.isGuestUser() && !isFromPuntingMessage)) {
                        if (viewModel.isFromFulfilment) progressiveFlowViewModel.disableBottomSheetDrag()
                        viewModel.validatePartialCoveredZipCodeAddress()
                    } else {
                        if (viewModel.isGuestUser().not()) {
                            if (viewModel.isFromFulfilment) progressiveFlowViewModel.disableBottomSheetDrag()
                            viewModel.addOrUpdateDeliveryAddress()
                        } else {
                            hideProgress()
                        }
                    }
                } else {
                    viewModel.addDeliveryAddress()
                }
            }

            // In phase 2, edit mode locks the sheet for fulfillment, then checks partial coverage
            // or saves. Without phase 2 it updates the existing address.
            5 -> {
                showProgress()
                disableSaveButton()
                if (viewModel.isDeliveryGeoCoordinatesPhase2Enabled()) {
                    if (viewModel.isFromFulfilment) progressiveFlowViewModel.disableBottomSheetDrag()
                    if (viewModel.isPartialCoveredZipcode())
                        viewModel.validatePartialCoveredZipCodeAddress()
                    else
                        viewModel.addOrUpdateDeliveryAddress()
                } else {
                    viewModel.updateDeliveryAddress()
                }
            }
        }
    }

    /**
     * On Continue, the store id in use before the change is recorded (the delivery store for wine
     * carts) and the new address's store id is chosen, then the save runs. shouldRedirectToCart
     * later compares the two ids. The modal view is reported when the dialog shows.
     */
    private fun showZipCodeChangeDialog() {
        val continueBtn = DialogButton(getString(R.string.action_bar_continue)) { dialog, _ ->
            dialog.dismiss()
            priorStoreId = if (isWineCart) {
                (UserPreferences(Settings.GetSingltone().appContext)).deliveryStoreId
            } else {
                (UserPreferences(Settings.GetSingltone().appContext)).storeId
            }
            viewModel.storeId = viewModel.address?.get()?.storeId
            callApi()
        }
        Utils.showMessageDialog(
            mainActivity?.getString(R.string.zip_code_dialog_title),
            mainActivity?.getString(R.string.zip_code_alert_message),
            continueBtn,
            null,
            null,
            Gravity.START
        )
        reportAction(
            AnalyticsAction.ADDRESS_BOOK_MODAL_ACTION,
            mapWith(
                DataKeys.MODAL_VIEW,
                "checkout-address-store|view"
            )
        )
    }

    /**
     * The action opens the fulfillment container's address selection in fulfillment mode;
     * otherwise it opens the flow's change-address screen with the order type.
     */
    private fun showMaximumAddressPopup() {
        showTwoButtonAlertDialog(
            TwoButtonAlertData(
                getString(R.string.address_max_pop_up_title),
                getString(R.string.address_max_pop_up_message),
                getString(R.string.address_max_pop_up_btn_label),
                {
                    if (isFulfillmentMode()) {
                        fulfillmentContainerViewModel?.redirectToSelectAddress()
                    } else {
                        progressiveFlowViewModel.changeAddress(orderType)
                    }
                },
                getString(R.string.dismiss_placeholder),
            )
        )
    }

    /**
     * Redirects only after a change of store or zip in checkout mode, outside punting picks. For
     * example, priorStoreId "100" with storeId "200" passes the change test. An empty priorStoreId
     * passes only if the flow's zip differs from the view model's. Wine carts without an address
     * store id, and empty store ids, never redirect.
     */
    private fun shouldRedirectToCart() = when {
        viewModel.isWineCart && viewModel.address?.get()?.storeId == null -> false
        viewModel.storeId.isNullOrEmpty() -> false
        (!priorStoreId.isNullOrEmpty() && viewModel.storeId != priorStoreId) ||
                (priorStoreId.isNullOrEmpty() && progressiveFlowViewModel.zipCode.value != viewModel.zipCode) -> {
            mode == ShoppingMode.CHECKOUT && !isFromPuntingMessage && progressiveFlowViewModel.isCheckoutMode
        }
        else -> false
    }

    /**
     * Marketplace uses the view model's seller id, or empty text; wine carts and all other carts
     * get fixed ids.
     */
    override val sellerId: String
        get() = when {
            isMarketplace -> viewModel.sellerId ?: ""
            isWineCart -> "22222222"
            else -> "11111111"
        }

    /**
     * True only when the CDP section is enabled and the flow is not progressive.
     */
    private fun shouldRedirectToCDP() =
        if (progressiveFlowViewModel.isCdpSectionEnabled && progressiveFlowViewModel.isProgressiveFlow.not()) {
            true
        } else false

    private fun displayDeliveryStoresErrorText() {
        binding.deliveryStoresErrorLayout.deliveryStoresErrorText.text =
            viewModel.displayDeliveryStoresError()
    }

    /**
     * Disables saving, greys the button text and shows the no-store section. In accessibility
     * mode, input and accessibility focus move to the error text after 100 ms.
     */
    private fun setDataForDeliveryStoresErrorView() {
        disableSaveButton()
        contextWithNullCheck {
            binding.addressBtn.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.dornerel.andztp.R.color.uma_neutral_2
                )
            )
        }
        viewModel.showDeliverStoresErrorSection = true
        if (com.gg.uma.api.util.Utils.isAdaEnabled()) {
            binding.deliveryStoresErrorLayout.apply {
                Handler().postDelayed({
                    deliveryStoresErrorText.requestFocus()
                    deliveryStoresErrorText.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
                }, 100)
            }

        }
    }

    /**
     * Runs only in the profile completion flow. It sets the hint, copies the elevated value to
     * both view models, redraws the completion indicator on every percentage change and wires
     * close and skip. Close reports the step as not skipped and skip as skipped, and both then go
     * back.
     */
    private fun initiateProfileCompletionFlow() {
        if (progressiveFlowViewModel.isFromProfileCompletionBar) {
            binding.edtNewAddress1.setEditTextHint(getString(R.string.profile_completion_address))
            userProfileCompleteViewModel.isElevatedUserMboxValue = arguments?.getBoolean(ARG_ELEVATED_MBOX_VALUE) ?: false
            viewModel.isElevatedUserMboxValue = userProfileCompleteViewModel.isElevatedUserMboxValue
            userProfileCompleteViewModel.profileCompletionPercentage.observe(viewLifecycleOwner) {
                    binding.userProfileCompleteHeader.profileCompletionIndicatorComposeView.setContent {
                        // The profile completion indicator in its theme, as the profile screen shows it.
                        InitMaterialThemeContent(it)
                    }
                    focusCloseButton()

            }
            binding.userProfileCompleteHeader.btnBottomSheetHeaderClose.setOnClickListener {
                progressiveFlowViewModel.skipStepFromProfileCompletion(false)
                progressiveFlowViewModel.onBackPressed()
            }

            binding.profileCompletionFooterSkipStep.setOnClickListener {
                onSkipButtonClicked()
            }
            userProfileCompleteViewModel.navValue = arguments?.getString("NAV_VALUE_FOR_PROFILE_COMPLETION_SCREENS")
            userProfileCompleteViewModel.initViewData("NAVIGATE_TO_ADD_ADDRESS")
        }
    }

    private fun onSkipButtonClicked() {
        progressiveFlowViewModel.skipStepFromProfileCompletion(true)
        progressiveFlowViewModel.onBackPressed()
    }

    /**
     * Only when accessibility is on: waits 100 ms, then gives the header close button input and
     * accessibility focus.
     */
    private fun focusCloseButton() {
        mainActivity?.let {
            if (Utils.isAccessibilityEnabled(it)) {
                lifecycleScope.launch {
                    delay(100)
                    binding.userProfileCompleteHeader.btnBottomSheetHeaderClose.run {
                        requestFocus()
                        performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
                    }
                }
            }
        }
    }

    /**
     * Keys callers put in the argument bundle. ARG_MY_ADDRESS maps to a key with a different name.
     */
    companion object {
        const val TAG = "CheckoutAddressFragment"
        const val ARG_BUTTON_TEXT = "ARG_BUTTON_TEXT"
        const val ARG_MY_ADDRESS = "IS_FROM_MY_ACCOUNT"
        const val IS_DELETE_ENABLED = "IS_DELETE_ENABLED"
        const val EDIT_ADDRESS = "EDIT_ADDRESS"
        const val ARG_FRAGMENT_TAG = "ARG_FRAGMENT_TAG"
        const val ARG_MODE = "ARG_MODE"
        const val ARG_IS_FROM_ACCOUNT = "ARG_IS_FROM_ACCOUNT"
        const val ARG_ELEVATED_MBOX_VALUE = "ARG_ELEVATED_MBOX_VALUE"
        const val ARG_ORDER_TYPE = "ARG_ORDER_TYPE"
        const val PRODUCT_ID = "PRODUCT_ID"
        const val DELAY: Long = 500
        const val AUTOCOMPLETE_THRESHOLD = 3
        class AddressProgressiveData(
            val orderType: Int? = null,
            val isSlotReserved: Boolean? = null
        )
    }

    /**
     * The fixed modal action and value strings that the implemented interfaces ask for.
     */
    override fun getModalViewAction(): String {
        return "modalView"
    }

    override fun getModalViewValue(): String {
        return "delivery-cross-banner-app|view"
    }

    override fun getModalClickAction(): String {
        return "modalClick"
    }

    override fun getModalDownloadValue(): String {
        return "delivery-cross-banner-app|download"
    }

    override fun getModalOpenValue(): String {
        return "delivery-cross-banner-app|open"
    }

    override fun getModalCancelValue(): String {
        return "delivery-cross-banner-app|cancel"
    }
}
