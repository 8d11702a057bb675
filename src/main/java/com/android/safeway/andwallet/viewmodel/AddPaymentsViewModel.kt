/*
 * Backs a payment-methods screen. It loads the user's accounts, holds data-binding flags that
 * decide which options and sheets show, and passes taps to the UI as CALLBACK values in the single
 * event LiveData. Each network call goes through a repository whose LiveData is watched with
 * observeForever. That observer turns the result into bindable fields plus
 * SHOW_PROGRESS/HIDE_PROGRESS, ERROR or a success event. fetchGetAllAccounts fills the ids,
 * balance and availability flags that addFund, proceedToAddFundFromBackend, fetchFDTokenDelete and
 * getAddPaymentMethodsVisibilityFlag read later, so it must run first; editing or removing a bank
 * account fetches a token and then starts an external SDK workflow on the given activity.
 */
package com.android.safeway.andwallet.viewmodel

import android.app.Application
import android.graphics.drawable.Drawable

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.android.safeway.andwallet.BR
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.adapter.PaymentsAdapter
import com.android.safeway.andwallet.model.Account
import com.android.safeway.andwallet.model.FDTokenRequest
import com.android.safeway.andwallet.model.PrePaidPurchaseRequest
import com.android.safeway.andwallet.model.PrePaidReloadRequest
import com.android.safeway.andwallet.model.Security
import com.android.safeway.andwallet.model.UpdatePaymentProfileRequest
import com.android.safeway.andwallet.model.Updates
import com.android.safeway.andwallet.model.ZTPProfileRequest
import com.android.safeway.andwallet.preferences.WalletPreferences
import com.android.safeway.andwallet.repository.CardRepository
import com.android.safeway.andwallet.repository.GetAllAccountsRepository
import com.android.safeway.andwallet.repository.GetFDTokenRepository
import com.android.safeway.andwallet.repository.GetZTPProfileRepository
import com.android.safeway.andwallet.repository.SVCPrePaidPurchaseRepository
import com.android.safeway.andwallet.repository.SVCPrePaidReloadRepository
import com.android.safeway.andwallet.repository.UpdatePaymentProfileRepository
import com.android.safeway.andwallet.util.RuntimeData
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.WalletAnalyticsHelper
import com.android.safeway.andwallet.util.WalletLogger
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.android.safeway.andwallet.util.creditcard.CardUtils
import com.obrelia.cpsdk.external.ACHConfiguration
import com.obrelia.cpsdk.external.CPConfiguration
import com.obrelia.cpsdk.external.CPSDK
import com.obrelia.cpsdk.external.CPSDKError
import com.obrelia.cpsdk.external.CloseAccount
import com.obrelia.cpsdk.external.CloseAccountRequest
import com.obrelia.cpsdk.external.ConfigurationCallback
import com.obrelia.cpsdk.external.EnrollmentRequest
import com.obrelia.cpsdk.external.UpdateEnrollment
import com.google.gson.Gson
import com.dornerel.core.component.data.DataWrapper

import java.util.NoSuchElementException
import java.util.concurrent.TimeUnit

