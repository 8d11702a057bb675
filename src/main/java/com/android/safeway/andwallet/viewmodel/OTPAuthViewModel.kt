/*
 * Drives a one-time-code sign-in screen through data binding. The user picks phone or email,
 * enters a phone number, requests a code, types four digits into four cells and then verifies
 * them. The bindable properties hold the screen state and each setter notifies the binding.
 * One-shot actions go to the screen as CALLBACK values on event. The four cell watchers build the
 * shared otp buffer that validateOtp and verifyOTP read. A successful getOTP response must come
 * first: it stores otpTimeStamp and switches to the entry view, and verifyOTP sends that timestamp
 * back.
 */
package com.android.safeway.andwallet.viewmodel

import android.app.Application
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.View.OnFocusChangeListener
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.BR
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.model.GetOTPRequest
import com.android.safeway.andwallet.model.GetOTPResponse
import com.android.safeway.andwallet.model.OTPVerificationRequest
import com.android.safeway.andwallet.model.OTPVerificationResponse
import com.android.safeway.andwallet.preferences.WalletPreferences
import com.android.safeway.andwallet.repository.OTPRepository
import com.android.safeway.andwallet.util.WalletAnalyticsHelper
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.core.component.data.DataWrapper

/**
 * settings supplies the guid and bannerName put into every request; otpRepository returns a
 * LiveData per request, which this class observes.
 */
