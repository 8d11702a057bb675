/*
 * Holds the state for a screen where the user re-enters a card's security code, exposing bindable
 * properties to data binding. The cvv setter saves an input of three or more characters into
 * payment preferences when no error is shown, then refreshes the error bindings. cvvError and
 * cvvErrorMessage are recomputed on every read from suppressErrors and the current input length.
 * last4 and cardType fill themselves from checkout or subscription payment details chosen by
 * launchMode, and two methods build payment URLs after storing a fresh random number in
 * preferences.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.PaymentPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.util.Settings
import java.security.SecureRandom

class PaymentConfirmCVVViewModel(private val mAccountRepository: AccountRepository) : BaseObservableViewModel() {

    /**
     * A value of 1 reads checkout payment details and 2 reads the subscription tender; any other
     * value leaves last4 and cardType as they were set.
     */
    var launchMode : Int = 0

    @get:Bindable
    var cvv : String = ""
    set(value) {
        field = value

        if (value.isEmpty()){
            suppressErrors = true
            
        }else if (cvvError || cvvErrorMessage!="" || value.length < 3){
            suppressErrors = true
        } else {
            paymentPreferences().cvv = value
        }
        notifyPropertyChanged(BR.cvv)
        // Runs after the cvv notification so bound views reread both error properties for the new
        // value.
        update()
    }
    
    var suppressErrors = true


    @get:Bindable
    var cvvError :Boolean = false
    get() = if (!suppressErrors) {
        // When errors are not suppressed, only one or two characters count as an error; empty
        // input and three or more characters do not.
        cvv.length in 1..2
    }else {
        false
    }

    @get:Bindable
        var cvvErrorMessage = ""
        get()  {
            // The backing field is overwritten on every read, so any value assigned from outside
            // is replaced.
            field = if (cvvError) {
                Settings
                    .GetSingltone()
                    .appContext
                    .getString(R.string.checkout_confirm_cvv_error)
            }else{
                ""
            }


            return field
        }

    @get:Bindable
    var checkoutCVVString :String = ""
        get()  {
           // Built fresh on each read; a null card type or last4 appears as the text "null" in the
           // result.
           val cvvSting = cardType + " ending in " + last4

            return cvvSting
        }

    @get:Bindable
    var last4 :String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.last4)
            notifyPropertyChanged(BR.checkoutCVVString)
        }
        get() = try {
            // A lookup runs only while the field is blank; a found value is kept in the field, so
            // later reads skip preferences.
            if (field.isNullOrBlank()) {
                when (launchMode) {
                    1 -> {
                        val paymentDetails = PaymentPreferences.instance.checkoutPaymentDetails
                        // Takes the token's last four characters; a token shorter than four
                        // throws, and the catch makes the getter return an empty string.
                        paymentDetails?.token?.let { token -> field = token.substring(token.length - 4) }
                    }
                    2 -> {
                        val paymentDetails = PaymentPreferences.instance.subscriptionPaymentDetails
                        // Uses the first tender whose purpose is DELIVERY_SUBSCRIPTION; if none
                        // matches, the field stays blank.
                        paymentDetails?.tenders?.firstOrNull {
                            it.primaryPurpose.equals("DELIVERY_SUBSCRIPTION") }?.token?.let { token ->
                            field = token.substring(token.length - 4)
                        }
                    }
                    else -> {

                    }
                }
            }
            field
        } catch (e: Exception) {
            ""
        }
    @get:Bindable
    var cardType :String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.cardType)
            notifyPropertyChanged(BR.checkoutCVVString)
        }
        get() = try {

            if (field.isNullOrBlank()) {
                when (launchMode) {
                    1 -> {
                        val paymentDetails = PaymentPreferences.instance.checkoutPaymentDetails
                        // With no subtype, the field falls back to the generic card text in upper
                        // case.
                        field = paymentDetails?.subType?.let {
                            // The formatted card type, or the generic card text, is kept in the field.
                            PaymentPreferences.instance.formatCardType(it)
                        } ?: getString(R.string.card_text).uppercase()

                    }
                    2 -> {
                        val paymentDetails = PaymentPreferences.instance.subscriptionPaymentDetails
                        field = paymentDetails?.tenders?.firstOrNull {
                            it.primaryPurpose.equals("DELIVERY_SUBSCRIPTION") }?.cardType?.let { cardType ->
                            PaymentPreferences.instance.formatCardType(cardType)

                        } ?: getString(R.string.card_text).uppercase()

                    }
                    else -> {

                    }
                }
            }
            field
        } catch (e: Exception) {
            ""
        }

    private fun paymentPreferences(): PaymentPreferences {
        return PaymentPreferences.instance
    }

     fun update() {
        notifyPropertyChanged(BR.cvvError)
        notifyPropertyChanged(BR.cvvErrorMessage)
    }

/**
 * Returns a new view model with the given repository whatever modelClass is requested, through an
 * unchecked cast.
 */
class Factory(private val accountRepository: AccountRepository) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PaymentConfirmCVVViewModel(accountRepository) as T
         }
    }

    fun getPaymentUrlShop(): String {
        // nextInt(9000) yields 0 to 8999, so adding 1000 gives a four-digit number from 1000 to
        // 9999.
        val nRand: Int = SecureRandom().nextInt(9000) + 1000
        PaymentPreferences.instance.prand = "" + nRand
        // Fills the URL template in order: customer id, random number, customer id again, tid
        // behind a slash, purpose, session token or empty text, store id.
        return java.lang.String.format(
            Settings.getServerEnv().eRumsEnv.paymentV2Url,
            mAccountRepository.safeCustGuid,
            PaymentPreferences.instance.prand,
            mAccountRepository.safeCustGuid,
            "/" + PaymentPreferences.instance.tid,
            "SHOP",
            UserSession.token?.rawValue ?: "",
            UserPreferences(Settings.GetSingltone().appContext).storeId.toString()

        )
    }

    fun getPaymentUrlDelSub(): String {
        val nRand: Int = SecureRandom().nextInt(9000) + 1000
        PaymentPreferences.instance.prand = "" + nRand
        return java.lang.String.format(
            Settings.getServerEnv().eRumsEnv.paymentV2Url,
            mAccountRepository.safeCustGuid,
            PaymentPreferences.instance.prand,
            mAccountRepository.safeCustGuid,
            "/" + PaymentPreferences.instance.tid,
            "DELIVERY_SUBSCRIPTION",
            UserSession.token?.rawValue ?: "",
            "9999"
        )
    }
}
