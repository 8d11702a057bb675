/*
 * Holds the state of the account-merge screen, which lists the signed-in account followed by the
 * matching accounts that can be merged into it. The list is built by getMergeAccountItemsData from
 * either a MatchingProfileResponse passed to setMembersData or, before one arrives, from
 * UserPreferences. updateUi collapses the list to three rows until a view-more click expands it.
 * When a merge is confirmed, the entries placed in selectedAccount and otherAccounts are sent to
 * ProfileRepository on the IO dispatcher. The outcome is posted to mergeStatusLiveData and can be
 * turned into a status screen by buildStatusUiModel.
 */
package com.gg.uma.feature.mergeaccount.viewmodel

import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.mergeaccount.model.MatchingAccount
import com.gg.uma.feature.mergeaccount.model.MatchingProfileResponse
import com.gg.uma.feature.mergeaccount.model.MergeAccountInfoModel
import com.gg.uma.feature.mergeaccount.model.MergeAccountInfoUiModel
import com.gg.uma.feature.mergeaccount.model.MergeAccountSummaryUiModel
import com.gg.uma.feature.mergeaccount.model.MergeAccountsRequest
import com.gg.uma.feature.mergeaccount.model.MergeAccountsResponse
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.toMMMDYYYYFormat
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Also implements OnClick so list rows can report a view-more click straight back to this view
 * model.
 */
