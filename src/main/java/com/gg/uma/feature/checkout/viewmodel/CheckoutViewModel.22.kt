package com.gg.uma.feature.checkout.viewmodel

import android.app.Application
import android.text.SpannableString
import android.text.SpannableStringBuilder
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.listener.WalletCardStatusCallback
import com.gg.uma.api.model.fp.BenefitsResponse
import com.gg.uma.feature.gifting.models.GiftSubmitMessageUiModel
import com.gg.uma.feature.marketplace.usecase.SellerUseCaseImpl
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.UpdatedTermsOfUse
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem
import com.dornerel.mcommerce.android.model.checkout.TermsOfUseResponse
import com.dornerel.mcommerce.android.model.checkout.UnavailableItems
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel
import com.dalsalio.TrustDefender.TMXEndNotifier
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds checkout, edit-order, promo and payment state for the checkout screens. Results are
 * published through LiveData wrapped in DataWrapper, and plain fields back the data-binding
 * getters.
 */
class CheckoutViewModel(application: Application) : BaseObservableViewModel(application), TMXEndNotifier {
    /**
     * Built with the Application context, so it does not hold an Activity and may live as long as
     * this view model.
     */
    private val mOrderRepository = OrderRepository(application)

    private val checkout = MutableLiveData<DataWrapper<Checkout>>()
    private val promoCode = MutableLiveData<DataWrapper<Checkout>>()
    private val termsOfUse = MutableLiveData<DataWrapper<TermsOfUseResponse>>()
    private val termsOfUseUpdatedContent = MutableLiveData<DataWrapper<UpdatedTermsOfUse>>()
    private val order = MutableLiveData<DataWrapper<PlaceOrderResponse>>()

    private val deleteOrder = MutableLiveData<DataWrapper<Boolean>>()

    private val editOrder = MutableLiveData<DataWrapper<EditOrder>>()

    private val promoCodeEditOrder = MutableLiveData<DataWrapper<EditOrder>>()

    private val coaCheckout = MutableLiveData<DataWrapper<Checkout>>()
    private val coaEditOrder = MutableLiveData<DataWrapper<EditOrder>>()
    /**
     * Holds null until a list is posted. getNonCoaPaymentAllocationsWithMergedEbtSubTypes reads
     * null as an empty list.
     */
    private val paymentAllocation = MutableLiveData<List<PaymentAllocationInfo>>()
    private val giftSubmitMessageUiModel = MutableLiveData<GiftSubmitMessageUiModel>()
    /**
     * Holds null until a pre-order status is posted.
     */
    private val preorderLiveData = MutableLiveData<WalletCardStatusCallback.ShopPreOrderStatus>()
    private val isSessionIdComplete = MutableLiveData<Boolean>()
    private val fpBenefitsResponse = MutableLiveData<BenefitsResponse>()
    private val sellerUseCase = SellerUseCaseImpl()
    private val dtsErrorTitle: String = ""
    private val dtsErrorMessage: String = ""

    private var addressInfoErrorStatus = false
    private var cartId: String? = null
    /**
     * Starts empty rather than null, so callers can iterate it without a null check.
     */
    private var cartItemsImageUrlList: List<String> = emptyList()
    private var cartPreviewHeader: String = ""
    private var differenceText: String = ""
    private var contactEmailRedesignError = false
    private var contactNameRedesignError = false
    private var contactPhoneRedesignError = false
    /**
     * Starts as an empty span so bindings never see null before setEstimatedTotalText runs.
     */
    private var estimatedTotalText = SpannableString("")
    private var estimatedTotalTextContentDesc: String = ""
    private var expiredPromoCodes: String = ""
    private var fuelSurcharge = 0.0
    private var isOrderDateAndTimeError = false
    private var placeOrderButtonContentDescription: String = ""
    private var placeOrderError = false
    private var promoCodeItemVisibility = false
    private var promoCodeSavings = 0.0
    private var revenue = 0.0
    private var serviceFee = 0.0

