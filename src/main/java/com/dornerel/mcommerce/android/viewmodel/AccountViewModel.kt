/*
 * Account screen state: loads the user's profile and reward savings and exposes them, plus the
 * delivery subscription, as data-binding properties for the account overview. The fetches hand
 * MutableLiveData holders to the profile and savings repositories, and the setters post only
 * successful wrappers into the same holders. Each getter then reads whichever holder it needs when
 * binding asks, usually through checkLiveData, which tells apart a successful load with data from
 * a failed one. After new data arrives, notifyVariables must be called so the views re-read the
 * getters; it also refreshes the email and phone verification flags and sends an analytics state.
 * The runningCalls list is shared bookkeeping: fetches add an entry, serviceDone removes it, and
 * callsDoneRunning reports when none are pending.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.newmember.utils.ProfileConstants
import com.gg.uma.feature.progressiveprofiling.util.Utils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.CancelSubscriptionData
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.model.account.Savings
import com.dornerel.mcommerce.android.model.profile.Factor
import com.dornerel.mcommerce.android.model.profile.ProfileData
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.repository.SavingsRepository
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.Calendar

/**
 * Holds three LiveData sources (profile, savings, delivery subscription) and derives every
 * displayed string and error flag from their current values, so getters return empty text until a
 * value is present.
 */
