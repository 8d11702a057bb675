/*
 * Collects a mailing address for redeeming game prizes and stores it in the user's saved
 * games-address list. onCreate builds the fragment-scoped address view model and the
 * activity-scoped progressive-flow view model. onViewCreated then reads the arguments, binds the
 * layout and seeds a zip-code lookup. It also observes the view model's LiveData, and
 * initializeViews wires focus, text and key listeners. Zip results come back through
 * validateZipCodeLive and either open a store-redirect dialog or fill city and state in
 * showPopUpValidation. The Enter key calls callApi, which picks an add or update request by
 * viewModel.mode, and saveGamesAddress appends the finished address and navigates back.
 */
package com.gg.uma.feature.episodicgames.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.checkout.adapter.TypeAheadAutoCompleteAdapter
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModelFactory
import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentPrizesRedemptionsAddressBinding
import com.dornerel.mcommerce.android.model.StoreRedirectFilterObject
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AddressBookRepository
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.contextWithNullCheck
import com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel
import com.dornerel.pharmacy.util.ui.hideKeyboardOnScroll
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PrizesRedemptionAddressFragment :
    BaseFragment(R.layout.fragment_prizes_redemptions_address), DeeplinkProtocol {

    /**
     * Holds the form fields, error flags and mode; it is lateinit and assigned in onCreate, so it
     * must not be touched before then.
     */
    private lateinit var viewModel: AddDeliveryAddressViewModel
    /**
     * Scoped to the activity, so it is shared with other fragments of that activity; here it only
     * supplies a fallback zip code.
     */
    private lateinit var progressiveFlowViewModel: ProgressiveFlowViewModel
    private var mode: SlotSelectorViewModel.ShoppingMode = SlotSelectorViewModel.ShoppingMode.CHECKOUT
    private var prefillAddress: Address? = null
    /**
     * Stays false until the first successful zip response, so that first automatic fill is not
     * announced and only later city and state changes are.
     */
    private var announceAda: Boolean = false
    private var fragmentTag: String? = ""
    private var orderType: Int? = null
    private lateinit var binding: FragmentPrizesRedemptionsAddressBinding
    private var isAddAddress: Boolean = false
    /**
     * Created in initializeViews; the safe call at setData means suggestions are dropped if it is
     * still null.
     */
    private var typeAheadAutoCompleteAdapter: TypeAheadAutoCompleteAdapter? = null

    /**
     * Builds new repository instances and hands them to the factory; ViewModelProvider only uses
     * the factory when no view model exists yet for this owner.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val storeRepository = StoreRepository()
        val deliveryTypePreferences = DeliveryTypePreferences(context)
        val userPreferences = UserPreferences(context)
        val addressBookRepository = AddressBookRepository()
        val selectServiceTypeRepository = SelectServiceTypeRepository()
        val cartRepository = CartRepository()

        val factory = AddDeliveryAddressViewModel.Factory(
            storeRepository,
            deliveryTypePreferences,
            userPreferences,
            addressBookRepository,
            selectServiceTypeRepository,
            cartRepository
        )

        viewModel = ViewModelProvider(this, factory).get(AddDeliveryAddressViewModel::class.java)
        val activity = requireActivity()
        val progressiveFlowViewModelFactory = ProgressiveFlowViewModelFactory()
        progressiveFlowViewModel =
            ViewModelProvider(
                activity,
                progressiveFlowViewModelFactory
            ).get(ProgressiveFlowViewModel::class.java)

        // True only when the argument is present and true; a missing bundle or key gives false.
        isAddAddress = arguments?.getBoolean(ARG_MY_ADDRESS) == true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPrizesRedemptionsAddressBinding.bind(view)
        // Falls back to an empty label when the caller passes no button text.
        val buttonText: String = arguments?.getString(ARG_BUTTON_TEXT) ?: ""
        // Null when no address was passed for editing.
        prefillAddress = arguments?.getSerializable(EDIT_ADDRESS) as Address?
        fragmentTag = arguments?.getString(ARG_FRAGMENT_TAG) ?: ""
        binding.apply {
            lifecycleOwner = binding.lifecycleOwner
            this.viewmodel = this@PrizesRedemptionAddressFragment.viewModel
            this.fragment = this@PrizesRedemptionAddressFragment
            // Uses the activity's back dispatcher so the toolbar arrow follows the same path as
            // the system back button.
            toolbarCheckoutAddress.setNavigationOnClickListener {
                (activity as MainActivity).onBackPressedDispatcher.onBackPressed()
            }
            toolbarCheckoutAddress.setNavigationContentDescription(com.dornerel.andztp.R.string.back)
            addressBtn.text = buttonText
            bottomSheetHead.visibility = View.GONE
        }
        arguments?.let {
            // getBoolean returns false when the key is absent.
            viewModel.isDeleteEnabled =
                it.getBoolean(IS_DELETE_ENABLED)
        }
        arguments?.let {
            // The mode is stored as a serializable value and cast back to ShoppingMode; without
            // the key the CHECKOUT default stays.
            it.get(ARG_MODE)?.let { ShopMode ->
                mode = ShopMode as SlotSelectorViewModel.ShoppingMode
            }
        }

        // getInt yields 0 for a missing key, so orderType is null only when there are no arguments
        // at all.
        orderType = arguments?.getInt(ARG_ORDER_TYPE)

        // The type-ahead flag decides which inner view receives Enter, but both paths end in
        // callApi.
        if (UtilFeatureFlagRetriever.isTypeAheadEnabled())
            binding.edtNewAddress1.autoCompleteTextView.setOnKeyListener(
                onKeyListener()
            )
        else
            binding.edtNewAddress1.editTextView.setOnKeyListener(onKeyListener())
        initializeViews()

        // initializeViews has just set mode to 6, so this branch runs unless checkZipCode changes
        // the mode. For example, a saved postal code of "" and a flow zip of "94105" gives
        // "94105"; if both are empty, the form is blanked instead.
        if (viewModel.mode == 4 || viewModel.mode == 6) {
            val zipCode =
                UserPreferences(Settings.GetSingltone().appContext).postalCode.ifEmpty { progressiveFlowViewModel.zipCode.value }
                    ?: ""
            if (zipCode.isNotEmpty()) {
                viewModel.zipCode = zipCode
                // The lookup runs off the main thread, and its result arrives through
                // validateZipCodeLive, whose observer hides the progress.
                CoroutineScope(Dispatchers.IO).launch {
                    viewModel.validateZipCodeForGames(zipCode)
                }
            } else viewModel.setBlankAddressData()
        }


        // A true value always disables saving, while false re-enables it only when
        // shouldEnableSaveBtn allows; otherwise the button keeps its state.
        viewModel.isAddressOneHasSpecialCharacters.observe(viewLifecycleOwner) {
            it?.let {
                if (it)
                    disableSaveButton()
                else if (viewModel.shouldEnableSaveBtn)
                    enableSaveButton()
            }
        }

        viewModel.isAddressTwoHasSpecialCharacters.observe(viewLifecycleOwner) {
            it?.let {
                if (it)
                    disableSaveButton()
                else if (viewModel.shouldEnableSaveBtn)
                    enableSaveButton()
            }
        }

        // Every zip result first hides the progress indicator, whatever its status.
        viewModel.validateZipCodeLive.observe(viewLifecycleOwner, { event ->
            hideProgress()
            event?.let {
                // All four conditions must hold for the redirect dialog; any other result,
                // successes included, goes to showPopUpValidation.
                if (it.status == DataWrapper.STATUS.FAILED && it.errorCode != null && it.errorCode == StoreRedirectFilterObject.ERROR_CODE && it.customErrorObject != null && it.customErrorObject is StoreRedirectFilterObject) {
                    viewModel.loading = false
                    val negativeButton =
                        DialogButton(
                            Settings.GetSingltone().appContext?.getString(R.string.store_redirect_cancel)
                        ) { diag: DialogInterface, _ -> diag.dismiss() }
                    // Opens the redirect object's link with ACTION_VIEW after closing the dialog.
                    val positiveButton =
                        DialogButton("Shop Now") { diag: DialogInterface, _ ->
                            diag.dismiss()
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse((it.customErrorObject as StoreRedirectFilterObject).redirectLink)
                                )
                            )
                        }
                    // Shown only while the fragment is still attached to an activity.
                    activity?.let { activity ->
                        StoreRedirectFilterObject.redirectUser(
                            activity,
                            it.customErrorObject as StoreRedirectFilterObject,
                            negativeButton,
                            positiveButton
                        )
                    }
                } else showPopUpValidation(it)

            }
        })
        // Each emission rebuilds the whole suggestion list and skips null items, null addresses
        // and null display strings.
        viewModel.typeAheadAddressLiveData.observe(viewLifecycleOwner) {
            val listString: ArrayList<String> = arrayListOf()
            it?.let { listTypeAhead ->
                listTypeAhead.forEach { item ->
                    item?.address?.let {
                        it.getAddressToDisplay()?.let { item -> listString.add(item) }
                    }
                }
                typeAheadAutoCompleteAdapter?.setData(listString)
            }
        }

        // With an accessibility service active, the keyboard is kept hidden and the postal field
        // gives up focus.
        contextWithNullCheck {
            if (Utils.checkForAccessibility(this)) {
                activity?.window?.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                )
                binding.edtNewPostal.clearFocus()
            }
        }
    }

    /**
     * Acts only on the ENTER key-down event, which it consumes; the key-up and all other keys pass
     * through.
     */
    private fun onKeyListener(): View.OnKeyListener {
        return View.OnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                // Enter key pressed
                callApi()
                true
            } else {
                // Not handling.
                false
            }
        }
    }

    /**
     * Sets up the adapter, focus and listeners, then forces the view model into mode 6 and checks
     * the zip code.
     */
    fun initializeViews() {
        typeAheadAutoCompleteAdapter = TypeAheadAutoCompleteAdapter(arrayListOf())
        if (UtilFeatureFlagRetriever.isTypeAheadEnabled()) {
            binding.edtNewAddress1.autoCompleteTextView.setAdapter(
                typeAheadAutoCompleteAdapter
            )
            // The dropdown opens only after AUTOCOMPLETE_THRESHOLD characters, the same constant
            // that gates the type-ahead request below.
            binding.edtNewAddress1.autoCompleteTextView.threshold = AUTOCOMPLETE_THRESHOLD
        }
        viewModel.mode = 6
        viewModel.checkZipCode()

        // Checking if voice over is disabled to prevent re-requesting focus to first edittext
        if (!Utils.checkForAccessibility(context)) {
            binding.edtNewAddress1.requestFocus()
        }

        hideKeyboardOnScroll(requireActivity(), binding.scrollLayout)

        // Shared by both focus listeners on the first address line and remembers the previous
        // focus state, so an error is only raised when the field loses focus it had.
        var hadFocus = false
        if (UtilFeatureFlagRetriever.isTypeAheadEnabled()) {
            binding.edtNewAddress1.setOnFocusChangeListenerAutoComplete { _, hasFocus ->
                if (hadFocus && !hasFocus) {
                    if (viewModel.addressFirstLine.isEmpty())
                        viewModel.setAddressFirstLineEmptyError()
                }
                binding.edtNewAddress1.updateUMAExtEdittextBorder(hasFocus)
                hadFocus = hasFocus
            }
        }

        // Flags an empty or whitespace-only first line when focus leaves; otherwise a true result
        // from validateAddress1Text is shown as an invalid-characters error.
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(binding.edtNewAddress1) { _, hasFocus ->
            if (hadFocus && !hasFocus) {
                if (viewModel.addressFirstLine.isBlank())
                    viewModel.setAddressFirstLineEmptyError()
                else {
                    if (viewModel.validateAddress1Text()) {
                        viewModel.address1ErrorMessage = getString(R.string.address_invalid_characters)
                        viewModel.address1Error = true
                    }
                }
            }
            binding.edtNewAddress1.updateUMAExtEdittextBorder(hasFocus)
            hadFocus = hasFocus
        }

        if (UtilFeatureFlagRetriever.isTypeAheadEnabled()) {
            binding.edtNewAddress1.autoCompleteTextView.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.addressFirstLine = s.toString()
                    // checking whether the text contains autofill info . If it contain autofill text then
                    // it will do additional api call which is unnecessary.
                    var diff = count - before
                    if (diff < 0)
                        diff = -diff
                    if (s?.length!! > AUTOCOMPLETE_THRESHOLD && diff == 1) {
                        viewModel.getCheckoutAddressTypeAhead(s.toString())
                    }
                }

                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            })
        }

        if (UtilFeatureFlagRetriever.isTypeAheadEnabled()) {
            // The chosen suggestion string is handed back to the view model to fill the address
            // fields.
            binding.edtNewAddress1.setOnItemClickListener { parent, _, position, _ ->
                val address = parent.getItemAtPosition(position) as String
                viewModel.setTypeAheadAddress(address)
            }
        }

        // Revalidates the second line on every focus change, both gaining and losing focus, and
        // clears the error when the text is valid.
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(binding.edtNewAddress2) { _, hasFocus ->
            if (viewModel.validateAddress2Text()) {
                viewModel.address2ErrorMessage = getString(R.string.address_invalid_characters)
                viewModel.address2Error = true
            } else {
                viewModel.address2ErrorMessage = ""
                viewModel.address2Error = false
            }
            binding.edtNewAddress2.updateUMAExtEdittextBorder(hasFocus)
        }

        InstrumentationCallbacks.setOnFocusChangeListenerCalled(binding.edtNewPostal) { _, hasFocus ->
            if (!hasFocus) {
                // Validates on leaving the postal field, using the field's text rather than the
                // view model's stored zip code.
                viewModel.validateZipCodeForGames(binding.edtNewPostal.editTextView.text.toString())
            }
            binding.edtNewPostal.updateUMAExtEdittextBorder(hasFocus)
        }
        // IME Next jumps to the postal field with the cursor at the end of its text; other actions
        // are not consumed.
        binding.edtNewAddress2.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding.edtNewPostal.requestFocus()
                // Set cursor at the end of the EditText text.
                binding.edtNewPostal.editTextView.apply {
                    setSelection(binding.edtNewPostal.editTextView.length())
                }
                true
            } else false

        }

        // The close button takes the same back path as the toolbar arrow.
        InstrumentationCallbacks.setOnClickListenerCalled(binding.bottomSheetClose) { (activity as MainActivity).onBackPressedDispatcher.onBackPressed() }

    }

    /**
     * Appends the view model's current address to the stored games-address list without checking
     * for duplicates. For example, a saved list of [A] plus B becomes [A, B]. When the address is
     * null nothing is saved and the screen stays open.
     */
    fun saveGamesAddress() {
        UserPreferences(Settings.GetSingltone().appContext).apply {
            val address = viewModel.address?.get()
            address?.let {
                if (gamesAddressList.isEmpty())
                    setGameAddressList(listOf(it))
                else {
                    val addressList = gamesAddressList.toMutableList()
                    addressList.add(it)
                    setGameAddressList(addressList)
                }
                (activity as MainActivity).onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun disableSaveButton() {
        binding.addressBtn.isEnabled = false
    }

    private fun enableSaveButton() {
        binding.addressBtn.isEnabled = true
    }

    /**
     * On success it refreshes bindings, fills the fields and may announce the changes. On failure
     * the server message is passed on only for a wine cart or an empty postal field; otherwise
     * null goes to onZipCodeErrorResponse.
     */
    private fun showPopUpValidation(it: DataWrapper<Address>) {
        if (it.status == DataWrapper.STATUS.SUCCESS) {
            viewModel.notifyVariables()
            viewModel.onZipCodeSuccessResponse(
                it,
                AddDeliveryAddressViewModel.FragmentType.NEW_CHECKOUT_ADDRESS
            )
            // announce City and State changes for accessibility
            if (announceAda) {
                binding.edtNewCity.announceForAccessibility(
                    getString(
                        R.string.address_city_updated_cd,
                        viewModel.city
                    )
                )
                binding.edtNewState.announceForAccessibility(
                    getString(
                        R.string.address_state_updated_cd,
                        viewModel.state
                    )
                )
            }
            announceAda = true

        } else {
            viewModel.notifyVariables()
            val errorMessage: String? =
                if (viewModel.isWineCart) {
                    it.message
                } else if (binding.edtNewPostal.editTextView.text.isEmpty()) {
                    it.message
                } else {
                    null
                }

            viewModel.onZipCodeErrorResponse(errorMessage)
        }
    }

    /**
     * Mode 5 updates an existing address, while modes 1, 4 and 6 add a new one; any other mode
     * does nothing and shows no progress.
     */
    private fun callApi() {
        when (viewModel.mode) {
            5 -> {
                this.showProgress()
                // Saving stays disabled while the request runs.
                disableSaveButton()
                viewModel.updateDeliveryAddress()
            }
            1, 4, 6 -> {
                showProgress()
                disableSaveButton()
                viewModel.addDeliveryAddress()
            }
        }
    }

    /**
     * Fixed section name reported to the base fragment for push handling.
     */
    override fun getPushSection(): String {
        return "magicalPush"
    }

    /**
     * Hides the app's bottom navigation on this screen.
     */
    override fun shouldShowBottomNavigation(): Boolean {
        return false
    }

    /**
     * Bundle keys callers use to configure the fragment, plus the autocomplete character
     * threshold.
     */
    companion object {
        val TAG: String = "PrizesRedemptionAddressFragment"
        const val IS_DELETE_ENABLED = "IS_DELETE_ENABLED"
        const val ARG_MY_ADDRESS = "IS_FROM_MY_ACCOUNT"
        const val ARG_MODE = "ARG_MODE"
        const val EDIT_ADDRESS = "EDIT_ADDRESS"
        const val PRODUCT_ID = "PRODUCT_ID"
        const val ARG_BUTTON_TEXT = "ARG_BUTTON_TEXT"
        const val ARG_FRAGMENT_TAG = "ARG_FRAGMENT_TAG"
        const val AUTOCOMPLETE_THRESHOLD = 3
        const val ARG_ORDER_TYPE = "ARG_ORDER_TYPE"
    }

}
