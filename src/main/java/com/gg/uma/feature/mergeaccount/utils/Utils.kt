/*
 * Decides whether the merge-account, passkey and SH flows are shown by combining a local feature
 * flag with an A/B test value. Each show method checks its flag first. Only when the flag is on
 * does it ask its get method to fetch the campaign value through ABTestingHelper. The get method
 * narrows the response to the matching subtype and hands back a string, which the show method
 * compares with the mbox_content_b resource. Results arrive only through callbacks, so callers get
 * no return value.
 */
package com.gg.uma.feature.mergeaccount.utils

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AbTestingCallBack
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

object Utils {

    /**
     * Method to fetch the AB testing value from mbox.
     * */
    fun getMergeAccountABTestingValue(
        callback: (value: String) -> Unit
    ) {
        ABTestingHelper.performAdobeTargetRetrieveWithCallback(
            campaignId = ABTestingHelper.PrefetchLocation.PREFETCH_MERGE_ACCOUNT.campaignId,
            defaultValue = "",
            shouldSendNotification = true,
            abTestingCallBack = object : AbTestingCallBack {
                override fun callRetrieveData(responseV2: ABTestingResponseV2) {
                    // A response of any other subtype yields an empty string instead of null.
                    val abTestValue = (responseV2 as? ABTestingResponseV2.PrefetchMergeAccountFlow)?.abTestValue ?: ""
                    callback(abTestValue)
                }
            }
        )
    }


    /*
    * Method to determine if merge account flow has to be enabled or not
    * */
    fun showMergeAccount(callback: (Boolean) -> Unit) {
        // When the flag is off, the callback runs at once with false and no A/B request is made.
        if (UtilFeatureFlagRetriever.isSelfMergeAccountEnabled()) {
            getMergeAccountABTestingValue { abTestValue ->
                val showFlow = abTestValue.isNotEmpty() && abTestValue.equals(BannerUtils.getString(R.string.mbox_content_b), ignoreCase = true)
                // Example: a value that equals the mbox_content_b text except for letter case
                // gives true. An empty value or any other value gives false.
                callback(showFlow)
            }
        } else {
            callback(false)
        }
    }

    /**
     * Same retrieval as the merge-account one, but for the PREFETCH_PASSKEY campaign and
     * PrefetchPasskeyFlow responses.
     */
    fun getPasskeyABTestingValue(
        callback: (value: String) -> Unit
    ) {
        ABTestingHelper.performAdobeTargetRetrieveWithCallback(
            campaignId = ABTestingHelper.PrefetchLocation.PREFETCH_PASSKEY.campaignId,
            defaultValue = "",
            shouldSendNotification = true,
            abTestingCallBack = object : AbTestingCallBack {
                override fun callRetrieveData(responseV2: ABTestingResponseV2) {
                    val abTestValue = (responseV2 as? ABTestingResponseV2.PrefetchPasskeyFlow)?.abTestValue ?: ""
                    callback(abTestValue)
                }
            }
        )
    }

    fun showPasskey(callback: (Boolean) -> Unit) {
        if (UtilFeatureFlagRetriever.isAccountPasskeyEnabled()) {
            getPasskeyABTestingValue { abTestValue ->
                val showFlow = abTestValue.isNotEmpty() && abTestValue.equals(BannerUtils.getString(R.string.mbox_content_b), ignoreCase = true)
                callback(showFlow)
            }
        } else {
            callback(false)
        }
    }

    /**
     * Same pattern for the PREFETCH_SH campaign; responses other than PrefetchSHFlow resolve to an
     * empty string.
     */
    fun getSHABTestingValue(
        callback: (value: String) -> Unit
    ) {
        ABTestingHelper.performAdobeTargetRetrieveWithCallback(
            campaignId = ABTestingHelper.PrefetchLocation.PREFETCH_SH.campaignId,
            defaultValue = "",
            shouldSendNotification = true,
            abTestingCallBack = object : AbTestingCallBack {
                override fun callRetrieveData(responseV2: ABTestingResponseV2) {
                    val abTestValue = (responseV2 as? ABTestingResponseV2.PrefetchSHFlow)?.abTestValue ?: ""
                    callback(abTestValue)
                }
            }
        )
    }

    /**
     * Gated by isSincerelyHealthUmaEnabled rather than a merge or passkey flag; the comparison
     * matches showMergeAccount.
     */
    fun showAccountSHFlow(callback: (Boolean) -> Unit) {
        // The callback is held strongly until the A/B result arrives, so a result is always
        // delivered.
        if (UtilFeatureFlagRetriever.isSincerelyHealthUmaEnabled()) {
            getSHABTestingValue { abTestValue ->
                val showFlow = abTestValue.isNotEmpty() && abTestValue.equals(BannerUtils.getString(R.string.mbox_content_b), ignoreCase = true)
                callback(showFlow)
            }
        } else {
            callback(false)
        }
    }
}
