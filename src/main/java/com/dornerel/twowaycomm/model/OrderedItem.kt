/*
 * Models one ordered line item, read from JSON under Gson SerializedName keys and passed between
 * Android components as a Parcelable, and builds the substitution text shown for it.
 * getOriginalItemDescription formats the item's own line from string resources, then appends
 * either the replacements text from getReplacementsDescription or an unavailable notice.
 * getSubstitutedDescription joins only the replacement names. Neither method changes the item's
 * fields.
 */
package com.dornerel.twowaycomm.model

import android.content.Context
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dornerel.twowaycomm.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderedItem(
        @SerializedName("orderedItemId")
        val orderedItemId: String? = null,
        @SerializedName("orderedItemDescription")
        val orderedItemDescription: String? = null,
        @SerializedName("orderedQuantity")
        val orderedQuantity: Int? = null,
        @SerializedName("orderedItemPrice")
        val orderedItemPrice: Double? = null,
        @SerializedName("substitutedItems")
        val substitutedItems: List<SubstitutedItem>? = null,
        @SerializedName("imageUrl")
        val imageUrl: String? = null,
        @SerializedName("oosApprovalStatus")
        var oosApprovalStatus: String? = null,
        @SerializedName("orderedUpcId")
        val orderedUpcId: String? = null,
        val displayedQuantity: String? = null,
        val fulfilledWeight: String? = null,
        val orderedWeight: String? = null,
        val displayType: String? = null
) : Parcelable {
    /**
     * The weighted branch applies only when displayType parses to 3 and isDisplayWeightedIncrement
     * is true; isToDisplay then chooses between two resource variants in each branch.
     */
    fun getOriginalItemDescription(context: Context, isToDisplay: Boolean, isDisplayWeightedIncrement: Boolean): String {

        val orderedItemDescription = orderedItemDescription ?: ""
        // A null price becomes an empty string, so the formatted price slot is just "$".
        val orderedItemPrice = orderedItemPrice?.toString() ?: "".toString()

        // display type 3 marks a weighted item, shown by weight instead of count
        val orderedQuantity = displayType?.toIntOrNull()?.takeIf { it == 3 && isDisplayWeightedIncrement }?.run {

            "$orderedWeight lb"

        } ?: run {
            "${orderedQuantity.toString()}"
        }

        // This repeats the weighted test from the quantity step, so the weighted resource always
        // receives the "lb" quantity.
        val value = displayType?.toIntOrNull()?.takeIf { it == 3 && isDisplayWeightedIncrement }?.run {
            if (isToDisplay) {
                context.getString(R.string.substitution_description_original_weighted_item, orderedItemDescription, orderedQuantity, "$$orderedItemPrice")
            } else {
                context.getString(R.string.substitution_description_original_weighed_item_description, orderedItemDescription, orderedQuantity, "$$orderedItemPrice")
            }

        } ?: run {
            if (isToDisplay) {
                context.getString(R.string.substitution_description_original, orderedItemDescription, orderedQuantity, "$$orderedItemPrice")
            } else {
                context.getString(R.string.substitution_description_original_description, orderedItemDescription, orderedQuantity, "$$orderedItemPrice")
            }
        }

        // A zero price renders as "$0.0"; this strips the phrase only where the resource places
        // "for " directly before the price.
        val finalDescription = value.replace("for $0.0", "")
        val replacementsDescription = getReplacementsDescription(context, isToDisplay, isDisplayWeightedIncrement)

        // Each entry in the replacements text starts with "\n", so an empty result, or a lone "\n"
        // from a single blank entry, counts as no substitutes.
        return finalDescription + if (replacementsDescription.length > 1) { "\n" + context.getString(R.string.substituted_with_text).lowercase() + replacementsDescription }
        else { "\n" + context.getString(R.string.is_unavailable) }
    }

    private fun getReplacementsDescription(context: Context, isToDisplay: Boolean, isDisplayWeightedIncrement: Boolean): String {

        var replacements = ""

        substitutedItems?.forEachIndexed { index, substitutedItem ->
            replacements += "\n" + substitutedItem.getSubDescription(context, isToDisplay, isDisplayWeightedIncrement)
            // Adds "and" between entries but not after the last: with three substitutes, indices 0
            // and 1 get it and index 2 does not.
            substitutedItems.size.takeIf { it > 1 && index < substitutedItems.size - 1 }?.run {
                replacements += "\n" + context.getString(R.string.and)
            }
        }

        return replacements
    }

    fun getSubstitutedDescription(context: Context): String {
        // A null or empty list starts the text as "".
        var description = substitutedItems?.takeIf { it.isNotEmpty() }?.run {
            this.first().substitutedItemDescription
        } ?: ""
        if (substitutedItems != null && substitutedItems.size > 1) {
            // For substitutes A and B, this yields "A\nand\nB".
            for (item in substitutedItems.drop(1)) {
                description += "\n${context.getString(R.string.and)}\n"
                description += item.substitutedItemDescription
            }
        }

        return description
    }
}
