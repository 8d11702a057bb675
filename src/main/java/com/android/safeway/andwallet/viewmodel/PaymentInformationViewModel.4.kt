package com.android.safeway.andwallet.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.adapter.PaymentInformationAdapter
import com.android.safeway.andwallet.model.AdditionalPaymentMethods
import com.android.safeway.andwallet.model.OtcIncommDetails
import com.android.safeway.andwallet.model.PaymentMethod
import com.android.safeway.andwallet.model.ShopPaymentRequestData
import com.android.safeway.andwallet.model.TenderEligibilityAllocationSummary
import com.android.safeway.andwallet.model.WalletPaymentMethodsResponse
import com.android.safeway.andwallet.repository.GetPaymentMethodRepository
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.Address
import com.android.safeway.andwallet.util.configurations.ShopSettings
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.obrelia.util.utils.isNotNullAndNotEmpty
import com.dornerel.core.component.data.DataWrapper

class PaymentInformationViewModel(
    val getPaymentMethodRepository: GetPaymentMethodRepository,
    val shopSetting: ShopSettings,
    val walletSettings: WalletSettings
) : BaseObservableViewModel() {

    lateinit var additionalPaymentMethods: AdditionalPaymentMethods

    var errorCode: String? = null

    var isFsaHsaCardAdded: String? = null

    lateinit var payments: MutableList<PaymentMethod>

    val data: ArrayList<PaymentMethod> = ArrayList()

    var fdCustomerId: String? = null

    lateinit var tenderAllocationSummary: MutableList<TenderEligibilityAllocationSummary>


    lateinit var event: MutableLiveData<CALLBACK>

    var isCardAdded: Boolean = false

    var isGiftCardAdded: Boolean = false

    var isEbtToggledOff: Boolean = false

    var addGiftCard: Boolean = false

    var isUpdatePatchSuccessful: Boolean = false

    // Loads the wallet's payment accounts, filters and sorts them, and reports the screen state through [event].
    fun getAllPaymentAccounts(resetAccessibility: Boolean = false) {
        Log.d("guid", walletSettings?.guid.toString())
        // setValue dispatches synchronously to active observers, so each event here and below
        // reaches the screen in the order it is set, even when set back to back.
        event.value = CALLBACK.SHOW_PROGRESS_BAR
        event.value = CALLBACK.CONTINUE_ENABLE
        // Placeholder request with empty fields and a zero total. It is replaced only for the
        // "shop" and "SHOP_EDIT_ORDER" modules.
        var request = ShopPaymentRequestData("", Address("", "", "", "", "", ""), 0.0)
        if (walletSettings?.module == "shop" || walletSettings.module == "SHOP_EDIT_ORDER") {
            request = ShopPaymentRequestData(
                shopSetting.fulfillmentType,
                if (shopSetting.address?.postalCode != null) Address(
                    shopSetting.address?.address1,
                    shopSetting.address?.address2,
                    shopSetting.address?.city,
                    shopSetting.address?.postalCode,
                    shopSetting.address?.stateCode,
                    shopSetting.address?.type
                ) else null,
                shopSetting.orderTotal
            )
        }
        getPaymentMethodRepository.fetchGetAllPaymentMethods(request).observeForever {
            Log.d("getPaymentMethodRepository", "" + it.data.toString())
            // A missing error code is stored as an empty string, so later reads see "" rather than
            // null.
            errorCode = it.errorCode ?: ""
            if (it?.status === DataWrapper.STATUS.SUCCESS) {
                it.data?.let {
                    // With a null paymentMethods list, the count is null, never 0, so this branch
                    // is skipped.
                    if (it.paymentMethods?.count { paymentOption ->
                            paymentOption.type.equals(
                                "CREDITCARD"
                            ) || paymentOption.type.equals("CREDIT_CARD")
                        } == 0) run {
                        // Returns before any payment state is updated, so the add-card flow starts
                        // with the previous lists intact. isCardAdded keeps this from repeating
                        // once a card was added.
                        if ((appName == "freshPass" || (appName == "shop" && (shopSetting.fpShopEnable == true) && shopSetting.callBackNavigation == "SHOP_FRESH_PASS")) && !isCardAdded) {
                            bundleAddCards.putInt("creditCardCount", 0)
                            event.value = CALLBACK.HIDE_PROGRESS_BAR
                            event.value = CALLBACK.ADD_CREDIT_CARD
                            event.value = CALLBACK.SCREEN_LOAD_ANALYTICS
                            return@observeForever
                        }
                    }
                }
                // paymentsFromTE is shared across loads and must start empty before being rebuilt
                // below.
                paymentsFromTE.clear()
                DataWrapper<WalletPaymentMethodsResponse>()
                this@PaymentInformationViewModel.fdCustomerId = it.data?.header?.fdCustomerId
                this@PaymentInformationViewModel.additionalPaymentMethods =
                    it.data?.additionalPaymentMethods as AdditionalPaymentMethods
                this@PaymentInformationViewModel.addGiftCard =
                    this@PaymentInformationViewModel.additionalPaymentMethods.addGiftCard
                        ?: false

                // `and` does not short-circuit, so both sides are evaluated. Banner cash is
                // fetched only for an id that is present and not "0".
                if (this@PaymentInformationViewModel.fdCustomerId.isNotNullAndNotEmpty() and !this@PaymentInformationViewModel.fdCustomerId.equals(
                        "0"
                    )
                ) {
                    getBannerCash()
                }
                Log.d("fdCustomerId is null or 0 before ", "")

                this@PaymentInformationViewModel.payments = it.data?.paymentMethods as MutableList<PaymentMethod>

                payments.removeIf { p -> p.type.equals("DIGITALCARD") }
                if(!Utils.fsaHsaFeatureFlagStatus){
                    payments.removeIf { p -> p.type.equals("HEALTHCARE_FSAHSA") }
                }
                if (appName == "SHOP_EDIT_ORDER") {
                    payments.removeIf { p -> p.type.equals("GIFTCARD") }
                    payments.removeIf { p -> p.type.equals("GIFT_CARD") }
                }

                // The complement of the check above. Gift cards are shown when the id is missing
                // or "0".
                if (fdCustomerId.isNullOrEmpty() || fdCustomerId.equals("0")) {
                    Log.d("fdCustomerId is null or 0", "")
                    showGiftcard()
                }

                if (it.data?.binNumbers != null) {
                    this.otcIncommDetails = it.data?.binNumbers as OtcIncommDetails

                    // Only ever sets isIncommStore to true, so a true value from an earlier load
                    // persists.
                    if (otcIncommDetails!!.getOTC_INCOMM_CLOSED() != null && otcIncommDetails!!.getOTC_INCOMM_CLOSED().isNotEmpty()) {
                        Utils.isIncommStore = true
                    } else if (otcIncommDetails!!.getOTC_INCOMM_OPEN() != null && otcIncommDetails!!.getOTC_INCOMM_OPEN()
                            .isNotEmpty()
                    ) {
                        Utils.isIncommStore = true
                    }
                }
                if (walletSettings?.module == "shop") {
                    // Payments whose token matches a tender allocation come first, in allocation
                    // order and without duplicates. The rest follow in response order.
                    for (i in 0 until tenderAllocationSummary.size) {
                        for (j in 0 until payments.size) {
                            if (payments[j].token == tenderAllocationSummary[i].tokenNumber) {
                                if (!paymentsFromTE.contains(payments[j])) {
                                    paymentsFromTE.add(payments[j])
                                }
                            }
                        }
                    }
                    payments.removeAll(paymentsFromTE)
                    paymentsFromTE.addAll(payments)
                    // sortedWith is stable and false sorts before true. Credit cards move to the
                    // front, and the later keys push matching gift, digital and EBT entries back.
                    // For example, [EBT, GIFT_CARD, CREDITCARD] starts with CREDITCARD.
                    payments = paymentsFromTE.sortedWith(
                        compareBy<PaymentMethod> { it.type?.equals("CREDITCARD") == false }
                            .thenBy {
                                Utils.isIncommStore && shopSetting.fulfillmentType?.equals("DELIVERY")!! && it.type?.equals(
                                    "GIFT_CARD"
                                )!!
                            }
                            .thenBy {
                                (Utils.isIncommStore || shopSetting.isEurekaBannerNavigation || (shopSetting.fpShopEnable == true)) && (it.type?.equals(
                                    "DIGITALCARD"
                                )
                                    ?: false || it.type?.equals("DIGITAL_CARD") ?: false)
                            }.thenBy {
                                this.additionalPaymentMethods?.run {
                                    ((addEBTCard == false) || addEBTCard == null) && (it.type?.equals(
                                        "EBT"
                                    ))!!
                                }
                            }
                    ).toMutableList()

                    // When direct spend is the default, the first credit card is also marked
                    // default. Direct spend keeps its flag. Because credit cards sort first, the
                    // find below returns "CREDITCARD".
                    if (payments.any { it.type?.equals("CREDITCARD") == true } &&
                        payments.find { it.type?.equals("DIRECTSPEND") == true }?.defaultAccount == true
                    ) {
                        payments.filter { it.type?.equals("CREDITCARD") == true }.forEachIndexed { ind, pm ->
                            if (ind == 0) {
                                pm.defaultAccount = true
                            }
                        }
                    }

                    val defaultSelectedPaymentType = payments.find { it.defaultAccount }?.type ?: ""
                    // Requires that the default type is missing from the tender allocations while
                    // present among payments.
                    showRadioButton = if (!isUpdatePatchSuccessful &&
                        (shopSetting.fpShopEnable == true) && !substitutions && ebtCardCountViaTenderResponse > 0 && !tenderAllocationSummary.any {
                            it.paymentType.equals(defaultSelectedPaymentType)
                        } && payments.any {
                            it.type.equals(defaultSelectedPaymentType)
                        }
                    ) true
                    else false // Shows or hides the radio button
                }

                if (appName == "SHOP_EDIT_ORDER") {
                    // Edit-order tenders drop both gift-card spellings before tenders are rebuilt
                    // from payments.
                    tenderAllocationSummary.removeIf { p -> p?.paymentType.equals("GIFTCARD") || p?.paymentType.equals("GIFT_CARD") }
                    payments = Utils.createTendersFromPayments(tenderAllocationSummary, payments)
                }
                this@PaymentInformationViewModel.isDSAdded =
                    payments.count { it.type.equals("DIRECTSPEND") || it.type.equals("DIRECT_SPEND") } == 0
                this@PaymentInformationViewModel.eBTAdded =
                    it.data?.additionalPaymentMethods?.addEBTCard ?: false
                ebtSnapEnabled =
                    payments.find { it.type.equals("EBT") }?.binResults?.ecomEBTSNAP ?: false
                ebtCashEnabled =
                    payments.find { it.type.equals("EBT") }?.binResults?.ecomEBTCash ?: false
                this@PaymentInformationViewModel.dsTokenNumberViaPaymentsResponse =
                    payments.find { it.type.equals("DIRECTSPEND") }?.token ?: ""
                if (Utils.fsaHsaFeatureFlagStatus) {
                    fsAHsaTokenNumberViaPaymentsResponse = payments.find { paymentMethod1 ->
                        paymentMethod1.type == "HEALTHCARE_FSAHSA"
                    }?.token ?: ""
                }
                if (cardType == "DirectSpend" && appName == "shop") {
                    if (amountFood > 0.0 || amountCash > 0.0) {
                        // Amounts of zero or less collapse to 0.0 for both funds.
                        applyFunds(amountCash, amountFood, 1.0)
                    } else {
                        applyFunds(0.0, 0.0, 1.0)
                    }
                }

                if (isFsaHsaCardAdded == "Y" && appName == "shop") {
                    enableFsaHsaToggle()
                }

                if (isGiftCardAdded && appName == "shop" && fdCustomerId.isNotNullAndNotEmpty() and !this@PaymentInformationViewModel.fdCustomerId.equals(
                        "0"
                    )) {
                    event.value = CALLBACK.ENABLE_BANNER_CASH

                }
                // The progress bar stays up while the gift-card limit call runs. The hide at the
                // display step is skipped when isGiftCardAdded is set.
                if (addGiftCard) {
                    event.value = CALLBACK.SHOW_PROGRESS_BAR
                    callGiftCardLimitReachedAPI()
                } else {
                    event.value = CALLBACK.HIDE_GIFT_CARD

                }
                val adapter = PaymentInformationAdapter(this@PaymentInformationViewModel, payments)
                adapter.notifyDataSetChanged()

                // A "DirectSpend" card type without fdCustId skips displaying the list.
                if ((cardType != "DirectSpend") || fdCustId.isNotNullAndNotEmpty()) {
                    event.value = CALLBACK.DISPLAY_ADAPTER
                    if (!isGiftCardAdded) {
                        event.value = CALLBACK.HIDE_PROGRESS_BAR
                    }
                    showOrHidePaymentMethods(additionalPaymentMethods)
                }

                it.data?.let {
                    navigateToAddCardDetails(it)
                }

                if (resetAccessibility) {
                    event.value = CALLBACK.RESET_MAIN_SCREEN_LAST_CLICKED_ITEM
                }
                // A one-shot flag, cleared after one successful load.
                if (isEbtToggledOff) {
                    isEbtToggledOff = false
                }
                event.value = CALLBACK.SCREEN_LOAD_ANALYTICS

            } else {
                // On failure, analytics are still sent after the progress bar is hidden.
                this@PaymentInformationViewModel.event.value = CALLBACK.PAYMENTS_FAILED
                this@PaymentInformationViewModel.event.value = CALLBACK.HIDE_PROGRESS_BAR
                Log.d("success failed", "" + it.data.toString())
                this@PaymentInformationViewModel.event.value = CALLBACK.SCREEN_LOAD_ANALYTICS
            }
        }
    }

}
