/*
 * Backs a screen where the user re-enters the email or phone number of a matching account so it
 * can be verified before the accounts are merged. The bindable properties drive the layout through
 * data binding, and isEmailFlow switches the labels, the validation and which field of the request
 * carries the typed text. verifyMatchingProfileEmailOrPhone sends currentlyVerifyingAccount to
 * ProfileRepository and emits the wrapped response. Callers then record a success with
 * updateAccountInfo or a failed try with updateAttemptCount. Both write the changed account back
 * into matchingAccountList by customerId, so currentlyVerifyingAccount must be set before any of
 * these calls do anything.
 */
package com.gg.uma.feature.mergeaccount.viewmodel

import android.text.SpannableStringBuilder
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.mergeaccount.model.MatchingAccount
import com.gg.uma.feature.mergeaccount.model.MatchingProfileVerifyAPIRequest
import com.gg.uma.feature.mergeaccount.model.MatchingProfileVerifyAPIResponse
import com.gg.uma.feature.mergeaccount.model.MergeAccountInfoModel
import com.gg.uma.feature.mergeaccount.model.VerifyAccounts
import com.gg.uma.feature.progressiveprofiling.util.Utils
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.isValidPhoneNumber

class MergeAccountEmailPhoneVerificationViewModel(private val profileRepository: ProfileRepository,
                                                    private val userPreferences: UserPreferences)
    : BaseViewModel() {

    @get:Bindable
    var emailOrPhoneErrorShown = false
        set(value) {
            // Notifying only on a real change avoids redundant binding refreshes; the other
            // bindable setters here follow the same guard.
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.emailOrPhoneErrorShown)
            }
        }

    @get:Bindable
    var showOrHideAttemptsRemainingText = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.showOrHideAttemptsRemainingText)
            }
        }

    @get:Bindable
    var emailOrPhoneErrorMessage = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.emailOrPhoneErrorMessage)
            }
        }

    @get:Bindable
    var isEmailFlow = true
        set(value) {
            if (field != value) {
                field = value
                // Data binding drops the "is" prefix of a Boolean property, so the generated id is
                // BR.emailFlow.
                notifyPropertyChanged(BR.emailFlow)
            }
        }

    /**
     * A single counter shared by every account, starting at 3; updateAttemptCount lowers it by one
     * per failed try and does not clamp it.
     */
    var attempts = ObservableField(3)
    /**
     * Holds the text the user types, which getVerifyAPIRequest reads; emailOrPhone is the separate
     * value shown in the subtitle.
     */
    var emailOrPhoneEditText: ObservableField<String> = ObservableField("")
    var emailOrPhone = ""

    @get:Bindable
    var continueButtonEnabled: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.continueButtonEnabled)
            }
        }

    /**
     * Replaced as a whole by updateMatchingAccountList rather than changed in place.
     */
    var matchingAccountList: List<MergeAccountInfoModel> = mutableListOf()

    /**
     * Returns whether the input is valid and the message to show. For example, "abc" in the email
     * flow fails StringUtils.isValidEmail and yields false with the email error, while blank input
     * gets the error text for the current flow.
     */
    fun handleEmailOrPhoneValidations(emailOrPhone: String): Pair<Boolean, String> {
        return if (emailOrPhone.isBlank()){
            if (!isEmailFlow)
                Pair(false, BannerUtils.getString(com.dornerel.pharmacy.R.string.phone_number_error))
            else
                Pair(false, BannerUtils.getString(com.dornerel.andztp.R.string.email_error))
        } else if (!isEmailFlow)
            // A null result from isValidPhoneNumber counts as valid with an empty message; any
            // non-null pair is returned unchanged.
            isValidPhoneNumber(emailOrPhone) ?: Pair(true, "")
        else if ((!StringUtils.isValidEmail(emailOrPhone) && isEmailFlow))
                Pair(false, BannerUtils.getString(com.dornerel.andztp.R.string.email_error))
            else Pair(true, "")
    }

    /**
     * A null message becomes an empty string so the binding never receives null.
     */
    fun showOrHideErrorMessage(message: String?, showError: Boolean, isAttemptsError: Boolean = false) {
        showOrHideAttemptsRemainingText = isAttemptsError
        emailOrPhoneErrorShown = showError
        emailOrPhoneErrorMessage = message ?: ""
        notifyMergeAccountVariables()
    }

    /**
     * Fires unconditionally, so the binding re-reads every value even when the guarded setters saw
     * no change. This includes attemptsRemainingText, whose getter is computed from attempts.
     */
    fun notifyMergeAccountVariables() {
        notifyPropertyChanged(BR.emailOrPhoneErrorShown)
        notifyPropertyChanged(BR.emailOrPhoneErrorMessage)
        notifyPropertyChanged(BR.continueButtonEnabled)
        notifyPropertyChanged(BR.progressBarShown)
        notifyPropertyChanged(BR.attemptsRemainingText)
        notifyPropertyChanged(BR.showOrHideAttemptsRemainingText)
    }

    @Bindable
    fun getEmailPhoneDescriptionText(): String {
        // The same subtitle template is filled with either the email-address or the phone-number
        // label.
        val description = if (isEmailFlow)
            String.format(BannerUtils.getString(R.string.merge_account_email_phone_verification_sub_title), BannerUtils.getString(
                R.string.txt_email_address))
        else
            String.format(BannerUtils.getString(R.string.merge_account_email_phone_verification_sub_title), BannerUtils.getString(
                R.string.up_phone_number))
        return description
    }

    @Bindable
    fun getEmailPhoneSubTitleText(): SpannableStringBuilder? {
        return if (isEmailFlow)
            Utils.getBoldFormattedText(
                BannerUtils.getString(R.string.ma_email_label),
                emailOrPhone
            )
        else
            Utils.getBoldFormattedText(
                BannerUtils.getString(R.string.merge_account_phone_number),
                emailOrPhone
            )
    }

    fun getAttemptsRemaining(): String {
        val remainingAttempt = attempts.get()
        // A null count yields an empty string. A count of 2 is passed both as the plural quantity
        // and as the format argument, giving the "2 attempts" form.
        val attemptsText = remainingAttempt?.let {
            BannerUtils.getQuantityString(
                R.plurals.attempts_remaining,
                remainingAttempt,
                remainingAttempt
            )
        } ?: ""
        return attemptsText
    }

    // The getter always reflects the current attempt count; the stored value only drives change notifications.
    @get:Bindable
    var attemptsRemainingText: String = ""
        get() = getAttemptsRemaining()
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.attemptsRemainingText)
            }
        }

    @get:Bindable
    var progressBarShown: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.progressBarShown)
            }
        }

    var currentlyVerifyingAccount: MergeAccountInfoModel? = null

    /**
     * The block runs when the LiveData is first observed. The progress bar is switched on here but
     * never cleared, so the caller must reset progressBarShown. With no current account nothing is
     * emitted.
     */
    fun verifyMatchingProfileEmailOrPhone(): LiveData<DataWrapper<MatchingProfileVerifyAPIResponse>> = liveData {
        if(!progressBarShown)
            progressBarShown = true
        currentlyVerifyingAccount?.let { account ->
            val requestBody =
                getVerifyAPIRequest(account)
            // Missing ids are sent as empty strings rather than aborting the call.
            val ssoCustId = userPreferences.safeCustUuID ?: ""
            val customerId = account.customerId ?: ""
            val responseWrapper = profileRepository.verifyMatchingProfileForEmailOrPhone(
                requestBody,
                ssoCustId,
                customerId
            )
            emit(responseWrapper)
        }
    }

    /**
     * In the email flow the trimmed typed text is sent as the email with the account's stored
     * phone. In the phone flow it is the reverse. Phone numbers are unformatted before sending,
     * and both hashes always come from the account.
     */
    fun getVerifyAPIRequest(mergeAccountInfoModel: MergeAccountInfoModel): MatchingProfileVerifyAPIRequest {
        val aucId = mergeAccountInfoModel.customerId

        val emailAddress = if (isEmailFlow) {

            emailOrPhoneEditText.get()?.trim().toString()
        } else {
            mergeAccountInfoModel.email
        }
        val emailHash = mergeAccountInfoModel.emailHash

        val phoneNumber =
            if (!isEmailFlow) {

                com.dornerel.mcommerce.android.util.StringUtils.getUnformattedPhoneNumber(emailOrPhoneEditText.get()?.trim().toString())

            } else {
                com.dornerel.mcommerce.android.util.StringUtils.getUnformattedPhoneNumber(mergeAccountInfoModel.phone)
            }

        val phoneHash = mergeAccountInfoModel.phoneHash

        val account = MatchingAccount(aucId, emailAddress, emailHash, phoneNumber, phoneHash)

        return MatchingProfileVerifyAPIRequest(arrayListOf(account))
    }

    /**
     * Records a successful verification. The account takes the verified email, the phone formatted
     * for display, and both verification keys, and is marked verified before it is written back to
     * the list.
     */
    fun updateAccountInfo(verifiedAccount: VerifyAccounts?) {
        currentlyVerifyingAccount?.apply {
            attemptCount += 1
            email = verifiedAccount?.emailAddress ?: ""
            phone = com.dornerel.mcommerce.android.util.StringUtils.formatPhoneNumber(verifiedAccount?.phoneNumber) ?: ""
            emailVerificationKey = verifiedAccount?.emailVerificationKey
            phoneVerificationKey = verifiedAccount?.phoneVerificationKey
            verifyStatus = true
            updateMatchingAccountList(this)
        }
    }

    /**
     * Records a failed try on both the account and the shared counter, so 3 becomes 2. The bound
     * text only updates once BR.attemptsRemainingText is notified, for example through
     * notifyMergeAccountVariables.
     */
    fun updateAttemptCount() {
        currentlyVerifyingAccount?.apply {
            attemptCount += 1
            attempts.set(attempts.get()?.minus(1))
            updateMatchingAccountList(this)
        }
    }
    fun getCurrentAccountAttemptCount(): Int {
        return currentlyVerifyingAccount?.attemptCount ?: 0
    }

    /**
     * An empty list counts as all verified.
     */
    fun checkAllAccountsVerified(): Boolean {
        return matchingAccountList.all { it.verifyStatus }
    }

    /**
     * A copy is edited and then reassigned. Only the first account with a matching customerId is
     * replaced, and if none matches the list is left as it was.
     */
    fun updateMatchingAccountList(account: MergeAccountInfoModel) {
        val list = matchingAccountList.toMutableList()
        list.indexOfFirst { it.customerId == account.customerId }.takeIf { it != -1 }?.let { index ->
            list[index] = account
            matchingAccountList = list
        }
    }

    /**
     * Ignores modelClass and always builds this view model with the given repository and
     * preferences.
     */
    class Factory(
        private val profileRepository: ProfileRepository,
        private val userPreferences: UserPreferences
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MergeAccountEmailPhoneVerificationViewModel(profileRepository, userPreferences) as T
        }
    }
}