class AccountViewModel(
    private val accountRepository: AccountRepository,
    private val savingsRepository: SavingsRepository,
    private val profileRepository: ProfileRepository,
    private val featuresFlagRetriever: FeaturesFlagRetriever,
    private val deliveryTypePreferences: DeliveryTypePreferences
) : BaseObservableViewModel() {

    var savingsLiveData: MutableLiveData<DataWrapper<Savings>> = MutableLiveData()
    var fullProfileLiveData: LiveData<DataWrapper<ProfileData>> = MutableLiveData()

    var deliverySubscriptionLiveData: LiveData<DataWrapper<SubscriptionsDetails>> =
        MutableLiveData()

    /**
     * Pending work markers; duplicates are possible because add does not check, and remove drops
     * only one matching entry.
     */
    val runningCalls = mutableListOf<CALL>()

    /**
     * Set only by verificationStatus; an empty or null email or phone list leaves the previous
     * value in place.
     */
    var isEmailVerified = ObservableField<Boolean>(false)
    var isPhoneVerified = ObservableField<Boolean>(false)

    var cancelSubscriptionData: CancelSubscriptionData? = null

    /**
     * Clearing first resets bookkeeping for a new round, so entries left from an earlier round
     * cannot keep callsDoneRunning false.
     */
    fun fetchAccountDetails() {
        runningCalls.clear()
        fetchFullProfile()
        fetchRewardSavings()

    }

    /**
     * Identifies a network call while it is in runningCalls; serviceDone expects one of these
     * values.
     */
    enum class CALL {
        DELIVERY_SUBSCRIPTION, REWARD_SAVINGS, FULL_PROFILE
    }


    /**
     * The LiveData itself is passed to the repository instead of using a return value; offer data
     * is requested, pharmacy data and the user banner are not.
     */
    private fun fetchFullProfile() {
        runningCalls.add(CALL.FULL_PROFILE)
        (profileRepository.fetchProfile(
            fullProfileLiveData as MutableLiveData,
            showUserBanner = false,
            fetchPharmacy = false,
            fetchOfferData = true
        ))
    }

    /**
     * Registers the call before starting it, so callsDoneRunning stays false until
     * serviceDone(REWARD_SAVINGS) is called.
     */
    private fun fetchRewardSavings() {
        runningCalls.add(CALL.REWARD_SAVINGS)
        savingsRepository.getSavings(savingsLiveData as MutableLiveData<DataWrapper<Savings?>?>)
    }

    /**
     * True when every registered call has been reported through serviceDone, including the case
     * where no fetch was started.
     */
    fun callsDoneRunning(): Boolean {
        return runningCalls.isEmpty()
    }

    /**
     * A null or unregistered value leaves the list unchanged.
     */
    fun serviceDone(service: CALL?) {
        runningCalls.remove(service)
    }

    /**
     * Only the first email is checked: its factor status must be exactly "ACTIVE". The phone flag
     * is delegated to ProfileConstants over the whole list. The analytics state is sent even when
     * no profile data is loaded, using the current flag values.
     */
    private fun verificationStatus() {
        fullProfileLiveData.value?.data?.let {
            it.emails?.let { emailList ->
                if (emailList.isNotEmpty()) {
                    val factorStatus = getFactorStatus(emailList[0].factor)
                    isEmailVerified.set(factorStatus == "ACTIVE")
                }
            }

            it.phones?.let { phoneList ->
                if (phoneList.isNotEmpty()) {
                    this.isPhoneVerified.set(ProfileConstants.isPhoneFactorVerified(phoneList))
                }
            }
        }
        AnalyticsReporter.trackState(
            AnalyticsScreen.ACCOUNT_OVERVIEW,
            AnalyticsReporter.mapWith(
                DataKeys.IMPRESSIONS,
                Utils.getImpressionInfo(isEmailVerified.get(), isPhoneVerified.get())
            )
        )
    }

    /**
     * Maps a null factor, null status or empty status to "", so the "ACTIVE" comparison simply
     * fails instead of throwing.
     */
    private fun getFactorStatus(factor: Factor?): String {
        return if (factor?.status.isNullOrEmpty()) "" else factor?.status!!
    }

    @get:Bindable
    val firstName: String
        get() {
            // Uses the profile's first name only when the profile loaded successfully with data;
            // otherwise falls back to the name held by accountRepository. A null name becomes "".
            val name = when (val firstName: String? =
                if (checkLiveData(
                        fullProfileLiveData,
                        checkForSuccess = true
                    )
                ) fullProfileLiveData.value?.data?.accountDetails?.firstName else accountRepository.firstName
            ) {
                null -> ""
                else -> firstName
            }
            // The name is inserted with a leading comma, e.g. "Ann" gives ", Ann" in the
            // account_text_name format, while an empty name inserts nothing.
            return String.format(
                getString(R.string.account_text_name), if (name.isNotEmpty()) ", $name" else ""
            )
        }

    @get:Bindable
    val isSavingVisible: Boolean
        get() {
            // False only when the jewelosco string resource equals "obdaria"; any other value
            // shows savings.
            return "obdaria" != getString(R.string.jewelosco)
        }

    @get:Bindable
    val currentYear: String
        get() {
            // Read on every binding, so the year follows the device clock at the moment the view
            // asks.
            val calendar = Calendar.getInstance()
            val year = calendar[Calendar.YEAR]

            return year.toString()
        }

    @get:Bindable
    val currentYearSavings: String
        get() = when (checkLiveData(savingsLiveData, checkForSuccess = true)) {
            // Empty unless savings loaded successfully and currentYearSavings is non-null;
            // otherwise the amount goes through Utils.formatAmount.
            true -> (savingsLiveData.value?.data?.savings?.currentYearSavings?.let { currSvg ->
                com.dornerel.mcommerce.android.util.Utils.formatAmount(
                    savingsLiveData.value?.data?.savings?.currentYearSavings
                )
            } ?: "")

            false -> ""
        }

    @get:Bindable
    val lifetimeSavings: String
        get() = when (checkLiveData(savingsLiveData, checkForSuccess = true)) {
            // Same rule as currentYearSavings, applied to lifetimeSavings.
            true -> (savingsLiveData.value?.data?.savings?.lifetimeSavings?.let { currSvg ->
                com.dornerel.mcommerce.android.util.Utils.formatAmount(
                    savingsLiveData.value?.data?.savings?.lifetimeSavings
                )
            } ?: "")

            false -> ""
        }

    /**
     * True in two cases: the profile loaded successfully but has no delivery address, or the
     * profile load FAILED.
     */
    val isDeliveryAddressError: Boolean
        @Bindable
        get() = isPennzoilNoDeliveryAddress
                || checkLiveData(fullProfileLiveData, checkForSuccess = false)

    /**
     * A failed or not yet loaded profile gives false here; only a successful load without an
     * address counts.
     */
    @get:Bindable
    val isPennzoilNoDeliveryAddress: Boolean
        get() = checkLiveData(fullProfileLiveData, checkForSuccess = true)
                && fullProfileLiveData.value?.data?.deliveryData?.address == null

    val deliveryAddressErrorText: String
        @Bindable
        get() = when {
            // The missing-address message takes precedence; otherwise a failed load shows the
            // server message or "".
            isPennzoilNoDeliveryAddress -> getString(R.string.account_no_address_error_message)
            isDeliveryAddressError -> fullProfileLiveData.value?.message ?: ""
            else -> ""
        }

    val addressText: String
        /**
         * Picks the home label when the delivery preferences say only DUG is used, else the
         * delivery-address title.
         */
        @Bindable
        get() =
            getString(if (deliveryTypePreferences.getIsOnlyDUG()) R.string.account_text_home else R.string.account_deliveryAddress_edit_cancel_title)

    val deliveryAddress: String
        @Bindable
        get() = when (checkLiveData(fullProfileLiveData, checkForSuccess = true)) {

            // The address is rendered through toString(true); missing pieces yield "".
            true -> fullProfileLiveData.value?.data?.deliveryData?.address?.toString(true) ?: ""

            false -> ""
        }

    val deliveryZipCode: String
        @Bindable
        get() = when (checkLiveData(fullProfileLiveData, checkForSuccess = true)) {

            true -> fullProfileLiveData.value?.data?.deliveryData?.zipCode ?: ""

            false -> ""
        }

    val DUGAddress: String
        @Bindable
        get() = when (checkLiveData(fullProfileLiveData, checkForSuccess = true)) {
            // Reads the full address of the profile's DUG store, or "" when there is none.
            true -> fullProfileLiveData.value?.data?.dugStore?.address?.fullAddress ?: ""

            false -> ""
        }

    /**
     * True when the profile FAILED, or when it succeeded but carries no DUG store.
     */
    val isDUGAddressError: Boolean
        @Bindable
        get() = checkLiveData(
            fullProfileLiveData, checkForSuccess = false
        ) || (checkLiveData(fullProfileLiveData, checkForSuccess = true)
                && fullProfileLiveData.value?.data?.dugStore == null)

    val DUGAddressErrorText: String
        @Bindable
        get() = when {

            isDUGAddressError -> {
                "${fullProfileLiveData.value?.message?.length}".let {
                    // The server message wins when present; without one, such as a successful load
                    // with no store, the dug_address_blank_error text is shown.
                    fullProfileLiveData.value?.message ?: getString(
                        R.string.dug_address_blank_error
                    )
                }
            }

            else -> ""
        }
    val contactPhoneNumber: String
        @Bindable
        get() {
            // Read before the status check, but used only when the profile loaded successfully.
            val accountDetailsPhoneNumber =
                fullProfileLiveData.value?.data?.accountDetails?.contactPhoneNumber

            return when (checkLiveData(fullProfileLiveData, checkForSuccess = true)) {

                true -> accountDetailsPhoneNumber?.let { contactPhoneNumber ->
                    return try {
                        // The inner return leaves the getter directly with the formatted number,
                        // or "" if formatting throws.
                        formatNumber(contactPhoneNumber, "US")
                    } catch (e: Exception) {
                        ""
                    }
                } ?: ""

                false -> ""
            }
        }

    /**
     * Unlike most flags this does not use checkLiveData: a missing number, including when nothing
     * has loaded, counts as an error, as does a FAILED status.
     */
    val isContactPhoneNumberError: Boolean
        @Bindable
        get() = fullProfileLiveData.value?.data?.accountDetails?.contactPhoneNumber.isNullOrEmpty() ||
                fullProfileLiveData.value?.status == DataWrapper.STATUS.FAILED

    val contactPhoneNumberErrorText: String?
        @Bindable
        get() = when {
            isContactPhoneNumberError -> {
                "${fullProfileLiveData.value?.message?.length}".let {
                    // The contact_phone_error text is used only when there is no message and no
                    // number; in every other error case the message itself is returned, which may
                    // be null or empty.
                    if (fullProfileLiveData.value?.message.isNullOrEmpty()) {
                        if (fullProfileLiveData.value?.data?.accountDetails?.contactPhoneNumber
                                .isNullOrEmpty()
                        ) {
                            return getString(R.string.contact_phone_error)
                        }
                    }

                    fullProfileLiveData.value?.message

                }
            }

            else -> ""
        }

    val storePhoneNumber: String
        @Bindable
        get() = when (checkLiveData(fullProfileLiveData, checkForSuccess = true)) {
            // Formats the in-store phone number as a US number, or gives "" when account details
            // or the number are missing.
            true -> fullProfileLiveData.value?.data?.accountDetails?.let { accountDetails ->
                accountDetails.phoneNumberUsedInStore?.let { phoneNumberUsedInStore ->
                    formatNumber(
                        fullProfileLiveData.value?.data?.accountDetails?.phoneNumberUsedInStore,
                        "US"
                    )
                }
            } ?: ""

            false -> ""
        }

    val isStorePhoneNumberError: Boolean
        /**
         * True only on a FAILED profile load; missing data on a successful load is not an error
         * here.
         */
        @Bindable
        get() = checkLiveData(fullProfileLiveData, checkForSuccess = false)

    val storePhoneNumberErrorText: String
        @Bindable
        get() = when {
            isStorePhoneNumberError -> {
                fullProfileLiveData.value?.message ?: ""
            }

            else -> ""
        }

    val email: String
        @Bindable
        get() = when (checkLiveData(fullProfileLiveData, checkForSuccess = true)) {
            true ->
                fullProfileLiveData.value?.data?.accountDetails?.email ?: ""

            false -> ""
        }

    val isEmailError: Boolean
        @Bindable
        get() = checkLiveData(fullProfileLiveData, checkForSuccess = false)

    val emailErrorText: String
        @Bindable
        get() = when {

            // Shows the failure message of the profile load, or "" when the server sent none.
            isEmailError -> fullProfileLiveData.value?.message ?: ""

            else -> ""
        }

    val deliverySubscriptionTitle: String
        @Bindable
        get() = getString(R.string.fresh_pass_txt)

    val dob: String
        @Bindable
        get() = when (checkLiveData(fullProfileLiveData, checkForSuccess = true)) {
            true ->
                fullProfileLiveData.value?.data?.accountDetails?.dateOfBirth?.let {
                    getDisplayDateOfBirth(it)
                } ?: ""
            false -> ""
        }

    /**
     * Keeps the last five characters and swaps dashes for slashes, e.g. "1990-04-15" becomes
     * "04-15" and then "04/15". Strings of five characters or fewer are returned unchanged.
     */
    fun getDisplayDateOfBirth(date: String): String {
        var dobDate = date
        try {
            if (!TextUtils.isEmpty(dobDate) && dobDate.length > 5) {
                dobDate = dobDate.takeLast(5)
                dobDate = dobDate.replace("-", "/")
            }
        } catch (e: Exception) {
            // On an exception the input as modified so far is returned and the message is only
            // logged.
            LogAdapter.debug("error", e.message.toString())
        }
        return dobDate
    }

    val isDeliverySubscriptionVisible: Boolean
        @Bindable
        get() = true

    val isShowChatBot: Boolean
        @Bindable
        get() {
            // Decided entirely by Utils.shouldShowChatBot on each binding read.
            return com.dornerel.mcommerce.android.util.Utils.shouldShowChatBot()
        }

    val deliverySubscriptionStatusMsg: String?
        @Bindable
        get() {
            // The status message is a string resource id, resolved here when the subscription
            // response has one.
            deliverySubscriptionLiveData.value?.data?.data?.status?.subscriptionStatusMsg?.let {
                return getString(it)
            }
            // Without a status message: no error code gives the not-subscribed text, and so does
            // the "OSMS-SUBSCRIPTION-00015" code; any other error code gives "".
            return if (deliverySubscriptionLiveData.value?.errorCode != null) {
                if ("OSMS-SUBSCRIPTION-00015" == deliverySubscriptionLiveData.value?.errorCode) {
                    getString(R.string.sub_not_subscribed_msg)
                } else
                    ""
            } else {
                getString(R.string.sub_not_subscribed_msg)
            }

        }

    val deliverySubscriptionActionName: String
        @Bindable
        get() {
            // Uses the server-provided action resource if present, else the start action text.
            deliverySubscriptionLiveData.value?.data?.data?.status?.actionName?.let {
                return getString(it)
            }
            return getString(R.string.sub_action_start)
        }

    val isDeliverySubscriptionError: Boolean
        @Bindable
        get() {
            // Matches "Suspended" exactly and case-sensitively; any other or missing status is not
            // an error.
            return deliverySubscriptionLiveData.value?.data?.data?.status?.subscriptionStatus == "Suspended"
        }

    val deliverySubscriptionErrorMsg: String
        @Bindable
        get() {
            return if (isDeliverySubscriptionError) {
                getString(R.string.del_suspended_err_msg)
            } else {
                ""
            }
        }

    fun getSubscriptionStatus(): String {
        // A status from the server is returned as is; otherwise the error code decides, with
        // "Fresh" for "OSMS-SUBSCRIPTION-00015" and "Active" for everything else, including
        // nothing loaded.
        deliverySubscriptionLiveData.value?.data?.data?.status?.subscriptionStatus?.let {
            return it
        }
        return if ("OSMS-SUBSCRIPTION-00015" == deliverySubscriptionLiveData.value?.errorCode) {
            "Fresh"
        } else
            "Active"

    }

    /**
     * No value yet counts as failed. A successful response is not failed. An unsuccessful one
     * counts only if it has an error code other than "OSMS-SUBSCRIPTION-00015" (case-insensitive),
     * so a failure with a null code returns false.
     */
    fun isMemberSubscriptionApiFailed(): Boolean = deliverySubscriptionLiveData.value?.let {
        if (!deliverySubscriptionLiveData.value!!.isSuccess) {
            val errorCode = deliverySubscriptionLiveData.value!!.errorCode
            errorCode != null && !errorCode.equals("OSMS-SUBSCRIPTION-00015", ignoreCase = true)
        } else {
            false
        }
    } ?: true


    /**
     * Reads optStatus from subscriptionStatus, not from status as isUserOnTrial does.
     */
    fun getPossibleSubscriptionStatus(): String? =
        deliverySubscriptionLiveData.value?.data?.data?.subscriptionStatus?.optStatus

    fun getPlanId(): String {
        // The plan id is the value of the first preference entry; an empty preference list yields
        // "".
        return when (checkLiveData(deliverySubscriptionLiveData, checkForSuccess = true)) {
            true ->
                deliverySubscriptionLiveData.value?.data?.preferences?.firstOrNull()?.value ?: ""
            false -> ""
        }
    }

    fun getFPPlanId(): String {
        return when (checkLiveData(deliverySubscriptionLiveData, checkForSuccess = true)) {
            true ->
                deliverySubscriptionLiveData.value?.data?.data?.subscriptionCode ?: ""
            false -> ""
        }
    }

    fun isUserOnTrial(): Boolean {
        return when (checkLiveData(deliverySubscriptionLiveData, checkForSuccess = true)) {
            // Only an exact "TRIAL" in status.optStatus after a successful load counts.
            true ->
                deliverySubscriptionLiveData.value?.data?.data?.status?.optStatus == "TRIAL"
            false -> false
        }
    }

    fun getPendingCancellation(): Boolean {
        // Pending only when optStatus is "PENDING_CANCELLATION" and the reason code is not
        // "CHANGE_PLAN" in any case; a null reason code passes this check.
        deliverySubscriptionLiveData.value?.data?.data?.subscriptionStatus?.optStatus?.let { optStatus ->
            return optStatus == "PENDING_CANCELLATION" &&
                    (!"CHANGE_PLAN".equals(
                        deliverySubscriptionLiveData.value?.data?.data?.reasonCode,
                        ignoreCase = true
                    ))
        }
        return false
    }

    fun cancelSubscriptionData(): CancelSubscriptionData? {
        // Uses the same pending-cancellation condition as getPendingCancellation and returns null
        // whenever it does not hold.
        deliverySubscriptionLiveData.value?.data?.data?.subscriptionStatus?.optStatus?.let { optStatus ->
            if ("PENDING_CANCELLATION" == optStatus && (!"CHANGE_PLAN".equals(
                    deliverySubscriptionLiveData.value?.data?.data?.reasonCode,
                    ignoreCase = true
                ))
            ) {

                val subscriptionType =
                    deliverySubscriptionLiveData.value?.data?.data?.subscriptionType?.type
                val future = deliverySubscriptionLiveData.value?.data?.data?.curentPlanExpiryDate
                var expiryDate: String? = null
                future?.let {
                    // The expiry date is reformatted by TimeUtil with the two given patterns; a
                    // null expiry leaves expiryDate null.
                    expiryDate = TimeUtil.formattedDate(it, "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss")
                }
                // toString on a nullable value turns a null fee into the text "null".
                val amount = deliverySubscriptionLiveData.value?.data?.data?.fee.toString()
                return CancelSubscriptionData(
                    curentPlanExpiryDate = expiryDate,
                    subscriptionType = subscriptionType,
                    fee = amount
                )
            }

        }
        return null
    }

    fun deliverySubscriptionData(): SubscriptionsDetails? {
        // Returns the raw payload whatever the load status was, so callers may get data from any
        // stored wrapper.
        return deliverySubscriptionLiveData.value?.data
    }

    // Data-binding ids of the bindable properties refreshed after a fetch
    override fun notifyVariables() {
        // The base class is notified first, then each listed property, and finally
        // verificationStatus updates the flags and sends analytics, so this method should run only
        // after the LiveData values are in place.
        super.notifyVariables()
        notifyPropertyChanged(383)
        notifyPropertyChanged(384)
        notifyPropertyChanged(385)
        notifyPropertyChanged(49)
        notifyPropertyChanged(349)
        notifyPropertyChanged(895)
        notifyPropertyChanged(348)
        notifyPropertyChanged(608)
        notifyPropertyChanged(305)
        notifyPropertyChanged(306)
        notifyPropertyChanged(307)
        notifyPropertyChanged(1715)
        notifyPropertyChanged(1716)
        notifyPropertyChanged(1717)
        notifyPropertyChanged(500)
        notifyPropertyChanged(502)
        notifyPropertyChanged(505)
        notifyPropertyChanged(359)
        notifyPropertyChanged(360)
        notifyPropertyChanged(361)
        notifyPropertyChanged(1149)
        notifyPropertyChanged(413)
        notifyPropertyChanged(404)
        notifyPropertyChanged(403)
        notifyPropertyChanged(402)
        notifyPropertyChanged(399)
        notifyPropertyChanged(400)
        notifyPropertyChanged(401)
        notifyPropertyChanged(454)
        verificationStatus()

    }

    /**
     * Null or non-SUCCESS wrappers are dropped, keeping whatever was stored before; postValue
     * applies the value later on the main thread, so reading value right after this may still see
     * the old one.
     */
    fun setSavings(savings: DataWrapper<Savings>?) {
        savings?.let {
            if (it.status == DataWrapper.STATUS.SUCCESS)
                savingsLiveData.postValue(it)
        }
    }

    /**
     * Same success-only rule as setSavings; a FAILED profile passed here never reaches the
     * getters' error branches.
     */
    fun setFullProfile(profile: DataWrapper<ProfileData>?) {
        profile?.let {
            if (it.status == DataWrapper.STATUS.SUCCESS)
                (fullProfileLiveData as MutableLiveData).postValue(it)
        }
    }

    /**
     * Same success-only rule as setSavings for the subscription holder.
     */
    fun setDeliverySubscription(subscription: DataWrapper<SubscriptionsDetails>?) {
        subscription?.let {
            if (it.status == DataWrapper.STATUS.SUCCESS)
                (deliverySubscriptionLiveData as MutableLiveData).postValue(it)
        }
    }

    /**
     * A null result from PhoneNumberUtils becomes "", so callers always get a non-null string.
     */
    fun formatNumber(phoneNumber: String?, countryCode: String?): String {
        return PhoneNumberUtils.formatNumber(
            phoneNumber,
            countryCode
        ) ?: ""
    }

    /**
     * Checks one of two conditions on the current value. With checkForSuccess true it needs status
     * SUCCESS and non-null data; with false it needs status FAILED, whatever the data. A missing
     * value returns false for both, e.g. a SUCCESS wrapper with null data gives false for both
     * checks.
     */
    private fun <T> checkLiveData(
        liveData: LiveData<DataWrapper<T>>,
        checkForSuccess: Boolean
    ): Boolean {
        if (liveData.value?.status
            == (if (checkForSuccess) DataWrapper.STATUS.SUCCESS else DataWrapper.STATUS.FAILED)
        ) {
            if (checkForSuccess) {
                if (liveData.value?.data == null) return false
            }
            return true
        }
        return false
    }

    public fun isDugAddressExists(): Boolean {
        // Checks only the data, not the status, so a stored wrapper with a DUG store counts even
        // if it is not marked SUCCESS.
        if (fullProfileLiveData == null || fullProfileLiveData.value == null || fullProfileLiveData.value?.data == null  ||
            fullProfileLiveData.value?.data?.dugStore == null){
            return false
        }
        return true
    }

    @Bindable
    fun isDeliveryAddressExists(): Boolean {
        // Same data-only check as isDugAddressExists, applied to the delivery address.
        if (fullProfileLiveData == null || fullProfileLiveData.value == null || fullProfileLiveData.value?.data == null  ||
            fullProfileLiveData.value?.data?.deliveryData?.address == null){
            return false
        }
        return true
    }

    public fun getDugStoreId(): String {
        // The store id is read only when a DUG store exists; a store without an id still gives "".
        if (isDugAddressExists()){
            fullProfileLiveData.value?.data?.dugStore?.storeId?.let {
                return it
            }
        }
        return ""
    }
    public fun getDugZipCode(): String {
        // Falls back to "" when the store or its address has no zip code.
        if (isDugAddressExists()){
            fullProfileLiveData.value?.data?.dugStore?.address?.zipCode?.let {
                return it
            }
        }
        return ""
    }

    public fun isInStoreAddressExists(): Boolean {
        // True whenever profile data holds in-store data, regardless of load status.
        if (fullProfileLiveData == null || fullProfileLiveData.value == null || fullProfileLiveData.value?.data == null  ||
            fullProfileLiveData.value?.data?.inStoreData == null){
            return false
        }
        return true
    }

    public fun getInStoreId(): String {
        // Returns the in-store id, or "" when there is no in-store data or id.
        if (isInStoreAddressExists()){
            fullProfileLiveData.value?.data?.inStoreData?.storeId?.let {
                return it
            }
        }
        return ""
    }

    public fun getInStoreZipCode(): String {
        // Returns the in-store zip code, or "" when any link in the chain is missing.
        if (isInStoreAddressExists()){
            fullProfileLiveData.value?.data?.inStoreData?.address?.zipCode?.let {
                return it
            }
        }
        return ""
    }

    val deliveryAddressType: String
        @Bindable
        get() {
            return ""
    }

    /**
     * Builds AccountViewModel with the injected repositories, preferences and feature flags.
     */
    class Factory(
        private val accountRepository: AccountRepository,
        private val savingsRepository: SavingsRepository,
        private val profileRepository: ProfileRepository,
        private val featuresFlagRetriever: FeaturesFlagRetriever,
        private val deliveryTypePreferences: DeliveryTypePreferences
    ) :
        ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds an AccountViewModel; the cast to T is
            // unchecked.
            return AccountViewModel(
                accountRepository,
                savingsRepository,
                profileRepository,
                featuresFlagRetriever,
                deliveryTypePreferences
            ) as T
        }
    }
}
