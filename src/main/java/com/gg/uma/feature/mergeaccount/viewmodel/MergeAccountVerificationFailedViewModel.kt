/*
 * Tracks the account currently being verified and the list of matching accounts after a
 * verification failure. updateAttemptCount sets the current account's attemptCount to -1, then
 * swaps that account into the list by customerId. The list is replaced with a new copy rather than
 * edited in place. The subtitle and button text are read from banner strings.
 */
package com.gg.uma.feature.mergeaccount.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.mergeaccount.model.MergeAccountInfoModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.BannerUtils

class MergeAccountVerificationFailedViewModel : BaseViewModel() {

    var currentlyVerifyingAccount: MergeAccountInfoModel? = null

    var matchingAccountList: List<MergeAccountInfoModel> = mutableListOf()

    @get:Bindable
    val failedSubTitle: String
        get() = BannerUtils.getString(R.string.single_account_verification_failed_subtitle)

    @get:Bindable
    val failedButtonText: String
        get() = BannerUtils.getString(R.string.merge_account_verification_verify_next_account)

    fun updateAttemptCount() {
        // Does nothing while no account is set.
        currentlyVerifyingAccount?.let {
            it.attemptCount = -1
            updateMatchingAccountList(it)
        }
    }

    fun updateMatchingAccountList(account: MergeAccountInfoModel) {
        val updatedList = matchingAccountList.toMutableList()
        // Matches on customerId only, and replaces only the first hit. For example, [A(id 1), B(id
        // 2)] with an account of id 2 becomes [A, account]. With no hit the list is left
        // untouched.
        val index = updatedList.indexOfFirst { it.customerId == account.customerId }
        if (index != -1) {
            updatedList[index] = account
            matchingAccountList = updatedList
        }
    }

    class Factory : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MergeAccountVerificationFailedViewModel() as T
        }
    }
}
