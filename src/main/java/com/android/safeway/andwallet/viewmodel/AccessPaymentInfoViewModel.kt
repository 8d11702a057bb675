/*
 * Holds the text and link colour for a payment-access consent screen as bindable properties, and
 * reports the user's taps through the event LiveData as ALLOW or TERMS. Both strings are loaded
 * from string resources when the model is built, and the banner name from WalletSettings is
 * inserted into the acceptance text. linkColor holds a colour resource id, which the setTextColor
 * binding adapter resolves against the application before applying it to a TextView.
 */
package com.android.safeway.andwallet.viewmodel

import android.app.Application
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.BR
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.util.configurations.WalletSettings

class AccessPaymentInfoViewModel (val settings: WalletSettings,
                                  application: Application) : BaseObservableViewModel(application) {
    @get:Bindable
    var description : String =
            getApplication<Application>().getString(R.string.wallet_access_payments_desc)
        set(description) {
            if (field != description) {
                field = description
            }

            // notifyPropertyChanged runs even when the value is unchanged, so bound views refresh
            // on every assignment, not only on real changes.
            notifyPropertyChanged(BR.description)
        }

    // "@banner" is replaced by the banner name with each word capitalized
    @get:Bindable
    var acceptanceMessage : String =
            getApplication<Application>().getString(R.string.wallet_access_allow_desc)
            .replace("@banner", settings.bannerName
                    .split(" ").joinToString(" ") { it.capitalize() })
        set(message) {
            if (field != message) {
                field = message
            }

            notifyPropertyChanged(BR.acceptanceMessage)
        }

    @get:Bindable
    var linkColor: Int = R.color.uma_primary_1
        set(colorId) {
            if (field != colorId) {
                field = colorId
            }

            notifyPropertyChanged(BR.linkColor)
        }

    enum class CALLBACK {
        NONE,
        ALLOW,
        TERMS
    }

    /**
     * Starts at NONE; each click overwrites the value, so an observer sees only the latest tap.
     */
    val event : MutableLiveData<CALLBACK> = MutableLiveData(CALLBACK.NONE)

    fun onAllowClicked() {
        event.value = CALLBACK.ALLOW
    }

    fun onTermsClicked() {
        event.value = CALLBACK.TERMS
    }

    companion object {
        @JvmStatic
        @BindingAdapter(value = [ "application", "text_color" ], requireAll = true)
        fun setTextColor(view: TextView, application: Application, colorId: Int) {
            view.setTextColor(ContextCompat.getColor(application, colorId))
        }
    }

    class Factory(private val settings: WalletSettings, private val application: Application) :
            ViewModelProvider.NewInstanceFactory() {

        /**
         * modelClass is ignored and this view model is always built; because the cast is
         * unchecked, a mismatched request surfaces where the caller uses the result.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return AccessPaymentInfoViewModel(settings, this.application) as T
        }
    }
}
