/*
 * Holds the state behind a CVV entry view for data binding: the typed CVV, derived error flags and
 * messages, button enablement, and a card label built from card type and last four digits. Setting
 * cvv drives everything: it may turn on suppressErrors, may clear isCVVErrorEnabled, and then
 * fires change notifications so bound views re-read the computed getters. Card type and last four
 * are looked up lazily from PaymentPreferences according to launchMode, so launchMode should be
 * set before those getters first run. A binding adapter turns an empty error string into no error
 * on a TextInputLayout.
 */
package com.gg.uma.feature.progressiveflow

import java.util.Locale
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.textfield.TextInputLayout
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.PaymentPreferences
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel

/**
 * This class will deal with the CVV views
 * logic to verify if the CVV is valid or not will also exist in this class
 */

class ProgressivePaymentCVVViewModel(): BaseObservableViewModel() {

    /**
     * Mode 1 reads checkout payment details and mode 2 reads the subscription tender. Any other
     * value leaves cardType and last4 unresolved.
     */
    var launchMode: Int = 0
    /**
     * While true, cvvError reads false whatever the length. The cvv setter sets it to true on
     * empty input or when an error is already showing.
     */
    var suppressErrors = true


    private fun paymentPreferences(): PaymentPreferences {
        return PaymentPreferences.instance
    }

    @get:Bindable
    var cvv = ""
        set(value) {
            field = value
            if (value.isEmpty()) {
                suppressErrors = true
            }

            // Once an error is showing, the next edit turns suppression back on, so the error
            // hides while the user keeps typing.
            if (cvvError || cvvErrorMessage.isNotEmpty()) {
                suppressErrors = true
            }

            // Three or more characters clear the error-enabled flag. Notifying only when the flag
            // was set avoids an extra refresh.
            if (value.length >= 3 && isCVVErrorEnabled) {
                isCVVErrorEnabled = false
                notifyPropertyChanged(155)
            }
            notifyPropertyChanged(364)
            update()
        }

    @get:Bindable
    var checkoutCVVInfoEnabled = true
        get() {
            // This getter has a side effect. With the flag on, "12" returns false, while "123"
            // clears the flag and returns true.
            if (isCVVErrorEnabled) {
                if (cvv.length > 0 && cvv.length > 2) {
                    isCVVErrorEnabled = false
                    notifyPropertyChanged(366)
                } else {
                    notifyPropertyChanged(366)
                }

                return cvv.length > 0 && cvv.length > 2
            } else {
                return true
            }
        }

    @get:Bindable
    var checkoutCVVString = ""
        get() {
            // For example, "VISA" and "1234" give "VISA 1234". A null part is printed as "null" by
            // the string template.
            return "$cardType $last4"
        }


    @get:Bindable
    var cvvErrorLabel = ""
        get() {
            // The label depends only on isCVVErrorEnabled: one string resource when it is off and
            // another when it is on.
            return if (!isCVVErrorEnabled) {
                Settings.GetSingltone().appContext.getString(R.string.checkout_confirm_cvv_error_new)
            } else {
                Settings.GetSingltone().appContext.getString(R.string.checkout_confirm_cvv_error_message_new)
            }
        }

    @get:Bindable
    var cvvErrorMessage = ""
        get() {
            // Non-empty only while cvvError holds, which feeds the errorText binding adapter
            // below.
            return if (cvvError) {
                Settings.GetSingltone().appContext.getString(R.string.checkout_confirm_cvv_error)
            } else {
                ""
            }
        }

    /**
     * These getters compute their values from cvv and flags rather than storing them, so views
     * refresh only when these ids are notified.
     */
    fun update() {
        notifyPropertyChanged(365)
        notifyPropertyChanged(155)
        notifyPropertyChanged(367)
        notifyPropertyChanged(366)
        notifyPropertyChanged(145)
        notifyPropertyChanged(251)
    }

    @get:Bindable
    var buttonEnabled = false
        get() {
            // True for three or more characters. The content is not checked, and there is no upper
            // length bound.
            return cvv.isNotEmpty() && cvv.length > 2
        }

    @get:Bindable
    var cvvError = false
        get() {
            return if (suppressErrors) {
                false
            } else {
                // Flags only lengths 1 and 2. An empty CVV or one of three or more characters
                // shows no error.
                cvv.length in 1..2
            }

        }

    @get:Bindable
    var cardType : String? = null
        get () {
            try {
                // Lookup runs only while the cached field is null or blank. After one success, the
                // stored value is returned until the setter replaces it.
                if(field.isNullOrBlank())
                    when (launchMode) {
                        1 -> {
                            // Mode 1 formats the checkout subtype, falling back to the card text
                            // resource with its first letter capitalized.
                            field = paymentPreferences().checkoutPaymentDetails?.subType?.let {
                                paymentPreferences().formatCardType(it)
                            } ?: getString(R.string.card_text).capitalize()
                        }
                        2 -> {
                            // Mode 2 uses the first tender whose primary purpose is
                            // "DELIVERY_SUBSCRIPTION". It falls back to the uppercased card text
                            // when there are no details, no such tender or no card type.
                            field = paymentPreferences().subscriptionPaymentDetails?.let { subscriptionPaymentDetails ->
                                subscriptionPaymentDetails.tenders?.firstOrNull {
                                    it.primaryPurpose.equals("DELIVERY_SUBSCRIPTION")
                                }?.cardType?.let { paymentPreferences().formatCardType(it) }
                                        ?: getString(R.string.card_text).uppercase(Locale.getDefault())
                            } ?: getString(R.string.card_text).uppercase(Locale.getDefault())
                        }
                    }
                return field
            } catch (e: Exception) {

            }
            // If the lookup throws, an empty string is returned and nothing is cached.
            return ""
        }
        set(value) {
            field = value
            notifyPropertyChanged(873)
            notifyPropertyChanged(252)
        }


    @get:Bindable
    var last4 : String? = null
        get () {

            try {
                // A token shorter than four characters makes substring throw. The catch below then
                // returns "".
                if(field.isNullOrBlank()) {
                    when (launchMode) {
                        1 -> {
                            paymentPreferences().checkoutPaymentDetails?.token?.let { token ->
                                field = token.substring(token.length - 4)
                            }
                        }
                        2 -> {
                            // Uses the same tender selection as cardType, so the label's two parts
                            // describe one card.
                            paymentPreferences().subscriptionPaymentDetails?.let { subscriptionPaymentDetails ->
                                subscriptionPaymentDetails.tenders?.firstOrNull {
                                    it.primaryPurpose.equals("DELIVERY_SUBSCRIPTION")
                                }?.token?.let { storedToken ->
                                    field = storedToken.substring(storedToken.length - 4)
                                }
                            }
                        }
                    }
                }
                return field
            }catch (e: Exception){

            }
            return ""
        }
        set(value) {
            field = value
            notifyPropertyChanged(873)
            notifyPropertyChanged(252)
        }


    /**
     * Setting this flag sends no notification by itself. The cvv setter and update() notify for
     * it.
     */
    @get:Bindable
    var isCVVErrorEnabled = false

    companion object {
        @JvmStatic
        @BindingAdapter("app:errorText")
        fun setErrorText(view: TextInputLayout, errorMessage: String) {
            // An empty message clears the error rather than showing an empty error state.
            if (errorMessage.isEmpty()){
                view.error = null;
            } else {
                view.error = errorMessage
            }
        }
    }

    class Factory(private val accountRepository: AccountRepository) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Always builds a new view model, whatever modelClass is requested.
            return ProgressivePaymentCVVViewModel() as T
        }
    }
}
