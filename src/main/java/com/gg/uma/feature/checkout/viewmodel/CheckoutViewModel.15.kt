package com.gg.uma.feature.checkout.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel
import com.dalsalio.TrustDefender.TMXEndNotifier
import java.text.NumberFormat
import java.util.Locale

/**
 * Holds checkout and edit-order state side by side; isCheckoutMode picks which LiveData pair each
 * call reads and writes.
 */
class CheckoutViewModel : BaseObservableViewModel(), TMXEndNotifier {
  internal lateinit var mRepository: CheckoutRepository

  private val checkout = MutableLiveData<DataWrapper<Checkout>>()

  private val promoCode = MutableLiveData<DataWrapper<Checkout>>()

  private val order = MutableLiveData<DataWrapper<PlaceOrderResponse>>()

  private val editOrder = MutableLiveData<DataWrapper<EditOrder>>()

  private val promoCodeEditOrder = MutableLiveData<DataWrapper<EditOrder>>()

  private val coaCheckout = MutableLiveData<DataWrapper<Checkout>>()

  private val coaEditOrder = MutableLiveData<DataWrapper<EditOrder>>()

  private var cartId: String? = null

  private var promoCodeEntered: String? = null

  private var isCheckoutMode = false

  private var isDTSDeletePromo = false
  private var totalDeletePromos = 0
  private var promoDeleteCount = 0

  private var mergedEbtSubTypesPaymentAllocation: PaymentAllocationInfo? = null

  /**
   * Moves every entry whose cardType matches BannerCash (case-insensitive) to the front. partition
   * keeps the relative order within each group, so [Visa, BannerCash, EBT] becomes [BannerCash,
   * Visa, EBT].
   */
  private fun getUpdatedPaymentAllocationInfoListWithBannerCashOnTop(
    updatedPaymentAllocationInfoList: List<PaymentAllocationInfo>
  ): List<PaymentAllocationInfo> {
    val updatedPaymentList = mutableListOf<PaymentAllocationInfo>()

    val (bannerCashLogos, remainingLogos) =
      updatedPaymentAllocationInfoList.partition { paymentAllocationInfo ->
        paymentAllocationInfo.cardType.equals(
          MethodsInPaymentV2.BannerCash.nameInResponse,
          true
        )
      }

    if (bannerCashLogos.isEmpty()) {
      updatedPaymentList.addAll(remainingLogos)
    } else {
      updatedPaymentList.addAll(bannerCashLogos)
      updatedPaymentList.addAll(remainingLogos)
    }

    return updatedPaymentList
  }

  fun applyPromoCode(promoCodeEntered: String) {
    this.promoCodeEntered = promoCodeEntered
    // Falls back to an empty cart id when checkout data has not loaded yet.
    val cartId = checkout.value?.data?.cartId ?: ""
    val rsvPickUpTime = this.reservedSlotId()
    // A new code starts a fresh apply, so the promo-delete tracking is cleared first.
    promoDeleteCount = 0
    totalDeletePromos = 0
    isDTSDeletePromo = false
    if (isCheckoutMode) {
      // Only the trimmed code is sent, while promoCodeEntered keeps the raw input.
      mRepository.applyPromoCode(promoCode, cartId, rsvPickUpTime, promoCodeEntered.trim())
    } else {
      mRepository.applyEditCardPromoCode(
        promoCodeEditOrder,
        editOrder.value?.data?.storeId,
        editOrder.value?.data?.orderId,
        rsvPickUpTime,
        promoCodeEntered.trim()
      )
    }
  }

  fun removeCoa() {
    // With reset set, the "0" is sent as is instead of being added to the applied amount, which
    // clears credit on account.
    applyCoa("0", true)
  }

  fun updateOrderSummaryFromCOA() {
    if (isCheckoutMode) {
      // Results are merged only on SUCCESS, and only the five summary fields below are copied.
      // With no checkout value loaded, nothing is written but updatePaymentsData still runs.
      coaCheckout.value?.let { coa ->
        if (coa.status == DataWrapper.STATUS.SUCCESS) {
          // Assigning the same wrapper back still makes LiveData notify observers of the new data.
          checkout.value = checkout.value?.apply {
            data = data!!.copy(
              orderSummary = coa.data!!.orderSummary,
              wysiwygOrderSummary = coa.data!!.wysiwygOrderSummary,
              coaBalance = coa.data!!.coaBalance,
              isEpeEcomPromoEnabled = coa.data!!.isEpeEcomPromoEnabled,
              customerPreferences = coa.data!!.customerPreferences,
            )
          }
          updatePaymentsData()
        }
      }
    } else {
      coaEditOrder.value?.let { coa: DataWrapper<EditOrder> ->
        if (coa.status == DataWrapper.STATUS.SUCCESS) {
          editOrder.value = editOrder.value?.apply {
            data = data!!.copy(
              orderSummary = coa.data!!.orderSummary,
              wysiwygOrderSummary = coa.data!!.wysiwygOrderSummary,
              coaBalance = coa.data!!.coaBalance,
              isEpeEcomPromoEnabled = coa.data!!.isEpeEcomPromoEnabled,
              customerPreferences = coa.data!!.customerPreferences,
            )
          }
          updatePaymentsData()
        }
      }
    }
  }

