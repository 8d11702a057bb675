/*
 * Lists the user's saved delivery addresses, lets them pick one, and commits the choice for
 * regular checkout, marketplace or wine carts, fulfillment mode, or games-prize redemption.
 * onViewCreated reads the arguments, builds the view models, registers the LiveData observers,
 * then sets up the UI and the adapter, and onResume or unhiding fetches the addresses again. A tap
 * on an address only records it in AddressBookViewModel.addressObject. The bottom button then
 * either goes straight on, asks for confirmation, validates the zip code, or offers another
 * banner's app. The observers react to each network result by saving or selecting the address,
 * refreshing cart state, and finally calling nextAction, which hands control back to the
 * activity-scoped ProgressiveFlowViewModel.
 */
package com.gg.uma.feature.checkout

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.api.util.Utils
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.extension.TwoButtonAlertData
import com.gg.uma.extension.launchApp
import com.gg.uma.extension.showMultiButtonAlertDialog
import com.gg.uma.feature.episodicgames.model.PrizesUiModel
import com.gg.uma.feature.episodicgames.ui.GamesPrizesCatalogFragment
import com.gg.uma.feature.episodicgames.utils.GamesUtils
import com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel
import com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModelFactory
import com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowSteps
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModelFactory
import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel
import com.gg.uma.util.Util
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentAddressBookRedesignBinding
import com.dornerel.mcommerce.android.model.EcomDeliveryStore
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AddressBookRepository
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.AddressBookViewModel
import java.util.HashMap

/**
 * Acts as the adapter's AddressClickListener for edit and select taps. As CrossBannerHandler and
 * CheckoutAnalytics it supplies the seller id and the modal tracking values used by the
 * banner-mismatch dialog.
 */
