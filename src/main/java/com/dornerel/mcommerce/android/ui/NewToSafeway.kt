package com.dornerel.mcommerce.android.ui

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModelFactory
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.PlNewToSafewayBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.getExperiences
import com.dornerel.mcommerce.android.viewmodel.NewToSafewayViewModel

/**
 * The zip code screen: a new or guest user, or one whose zip no longer fits the store or the
 * fulfillment type, enters a zip code. A valid zip of a signed-in shopper leads on to the service
 * type choice; a new or guest user gets the banner's nearest pickup store set as preference and
 * goes home.
 */
class NewToSafeway : BaseFragment() {

    lateinit var binding: PlNewToSafewayBinding
    var newToSafewayViewModel: NewToSafewayViewModel? = null
    private val homeViewModel: HomeViewModel by lazy {
        ViewModelProvider(viewModelStore, HomeViewModelFactory(requireContext()))[HomeViewModel::class.java]
    }

    /** Whether the "already have an account? sign in" link shows. */
    var showSignInText = true

    /** The current location, when the user fills the zip from it. */
    var latitude: Double? = null
    var longitude: Double? = null
    var pDialog: ProgressDialog? = null

    private var isFromFulfillment = false
    private var isFromCart = false
    private var showInlineError = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.setTheme(R.style.AppTheme_NoActionBar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        newToSafewayViewModel = ViewModelProvider(
            this, NewToSafewayViewModel.Factory(
                StoreRepository(), PreBookRepository(), SelectServiceTypeRepository(), UserPreferences(context)
            )
        )[NewToSafewayViewModel::class.java]
        showSignInText = arguments?.getBoolean(SHOW_SIGN_TEXT, true) ?: true
        isFromFulfillment = arguments?.getBoolean(IS_FROM_FULFILLMENT) ?: false
        isFromCart = arguments?.getBoolean(IS_FROM_CART) ?: false
        showInlineError = arguments?.getBoolean(SHOW_INLINE_ERROR) ?: false
        newToSafewayViewModel?.apply {
            isGuestFlow = arguments?.getBoolean(IS_GUEST_FLOW) ?: false
            isNewUser = arguments?.getBoolean(IS_NEW_USER) ?: false
            zipCode = arguments?.getString(ZIP_CODE).orEmpty()
            // A zip that no longer fits the store or the fulfillment type is shown with the error.
            zipCodeError = showInlineError && zipCode.isNotEmpty()
            getDefaultPickupFulfillmentABValue()
            getIsElevatedUserABTestValue()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.pl_new_to_safeway, container, false)
        binding.fragment = this
        binding.viewModel = newToSafewayViewModel
        binding.featureFlag = UtilFeatureFlagRetriever
        binding.lifecycleOwner = viewLifecycleOwner
        initViews(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.etZipCode.editTextView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                validateZipCode()
                true
            } else {
                false
            }
        }
        binding.etZipCode.btnNextView.setOnClickListener { validateZipCode() }
        addObservers()
        // The app message for the zip code page, above the title, as the address page shows its own.
        getExperiences({ it[NewToSafewayViewModel.MESSAGE_EXPERIENCE]?.let(binding.messageExperience::with) },
            NewToSafewayViewModel.MESSAGE_EXPERIENCE)
    }

    /**
     * Checks the entered zip: a malformed one shows the inline error at once, a well-formed one is
     * validated by the service.
     */
    fun validateZipCode() {
        val viewModel = newToSafewayViewModel ?: return
        viewModel.zipCode = binding.etZipCode.editTextView.text?.toString()?.trim().orEmpty()
        if (!viewModel.zipCodeValidatedLocally()) {
            viewModel.zipCodeError = true
            return
        }
        Utils.hideKeyboard(context, binding.etZipCode.editTextView)
        startProgressDialog(getString(R.string.dialog_downloading_message), context)
        viewModel.validateZipCode()
    }

    private fun addObservers() {
        val viewModel = newToSafewayViewModel ?: return
        viewModel.liveData.observe(viewLifecycleOwner) { event ->
            val dataWrapper = event.getIfPending() ?: return@observe
            viewModel.handleZipCodeDataWrapper(dataWrapper, false)
            val response = dataWrapper.data
            if (dataWrapper.isSuccess && response?.isValid == true) {
                viewModel.zipcodeValidationResponse = response
                // A zip whose store belongs to another banner leads to that banner's mismatch
                // screen, as the service type screen does after a shopper's choice.
                val otherBanner = response.banner?.takeUnless { BannerUtils.isSameBanner(it) }
                if (viewModel.isNewUserOrGuestUser() && otherBanner != null) {
                    endProgressDialog()
                    openBannerMismatchFragment(otherBanner, isFromFulfillment, false, false)
                } else if (viewModel.isNewUserOrGuestUser()) {
                    viewModel.getStoreData()
                } else {
                    endProgressDialog()
                    activity.launchSelectServiceTypeFragmentV2(response, isFromCart)
                }
            } else {
                endProgressDialog()
                viewModel.zipCodeError = true
            }
        }
        viewModel.dugStores.observe(viewLifecycleOwner) { dataWrapper ->
            // The store resolver's LOADING value holds an empty placeholder store, not the zip's stores.
            if (dataWrapper.status == DataWrapper.STATUS.LOADING) return@observe
            viewModel.findCurrentBannerDugStore(dataWrapper.data.orEmpty())
            viewModel.updatePreference()
        }
        viewModel.ucaDeliveryPrefsLiveData.observe(viewLifecycleOwner) {
            endProgressDialog()
            // As on the service type screen: the new store's zones, offers and flags are loaded
            // before going home.
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                viewModel.disableShowPageFlag()
                activity.fetchAEMActiveZones()
                activity.fetchJ4UOffers()
                activity.fetchFeatureFlags()
                if (viewModel.getElevatedUserFlowMboxValueStatus()) {
                    // A new customer in the elevated user test goes through its onboarding, with the welcome offer.
                    Handler(Looper.getMainLooper()).postDelayed({
                        homeViewModel.getWelcomeOffer(NewToSafewayElevatedUserFlowCallback(this))
                    }, viewModel.getElevatedUserFlowDelay())
                } else {
                    viewModel.resetPreferencesValue()
                    activity.launchHomeFragment()
                }
            }
        }
    }

    public override fun onBackPressed() {
        if (isFromFulfillment && parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack()
        } else {
            activity.finish()
        }
    }

    companion object {
        const val ZIP_CODE = "ZIP_CODE"
        const val SHOW_SIGN_TEXT = "SHOW_SIGN_TEXT"
        const val IS_FROM_FULFILLMENT = "IS_FROM_FULFILLMENT"
        const val IS_FROM_CART = "IS_FROM_CART"
        const val IS_GUEST_FLOW = "IS_GUEST_FLOW"
        const val IS_NEW_USER = "IS_NEW_USER"
        const val SHOW_INLINE_ERROR = "SHOW_INLINE_ERROR"
    }
}