    private var fpBannerLogo: String? = null
    private var fpBannerTitle: SpannableStringBuilder? = null
    private var loadingFinishedState = false
    private var marketPlaceCheckoutMode = false
    private var mtoCheckoutMode = false
    /**
     * Three states: null means not yet decided, and the header logic treats it like false.
     */
    private var openPaymentInfo: Boolean? = null
    private var paymentContentDescV2: String? = null
    private var sellerName: String? = null
    private var unavailableItemsErrorString: String? = null
    private var isCheckoutMode = false
    private var isProgressShowing = false
    private var isWineOrderCheckoutMode = false

    private var mergedEbtSubTypesPaymentAllocation: PaymentAllocationInfo? = null
    /**
     * Stays uninitialized until setPaymentV2ErrorType runs. Reading it earlier through
     * getPaymentV2ErrorType throws UninitializedPropertyAccessException.
     */
    private lateinit var paymentV2ErrorType: PaymentV2ErrorType
    private var placeOrderPaymentError: NetworkError? = null
    private var shouldRefreshCart = false
    /**
     * Long counters start at zero and only change through assignment in this class. The getters
     * below expose them read-only.
     */
    private var signifydProfilingCheckoutFailureCount = 0L
    private var signifydProfilingCheckoutSuccessCount = 0L
    private var signifydProfilingEditOrderFailureCount = 0L
    private var signifydProfilingEditOrderSuccessCount = 0L
    /**
     * Retry count for profiling errors, starting at zero.
     */
    private var signifydProfilingErrorRetry = 0
    private var signifydSdkSessionId: String? = null
    private var signifydSdkTeamId: String? = null
    private var snsItemsCount = 0
    private var totalDeletePromos = 0
    /**
     * Null means no unavailable-items result has been stored, which differs from an empty list.
     */
    private var unavailableItems: ArrayList<UnavailableItems>? = null
    private var walletPinSuccess = false
    private var isUmaAlertBottomSheetShown = false
    /**
     * Null means the shipping type is not known yet. It is kept apart from false.
     */
    private var isDynamicShipping: Boolean? = null
    /**
     * Null means not yet determined. It is kept apart from false so callers can tell "no payment"
     * from "unknown".
     */
    private var isPaymentAdded: Boolean? = null

    private val _clickablePaymentAlertLiveData = MutableLiveData<ClickablePaymentAlert>()

    /**
     * Uses setValue, so it must run on the main thread; LiveData throws otherwise. Observers get
     * only the latest alert if several are posted before they are active.
     */
    fun postClickablePaymentAlert(clickablePaymentAlert: ClickablePaymentAlert) {
        _clickablePaymentAlertLiveData.value = clickablePaymentAlert
    }

    /**
     * Branch order matters: with section headers enabled, an open payment section or checkout mode
     * gives the "new" details text, and otherwise "paying with". Without section headers, only
     * openPaymentInfo == true picks the edit text. A null openPaymentInfo counts as false in both
     * tests.
     */
    fun getPaymentSectionHeaderContentDesc(): String =
        if (isCheckoutSectionHeaderEnabled() && (openPaymentInfo == true || isCheckoutMode))
            getString(R.string.checkout_payment_v2_ADA_payments_details_new)
        else if (isCheckoutSectionHeaderEnabled()) getString(R.string.paying_with)
        else if (openPaymentInfo == true) getString(R.string.checkout_payment_v2_ADA_payments_details_edit)
        else getString(R.string.checkout_payment_v2_ADA_payments_details)

    /**
     * Returns the non-COA payment allocations of the current payment allocation value
     * (an empty list when none is set), with the EBT subtypes merged.
     */
    fun getNonCoaPaymentAllocationsWithMergedEbtSubTypes(): List<PaymentAllocationInfo> =
        getNonCoaPaymentAllocationsWithMergedEbtSubTypes(paymentAllocation.value ?: emptyList())

