package com.android.safeway.receipts.viewmodel

import android.app.Application
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.viewmodel.BaseObservableViewModel
import com.android.safeway.receipts.BR
import com.android.safeway.receipts.R
import com.android.safeway.receipts.model.PointHistoryParams
import com.android.safeway.receipts.repository.ReceiptsRepository
import com.android.safeway.receipts.util.ReceiptSettings
import com.dornerel.core.component.data.DataWrapper

/**
 * Emails a receipt to the user's saved email address, or to another address the user types in.
 * The saved address is offered only when the settings carry one.
 */
class EmailReceiptViewModel(val settings: ReceiptSettings, application: Application) :
    BaseObservableViewModel(application) {

    enum class CALLBACK {
        SHOW_PROGRESS,
        HIDE_PROGRESS,
        EMAIL_SENT
    }

    class Factory(private val settings: ReceiptSettings, private val application: Application) :
        ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return EmailReceiptViewModel(settings, application) as T
        }
    }

    private val repository = ReceiptsRepository(settings)

    val event = MutableLiveData<CALLBACK>()

    /** The message of the last send, as the service returned it. */
    var sentMessage: String? = null
        private set

    /** The address the user typed in. */
    private var enteredEmail = ""

    @get:Bindable
    var showSavedEmail = !settings.email.isNullOrBlank()
        set(value) {
            field = value
            notifyPropertyChanged(BR.showSavedEmail)
        }

    /** True while the saved address is the one chosen. */
    @get:Bindable
    var emailRadioSelection = !settings.email.isNullOrBlank()
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailRadioSelection)
        }

    @get:Bindable
    var emailString = settings.email.orEmpty()
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailString)
        }

    @get:Bindable
    var showMessage = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showMessage)
        }

    @get:Bindable
    var errorString = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.errorString)
        }

    /** Keeps the typed address and clears the message under the field while the user types. */
    fun stringEmailWatcher(): TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            enteredEmail = s?.toString()?.trim().orEmpty()
            showMessage = false
        }
    }

    /** Chooses the saved address (true) or the typed one (false). */
    fun selectSavedEmail(selected: Boolean) {
        emailRadioSelection = selected
        showMessage = false
    }

    /**
     * Sends the receipt to the chosen address. A typed address that is no email address shows
     * the message under the field and sends nothing.
     */
    fun sendEmail(transactionId: String, pointHistoryParams: PointHistoryParams?) {
        val email = if (emailRadioSelection) emailString else enteredEmail
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            errorString = getApplication<Application>().getString(R.string.contact_info_edit_email_not_valid)
            showMessage = true
            return
        }
        event.value = CALLBACK.SHOW_PROGRESS
        repository.emailReceipt(transactionId, pointHistoryParams, email).observeForever {
            event.value = CALLBACK.HIDE_PROGRESS
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                sentMessage = it.data?.message
                event.value = CALLBACK.EMAIL_SENT
            } else {
                errorString = getApplication<Application>().getString(R.string.receipts_service_problem_text)
                showMessage = true
            }
        }
    }
}
