/*
 * Wraps a substitution UI model as a Your Order list entry and derives string resource ids for its
 * header and optional subtitle from its replacement items, a feature flag and the chat-icon check.
 */
package com.gg.uma.feature.yourorder.model

import com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import java.util.UUID

data class SubstitutionItemModel (
    var substitutionModel : ItemDetailsSubstitutionsUiModel,
    override var uniqueId: String = UUID.randomUUID().toString(),
    override var uiType: YourOrderUIType = YourOrderUIType.SUBSTITUTION
) : BaseItemModel {

    val mainHeaderId: Int
        get() {
            // A null or empty replacement list gives the out-of-stock title; any replacement gives
            // the substitution title.
            return if (!substitutionModel.replacementItems.isNullOrEmpty()) {
                R.string.your_order_title_substitution
            } else R.string.oos_small
        }

    val subTitleId: Int?
        get() {
            // The subtitle is null unless both checks hold; then it is the out-of-stock
            // sub-heading, or the preference only when it equals customer_choice_not_sub_new.
            if (UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdatePhase2Enabled() && substitutionModel.showTwoWayChatIcon()) {
                return if (substitutionModel.replacementItems.isNullOrEmpty()) {
                    R.string.oos_sub_heading
                } else {
                    substitutionModel.substitutionPreference?.toInt()

                    if (substitutionModel.substitutionPreference != null && substitutionModel.substitutionPreference == R.string.customer_choice_not_sub_new) {
                        substitutionModel.substitutionPreference
                    } else null
                }
            } else return null
        }

}
