/*
 * Supplies data-bound text and a short account list for a screen about accounts linked to one
 * email address or phone number. The fragment sets userType and userContactInfo, and the layout
 * reads the bindable getters. Toggling displayMoreAccounts changes which accounts are shown, and
 * associatedAccountInfoText picks between two string resources. Factory builds the model with the
 * Context it needs for those strings.
 */
package com.dornerel.authenticator.oktamfa.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.authenticator.BR
import com.dornerel.authenticator.R
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.core.component.viewmodel.BaseObservableViewModel

class MultipleAccountsViewModel(val context: Context) : BaseObservableViewModel() {

    private val mockUserData = listOf(
        MockUserInfo("u**********1@mail.example", "(5**) ***-0101", "1/16/23"),
        MockUserInfo("u****2@mail.example", "(5**) ***-0102", "1/16/23"),
        MockUserInfo("u****3@mail.example", "(5**) ***-0103", "1/2/23")
    )

    @get:Bindable
    var userType: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.userType)
        }

    @get:Bindable
    var userContactInfo: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.userContactInfo)
        }

    @get:Bindable
    var displayMoreAccounts: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.displayMoreAccounts)
            // Both properties below are computed from this flag, so they are re-notified here to
            // make the binding read them again.
            notifyPropertyChanged(BR.associatedAccountInfoText)
            notifyPropertyChanged(BR.accountList)
        }

    // Shows the first mock account, or the remaining ones when more accounts are displayed.
    @get:Bindable
    var accountList: List<MockUserInfo> = ArrayList()
        get() {
            // This getter never reads the backing field. With three entries, true yields indices 1
            // to 2 and false yields only index 0.
            return if (displayMoreAccounts) {
                mockUserData.subList(1, mockUserData.size)
            } else {
                mockUserData.subList(0, 1)
            }
        }
        set(value) {
            field = value
            notifyPropertyChanged(BR.accountList)
        }

    @get:Bindable
    val associatedAccountInfoText: String
        get() {
            // A null or blank userType gives an empty string, even when contact info is set.
            return if (!userType.isNullOrBlank()) {
                // Only the exact value "email" passes the contact through unchanged. Any other
                // non-blank type is formatted as a US number first.
                if (userType == "email") {
                    context.getString(
                        if (displayMoreAccounts) R.string.multiple_accounts_number_associated_multiple else R.string.multiple_accounts_number_associated,
                        userContactInfo
                    )
                } else {
                    context.getString(
                        if (displayMoreAccounts) R.string.multiple_accounts_number_associated_multiple else R.string.multiple_accounts_number_associated,
                        StringUtils.formatNumber(userContactInfo, "US")
                    )
                }
            } else {
                ""
            }
        }

    class Factory(private val context: Context) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked, so any modelClass gets this type back.
            return MultipleAccountsViewModel(context) as T
        }
    }
}
