/*
 * Backs a screen for flagging a product review: it holds the reporter's email, comments and chosen
 * issue type as bindable state, and validates the email while it is typed. Submission happens in
 * two steps. submitProductReviewFlag checks connectivity, turns on the loading flag and fires
 * reviewFlagCTA. The request itself is only sent when observeProductReviewFlag's LiveData runs,
 * using the ugcId, merchantId, createdDate and issue type set beforehand through the setters. The
 * comments box background is chosen from the error and focus flags.
 */
package com.gg.uma.feature.reviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.reviews.model.ProductReviewFlagRequest
import com.gg.uma.feature.reviews.repository.ReviewsRepositoryImpl
import com.gg.uma.feature.reviews.usecase.ReviewsUseCase
import com.gg.uma.feature.reviews.usecase.ReviewsUseCaseImpl
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.Utils

class FlagReviewViewModel(
    private val context: Context,
    private val reviewsUseCase: ReviewsUseCase
) : BaseViewModel() {

    /**
     * One-shot event raised only after the network check in submitProductReviewFlag passes; it
     * carries no payload.
     */
    val reviewFlagCTA: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    val hideKeyboardOnOutsideClick: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    class Factory(private val context: Context) : ViewModelProvider.Factory {
        /**
         * Built once per factory, so every view model this factory creates shares the same use
         * case and repository.
         */
        private val reviewsUseCase =
            ReviewsUseCaseImpl(
                ReviewsRepositoryImpl()
            )

        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            FlagReviewViewModel(
                context, reviewsUseCase
            ) as T
    }

    /**
     * Set to true on submit; nothing in this class sets it back to false.
     */
    @get:Bindable
    var dataLoadingState = false
        set(value) {
            field = value
            notifyPropertyChanged(364)
        }

    @get:Bindable
    var email = ""
        set(value) {
            field = value
            notifyPropertyChanged(500)
        }

    @get:Bindable
    var comments = ""
        set(value) {
            field = value
            notifyPropertyChanged(272)
        }

    @get:Bindable
    var emailError: CharSequence = ""
        set(value) {
            field = value
            notifyPropertyChanged(502)
        }

    @get:Bindable
    var isEmailErrorShown = false
        set(value) {
            field = value
            notifyPropertyChanged(504)
        }

    /**
     * Notifies two binding ids because more than one bound value depends on this flag, including
     * isAllFieldsValidated.
     */
    @get:Bindable
    var isEmailValidated = false
        set(value) {
            field = value
            notifyPropertyChanged(520)
            notifyPropertyChanged(75)
        }

    @Bindable
    var showError = false
        set(value) {
            field = value
            notifyPropertyChanged(1544)
            notifyPropertyChanged(273)
        }

    /**
     * Not bindable itself, but it notifies the same id as showError's second notification, so
     * views bound to it refresh when either flag changes.
     */
    var commentsFocused = false
        set(value) {
            field = value
            notifyPropertyChanged(273)
        }

    private var allFieldsValidated = false

    internal var ugcId: String = ""

    internal var merchantId: String = ""

    internal var createdDate: String = ""

    internal var selectedIssueType: String = ""

    fun setAllFieldsValidated(isAllFieldsValidated: Boolean) {
        allFieldsValidated = isAllFieldsValidated
    }

    fun checkLocalEmailErrors() {
        // A blank email, such as "   ", gets the empty-field message rather than the format
        // message, and both error branches clear isEmailValidated.
        when {
            email.isNotBlank() -> {
                // Strips spaces and control characters before validating
                if (!StringUtils.validateEmail(email.trim { it <= ' ' })) {
                    emailError = context.getString(com.dornerel.andztp.R.string.email_error)
                    isEmailErrorShown = true
                    isEmailValidated = false
                } else {
                    emailError = ""
                    isEmailErrorShown = false
                    isEmailValidated = true
                }
            }
            else -> {
                emailError = context.getString(com.dornerel.andztp.R.string.email_empty_error)
                isEmailErrorShown = true
                isEmailValidated = false
            }
        }
        // Fires the email error notification again even when emailError did not change.
        notifyPropertyChanged(502)
    }

    fun emailEtWatcher(): TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            // Runs after every edit, so the error text and validation flag follow each keystroke
            // rather than waiting for submit.
            email = s.toString().trim()
            checkLocalEmailErrors()
        }
    }

    @Bindable
    fun isAllFieldsValidated(): Boolean =
        isEmailValidated && selectedIssueType.isNotEmpty()

    @Bindable
    fun getCommentsBackground(): Drawable? =
        ContextCompat.getDrawable(
            Settings.GetSingltone().appContext,
            when {
                showError -> com.dornerel.mcommerce.android.R.drawable.edittext_shape_error
                commentsFocused -> com.dornerel.mcommerce.android.R.drawable.uma_edittext_active_gray_bg
                else -> com.dornerel.andztp.R.drawable.uma_core_ui_edittext_inacitive_bg
            }
        )

    fun submitProductReviewFlag() {
        // Without a network, no loading state is set and no event fires; only the error is shown.
        if (Utils.isNetworkAvailable()) {
            dataLoadingState = true
            reviewFlagCTA.call()
        } else {
            Utils.showNetworkNotAvailableError()
        }
    }

    fun hideKeyboard() {
        hideKeyboardOnOutsideClick.call()
    }

    /**
     * The liveData builder starts its block when the LiveData becomes active, and each call
     * returns a new LiveData. The request therefore uses the field values at that moment, and
     * observing a second result sends the flag again.
     */
    fun observeProductReviewFlag(): LiveData<DataWrapper<String>> = liveData {
        emit(
            reviewsUseCase.submitProductReviewFlag(
                ProductReviewFlagRequest(
                    ugcId,
                    createdDate,
                    merchantId,
                    comments,
                    selectedIssueType,
                    email
                )
            )
        )
    }

    /**
     * Each accessor and setter pair below reads or writes the internal fields that make up the
     * request. The setters notify no binding.
     */
    fun getCreatedDate() = createdDate

    fun getMerchantId() = merchantId

    fun getSelectedIssueType() = selectedIssueType

    fun getUgcId() = ugcId

    fun setCreatedDate(createdDate: String) {
        this.createdDate = createdDate
    }

    fun setMerchantId(merchantId: String) {
        this.merchantId = merchantId
    }

    fun setSelectedIssueType(selectedIssueType: String) {
        this.selectedIssueType = selectedIssueType
    }

    fun setUgcId(ugcId: String) {
        this.ugcId = ugcId
    }
}
