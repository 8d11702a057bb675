package com.android.safeway.andwallet.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.listener.WalletCardStatusCallback
import com.android.safeway.andwallet.model.AdditionalPaymentMethods
import com.android.safeway.andwallet.model.OtcIncommDetails
import com.android.safeway.andwallet.model.PaymentMethod
import com.android.safeway.andwallet.model.TenderEligibilityAllocationSummary
import com.android.safeway.andwallet.model.TenderEligibilityResponse
import com.android.safeway.andwallet.model.WalletPaymentMethodsResponse
import com.android.safeway.andwallet.model.bannercash.TransactionHistoryResponse
import com.android.safeway.andwallet.util.configurations.PinPadSettings
import com.android.safeway.andwallet.util.configurations.ShopSettings
import com.android.safeway.andwallet.util.configurations.WalletSettings

class PaymentInformationViewModel : BaseObservableViewModel() {

    private var mPreorderLiveData = MutableLiveData<WalletCardStatusCallback.ShopPreOrderStatus>()
    /**
     * Observers get this instance. The setter is private, so only this class can swap the
     * instance, and observers attached to the old one would then stop getting updates.
     */
    var preorderLiveData
        get() = mPreorderLiveData
        private set(value) {
            mPreorderLiveData = value
        }

    var displayToast: Boolean = false
    private var mUnallocatedAmount: Double = 0.0
    private var invokePreOrderCallback: Boolean = false
    private var addGiftCard: Boolean = false
    var isToastMessageVisible: Boolean = false
    private var substitutions: Boolean = false
    var isPayPalBackupCard: Boolean = false
    private var fsaHsaAmount = 0.0
    private var ebtFoodBalanceAmount = 0.0
    private var ebtCashBalanceAmount = 0.0
    var isExpiredOrConfirmCVVCardHavingAllocations: Boolean = false
    var totalSnapAllocatedAmount: Double = 0.0
    var invokePreOrderAfterTE: Boolean = false
    var ppBalanceAmount = 0.0
    var bannerCashTotalBalance = 0.0
    var allowedGiftCardAttemptsLimitExceeded: Boolean = false
    var isGiftCardAdded: Boolean = false
    var isSubsRemoved: Boolean = false

    enum class ToggleState { NONE, TOGGLE_ON, TOGGLE_OFF }
    /**
     * Both banner cash toggle states are lateinit and throw if read before assignment.
     * setIsBannerCashStateFlag writes only isBannerCashToggleStateFlag, never
     * bannerCashToggleState.
     */
    lateinit var bannerCashToggleState: ToggleState
    lateinit var isBannerCashToggleStateFlag: ToggleState

    /**
     * Gets the substitutions set for the member
     */
    fun getSubstitutions(): Boolean {
        return substitutions
    }

    /**
     * Gets the add gift card flag
     */
    fun getAddGiftCardFlowThroughCart(): Boolean {
        return addGiftCard
    }

    /**
     * set flag isExpiredOrConfirmCVVCardHavingAllocations
     *
     * @param isExpiredOrConfirmCVVCardHavingAllocations
     */
    fun setIsExpiredOrConfirmCVVCardHavingAllocations(isExpiredOrConfirmCVVCardHavingAllocations: Boolean) {
        this.isExpiredOrConfirmCVVCardHavingAllocations =
            isExpiredOrConfirmCVVCardHavingAllocations

    }

    /**
     * Sets the add gift card flag
     */
    fun setAddGiftCard(addGiftCard: Boolean) {
        // Plain assignment through also, the same as this.addGiftCard = addGiftCard.
        addGiftCard.also { this.addGiftCard = it }
    }

    /**
     * Get flag invokePreOrderCallback
     */
    fun getInvokePreOrderCallback(): Boolean {
        return invokePreOrderCallback
    }

    /**
     * Sets flag invokePreOrderCallback
     */
    fun setInvokePreOrderCallback(invokePreOrderCallback: Boolean) {
        // Plain assignment through also. The flag stays set until it is cleared explicitly.
        invokePreOrderCallback.also { this.invokePreOrderCallback = it }
    }


    /**
     * Sets the substitutions set for the member
     */
    fun setSubstitutions(substitutions: Boolean) {
        this.substitutions = substitutions
    }

    /**
     * Sets the is toast message visible flag
     */
    fun setIsToastMessageVisibleForCegFlow(isToastMsgVisible: Boolean) {
        isToastMessageVisible = isToastMsgVisible
    }

    /**
     * Sets the substitutions removed flag
     */
    fun setIsSubsRemovedFlag(isGCRemoved: Boolean) {
        isSubsRemoved = isGCRemoved
    }

    /**
     * Sets the gift card added flag
     */
    fun setIsGiftCardAddFlag(isGCAdded: Boolean) {
        isGiftCardAdded = isGCAdded
    }