class OTPAuthViewModel(
    val settings: WalletSettings,
    application: Application,
    private val otpRepository: OTPRepository
) : BaseObservableViewModel(application) {

    /**
     * Values posted on event. INSERT_CELLn follows a digit typed into cell n, and SHOW_PROGRESS
     * and HIDE_PROGRESS bracket each repository call.
     */
    enum class CALLBACK {
        NONE,
        INSERT_CELL1,
        INSERT_CELL2,
        INSERT_CELL3,
        INSERT_CELL4,
        GENERIC_ERROR,
        GET_OTP,
        VERIFY_OTP,
        RESEND_OTP,
        UPDATE_CONNECT_PAY_NO,
        SHOW_PROGRESS,
        HIDE_PROGRESS
    }

    /**
     * Every setter in this group stores the value only when it differs, but notifies on each
     * assignment, so the bound view refreshes even when the same value is set again.
     */
    @Bindable
    var buttonColor: Int = R.color.lightBlueishGray
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.buttonColor)
        }

    @Bindable
    var phoneNumber: String = ""
        set(value) {
            if (field != value) {
                field = value
                // The mask is refreshed only while the selection view is shown and only when the
                // number actually changes, so maskedPhoneNumber can keep an older value.
                if (showOTPselection) {
                    maskedPhoneNumber = maskPhoneNumber(value)
                }
            }
            notifyPropertyChanged(BR.phoneNumber)
        }

    @Bindable
    var maskedPhoneNumber: String = ""
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.maskedPhoneNumber)
        }

    @Bindable
    var email: String = ""
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.email)
        }

    @Bindable
    var phoneRadioSelection: Boolean = true
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.phoneRadioSelection)
        }

    @Bindable
    var emailRadioSelection: Boolean = false
        set(value) {
            if (field != value) {
                field = value
            }
            // Choosing email swaps the instruction text shown under the cells; emailOnclick and
            // phoneOnclick both assign this property, so the text always follows the current
            // choice.
            val errorMessage =
                if (value) getApplication<Application>().getString(R.string.wallet_otp_message_email)
                else getApplication<Application>().getString(R.string.wallet_otp_message)
            otpVerificationErrorMessage = errorMessage
            notifyPropertyChanged(BR.emailRadioSelection)
        }

    // Digits entered in the four OTP cells
    var otp = StringBuffer()

    @Bindable
    var phoneNumberErrorString: String =
        getApplication<Application>().getString(R.string.wallet_enter_phone_message)
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.phoneNumberErrorString)
        }

    @Bindable
    var phoneNumberErrorColor = R.color.receiptGrey
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.phoneNumberErrorColor)
        }

    @Bindable
    var phoneNumberColor = R.color.textColorReceipt
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.phoneNumberColor)
        }

    @Bindable
    var otpErrorColor = R.color.receiptGrey
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.otpErrorColor)
        }

    @Bindable
    var otpVerificationErrorMessage: String =
        getApplication<Application>().getString(R.string.wallet_otp_message)
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.otpVerificationErrorMessage)
        }

    @Bindable
    var errorCell1: Boolean = false
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.errorCell1)
        }

    @Bindable
    var errorCell2: Boolean = false
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.errorCell2)
        }

    @Bindable
    var errorCell3: Boolean = false
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.errorCell3)
        }

    @Bindable
    var errorCell4: Boolean = false
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.errorCell4)
        }

    @Bindable
    var otpReSent: Boolean = false
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.otpReSent)
        }

    @Bindable
    var otpVerified: Boolean = false
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.otpVerified)
        }

    @Bindable
    var phoneNoError: Boolean = false
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.phoneNoError)
        }

    @Bindable
    var showOTPselection: Boolean = false
        set(value) {
            if (field != value) {
                field = value
            }

            if (value) {
                // Fills the selection view from stored preferences. If uPayPhone is null,
                // phoneNumber is left as it was; if it is empty, the stored phone is used instead.
                // The field was already updated above, so the phoneNumber setter sees the view as
                // shown and computes the mask.
                val walletPreferences = WalletPreferences(getApplication())
                email = walletPreferences.email.toString()
                walletPreferences.uPayPhone?.apply {
                    val phoneNumber = if (isEmpty()) {
                        walletPreferences.phone.toString()
                    } else {
                        walletPreferences.uPayPhone ?: ""
                    }
                    this@OTPAuthViewModel.phoneNumber = phoneNumber
                }
            }

            notifyPropertyChanged(BR.showOTPselection)
        }

    @Bindable
    var showEnterOTPView: Boolean = false
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.showEnterOTPView)
        }

    /**
     * setValue runs observers synchronously, so it must be called on the main thread, as the
     * repository callbacks below also do.
     */
    var event = MutableLiveData(CALLBACK.NONE)
    /**
     * Assigned in init, so it is ready before any view binds to it.
     */
    lateinit var onFocusChangeListener: OnFocusChangeListener
    /**
     * Filled from a successful verification just before UPDATE_CONNECT_PAY_NO is posted, so an
     * observer of that event can read it.
     */
    var connectPayNum: String? = ""

    private val tag = OTPAuthViewModel::class.simpleName.toString()

    /**
     * Zero until getOTP succeeds, then sent with verifyOTP; resetOTPView sets it back to zero.
     */
    private var otpTimeStamp: Long? = 0

    init {
        // Losing focus on an empty cell flags that cell. On every focus change the button color
        // is recomputed.
        onFocusChangeListener = this.let {
            // When a view gains focus, takeIf yields null and no branch matches, so only losing
            // focus can flag a cell. Flags are cleared elsewhere, by the cell watchers once the
            // cell holds text, or by otpCellsError(false).
            OnFocusChangeListener { view, hasFocus ->
                when (view?.id.takeIf { !hasFocus }) {

                    R.id.edtCell1 -> {
                        // The cast assumes these ids belong to EditText cells; any other id
                        // matches no branch.
                        val cellText = (view as EditText).text.toString().trim()
                        if (cellText.isEmpty()) {
                            it.errorCell1 = true
                        }
                    }

                    R.id.edtCell2 -> {
                        val cellText = (view as EditText).text.toString().trim()
                        if (cellText.isEmpty()) {
                            it.errorCell2 = true
                        }
                    }

                    R.id.edtCell3 -> {
                        val cellText = (view as EditText).text.toString().trim()
                        if (cellText.isEmpty()) {
                            it.errorCell3 = true
                        }
                    }

                    R.id.edtCell4 -> {
                        val cellText = (view as EditText).text.toString().trim()
                        if (cellText.isEmpty()) {
                            it.errorCell4 = true
                        }
                    }

                }

                // Runs for both gaining and losing focus, whether or not a cell matched.
                it.validateOtp()
            }
        }
    }

    /**
     * Replaces every digit except the last four with X and splits the result
     * into groups after the 3rd and 6th character,
     *      e.g. 1234567890 --> XXX XXX 7890
     */
    fun maskPhoneNumber(phone: String): String {
        var masked = phone
        // Matches a digit only when four more digits follow it, with any non-digits in between.
        // This leaves exactly the last four digits visible, e.g. "12345" becomes "X2345".
        val regex = Regex("\\d(?=(?:\\D*\\d){4})")
        val result = regex.replace(masked, "X")
        masked = result
        // The cuts count characters, not digits, so punctuation shifts the groups. For example,
        // "(123) 456-7890" masks to "(XXX) XXX-7890" and comes out as "(XX X)  XXX-7890". Input
        // shorter than six characters is returned masked but without groups.
        if (masked.length < 6) return masked
        // Without separators, a seven-digit "5551234" masks to "XXX1234" and splits into "XXX 123
        // 4".
        val maskedPhone = masked.substring(0, 3) + " " + masked.substring(3, 6) + " " +
                masked.substring(6)
        return maskedPhone
    }

    /**
     * Each call returns a fresh watcher; the stored number is trimmed and checked again after
     * every edit.
     */
    fun phoneNumberWatcher() = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            phoneNumber = s.toString().trim()
            validatePhoneNumber()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    // A complete formatted phone number is at least 14 characters long.
    fun validatePhoneNumber() {
        // The length counts the stored text with its formatting. "(555) 123-4567" has 14
        // characters and passes, while the bare digits "5551234567" have only 10 and fail.
        if (phoneNumber.run { this.length } >= 14) {
            phoneNoError = false
            buttonColor = R.color.textColorReceipt
            phoneNumberErrorColor = R.color.green
            phoneNumberColor = R.color.textColorReceipt
            phoneNumberErrorString = getApplication<Application>().getString(R.string.wallet_success_phone)
        } else {
            phoneNoError = true
            buttonColor = R.color.lightBlueishGray
            phoneNumberErrorColor = R.color.errorRed
            phoneNumberColor = R.color.errorRed
            phoneNumberErrorString  = getApplication<Application>().getString(R.string.wallet_error_invalid_phone)
        }
    }


    /**
     * currentLength is captured by this one watcher, so each cell needs its own watcher instance
     * to compare lengths before and after an edit.
     */
    fun cellWatcher1(): TextWatcher {
        var currentLength = 0

        return object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                // Records the length before the edit; afterTextChanged compares against it to tell
                // typing from deleting.
                currentLength = s.length
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Growth of the cell means a digit was typed. Cell 1 owns index 0 of otp. The
                // digit replaces that index when the cell already held one; a digit typed into an
                // empty cell is inserted at index 0 so that the later digits keep their places.
                // Deleting removes that index and shifts later digits left.
                if (currentLength < s.length) {
                    if (currentLength > 0 && otp.isNotEmpty()) {
                        // StringBuffer.replace changes the buffer in place and returns it, so otp
                        // keeps the same object. Example: with otp "234", typing 1 into the empty
                        // first cell takes the insert branch and gives "1234".
                        otp = otp.replace(0, 1, s.toString())
                    } else
                        otp.insert(0, s)
                    // Posted only when the cell grew, not on deletion.
                    event.value = CALLBACK.INSERT_CELL1
                } else if (otp.isNotEmpty()) {
                    // Clearing cell 1 of "1234" gives "234", so cell 2's digit sits at index 0
                    // until cell 1 is filled again and the insert restores the order.
                    otp = otp.replace(0, 1, "")
                }
                // The flag clears as soon as the cell holds text, undoing a flag set by the focus
                // listener.
                errorCell1 = s.isEmpty()
                validateOtp()
            }
        }
    }

    fun cellWatcher2(): TextWatcher {
        var currentLength = 0

        return object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                currentLength = s.length
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Like cell 1, for index 1, but a digit typed into an empty cell is inserted at
                // index 1 so that the later digits keep their places.
                if (currentLength < s.length) {
                    // minOf keeps the insert index in range when fewer digits exist. With otp
                    // empty, typing 5 into cell 2 inserts at 0 to give "5"; typing 1 into cell 1
                    // afterwards gives "15".
                    if (currentLength > 0 && otp.length >= 2) {
                        otp = otp.replace(1, 2, s.toString())
                    } else
                        otp.insert(minOf(1, otp.length), s)
                    event.value = CALLBACK.INSERT_CELL2
                } else if (otp.length >= 2) {
                    // Deletion only touches index 1 when that index exists, so clearing cell 2 of
                    // a one-digit buffer leaves it unchanged.
                    otp = otp.replace(1, 2, "")
                }
                errorCell2 = s.isEmpty()
                validateOtp()
            }
        }
    }

    fun cellWatcher3(): TextWatcher {
        var cellLength = 0

        return object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                cellLength = s.length
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Same rule as cell 2, for index 2.
                if (cellLength < s.length) {
                    // E.g. with otp "12", typing 3 inserts at index 2 to give "123"; with otp "1",
                    // the insert falls back to index 1.
                    if (cellLength > 0 && otp.length >= 3) {
                        otp = otp.replace(2, 3, s.toString())
                    } else
                        otp.insert(minOf(2, otp.length), s)
                    event.value = CALLBACK.INSERT_CELL3
                } else if (otp.length >= 3) {
                    otp = otp.replace(2, 3, "")
                }
                errorCell3 = s.isEmpty()
                validateOtp()
            }
        }
    }

    fun cellWatcher4(): TextWatcher {
        var cellLength = 0

        return object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                cellLength = s.length
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Cell 4 appends unless the buffer is already full. With otp "123", typing 4 gives
                // "1234"; with four digits present, index 3 is replaced instead.
                if (cellLength < s.length) {
                    // Unlike cells 1 to 3, the event is posted before otp changes, so a
                    // synchronous observer sees the buffer without this digit.
                    event.value = CALLBACK.INSERT_CELL4
                    if (otp.length == 4) {
                        otp = otp.replace(3, 4, s.toString())
                    } else
                        otp.append(s)
                } else if (otp.length >= 4) {
                    // Clearing cell 4 drops index 3 only when at least four digits are present.
                    otp = otp.replace(3, 4, "")
                }
                errorCell4 = s.isEmpty()
                validateOtp()

            }
        }

    }

    fun validateOtp(): Boolean {
        // buttonColor doubles as the ready state: the dark color exactly when the buffer holds
        // four characters. The return value is used by onclick.
        return if (otp.toString().length == 4) {
            buttonColor = R.color.textColorReceipt
            true
        } else {
            buttonColor = R.color.lightBlueishGray
            false
        }
    }

    /**
     * Shows progress, asks the repository for a code and reacts to the reply through an observer.
     * HIDE_PROGRESS is posted on each reply before any branch.
     */
    fun getOTP() {
        event.value = CALLBACK.SHOW_PROGRESS
        // Sends digits only, e.g. "(555) 123-4567" becomes "5551234567".
        val phone = phoneNumber.replace("[^0-9]".toRegex(), "")
        // The delivery mode comes from the radio choice; any choice other than email sends "sms".
        val otpGetOption = if (emailRadioSelection) "email" else "sms"
        val request = GetOTPRequest(
            settings.guid,
            email,
            phone,
            otpGetOption,
            settings.bannerName
        )

        val otpLiveDataResponse: MutableLiveData<DataWrapper<GetOTPResponse?>> =
            otpRepository.getOTP(request)
        otpLiveDataResponse.observeForever { response: DataWrapper<GetOTPResponse?> ->
            event.value = CALLBACK.HIDE_PROGRESS

            if (response.status == DataWrapper.STATUS.SUCCESS) {
                response.data?.apply {
                    // Success needs ack "0" and a data payload. The timestamp is kept for
                    // verifyOTP, the screen moves from selection to code entry, and the button
                    // goes grey because no digits are entered yet.
                    if (ack == "0" && data != null) {
                        otpTimeStamp = data.time_stamp
                        showOTPselection = false
                        showEnterOTPView = true
                        buttonColor = R.color.lightBlueishGray
                        phoneNoError = false
                    } else {
                        phoneNoError = true
                        buttonColor = R.color.lightBlueishGray
                        phoneNumberColor = R.color.errorRed
                        phoneNumberErrorColor = R.color.errorRed
                        // Shows the server's first error message when one is present, otherwise
                        // the generic invalid-phone text.
                        phoneNumberErrorString = errors?.get(0)?.message
                            ?: getApplication<Application>().getString(R.string.wallet_error_invalid_phone)
                        WalletAnalyticsHelper.appDynamicsLogVerbose(
                            tag,
                            "Response code : ${response.errorCode}", true
                        )
                    }
                }
            } else {
                // If response.message is null, the apply block is skipped and only phoneNoError
                // changes, so no error text or event is shown.
                phoneNoError = true
                response.message?.apply {
                    // A message containing 4004 is shown inline as the phone-in-use text, without
                    // posting GENERIC_ERROR.
                    val isPhoneReused = this.contains("4004")
                    // When the code entry view is already showing, as after a resend, only
                    // GENERIC_ERROR is posted and the phone fields are left alone.
                    if (showEnterOTPView) {
                        event.value = CALLBACK.GENERIC_ERROR
                    } else {
                        phoneNoError = true
                        buttonColor = R.color.lightBlueishGray
                        phoneNumberColor = R.color.errorRed
                        phoneNumberErrorColor = R.color.errorRed
                        if (isPhoneReused) {
                            phoneNumberErrorString  = getApplication<Application>().getString(R.string.wallet_error_phone_used)
                        } else {
                            event.value = CALLBACK.GENERIC_ERROR
                            phoneNumberErrorString  = getApplication<Application>().getString(R.string.wallet_error_invalid_phone)
                            WalletAnalyticsHelper.appDynamicsLogVerbose(
                                tag,
                                "Response code : ${response.errorCode}", true
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the four digits from otp with the timestamp from the last successful getOTP; before
     * that succeeds, the timestamp is 0.
     */
    fun verifyOTP() {
        event.value = CALLBACK.SHOW_PROGRESS
        val request =
            OTPVerificationRequest(settings.guid, otp.toString(), otpTimeStamp)

        val response: MutableLiveData<DataWrapper<OTPVerificationResponse?>> = otpRepository.verifyOTP(request)
        response.observeForever { otpVerificationResponse ->
            event.value = CALLBACK.HIDE_PROGRESS
            if (otpVerificationResponse.status == DataWrapper.STATUS.SUCCESS) {
                otpVerificationResponse.data?.apply {
                    // Verified only when ack is "0", data is present and success is true. Any
                    // other successful reply is treated as a wrong code. A null body changes
                    // nothing except hiding progress.
                    if (ack == "0" && data != null && data.success == true) {
                        // A new empty buffer replaces the digits. The cells themselves are not
                        // cleared here, so their watchers no longer match otp.
                        otp = StringBuffer()
                        otpVerified = true
                        otpErrorColor = R.color.green
                        otpVerificationErrorMessage = getApplication<Application>().getString(R.string.wallet_otp_verified)
                        connectPayNum = data.connectPayNo
                        event.value = CALLBACK.UPDATE_CONNECT_PAY_NO
                    } else {
                        invalidOTPError()
                    }
                }
            } else {
                // A transport failure both marks the code as wrong and posts GENERIC_ERROR, then
                // logs the error code.
                invalidOTPError()
                event.value = CALLBACK.GENERIC_ERROR
                WalletAnalyticsHelper.appDynamicsLogVerbose(
                    tag,
                    "Response code : ${otpVerificationResponse.errorCode}", true
                )
            }
        }

    }

    /**
     * Marks all four cells, greys the button and shows the invalid-code text. otp keeps its
     * digits, so the next cell edit or focus change recomputes the button color.
     */
    fun invalidOTPError() {
        otpErrorColor = R.color.errorRed
        otpCellsError(true)
        buttonColor = R.color.lightBlueishGray
        otpVerificationErrorMessage = getApplication<Application>().getString(R.string.wallet_invalid_otp)
    }

    private fun otpCellsError(hasError: Boolean) {
        errorCell1 = hasError
        errorCell2 = hasError
        errorCell3 = hasError
        errorCell4 = hasError
    }

    /**
     * Puts the entry view back to its neutral state for another attempt. otp is not cleared here,
     * and clearing otpReSent allows one more resend.
     */
    fun resetOTPView() {
        otpErrorColor = R.color.receiptGrey
        otpVerificationErrorMessage = getApplication<Application>().getString(R.string.wallet_otp_message)
        otpCellsError(false)
        otpReSent = false
        otpTimeStamp = 0
        otpVerified = false

    }

    /**
     * Chooses the action by comparing the button label with the localized Next and Verify strings;
     * any other label counts as resend.
     */
    public fun onclick(view: View) {
        val buttonAction = (view as Button).text.toString()
        // The phone number is checked again here, so GET_OTP is posted only for a number that
        // passes validatePhoneNumber.
        if (buttonAction == getApplication<Application>().getString(R.string.wallet_next)) {
            validatePhoneNumber()
            if (!phoneNoError) {
                event.value = CALLBACK.GET_OTP
            }
        } else if (buttonAction == getApplication<Application>().getString(R.string.wallet_verify)) {
            // Verify needs four digits and a code not yet verified.
            if (validateOtp() && !otpVerified && buttonColor == R.color.textColorReceipt) {
                event.value = CALLBACK.VERIFY_OTP
            }
        } else {
            // Only one resend is allowed until resetOTPView clears otpReSent.
            if (!otpReSent) {
                otpReSent = true
                event.value = CALLBACK.RESEND_OTP
            }
        }
    }

    /**
     * Keeps the two radio flags mutually exclusive; the email setter also swaps the instruction
     * text.
     */
    fun emailOnclick() {
        emailRadioSelection = true
        phoneRadioSelection = false
    }

    fun phoneOnclick() {
        emailRadioSelection = false
        phoneRadioSelection = true
    }

    /**
     * Unlike the Next button, this posts GET_OTP without checking the phone number.
     */
    fun sendOtpClicked() {
        event.value = CALLBACK.GET_OTP
    }

    /**
     * Returns the last five characters of the masked number, e.g. "XXX XXX 7890" gives " 7890"
     * with its leading space; masked text of five characters or fewer gives "".
     */
    val lastFourPhoneNum: String
        get() {
            var lastFourPhoneNumber = ""
            val length = maskedPhoneNumber.length
            if (length > 5) {
                lastFourPhoneNumber = maskedPhoneNumber.substring(length - 5, length)
            }
            return lastFourPhoneNumber
        }

    /**
     * Builds the view model with the given dependencies, whatever class is requested.
     */
    class Factory(
        private val settings: WalletSettings,
        private val application: Application,
        private val otpRepository: OTPRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return OTPAuthViewModel(settings, application, otpRepository) as T
        }
    }

    companion object {

        /**
         * Maps the button color state to a drawable: the grey color gets the rounded grey shape,
         * and any other value gets the black selector.
         */
        @JvmStatic
        @BindingAdapter(requireAll = true, value = ["application", "backgroundColor"])
        fun setBackgroundColor(view: View, application: Application, backgroundColor: Int) {

            if (backgroundColor == R.color.lightBlueishGray) {
                view.setBackgroundResource(R.drawable.rounded_rect_bluish_gray)
            } else {
                view.setBackgroundResource(R.drawable.selector_black_button)
            }
        }

        /**
         * textColor holds a color resource id, like the color properties above, and is resolved to
         * a color value through the application context.
         */
        @JvmStatic
        @BindingAdapter(requireAll = true, value = ["application", "textColor"])
        fun setTextColor(view: View, application: Application, textColor: Int) {
            if (view is TextView) {
                view.setTextColor(ContextCompat.getColor(application, textColor))
            } else {
                (view as EditText).setTextColor(
                    ContextCompat.getColor(
                        application,
                        textColor
                    )
                )
            }
        }
    }

}
