/*
 * Drives a screen that lets the user update a saved card's CVV and expiry date or delete the card,
 * reporting every stage through the single event LiveData. Both deleteCard and updatecVVNExpMethod
 * post SHOW_PROGRESS_BAR, ask a repository for a LiveData result and observe it; each outcome then
 * posts a success or failure event followed by HIDE_PROGRESS_BAR. Identity values from
 * WalletSettings are read once at construction and reused in every update request, and the nested
 * Factory builds the class with its settings and repositories.
 */
package com.android.safeway.andwallet.viewmodel

import android.app.Application
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.model.Card
import com.android.safeway.andwallet.model.CardholderVerification
import com.android.safeway.andwallet.model.DeleteEBTCard
import com.android.safeway.andwallet.model.PaymentInstrument
import com.android.safeway.andwallet.model.PaymentMethod
import com.android.safeway.andwallet.model.UpdateCvvAndExpTypeRequest
import com.android.safeway.andwallet.repository.DeleteCardRepository
import com.android.safeway.andwallet.repository.UpdateCvvNExpMethodRepository
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.google.android.material.textfield.TextInputLayout
import com.dornerel.core.component.data.DataWrapper

private const val TAG = "ShowCreditCardUpdateViewModel"

class ShowCreditCardUpdateViewModel(
    settings: WalletSettings,
    application: Application,
    private val deleteCardRepository: DeleteCardRepository,
    private val updatePaymentMethodRepository: UpdateCvvNExpMethodRepository
) :
    BaseObservableViewModel(application) {

    /**
     * Values posted to event; NONE is only the initial value before any call posts something.
     */
    enum class CALLBACK {
        NONE, SHOW_TOAST, UPDATE_CARD_FAILED, REMOVE_CARD_FAILED, DELETE_CARD_SUCCESS,UPDATE_CARD_SUCCESS,SHOW_PROGRESS_BAR,HIDE_PROGRESS_BAR
    }
    /**
     * Copied from settings once at construction, so a later change to the settings object does not
     * reach requests built by this instance.
     */
    private val uuid: String = settings.uuid
    private val guid: String = settings.guid
    private val bannerName: String = settings.bannerName
    val moduleName: String = settings.module


    var deleteCreditCardData = DeleteEBTCard("", "", "")

    /**
     * Several values are set back to back; LiveData delivers each one in turn to observers already
     * active, while an observer that becomes active later receives only the most recent value.
     */
    var event: MutableLiveData<CALLBACK> = MutableLiveData(CALLBACK.NONE)

    var lastFocusedElement: String = ""
    val delay: Long = 2000

    var inlineErrorAccessibilityMap: HashMap<String, Boolean> = HashMap()

    fun checkFocus(view: View, hasFocus: Boolean) {
        // Assumes the view sits exactly two levels below a TextInputLayout; any other nesting
        // makes this cast throw ClassCastException.
        val textLayout = view.parent.parent as TextInputLayout
        if (hasFocus){
            textLayout.setBackgroundResource(R.drawable.wallet_top_rounded_rect_dark_gray)
        }else{
            textLayout.setBackgroundResource(R.drawable.wallet_top_rounded_rect_light_gray)
        }
    }

    fun deleteCard(id:String){
        event.value = CALLBACK.SHOW_PROGRESS_BAR
        // The result arrives asynchronously, and this observer is not tied to any lifecycle owner.
        deleteCardRepository.deleteCard(id).observeForever {
            Log.d("deleteCardRepository",it.data.toString())
            if (it.status == DataWrapper.STATUS.SUCCESS){
                event.value = CALLBACK.HIDE_PROGRESS_BAR
                val deletedata = DataWrapper<DeleteEBTCard>()
                deletedata.apply {
                    val successMsg = it.data?.successMsg
                    // Success needs this exact message text; any other or null message counts as
                    // REMOVE_CARD_FAILED even though the call itself reported SUCCESS.
                    if (successMsg== "Card has been removed from wallet"){
                        event.value = CALLBACK.DELETE_CARD_SUCCESS
                        event.value = CALLBACK.HIDE_PROGRESS_BAR
                    }else{
                        event.value = CALLBACK.REMOVE_CARD_FAILED
                        event.value = CALLBACK.HIDE_PROGRESS_BAR
                    }
                }
            }else{
                event.value = CALLBACK.REMOVE_CARD_FAILED
                event.value = CALLBACK.HIDE_PROGRESS_BAR
            }
        }
    }

    fun updatecVVNExpMethod(
        cvv: String,
        expDate: String,
        payments:List<PaymentMethod>,
        selectedPaymentIndex: Int,
        zipCode:String
    ) {
        event.value = CALLBACK.SHOW_PROGRESS_BAR
        // selectedPaymentIndex must be a valid index into payments or this throws
        // IndexOutOfBoundsException; the same entry supplies card type, token, holder name and id.
        val card = Card(Utils.getCardType(payments[selectedPaymentIndex].cardType),payments[selectedPaymentIndex].token,expDate)
        val paymentInstrument = PaymentInstrument(card)
        val cardholderVerification = CardholderVerification(cvv)
        // A null holder name or id is sent as an empty string rather than failing.
        val updateCvvAndExpTypeRequest = UpdateCvvAndExpTypeRequest(zipCode,uuid,false,guid,bannerName,Utils.getModuleName(moduleName),
            paymentInstrument,cardholderVerification,payments[selectedPaymentIndex].holderName ?: "",payments[selectedPaymentIndex].id?:"")
        Log.d("Update Card Expiry", " request is ready")

        updatePaymentMethodRepository.updateCvvNExp(updateCvvAndExpTypeRequest).observeForever {
            Log.d("success payment",it.data.toString())
            if (it.status == DataWrapper.STATUS.SUCCESS){
                event.value = CALLBACK.HIDE_PROGRESS_BAR
                val addPaymentTypeResponse = it.data
                // Null-safe equals: a null response or status gives false, and the match is case
                // sensitive, so "SUCCESS" would be treated as a failure.
                if (addPaymentTypeResponse?.status.equals("success")){
                    event.value = CALLBACK.UPDATE_CARD_SUCCESS
                    event.value = CALLBACK.HIDE_PROGRESS_BAR
                }else{
                    event.value = CALLBACK.UPDATE_CARD_FAILED
                    event.value = CALLBACK.HIDE_PROGRESS_BAR
                }
            }else{
                Log.d("payment failed",it.data.toString())
                event.value = CALLBACK.UPDATE_CARD_FAILED
                event.value = CALLBACK.HIDE_PROGRESS_BAR
            }
        }

    }

    class Factory(
        private val settings: WalletSettings,
        val application: Application,
        private val deleteCardRepository: DeleteCardRepository,
        private val updatePaymentMethodRepository: UpdateCvvNExpMethodRepository
    ) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * create ignores modelClass and always builds ShowCreditCardUpdateViewModel; the cast is
         * unchecked, so asking for another class fails only where the result is used.
         */
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ShowCreditCardUpdateViewModel(
                settings,
                application,
                deleteCardRepository,
                updatePaymentMethodRepository
            ) as T
        }
    }
}
