/*
 * Drives a wallet and donation screen through data-binding properties and LiveData signals.
 * fetchZtpProfile loads the profile, records payment availability, store and donation data in
 * preferences, and then either asks the view for location through event or goes on to
 * fetchGetAllAccounts. fetchGetAllAccounts finds the default ACH, prepaid or credit account and
 * copies it into WalletPreferences through updateAccountPref. When no default is found it emits
 * UPDATE_ACCOUNT, after which updatePaymentProfile sends the queued account id and reloads the
 * accounts on success. The donation click handlers write the chosen amount to ZTPAuthPreferences,
 * and checkAndUpdateAuthentication runs after each load and may override the account flags with
 * the payment-disabled state.
 */
package com.dornerel.andztp.viewmodel

import android.app.Application
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.model.UpdatePaymentProfileRequest
import com.android.safeway.andwallet.model.UpdatePaymentProfileResponse
import com.android.safeway.andwallet.preferences.WalletPreferences
import com.android.safeway.andwallet.repository.UpdatePaymentProfileRepository
import com.dornerel.andztp.BR
import com.dornerel.andztp.R
import com.dornerel.andztp.model.AllAccountsResponse
import com.dornerel.andztp.model.Donation
import com.dornerel.andztp.model.GetZTPProfileResponse
import com.dornerel.andztp.model.ZTPProfileRequest
import com.dornerel.andztp.preference.ZTPAuthPreferences
import com.dornerel.andztp.repository.GetAllAccountsRepository
import com.dornerel.andztp.repository.GetZTPProfileRepository
import com.dornerel.andztp.util.Constants
import com.dornerel.andztp.util.Constants.TYPE
import com.dornerel.andztp.util.Utils
import com.dornerel.andztp.util.ZTPAnalyticsHelper
import com.dornerel.andztp.util.ZTPLogger
import com.dornerel.andztp.util.ZTPSettings
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.data.DataWrapper.STATUS

class WalletViewModel(val settings: ZTPSettings, application: Application) : BaseObservableViewModel(application) {

    private val getAllAccountsRepo = GetAllAccountsRepository(settings)
    private val getZTPProfile = GetZTPProfileRepository(settings)

    /**
     * All three repositories are built from the same settings; this one gets them converted
     * through Utils.getWalletSettings first.
     */
    private val updatePaymentProfile = UpdatePaymentProfileRepository(Utils.getWalletSettings(settings))

    private val walletPreferences = WalletPreferences(application)
    private val ztpPreferences = ZTPAuthPreferences(application)

