/*
 * Links the local single-sign-on account with the accounts other apps expose. The local account is
 * kept in SSOPreferences, and the property accessor rebuilds an SSOAccount from those stored
 * fields on every read. fetchExternalAccounts queries each package's content provider on an IO
 * coroutine, merges the rows by email and posts the result into one LiveData that every call
 * shares. updateExternalAccounts sends an email change to installed packages, and the two setters
 * change only the stored identifier, depending on the phone-type and MFA flags.
 */
package com.dornerel.authenticator.sso.repository

import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dornerel.authenticator.sso.SSOErrorMessages
import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.authenticator.sso.model.SSOAccount
import com.dornerel.authenticator.sso.provider.SSOContentProvider
import com.dornerel.core.component.data.DataWrapper

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SSOAccountRepository(var context: Context) {
    val TAG = "SSOAccountRepository"
    /**
     * Every fetchExternalAccounts call reuses this LiveData, so observers of an earlier result
     * also receive later ones.
     */
    var externalAccountsLiveData: MutableLiveData<DataWrapper<List<AppsAccount>>> = MutableLiveData()
    var ssoPreferences: SSOPreferences = SSOPreferences(context)

    // Account data is kept in SSOPreferences
    var localSSOAccount: SSOAccount? = null
        get() {
            // The backing field only marks whether a value was set. Once this instance has been
            // given a non-null value, each read builds a new SSOAccount from preferences, so
            // changes from setLocalSSOAccountEmail or setLocalSSOPhone show up here. A new
            // instance reads null until it is assigned.
            return if (field != null) {
                SSOAccount(
                    ssoPreferences.localBanner,
                    ssoPreferences.localEmail,
                    ssoPreferences.localRefreshToken,
                    ssoPreferences.isMfaUser,
                    ssoPreferences.isPartnerScopeUser,
                    ssoPreferences.isPhoneType
                )
            } else {
                null
            }
        }
        set(value) {
            // Assigning null clears the stored strings and resets all three flags to false.
            field = value
            ssoPreferences.localBanner = value?.banner
            ssoPreferences.localEmail = value?.email
            ssoPreferences.localRefreshToken = value?.refreshToken
            ssoPreferences.isMfaUser = value?.isMfaUser ?: false
            ssoPreferences.isPartnerScopeUser = value?.isPartnerScopeUser ?: false
            ssoPreferences.isPhoneType = value?.isPhoneType ?: false
        }

    fun fetchExternalAccounts(apps: List<String>): LiveData<DataWrapper<List<AppsAccount>>> {
        val appsAccountsList: MutableList<AppsAccount> = emptyList<AppsAccount>().toMutableList()
        CoroutineScope(Dispatchers.IO).launch {
            apps.forEach { app ->
                val uri = Uri.parse("content://" + app + ".ssoprovider")
                try {
                    context.contentResolver.query(uri, null, null, null, null, null)
                        ?.use { cursor ->
                            run addAccount@{
                                // Only a cursor with exactly one row is used; an empty or
                                // multi-row result adds nothing for that package.
                                if (cursor.count == 1) {
                                    val ssoAccount = SSOContentProvider.getSSOAccount(cursor)
                                    if (ssoAccount.email?.isNotEmpty() == true && ssoAccount.banner?.isNotEmpty() == true) {
                                        // Lowercasing with the default locale makes "Foo" and
                                        // "foo" from two apps count as the same banner.
                                        val banner = ssoAccount.banner.orEmpty().lowercase(Locale.getDefault())
                                        val appsAccount = AppsAccount(
                                            ssoAccount.email,
                                            mutableListOf(banner),
                                            false,
                                            ssoAccount.refreshToken,
                                            ssoAccount.isMfaUser,
                                            ssoAccount.isPhoneType,
                                            ssoAccount.isPartnerScopeUser
                                        )
                                        // Both branches append, but an existing entry with the
                                        // same email returns early from the loop, so an account is
                                        // added only for a new email.
                                        if (appsAccountsList.isNotEmpty()) {
                                            for (accounts in appsAccountsList) {
                                                if (accounts.email == ssoAccount.email) {
                                                    if (accounts.banner?.contains(banner) == false) {
                                                        accounts.banner?.add(banner)
                                                        if (accounts.isPartnerScopeUser != ssoAccount.isPartnerScopeUser) {
                                                            if (ssoAccount.isPartnerScopeUser) {
                                                                accounts.refreshToken =
                                                                    ssoAccount.refreshToken
                                                            }
                                                            accounts.isPartnerScopeUser = true
                                                        }
                                                    }
                                                    // Leaving through the label ends only the run block;
                                                    // use still closes the cursor.
                                                    return@addAccount
                                                }
                                            }
                                            appsAccountsList.add(appsAccount)
                                        } else {
                                            appsAccountsList.add(appsAccount)
                                        }
                                    }
                                }
                            }
                        }
                } catch (e: Exception) {
                    // Apps whose provider can't be queried are skipped
                }
            }

            // postValue is needed because this runs off the main thread; an empty result is
            // reported as FAILED with SSO_NO_ACCOUNTS_FOUND, not as an empty success.
            externalAccountsLiveData.postValue(
                if (appsAccountsList.isNotEmpty()) {
                    DataWrapper(appsAccountsList, DataWrapper.STATUS.SUCCESS)
                } else {
                    DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        "No SSO accounts found",
                        SSOErrorMessages.SSO_NO_ACCOUNTS_FOUND.status
                    )
                }
            )
        }
        // Returned at once; the value for this call arrives later through postValue.
        return externalAccountsLiveData
    }

    fun updateExternalAccounts(apps: List<String>, oldEmail: String, newEmail: String) {
        CoroutineScope(Dispatchers.IO).launch {
            apps.forEach {
                try {
                    // Only packages that are installed and pass SSOContentProvider.validateRequest
                    // are contacted. The old email is passed as the single selection argument with
                    // a null selection string, so each provider decides how to match it.
                    if (isPackageInstalled(context.packageManager, it) && SSOContentProvider.validateRequest(context, ssoPreferences, it)) {
                        val uri = Uri.parse("content://" + it + ".ssoprovider")
                        val cv = ContentValues().apply { put(SSOContentProvider.COL_EMAIL, newEmail) }
                        context.contentResolver.update(uri, cv, null, arrayOf(oldEmail))
                    }
                } catch (e: IllegalArgumentException) {
                    // Apps whose provider rejects the update are skipped
                }
            }
        }
    }

    fun setLocalSSOAccountEmail(email: String){
        // Phone-type accounts keep a phone number in the email slot, so the email write is skipped
        // for them.
        if(!ssoPreferences.isPhoneType) {
            ssoPreferences.localEmail = email
        }
    }

    fun setLocalSSOPhone(phone: String){
        // The phone number is stored in the localEmail slot, and only for accounts flagged as both
        // MFA and phone type.
        if(ssoPreferences.isMfaUser && ssoPreferences.isPhoneType) {
            ssoPreferences.localEmail = phone
        }
    }

    fun isPackageInstalled(pm: PackageManager, packageName: String?): Boolean {
        return try {
            // A lookup that returns means the package is installed. A null name is looked up as an
            // empty string.
            pm.getPackageInfo(packageName ?: "", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
