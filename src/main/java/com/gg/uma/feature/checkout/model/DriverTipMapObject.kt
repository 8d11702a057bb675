package com.gg.uma.feature.checkout.model

import android.os.Parcelable
import android.view.View
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import kotlinx.parcelize.Parcelize

/**
 * Data model representing driver tip information at the checkout.
 *
 * @property tipPercentage A string that identifies the tip percentage.
 * @property tipAmount The dollar amount calculated for the tip based on the percentage.
 * @property tipSelected A boolean that indicates whether this is the currently selected tip amount (`true`) or not (`false`).
 * @property defaultTipPercentage A string that identifies the default tip percentage if it is pre-set for the customer.
 * @property defaultTipAmount The dollar amount calculated for the default tip.
 * @property isSuccess A boolean success flag.
 */
@Parcelize
public data class DriverTipMapObject(
    var tipPercentage : String? = null,
    var tipAmount: Double? = null,
    var tipRoundedAmount: Double? = null,
    var tipSelected : Boolean = false,
    var isChevronClicked : Boolean = false,
    var defaultTipPercentage: String? = null,
    var defaultTipAmount: Double? = null,
    var isSuccess : Boolean = false,
    var isDriverTipRounded: Boolean = false
):Parcelable {

    /**
     * Only the tip labelled "Other", in any letter case, counts as custom; a null percentage does
     * not.
     */
    fun isCustomTip(): Boolean = tipPercentage?.equals("Other", ignoreCase = true) == true

    /**
     * True only for a custom tip whose chevron is not clicked.
     */
    fun isChevronClickedAndCustomTip(): Boolean = isCustomTip() && !isChevronClicked

    fun isEditable(): Boolean = isCustomTip() && isChevronClicked

    fun getTipAmountText(view :View): String {
        // The rounded amount is shown alone only when the flag and isDriverTipRounded are set;
        // custom tips always use tipAmount.
        return if (UtilFeatureFlagRetriever.isTipRoundedAmountEnabled() && isDriverTipRounded && !isCustomTip()) {
            formatTipAmount(tipRoundedAmount)
        } else {
            if (isCustomTip())
                // A null custom amount passes an empty string into custom_tip.
                view.context.getString(R.string.custom_tip, tipAmount?.let { formatTipAmount(it) } ?: "")
            else
                "${formatTipPercentage(tipPercentage)} ${formatTipAmount(tipAmount)}"
        }
    }

    /**
     * Simple function to format the tip percentage to the desired format.
     * @param percentage The tip percentage.
     * @return The formatted tip percentage.
     * */
    private fun formatTipPercentage(percentage: String?): String {
        // A null or empty percentage shows as "0%"; "15" gives "15%".
        return if (percentage.isNullOrEmpty()) "0%" else "$percentage%"
    }

    private fun formatTipAmount(amount: Double?): String {
        // Rounded amounts show without brackets, custom amounts too; other amounts are wrapped, a
        // null one as "($0.00)".
        return if (UtilFeatureFlagRetriever.isTipRoundedAmountEnabled() && isDriverTipRounded && !isCustomTip()) {
            amount?.let { Utils.formatAmount(it) } ?: "$0.00"
        } else {
            if (amount != null) {
                if (isCustomTip())
                    Utils.formatAmount(amount).toString()
                else
                    "(${Utils.formatAmount(amount)})"
            } else
                "($0.00)"
        }
    }
}
