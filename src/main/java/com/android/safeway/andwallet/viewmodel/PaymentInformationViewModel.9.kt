package com.android.safeway.andwallet.viewmodel

import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.model.FASErrorCode
import com.android.safeway.andwallet.model.PaymentMethod
import com.android.safeway.andwallet.model.TenderEligibilityAllocationSummary
import com.android.safeway.andwallet.model.TenderEligibilityResponse
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.ShopSettings
import com.android.safeway.andwallet.util.configurations.WalletSettings
import java.math.BigDecimal

class PaymentInformationViewModel : BaseObservableViewModel() {
    /**
     * Both settings must be assigned before allocateResponseValues. Otherwise reading `module` or
     * `fpShopEnable` throws UninitializedPropertyAccessException.
     */
    private lateinit var walletSettings: WalletSettings
    private lateinit var shopSetting: ShopSettings

    private var tenderResponse: TenderEligibilityResponse? = null

    private lateinit var estimatedTotal: String
    private var totalAllocatedAmount: Double = 0.0

    private var totalSnapAllocatedAmount: Double = 0.0
    private var totalBannerCashBalance: String = "$0.0"
    private var totalBannerCashDeltaAmount: String = "$0.0"
    private var ebtFoodBalanceAmount: Double = 0.0
    private var ebtCashBalanceAmount: Double = 0.0
    private var amountFood: Double = 0.0
    private var amountCash: Double = 0.0
    private var versionNum: Int = 0
    private var defaultCCTokenNumber: String = ""
    private var defaultCCType: String = ""
    private var unallocatedAmount = 0.0
    private var creditCardCountViaTenderResponse = 0
    private var ebtCardCountViaTenderResponse = 0
    private var dsCardCountViaTenderResponse = 0
    private var fsaHsaCountViaTenderResponse = 0
    private var paypalCardCountViaTenderResponse = 0
    private var substitutions = false
    private var fpSavingsEnabled = false
    private var backupTokenNumber: String = ""
    private var isPayPalBackupCard = false
    private var backupTokenCardType: String = ""
    private var tokenNumber: String = ""
    private var isAlternateCardRequired = false
    private var dsAmount = 0.0
    private var fsaHsaAmount = 0.0
    private var ccBalanceAmount = 0.0
    private var ppBalanceAmount = 0.0
    private var bannerCashCreditBalanceAmount = 0.0
    private var bannerCashRefundBalanceAmount = 0.0
    private var bannerCashTotalBalanceAmount = 0.0
    private var cartInEligibilityErrorCode: MutableList<String> = mutableListOf()
    private var clearText = false
    private var fsahsaCardCountViaTenderResponse = 0
    private val data1 = ArrayList<PaymentMethod>()
    private var tenderAllocationSummary: List<TenderEligibilityAllocationSummary> = emptyList()
    private var event = MutableLiveData<CALLBACK>()
    private var isPayPalAdded = false
    private var isEbtToggledOff = false
    private var isAnyCardExpiredOrConfirmCvv = false
    private var appName: String = ""