    var isDirectSpend = false
    var isApplyFunds: Boolean = false
    var isDSAdded: Boolean = false
    var isEBTAdded: Boolean = false
    var isPayPalAdded: Boolean = false
    var isEbtCashEnabled: Boolean = false
    var isEbtSnapEnabled: Boolean = false
    var isFpEnabledViaShopSettings: Boolean = false
    var fpSavingsEnabled: Boolean = false
    var isFreshPassRemoved: Boolean = false
    var isEBTToggleDisable: Boolean = false
    var isEbtToggledOff: Boolean = false
    var isAllCardsIneligibleForFreshPass: Boolean = false
    var isAlternateCardRequired: Boolean = false
    var isAnyCardExpiredOrConfirmCvv: Boolean = false
    var isCreditLimitReach: Boolean = false

    /**
     * Sets DIRECT_SPEND flag
     * @param isDirectSpend
     */
    fun setIsDirectSpend(isDirectSpend: Boolean) {
        // isDirectSpend is also a public var, so it can be assigned directly as well as through
        // this setter.
        this.isDirectSpend = isDirectSpend
    }

    /**
     * Gets isApplyFunds flag
     * @return applyFunds
     */
    fun getApplyFunds(): Boolean {
        return this.isApplyFunds
    }

    /**
     * bundleAddCards is lateinit, so this throws until the bundle has been assigned.
     */
    fun getBundleForAddCards(): Bundle {
        return this.bundleAddCards
    }

    /**
     * Throws the same way until bundleAddGiftCard has been assigned.
     */
    fun getBundleForAddGiftCard(): Bundle {
        return this.bundleAddGiftCard
    }

    fun setIsCardAddedOrRemoved(isCardAdded: Boolean) {
        this.isCardAdded = isCardAdded
    }

    /**
     * Writes the same isGiftCardAdded field as setIsGiftCardAddFlag, so the last caller of either
     * one wins.
     */
    fun setIsGFAddedOrRemoved(isGiftCardAdded: Boolean) {
        this.isGiftCardAdded = isGiftCardAdded
    }

    fun getRadioButtonCardClicked(): Boolean {
        return radioButtonCardClicked
    }

    fun setRadioButtonCardClicked(radioButtonCardClicked: Boolean) {
        this.radioButtonCardClicked = radioButtonCardClicked
    }

    fun setIsDsToggleStateFlag(toggleState: ToggleState) {
        this.isDSToggleStateFlag = toggleState
    }

    fun setIsBannerCashStateFlag(toggleState: ToggleState) {
        this.isBannerCashToggleStateFlag = toggleState
    }

    fun setIsFsaHsaToggleStateFlag(toggleState: ToggleState) {
        this.isFSAHSAToggleStateFlag = toggleState
    }

    /**
     * Does nothing unless setIsEBTAdded(true) was called first. If EBT is not added,
     * isEBTToggleStateFlag keeps its earlier value, or stays uninitialized and throws when read.
     */
    fun setIsEBTChecked(enable: Boolean) {
        if (!isEBTAdded)
            return
        when (enable) {
            true -> {
                isEBTToggleStateFlag = ToggleState.TOGGLE_ON
            }
            else -> {
                isEBTToggleStateFlag = ToggleState.TOGGLE_OFF
            }
        }
    }

    /**
     * Same rule for direct spend. Without setIsDSAdded(true), isDSToggleStateFlag is left
     * untouched, so call setIsDSAdded before this.
     */
    fun setIsDsChecked(enable: Boolean) {
        if (!isDSAdded)
            return
        when (enable) {
            true -> {
                isDSToggleStateFlag = ToggleState.TOGGLE_ON
            }
            else -> {
                isDSToggleStateFlag = ToggleState.TOGGLE_OFF
            }
        }
    }

    /**
     * Sets isEBTAdded flag
     * @param isEBTAdded
     */
    fun setIsEBTAdded(isEBTAdded: Boolean) {
        this.isEBTAdded = isEBTAdded
    }

    /**
     * Sets isDSAdded flag
     * @param isDSAdded
     */
    fun setIsDSAdded(isDSAdded: Boolean) {
        this.isDSAdded = isDSAdded
    }

    /**
     * Sets isPaypalAdded flag
     * @param isPaypalAdded
     */
    fun setIsPayPalAdded(isPaypalAdded: Boolean) {
        this.isPayPalAdded = isPaypalAdded
    }

    /**
     * Sets isPayPalBackupCard flag
     * @param isPayPalBackupCard
     */
    fun setIsPayPalBackupCard(isPayPalBackupCard: Boolean) {
        this.isPayPalBackupCard = isPayPalBackupCard
    }

    fun getFsaHsaAmount(): Double {
        return fsaHsaAmount
    }

    fun setFsaHsaAmount(fsaHsaAmount: Double) {
        this.fsaHsaAmount = fsaHsaAmount
    }

    /**
     * Returns the EBT food balance only. The cash balance is read through getEbtCashBalanceAmount.
     */
    fun getEbtAmount(): Double {
        return ebtFoodBalanceAmount
    }

