/*
 * Sends analytics for an account-merge flow and holds no state. Three methods turn a screen name,
 * and whether a first name is present, into a modal-link value sent as a "modalView" account
 * action. Unmatched screen names send nothing. callTrackState sends a screen-load state whose page
 * path is built from the non-empty sub-sections, with impressions and nav added only when given.
 */
package com.gg.uma.feature.mergeaccount

import com.obdaria.core.analytics.analytics.model.PagePath
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.AccountAdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.concurrent.ConcurrentHashMap

object MergeAccountAnalyticsHelper {

    /**
     * With the default empty first name, the no-name link is sent; completion ignores the name.
     */
    fun callScreenLoadTrackAction(screenName: String, firstName: String = "") {
        when (screenName) {
            "FLOW_TYPE_INFO" -> {
                AccountAdobeAnalytics.trackActionAccount(
                    "modalView",
                    hashMapOf(
                        DataKeys.MODAL_LINK to if (firstName.isNullOrEmpty()) "account-merge-with-no-name|view" else "account-merge-with-fname|view"
                    )
                )
            }

            "FLOW_TYPE_COMPLETED" -> {
                AccountAdobeAnalytics.trackActionAccount(
                    "modalView",
                    hashMapOf(DataKeys.MODAL_LINK to "account-has-been-merged|view")
                )
            }
        }
    }

    /**
     * Only FLOW_TYPE_INFO is tracked here; any other screen name is ignored.
     */
    fun callPrimaryCTATrackAction(screenName: String, firstName: String) {
        when (screenName) {
            "FLOW_TYPE_INFO" -> {
                AccountAdobeAnalytics.trackActionAccount(
                    "modalView",
                    hashMapOf(
                        DataKeys.MODAL_LINK to
                            if (firstName.isNullOrEmpty())
                                "account-merge-with-no-name|get-started"
                            else
                                "account-merge-with-fname|get-started"
                    )
                )
            }
        }
    }

    /**
     * Same rule as the primary CTA: only FLOW_TYPE_INFO is tracked, with the link chosen by
     * whether a first name is present.
     */
    fun callSecondaryLinkTrackAction(screenName: String, firstName: String) {
        when (screenName) {
            "FLOW_TYPE_INFO" -> {
                AccountAdobeAnalytics.trackActionAccount(
                    "modalView",
                    hashMapOf(
                        DataKeys.MODAL_LINK to
                            if (firstName.isNullOrEmpty())
                                "account-merge-with-no-name|do-this-later"
                            else
                                "account-merge-with-fname|do-this-later"
                    )
                )
            }
        }
    }

    /**
     * For example, subsection2 "merge", an empty subSection3 and subSection4 "done" give the path
     * shop, customer-account, merge, done.
     */
    fun callTrackState(
        subsection2: String = "",
        subSection3: String = "",
        subSection4: String = "",
        impressions: String? = null,
        nav: String? = null
    ) {
        // Empty sub-sections are left out of the page path
        val states = listOfNotNull(
            subsection2.ifEmpty { null },
            subSection3.ifEmpty { null },
            subSection4.ifEmpty { null }
        )

        AdobeAnalytics.trackStateWithMap(
            PagePath("shop", "customer-account", *states.toTypedArray()),
            ConcurrentHashMap<String, Any>().apply {
                put(
                    "sf.action", "screenLoad"
                )
                // ConcurrentHashMap rejects null values, so optional entries are added only when
                // present.
                impressions?.let {
                    put("sf.impressions", impressions)
                }
                nav?.let {
                    put("sf.nav", nav)
                }
            }
        )
    }
}
