/*
 * Updates a credit card's CVV or removes the card, reporting progress and outcome through the
 * event LiveData. updatecVVMethod builds an UpdateCvvAndExpTypeRequest from the chosen
 * PaymentMethod, the entered CVV and zip code, and account values taken from WalletSettings, then
 * observes the repository's LiveData result. deleteCard does the same with DeleteCardRepository.
 * Each call first sets SHOW_PROGRESS_BAR and ends every response with HIDE_PROGRESS_BAR. A
 * successful update also rewrites the hosting WalletActivity's shopSettings, and Factory passes
 * its stored dependencies straight to the constructor.
 */
package com.android.safeway.andwallet.viewmodel

import android.app.Application
import androidx.annotation.NonNull
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.model.Card
import com.android.safeway.andwallet.model.CardholderVerification
import com.android.safeway.andwallet.model.DeleteEBTCard
import com.android.safeway.andwallet.model.PaymentInstrument
import com.android.safeway.andwallet.model.PaymentMethod
import com.android.safeway.andwallet.model.UpdateCvvAndExpTypeRequest
import com.android.safeway.andwallet.repository.DeleteCardRepository
import com.android.safeway.andwallet.repository.UpdateCvvNExpMethodRepository
import com.android.safeway.andwallet.ui.WalletActivity
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.ShopSettings
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.core.component.data.DataWrapper

class UpdateCreditCardCVVViewModel(
    private val walletActivity: WalletActivity, settings: WalletSettings, application: Application,
    private val deleteCardRepository: DeleteCardRepository, private val updatePaymentMethodRepository: UpdateCvvNExpMethodRepository
) : BaseObservableViewModel(application) {

    /**
     * Account values read once when the view model is built and sent with every update request.
     */
    private val uuid = settings.uuid
    private val guid = settings.guid
    private val bannerName = settings.bannerName
    val moduleName = settings.module

    /**
     * Holds the latest CALLBACK; observers must react to each value as it is set, because every
     * outcome value is immediately followed by HIDE_PROGRESS_BAR.
     */
    var event = MutableLiveData<CALLBACK>(CALLBACK.NONE)
    var inlineErrorAccessibilityMap: HashMap<String, Boolean> = HashMap()

    // Variables to maintain last navigated view
    var lastFocusedElement = ""

    val delay : Long = 2000
    enum class CALLBACK {
        NONE, UPDATE_CARD_SUCCESS, REMOVE_CARD_FAILED, DELETE_CARD_SUCCESS, UPDATE_CARD_FAIL,SHOW_PROGRESS_BAR,
        HIDE_PROGRESS_BAR
    }

    /**
     * Must be called on the main thread, since it sets LiveData value directly and registers with
     * observeForever.
     */
    fun deleteCard(id: String) {
        event.value = CALLBACK.SHOW_PROGRESS_BAR
        val data = deleteCardRepository.deleteCard(id)
        // Any non-SUCCESS status, or a SUCCESS whose message differs from the exact text below,
        // ends in REMOVE_CARD_FAILED.
        data.observeForever {
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                event.value = CALLBACK.HIDE_PROGRESS_BAR
                val result: DataWrapper<DeleteEBTCard> = DataWrapper()
                if (it.data?.successMsg == "Card has been removed from wallet") {
                    // HIDE_PROGRESS_BAR is set again after the outcome so that it is the value
                    // event is left holding.
                    event.value = CALLBACK.DELETE_CARD_SUCCESS
                    event.value = CALLBACK.HIDE_PROGRESS_BAR
                } else {
                    event.value = CALLBACK.REMOVE_CARD_FAILED
                    event.value = CALLBACK.HIDE_PROGRESS_BAR
                }
            } else {
                event.value = CALLBACK.REMOVE_CARD_FAILED
                event.value = CALLBACK.HIDE_PROGRESS_BAR
            }
        }
    }

    /**
     * selectedPaymentIndex must be a valid index into payments, otherwise get throws
     * IndexOutOfBoundsException; like deleteCard, call it on the main thread.
     */
    fun updatecVVMethod(
        cvv: String, payments: List<PaymentMethod>,
        selectedPaymentIndex: Int, zipcode: String
    ) {
        event.value = CALLBACK.SHOW_PROGRESS_BAR
        val card = Card(
            Utils.getCardType(payments.get(selectedPaymentIndex).cardType),
            payments.get(selectedPaymentIndex).token,
            payments.get(selectedPaymentIndex).expiryDate
        )
        val paymentInstrument = PaymentInstrument(card)
        val cardholderVerification = CardholderVerification(cvv)
        // A null holder name or id is sent as an empty string rather than failing.
        val holderName = payments.get(selectedPaymentIndex).holderName ?: ""
        val id = payments.get(selectedPaymentIndex).id ?: ""

        val updateCvvAndExpTypeRequest =
            UpdateCvvAndExpTypeRequest(
                zipcode,
                uuid,
                false,
                guid,
                bannerName,
                Utils.getModuleName(moduleName),
                paymentInstrument,
                cardholderVerification,
                holderName,
                id
            )
        val data = updatePaymentMethodRepository.updateCvvNExp(updateCvvAndExpTypeRequest)
        data.observeForever {
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                event.value = CALLBACK.HIDE_PROGRESS_BAR
                var status = it.data
                // Only a status string of exactly "success" counts; a null body or any other
                // status gives UPDATE_CARD_FAIL.
                if (status?.status == "success") {
                    event.value = CALLBACK.UPDATE_CARD_SUCCESS
                    event.value = CALLBACK.HIDE_PROGRESS_BAR

                    // Replaces the activity's shopSettings with a copy of its current fields,
                    // except that null is passed in the slot after orderId and in the last slot.
                    walletActivity.shopSettings = ShopSettings(walletActivity.shopSettings.fulfillmentType, walletActivity.shopSettings.orderTotal,
                        walletActivity.shopSettings.fulFillmentDate, walletActivity.shopSettings.cartId, walletActivity.shopSettings.sellerId,
                        walletActivity.shopSettings.address, walletActivity.shopSettings.fpShopEnable, walletActivity.shopSettings.orderId, null,
                        walletActivity.shopSettings.callBackNavigation, null)
                } else {
                    event.value = CALLBACK.UPDATE_CARD_FAIL
                    event.value = CALLBACK.HIDE_PROGRESS_BAR
                }
            } else {
                event.value = CALLBACK.UPDATE_CARD_FAIL
                event.value = CALLBACK.HIDE_PROGRESS_BAR
            }
        }

    }

    /**
     * Ignores modelClass and always builds an UpdateCreditCardCVVViewModel from the stored
     * dependencies.
     */
    class Factory(
        private val walletActivity: WalletActivity,
        private val settings: WalletSettings,
        val application: Application,
        private val deleteCardRepository: DeleteCardRepository,
        private val updatePaymentMethodRepository: UpdateCvvNExpMethodRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        @NonNull
        override fun <T : ViewModel> create(@NonNull modelClass: Class<T>): T {
            return UpdateCreditCardCVVViewModel(
                walletActivity,
                settings,
                application,
                deleteCardRepository,
                updatePaymentMethodRepository
            ) as T
        }
    }
}