  fun updateOrderSummaryFromPromo() {
    if (isCheckoutMode) {
      promoCode.value?.let { checkoutData ->
        if (checkoutData.status == DataWrapper.STATUS.SUCCESS) {
          checkout.value = checkout.value?.apply {
            data = data!!.copy(
              orderSummary = checkoutData.data!!.orderSummary,
              wysiwygOrderSummary = checkoutData.data!!.wysiwygOrderSummary,
              isEpeEcomPromoEnabled = checkoutData.data!!.isEpeEcomPromoEnabled,
              coaBalance = checkoutData.data!!.coaBalance,
              customerPreferences = checkoutData.data!!.customerPreferences,
            )
          }
          updatePaymentsData()
        }
      }
    } else {
      promoCodeEditOrder.value?.let { checkoutData: DataWrapper<EditOrder> ->
        if (checkoutData.status == DataWrapper.STATUS.SUCCESS) {
          editOrder.value = editOrder.value?.apply {
            data = data!!.copy(
              orderSummary = checkoutData.data!!.orderSummary,
              wysiwygOrderSummary = checkoutData.data!!.wysiwygOrderSummary,
              isEpeEcomPromoEnabled = checkoutData.data!!.isEpeEcomPromoEnabled,
              coaBalance = checkoutData.data!!.coaBalance,
              customerPreferences = checkoutData.data!!.customerPreferences,
            )
          }
          updatePaymentsData()
        }
      }
    }
  }

  fun applyCoa(coa: String, reset: Boolean = false) {
    // Parsing with US grouping makes "$1,234.50" read as 1234.5 once "$" is stripped.
    val formatter = NumberFormat.getInstance(Locale.US)
    formatter.isGroupingUsed = true
    val coaAmount = formatter.parse(coa.replace("$", ""))
    if (isCheckoutMode) {
      mRepository.applyCreditOA(
        coaCheckout,
        checkout.value?.data?.cartId ?: "",
        if (reset) coa else (coaAmount?.toDouble()?.plus(getCheckoutOrderSummary()?.appliedCoa ?: 0.0)).toString()
      )
    } else {
      mRepository.editApplyCreditOA(
        coaEditOrder,
        if (reset) coa else (coaAmount?.toDouble()?.plus(MethodsInPaymentV2.CreditOnAccount.balanceAmount)).toString(),
        editOrder.value?.data?.storeId ?: "",
        editOrder.value?.data?.orderId ?: "",
        editOrder.value?.data?.versionNumber ?: ""
      )
    }
  }

