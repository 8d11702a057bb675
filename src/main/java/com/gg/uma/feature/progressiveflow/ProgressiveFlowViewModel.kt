package com.gg.uma.feature.progressiveflow

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.api.model.fp.Benefits
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.model.WebviewData
import com.gg.uma.feature.checkout.CheckoutAddressFragment
import com.gg.uma.feature.checkout.model.ServerSideTagCheckoutAnalyticsData
import com.gg.uma.feature.fp.ui.CheckoutFPPlansFragment
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.SubscriptionPlansDetails
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class ProgressiveFlowViewModel(private val mOrderRepository: OrderRepository) : BaseViewModel() {
    //Single Live event telling which step of the flow has been completed
    val progressiveFlowStepCompleted: SingleLiveEvent<ProgressiveFlowSteps> by lazy {
        SingleLiveEvent()
    }
    val buttonText: SingleLiveEvent<String> by lazy {
        SingleLiveEvent()
    }

    val disableBottomSheetDrag: SingleLiveEvent<Boolean> by lazy {
        SingleLiveEvent()
    }

    val isDialogCancelable: SingleLiveEvent<Boolean> by lazy {
        SingleLiveEvent()
    }

    val zipCode: SingleLiveEvent<String> by lazy {
        SingleLiveEvent()
    }

    val hasRestrictedItemsInCart: SingleLiveEvent<Boolean> by lazy {
        SingleLiveEvent()
    }

    val openCheckoutStorePicker: SingleLiveEvent<DugObject> by lazy {
        SingleLiveEvent()
    }

    /**
     * Boolean to check if user is coming from CartFragment or
     * CheckoutSummaryFragment
     */
    var isCheckoutMode = false

    /**
     * Boolean to check if user is from Pre-Book section of the app
     */
    var isPrebookMode = false

    /**
     * RESERVED SLOT TEXT
     */
    var reservedSlotString = ""

    /**
     * Boolean to check whether cart have alcohol items
     */
    var hasAlcohol: Boolean? = null

    /**
     * Boolean to check whether address or store is being changed in MP checkout
     */
    var isStoreOrAddressChanged = false

    /**
     * Boolean to check whether mp checkout process is being used
     */
    var marketPlaceCheckout = false

    /**
     * Boolean to check whether its wine cart.
     */
    var isWineCart = false

    /**
     * Represents cart content states
     */
    var itemRetailSect: String? = null

    /**
     * Boolean to check whether it is a gifting cart
     */
    var isGifting = false

    /**
     * For Cart identification ("Gift/ shopping")
     */
    var cartIdentity: String? = null

    /**
     * Boolean to check whether any section has been edited in MP checkout
     */
    var isAnySubsectionModified = false

    /**
     * Boolean to check whether continue button has been clicked in footer
     */
    var isContinueBtnClicked = false

    /**
     * Seller id used in MP checkout
     */
    var sellerId: String? = null

    var sellerName: String? = null

    /**
     * Boolean to check whether back button has been clicked in footer
     */
    var isBackButtonClicked = false

    var showCartUnAvailableDialog = true

    var selectedServiceType: String? = null

    var isPointsAllocationStatusSuccess: Boolean = false

    //Fresh pass variables
    var subscriptionDetails: SubscriptionPlansDetails? = null

    var isFromProfileCompletionBar = false

    //Set when the FreshPass pre-book plan selection is launched
    var isReturningFromFPPreBook = false

    //region events
    val onSavePressed: SingleLiveEvent<Any> by lazy {
        SingleLiveEvent()
    }

    val onBackPressed: SingleLiveEvent<Pair<Checkout?, Boolean?>> by lazy {
        SingleLiveEvent()
    }

    /**
     * Both values are sent as one pair so the observer gets the checkout and the FP sign-up state
     * together. The flag defaults to false, not null.
     */
    fun onBackPressed(checkout: Checkout? = null, isFpSignUpFlow: Boolean? = false) {
        onBackPressed.value = Pair(checkout, isFpSignUpFlow)
    }

    fun onSavePressed() {
        onSavePressed.call()
    }

    val exitProgressiveFlow: SingleLiveEvent<Any?> by lazy {
        SingleLiveEvent()
    }

    fun exitProgressiveFlow() {
        exitProgressiveFlow.call()
    }
    //endregion

    fun onStepCompleted(step: ProgressiveFlowSteps) {
        progressiveFlowStepCompleted.value = step
    }

    fun setButtonText(text: String) {
        buttonText.value = text
    }

    fun disableBottomSheetDrag(disable: Boolean = true) {
        disableBottomSheetDrag.value = disable
    }

    fun setDialogCancelable(isCancelable: Boolean = true) {
        isDialogCancelable.value = isCancelable
    }

    fun setZipCode(zipCode: String) {
        this.zipCode.value = zipCode
    }

    fun setIsFromProfileCompletionBar(isFromProfileCompletionBar: Boolean) {
        // The flag is stored as true only when the caller passes true and the profile completion
        // bar feature is on. Passing true with the feature off stores false.
        this.isFromProfileCompletionBar =
            isFromProfileCompletionBar && UtilFeatureFlagRetriever.isProfileCompletionBar()
    }

    fun hasRestrictedItemsInCart(hasRestrictedItems: Boolean = false) {
        hasRestrictedItemsInCart.value = hasRestrictedItems
    }

    /**
     * Reads false until a value has been posted, so an unset event means no restricted items.
     */
    fun hasRestrictedItems() = hasRestrictedItemsInCart.value ?: false

    fun editPickupStore(pickUpStore: DugObject) {
        openCheckoutStorePicker.value = pickUpStore
    }

    val launchAddressBook: SingleLiveEvent<Int?> by lazy {
        SingleLiveEvent()
    }

    val launchAddAddressFromAddressBook: SingleLiveEvent<Int?> by lazy {
        SingleLiveEvent()
    }

    val launchEditAddressFromAddressBook: SingleLiveEvent<EditAddressRequest> by lazy {
        SingleLiveEvent()
    }

    val launchDefaultAddressFragment: SingleLiveEvent<CheckoutAddressFragment.Companion.AddressProgressiveData?> by lazy {
        SingleLiveEvent()
    }

    var planAmount: String = ""

    val launchFPCheckout: SingleLiveEvent<Any> by lazy {
        SingleLiveEvent()
    }

    fun changeAddress(orderType: Int? = null) {
        launchAddressBook.value = orderType
    }

    fun editAddress(address: Address, isDeleteEnabled: Boolean) {
        launchEditAddressFromAddressBook.value = EditAddressRequest(address,isDeleteEnabled)
    }

    fun addAddress(orderType: Int? = null) {
        launchAddAddressFromAddressBook.value = orderType
    }

    val launchFPTermsFragment: SingleLiveEvent<WebviewData> by lazy {
        SingleLiveEvent()
    }

    fun showFPTerms(webviewData: WebviewData) {
        this.launchFPTermsFragment.value = webviewData
    }

    fun launchDefaultCheckoutAddressFragment(
        addressProgressiveData: CheckoutAddressFragment.Companion.AddressProgressiveData? = null
    ) {
        launchDefaultAddressFragment.value = addressProgressiveData
    }

    fun launchFPCheckout(subscriptionPlansDetails: SubscriptionPlansDetails? = null) {
        // call() carries no payload, so the selected plan is stored first for the observer to read
        // from subscriptionDetails. Passing nothing clears any earlier plan.
        subscriptionDetails = subscriptionPlansDetails
        launchFPCheckout.call()
    }

    fun isEditOrderFlow() = isEditOrderMode()

    /**
     * The result comes from the order preferences each call, so it reflects the current
     * modify-order state rather than a value cached here.
     */
    fun isEditOrderMode() = mOrderRepository.orderPreferences().isInModifyOrderMode

    val launchSlotSelectionFragment: SingleLiveEvent<SlotSelectionData> by lazy {
        SingleLiveEvent()
    }

    fun launchSlotSelection(mode: Int, serviceType: String, zipCode: String?, fullAddress: String?) {
        // The address argument becomes the address field, and it holds the full address text.
        launchSlotSelectionFragment.value = SlotSelectionData(mode, serviceType, zipCode, fullAddress)
    }

    val launchCartFragment: SingleLiveEvent<Any> by lazy {
        SingleLiveEvent()
    }

    val launchCDPFragment: SingleLiveEvent<Bundle> by lazy {
        SingleLiveEvent()
    }

    fun launchCart() {
        launchCartFragment.call()
    }

    fun launchCDP(bundle: Bundle) {
        launchCDPFragment.value = bundle
    }

    val launchFpPrebookSelectPlan: SingleLiveEvent<Pair<SubscriptionPlansDetails?, Benefits?>> by lazy {
        SingleLiveEvent()
    }

    fun launchFpPrebookSelectPlan(
        subscriptionPlansDetails: SubscriptionPlansDetails?,
        benefitsData: Benefits?
    ) {
        // The flag is set before the event is posted, so an observer reacting to the plan
        // selection already sees isReturningFromFPPreBook as true.
        isReturningFromFPPreBook = true
        launchFpPrebookSelectPlan.value = Pair(subscriptionPlansDetails, benefitsData)
    }

    val onAddressesAdded: SingleLiveEvent<Boolean> by lazy {
        SingleLiveEvent()
    }

    fun onAddressesAdded(isAddressAdded: Boolean = false) {
        this.onAddressesAdded.value = isAddressAdded
    }

    /**
     * Deleting is allowed unless the caller turns it off.
     */
    data class EditAddressRequest(var address: Address,var isDeleteEnabled: Boolean=true)

    data class SlotSelectionData(
        val mode: Int,
        val serviceType: String,
        val zipCode: String?,
        val address: String?
    )

    var fpIntent: CheckoutFPPlansFragment.Companion.FpIntent = CheckoutFPPlansFragment.Companion.FpIntent.DEFAULT

    /**
     * Boolean to check whether the progressive flow is being used
     */
    var isProgressiveFlow = false

    var isCdpSectionEnabled: Boolean = false

    var isSkipStepEnabled: Boolean = false

    /**
     * With the default fragment 0 nothing matches, because Android resource ids are never 0, so
     * the given title (empty by default) is returned.
     */
    fun getTitleContentDescription(fragment: Int = 0, title: String = ""): String {
        var latestTitle = title
        val dialogTitle = DialogTitle.findByFragmentId(fragment)
        // UMAWebView has no title resource (its title stays -1), so it is skipped along with
        // unknown ids. In both cases the passed-in title is returned unchanged rather than
        // resolving an invalid resource id.
        if (dialogTitle != DialogTitle.UMAWebView && dialogTitle != null) {
            val titleId = dialogTitle.title
            val titleString = Settings.GetSingltone().appContext.getString(titleId)
            latestTitle = titleString ?: latestTitle
        }
        return latestTitle

    }

    /**
     * Returns true for MP, wine or gifting carts when address book hasAddresses.
     * Returns false otherwise.
     */
    fun shouldReplaceAddressStepWithAddressBook(): Boolean {
        // hasAddresses is read from preferences on every call, so the answer follows address book
        // changes made during the flow.
        return isWineOrMpOrGifting() && UserPreferences(
            Settings.GetSingltone().appContext
        ).hasAddresses
    }

    var fpSelectedPlanType: String = ""

    fun isProgressiveFlowAndNotWineAndMp(): Boolean {
        return isNotWineAndMp() && isProgressiveFlow
    }

    fun getAnalyticsSellerId(): String {
        // The seller id is used only for marketplace checkout with a non-empty sellerId. Otherwise
        // wine carts report a fixed wine id and every other cart a fixed default id, so a
        // marketplace flow without a seller falls through to those ids.
        return if (marketPlaceCheckout && sellerId.isNotNullOrEmpty()) {
            sellerId!!
        } else if (isWineCart) {
            "22222222"
        } else {
            "11111111"
        }
    }

    var serverSideTagCheckoutAnalyticsData: ServerSideTagCheckoutAnalyticsData? = null

    /*
     * Fire server side tag simple track for analytics
     * @param subEvent sub check point event in checkout flow
     */
    fun fireServerSideTagTrackState(subEvent: String) {
        // Tracking fires only in checkout mode and only after serverSideTagCheckoutAnalyticsData
        // has been set. Otherwise the call does nothing.
        if (isCheckoutMode) {
            serverSideTagCheckoutAnalyticsData?.let {
                // This overwrites subEvent on the shared analytics object, so later reads of it
                // see the most recent sub event.
                it.subEvent = subEvent
                Util.serverSideTagAgentTrackState(it)
            }
        }
    }

    /**
     * Checks if both if its not marketplace and wine cart.
     * @return true when it is not marketplace or wine cart.
     */
    fun isNotWineAndMp() = !marketPlaceCheckout && !isWineCart

    /**
     * Checks if Order status updates section can be shown
     * @return true when it is neither MP nor Wine cart.
     */
    fun isOrderStatusUpdatesVisible() = !marketPlaceCheckout && !isWineCart

    /**
     * Checks for marketplace and wine cart.
     * @return true when MP or Wine.
     */
    fun isWineOrMp(): Boolean {
        return marketPlaceCheckout || isWineCart
    }

    /**
     * Returns true when MP, wine/beer or gifting cart
     */
    fun isWineOrMpOrGifting(): Boolean {
        return marketPlaceCheckout || isWineCart || isGifting
    }

    var fpPaymentContinueCtaClicked = false


    var fpPlanAnalyticData: Pair<Boolean, String> = Pair(false,"")

    var isFpIntentAddedByBanner: Boolean = false
    /**
     *@param isSkipStep updated skip step status
     */
     fun skipStepFromProfileCompletion(isSkipStep: Boolean = false){
        // Calling with no argument turns skipping off.
        isSkipStepEnabled = isSkipStep
    }
    /**
     * Dialog titles by fragment
     *@property fragmentId id of the fragment (R.id)
     *@property title string resource id(i.g. R.string.cdp_instructions)
     */
    enum class DialogTitle(val fragmentId: Int, val title: Int = -1) {
        SlotSelection(R.id.slotSelectionFragment, R.string.cd_title_slot_selector),
        Address(R.id.addressFragment, R.string.add_address),
        ContactInfo(R.id.contactInfoFragment, R.string.contact_info),
        AddressBook(R.id.addressBookRedesignFragment, R.string.address_book_title),
        CheckoutFPPlans(R.id.checkoutFPPlansFragment, R.string.select_freshPass_plan),
        /**
         * No title is given, so title keeps the -1 default; getTitleContentDescription must never
         * pass this to getString.
         */
        UMAWebView(R.id.umaWebviewFragment),
        StorePicker(R.id.storePickerFragment, R.string.select_pickup_store),
        CDP(R.id.cdpFragment, R.string.cdp_instructions);

        companion object {
            /**
             * Returns the first entry in declaration order whose fragmentId matches, or null when
             * the id belongs to no listed fragment.
             */
            fun findByFragmentId(fragment: Int): DialogTitle? =
                values().firstOrNull { fragment == it.fragmentId }
        }
    }

    /**
     * Only this class can change progress bar visibility; views observe the read-only
     * showProgressBar.
     */
    private val _showProgressBar = MutableLiveData<Boolean>()
    val showProgressBar: LiveData<Boolean> = _showProgressBar

    // Schedule order (SNS) flow: the card picked on the payment step, read by the CVV step, and
    // the events its container observes.
    var last4Digit: String = ""
    var cardType: String = ""

    val snsButtonText: SingleLiveEvent<String> by lazy {
        SingleLiveEvent()
    }

    fun setSNSButtonText(text: String) {
        snsButtonText.value = text
    }

    val launchSnsDefaultAddressFragment: SingleLiveEvent<CheckoutAddressFragment.Companion.AddressProgressiveData?> by lazy {
        SingleLiveEvent()
    }

    val openSnsCheckoutStorePicker: SingleLiveEvent<DugObject> by lazy {
        SingleLiveEvent()
    }

    val onClosePressed: SingleLiveEvent<Any> by lazy {
        SingleLiveEvent()
    }

    fun onClosePressed() {
        onClosePressed.call()
    }

    val launchPayment: SingleLiveEvent<Any> by lazy {
        SingleLiveEvent()
    }

    val launchCVVInfo: SingleLiveEvent<Any> by lazy {
        SingleLiveEvent()
    }
}
