/*
 * Backs a feedback form through data binding. The topic, email and comments setters each rerun
 * their own check, which sets a validated flag whose setter notifies both that flag and the
 * combined isAllFieldsValidated. The navigation, submit and keyboard methods only fire events for
 * the screen to handle. The network save starts when saveFeedbackDetails is called; it passes the
 * form fields and stored user preferences to the repository off the main thread and hands the
 * result back through LiveData.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.FeedbackRepository
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FeedbackViewModel(private val context: Context, private val userPreferences: UserPreferences, private val feedbackRepository: FeedbackRepository) : BaseObservableViewModel() {

    /**
     * Fired by navigateToChatBot(); the screen observes it and performs the navigation.
     */
    val navigateToChatBot: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    val saveFeedbackClick: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    val hideKeyboardOnOutsideClick: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    @get:Bindable
    var shouldShowChatBot: Boolean = Utils.shouldShowChatBot()

    @get:Bindable
    var hhid: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.hhid)
        }

    /**
     * The getter ignores the stored field and combines the three flags on each read. Their setters
     * notify BR.allFieldsValidated so the binding reads it again.
     */
    @get:Bindable
    var isAllFieldsValidated: Boolean = false
        get() = isEmailValidated && isCommentsValidated && isTopicSelectedValidated

    /**
     * Each read loads the topic array from resources, so the getter returns the resource array,
     * not the field.
     */
    @get:Bindable
    var feedbackTopicsList: Array<String> = arrayOf()
        set(value) {
            field = value
            notifyPropertyChanged(BR.feedbackTopicsList)
        }
        get() = context.resources.getStringArray(R.array.feedback_topics_arrays)

    @get:Bindable
    var topicSelected: String = ""
        set(value) {
            field = value
            // The check runs before the notification, so the validated flag is current when the
            // binding reacts.
            checkSelectedTopicErrors()
            notifyPropertyChanged(BR.topicSelected)
        }

    @get:Bindable
    var isEmailErrorShown: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailErrorShown)
        }

    @get:Bindable
    var isCommentsValidated = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.commentsValidated)
            notifyPropertyChanged(BR.allFieldsValidated)
        }

    @get:Bindable
    var isEmailValidated = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailValidated)
            notifyPropertyChanged(BR.allFieldsValidated)
        }

    @get:Bindable
    var isTopicSelectedValidated = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.topicSelectedValidated)
            notifyPropertyChanged(BR.allFieldsValidated)
        }

    @get:Bindable
    var email: String = ""
        set(value) {
            field = value
            checkLocalEmailErrors()
            notifyPropertyChanged(BR.email)
        }

    @get:Bindable
    var emailError: CharSequence = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailError)
        }

    @get:Bindable
    var comments: String = ""
        set(value) {
            field = value
            validateComments()
            notifyPropertyChanged(BR.comments)
        }

    /**
     * While true, checkLocalEmailErrors clears any email error and marks the email invalid without
     * looking at its content.
     */
    var isResetFlow = false

    /**
     * Method used for showing chat bot
     */
    fun navigateToChatBot() {
        navigateToChatBot.call()
    }

    /**
     * Method used to submit feedback
     */
    fun submitFeedback() {
        saveFeedbackClick.call()
    }

    /**
     * Method used to hide soft keyboard on outside click
     */
    fun hideKeyboard() {
        hideKeyboardOnOutsideClick.call()
    }

    fun checkSelectedTopicErrors() {
        // Both empty and placeholder topics count as unselected. For example, " Select a Topic "
        // trims to the placeholder and gives false, and "   " trims to empty and also gives false.
        isTopicSelectedValidated = !TextUtils.isEmpty(topicSelected.trim()) && topicSelected.trim() != "Select a Topic"
    }

    fun validateComments() {
        // A comment made only of spaces trims to "" and leaves the comments invalid.
        isCommentsValidated = !TextUtils.isEmpty(comments.trim())
    }

    fun checkLocalEmailErrors() {
        // In the reset flow, the early return skips validation, so no error message appears while
        // the fields are being cleared.
        if (isResetFlow) {
            emailError = ""
            isEmailErrorShown = false
            isEmailValidated = false
            return
        }
        if (email.isNotBlank()) {
            // Control characters and spaces are stripped before validation
            if (!StringUtils.validateEmail(email.trim { it <= ' ' })) {
                emailError = context.getString(R.string.email_error)
                isEmailErrorShown = true
                isEmailValidated = false
            } else {
                emailError = ""
                isEmailErrorShown = false
                isEmailValidated = true
            }
        } else {
            // A blank entry, such as "" or "  ", gets the empty-field message rather than the
            // format message.
            emailError = context.getString(R.string.email_empty_error)
            isEmailErrorShown = true
            isEmailValidated = false
        }
        notifyPropertyChanged(BR.emailError)
    }

    /**
     * Save feedback details through the feedback repository
     */
    fun saveFeedbackDetails(): LiveData<DataWrapper<String>> {
        // Each call creates new LiveData, so a caller must observe the instance returned by that
        // call to get its result.
        val finalData = MutableLiveData<DataWrapper<String>>()
        // The repository call runs on the IO dispatcher. postValue is used because the value is
        // set from a background thread.
        viewModelScope.launch(Dispatchers.IO) {
            // The field values are read when the coroutine runs, and hhid may still be null at
            // that point.
            val data = feedbackRepository.saveFeedbackDetails(topicSelected, email, comments, hhid, userPreferences.phoneNumber,
                userPreferences.coremaClubCardNumber, userPreferences.postalCode, userPreferences.storeId)
            finalData.postValue(data)
        }
        return finalData
    }

    class Factory(private val context: Context, private val userPreferences: UserPreferences, private val feedbackRepository: FeedbackRepository) :
        ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not checked. The cast succeeds only when FeedbackViewModel is
            // requested.
            return FeedbackViewModel(context, userPreferences, feedbackRepository) as T
        }
    }
}
