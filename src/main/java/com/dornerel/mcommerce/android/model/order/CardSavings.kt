package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import java.io.Serializable

/**
 * One line of an order's or cart's savings breakdown, as the order and cart services send it:
 * the savings category's name and the amount saved in it.
 */
data class CardSavings(
    @SerializedName("savingsCategoryName")
    val savingsCategoryName: String? = null,
    @SerializedName("savingsAmount")
    val savingsAmount: Double = 0.0
) : Serializable {

    /**
     * The category names that the app shows under its newer wording, as the checkout summary does:
     * club card savings as member price savings, just-for-U savings under their new name.
     */
    enum class NewCardSavingsName(val serviceName: String, val newNameRes: Int) {
        CLUB_CARD("Club Card Savings", R.string.member_price_savings),
        JUST_FOR_U("Just for U Savings", R.string.new_card_savings_j4u);

        companion object {
            /**
             * The name to show for a savings category: the newer wording when asked for and the
             * category has one, otherwise the service's name ("" for none).
             */
            @JvmStatic
            fun getUpdatedName(name: String?, useNewName: Boolean): String {
                val serviceName = name.orEmpty()
                if (!useNewName) return serviceName
                val entry = entries.firstOrNull { it.serviceName == serviceName } ?: return serviceName
                return Settings.GetSingltone().appContext?.getString(entry.newNameRes) ?: serviceName
            }
        }
    }

    companion object {
        /*
         * The offer categories (AppliedOffer.categoryId) whose discounts count towards each
         * savings line. The ids are the offers service's category codes; the tree records none,
         * so these must be checked against the service.
         */
        @JvmField
        val CLUB_CARD_SAVINGS_ID: List<Int> = listOf(1)

        @JvmField
        val J4U_SAVINGS_ID: List<Int> = listOf(2)

        @JvmField
        val EMPLOYEE_SAVINGS_ID: List<Int> = listOf(3)

        @JvmField
        val REWARDS_SAVINGS_ID: List<Int> = listOf(4)
    }
}