    /**
     * The mutable holder itself is returned, so anything holding it can post values that every
     * observer of the checkout result will get.
     */
    fun getCheckout(): MutableLiveData<DataWrapper<Checkout>> {
        return checkout
    }

    fun getPromoCode(): MutableLiveData<DataWrapper<Checkout>> {
        return promoCode
    }

    fun getCoaCheckout(): MutableLiveData<DataWrapper<Checkout>> {
        return coaCheckout
    }

    fun getCoaEditOrder(): MutableLiveData<DataWrapper<EditOrder>> {
        return coaEditOrder
    }

    fun getDeleteOrder(): MutableLiveData<DataWrapper<Boolean>> {
        return deleteOrder
    }
    fun getDtsErrorTitle(): String {
        return dtsErrorTitle
    }
    fun getDtsErrorMessage(): String {
        return dtsErrorMessage
    }

    /**
     * Gets the edit order livedata object.
     *
     */
    fun getEditOrder(): MutableLiveData<DataWrapper<EditOrder>> {
        return editOrder
    }

    @Bindable
    fun getFpBannerLogo(): String? {
        return fpBannerLogo
    }

    @Bindable
    fun getFpBannerTitle(): SpannableStringBuilder? {
        return fpBannerTitle
    }

    fun getFpBenefitsResponse(): MutableLiveData<BenefitsResponse> {
        return fpBenefitsResponse
    }

    fun getGiftSubmitMessageUiModel(): MutableLiveData<GiftSubmitMessageUiModel> = giftSubmitMessageUiModel

    @Bindable
    fun getLoadingFinishedState(): Boolean {
        return loadingFinishedState
    }

    @Bindable
    fun getMarketPlaceCheckoutMode(): Boolean {
        return marketPlaceCheckoutMode
    }

    fun getMergedEbtSubTypesPaymentAllocation(): PaymentAllocationInfo? {
        // Null until setMergedEbtSubTypesPaymentAllocation stores one. It is kept apart from the
        // paymentAllocation LiveData and does not notify observers.
        return mergedEbtSubTypesPaymentAllocation
    }

    fun setMergedEbtSubTypesPaymentAllocation(mergedEbtSubTypesPaymentAllocation: PaymentAllocationInfo?) {
        this.mergedEbtSubTypesPaymentAllocation = mergedEbtSubTypesPaymentAllocation
    }

    @Bindable
    fun getMtoCheckoutMode(): Boolean {
        return mtoCheckoutMode
    }

    @Bindable
    fun getOpenPaymentInfo(): Boolean? {
        return openPaymentInfo
    }

    /**
     * Gets the order livedata object.
     *
     */
    fun getOrder(): MutableLiveData<DataWrapper<PlaceOrderResponse>> {
        return order
    }
    fun getOrderRepository(): OrderRepository {
        return mOrderRepository
    }

    /**
     * Gets the payment allocation livedata object.
     *
     * @return the livedata holding the list of payment allocations.
     *
     */
    fun getPaymentAllocation(): MutableLiveData<List<PaymentAllocationInfo>> {
        return paymentAllocation
    }

    @Bindable
    fun getPaymentContentDescV2(): String? {
        return paymentContentDescV2
    }

    /**
     * Throws UninitializedPropertyAccessException if called before setPaymentV2ErrorType.
     */
    fun getPaymentV2ErrorType() = paymentV2ErrorType

    /**
     * Must be called before any getPaymentV2ErrorType read.
     */
    fun setPaymentV2ErrorType(paymentV2ErrorType: PaymentV2ErrorType) {
        this.paymentV2ErrorType = paymentV2ErrorType
    }

    fun getPlaceOrderPaymentError(): NetworkError? {
        return placeOrderPaymentError
    }

    fun getPreorderLiveData(): MutableLiveData<WalletCardStatusCallback.ShopPreOrderStatus> {
        return preorderLiveData
    }

