package com.gg.uma.feature.checkout.viewmodel

import com.dornerel.mcommerce.android.model.AcceptedPaymentTypes
import com.dornerel.mcommerce.android.model.FundsAllocation
import com.dornerel.mcommerce.android.model.TenderAllocation
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel
import com.dalsalio.TrustDefender.TMXEndNotifier

class CheckoutViewModel : BaseObservableViewModel(), TMXEndNotifier {
    /**
     * Combined Snap and Cash allocation, rewritten on every call to getPaymentAllocations.
     */
    private var mergedEbtSubTypesPaymentAllocation: PaymentAllocationInfo? = null

    /**
     * Builds the list in a fixed order: BannerCash, EBT Snap, EBT Cash, FSA/HSA, DirectSpend,
     * CreditOnAccount, CreditCard, PayPal. For each type it also sets the matching
     * MethodsInPaymentV2 entry when found, or resets it when absent, so no state from an earlier
     * response is left behind. Only the first matching tender entry of each type is used;
     * duplicates are ignored.
     */
    fun getPaymentAllocations(fundsAllocation: FundsAllocation?): MutableList<PaymentAllocationInfo> {
        val paymentAllocations = mutableListOf<PaymentAllocationInfo>()

        val tenderSummary = fundsAllocation?.tenderAllocationSummary

        // Reset payment methods to default state
        if (tenderSummary.isNullOrEmpty()) {
            // A null or empty summary clears every method and returns an empty list, so no
            // per-type matching runs.
            MethodsInPaymentV2.resetAll()

            return paymentAllocations
        }

        if (isBannerCashCheckoutEnabled()) {
            // BannerCash amounts come from the totals in fundsAllocation.data, not from the
            // matched tender entry. A missing or unparsable string becomes 0.0.
            val bcTotal = fundsAllocation?.data?.totalBannerCashAmount?.toDoubleOrNull() ?: 0.0
            val bcDeltaAmount = fundsAllocation?.data?.totalBannerCashDeltaAmount?.toDoubleOrNull() ?: 0.0

            val paymentAllocationBC = tenderSummary.firstOrNull {
                it.paymentTypeValue.paymentType.equals(MethodsInPaymentV2.BannerCash.nameInResponse, ignoreCase = true)
            }

            if (paymentAllocationBC != null) {
                paymentAllocations.add(
                    PaymentAllocationInfo(
                        payments = mutableListOf(Allocation(bcTotal, bcDeltaAmount)),
                        paymentType = paymentAllocationBC.paymentTypeValue.paymentType,
                        paymentSubType = paymentAllocationBC.paymentSubType.orEmpty(),
                        token = paymentAllocationBC.token?.takeLast(4).orEmpty()
                    )
                )

                // BannerCash state is built from a new TenderAllocation holding these totals
                // instead of from the response entry.
                TenderAllocation(AcceptedPaymentTypes.BANNERCASH, bcTotal, bcDeltaAmount).let {
                    MethodsInPaymentV2.BannerCash.setProperties(it)
                }
            } else {
                MethodsInPaymentV2.BannerCash.resetProperties()
            }
        }

        val paymentAllocationSnap = tenderSummary.firstOrNull {
            // EBT subtypes are compared case-sensitively, unlike the paymentType matches, which
            // ignore case.
            it.paymentSubType == MethodsInPaymentV2.EBT.Snap.nameInResponse
        }
        if (paymentAllocationSnap != null) {
            paymentAllocations.add(
                PaymentAllocationInfo(
                    payments = mutableListOf(Allocation(paymentAllocationSnap.amount, paymentAllocationSnap.balanceAmount ?: 0.0, MethodsInPaymentV2.EBT.Snap.displayName)),
                    paymentType = paymentAllocationSnap.paymentTypeValue.paymentType,
                    paymentSubType = paymentAllocationSnap.paymentSubType.orEmpty(),
                    token = paymentAllocationSnap.token?.takeLast(4).orEmpty()
                )
            )

            MethodsInPaymentV2.EBT.Snap.setProperties(paymentAllocationSnap)
        } else {
            MethodsInPaymentV2.EBT.Snap.resetProperties()
        }

        val paymentAllocationCash = tenderSummary.firstOrNull {
            it.paymentSubType == MethodsInPaymentV2.EBT.Cash.nameInResponse
        }
        if (paymentAllocationCash != null) {
            paymentAllocations.add(
                PaymentAllocationInfo(
                    payments = mutableListOf(Allocation(paymentAllocationCash.amount, paymentAllocationCash.balanceAmount ?: 0.0, MethodsInPaymentV2.EBT.Cash.displayName)),
                    paymentType = paymentAllocationCash.paymentTypeValue.paymentType,
                    paymentSubType = paymentAllocationCash.paymentSubType.orEmpty(),
                    token = paymentAllocationCash.token?.takeLast(4).orEmpty()
                )
            )

            MethodsInPaymentV2.EBT.Cash.setProperties(paymentAllocationCash)
        } else {
            MethodsInPaymentV2.EBT.Cash.resetProperties()
        }

        if (MethodsInPaymentV2.EBT.isSnapAndCashEnabled()) {
            // The merged EBT entry is built even when one or both subtypes are missing. A missing
            // side contributes 0.0 amounts, and paymentType falls back to UNKNOWN when Snap is
            // absent. The token comes from Snap only, and the subtype is left empty. It goes into
            // the field, not the returned list.
            mergedEbtSubTypesPaymentAllocation = PaymentAllocationInfo(
                payments = mutableListOf(
                    Allocation(paymentAllocationSnap?.amount ?: 0.0, paymentAllocationSnap?.balanceAmount ?: 0.0, MethodsInPaymentV2.EBT.Snap.displayName),
                    Allocation(paymentAllocationCash?.amount ?: 0.0, paymentAllocationCash?.balanceAmount ?: 0.0, MethodsInPaymentV2.EBT.Cash.displayName)
                ),
                paymentType = paymentAllocationSnap?.paymentTypeValue?.paymentType ?: AcceptedPaymentTypes.UNKNOWN.paymentType,
                paymentSubType = "",
                token = paymentAllocationSnap?.token?.takeLast(4).orEmpty()
            )
        } else {
            // Cleared on every call where the combined Snap and Cash mode is off, so a previous
            // merged value never survives.
            mergedEbtSubTypesPaymentAllocation = null
        }

        if (isCheckoutFSAHSAEnabled()) {
            val paymentAllocationFSAHSA = tenderSummary.firstOrNull {
                it.paymentTypeValue.paymentType.equals(MethodsInPaymentV2.FSAHSA.nameInResponse, ignoreCase = true)
            }

            if (paymentAllocationFSAHSA != null) {
                paymentAllocations.add(
                    PaymentAllocationInfo(
                        payments = mutableListOf(Allocation(paymentAllocationFSAHSA.amount)),
                        paymentType = paymentAllocationFSAHSA.paymentTypeValue.paymentType,
                        paymentSubType = paymentAllocationFSAHSA.paymentSubType.orEmpty(),
                        token = paymentAllocationFSAHSA.token?.takeLast(4).orEmpty(),
                        cardExpired = paymentAllocationFSAHSA.cardExpired,
                        cardExpiringSoon = paymentAllocationFSAHSA.cardExpiringSoon,
                        isDisplayCvv = paymentAllocationFSAHSA.displayCVV
                    )
                )

                MethodsInPaymentV2.FSAHSA.setProperties(paymentAllocationFSAHSA)
            } else {
                MethodsInPaymentV2.FSAHSA.resetProperties()
            }
        }

        val paymentAllocationDirectSpend = tenderSummary.firstOrNull {
            it.paymentTypeValue.paymentType.equals(MethodsInPaymentV2.DirectSpend.nameInResponse, ignoreCase = true)
        }
        if (paymentAllocationDirectSpend != null) {
            paymentAllocations.add(
                PaymentAllocationInfo(
                    payments = mutableListOf(Allocation(paymentAllocationDirectSpend.amount, paymentAllocationDirectSpend.balanceAmount ?: 0.0)),
                    paymentType = paymentAllocationDirectSpend.paymentTypeValue.paymentType,
                    paymentSubType = paymentAllocationDirectSpend.paymentSubType.orEmpty(),
                    token = paymentAllocationDirectSpend.token?.takeLast(4).orEmpty()
                )
            )

            MethodsInPaymentV2.DirectSpend.setProperties(paymentAllocationDirectSpend)
        } else {
            MethodsInPaymentV2.DirectSpend.resetProperties()
        }

        val paymentAllocationCoA = tenderSummary.firstOrNull {
            it.paymentTypeValue.paymentType.equals(MethodsInPaymentV2.CreditOnAccount.nameInResponse, ignoreCase = true)
        }
        if (paymentAllocationCoA != null) {
            // CreditOnAccount is added without a token.
            paymentAllocations.add(
                PaymentAllocationInfo(
                    payments = mutableListOf(Allocation(paymentAllocationCoA.amount, paymentAllocationCoA.balanceAmount ?: 0.0)),
                    paymentType = paymentAllocationCoA.paymentTypeValue.paymentType,
                    paymentSubType = paymentAllocationCoA.paymentSubType.orEmpty()
                )
            )

            MethodsInPaymentV2.CreditOnAccount.setProperties(paymentAllocationCoA)
        } else {
            MethodsInPaymentV2.CreditOnAccount.resetProperties()
        }

        val paymentAllocationCreditCard = tenderSummary.firstOrNull {
            it.paymentTypeValue.paymentType.equals(MethodsInPaymentV2.CreditCard.nameInResponse, ignoreCase = true)
        }
        if (paymentAllocationCreditCard != null) {
            paymentAllocations.add(
                PaymentAllocationInfo(
                    payments = mutableListOf(Allocation(paymentAllocationCreditCard.amount, paymentAllocationCreditCard.balanceAmount ?: 0.0)),
                    paymentType = paymentAllocationCreditCard.paymentTypeValue.paymentType,
                    paymentSubType = paymentAllocationCreditCard.paymentSubType.orEmpty(),
                    token = paymentAllocationCreditCard.token?.takeLast(4).orEmpty(),
                    cardExpired = paymentAllocationCreditCard.cardExpired,
                    cardExpiringSoon = paymentAllocationCreditCard.cardExpiringSoon,
                    isDisplayCvv = paymentAllocationCreditCard.displayCVV
                )
            )

            MethodsInPaymentV2.CreditCard.setProperties(paymentAllocationCreditCard)
        } else {
            MethodsInPaymentV2.CreditCard.resetProperties()
        }

        val paymentAllocationPayPal = tenderSummary.firstOrNull {
            // PayPal is matched on subType rather than paymentType. orEmpty lets a null subtype
            // compare as no match.
            it.paymentSubType.orEmpty().equals(MethodsInPaymentV2.EWALLET.PayPal.nameInResponse, ignoreCase = true)
        }
        if (paymentAllocationPayPal != null) {
            paymentAllocations.add(
                PaymentAllocationInfo(
                    payments = mutableListOf(Allocation(paymentAllocationPayPal.amount, paymentAllocationPayPal.balanceAmount)),
                    paymentType = paymentAllocationPayPal.paymentTypeValue.paymentType,
                    paymentSubType = paymentAllocationPayPal.paymentSubType.orEmpty(),
                    isDisplayCvv = paymentAllocationPayPal.displayCVV,
                    cardExpired = paymentAllocationPayPal.cardExpired,
                    cardExpiringSoon = paymentAllocationPayPal.cardExpiringSoon,
                    ewalletEmail = paymentAllocationPayPal.email.orEmpty()
                )
            )

            MethodsInPaymentV2.EWALLET.PayPal.setProperties(paymentAllocationPayPal)
        } else {
            MethodsInPaymentV2.EWALLET.PayPal.resetProperties()
        }

        return paymentAllocations
    }
}