    /**
     * Reads two sources. Amounts, balances and error codes come from the `response` argument.
     * Counts, backup and default cards, substitutions, unallocated amount and the alternate-card
     * flag come from the `tenderResponse` field. The edit-order total and the expiry check use the
     * `tenderAllocationSummary` field. All of these must be current before this call.
     */
    fun allocateResponseValues(response: TenderEligibilityResponse?) {

        estimatedTotal = (response?.wysiwygOrderSummary
                ?.totalEstimatedPrice ?: 0.0).toString()
        if(walletSettings.module=="SHOP_EDIT_ORDER"){
            var totalBalanceAmount = 0.0
            for (index in tenderAllocationSummary.indices) {
                if (tenderAllocationSummary[index].balanceAmount > 0.0) {
                    // The sum goes through BigDecimal built from strings to avoid Double drift.
                    // For example, 0.1 + 0.2 gives 0.30000000000000004 as Double but 0.3 here.
                    // Only positive balances are counted.
                    totalBalanceAmount = BigDecimal(totalBalanceAmount.toString())
                        .add(BigDecimal(tenderAllocationSummary[index].balanceAmount.toString()))
                        .toDouble()
                }
            }
            // In edit order, the header total is replaced by the remaining balances plus the
            // unallocated amount. For example, balances 12.5 and 7.25 with 3.0 unallocated give
            // "22.75".
            estimatedTotal = BigDecimal(totalBalanceAmount.toString()).add(
                BigDecimal(
                    (tenderResponse?.customerPreferences?.fundsAllocation?.unallocatedAmount ?: 0.0).toString()
                )
            ).toString()
        }

        response?.errors?.let { errors ->
            errors.forEach { error ->
                error.subErrors?.filter {
                    it.code in listOf(
                        FASErrorCode.IneligibleBenefitCardError9002.code,
                        FASErrorCode.IneligibleBenefitCardError9003.code,
                        FASErrorCode.IneligibleEBTError9004.code
                    )
                }?.forEach {
                    // Codes are appended and never cleared here, so each call adds the same codes
                    // again.
                    it.code?.let { code -> cartInEligibilityErrorCode.add(code) }
                }
            }
        }

        // if fsahsa FF enabled then put FSAHSA error code
        if (Utils.fsaHsaFeatureFlagStatus) {
            response?.errors?.let { errors ->
                errors.forEach { error ->
                    error.subErrors?.filter {
                        it.code in listOf(FASErrorCode.IneligibleFsaHsaError9008.code)
                    }?.forEach {
                        it.code?.let { code -> cartInEligibilityErrorCode.add(code) }
                    }
                }
            }
        }

        totalSnapAllocatedAmount =
            response?.customerPreferences?.fundsAllocation?.totalSnapAmount ?: 0.0
        // When the summary is null, each count keeps its previous value rather than dropping to 0.
        // The amounts below reset to 0.0 instead.
        creditCardCountViaTenderResponse =
            tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                ?.count { it.paymentType == "CREDITCARD" } ?: creditCardCountViaTenderResponse

        ebtCardCountViaTenderResponse =
            tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                ?.count { it.paymentType == "EBT" } ?: ebtCardCountViaTenderResponse

        paypalCardCountViaTenderResponse =
            tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                ?.count { it.paymentSubType == "PAYPAL" } ?: paypalCardCountViaTenderResponse

        substitutions = tenderResponse?.substitutionsAllowed ?: false
        unallocatedAmount =
            tenderResponse?.customerPreferences?.fundsAllocation?.unallocatedAmount ?: 0.0

        fpSavingsEnabled = shopSetting.fpShopEnable ?: false

        // A backup card is the first CREDITCARD row with exactly 0.0 allocated. Edit order repeats
        // this on balanceAmount and overrides all three values.
        backupTokenNumber =
            tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                ?.firstOrNull { it.amount == 0.0 && it.paymentType == "CREDITCARD" }?.tokenNumber
                ?: ""

        val paypalAllocatedToken =
            tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                ?.firstOrNull { it.amount == 0.0 && it.paymentSubType == "PAYPAL" }?.tokenNumber

        // A null or empty PayPal token leaves this false.
        isPayPalBackupCard = paypalAllocatedToken.isNullOrEmpty().not()

        backupTokenCardType =
            tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                ?.firstOrNull { it.amount == 0.0 && it.paymentType == "CREDITCARD" }?.paymentSubType
                ?: ""
        if(walletSettings.module=="SHOP_EDIT_ORDER"){
            backupTokenNumber =
                tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                    ?.firstOrNull { it.balanceAmount == 0.0 && it.paymentType == "CREDITCARD" }?.tokenNumber
                    ?: ""

            val paypalAllocatedTokenBalance =
                tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                    ?.firstOrNull { it.balanceAmount == 0.0 && it.paymentSubType == "PAYPAL" }?.tokenNumber

            isPayPalBackupCard = paypalAllocatedTokenBalance.isNullOrEmpty().not()
            backupTokenCardType =
                tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                    ?.firstOrNull { it.balanceAmount == 0.0 && it.paymentType == "CREDITCARD" }?.paymentSubType
                    ?: ""
        }
        totalAllocatedAmount =
            response?.customerPreferences?.fundsAllocation?.totalAllocatedAmount
                ?: 0.0
        // Only the first EBT_SNAP row counts, and any further rows of that subtype are ignored.
        amountFood =
            response?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                ?.firstOrNull { it.paymentSubType == "EBT_SNAP" }?.amount ?: 0.0

        amountCash =
            response?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                ?.firstOrNull { it.paymentSubType == "EBT_CASH" }?.amount ?: 0.0

        tokenNumber =
            response?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                ?.firstOrNull { it.paymentType == "EBT" }?.tokenNumber ?: ""

        isAlternateCardRequired =
            tenderResponse?.customerPreferences?.fundsAllocation?.isAlternateCardRequired ?: false

        dsCardCountViaTenderResponse =
            tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                ?.count { it.paymentType == "DIRECTSPEND" } ?: dsCardCountViaTenderResponse

        fsaHsaCountViaTenderResponse =
            tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                ?.count { it.paymentType == "HEALTHCARE_FSAHSA" } ?: fsaHsaCountViaTenderResponse

        // The default card is the first CREDITCARD row whatever its amount, so it can be the same
        // card as the backup.
        defaultCCTokenNumber =
            tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                ?.firstOrNull { it.paymentType == "CREDITCARD" }?.tokenNumber ?: ""

        defaultCCType =
            tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                ?.firstOrNull { it.paymentType == "CREDITCARD" }?.paymentSubType ?: ""

        dsAmount =
            response?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                ?.firstOrNull { it.paymentType == "DIRECTSPEND" }?.amount ?: 0.0
        // In edit order the remaining balance replaces the allocated amount. The FSA/HSA amount
        // does the same below.
        if(walletSettings.module=="SHOP_EDIT_ORDER"){
            dsAmount = response?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                ?.firstOrNull { it.paymentType == "DIRECTSPEND" }?.balanceAmount ?: 0.0
        }

        // With the flag off, fsaHsaAmount keeps its previous value instead of resetting.
        if (Utils.fsaHsaFeatureFlagStatus) {
            fsaHsaAmount =
                response?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                    ?.firstOrNull { it.paymentType == "HEALTHCARE_FSAHSA" }?.amount ?: 0.0
            if(walletSettings.module=="SHOP_EDIT_ORDER"){
                fsaHsaAmount = response?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                    ?.firstOrNull { it.paymentType == "HEALTHCARE_FSAHSA" }?.balanceAmount ?: 0.0
            }
        }

        ccBalanceAmount =
            response?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                ?.firstOrNull { it.paymentType == "CREDITCARD" }?.balanceAmount ?: 0.0
        ppBalanceAmount =
            response?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                ?.firstOrNull { it.paymentSubType == "PAYPAL" }?.balanceAmount ?: 0.0

        bannerCashCreditBalanceAmount =
            response?.customerPreferences?.fundsAllocation?.tenderAllocationSummary?.firstOrNull { it.paymentSubType == "AC_COA" }?.balanceAmount
                ?: 0.0

        bannerCashRefundBalanceAmount =
            response?.customerPreferences?.fundsAllocation?.tenderAllocationSummary?.firstOrNull { it.paymentSubType == "AC_REFUND" }?.balanceAmount
                ?: 0.0

        bannerCashTotalBalanceAmount =
            bannerCashCreditBalanceAmount + bannerCashRefundBalanceAmount


        // Sums balanceAmount over every BANNERCASH row. This total drives the edit-order banner
        // cash display.
        bannerCashTotalBalanceAmount =
            response?.customerPreferences?.fundsAllocation?.tenderAllocationSummary?.filter { it.paymentType == "BANNERCASH" }
                ?.sumOf {
                    it.balanceAmount
                }
                ?: 0.0

        ebtFoodBalanceAmount =
            response?.customerPreferences?.fundsAllocation?.tenderAllocationSummary?.firstOrNull { it.paymentSubType == "EBT_SNAP" }?.balanceAmount
                ?: 0.0
        ebtCashBalanceAmount =
            response?.customerPreferences?.fundsAllocation?.tenderAllocationSummary?.firstOrNull { it.paymentSubType == "EBT_CASH" }?.balanceAmount
                ?: 0.0
        versionNum = response?.versionNumber ?: 0

        if ((tenderResponse?.customerPreferences?.fundsAllocation?.data?.totalBannerCashAmount?.toDoubleOrNull() ?: 0.0) > 0.0) {
            totalBannerCashBalance = "$" + Utils.getValueUptoTwoDecimalDigits(
                tenderResponse?.customerPreferences?.fundsAllocation?.data?.totalBannerCashAmount ?: "0.0"
            )
        } else {
            totalBannerCashBalance = "$" + Utils.getValueUptoTwoDecimalDigits(
                tenderResponse?.customerPreferences?.fundsAllocation?.data?.totalBannerCashAvailableAmount
                    ?: "0.0"
            )
        }

        if(walletSettings.module=="SHOP_EDIT_ORDER"){
            // Edit order prefers the summed row balances and falls back to the available amount
            // when they are not positive.
            totalBannerCashBalance = if (bannerCashTotalBalanceAmount > 0.0) {
                "$" + Utils.getValueUptoTwoDecimalDigits(
                    bannerCashTotalBalanceAmount.toString()
                )
            } else {
                "$" + Utils.getValueUptoTwoDecimalDigits(
                    tenderResponse?.customerPreferences?.fundsAllocation?.data?.totalBannerCashAvailableAmount
                        ?: "0.0"
                )
            }


            // Only set in edit order; in other modes the previous value, "$0.0" at first, is kept.
            totalBannerCashDeltaAmount =
                tenderResponse?.customerPreferences?.fundsAllocation?.data?.totalBannerCashDeltaAmount
                    ?: "0.0"

            }


        // Events are set in order: allocation first, then the PayPal toast, then the EBT
        // toggle-off. LiveData.setValue must run on the main thread. An inactive observer receives
        // only the last value set.
        CALLBACK.ALLOCATE_TENDER_VALUES.also { event.value = it }
        // isPayPalAdded and isEbtToggledOff are not reset here, so these events fire again on
        // every call while the flags stay true.
        if (isPayPalAdded && (appName == "shop" || appName == "SHOP_EDIT_ORDER")) CALLBACK.SHOW_PAY_PAL_SUCCESS_TOAST.also { event.value = it }
        if (isEbtToggledOff) {
            clearText = false
            CALLBACK.EBT_TOGGLE_OFF.also { event.value = it }
        }
        var cardCount =
            tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                ?.count { it.paymentSubType == "EBT_CASH" } ?: 0

        if (Utils.fsaHsaFeatureFlagStatus) {
            fsahsaCardCountViaTenderResponse =
                tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                    ?.count { it.paymentType == "HEALTHCARE_FSAHSA" } ?: fsahsaCardCountViaTenderResponse
        }

        // Checks the field summary, not the `response` argument.
        isAnyCardExpiredOrConfirmCvv = tenderAllocationSummary.any { it.cardExpired || it.displayCVV }
    }
}