  fun getNonCoaPaymentAllocationsWithMergedEbtSubTypes(
    paymentAllocationInfoList: List<PaymentAllocationInfo>
  ): List<PaymentAllocationInfo> {
    val updatedPaymentAllocationInfoList = mutableListOf<PaymentAllocationInfo>()

    // first() throws if any entry has an empty allocation list.
    val nonBackupWithAnyBalance = paymentAllocationInfoList
      .filter { paymentAllocationInfo ->
        // payments with a balance amount, excluding credit on account
        paymentAllocationInfo.allocation.first().balanceAmount != 0.0
            && !paymentAllocationInfo.cardType.equals(
          MethodsInPaymentV2.CreditOnAccount.nameInResponse,
          ignoreCase = true,
        )
      }
    // Zero-amount backups are appended after the rest, but only when their first entry is not
    // already in the list.
    val nonBackupWithZeroBalanceTypeOrderedBackups =
      paymentAllocationInfoList.filter { paymentAllocationInfo ->
        // backup payments with a zero amount
        paymentAllocationInfo.allocation.first().amount == 0.0
            && paymentAllocationInfo.isOneOfBackupPayments
      }

    if (mergedEbtSubTypesPaymentAllocation != null) {
      // In edit mode with balances, the merged EBT entry is shown only when SNAP and cash have a
      // payment change. It then replaces the raw EBT entries.
      if (!isCheckoutMode && nonBackupWithAnyBalance.isNotEmpty()) {
        if (MethodsInPaymentV2.EBT.isSnapAndCashHasPaymentChange) {
          updatedPaymentAllocationInfoList.add(mergedEbtSubTypesPaymentAllocation!!)
          // With FSA/HSA enabled, DirectSpend and FSA/HSA entries are left out of this list.
          if (isCheckoutFSAHSAEnabled()) {
            updatedPaymentAllocationInfoList.addAll(
              nonBackupWithAnyBalance.filter {
                !it.cardType.equals(MethodsInPaymentV2.EBT.nameInResponse, ignoreCase = true)
                    && !it.cardType.equals(
                  MethodsInPaymentV2.DirectSpend.nameInResponse,
                  ignoreCase = true
                )
                    && !it.cardType.equals(
                  MethodsInPaymentV2.FSAHSA.nameInResponse,
                  ignoreCase = true
                )
              }
            )
          } else {
            updatedPaymentAllocationInfoList.addAll(
              nonBackupWithAnyBalance.filter {
                !it.cardType.equals(MethodsInPaymentV2.EBT.nameInResponse, ignoreCase = true)
              }
            )
          }
          if(!isCheckoutPaymentComposeRedesignEnabled() && (nonBackupWithZeroBalanceTypeOrderedBackups.isNotEmpty()) && !updatedPaymentAllocationInfoList.contains(
              nonBackupWithZeroBalanceTypeOrderedBackups.first(),
            )
          ) {
            updatedPaymentAllocationInfoList.addAll(
              nonBackupWithZeroBalanceTypeOrderedBackups
            )
          }
        } else {
          if (isCheckoutFSAHSAEnabled()) {
            updatedPaymentAllocationInfoList.addAll(
              nonBackupWithAnyBalance.filter {
                !it.cardType.equals(
                  MethodsInPaymentV2.DirectSpend.nameInResponse,
                  ignoreCase = true
                )
                    && !it.cardType.equals(
                  MethodsInPaymentV2.FSAHSA.nameInResponse,
                  ignoreCase = true
                )
              }
            )
          } else {
            updatedPaymentAllocationInfoList.addAll(
              nonBackupWithAnyBalance
            )
          }
          if(!isCheckoutPaymentComposeRedesignEnabled() && (nonBackupWithZeroBalanceTypeOrderedBackups.isNotEmpty()) && !updatedPaymentAllocationInfoList.contains(
              nonBackupWithZeroBalanceTypeOrderedBackups.first(),
            )
          ) {
            updatedPaymentAllocationInfoList.addAll(
              nonBackupWithZeroBalanceTypeOrderedBackups
            )
          }
        }
      } else {
        // In checkout mode, or with no balances, the merged EBT entry goes first, followed by
        // everything except credit on account and raw EBT.
        updatedPaymentAllocationInfoList.add(mergedEbtSubTypesPaymentAllocation!!)
        updatedPaymentAllocationInfoList.addAll(
          paymentAllocationInfoList.filter {
            !it.cardType.equals(
              MethodsInPaymentV2.CreditOnAccount.nameInResponse,
              ignoreCase = true
            )
                && !it.cardType.equals(MethodsInPaymentV2.EBT.nameInResponse, ignoreCase = true)
          }
        )
      }
      // Banner cash is moved ahead of the merged EBT entry. This reorder applies only when a
      // merged entry exists.
      return getUpdatedPaymentAllocationInfoListWithBannerCashOnTop(updatedPaymentAllocationInfoList)
    } else {
      if (!isCheckoutMode && nonBackupWithAnyBalance.isNotEmpty()) {
        if (isCheckoutFSAHSAEnabled()) {
          updatedPaymentAllocationInfoList.addAll(
            nonBackupWithAnyBalance.filter {
              !it.cardType.equals(
                MethodsInPaymentV2.DirectSpend.nameInResponse,
                ignoreCase = true
              )
                  && !it.cardType.equals(
                MethodsInPaymentV2.FSAHSA.nameInResponse,
                ignoreCase = true
              )
            }
          )
        } else {
          updatedPaymentAllocationInfoList.addAll(
            nonBackupWithAnyBalance
          )
        }
        if(!isCheckoutPaymentComposeRedesignEnabled() && nonBackupWithZeroBalanceTypeOrderedBackups.isNotEmpty() && !updatedPaymentAllocationInfoList.contains(
            nonBackupWithZeroBalanceTypeOrderedBackups.first(),
          )
        ) {
          updatedPaymentAllocationInfoList.addAll(
            nonBackupWithZeroBalanceTypeOrderedBackups
          )
        }
      } else {
        // Without a merged EBT entry, every payment except credit on account is kept in its
        // original order.
        updatedPaymentAllocationInfoList.addAll(
          paymentAllocationInfoList.filter {
            !it.cardType.equals(
              MethodsInPaymentV2.CreditOnAccount.nameInResponse,
              ignoreCase = true
            )
          }
        )
      }
      return updatedPaymentAllocationInfoList
    }
  }

  companion object
}