class AddPaymentsViewModel(
    val settings: WalletSettings,
    application: Application,
    private val allAccountsRepo: GetAllAccountsRepository,
    private val getFDTokenRepository: GetFDTokenRepository,
    private val updatePaymentProfile: UpdatePaymentProfileRepository,
    private val svcPrePaidPurchaseRepository: SVCPrePaidPurchaseRepository,
    private val svcPrePaidReloadResponse: SVCPrePaidReloadRepository,
    private val getZTPProfileRepository: GetZTPProfileRepository,
    private val cardRepository: CardRepository
) : BaseObservableViewModel(application) {

    /**
     * Id of the default account, compared with each account's fdAccountId to pick the checked row.
     * Unlike most setters here, it notifies binding only when the value actually changes.
     */
    @get:Bindable
    var defaultAccount: String = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.defaultAccount)
            }
        }

    /**
     * True when the user is not authenticated but a prepaid or bank account is available; while
     * true, the add-funds handlers do nothing and checkBoxClicked skips non-credit accounts. This
     * setter, like most below, notifies binding on every assignment even when the value is
     * unchanged.
     */
    @get:Bindable
    var showVerification = false
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.showVerification)
        }

    /**
     * Current prepaid balance as a two-decimal string with no currency sign; for example, a
     * balance of 12.5 becomes "12.50".
     */
    @get:Bindable
    var svcBalance = ""
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.svcBalance)
        }

    /**
     * Chosen reload amount, taken from a string resource. proceedToAddFundFromBackend strips a
     * leading "$" and, for a reload, parses the rest with toInt, so it must hold a whole number
     * such as "$25" before that call.
     */
    @get:Bindable
    var selectedAmount: String = ""
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.selectedAmount)
        }

    /**
     * Filled with the part before the first "#" of a failed reload message; showDeclineBody gets
     * the part after the last "#".
     */
    @get:Bindable
    var showDeclineHeader: String = ""
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.showDeclineHeader)
        }

    @get:Bindable
    var showDeclineBody: String = ""
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.showDeclineBody)
        }

    /**
     * Set while counting active credit accounts in fetchGetAllAccounts: true once the third is
     * added, false after the first or second; when no active credit account arrives it keeps its
     * previous value.
     */
    @get:Bindable
    var creditCardLimitReached: Boolean = false
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.creditCardLimitReached)
        }

    /**
     * Message for the ERROR event; each path assigns it right before posting ERROR, so the
     * observer should read it when that event arrives.
     */
    var errorString = ""

    /**
     * Banner-specific name for the cash product, computed once from settings.bannerName at
     * construction.
     */
    val bannerCash = Utils.getBannerCashName(settings.bannerName)

    private val tag = "AddPaymentsViewModelNew"

    /**
     * Sort keys for the account list: bank accounts first, then prepaid, then credit cards.
     */
    private val priorityOne = 1
    private val priorityTwo = 2
    private val priorityThree = 3
    /**
     * Maximum number of credit cards put in the list; extra active cards are counted but not
     * added.
     */
    private val cardLimit = 3


    /**
     * This flag and the next two are copied from RuntimeData on each successful account fetch; if
     * all three are false, the fetch posts GENERIC_ERROR instead of building the list.
     */
    @get:Bindable
    var showSVCOption = true
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.showSVCOption)
        }

    @get:Bindable
    var showCardOption = true
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.showCardOption)
        }

    @get:Bindable
    var showAchOption = true
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.showAchOption)
        }

    /**
     * Sorted list handed to the adapter; fetchGetAllAccounts clears it and then replaces it with a
     * new list, so do not hold a reference to an old instance.
     */
    var accounts = mutableListOf<Account>()

    /**
     * Single channel for UI commands, starting at NONE. Each assignment replaces the previous
     * value, so an observer sees only the latest event; setting value and calling observeForever
     * must happen on the main thread.
     */
    var event: MutableLiveData<CALLBACK> = MutableLiveData(CALLBACK.NONE)

    /**
     * Adapter built with this ViewModel so rows can call its click handlers; the setter notifies
     * only on change.
     */
    @get:Bindable
    var paymentsAdapter: PaymentsAdapter? =
        PaymentsAdapter(R.layout.wallet_payment_row, this)
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.paymentsAdapter)
            }
        }

    /**
     * True once an active bank account is loaded; addFund posts ADD_FUND only while it is true.
     */
    @get:Bindable
    var achAvailable = false
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.achAvailable)

        }
    @get:Bindable
    var showACHEditBottomSheet = false
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.showACHEditBottomSheet)

        }

    @get:Bindable
    var showSVCAddFundsBottomSheet = false
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.showSVCAddFundsBottomSheet)

        }

    /**
     * True when at least one loaded account can pay in the current module; reset to false at the
     * start of each account fetch result.
     */
    @get:Bindable
    var paymentAvailable = false
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.paymentAvailable)

        }

    /**
     * Account a row menu acts on; addCardClicked clears it, and remove() uses its credit field to
     * choose between card and bank removal.
     */
    @get:Bindable
    var accountForAction: Account? = null
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.accountForAction)
        }

    @get:Bindable
    var showAddPaymentMethods = true
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.showAddPaymentMethods)
        }

    /**
     * Ids captured in fetchGetAllAccounts from the last active prepaid and bank accounts seen, and
     * sent in the reload and purchase requests.
     */
    private var svcAccountId: String? = null
    var achFdAccountId: String? = null

    /**
     * Prepaid account whose add-funds button was tapped; when set, its own balance replaces
     * svcBalance as the available amount in a reload request.
     */
    var svcAccountSelected: Account? = null

    /**
     * Becomes true when an active prepaid account is seen, and fetchGetAllAccounts does not reset
     * it. It picks reload over purchase, and decides whether the delete flow stores svcAccountId.
     */
    internal var prePaidAccountActive = false

    /**
     * Account number of the last active bank account loaded, or empty when that account has no
     * number.
     */
    @get:Bindable
    var accountNumber = ""
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.accountNumber)
        }

    //region Lifecycle (constructor, destructor and other overrides)
    init {
        // The default id starts from the stored preference and is later overwritten by defaultCard
        // from the account fetch.
        val preferences = WalletPreferences(getApplication<Application>())
        defaultAccount = preferences.defaultPayment ?: ""
        // Computed once here; it is not recomputed when preferences change later.
        showVerification = checkForPaymentAndAuthentication()
        errorString = getApplication<Application>().getString(R.string.wallet_service_problem_text)
    }
    //endregion

    //region Public Methods
    fun checkForPaymentAndAuthentication(): Boolean {
        val preferences = WalletPreferences(getApplication<Application>())
        // For example, an unauthenticated user with only a bank account gets true; once
        // authenticated the result is false whatever accounts are available.
        return !preferences.isAuthenticated && (preferences.isSVCAvailable || preferences.isACHAvailable)
    }

    /**
     * Makes the given account the default: records its kind in preferences, then, unless skipped,
     * sends the new default id to the server and redraws the list. A null account does nothing.
     */
    fun checkBoxClicked(account: Account?) {
        account?.let {
            WalletLogger.debug(tag, "DEFAULT PAYMENT OPTION CHANGED TO :$it")
            val preferences = WalletPreferences(getApplication<Application>())

            // The preference text is chosen by which field is present, checked in order: bank,
            // then prepaid, else card. It is written even when the method returns early below.
            when {
                it.ach != null -> preferences.defaultPayment = "ACH"
                it.prepaid != null -> preferences.defaultPayment = "Store Value Card"
                else -> preferences.defaultPayment = "credit or debit Card"
            }

            // && binds tighter than ||, so this returns when a non-credit account is tapped during
            // verification, or when the account is already the default; in both cases no server
            // call or redraw happens.
            if (it.credit == null && showVerification || defaultAccount == it.fdAccountId) {
                return
            }

            // Set locally before the server answers; a failed update posts ERROR but does not
            // restore the old value.
            defaultAccount = it.fdAccountId ?: ""
            updateDefaultPaymentOption(UpdatePaymentProfileRequest(settings.guid, Updates(defaultAccount)))
            paymentsAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Clears the default both locally and on the server, by sending an empty id in the update
     * request.
     */
    fun updateDefaultAccountToNone() {
        defaultAccount = ""
        updateDefaultPaymentOption(UpdatePaymentProfileRequest(settings.guid, Updates("")))
        paymentsAdapter?.notifyDataSetChanged()
    }

    fun addCardClicked() {
        accountForAction = null
        event.value = CALLBACK.ADD_CARD
    }

    fun linkOnClick() {
        event.value = CALLBACK.LINK_CLICK
    }

    /**
     * Ignored while verification is pending, like the per-account variant below.
     */
    fun addFundsSVCOnClick() {
        if (!showVerification) {
            event.value = CALLBACK.ADD_FUNDS_SVC_CALL_BOTTOM_SHEET
        }
    }

    /**
     * Remembers the tapped prepaid account so proceedToAddFundFromBackend can use its balance.
     */
    fun addFundsClickOnAccountItem(account: Account) {
        if (!showVerification) {
            svcAccountSelected = account
            event.value = CALLBACK.ADD_FUNDS_SVC_CALL_BOTTOM_SHEET
        }
    }

    fun accountOptionsOnClick(account: Account) {
        accountForAction = account
        event.value = CALLBACK.ACCOUNT_OPTIONS
    }

    /**
     * The four amount handlers differ only in which string resource they store in selectedAmount.
     */
    fun onclickDollar25() {
        val ammount =  getApplication<Application>().getString(R.string.wallet_25_dollar)
        makeSelection(ammount)
    }

    fun onclickDollar50() {
        val ammount = getApplication<Application>().getString(R.string.wallet_50_dollar)
        makeSelection(ammount)
    }

    fun onclickDollar75() {
        val ammount = getApplication<Application>().getString(R.string.wallet_75_dollar)
        makeSelection(ammount)
    }

    fun onclickDollar100() {
        val ammount = getApplication<Application>().getString(R.string.wallet_100_dollar)
        makeSelection(ammount)
    }

    fun onclickClose() {
        event.value = CALLBACK.CLOSE_CLICK
    }


    lateinit var updates: Updates

    //region Repository handlers
    fun addFund() {
        // Acts only after fetchGetAllAccounts has found an active bank account.
        if (achAvailable) {
            event.value = CALLBACK.ADD_FUND
        }
    }

    /**
     * Sends the selected amount from the bank account to the prepaid account: a reload when a
     * prepaid account exists, otherwise a purchase. For example, "$50" is sent as the number 50 in
     * a reload and as the string "50" in a purchase.
     */
    fun proceedToAddFundFromBackend() {
        if (prePaidAccountActive) {
            var amountAvailable = svcBalance
            // With a selected account, the available amount comes from that account's balance
            // formatted to two decimals instead of svcBalance.
            svcAccountSelected?.let {
                amountAvailable = String.format("%.2f", it.prepaid?.balance?.currentBalance) ?: svcBalance
            }
            fetchSVCPrePaidReload(
                PrePaidReloadRequest(
                    settings.guid, achFdAccountId, svcAccountId,
                    selectedAmount.removePrefix("$").toInt(),
                    settings.storeId,
                    amountAvailable
                )
            )
        } else {
            fetchSVCPrePaidPurchase(
                PrePaidPurchaseRequest(
                    settings.guid, achFdAccountId, selectedAmount.removePrefix("$"),
                    settings.storeId
                )
            )
        }
    }

    /**
     * Loads all accounts and rebuilds every derived field: option flags, ids, balance,
     * availability and the sorted adapter list. Each call adds a new forever observer to the
     * LiveData the repository returns.
     */
    fun fetchGetAllAccounts() {
        event.value = CALLBACK.SHOW_PROGRESS
        val data =
            allAccountsRepo.fetchGetAllAccounts(getApplication<Application>())
        data.observeForever { response ->
            event.value = CALLBACK.HIDE_PROGRESS
            // Cleared, and paymentAvailable reset, before the status is checked. A failed fetch
            // therefore leaves this field empty, and setAccounts is not called on the adapter.
            accounts.clear()
            paymentAvailable = false
            if (response.status == DataWrapper.STATUS.SUCCESS) {
                val preferences = WalletPreferences(getApplication<Application>())
                showAchOption = RuntimeData.achEnabled
                showSVCOption = RuntimeData.prepaidEnabled
                showCardOption = RuntimeData.cardEnabled
                if (!showAchOption && !showSVCOption && !showCardOption) {
                    WalletLogger.debug(
                        tag,
                        "There is some problem with user's account. show generic error message."
                    )
                    event.value = CALLBACK.GENERIC_ERROR
                } else {
                    response.data?.let {
                        defaultAccount = it.defaultCard ?: ""
                        val accountList = it.accounts
                        if (!accountList.isNullOrEmpty()) {
                            var defaultAccountIsActive = false
                            var creditCount = 0
                            val cardsList = ArrayList<Account>()

                            // Only ACTIVE accounts count; the first one whose id matches the
                            // server default sets defaultAccountIsActive.
                            accountList.forEach {
                                if (it.status == "ACTIVE") {
                                    if (!defaultAccountIsActive) {
                                        defaultAccountIsActive =
                                            it.fdAccountId == defaultAccount
                                    }
                                    when {
                                        // An account whose type is disabled in RuntimeData matches
                                        // no branch and stays out of the list. With several active
                                        // bank accounts, the id and number of the last one win.
                                        it.type == "ACH" && RuntimeData.achEnabled -> {
                                            achFdAccountId = it.fdAccountId
                                            achAvailable = true
                                            accountNumber = it.ach?.accountNumber ?: ""
                                            it.sortPriority = priorityOne
                                            cardsList.add(it)

                                            // In the sng module a bank account alone does not make
                                            // payment available.
                                            if (settings.module != "sng") {
                                                paymentAvailable = true
                                            }
                                        }
                                        it.type == "PREPAID" && RuntimeData.prepaidEnabled -> {
                                            svcAccountId = it.fdAccountId
                                            prePaidAccountActive = true
                                            svcBalance = String.format(
                                                "%.2f",
                                                it.prepaid?.balance?.currentBalance
                                            )
                                            it.sortPriority = priorityTwo
                                            cardsList.add(it)

                                            // Only in the ztp module does a prepaid account make
                                            // payment available.
                                            if (settings.module == "ztp") {
                                                paymentAvailable = true
                                            }
                                        }
                                        it.type == "CREDIT" && RuntimeData.cardEnabled -> {
                                            // With four active credit accounts, the first three
                                            // are added and the flag turns true at the third; the
                                            // fourth is skipped but still sets paymentAvailable.
                                            creditCount ++
                                            if (creditCount <= cardLimit) {
                                                it.sortPriority = priorityThree
                                                cardsList.add(it)
                                                creditCardLimitReached = (creditCount==cardLimit)
                                            }

                                            paymentAvailable = true
                                        }
                                    }
                                }
                            }

                            // sortedBy is stable, so accounts with equal priority keep the
                            // server's order.
                            accounts = cardsList.sortedBy { it.sortPriority }.toMutableList()
                            paymentsAdapter?.setAccounts(accounts)
                            paymentsAdapter?.notifyDataSetChanged()
                            event.value = CALLBACK.GET_ALL_ACCOUNTS_FINISH

                            // When the server default is blank or not active, the first sorted
                            // account is made default through checkBoxClicked; that is a bank
                            // account when one exists, and checkBoxClicked may skip it during
                            // verification.
                            if (defaultAccount.isBlank() || !defaultAccountIsActive) {
                                if (accounts.isNotEmpty()) {
                                    checkBoxClicked(accounts.first())
                                }
                            }

                        } else {
                            WalletLogger.print(response.message)
                        }
                        // Posted again here, so it also arrives when the account list is null or
                        // empty.
                        event.value = CALLBACK.GET_ALL_ACCOUNTS_FINISH
                    }
                }
            } else {
                // Failure path: hides progress and reports the generic service message.
                WalletAnalyticsHelper.appDynamicsLogVerbose(tag, "get all accounts failed!", true)
                event.value = CALLBACK.HIDE_PROGRESS
                WalletLogger.print(response)
                errorString =
                    getApplication<Application>().getString(R.string.wallet_service_problem_text)
                event.value = CALLBACK.ERROR
            }
        }
    }

    /**
     * Starts a purchase; only a success response with code 2000 refreshes accounts and closes the
     * sheet. A success with any other non-null code, or with null data, posts neither
     * HIDE_PROGRESS nor any other event.
     */
    private fun fetchSVCPrePaidPurchase(prepaidPurchaseRequest: PrePaidPurchaseRequest) {
        event.value = CALLBACK.SHOW_PROGRESS
        val data = svcPrePaidPurchaseRepository.fetchSVCPrePaidPurchase(prepaidPurchaseRequest)
        data.observeForever { prepaidPurchaseResponse ->
            if (prepaidPurchaseResponse.status == DataWrapper.STATUS.SUCCESS) {
                prepaidPurchaseResponse.data?.let { response ->
                    if (response.code != null) {
                        if (response.code == 2000) {
                            // The refresh posts SHOW_PROGRESS, then CLOSE_CLICK replaces it; the
                            // account result later posts HIDE_PROGRESS.
                            fetchGetAllAccounts()
                            event.value = CALLBACK.CLOSE_CLICK
                        }
                    } else {
                        WalletAnalyticsHelper.appDynamicsLogVerbose(tag, "SVC purchase failed! prepaidPurchaseResponse.code =null", true)
                        event.value = CALLBACK.HIDE_PROGRESS
                        errorString = getApplication<Application>().getString(R.string.wallet_service_problem_text)
                        event.value = CALLBACK.ERROR
                    }
                }
            } else {
                WalletAnalyticsHelper.appDynamicsLogVerbose(tag, "SVC purchase failed!", true)
                WalletLogger.print(prepaidPurchaseResponse)
                event.value = CALLBACK.HIDE_PROGRESS
                errorString =
                    getApplication<Application>().getString(R.string.wallet_service_problem_text)
                event.value = CALLBACK.ERROR
            }
        }
    }

    /**
     * Same flow as the purchase, except a failed status is read as a decline to show in the sheet
     * rather than a generic error.
     */
    private fun fetchSVCPrePaidReload(prepaidReloadRequest: PrePaidReloadRequest) {
        event.value = CALLBACK.SHOW_PROGRESS
        val data = svcPrePaidReloadResponse.fetchSVCPrePaidReload(prepaidReloadRequest)
        data.observeForever { prepaidReloadResponse ->

            if (prepaidReloadResponse.status == DataWrapper.STATUS.SUCCESS) {
                prepaidReloadResponse.data?.let { response ->
                    if (response.code != null) {
                        if (response.code == 2000) {
                            fetchGetAllAccounts()
                            event.value = CALLBACK.CLOSE_CLICK
                            WalletLogger.print("ReloadSuccess")
                        }
                    } else {
                        WalletAnalyticsHelper.appDynamicsLogVerbose(tag, "SVC purchase failed! prepaidReloadResponse.code =null", true)
                        WalletLogger.print(prepaidReloadResponse.message)
                        event.value = CALLBACK.HIDE_PROGRESS
                        errorString = getApplication<Application>().getString(R.string.wallet_service_problem_text)
                        event.value = CALLBACK.ERROR
                    }
                }
            } else {
                WalletAnalyticsHelper.appDynamicsLogVerbose(tag, "SVC purchase failed!", true)
                WalletLogger.println(prepaidReloadResponse.message)
                event.value = CALLBACK.HIDE_PROGRESS
                try {
                    // The message is split on "#": "Declined#Try again" gives header "Declined"
                    // and body "Try again". Without a "#" both get the whole message, and a null
                    // message becomes the text "null".
                    val errorMessage = prepaidReloadResponse.message.toString().split("#")
                    showDeclineHeader = errorMessage.first()
                    showDeclineBody = errorMessage.last()
                    event.value = CALLBACK.DISMISS_RELOAD_BOTTOM_SHEET
                } catch (e: NoSuchElementException) {
                    errorString = getApplication<Application>().getString(R.string.wallet_service_problem_text)
                    event.value = CALLBACK.ERROR
                }
            }
        }
    }

    /**
     * Sends the new default to the server without progress events. Success is silent; ERROR is
     * posted when the status fails or the response has no ack.
     */
    private fun updateDefaultPaymentOption(updatePaymentProfileRequest: UpdatePaymentProfileRequest) {
        val data = updatePaymentProfile.fetchUpdatePaymentProfile(updatePaymentProfileRequest)
        data.observeForever { response ->
            if (response.status == DataWrapper.STATUS.SUCCESS) {
                response.data?.let {
                    if (it.ack == null) {
                        WalletAnalyticsHelper.appDynamicsLogVerbose(tag, "Update default payment option failed", true)
                        WalletLogger.print(response.message)
                        errorString = getApplication<Application>().getString(R.string.wallet_service_problem_text)
                        event.value = CALLBACK.ERROR
                    }
                }
            } else {
                WalletAnalyticsHelper.appDynamicsLogVerbose(tag, "Update default payment option failed", true)
                WalletLogger.println(response.message)
                errorString = getApplication<Application>().getString(R.string.wallet_service_problem_text)
                event.value = CALLBACK.ERROR
            }
        }
    }

    /**
     * Fetches a token and, when it carries security data, starts the SDK's update-enrollment
     * workflow on the activity; missing security data is treated as an error.
     */
    fun fetchFDToken(activity: AppCompatActivity, fdTokenRequest: FDTokenRequest) {
        event.value = CALLBACK.SHOW_PROGRESS
        val data = getFDTokenRepository.fetchFDToken(fdTokenRequest)
        data.observeForever { fdTokenResponse ->
            event.value = CALLBACK.HIDE_PROGRESS

            if (fdTokenResponse.status == DataWrapper.STATUS.SUCCESS) {
                fdTokenResponse.data?.let {
                    it.security?.let { security ->
                        initCPSDKUpdate(activity, security)
                    } ?: run {
                        WalletLogger.print(fdTokenResponse.message)
                        errorString = getApplication<Application>().getString(R.string.wallet_service_problem_text)
                        event.value = CALLBACK.ERROR
                        WalletAnalyticsHelper.appDynamicsLogVerbose(tag, "fetch fdtoken failed!", true)
                    }
                }
            } else {
                WalletAnalyticsHelper.appDynamicsLogVerbose(tag, "fetch fdtoken failed!", true)
                WalletLogger.println(fdTokenResponse.message)
                errorString = getApplication<Application>().getString(R.string.wallet_service_problem_text)
                event.value = CALLBACK.ERROR
            }
        }
    }

    /**
     * Fetches a token with the same repository call as fetchFDToken, then runs the close-account
     * workflow. With an active prepaid account it also stores svcAccountId as updateFdAccountId in
     * preferences.
     */
    fun fetchFDTokenDelete(activity: AppCompatActivity, fdTokenRequest: FDTokenRequest) {
        event.value = CALLBACK.SHOW_PROGRESS
        val data = getFDTokenRepository.fetchFDToken(fdTokenRequest)
        data.observeForever { fdTokenResponse ->
            event.value = CALLBACK.HIDE_PROGRESS
            if (fdTokenResponse.status == DataWrapper.STATUS.SUCCESS) {
                fdTokenResponse.data?.let {
                    it.security?.let { security ->
                        initCPSDKRemove(activity, security)
                        if (prePaidAccountActive) { WalletPreferences(getApplication<Application>()).updateFdAccountId = svcAccountId }

                    } ?: run{
                        WalletAnalyticsHelper.appDynamicsLogVerbose(tag, "Delete ACH failed! fdTokenResponse.security = null", true)
                        WalletLogger.print(fdTokenResponse.message)
                        errorString = getApplication<Application>().getString(R.string.wallet_service_problem_text)
                        event.value = CALLBACK.ERROR
                    }
                }
            } else {
                WalletAnalyticsHelper.appDynamicsLogVerbose(tag, "Delete ACH failed!", true)
                WalletLogger.println(fdTokenResponse.message)
                errorString = getApplication<Application>().getString(R.string.wallet_service_problem_text)
                event.value = CALLBACK.ERROR
            }
        }
    }

    /**
     * Builds the SDK client from environment keys and the token, asks it for a close-account
     * workflow, and starts that workflow on the activity once it is ready.
     */
    private fun initCPSDKRemove(activity: AppCompatActivity, security: Security) {
        val preferences = WalletPreferences(getApplication<Application>())
        // Both preferences are written before the SDK is built, so they stay set even when the SDK
        // reports an error.
        preferences.serviceType = "delete"
        preferences.isFirstDataSdkInitialized = true

        val uPayEnv = settings.environment.uPayEnv
        val tokenID = security.tokenID ?: ""

        val cpsdk = CPSDK(
            uPayEnv.connectPayApiKey,
            uPayEnv.connectPayEnv,
            getApplication<Application>(),
            true,
            ACHConfiguration(
                uPayEnv.connectPayApiKey,
                uPayEnv.connectPaySecret,
                uPayEnv.achSubscriberId,
                tokenID
            )
        )
        // A null customer id, public key or token falls back to an empty string; the feature map
        // is chosen from the environment name.
        val cpConfiguration = CPConfiguration (
            uPayEnv.fdConfigID.getCloseAccountBannerKey(), security.fdCustomerId?: "", tokenID,
            security.publicKey?: "", uPayEnv.connectPayApiKey, null, "",
            null, Utils.fdConfigFeatureMap(Utils.fdEnvCheck(settings.environment.uPayEnv.connectPayEnv.name))
        )
        // The request is built from an empty JSON object
        val emptyRequest = HashMap<String, Any>()
        val enrollmentRequestAsString = Gson().toJson(emptyRequest)
        // Gson turns "{}" into a request whose fields are all left unset by the JSON.
        val closeAccountRequestObj = Gson().fromJson(enrollmentRequestAsString, CloseAccountRequest::class.java)

        cpsdk.closeAccount(cpConfiguration, closeAccountRequestObj, object :
            ConfigurationCallback<CloseAccount> {
            override fun onSuccess(workflow: CloseAccount) {
                workflow.start(activity)
                event.value = CALLBACK.HIDE_PROGRESS
            }
            // An SDK error is only logged and progress hidden; no ERROR event reaches the UI.
            override fun onError(sdkError: CPSDKError) {
                event.value = CALLBACK.HIDE_PROGRESS
                WalletAnalyticsHelper.appDynamicsLogVerbose(tag, "connect pay sdk - delete - failed!", true)
                WalletLogger.print(sdkError.message + sdkError.code)
            }
        })
    }

    /**
     * Same construction as initCPSDKRemove except for the service type, the banner key for
     * updating, and the update-enrollment request and workflow.
     */
    private fun initCPSDKUpdate(
        activity: AppCompatActivity,
        security: Security
    ) {
        val preferences = WalletPreferences(getApplication<Application>())
        preferences.serviceType = "update"
        preferences.isFirstDataSdkInitialized = true

        val uPayEnv = settings.environment.uPayEnv
        val tokenID = security.tokenID ?: ""

        val cpsdk = CPSDK(
            uPayEnv.connectPayApiKey,
            uPayEnv.connectPayEnv,
            getApplication<Application>(),
            true,
            ACHConfiguration(
                uPayEnv.connectPayApiKey,
                uPayEnv.connectPaySecret,
                uPayEnv.achSubscriberId,
                tokenID
            )
        )

        val cpConfiguration = CPConfiguration (
            uPayEnv.fdConfigID.getUpdateAccountBannerKey(), security.fdCustomerId ?: "", tokenID,
            security.publicKey ?: "", uPayEnv.connectPayApiKey, null, "",
            null, Utils.fdConfigFeatureMap(Utils.fdEnvCheck(settings.environment.uPayEnv.connectPayEnv.name))
        )
        // The request is built from an empty JSON object
        val emptyRequest = HashMap<String, Any>()
        val enrollmentRequestAsString = Gson().toJson(emptyRequest)
        val updateEnrollmentRequest = Gson().fromJson(enrollmentRequestAsString, EnrollmentRequest::class.java)

        cpsdk.updateEnrollment(cpConfiguration, updateEnrollmentRequest, object :
            ConfigurationCallback<UpdateEnrollment> {
            override fun onSuccess(workflow: UpdateEnrollment) {
                workflow.start(activity)
                event.value = CALLBACK.HIDE_PROGRESS
            }

            // As in the remove flow, an error hides progress and is logged, here through print
            // rather than WalletLogger.
            override fun onError(sdkError: CPSDKError) {
                event.value = CALLBACK.HIDE_PROGRESS
                print(sdkError.message + sdkError.code)
                WalletAnalyticsHelper.appDynamicsLogVerbose(tag, "connect pay sdk - update - failed!", true)
            }
        })
    }
    fun onVerifyClick() {
        event.value = CALLBACK.VERIFY
    }

    /**
     * Uses the blocking progress variant; any success status posts PROFILE_SUCCESS without reading
     * the response data.
     */
    fun fetchZtpProfile(ztpProfileRequest: ZTPProfileRequest) {
        event.value = CALLBACK.SHOW_PROGRESS_BLOCKED

        val data = getZTPProfileRepository.fetchZTPProfile(ztpProfileRequest, getApplication<Application>())

        data.observeForever { getZTPProfileResponse ->
            event.value = CALLBACK.HIDE_PROGRESS
            if (getZTPProfileResponse.status == DataWrapper.STATUS.SUCCESS) {
                event.value = CALLBACK.PROFILE_SUCCESS
            } else {
                WalletAnalyticsHelper.appDynamicsLogVerbose(tag, "getZTPProfile call failed!", true)
                errorString =
                    getApplication<Application>().getString(R.string.wallet_service_problem_text)
                event.value = CALLBACK.ERROR
            }
        }
    }

    /**
     * Deletes an account by id. A success that carries an errors field is only logged and gets no
     * refresh or event beyond HIDE_PROGRESS. A clean success clears the card preferences if the
     * deleted id was the default, then reloads accounts.
     */
    fun deleteCard(accountIdToDelete: String) {
        event.value = CALLBACK.SHOW_PROGRESS
        val data =
            cardRepository.deleteAccount(accountIdToDelete)
        data.observeForever { response ->
            event.value = CALLBACK.HIDE_PROGRESS
            if (response?.status == DataWrapper.STATUS.SUCCESS) {
                // A non-null but empty errors list logs nothing yet still skips the refresh.
                if (response.data?.errors != null) {
                    if (response.data?.errors?.isNotEmpty() == true) {
                        WalletLogger.debug(
                            "WalletViewModel",
                            "${response.data?.errors?.get(0)?.message}"
                        )
                        WalletAnalyticsHelper.appDynamicsLogVerbose(
                            tag,
                            "delete card call error  with success response",
                            true
                        )
                    }
                } else {
                    if (accountIdToDelete == defaultAccount) {
                        defaultAccount = ""
                        WalletPreferences(getApplication<Application>()).isCardPayment = false
                        WalletPreferences(getApplication<Application>()).cardName = ""
                        WalletPreferences(getApplication<Application>()).maskedCardNumber = ""
                    }

                    // SHOW_PROGRESS shows progress again after the HIDE_PROGRESS above.
                    // Thread.sleep then blocks the thread running this observer for one second
                    // before the refetch.
                    event.value = CALLBACK.SHOW_PROGRESS
                    Thread.sleep(TimeUnit.SECONDS.toMillis(1))
                    fetchGetAllAccounts()
                }
            } else {
                WalletAnalyticsHelper.appDynamicsLogVerbose(
                    tag,
                    "delete card call failed!",
                    true
                )
                WalletLogger.debug("WalletViewModel", "" + response?.message)
                // Uses the server's message, falling back to the generic text when it is null.
                errorString =
                    response?.message
                        ?: getApplication<Application>().getString(R.string.wallet_service_problem_text)
                event.value = CALLBACK.ERROR
            }
        }
    }

    fun updateProfile() {
        event.value = CALLBACK.UPDATE_ACH
    }

    /**
     * Any account without credit data, including a prepaid one or a null accountForAction, is sent
     * to bank removal.
     */
    fun remove() {
        if (accountForAction?.credit != null) {
            event.value = CALLBACK.REMOVE_CARD
        } else {
            event.value = CALLBACK.REMOVE_ACH
        }
    }

    //endregion

    //region Private Methods
    private fun makeSelection(amount: String) {
        selectedAmount = amount
    }
    //endregion

    //region Public Helpers

    fun getPaymentImage(account: Account): Drawable? {
        // The first present field wins, checked in the order bank, prepaid, credit; an account
        // with none of them gets no image.
        return when {
            account.ach != null -> ContextCompat.getDrawable(
                getApplication<Application>(),
                R.drawable.ic_bank_active
            )
            account.prepaid != null -> ContextCompat.getDrawable(
                getApplication<Application>(),
                R.drawable.ic_safeway_cash_red
            )
            account.credit != null -> CardUtils.getCardImage(
                getApplication<Application>(),
                null,
                account.credit.cardType
            )
            else -> null
        }
    }

    fun onDeclineClickClose() {
        event.value = CALLBACK.DECLINED_CLOSE_CLICK
    }

    fun onclickGoToFAQS() {
        event.value = CALLBACK.GO_TO_FAQS
    }
    //endregion

    //region Callback states

    enum class CALLBACK {
        /**
         * Commands sent through event; NONE is its initial value.
         */
        NONE,
        LINK_CLICK,
        ADD_FUNDS_SVC_CALL_BOTTOM_SHEET,
        ERROR,
        SVC_MAX_VALUE,
        REMOVE_CARD,
        ACCOUNT_OPTIONS,
        SHOW_PROGRESS,
        HIDE_PROGRESS,
        CLOSE_CLICK,
        VERIFY,
        UPDATE_ACH,
        REMOVE_ACH,
        GENERIC_ERROR,
        PROFILE_SUCCESS,
        SHOW_PROGRESS_BLOCKED,
        ADD_CARD,
        GET_ALL_ACCOUNTS_FINISH,
        DECLINED_CLOSE_CLICK,
        DISMISS_RELOAD_BOTTOM_SHEET,
        GO_TO_FAQS,
        ADD_FUND
    }

    //endregion
    fun getAddPaymentMethodsVisibilityFlag(): Boolean{
        // The card part takes creditCardLimitReached when the card option is shown, else true:
        // three cards loaded gives true, two give false. ztp also needs a bank account and
        // svcBalance different from the literal "$00.00", otf also needs a bank account, and any
        // other module uses the card part alone.
        val canAddCards = if(showCardOption) creditCardLimitReached else true
         return when (settings.module) {
             "ztp" -> achAvailable && svcBalance!="$00.00" && canAddCards
             "otf" -> {
                 achAvailable && canAddCards
             }
             else -> {
                 canAddCards
             }
         }

    }


    /**
     * Factory class for creating an instance
     */
    class Factory(
        private val settings: WalletSettings,
        private val application: Application,
        private val allAccountsRepo: GetAllAccountsRepository,
        private val getFDTokenRepository: GetFDTokenRepository,
        private val updatePaymentProfile: UpdatePaymentProfileRepository,
        private val svcPrePaidPurchaseRepository: SVCPrePaidPurchaseRepository,
        private val svcPrePaidReloadResponse: SVCPrePaidReloadRepository,
        private val getZTPProfileRepository: GetZTPProfileRepository,
        private val cardRepository: CardRepository
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * create ignores modelClass and always returns an AddPaymentsViewModel cast to T, so
         * request it only for that class; any other class fails with ClassCastException where the
         * result is used.
         */
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AddPaymentsViewModel(
                settings,
                application,
                allAccountsRepo,
                getFDTokenRepository,
                updatePaymentProfile,
                svcPrePaidPurchaseRepository,
                svcPrePaidReloadResponse,
                getZTPProfileRepository,
                cardRepository
            ) as T
        }
    }
}