    /**
     * Gets the promo code edit order livedata object.
     *
     */
    fun getPromoCodeEditOrder(): MutableLiveData<DataWrapper<EditOrder>> {
        return promoCodeEditOrder
    }

    @Bindable
    fun getSellerName(): String? {
        return sellerName
    }

    fun getSellerUseCase(): SellerUseCaseImpl {
        return sellerUseCase
    }

    fun getShouldRefreshCart(): Boolean {
        return shouldRefreshCart
    }

    fun getSignifydProfilingCheckoutFailureCount(): Long {
        return signifydProfilingCheckoutFailureCount
    }

    fun getSignifydProfilingCheckoutSuccessCount(): Long {
        return signifydProfilingCheckoutSuccessCount
    }

    fun getSignifydProfilingEditOrderFailureCount(): Long {
        return signifydProfilingEditOrderFailureCount
    }

    fun getSignifydProfilingEditOrderSuccessCount(): Long {
        return signifydProfilingEditOrderSuccessCount
    }

    fun getSignifydProfilingErrorRetry(): Int {
        return signifydProfilingErrorRetry
    }

    fun getSignifydSdkSessionId(): String? {
        return signifydSdkSessionId
    }

    fun getSignifydSdkTeamId(): String? {
        return signifydSdkTeamId
    }

    fun getSnsItemsCount(): Int {
        return snsItemsCount
    }

    /**
     * Gets the TermsOfUse livedata object.
     *
     */
    fun getTermsOfUse(): MutableLiveData<DataWrapper<TermsOfUseResponse>> {
        return termsOfUse
    }

    /**
     * Gets the TermsOfUseUpdatedContent livedata object.
     *
     */
    fun getTermsOfUseUpdatedContent(): MutableLiveData<DataWrapper<UpdatedTermsOfUse>> {
        return termsOfUseUpdatedContent
    }

    fun getTotalDeletePromos(): Int {
        return totalDeletePromos
    }

    /**
     * Gets the unavailable items.
     *
     */
    fun getUnavailableItems(): ArrayList<UnavailableItems>? {
        return unavailableItems
    }

    @Bindable
    fun getUnavailableItemsErrorString(): String? {
        return unavailableItemsErrorString
    }

    fun getWalletPinSuccess(): Boolean {
        return walletPinSuccess
    }

    /**
     * True only for a positive count; zero and negative counts both read as no SNS items.
     */
    fun hasSNSItems(): Boolean {
        return snsItemsCount > 0
    }


    var checkForProgressiveFlow = false

    /**
     * Typed as a read-only Map, so callers change it by assigning a new map rather than by editing
     * it in place.
     */
    var sectionErrors: Map<Int, String> = mutableMapOf()

    var anyEditOrderSuccess = false
    var cardLast4Digits: String? = null
    var cardSubType: String? = null
    var deletePromoCode: String? = null
    var employeeSavings = 0.0
    var fpCheckoutFlowABTestFlag = false
    var initialCartCount = 0
    var j4uSavings = 0.0
    var memberSavings = 0.0
    var progressiveStepsCompleted = 0
    var promoDeleteCount = 0
    var rewardsSavings = 0.0
    var sellerId: String? = null
    var isAutoAllocate = false
    var isDTSDeletePromo = false
    var isFPCheckoutEnabled = false
    var isFromCartPlaceOrderError = false
    var isOrderPlaced = false
    var isPlaceOrderButtonClicked = false
    var isProfilingIsInProgress = false
    var isSCPEnabled = false

    /**
     * Exposed only as a read-only StateFlow and starts at true. Collectors get true at once on
     * subscribing.
     */
    private val isADAEnabledState: StateFlow<Boolean> = MutableStateFlow(true)
    fun isADAEnabledState(): StateFlow<Boolean> {
        return isADAEnabledState
    }

    var promoCodeEntered: String = ""