    /**
     * Like every bindable property below, the setter stores only a changed value but calls
     * notifyPropertyChanged on every assignment, so setting the same value again still refreshes
     * bound views.
     */
    @get:Bindable
    var accountNumber = ""
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.accountNumber)
        }

    @get:Bindable
    var maskedCardNumber = ""
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.maskedCardNumber)
        }

    @get:Bindable
    var isInterMountainDivStore: Boolean = false
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.interMountainDivStore)
        }

    @get:Bindable
    var showSVCBalance = ""
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.showSVCBalance)
        }

    @get:Bindable
    var showCardBanner: Boolean = false
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.showCardBanner)
        }

    @get:Bindable
    var showSVCBanner: Boolean = false
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.showSVCBanner)
        }

    /**
     * Starts as the banner name with each space-separated word capitalized, e.g. "corner shop"
     * becomes "Corner Shop"; splitting on a single space keeps runs of spaces as empty words, so
     * spacing is preserved.
     */
    @get:Bindable
    var bannerLoyaltyCard = settings.bannerName.split(' ').joinToString(" ") { word ->
        word.capitalize()
    }
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.bannerLoyaltyCard)
        }
    /**
     * Computed once from the banner name when the view model is built and not bindable, so it
     * never notifies.
     */
    val bannerCash = Utils.getBannerCashName(settings.bannerName)

    @get:Bindable
    var showActiveAccount: Boolean = false
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.showActiveAccount)
        }

    @get:Bindable
    var isOtherAmountSelected: Boolean = false
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.otherAmountSelected)
        }

    @get:Bindable
    var selectedPaymentImage: Drawable? = null
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.selectedPaymentImage)
        }

    @get:Bindable
    var showInactiveAccount: Boolean = false
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.showInactiveAccount)
        }

    @get:Bindable
    var showPaymentDisabled: Boolean = false
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.showPaymentDisabled)
        }

    @get:Bindable
    var showDonation: Boolean = false
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.showDonation)
        }

    @get:Bindable
    var showDonationBottomSheet: Boolean = false
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.showDonationBottomSheet)
        }

    @get:Bindable
    var donationName = ""
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.donationName)
        }
    @get:Bindable
    var otherAmount = ""
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.otherAmount)
        }

    @get:Bindable
    var selectedAmount = ""
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.selectedAmount)
        }

    /**
     * Filled by setupDonationData from the first donation's PLU, or "" when that PLU is null.
     */
    private var plu = ""

    private val tag = "WalletViewModel"

    /**
     * One-shot commands for the view, starting at NONE. Several handlers set it twice in a row;
     * setValue dispatches to active observers synchronously, so each value reaches them before the
     * next one replaces it.
     */
    val action: MutableLiveData<CALLBACK> = MutableLiveData(CALLBACK.NONE)
    val selection: MutableLiveData<Boolean> = MutableLiveData()

    var transactionId: String = ""
    val viewId: MutableLiveData<Constants.TYPE> = MutableLiveData(Constants.TYPE.NONE)

    /**
     * Load methods set SHOW_PROGRESS here first and HIDE_PROGRESS or REQUEST_LOCATION once a
     * response carrying data is handled.
     */
    val event: MutableLiveData<TYPE> = MutableLiveData(TYPE.NONE)

    // updated account id
    private var updateAccountId: String? = null

    /**
     * With checkedLocation true a payment-enabled profile stops at REQUEST_LOCATION and leaves
     * progress shown; with false the same profile hides progress, loads accounts and emits ACTION.
     */
    fun fetchZtpProfile(ztpProfileRequest: ZTPProfileRequest, checkedLocation: Boolean = true) {
        event.value = TYPE.SHOW_PROGRESS
        val profile: MutableLiveData<DataWrapper<GetZTPProfileResponse>> =
            getZTPProfile.fetchZTPProfile(ztpProfileRequest, getApplication())
        // observeForever attaches an observer that is not tied to a lifecycle, so it handles every
        // later emission of the returned LiveData.
        profile.observeForever { response ->
            when (response.status) {
                STATUS.SUCCESS -> {
                    response.data?.let { data ->
                        isInterMountainDivStore = (data.data?.store?.divNumber == interMountainDivisionNumber)
                        val ztpPayment = data.data?.ztpPayment
                        if (ztpPayment != null) {
                            // Written before checkAndUpdateAuthentication at the end of this
                            // branch, which reads isPaymentAvailable.
                            walletPreferences.isPaymentAvailable = ztpPayment
                            walletPreferences.uPayPhone = data.data?.phoneNumber
                            // e.g. ztpPayment true with checkedLocation true posts
                            // REQUEST_LOCATION only; true with false loads accounts and shows the
                            // active account; false always takes the else branch and shows the
                            // inactive account.
                            if (ztpPayment && checkedLocation) {
                                event.postValue(TYPE.REQUEST_LOCATION)
                            } else {
                                event.value = TYPE.HIDE_PROGRESS
                                if (ztpPayment) {
                                    fetchGetAllAccounts()
                                }
                                // showInactiveAccount is derived from the value just set, so the
                                // two flags are opposite at this point.
                                showActiveAccount = ztpPayment
                                showInactiveAccount = !showActiveAccount
                                action.value = CALLBACK.ACTION
                                ZTPLogger.debug(tag, "ShowBottomSheetReadyForCheckout")
                                ZTPLogger.print("ShowBottomSheetReadyForCheckout")
                            }
                            walletPreferences.achSource = data.data?.upaySource
                            data.data?.store?.let { store ->
                                walletPreferences.storeId = store.storeId
                                // Only a non-empty donation list triggers the donation prompt; its
                                // first entry supplies the name and PLU for both the bindable text
                                // and the preferences.
                                store.donation?.takeIf { it.isNotEmpty() }?.let {
                                    setupDonationData(it)
                                    ztpPreferences.setDonationName(it.first().charity_name)
                                    ztpPreferences.setDonationPLU(it.first().plu)
                                    showDonationBottomSheet = true
                                }
                            }
                            checkAndUpdateAuthentication()
                        } else {
                            // A profile without a ztpPayment flag marks payment unavailable and
                            // hides progress without emitting any action or running the
                            // authentication check.
                            walletPreferences.isPaymentAvailable = false
                            ZTPLogger.println(response)
                            event.value = TYPE.HIDE_PROGRESS
                        }
                    }
                }
                else -> {
                    ZTPLogger.println(response)
                    // Any non-success status shows the inactive account and still emits ACTION so
                    // the view reacts.
                    showInactiveAccount = true
                    action.postValue(CALLBACK.ACTION)
                    event.value = TYPE.HIDE_PROGRESS
                }
            }
        }
    }

    /**
     * Compared with store.divNumber in fetchZtpProfile; although declared after that method, it is
     * initialized with the instance, before any method can run.
     */
    private val interMountainDivisionNumber = "30"
    /**
     * Success with a non-empty list shows the active account and either applies a default or
     * queues one through UPDATE_ACCOUNT; an empty list or a failure only hides progress.
     */
    fun fetchGetAllAccounts() {
        event.value = TYPE.SHOW_PROGRESS
        val allAccounts: MutableLiveData<DataWrapper<AllAccountsResponse>> =
            getAllAccountsRepo.fetchGetAllAccounts(getApplication())
        // Analytics are tracked on every emission, failures included, before the status is
        // checked; a null default payment is reported as "Empty Wallet".
        allAccounts.observeForever { response ->
            ZTPAnalyticsHelper.track(
                screenName = "wallet",
                defaultPaymentMethod = walletPreferences.defaultPayment ?: "Empty Wallet"
            )
            when (response.status) {
                STATUS.SUCCESS -> {
                    response.data?.let { allAccountsResponse ->
                        allAccountsResponse.accounts.let {
                            if (!it.isNullOrEmpty()) {
                                showActiveAccount = true
                                showInactiveAccount = false
                                // if we get defaultAccountId (or there is more than one account) then look for the default account.
                                if (!allAccountsResponse.defaultCard.isNullOrEmpty() || it.size != 1) {
                                    // e.g. defaultCard "B" with an ACH "A" and a CREDIT "B": the
                                    // ACH copies its number into accountNumber without matching,
                                    // then the CREDIT matches and sets isDefault, so no
                                    // UPDATE_ACCOUNT follows. One account with no defaultCard
                                    // takes the else branch instead.
                                    var isDefault = false
                                    // leaving early once an ACH or prepaid default is found skips the fallback below
                                    run loop@{
                                        for (account in it) {
                                            // Each ACH account visited copies its numbers, so the
                                            // last ACH seen before a match or the end of the list
                                            // decides accountNumber; only an ACH whose id equals
                                            // defaultCard ends the loop.
                                            if (account.type == "ACH") {
                                                accountNumber = account.ach?.accountNumber ?: ""
                                                walletPreferences.connectPayNumber = account.connectPayNo ?: ""
                                                if (allAccountsResponse.defaultCard == account.fdAccountId) {
                                                    showSVCBanner = false
                                                    updateAccountPref(showSVCBanner, accountNumber, showSVCBalance)
                                                    return@loop
                                                }
                                            } else if (account.type == "PREPAID" && allAccountsResponse.defaultCard == account.fdAccountId) {
                                                showSVCBanner = true
                                                // Formats the balance to two decimals in the default
                                                // locale, e.g. 12.5 becomes "12.50"; accountNumber
                                                // passed below is whatever an earlier ACH account
                                                // left in it.
                                                showSVCBalance = String.format("%.2f", account.prepaid?.balance?.currentBalance)
                                                updateAccountPref(showSVCBanner, accountNumber, showSVCBalance)
                                                return@loop
                                            } else if (account.type == "CREDIT" && allAccountsResponse.defaultCard == account.fdAccountId) {
                                                // A credit default does not leave the loop, so later
                                                // accounts are still visited; isDefault is what
                                                // keeps the fallback after the loop from firing.
                                                isDefault = true
                                                showSVCBanner = false
                                                showCardBanner = true
                                                maskedCardNumber = account.credit?.alias ?: ""
                                                updateAccountPref(showSVCBanner, accountNumber, showSVCBalance, isCardPayment = true, maskedCardNumber, account.credit?.cardType ?: "")
                                            }
                                        }
                                        // Reached only when no ACH or prepaid default ended the
                                        // loop and no credit account matched; the first account is
                                        // then queued and the account flags switch to inactive.
                                        if (!isDefault) {
                                            updateAccountId = it.first().fdAccountId // Update default account
                                            action.value = CALLBACK.UPDATE_ACCOUNT
                                            showActiveAccount = false
                                            showInactiveAccount = true
                                        }
                                    }
                                    // Runs after the loop whichever way it ended.
                                    selectedPaymentImage = com.android.safeway.andwallet.util.Utils.getPaymentImage(getApplication())
                                    event.value = TYPE.HIDE_PROGRESS
                                } else {
                                    // if we don't get defaultAccountId then select first card and update.
                                    updateAccountId = it.first().fdAccountId
                                    action.value = CALLBACK.UPDATE_ACCOUNT
                                    event.value = TYPE.HIDE_PROGRESS
                                }
                                // Stores defaultCard as received, even when this pass queued a
                                // different account through UPDATE_ACCOUNT.
                                ztpPreferences.setPrefQrCodeAccountId(allAccountsResponse.defaultCard)
                            } else {
                                event.value = TYPE.HIDE_PROGRESS
                                ZTPLogger.println(response)
                            }
                        }
                        // Runs after any successful response with data, including an empty account
                        // list.
                        checkAndUpdateAuthentication()
                    }
                }
                else -> {
                    ZTPLogger.println(response)
                    event.value = TYPE.HIDE_PROGRESS
                }
            }
        }
    }

    fun updatePaymentProfile(updatePaymentProfileRequest: UpdatePaymentProfileRequest) {
        // Overwrites the request's default card with the id queued by fetchGetAllAccounts; when
        // updates is null nothing is set.
        updatePaymentProfileRequest.updates?.defaultCard = updateAccountId
        val allAccounts: MutableLiveData<DataWrapper<UpdatePaymentProfileResponse>> =
            updatePaymentProfile.fetchUpdatePaymentProfile(updatePaymentProfileRequest)
        allAccounts.observeForever { response ->
            when (response.status) {
                STATUS.SUCCESS -> {
                    response.data?.let { updatePaymentProfileResponse ->
                        if (updatePaymentProfileResponse.ack == null) { // Update Failed
                            // A successful response without ack is only logged, leaving bindable
                            // state unchanged.
                            ZTPLogger.println(response)
                        } else {
                            // This reloads the accounts so the bindable state and preferences
                            // reflect the updated default.
                            fetchGetAllAccounts()
                        }
                    }
                }
                else -> {
                    ZTPLogger.println(response)
                }
            }
        }
    }

    /**
     * Copies the chosen default into WalletPreferences; the card fields default to not-card and ""
     * so ACH and prepaid calls clear what an earlier credit default wrote.
     */
    private fun updateAccountPref(
        isSVC: Boolean,
        accountNum: String,
        svcBalance: String,
        isCardPayment: Boolean = false,
        cardNumber: String = "",
        cardName: String = ""
    ) {
        walletPreferences.isStoreValueCard = isSVC
        walletPreferences.achAccountNumber = accountNum
        walletPreferences.svcBalances = svcBalance
        walletPreferences.isCardPayment = isCardPayment
        // Also drives the bindable card banner, so ACH and prepaid defaults switch it off.
        showCardBanner = isCardPayment
        walletPreferences.maskedCardNumber = cardNumber
        walletPreferences.cardName = cardName
    }

    fun onclickDiscountCode() {
        action.value = CALLBACK.CLICK_DISCOUNT_CODE
    }

    /**
     * Hides both account views so that only the donation section is shown.
     */
    fun donationAvailable() {
        showInactiveAccount = false
        showActiveAccount = false
        showDonation = true
    }

    private fun setupDonationData(donations: List<Donation>?) {
        if (!donations.isNullOrEmpty()) {
            // e.g. a first charity named "Food Bank" gives "Donate to Food Bank?"; an empty or
            // null list leaves name and PLU as they were.
            donationName = "${"Donate to"} ${donations[0].charity_name}?"
            plu = donations[0].plu ?: ""
        }
    }

    /**
     * Records whether the user continued into the donation flow (true from onClickNext, false from
     * onClickSkip).
     */
    fun pref(donationFlow: Boolean) {
        ztpPreferences.setDonationFlow(donationFlow)
    }

    private fun donationAmount(amount: String) {
        ztpPreferences.setDonationAmount(amount)
    }

    /**
     * Values pushed through action for the view to act on; NONE is the starting value.
     */
    enum class CALLBACK {
        NONE,
        SUCCESS,
        ACTION,
        REQUEST_FOCUS,
        HIDE_KEYBOARD,
        CLEAR,
        CLICK_DISCOUNT_CODE,
        VERIFY,
        UPDATE_ACCOUNT,
        LOAD_QRCODE_FRAGMENT
    }

    /**
     * For inter-mountain stores each preset button reads a higher string resource: this one uses
     * ztp_3_dollar instead of ztp_1_dollar, and the next two shift to ztp_5_dollar and
     * ztp_10_dollar.
     */
    fun onclickDollar1() {
        if (isInterMountainDivStore) {
            makeSelection(getApplication<Application>().getString(R.string.ztp_3_dollar))
        } else {
            makeSelection(getApplication<Application>().getString(R.string.ztp_1_dollar))
        }
    }

    fun onclickDollar3() {
        if (isInterMountainDivStore) {
            makeSelection(getApplication<Application>().getString(R.string.ztp_5_dollar))
        } else {
            makeSelection(getApplication<Application>().getString(R.string.ztp_3_dollar))
        }
    }

    fun onclickDollar5() {
        if (isInterMountainDivStore) {
            makeSelection(getApplication<Application>().getString(R.string.ztp_10_dollar))
        } else {
            makeSelection(getApplication<Application>().getString(R.string.ztp_5_dollar))
        }
    }

    fun onclickDollarOther() {
        // Clears the preset amount and asks the view for focus; the typed amount then arrives
        // through otherAmountWatcher.
        isOtherAmountSelected = true
        selectedAmount = ""
        action.value = CALLBACK.REQUEST_FOCUS
    }

    fun onClickNext() {
        // The donation flow flag is written true even when no amount is set, while the view moves
        // on only if a preset or typed amount exists.
        pref(true)
        action.value = CALLBACK.HIDE_KEYBOARD
        if (selectedAmount.isNotEmpty() || otherAmount.isNotEmpty()) {
            showDonation = false
            showActiveAccount = true
            action.value = CALLBACK.LOAD_QRCODE_FRAGMENT
        }
    }

    fun onClickSkip() {
        // Clears both amounts and always moves on to the QR code screen.
        pref(false)
        action.value = CALLBACK.HIDE_KEYBOARD
        showDonation = false
        showActiveAccount = true
        selectedAmount = ""
        otherAmount = ""
        action.value = CALLBACK.LOAD_QRCODE_FRAGMENT
    }

    /**
     * Returns a new watcher on each call; only afterTextChanged acts, storing the full text as
     * otherAmount and as the donation amount on every edit.
     */
    fun otherAmountWatcher(): TextWatcher {
        return object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                otherAmount = s.toString()
                donationAmount(otherAmount)
            }
        }
    }

    /**
     * selectedAmount is assigned twice, so for a resource text such as "$3" bound views see "$3"
     * and then "3"; only the stripped value is written to preferences.
     */
    private fun makeSelection(amount: String) {
        selectedAmount = amount
        isOtherAmountSelected = false
        otherAmount = ""
        action.value = CALLBACK.CLEAR
        action.value = CALLBACK.HIDE_KEYBOARD
        selectedAmount = selectedAmount.replace("$", "")
        donationAmount(selectedAmount)
    }

    fun onVerifyClick() {
        action.value = CALLBACK.VERIFY
    }

    fun onGetDiscountClick() {
        action.value = CALLBACK.CLICK_DISCOUNT_CODE
    }

    /**
     * Payment available but neither authenticated nor card payment shows the disabled state and
     * hides the rest; card payment or authentication clears it; payment unavailable with neither
     * leaves the flag unchanged.
     */
    private fun checkAndUpdateAuthentication() {
        if (walletPreferences.isPaymentAvailable && !walletPreferences.isAuthenticated && !walletPreferences.isCardPayment) {
            showDonation = false
            showActiveAccount = false
            showInactiveAccount = false
            showPaymentDisabled = true
        } else if (walletPreferences.isCardPayment || walletPreferences.isAuthenticated) {
            showPaymentDisabled = false
        }
    }

    /**
     * Builds a WalletViewModel from the stored settings and application whatever modelClass is
     * requested.
     */
    class Factory(private val settings: ZTPSettings, private val application: Application) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return WalletViewModel(settings, application) as T
        }
    }
}