    fun setEbtFoodBalanceAmount(ebtFoodBalanceAmount: Double) {
        this.ebtFoodBalanceAmount = ebtFoodBalanceAmount
    }

    fun getEbtCashBalanceAmount(): Double {
        return ebtCashBalanceAmount
    }

    fun setEbtCashBalanceAmount(ebtCashBalanceAmount: Double) {
        this.ebtCashBalanceAmount = ebtCashBalanceAmount
    }

    /**
     * Sets the flag for careGiver
     */
    fun careGiverOnSelectedListener(flag: Boolean) {
        // Stores the flag in a private field that has no getter here.
        isFlagForCareGiverOnSelectedListener = flag
    }


    /**
     * Sets mUnallocatedAmount
     * @param unallocatedAmount
     */
    fun setUnallocatedAmount(unallocatedAmount: Double) {
        this.mUnallocatedAmount = unallocatedAmount
    }

    /**
     * Gets mUnallocatedAmount
     */
    fun getUnallocatedAmount(): Double {
        return mUnallocatedAmount
    }

    /**
     * The setter is private, so only this class can change the total. Callers only read it, and it
     * starts at 0.0.
     */
    var totalAllocatedAmount: Double = 0.0

        private set

    lateinit var appName: String
    /**
     * These settings objects can only be assigned inside this class, and reading one before that
     * throws.
     */
    lateinit var shopSetting: ShopSettings
        private set
    lateinit var pinPadSettings: PinPadSettings
        private set
    lateinit var walletSettings: WalletSettings
        private set
    lateinit var estimatedTotal: String
    lateinit var backupTokenNumber: String
    lateinit var backupTokenCardType: String
    lateinit var defaultCCTokenNumber: String
    lateinit var defaultCCType: String
    lateinit var cardType: String
    lateinit var additionalPaymentMethods: AdditionalPaymentMethods
    lateinit var ebtTokenNumberDs: String
    lateinit var fdCustId: String
    lateinit var cartInEligibilityErrorCode: List<String>
    lateinit var accountCreditGroupBalance: String
    lateinit var isFsaHsaCardAdded: String
    lateinit var bundleAddCards: Bundle
    lateinit var bundleAddGiftCard: Bundle
    lateinit var dsAddedThrough: String
    lateinit var ebtAddedThrough: String
    /**
     * The nullable fields with private setters start as null, or 0 for the Int fields, and only
     * this class can change them. Callers must handle null before use.
     */
    var payPalClientToken: String? = null
        private set
    var paymentIdUpdatePatch: String? = null
        private set
    var tokenNumber: String? = null
        private set
    var fdCustomerId: String? = null
    var versionNum: Int = 0
        private set
    var creditCardCountViaTenderResponse: Int = 0
    var dsCardCountViaTenderResponse: Int = 0
    var ebtCardCountViaTenderResponse: Int = 0
    var ebtCashCardCountViaTenderResponse: Int = 0
    var paypalCardCountViaTenderResponse: Int = 0
    var dsAmount: Double = 0.0
    var amountFood: Double = 0.0
    var amountCash: Double = 0.0
    var ccBalanceAmount: Double = 0.0
    var lastClickedTenderType: String? = null
        private set
    var selectedPaymentIndex: Int = 0
        private set
    lateinit var dsTokenNumberViaPaymentsResponse: String
    lateinit var fsAHsaTokenNumberViaPaymentsResponse: String
    /**
     * These three lateinit toggle flags have no default. Reading one before its setter or
     * setIsEBTChecked/setIsDsChecked has assigned it throws UninitializedPropertyAccessException.
     */
    lateinit var isDSToggleStateFlag: ToggleState
    lateinit var isEBTToggleStateFlag: ToggleState
    lateinit var isFSAHSAToggleStateFlag: ToggleState
    var payments: List<PaymentMethod>? = null
        private set
    var paymentsFromTE: List<PaymentMethod>? = null
    var tenderAllocationSummary: List<TenderEligibilityAllocationSummary>? = null
        private set
    var tenderResponse: TenderEligibilityResponse? = null
    var transactionHistoryResponse: TransactionHistoryResponse? = null
    var otcIncommDetails: OtcIncommDetails? = null
    var recyclerListLiveData: MutableLiveData<WalletPaymentMethodsResponse> = MutableLiveData()

    var event: MutableLiveData<CALLBACK> = MutableLiveData()


    var isUpdatePatchSuccessful = false
    var isBannerCashToggleOn = false
    private var isFlagForCareGiverOnSelectedListener = false
    var isErrorBoxVisible = false
    var totalBannerCashBalance: String? = null
    var totalBannerCashDeltaAmount: String? = null
    var errorCode = ""
    private var radioButtonCardClicked = false
    var isCardAdded = false

    /**
     * Gets the visibility of ClearText
     */
    var clearText: Boolean = false

    var showRadioButton: Boolean = false

    var bannerCashTotalBalanceAmount: Double = 0.0
    var isEbtToggleOn: Boolean = false

}