    @Bindable
    fun isCheckoutMode(): Boolean {
        return isCheckoutMode
    }

    /**
     * Is dynamic shipping.
     *
     */
    fun isDynamicShipping(): Boolean? {
        return isDynamicShipping
    }

    /**
     * Is payment added.
     *
     * @param isPaymentAdded the is payment added
     */
    fun setPaymentAdded(isPaymentAdded: Boolean?) {
        this.isPaymentAdded = isPaymentAdded
    }

    fun isPaymentAdded(): Boolean? {
        return isPaymentAdded
    }

    @Bindable
    fun isProgressShowing(): Boolean {
        return isProgressShowing
    }

    fun isUmaAlertBottomSheetShown(): Boolean {
        return isUmaAlertBottomSheetShown
    }

    @Bindable
    fun isWineOrderCheckoutMode(): Boolean {
        return isWineOrderCheckoutMode
    }

    /**
     * This is a var, so assigning a new MutableLiveData swaps the holder. Observers attached to
     * the previous instance get none of its later values.
     */
    var estimatedTotalItem: MutableLiveData<EstimatedItem> = MutableLiveData()

    /**
     * Holds null until a value is posted, so observers should not read a missing value as false.
     */
    fun isSessionIdComplete(): MutableLiveData<Boolean> = isSessionIdComplete

    fun setAddressInfoErrorStatus(addressInfoErrorStatus: Boolean) {
        this.addressInfoErrorStatus = addressInfoErrorStatus
    }

    fun setCartId(cartId: String?) {
        this.cartId = cartId
    }

    fun setCartItemsImageUrlList(cartItemsImageUrlList: List<String>) {
        this.cartItemsImageUrlList = cartItemsImageUrlList
    }

    fun setCartPreviewHeader(cartPreviewHeader: String) {
        this.cartPreviewHeader = cartPreviewHeader
    }

    fun setContactEmailRedesignError(contactEmailRedesignError: Boolean) {
        this.contactEmailRedesignError = contactEmailRedesignError
    }

    fun setContactNameRedesignError(contactNameRedesignError: Boolean) {
        this.contactNameRedesignError = contactNameRedesignError
    }

    fun setContactPhoneRedesignError(contactPhoneRedesignError: Boolean) {
        this.contactPhoneRedesignError = contactPhoneRedesignError
    }

    fun setDifferenceText(differenceText: String) {
        this.differenceText = differenceText
    }

    fun setEstimatedTotalText(estimatedTotalText: SpannableString) {
        this.estimatedTotalText = estimatedTotalText
    }

    fun setEstimatedTotalTextContentDesc(estimatedTotalTextContentDesc: String) {
        this.estimatedTotalTextContentDesc = estimatedTotalTextContentDesc
    }

    fun setExpiredPromoCodes(expiredPromoCodes: String) {
        this.expiredPromoCodes = expiredPromoCodes
    }

    fun setFuelSurcharge(fuelSurcharge: Double) {
        this.fuelSurcharge = fuelSurcharge
    }

    fun setOrderDateAndTimeError(isOrderDateAndTimeError: Boolean) {
        this.isOrderDateAndTimeError = isOrderDateAndTimeError
    }

    fun setPlaceOrderButtonContentDescription(placeOrderButtonContentDescription: String) {
        this.placeOrderButtonContentDescription = placeOrderButtonContentDescription
    }

    fun setPlaceOrderError(placeOrderError: Boolean) {
        this.placeOrderError = placeOrderError
    }

    fun setPromoCodeItemVisibility(promoCodeItemVisibility: Boolean) {
        this.promoCodeItemVisibility = promoCodeItemVisibility
    }

    fun setPromoCodeSavings(promoCodeSavings: Double) {
        this.promoCodeSavings = promoCodeSavings
    }

    fun setRevenue(revenue: Double) {
        this.revenue = revenue
    }

    fun setServiceFee(serviceFee: Double) {
        this.serviceFee = serviceFee
    }

}
