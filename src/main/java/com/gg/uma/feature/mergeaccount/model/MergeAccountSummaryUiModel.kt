/*
 * Carries a summary row's title and two display flags, and turns them into a spoken description
 * built from string resources that BannerUtils reads.
 */
package com.gg.uma.feature.mergeaccount.model

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.BannerUtils

data class MergeAccountSummaryUiModel(
    var title: String = "",
    var showHeader: Boolean = false,
    var showOtherAccountTickMark: Boolean = false
) {
    /**
     * Reads only the details argument, not this instance, and returns an empty string whenever
     * showHeader is true.
     */
    fun getContentDescription(details: MergeAccountSummaryUiModel): String {
        val stringBuilder: StringBuilder = StringBuilder()
        with(stringBuilder) {
            if (!details.showHeader) {
                append("${details.title} ${BannerUtils.getString(R.string.from)} ${BannerUtils.getString(R.string.merge_account_review_screen_main_account_title)}")
                // This flag decides whether the text also names the other account or marks the
                // title as coming from the main account only.
                if (details.showOtherAccountTickMark) {
                    append(" ${BannerUtils.getString(R.string.and)} ${BannerUtils.getString(R.string.merge_account_other_account_text)}")
                } else {
                    append(BannerUtils.getString(R.string.only))
                }
            }
        }
        return stringBuilder.toString()
    }
}