class MergeAccountViewModel(
    private val profileRepository: ProfileRepository,
    private val userPreferences: UserPreferences
) : BaseObservableViewModel(), OnClick<Any> {

    /**
     * Number of rows in the most recently built list, counting the signed-in row and any rows
     * hidden by the view-more collapse.
     */
    @get:Bindable
    var accountCount = 0
        set(accountCount) {
            field = accountCount
            notifyPropertyChanged(BR.accountCount)
        }

    /**
     * For a boolean getter named isProgressBarShown, data binding generates the field
     * BR.progressBarShown, so the setter notifies that field.
     */
    @get:Bindable
    var isProgressBarShown = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.progressBarShown)
        }
    /**
     * Null until setMembersData receives a response; while null, the signed-in row is built from
     * UserPreferences instead.
     */
    var loggedInAccountData: MatchingAccount? = null
    private val _mergeAccountItemsLiveData = MutableLiveData<List<BaseUiModel>>()
    val mergeAccountItemsLiveData: LiveData<List<BaseUiModel>> get() = _mergeAccountItemsLiveData
    private val _notifyAda = MutableLiveData<Boolean>()
    val notifyAda: LiveData<Boolean> get() = _notifyAda
    /**
     * True while the list has more than MAX_ACCOUNTS_FOR_INITIAL_VIEW rows and the view-more row
     * has not been clicked.
     */
    var shouldShowViewMore = MutableLiveData(false)
    var matchingAccountList: MutableList<MatchingAccount> = mutableListOf()

    val mergeStatusLiveData = MutableLiveData<DataWrapper<MergeAccountsResponse>>()

    /**
     * Compose state, so screens that read getFailedSubTitle or getFailedButtonText recompose when
     * it changes.
     */
    var isPartiallyVerified by mutableStateOf(false)

    var accountList = mutableStateListOf<MergeAccountInfoModel>()

    /**
     * Only the first entry is used, as the signed-in account in the merge request.
     */
    var selectedAccount = mutableListOf<MergeAccountInfoModel>()

    /**
     * Every entry becomes a target account in the merge request; the request is skipped when this
     * list is empty.
     */
    var otherAccounts = mutableListOf<MergeAccountInfoModel>()

    /**
     * At construction no response has arrived yet, so the list holds just one signed-in row built
     * from UserPreferences.
     */
    init {
        updateUi(getMergeAccountItemsData())
    }

    fun getFailedSubTitle() = if (isPartiallyVerified) BannerUtils.getString(R.string.account_verification_failed_subtitle)
    else BannerUtils.getString(R.string.single_account_verification_failed_subtitle)

    fun getFailedButtonText() = if (isPartiallyVerified) BannerUtils.getString(com.dornerel.andztp.R.string.continue_text)
    else BannerUtils.getString(R.string.ma_contact_support)

    /**
     * Returns copies, so accountList itself keeps its original selection types. Rows whose
     * verifyStatus is true are dropped from the result.
     */
    fun updateSelectionTypeToNone(): List<MergeAccountInfoModel> {
        return accountList.map {
            it.copy(selectionType = "NONE")
        }.filter { !it.verifyStatus }
    }

    /**
     * The list is built twice here: once to size it, and again inside getFilteredList. Example: 5
     * rows give shouldShowViewMore true and accountCount 5, and only the first 3 rows are posted.
     */
    private fun updateUi(mergeAccountItems: List<BaseUiModel>?) {
        shouldShowViewMore.value =
            mergeAccountItems?.size?.let { it > MAX_ACCOUNTS_FOR_INITIAL_VIEW } ?: false
        accountCount = mergeAccountItems?.size ?: 0
        _mergeAccountItemsLiveData.value = getFilteredList()
    }

    /**
     * Builds a fresh list on every call, so row models from earlier calls, such as checked states,
     * are not reused. The signed-in row always comes first, followed by one row per matching
     * account in response order.
     */
    fun getMergeAccountItemsData(): MutableList<BaseUiModel> {
        val mergeAccountItems = mutableListOf<BaseUiModel>()

        if (loggedInAccountData != null) {
            // The double-bang is needed because loggedInAccountData is a mutable property, which
            // Kotlin cannot smart-cast after the null check.
            with(loggedInAccountData!!) {
                mergeAccountItems.add(
                    MergeAccountInfoModel(
                        emailAddress = this.emailAddress ?: "",
                        phoneNumber = StringUtils.formatPhoneNumber(this.phoneNumber) ?: "",
                        activeDetails = getActiveDetails(loggedInAccountData),
                        customerId = this.customerId ?: "",
                        emailHash = this.emailHash ?: "",
                        phoneHash = this.phoneHash ?: "",
                        isLoggedIn = true,
                        isFreshPass = loggedInAccountData?.programs?.freshPass ?: false,
                        needsVerification = false
                    )
                )
            }

        } else {
            // This fallback row gets no customer id or hashes, and its activity date is today
            // rather than a last-active date.
            with(userPreferences) {
                mergeAccountItems.add(
                    MergeAccountInfoModel(
                        emailAddress = this.email,
                        phoneNumber = StringUtils.formatPhoneNumber(this.phoneNumber),
                        activeDetails = DateConversionUtils.getTodayAsString("MMM. d, yyyy"),
                        isLoggedIn = true,
                        isFreshPass = false,
                        needsVerification = false
                    )
                )
            }
        }

        // Only these rows need verification, and only these can be in the email flow.
        matchingAccountList.forEach {
            mergeAccountItems.add(
                MergeAccountInfoModel(
                    emailAddress = it.emailAddress ?: "",
                    phoneNumber = StringUtils.formatPhoneNumber(it.phoneNumber ?: ""),
                    activeDetails = getActiveDetails(it),
                    customerId = it.customerId ?: "",
                    emailHash = it.emailHash ?: "",
                    phoneHash = it.phoneHash ?: "",
                    isEmailFlow = isEmailFlow(it),
                    isLoggedIn = false,
                    isFreshPass = it.programs?.freshPass ?: false,
                    needsVerification = true
                )
            )
        }
        return mergeAccountItems
    }

    /**
     * Each call rebuilds the list through getMergeAccountItemsData and then truncates it to three
     * rows while collapsed.
     */
    fun getFilteredList() = if (shouldShowViewMore.value == true) {
        getMergeAccountItemsData().take(MAX_ACCOUNTS_FOR_INITIAL_VIEW)
    } else {
        getMergeAccountItemsData()
    }

    /**
     * Emits the repository result once to whoever observes the returned LiveData. The progress
     * flag is set to true here, but this method never clears it.
     */
    fun fetchMatchingAccounts() = liveData {
        isProgressBarShown = true
        val matchingAccounts = profileRepository.fetchMatchingAccounts()
        emit(matchingAccounts)
    }

    /**
     * A null response leaves the current list and account data unchanged.
     */
    fun setMembersData(matchingProfileResponse: MatchingProfileResponse?) {
        matchingProfileResponse?.run {
            loggedInAccountData = loggedInAccount
            // Replaces the whole matching-account list, so a response with no other accounts
            // leaves only the signed-in row.
            matchingAccountList = otherAccounts?.toMutableList() ?: mutableListOf()
            updateUi(getMergeAccountItemsData())
        }
    }

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        // Clicks with any other tag are ignored.
        if (tag == VIEW_MORE_CLICK) {
            shouldShowViewMore.value = false
            // Posts the full list now that the collapse flag is off.
            _mergeAccountItemsLiveData.value = getFilteredList()

            // The ADA notification is only ever set to true here and is not reset in this class.
            if (Utils.isAdaEnabled()) _notifyAda.value = true

            // The tracked count is the number of rows hidden before expansion; for example,
            // accountCount 5 gives "account-merge|view-2-more-accounts".
            val params = "account-merge|view-${accountCount - MAX_ACCOUNTS_FOR_INITIAL_VIEW}-more-accounts"
            AdobeAnalytics.trackAction(params, HashMap<String, Any?>())
        }
    }

    /**
     * Picks the store date for STORE_ENROLLMENT accounts and the online date otherwise, then
     * appends a matching label. A missing date leaves a leading space, for example " online". A
     * null account also takes the online branch.
     */
    fun getActiveDetails(account: MatchingAccount?): String {
        val lastActive = if (account?.accountType == "STORE_ENROLLMENT") {
            account?.lastActiveStore?.toMMMDYYYYFormat() ?: ""
        } else {
            account?.lastActiveOnline?.toMMMDYYYYFormat() ?: ""
        }

        val formattedLabel = if (account?.accountType == "STORE_ENROLLMENT") "in store" else "online"
        return "$lastActive $formattedLabel"
    }

    /**
     * True when the two phone numbers are equal, which includes the case where both are null.
     */
    fun isEmailFlow(otherAccount: MatchingAccount?): Boolean = loggedInAccountData?.phoneNumber == otherAccount?.phoneNumber

    /**
     * Keeps only checked account rows. The sort is stable and puts rows with isEmailFlow false
     * before rows with isEmailFlow true.
     */
    fun selectedFilteredList(updatedList: List<BaseUiModel>): List<MergeAccountInfoModel> {
        return updatedList.filterIsInstance<MergeAccountInfoModel>().filter { it.isButtonChecked }
            .sortedBy { it.isEmailFlow }
    }

    /**
     * While the list is collapsed, the displayed list lacks the hidden rows, so they are added
     * back before the checked rows are selected.
     */
    fun getMergedAccountList(updatedList: List<BaseUiModel>): List<MergeAccountInfoModel> {
        val updatedListWithShowViewMore = if (shouldShowViewMore.value == true)
            createCombinedList(updatedList) else updatedList
        return selectedFilteredList(updatedListWithShowViewMore)
    }

    /**
     * Rows from updatedList keep their current state. Hidden rows are added as freshly built
     * models.
     */
    private fun createCombinedList(updatedList: List<BaseUiModel>): List<MergeAccountInfoModel> {

        val collapsedAccounts = updatedList.filterIsInstance<MergeAccountInfoModel>()
        val expandedAccounts = getMergeAccountItemsData().filterIsInstance<MergeAccountInfoModel>()

        // Despite its name this is a list; added rows also join it, so a later row with a repeated
        // customer id is skipped as well.
        val combinedCustomerIdSet = collapsedAccounts.toMutableList()

        // Add the hidden accounts whose customer id is not in the list yet
        for (account in expandedAccounts) if (combinedCustomerIdSet.none { it.customerId == account.customerId })
            combinedCustomerIdSet.add(account)

        return combinedCustomerIdSet
    }

    /**
     * Returns eight fixed rows in display order: a first row with empty text, followed by seven
     * rows whose text comes from string resources.
     */
    fun getMergeAccountSummaryDetails(): ArrayList<MergeAccountSummaryUiModel> {
        return arrayListOf(
            MergeAccountSummaryUiModel(
                "", true, false
            ),
            MergeAccountSummaryUiModel(
                BannerUtils.getString(R.string.merge_account_personalized_deals),
                false,
                true
            ),
            MergeAccountSummaryUiModel(
                BannerUtils.getString(R.string.merge_account_points_balance),
                false,
                true
            ),
            MergeAccountSummaryUiModel(
                BannerUtils.getString(R.string.merge_account_communication_pref),
                false,
                true
            ),
            MergeAccountSummaryUiModel(
                BannerUtils.getString(R.string.merge_account_in_store_past_purchase),
                false,
                false
            ),
            MergeAccountSummaryUiModel(
                BannerUtils.getString(R.string.merge_account_savings_summary),
                false,
                false
            ),
            MergeAccountSummaryUiModel(
                BannerUtils.getString(R.string.merge_account_discount_programs),
                false,
                false
            ),
            MergeAccountSummaryUiModel(
                BannerUtils.getString(R.string.merge_account_payment_methods),
                false,
                false
            )
        )
    }

    /**
     * The request is only sent when there is a signed-in account and at least one target account;
     * otherwise nothing happens and nothing is posted.
     */
    fun startMergeAccountsRequest() {
        val loggedInAccount = selectedAccount.firstOrNull()?.mapVerifyAccount()
        val targetAccounts = otherAccounts.map { it.mapVerifyAccount() }

        if (loggedInAccount != null && targetAccounts.isNotEmpty()) {
            // Runs off the main thread, which is why the result is published with postValue rather
            // than by setting value.
            viewModelScope.launch(Dispatchers.IO) {
                val request = MergeAccountsRequest(
                    loggedInAccount,
                    targetAccounts
                )
                val result = profileRepository.mergeAccounts(
                    request,
                    userPreferences.safeCustUuID ?: "",
                    loggedInAccount.customerId ?: ""
                )
                // The status is stored whenever the call succeeds with a non-empty status.
                // Eligibility for merge is only cleared for complete_success or pending, compared
                // without regard to case.
                if (result.isSuccess && result.data?.status.isNotNullOrEmpty()) {
                    result.data?.status?.let {
                        userPreferences.mergeRequestStatusValue = it
                        if (it.equals("complete_success", ignoreCase = true) || it.equals(
                                "pending",
                                ignoreCase = true
                            )
                        ) {
                            userPreferences.eligibleForMerge = false
                        }
                    }
                }
                // Posted on success and on failure alike, so observers must check the wrapper
                // themselves.
                mergeStatusLiveData.postValue(result)
            }
        }
    }

    /**
     * Matching here is case-sensitive, unlike the check in startMergeAccountsRequest, so a status
     * such as "PENDING" falls through to the unable-to-merge screen. Only the fallback screen has
     * a button, a skip action and its own avatar.
     */
    fun buildStatusUiModel(status: String): MergeAccountInfoUiModel {
        return when (status) {
            "complete_success" -> MergeAccountInfoUiModel(
                title = BannerUtils.getString(R.string.account_successfully_merged),
                description = BannerUtils.getString(R.string.account_successfully_merged_sub),
                buttonText = "",
                skipText = "",
                skipBtnVisible = false,
                flowType = status,
                avatar = R.drawable.ic_member,
                subDescription = BannerUtils.getString(R.string.account_successfully_merged_desc)
            )

            "pending" -> MergeAccountInfoUiModel(
                title = BannerUtils.getString(R.string.account_merging),
                description = BannerUtils.getString(R.string.account_successfully_merged_sub),
                buttonText = "",
                skipText = "",
                skipBtnVisible = false,
                flowType = status,
                avatar = R.drawable.ic_member,
                subDescription = BannerUtils.getString(R.string.account_successfully_merged_desc)
            )

            else -> MergeAccountInfoUiModel(
                title = BannerUtils.getString(R.string.account_unable_to_merge),
                description = BannerUtils.getString(R.string.account_unable_to_merge_sub),
                buttonText = BannerUtils.getString(R.string.ma_contact_support),
                skipText = BannerUtils.getString(R.string.ma_back_to_shopping),
                skipBtnVisible = true,
                flowType = status,
                avatar = R.drawable.ic_merge_account_img,
                subDescription = BannerUtils.getString(R.string.account_unable_to_merge_customer_support)
            )

        }
    }

    /**
     * Ignores modelClass and always creates a MergeAccountViewModel, so the unchecked cast only
     * holds when that class is requested.
     */
    class Factory(
        private val profileRepository: ProfileRepository,
        private val userPreferences: UserPreferences
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MergeAccountViewModel(profileRepository, userPreferences) as T
        }
    }

    companion object {
        /**
         * Tag that rows must pass to onClick to trigger expansion of the list.
         */
        const val VIEW_MORE_CLICK: String = "VIEW_MORE_CLICK"
        /**
         * Maximum number of rows shown while collapsed; a list grows collapsible only when it
         * exceeds this count.
         */
        const val MAX_ACCOUNTS_FOR_INITIAL_VIEW = 3
    }
}