class AddressBookRedesignFragment : BaseFragment(R.layout.fragment_address_book_redesign),
    AddressBookAdapterRedesign.AddressClickListener,
    CrossBannerHandler, CheckoutAnalytics {

    /**
     * Bound in onViewCreated. Any access before that throws, because the field is lateinit.
     */
    private lateinit var binding: FragmentAddressBookRedesignBinding
    private lateinit var addressBookViewModel: AddressBookViewModel
    private lateinit var progressiveFlowViewModel: ProgressiveFlowViewModel
    private var fulfillmentContainerViewModel: FulfillmentContainerViewModel? = null
    /**
     * Holds the store id captured just before a select or save. The delivery-preference observer
     * compares it with the new storeId, and the initial empty string counts as having no prior
     * store.
     */
    private var priorStoreId: String? = ""

    private var isFromCatalogDetailsSuccess = false
    /**
     * Read from the "gamePrizeDataModel" argument in initUI. It is forwarded to the
     * prize-redemption address screen and to showRedeemPerkDialog.
     */
    private var prizeDataModel: PrizesUiModel? = null
    /**
     * Initialized only when isRedeemGamesPrize is true, so every use sits behind that check.
     */
    private lateinit var gamesDetailsViewModel: GamesDetailsViewModel


    /**
     * Created in setUpAdapter, which runs after initObservers. The address observer can still use
     * it, because LiveData delivers to viewLifecycleOwner only once the view is started, which is
     * after onViewCreated returns.
     */
    private lateinit var addressBookAdapter: AddressBookAdapterRedesign

    private var initAddress: String = ""

    /**
     * getInt returns 0 for a missing key, so this is null only when the fragment has no arguments
     * bundle at all.
     */
    private var orderType: Int? = null

    /**
     * Replaced by ARG_MODE when that argument is present. FULFILLMENT, together with the
     * geo-coordinates flag, switches on fulfillment behaviour, and CHECKOUT allows the cart to be
     * relaunched when the store changes.
     */
    private var mode: SlotSelectorViewModel.ShoppingMode? = SlotSelectorViewModel.ShoppingMode.DEFAULT

    /**
     * Callback used to report the burn points spent after a prize redemption succeeds.
     */
    interface OnBurnPointCountListener {
        fun onUpdateCatalogCount(burnPoint: Int?, isFromPrizeCatalog: Boolean)
    }

    companion object {
        val TAG: String = "AddressBookRedesignFragment"

        const val ARG_INITIAL_CHECKOUT_ADDRESS = "ARG_INITIAL_CHECKOUT_ADDRESS"

        const val ARG_IS_FROM_MY_ADDRESS = "ARG_IS_MY_ADDRESS"
        const val ARG_MARKETPLACE_BUTTON_TEXT = "ARG_MARKETPLACE_BUTTON_TEXT"
        const val ARG_IS_PROGRESSIVE_FLOW = "ARG_IS_PROGRESSIVE_FLOW"
        const val ARG_ORDER_TYPE = "ARG_ORDER_TYPE"
        const val ARG_IS_MARKETPLACE_CHECKOUT_FLOW = "ARG_IS_MARKETPLACE_CHECKOUT_FLOW"
        const val ARG_MODE = "ARG_MODE"

        /**
         * A companion field, so it is shared by every instance and keeps its reference until it is
         * replaced.
         */
        var onBurnCountRefreshListener: OnBurnPointCountListener? = null

        /**
         * Companion-level. Set from the prize's burnPoints when the confirm button is pressed, and
         * reported through onBurnCountRefreshListener when redemption succeeds.
         */
        var burnPointCount = 0

        /**
         * Always attaches a bundle, even when no address is given. Because of that, orderType
         * later reads as 0 instead of null for fragments built here.
         */
        @JvmStatic
        fun newInstance(checkoutAddress: String? = null): AddressBookRedesignFragment {
            val addressFragment = AddressBookRedesignFragment()
            val bundle = Bundle()
            checkoutAddress?.let {
                bundle.putString(ARG_INITIAL_CHECKOUT_ADDRESS, it)
            }
            addressFragment.arguments = bundle
            return addressFragment
        }
    }

    /**
     * The order of these calls matters. Arguments are read first, the view models must exist
     * before observers and UI use them, and setUpAdapter must follow initUI because it reads the
     * isWineOrder and isMarketplace values that initUI computes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentAddressBookRedesignBinding.bind(view)
        arguments?.getString(ARG_INITIAL_CHECKOUT_ADDRESS)?.let {
            initAddress = it
        }
        orderType = arguments?.getInt(ARG_ORDER_TYPE)
        // The stored value must be a ShoppingMode; any other type makes the cast throw.
        arguments?.get(ARG_MODE)?.let {
            mode = it as SlotSelectorViewModel.ShoppingMode
        }
        initViewModel()
        initObservers()
        initUI()
        setUpAdapter()
        initAnalytics()
    }

    /**
     * Writes the companion field, so the catalog fragment receives counts from whichever instance
     * later completes a redemption.
     */
    fun setUpdateCountListener(callback: GamesPrizesCatalogFragment) {
        onBurnCountRefreshListener = callback
    }

    /**
     * Records the saved-addresses screen view and sends the server-side tag for the first checkout
     * step.
     */
    private fun initAnalytics() {
        trackState(
            screen = AnalyticsScreen.NEW_CHECKOUT_DELIVERY_SAVED_ADDRESSES_ENTRY,
            isMemberTab = Util.isFromMemberTabV2()
        )

        progressiveFlowViewModel.fireServerSideTagTrackState("checkout_step1")

    }

    /**
     * AddressBookViewModel is scoped to this fragment. The progressive-flow and fulfillment view
     * models are scoped to the activity, so their state is shared with the other checkout screens.
     * Nothing is assigned when context is null.
     */
    private fun initViewModel() {
        context?.let {
            addressBookViewModel = ViewModelProvider(
                viewModelStore,
                AddressBookViewModel.Factory(
                    UserPreferences(it),
                    AddressBookRepository(),
                    SelectServiceTypeRepository(),
                    CartRepository(),
                    StoreRepository()
                )
            )[AddressBookViewModel::class.java]

            progressiveFlowViewModel = ViewModelProvider(
                requireActivity(),
                ProgressiveFlowViewModelFactory()
            ).get(ProgressiveFlowViewModel::class.java)

            // The inner it is the activity, which shadows the outer context. The field stays null
            // when there is no activity.
            fulfillmentContainerViewModel = activity?.let {
                ViewModelProvider(it, FulfillmentContainerViewModel.Factory()).get(
                    FulfillmentContainerViewModel::class.java
                )
            }
        }
    }

    /**
     * Binds the view model and derives the order flavour from the shared progressive-flow state.
     * It also wires the toolbar, list spacing, the add-address button and the confirm button.
     */
    private fun initUI() {
        binding.viewModel = addressBookViewModel
        binding.disableUiInteraction = isFulfillmentMode()
        progressiveFlowViewModel.disableBottomSheetDrag(false)

        // Marketplace and wine handling are both switched off in prebook and fulfillment modes.
        // When both are true, marketplace wins, because the button logic and the observers check
        // it first.
        addressBookViewModel.isMarketplace =
            progressiveFlowViewModel.marketPlaceCheckout && !progressiveFlowViewModel.isPrebookMode && !isFulfillmentMode()
        addressBookViewModel.isWineOrder =
            progressiveFlowViewModel.isWineCart && !progressiveFlowViewModel.isPrebookMode && !isFulfillmentMode()

        // The same "isRedeemPerksPoints" key is written by the add-address bundles below, so
        // screens reached from here carry redeem mode forward.
        addressBookViewModel.isRedeemGamesPrize = arguments?.getBoolean("isRedeemPerksPoints", false) ?: false
        prizeDataModel = arguments?.getSerializable("gamePrizeDataModel") as PrizesUiModel?

        if (addressBookViewModel.isRedeemGamesPrize) {
            gamesDetailsViewModel = ViewModelProvider(
                viewModelStore,
                GamesDetailsViewModelFactory()
            )[GamesDetailsViewModel::class.java]
            initGamesObservers()
        }

        arguments?.getString(ARG_MARKETPLACE_BUTTON_TEXT)?.let {
            addressBookViewModel.marketplaceButtonText = it
        }
        if (addressBookViewModel.isMarketplace) {
            addressBookViewModel.sellerId = progressiveFlowViewModel.sellerId.toString()
        }

        // In redeem mode, back goes through the activity's dispatcher. Otherwise the progressive
        // flow decides where back leads.
        binding.toolbarAddressBook.setNavigationOnClickListener {
            if (addressBookViewModel.isRedeemGamesPrize) {
                (activity as MainActivity).onBackPressedDispatcher.onBackPressed()
            } else {
                progressiveFlowViewModel.onBackPressed()
            }
        }
        binding.toolbarAddressBook.setNavigationContentDescription(com.dornerel.andztp.R.string.back)

        // Every row gets a 16dp top gap. For example, with 5 items, only position 4 also receives
        // the margin_102 bottom offset, and positions 0 to 3 get 0.
        binding.rvAddressBookList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildViewHolder(view).absoluteAdapterPosition
                val itemCount = state.itemCount
                val topOffset = resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.margin_16)
                outRect.top = topOffset
                // Extra space below the last item
                outRect.bottom =
                    if (position == itemCount - 1) resources.getDimensionPixelSize(R.dimen.margin_102) else 0
            }
        })

        // In redeem mode this opens the prize-redemption address form with a Save label and the
        // prize model. Otherwise adding an address is delegated to the progressive flow with the
        // current orderType.
        binding.ivAddAddress.setOnClickListener {
            if (addressBookViewModel.isRedeemGamesPrize) {
                val bundle =
                    bundleOf(
                        "ARG_BUTTON_TEXT" to getString(R.string.label_Save),
                        "ARG_FRAGMENT_TAG" to "gamesRedeemPerksPoints",
                        "isRedeemPerksPoints" to true,
                        "gamePrizeDataModel" to prizeDataModel as PrizesUiModel
                    )
                // The spinner shown here is cleared by hideProgress in the address observer.
                showProgress()
                findNavController().navigate(
                    R.id.action_addressBookRedesignFragment_to_prizeRedemptionAddressFragment,
                    bundle
                )
            } else {
                progressiveFlowViewModel.addAddress(orderType)
            }
        }

        binding.addressBookBtn.setOnClickListener {
            executeOnAddressBookBtnClick()
        }
    }

    /**
     * Does nothing when no address is chosen. Redeem mode opens the redeem confirmation. Otherwise
     * an address matching the stored home address skips any network call and goes to nextAction. A
     * changed address triggers zip validation for marketplace or wine, a direct save in
     * fulfillment mode, or the change-confirmation dialog. For example, a regular order whose
     * selected fullAddress differs from deliveryHomeAddress shows that dialog.
     */
    private fun executeOnAddressBookBtnClick() {
        if (addressBookViewModel.isRedeemGamesPrize) {
            // Stored before the dialog opens, so the success observer can report the right count.
            prizeDataModel?.burnPoints?.let { burnPoint ->
                burnPointCount = burnPoint
            }
            addressBookViewModel.addressObject?.let { address ->
                prizeDataModel?.let { prizeDataModel ->
                    gamesDetailsViewModel.showRedeemPerkDialog(prizeDataModel, true, address)
                }
            }
        } else {
            addressBookViewModel.addressObject?.let { address ->
                if (!addressBookViewModel.isAddressSelectedCrossBanner) {
                    if (addressBookViewModel.isMarketplace) {
                        // Marketplace compares against its own stored home address. Wine and
                        // regular orders compare against deliveryHomeAddress.
                        if (address.fullAddress != DeliveryTypePreferences(Settings.GetSingltone().appContext).marketplaceHomeAddress) {
                            // This overlay is hidden again at the top of the zip-validation
                            // observer, whatever the result.
                            binding.umaProgressDialog.visibility = View.VISIBLE
                            addressBookViewModel.validateZipCode()
                        } else {
                            nextAction()
                        }
                    } else if (addressBookViewModel.isWineOrder) {
                        if (address.fullAddress != DeliveryTypePreferences(Settings.GetSingltone().appContext).deliveryHomeAddress) {
                            binding.umaProgressDialog.visibility = View.VISIBLE
                            addressBookViewModel.validateZipCode()
                        } else {
                            nextAction()
                        }
                    } else {
                        if (address.fullAddress != DeliveryTypePreferences(Settings.GetSingltone().appContext).deliveryHomeAddress && !addressBookViewModel.isMarketplace) {
                            // Fulfillment mode saves immediately, without the confirmation dialog.
                            if (isFulfillmentMode()) {
                                addressBookViewModel.addressObject?.let {
                                    saveAddress(it)
                                }
                            } else {
                                showAddressChangeDialog()
                            }
                        } else {
                            nextAction()
                        }
                    }
                } else {
                    // For a cross-banner address, regular orders go straight to the banner prompt.
                    // Marketplace and wine first validate the zip, and the observer then decides
                    // whether the prompt is needed.
                    if (!addressBookViewModel.isMarketplace && !addressBookViewModel.isWineOrder) {
                        showPuntingMessage()
                    } else {
                        binding.umaProgressDialog.visibility = View.VISIBLE
                        addressBookViewModel.validateZipCode()
                    }
                }
            }
        }
    }

    /**
     * Does nothing in redeem mode. The alert's own click lambdas are empty, so the real handling
     * is the positiveButtonClick passed as the second argument. A null result skips everything,
     * including the spinner.
     */
    private fun showPuntingMessage() {
        if (!addressBookViewModel.isRedeemGamesPrize) {
            context?.let { context ->
                this.showMultiButtonAlertDialog(
                    context = context,
                    alertData = getBannerMismatchAlertData(
                        context = context,
                        bannerName = addressBookViewModel.strBanner ?: "",
                        orderType = orderType,
                        isMultiBanner = true,
                        addressBookViewModel.getFilteredBannerList(),
                        positiveButtonClick = { },
                        negativeButtonClick = { },
                        customAnalyticsKeys = addSellerIdToDataMap(HashMap())
                    ),
                    positiveButtonClick = { any: Any? ->
                        (any)?.let { result ->
                            showProgress()
                            // The positive result is the clicked button's entry of the banner
                            // list: a Pair of store id and banner name.
                            val bannerData = result as Pair<String, String>
                            // With the geo-coordinates flag the address is saved. Otherwise only
                            // the store id and banner from the chosen pair are updated. In both
                            // cases the other banner's app is launched right after the call is
                            // started, without waiting for its result.
                            if (addressBookViewModel.isDeliveryGeoCoordinatesPhase2Enabled()) {
                                addressBookViewModel.addressObject?.let { address ->
                                    addressBookViewModel.saveAddress(address)
                                }
                            } else {
                                addressBookViewModel.updateStoreIdAndBanner(bannerData)
                            }
                            context.launchApp(
                                addressBookViewModel.getPackageName(bannerData.second)
                            )
                        }
                    }
                )

            }
        }
    }

    /**
     * Shown in redeem mode when neither the server nor the saved games addresses have any entry.
     * Maybe later goes back. Yes opens the address form, but only while this fragment is the one
     * currently displayed; otherwise the tap does nothing.
     */
    private fun showAddAddressDialog() {
        context?.let { context ->
            val title = getString(R.string.address_required)
            val message = getString(R.string.address_required_description)
            val positiveText = getString(R.string.ecom_yes)
            val negativeText = getString(R.string.maybe_later_text)
            val onCancel = View.OnClickListener {
                (activity as MainActivity).onBackPressedDispatcher.onBackPressed()
            }
            val twoButtonAlertData = TwoButtonAlertData(
                title = title,
                dialogMessage = message,
                positiveButtonText = positiveText,
                negativeButtonText = negativeText,
                negativeButtonClickListener = onCancel,
                cancelOnTouchOutside = true
            )

            this.showMultiButtonAlertDialog(context, twoButtonAlertData,
                positiveButtonClick = { any ->
                    val bundle =
                        bundleOf(
                            "ARG_BUTTON_TEXT" to getString(R.string.label_Save),
                            "ARG_FRAGMENT_TAG" to "gamesRedeemPerksPoints",
                            "isRedeemPerksPoints" to true
                        )
                    (Utils.getCurrentDisplayingUMAFragment(activity as BaseActivity?) as? AddressBookRedesignFragment)?.let {
                        showProgress()
                        findNavController().navigate(
                            R.id.action_addressBookRedesignFragment_to_prizeRedemptionAddressFragment,
                            bundle
                        )
                    }
                })
        }
    }

    /**
     * Offers a single Continue button. With the geo-coordinates flag it saves the chosen address,
     * and otherwise it selects it.
     */
    private fun showAddressChangeDialog() {
        val firstButtonMessageDialog = DialogButton(
            buttonName = getString(R.string.action_bar_continue),
            listener = { dialog: DialogInterface?, _: Int ->
                dialog?.dismiss()
                if (addressBookViewModel.isDeliveryGeoCoordinatesPhase2Enabled()) {
                    addressBookViewModel.addressObject?.let { address ->
                        saveAddress(address)
                    }
                } else
                    selectAddress()
            }
        )

        // The back key only dismisses the dialog and consumes the event. All other keys return
        // false so normal handling continues.
        val backPressListener = DialogInterface.OnKeyListener { dialog, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog?.dismiss()
                return@OnKeyListener true
            }
            false
        }

        com.dornerel.mcommerce.android.util.Utils.showMessageDialog(
            getString(R.string.address_change_dialog_title),
            getString(R.string.address_change_dialog_description),
            firstButtonMessageDialog,
            null,
            backPressListener,
            Gravity.START
        )
    }

    /**
     * Locks bottom-sheet drag while the request runs; the result observers unlock it. storeId
     * becomes the id of the first store whose banner equals the current banner's alternative name,
     * or null when none matches.
     */
    private fun selectAddress() {
        showProgress()
        progressiveFlowViewModel.disableBottomSheetDrag(true)
        // Captured before storeId is set so the delivery-preference observer can compare the old store
        // with the new one.
        priorStoreId = addressBookViewModel.getPriorStoreId()

        addressBookViewModel.storeId = addressBookViewModel.addressObject?.stores?.firstOrNull {
            it.banner == Settings.GetSingltone().appContext.getString(Banners.currentBanner.alternativeBannerName)
        }?.storeId

        addressBookViewModel.selectAddress()
    }

    /**
     * Works like selectAddress but on the given address, and also disables the confirm button. The
     * delivery-preference observer re-enables it when the geo-coordinates flag is on.
     */
    private fun saveAddress(address: Address) {
        showProgress()
        progressiveFlowViewModel.disableBottomSheetDrag(true)
        binding.addressBookBtn.isEnabled = false
        priorStoreId = addressBookViewModel.getPriorStoreId()

        addressBookViewModel.storeId = address.stores?.firstOrNull {
            it.banner == Settings.GetSingltone().appContext.getString(Banners.currentBanner.alternativeBannerName)
        }?.storeId
        addressBookViewModel.saveAddress(address)
    }

    /**
     * For a progressive flow carrying wine, marketplace or gifting items, it only marks the
     * ADDRESS step done and returns. Otherwise it reports added addresses for the member tab,
     * passes the address to the fulfillment container in fulfillment mode, and goes back.
     */
    fun nextAction() {
        if (progressiveFlowViewModel.isProgressiveFlow && progressiveFlowViewModel.isWineOrMpOrGifting()) {
            progressiveFlowViewModel.onStepCompleted(ProgressiveFlowSteps.ADDRESS)
            return
        }

        if (Util.isFromMemberTabV2()) {
            progressiveFlowViewModel.onAddressesAdded(true)
        }

        if (isFulfillmentMode()) {
            // storesList is rebuilt from stores, keeping only each store's id and banner, before
            // the address is handed to the fulfillment container.
            addressBookViewModel.addressObject?.let {
                it.storesList = it.stores?.map { store ->
                    EcomDeliveryStore(
                        storeId = store.storeId,
                        banner = store.banner
                    )
                }
                fulfillmentContainerViewModel?.selectedAddress = it
            }
        }
        progressiveFlowViewModel.onBackPressed()
    }

    /**
     * Registers the result observers. Each one hides the progress UI and either advances the
     * selection flow or shows an error dialog.
     */
    private fun initObservers() {
        addressBookViewModel.notifyVariables()
        // Fulfillment mode restores the drag and button state that fetchAddress disabled. A null
        // address list from the server keeps the previous addressList.
        addressBookViewModel.getAddressLive.observe(viewLifecycleOwner) { networkResult ->
            networkResult?.let { networkData ->
                hideProgress()
                if (isFulfillmentMode()) {
                    progressiveFlowViewModel.disableBottomSheetDrag(false)
                    binding.addressBookBtn.isEnabled = addressBookViewModel.enableAddressRedesignButton
                }
                if (networkData.status == DataWrapper.STATUS.SUCCESS) {
                    networkData.data.addresses?.let {
                        addressBookViewModel.addressList = it.toMutableList()
                    }
                    // In redeem mode, locally saved games addresses are appended when not already
                    // present, using equality. If both sources are empty, the add-address dialog
                    // appears and the rest of this handler is skipped, so the selection is left
                    // unchanged.
                    if (addressBookViewModel.isRedeemGamesPrize) {
                        val prefs = UserPreferences(Settings.GetSingltone().appContext)
                        if (networkData.data.addresses.isNullOrEmpty() && prefs.gamesAddressList.isEmpty()) {
                            showAddAddressDialog()
                            return@observe
                        }
                        if (!prefs.gamesAddressList.isEmpty()) {
                            prefs.gamesAddressList.forEach { gamesAddress ->
                                if (addressBookViewModel.addressList?.contains(gamesAddress) == false) {
                                    addressBookViewModel.addressList?.add(gamesAddress)
                                }
                            }
                            addressBookViewModel.notifyVariables()
                        }
                    }
                    addressBookViewModel.selectedAddress = networkData.data.selectedAddresses
                    // If the server returned no addresses but the local list has some, such as
                    // merged games addresses, the first local one is used. Otherwise the address
                    // matching selectedAddressId is looked up, with an empty id when it is null.
                    val address =
                        if (networkData.data.addresses.isNullOrEmpty() && !addressBookViewModel.addressList.isNullOrEmpty()) {
                            addressBookViewModel.addressList?.get(0)
                        } else {
                            networkData.data.getAddressById(
                                addressBookViewModel.selectedAddressId.orEmpty()
                            )
                        }
                    addressBookViewModel.addressObject = address
                    // The row to highlight is the one whose fullAddress equals the stored home
                    // address, falling back to the current addressObject when the preference is
                    // blank. For example, with the stored home at index 2, addressObject becomes
                    // list[2] and the adapter highlights row 2. With no match, -1 is passed to the
                    // adapter.
                    addressBookViewModel.addressList?.let { addresses ->
                        val selectedIndex = addresses.indexOfFirst {
                            it.fullAddress == if (addressBookViewModel.isMarketplace) {
                                DeliveryTypePreferences(Settings.GetSingltone().appContext).marketplaceHomeAddress.ifBlank {
                                    addressBookViewModel.addressObject.toString()
                                }
                            }else{
                                DeliveryTypePreferences(Settings.GetSingltone().appContext).deliveryHomeAddress.ifBlank {
                                    if (addressBookViewModel.isRedeemGamesPrize) {
                                        addressBookViewModel.addressObject?.fullAddress
                                    }else {
                                        addressBookViewModel.addressObject.toString()
                                    }
                                }
                            }
                        }
                        // Both branches end the same way: whenever a matching row exists,
                        // addressObject becomes that list entry.
                        if (selectedIndex != -1) {
                            if (addressBookViewModel.addressObject != null) {
                                if (addressBookViewModel.addressObject != addressBookViewModel.addressList?.get(selectedIndex)) {
                                    addressBookViewModel.addressObject =
                                        addressBookViewModel.addressList?.get(selectedIndex)
                                }
                            }else{
                                addressBookViewModel.addressObject =
                                    addressBookViewModel.addressList?.get(selectedIndex)
                            }
                        }
                        addressBookAdapter.setInitialSelectedPos(position = selectedIndex)
                        // In fulfillment mode with no selected address object, the container's
                        // selected address is cleared.
                        if (isFulfillmentMode() && addressBookViewModel.selectAddressObject == null)
                            fulfillmentContainerViewModel?.selectedAddress = null
                    }
                } else {
                    // Retry fetches the addresses again, and the negative button just dismisses
                    // the dialog.
                    displayError(networkData.errorCode, networkData.message, { _, _ ->
                        addressBookViewModel.getAddress()
                    }, { dialog, _ -> dialog.dismiss() }, Gravity.CENTER)
                }
            }
        }

        // On success for a same-banner address, it refreshes offers, feature flags and the cart,
        // and persists the address. For a cross-banner address it opens the other banner's app
        // instead. Errors show a dialog whose positive button does nothing.
        addressBookViewModel.ucaDeliveryPreferenceLive.observe(viewLifecycleOwner) { networkResult ->
            networkResult?.let { networkData ->
                progressiveFlowViewModel.disableBottomSheetDrag(false)
                if (addressBookViewModel.isDeliveryGeoCoordinatesPhase2Enabled()) {
                    binding.addressBookBtn.isEnabled = addressBookViewModel.enableAddressRedesignButton
                }
                hideProgress()
                if (networkData.status == DataWrapper.STATUS.SUCCESS) {
                    if (!addressBookViewModel.isAddressSelectedCrossBanner) {
                        (activity as MainActivity).fetchJ4UOffers()
                        (activity as MainActivity).fetchFeatureFlags()
                        addressBookViewModel.fetchCart()
                        addressBookViewModel.saveAddressToPrefs(networkData.data)
                        // All four conditions must hold to relaunch the cart. For example,
                        // priorStoreId "100", storeId "200" and mode CHECKOUT lead to launchCart,
                        // while an empty priorStoreId or a non-CHECKOUT mode falls through to the
                        // cart-refresh result and nextAction.
                        if (!addressBookViewModel.storeId.isNullOrEmpty() && !priorStoreId.isNullOrEmpty() && addressBookViewModel.storeId != priorStoreId && mode == SlotSelectorViewModel.ShoppingMode.CHECKOUT) {
                            progressiveFlowViewModel.isStoreOrAddressChanged = true
                            progressiveFlowViewModel.launchCart()
                        } else {
                            (activity as? MainActivity)?.fm?.setFragmentResult(
                                "FLAG_SHOULD_REFRESH_CART", bundleOf("shouldRefreshCart" to true)
                            )
                            nextAction()
                        }
                    } else {
                        openCrossBannerApp(addressBookViewModel.strBanner)
                    }

                    // Cleared after either branch, so the next selection starts without a leftover
                    // store or banner.
                    addressBookViewModel.storeId = null
                    addressBookViewModel.strBanner = null
                } else {
                    displayError(networkData.errorCode, networkData.message, { _, _ ->
                    }, { dialog, _ -> dialog.dismiss() }, Gravity.CENTER)
                }
            }
        }

        // Marketplace selections finish here, either opening the cross-banner app or calling
        // nextAction. Other orders keep the spinner and drag lock and go on to
        // updateUcaAddressPref.
        addressBookViewModel.selectedAddressLive.observe(viewLifecycleOwner) { networkResult ->
            networkResult?.let { networkData ->
                if (networkData.status == DataWrapper.STATUS.SUCCESS) {
                    if (addressBookViewModel.isMarketplace) {
                        progressiveFlowViewModel.disableBottomSheetDrag(false)
                        hideProgress()
                        if (addressBookViewModel.isAddressSelectedCrossBanner) {
                            openCrossBannerApp(addressBookViewModel.strBanner)
                        } else nextAction()
                    } else addressBookViewModel.updateUcaAddressPref()
                } else {
                    progressiveFlowViewModel.disableBottomSheetDrag(false)
                    hideProgress()
                    displayError(networkData.errorCode, networkData.message, { _, _ ->
                    }, { dialog, _ -> dialog.dismiss() }, Gravity.CENTER)
                }
            }
        }

        // The overlay is hidden before the event is unwrapped. When getIfPending yields null,
        // nothing else happens.
        addressBookViewModel.validateZipCodeLive.observe(viewLifecycleOwner) { networkResult ->
            binding.umaProgressDialog.visibility = View.GONE
            networkResult.getIfPending()?.let { networkData ->
                if (networkData.status == DataWrapper.STATUS.SUCCESS && networkData.data?.isValid == true) {
                    if (addressBookViewModel.isMarketplace) {
                        val hasSellerId =
                            networkData.data.hasMarketplaceSeller(addressBookViewModel.sellerId)
                        // isMkpEnabled is compared explicitly with false here and with true below.
                        // A null value therefore neither sets the error nor lets the flow proceed.
                        addressBookViewModel.setZipValidationError(!hasSellerId || networkData.data.isMkpEnabled == false)

                        if (hasSellerId && networkData.data.isMkpEnabled == true) {
                            if (addressBookViewModel.isAddressSelectedCrossBanner) {
                                showPuntingMessage()
                            } else {
                                if (addressBookViewModel.isDeliveryGeoCoordinatesPhase2Enabled()) {
                                    addressBookViewModel.addressObject?.let { address ->
                                        saveAddress(address)
                                    }
                                } else
                                    selectAddress()
                            }
                        }
                    } else if (addressBookViewModel.isWineOrder) {
                        // The error flag tracks only whether the zip has wine. A zip with wine
                        // whose banner lacks it gets the banner prompt instead of a save.
                        addressBookViewModel.setZipValidationError(!networkData.data.doesZipHaveWine)
                        if (networkData.data.doesZipHaveWine) {
                            if (networkData.data.doesBannerHaveWine) {
                                if (addressBookViewModel.isDeliveryGeoCoordinatesPhase2Enabled()) {
                                    addressBookViewModel.addressObject?.let { address ->
                                        saveAddress(address)
                                    }
                                } else
                                    selectAddress()
                            } else {
                                showPuntingMessage()
                            }
                        }
                    }
                } else {
                    // A null or blank message falls back to the generic service-problem text, and
                    // the error code below does the same.
                    val errorMessage = networkData.message?.let {
                        it.ifBlank { NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage }
                    } ?: NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
                    // Retry shows the overlay again and repeats the validation.
                    val positiveButtonClick =
                        DialogInterface.OnClickListener { _, _ ->
                            binding.umaProgressDialog.visibility = View.VISIBLE
                            addressBookViewModel.validateZipCode()
                        }
                    val negativeButtonClick =
                        DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                    val errorCode = networkData.errorCode?.let {
                        it.ifBlank { NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode }
                    } ?: NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode
                    displayError(
                        errorCode,
                        errorMessage,
                        positiveButtonClick,
                        negativeButtonClick,
                        Gravity.START,
                        null
                    )
                }
            }
        }
    }

    /**
     * Only registered in redeem mode. Success reports the stored burnPointCount through the shared
     * listener, shows a toast and goes back. A redemption error shows an alert.
     */
    private fun initGamesObservers() {
        gamesDetailsViewModel.isShowRedeemSuccess().observe(viewLifecycleOwner) { shouldShow ->
            if (shouldShow == true) {
                gamesDetailsViewModel.setFromGameCatalog(true)
                isFromCatalogDetailsSuccess = true
                onBurnCountRefreshListener?.onUpdateCatalogCount(
                    burnPoint = burnPointCount,
                    gamesDetailsViewModel.isFromGameCatalog()
                )
                GamesUtils.showToastMessage(
                    getString(R.string.games_points_redeemed),
                    requireActivity() as MainActivity,
                    resources
                )
                (activity as MainActivity).onBackPressedDispatcher.onBackPressed()
            }
        }

        gamesDetailsViewModel.getRedemptionError().observe(viewLifecycleOwner) { showError ->
            if (showError!!) {
                GamesUtils.showRedeemErrorAlertDialog(
                    getString(R.string.service_problem),
                    getString(R.string.service_redemption_failed),
                    getString(com.dornerel.pharmacy.R.string.dismiss)
                )
            }
        }
    }

    /**
     * With itemAnimator set to null, selection changes are applied without item animations. The
     * adapter receives isWineOrder at construction, so initUI must already have set it.
     */
    private fun setUpAdapter() {
        binding.rvAddressBookList.itemAnimator = null
        addressBookAdapter = AddressBookAdapterRedesign(
            addressClickListener = this,
            addressBookViewModel.isWineOrder
        )
        if (addressBookViewModel.isMarketplace) {
            progressiveFlowViewModel.sellerName?.let {
                addressBookAdapter.setSellerNameForMarketplace(it)
            }
        }
        binding.rvAddressBookList.adapter = addressBookAdapter
    }

    /**
     * A null banner name gives an empty package id to launchApp.
     */
    private fun openCrossBannerApp(bannerName: String?) {
        val bannerPackage = if (bannerName != null) {
            Banners.Companion.findByBannerName(Settings.GetSingltone().appContext, bannerName).umaPackageId.orEmpty()
        } else ""
        activity?.let {
            it.launchApp(bannerPackage)
        }
    }

    /**
     * Fulfillment mode also locks drag and the confirm button until the address observer restores
     * them.
     */
    private fun fetchAddress() {
        showProgress()
        if (isFulfillmentMode()) {
            progressiveFlowViewModel.disableBottomSheetDrag(true)
            binding.addressBookBtn.isEnabled = false
        }
        addressBookViewModel.getAddress()
    }

    /**
     * True only when the geo-coordinates phase 2 flag is on and the mode is FULFILLMENT.
     */
    private fun isFulfillmentMode() =
        addressBookViewModel.isDeliveryGeoCoordinatesPhase2Enabled() && mode == SlotSelectorViewModel.ShoppingMode.FULFILLMENT


    /**
     * Editing is handed to the progressive flow, along with whether deletion is allowed.
     */
    override fun addressEditClick(address: Address) {
        progressiveFlowViewModel.editAddress(
            address = address,
            isDeleteEnabled = addressBookViewModel.isDeleteEnabled
        )
    }

    /**
     * Selection is matched by fullAddress text, so tapping an entry with the same text only
     * announces that it is already selected and changes nothing.
     */
    override fun addressSelected(address: Address) {
        if (address.fullAddress == addressBookViewModel.addressObject?.fullAddress) {
            binding.rvAddressBookList.announceForAccessibility(resources.getString(R.string.address_already_selected) + address.fullAddress)
            return
        }
        addressBookViewModel.addressObject = address
        binding.rvAddressBookList.announceForAccessibility(resources.getString(R.string.address_selected) + address.fullAddress)
    }

    override fun shouldShowBottomNavigation(): Boolean {
        return false
    }

    /**
     * Each reload fetches the list again and refreshes the bound view-model values.
     */
    private fun reloadPage() {
        fetchAddress()
        addressBookViewModel.notifyVariables()
    }

    /**
     * Showing a hidden fragment does not resume it, so the list is refetched here as well.
     */
    override fun onHiddenChanged(isHidden: Boolean) {
        super.onHiddenChanged(isHidden)
        if (!isHidden) {
            reloadPage()
        }
    }

    /**
     * Runs on every resume, so returning from the add or edit screens reloads the addresses.
     */
    override fun onResume() {
        super.onResume()
        reloadPage()
    }

    /**
     * Marketplace returns the view model's seller id, or an empty string when it is null. Wine and
     * regular orders each return a fixed value.
     */
    override val sellerId: String
        get() = if (addressBookViewModel.isMarketplace) {
            addressBookViewModel.sellerId ?: ""
        } else if (addressBookViewModel.isWineOrder) {
            "22222222"
        } else {
            "11111111"
        }

    /**
     * Returns the constant action and value strings used to track the cross-banner app modal.
     */
    override fun getModalClickAction(): String = "modalClick"

    override fun getModalOpenValue(): String = "delivery-cross-banner-app|open"

    override fun getModalCancelValue(): String = "delivery-cross-banner-app|cancel"

    override fun getModalViewValue(): String = "delivery-cross-banner-app|view"

    override fun getModalViewAction() = "modalView"

    override fun getModalDownloadValue(): String =
        "delivery-cross-banner-app|download"
}
