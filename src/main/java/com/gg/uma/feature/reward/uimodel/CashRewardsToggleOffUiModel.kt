/*
 * A UI model for the cash rewards row shown when the toggle is off. uiType selects that row's
 * layout, and subTitleText builds the subtitle from defaultCashValue.
 */
package com.gg.uma.feature.reward.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.DefaultCashValue
import com.dornerel.mcommerce.android.util.Settings

data class CashRewardsToggleOffUiModel(
    var title: String? = null,
    var subTitle: String? = null,
    var subTitle2: String? = null,
    var subTitle2Ada: String? = null,
    var cashRewardsLogo: String? = null,
    var ctaLink1: String? = null,
    var ctaLink2: String? = null,
    var isChecked: Boolean = false,
    var defaultCashValue: DefaultCashValue? = null,
    override var uiType: Int = R.layout.viewholder_cash_rewards_toggle_off
) : BaseUiModel {

    fun titleTextColor(): Int {
        // The color comes from the app-wide context held by Settings, not a view context.
        return Settings.GetSingltone().appContext.resources.getColor(R.color.fp_plan_txt_color)
    }

    /**
     * The first "%@" gets points and the second gets dollar, so "Earn %@ for $%@" with 100 and 1
     * gives "Earn 100 for $1". A null defaultCashValue inserts "null", and a null subTitle returns
     * an empty string.
     */
    fun subTitleText(): String {
        var spannableString = ""
        subTitle?.let {
            spannableString =
                it.replaceFirst("%@", defaultCashValue?.points.toString())
                    .replaceFirst("%@", defaultCashValue?.dollar.toString())
        }
        return spannableString
    }
}
