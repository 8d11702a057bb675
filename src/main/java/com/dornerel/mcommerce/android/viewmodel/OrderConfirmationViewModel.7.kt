package com.dornerel.mcommerce.android.viewmodel

import com.gg.uma.feature.checkout.viewmodel.Allocation
import com.gg.uma.feature.checkout.viewmodel.MethodsInPaymentV2
import com.gg.uma.feature.checkout.viewmodel.MethodsInPaymentV2.BannerCash
import com.gg.uma.feature.checkout.viewmodel.MethodsInPaymentV2.CreditCard
import com.gg.uma.feature.checkout.viewmodel.MethodsInPaymentV2.CreditOnAccount
import com.gg.uma.feature.checkout.viewmodel.MethodsInPaymentV2.DirectSpend
import com.gg.uma.feature.checkout.viewmodel.MethodsInPaymentV2.EBT
import com.gg.uma.feature.checkout.viewmodel.MethodsInPaymentV2.EWALLET
import com.gg.uma.feature.checkout.viewmodel.MethodsInPaymentV2.FSAHSA
import com.gg.uma.feature.checkout.viewmodel.PaymentAllocationInfo
import com.dornerel.mcommerce.android.model.AcceptedPaymentTypes
import com.dornerel.mcommerce.android.model.FundsAllocation
import com.dornerel.mcommerce.android.model.TenderAllocation
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.isNull

/**
 * Builds the per-tender payment breakdown shown after an order is placed.
 */
class OrderConfirmationViewModel : BaseObservableViewModel() {
    /**
     * This is read only to supply the EBT balance fallback when the allocation summary lacks one.
     */
    private var mPlaceOrderResponse: PlaceOrderResponse? = null

    // For getting all the allocations of a payment
    fun getPaymentAllocations(
        fundsAllocation: FundsAllocation?
    ): List<PaymentAllocationInfo> {

        // Tenders are added in a fixed order: banner cash, EBT Snap, EBT Cash, FSA/HSA, Direct
        // Spend, Credit On Account, Credit Card, then PayPal. Each is found with find, so only the
        // first matching summary entry per tender is used and duplicates are ignored.
        val allocations = arrayListOf<PaymentAllocationInfo>()
        val allocationSummary = fundsAllocation?.tenderAllocationSummary
        val paymentsList = mPlaceOrderResponse?.order?.payments
        // A null or empty summary clears every MethodsInPaymentV2 entry, so no tender state from
        // an earlier call survives, and the result is an empty list.
        if (allocationSummary.isNullOrEmpty()) {
            MethodsInPaymentV2.resetAll()
            return allocations
        }

        if(isBannerCashCheckoutEnabled()){
            // Banner cash amounts come from the funds data strings, not from the tender entry. A
            // missing or unparsable value becomes 0.0, so "12.50" gives 12.5 and "abc" gives 0.0.
            val bannerCashUsedAmount =
                fundsAllocation?.data?.totalBannerCashAmount?.toDoubleOrNull() ?:0.0
            val bannerCashRemainingAmount =
                fundsAllocation?.data?.totalBannerCashDeltaAmount?.toDoubleOrNull() ?:0.0
            val bannerCashTender =
                allocationSummary.find { it.paymentTypeValue.paymentType.equals(BannerCash.nameInResponse, ignoreCase = true) }

            if (bannerCashTender != null) {
                val bannerCashAllocationItem = arrayListOf<Allocation>()
                bannerCashAllocationItem.add(
                    Allocation(
                        bannerCashUsedAmount,
                        bannerCashRemainingAmount
                    )
                )
                allocations.add(
                    PaymentAllocationInfo(
                        bannerCashAllocationItem,
                        bannerCashTender.paymentTypeValue.paymentType,
                        bannerCashTender.paymentSubType ?: "",
                        bannerCashTender.token?.takeLast(4) ?: ""
                    )
                )
                // Each tender block either sets or resets its shared MethodsInPaymentV2 entry, so
                // that entry reflects only this summary.
                BannerCash.setProperties(
                    TenderAllocation(
                        AcceptedPaymentTypes.BANNERCASH,
                        bannerCashUsedAmount.toDouble(),
                        bannerCashRemainingAmount.toDouble()
                    )
                )
            } else
                BannerCash.resetProperties()

        }

        // EBT Snap
        var ebtSnapAllocation =
            allocationSummary.find { it.paymentSubType == EBT.Snap.nameInResponse }
        val ebtSnapPaymnetInfo =
            paymentsList?.find { it?.subType == EBT.Snap.nameInResponse }

        // When the summary has no balance for EBT Snap, the amount of the matching Snap payment in
        // the place-order response is written into the allocation itself. If there are no payments
        // or none match, it stays null and 0.0 is shown.
        if (ebtSnapAllocation?.balanceAmount.isNull() && ebtSnapAllocation != null) {
            ebtSnapAllocation?.balanceAmount = ebtSnapPaymnetInfo?.amount
        }

        if (ebtSnapAllocation != null) {
            val ebtSnapAllocationItem = arrayListOf<Allocation>()
            ebtSnapAllocationItem.add(
                Allocation(
                    ebtSnapAllocation.amount,
                    ebtSnapAllocation.balanceAmount ?: 0.0,
                    EBT.Snap.displayName
                )
            )
            allocations.add(
                PaymentAllocationInfo(
                    ebtSnapAllocationItem,
                    ebtSnapAllocation.paymentTypeValue.paymentType,
                    ebtSnapAllocation.paymentSubType ?: "",
                    ebtSnapAllocation.token?.takeLast(4) ?: ""
                )
            )
            EBT.Snap.setProperties(ebtSnapAllocation)
        } else
            EBT.Snap.resetProperties()

        // EBT Cash
        var ebtCashAllocation =
            allocationSummary.find { it.paymentSubType == EBT.Cash.nameInResponse }
        val ebtCashPaymnetInfo =
            paymentsList?.find { it?.subType == EBT.Cash.nameInResponse }

        // Same fallback as EBT Snap: a missing Cash balance is filled in place from the matching
        // payment's amount.
        if (ebtCashAllocation?.balanceAmount.isNull() && ebtCashAllocation != null) {
            ebtCashAllocation?.balanceAmount = ebtCashPaymnetInfo?.amount
        }

        if (ebtCashAllocation != null) {
            val ebtCashAllocationItem = arrayListOf<Allocation>()
            ebtCashAllocationItem.add(
                Allocation(
                    ebtCashAllocation.amount,
                    ebtCashAllocation.balanceAmount ?: 0.0,
                    EBT.Cash.displayName
                )
            )
            allocations.add(
                PaymentAllocationInfo(
                    ebtCashAllocationItem,
                    ebtCashAllocation.paymentTypeValue.paymentType,
                    ebtCashAllocation.paymentSubType ?: "",
                    ebtCashAllocation.token?.takeLast(4) ?: ""
                )
            )
            EBT.Cash.setProperties(ebtCashAllocation)
        } else
            EBT.Cash.resetProperties()

        // FSA_HSA
        if (UtilFeatureFlagRetriever.isCheckoutFSAHSAEnabled()) {
            val fsaHsaAllocation =
                allocationSummary.find { it.paymentTypeValue.paymentType.equals(MethodsInPaymentV2.FSAHSA.nameInResponse, ignoreCase = true) }
            if (fsaHsaAllocation != null) {
                val fsaHsaAllocationList = arrayListOf<Allocation>()
                val fsaHsa = Allocation(fsaHsaAllocation.amount, fsaHsaAllocation.balanceAmount ?: 0.0)
                fsaHsaAllocationList.add(fsaHsa)

                allocations.add(
                    PaymentAllocationInfo(
                        fsaHsaAllocationList,
                        fsaHsaAllocation.paymentTypeValue.paymentType,
                        fsaHsaAllocation.paymentSubType ?: "",
                        fsaHsaAllocation.token?.takeLast(4) ?: "",
                        cardExpire = fsaHsaAllocation.cardExpired,
                        cardExpireSoon = fsaHsaAllocation.cardExpiringSoon,
                        displayCardCVV = fsaHsaAllocation.displayCVV
                    )
                )
                FSAHSA.setProperties(fsaHsaAllocation)
            } else
                FSAHSA.resetProperties()
        }

        // Direct Spend
        val directSpendAllocation =
            allocationSummary.find { it.paymentTypeValue.paymentType.equals(MethodsInPaymentV2.DirectSpend.nameInResponse, ignoreCase = true) }
        if (directSpendAllocation != null) {
            val directSpendAllocationList = arrayListOf<Allocation>()
            val ds = Allocation(directSpendAllocation.amount, directSpendAllocation.balanceAmount ?: 0.0)
            directSpendAllocationList.add(ds)

            allocations.add(
                PaymentAllocationInfo(
                    directSpendAllocationList,
                    directSpendAllocation.paymentTypeValue.paymentType,
                    directSpendAllocation.paymentSubType ?: "",
                    directSpendAllocation.token?.takeLast(4) ?: ""
                )
            )
            DirectSpend.setProperties(directSpendAllocation)
        } else
            DirectSpend.resetProperties()

        // Credit On Account
        val creditOnAccount =
            allocationSummary.find { it.paymentTypeValue.paymentType.equals(CreditOnAccount.nameInResponse, ignoreCase = true) }
        if (creditOnAccount != null) {
            val creditOnAccountAllocationList = arrayListOf<Allocation>()
            val coa = Allocation(creditOnAccount.amount, creditOnAccount.balanceAmount ?: 0.0)
            creditOnAccountAllocationList.add(coa)

            // No token is passed for Credit On Account, so no last-four digits are shown for it.
            allocations.add(
                PaymentAllocationInfo(
                    creditOnAccountAllocationList,
                    creditOnAccount.paymentTypeValue.paymentType,
                    creditOnAccount.paymentSubType ?: ""
                )
            )
            CreditOnAccount.setProperties(creditOnAccount)
        } else
            CreditOnAccount.resetProperties()


        // Credit Card
        val creditCard =
            allocationSummary.find { it.paymentTypeValue.paymentType.equals(MethodsInPaymentV2.CreditCard.nameInResponse, ignoreCase = true) }
        if (creditCard != null) {
            val creditCardAllocationList = arrayListOf<Allocation>()
            val cc = Allocation(creditCard.amount, creditCard.balanceAmount ?: 0.0)
            creditCardAllocationList.add(cc)

            allocations.add(
                PaymentAllocationInfo(
                    creditCardAllocationList,
                    creditCard.paymentTypeValue.paymentType,
                    creditCard.paymentSubType ?: "",
                    creditCard.token?.takeLast(4) ?: "",
                    cardExpire = creditCard.cardExpired,
                    cardExpireSoon = creditCard.cardExpiringSoon,
                    displayCardCVV = creditCard.displayCVV
                )
            )
            CreditCard.setProperties(creditCard)
        } else
            CreditCard.resetProperties()

        // Paypal
        val ewallet_paypal = allocationSummary.find { it.paymentSubType.equals(MethodsInPaymentV2.EWALLET.PayPal.nameInResponse, ignoreCase = true) }
        if (ewallet_paypal != null) {
            val ewWalletList = arrayListOf<Allocation>()
            // Here balanceAmount is passed as it stands, with no 0.0 default as in the other
            // tenders.
            val ewallet = Allocation(ewallet_paypal.amount, ewallet_paypal.balanceAmount)
            ewWalletList.add(ewallet)

            // PayPal has no card, so the expiry and CVV flags are always false and the account
            // email is shown instead of a token.
            allocations.add(
                PaymentAllocationInfo(
                    ewWalletList,
                    ewallet_paypal.paymentTypeValue.paymentType,
                    ewallet_paypal.paymentSubType ?: "",
                    cardExpire = false,
                    cardExpireSoon = false,
                    displayCardCVV = false,
                    email = ewallet_paypal.email ?: ""
                )
            )
            EWALLET.PayPal.setProperties(ewallet_paypal)
        } else
            EWALLET.PayPal.resetProperties()

        return allocations

    }

}
