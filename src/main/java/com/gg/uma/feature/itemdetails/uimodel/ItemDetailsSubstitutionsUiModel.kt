/*
 * Holds the display state for one item-details row that pairs an ordered item with its substitute,
 * and derives visibility flags, prices and accessibility text from that state. The two quantity
 * display strings are computed from originalItemQty only when the object is constructed, so later
 * changes to originalItemQty do not update them. Visibility helpers combine feature flags from
 * UtilFeatureFlagRetriever with review state, the chat and shopping flags, and the replacement
 * list. Text helpers read the app context from the Settings singleton and fall back to raw field
 * text when there is no context.
 */
package com.gg.uma.feature.itemdetails.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.orderdetail.model.SubstitutionStatus
import com.gg.uma.util.extensions.isGreaterThanZero
import com.gg.uma.util.extensions.isValidQty
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.marketplace.Seller
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import java.text.NumberFormat
import java.util.Locale

/**
 * A model class for substitution items
 */
data class ItemDetailsSubstitutionsUiModel(
    var originalItemId: String = "",
    var originalItemDescription: String = "",
    var originalItemQty: Int = 0,
    var displayQuantity: String? = if (originalItemQty.isValidQty()) originalItemQty.toString() else "",
    var displayQuantityForContentDescription: String? = if (originalItemQty.isValidQty()) originalItemQty.toString() else "",
    var originalImageUrl: String = "",
    private var originalItemUpc: String = "",
    var originalItemTotal: String? = null,
    var id: String = "",
    var substituteItemDescription: String = "",
    var substituteItemQty: Int = 0,
    private var substituteItemTotal: String? = null,
    var isSubstituted: Boolean = false,
    var substituteImageUrl: String = "",
    var upc: String = "",
    var substituteItemContentDescription: String = "",
    var originalItemContentDescription: String = "",
    var isLastItem: Boolean = false,
    var seller: Seller? = null,
    var isForMarketPlace: Boolean? = null,
    val isProductFromWineOrder: Boolean = false,
    val substitutionStatus: SubstitutionStatus? = null,
    var isReviewedSubstitution: Boolean = false,
    var isFirstItem: Boolean = false,
    var tokenizedLdapId: String? = null,
    var replacementItems: List<BaseUiModel>? = null,
    var substitutionPreference: Int? = null,
    val orderStatus: OrderDetailsObject.Event? = null,
    val isChatEnabled: Boolean? = null,
    var isShoppingComplete: Boolean? = false,
    var subApprovalStatus: Constants.SubstitutionItemStatus? = null,
    var isMinimalPDPEnabled: Boolean? = false,

    override var uiType: Int = R.layout.item_details_two_way_substitution_item,
    var displayType: String? = null,
    var fulfilledWeight: String? = null,
    var orderedWeight: String? = null,
    var originalItemStrikeThroughTotal: String? = null,
    var mpItemId: String? = null,
    var substituteMessage: String? = null,
) : BaseUiModel {

    // Returns an empty string when the substitute total is null or fails isGreaterThanZero;
    // otherwise it parses the stored string and formats it as US currency, so "3.5" becomes
    // "$3.50".
    fun getSubstituteItemTotalFormat(): String =
        substituteItemTotal?.takeIf { it.isGreaterThanZero() }
            ?.let { NumberFormat.getCurrencyInstance(Locale.US).format(substituteItemTotal?.toDoubleOrNull()) }
            .orEmpty()

    // A null or non-numeric total counts as 0.0, so "0.00", "abc" and null all return false, while
    // "1.25" returns true.
    fun priceVisibility(): Boolean = (substituteItemTotal?.toDoubleOrNull() ?: 0.0) > 0.0

    fun convertOriginalItemToProductModel(): ProductModel {
        return ProductModel(originalItemId,
            price = originalItemTotal?.toDouble() ?: 0.0,
            originalPrice = originalItemTotal?.toDouble() ?: 0.0,
            description = originalItemDescription,
            upc = originalItemUpc,
            seller = this.seller,
            isForMarketPlace = isForMarketPlace ?: false,
            qty = originalItemQty,
        )
    }

    // Any non-empty original item id allows navigation, and an empty id blocks it.
    fun navigateToPDP(): Boolean = originalItemId.isNotEmpty()
    fun showSubTitle(): Boolean {
        // substitutionPreference is compared against a string resource id, so a preference equal
        // to R.string.space hides the subtitle. The subtitle is also hidden when the post-beta
        // flag is on or the substitution has been reviewed.
        return !UtilFeatureFlagRetriever.isTwoWayCommunicationPostBetaEnabled() && !isReviewedSubstitution &&
                (substitutionPreference != com.dornerel.mcommerce.android.R.string.space)
    }

    fun showTwoWayChatIcon(): Boolean {
        // isChatEnabled must be exactly true, so a null value hides the icon just as false does.
        return if (UtilFeatureFlagRetriever.isTwoWayCommunicationEnabled() && !isReviewedSubstitution
            && isChatEnabled == true
        ) {
            if (UtilFeatureFlagRetriever.isTwoWayCommunicationPostBeta2Enabled()) {
                // Under the post-beta-2 flag the icon hides once shopping is complete, and a null
                // isShoppingComplete still shows it.
                isShoppingComplete != true
            } else {
                true
            }
        } else false
    }
    fun showApprovedText(): Boolean {
        // A null orderStatus yields false even for a reviewed substitution.
        return isReviewedSubstitution && orderStatus?.isPickingEvent() == true
    }

    // The approve action appears only for unreviewed rows that have at least one replacement item.
    fun showApproveSubCTA(): Boolean = !isReviewedSubstitution && showSubstitutedWith()

    fun showSubstitutedWith(): Boolean {
        // A null list and an empty list both return false.
        return (replacementItems?.size ?: 0) > 0
    }

    fun getSubsText(): String {
        // Lowercases the localized "substituted with" text using the default locale, and returns
        // an empty string when no context exists.
        return Settings.GetSingltone().getAppContext()?.getString(R.string.substituted_with)?.lowercase() ?: ""
    }

    /** Returns the content description built from the item description, the substitute price and the quantity,
     * or the item description alone when no app context is available.
     **/
    fun getContentDescriptionForNormalItem(): String {
        // The format arguments are the description, the formatted substitute price (which may be
        // empty) and the quantity text.
        return Settings.GetSingltone().getAppContext()?.getString(com.dornerel.twowaycomm.R.string.unavailable_item_description, originalItemDescription,
            getSubstituteItemTotalFormat(), displayQuantityForContentDescription) ?: originalItemDescription
    }

    /** Returns the click action content description for the item,
     * or the item description alone when no app context is available.
     **/
    fun getContentDescriptionForMinimalPDPClick(): String {
        return Settings.GetSingltone().getAppContext()?.getString(R.string.unavailable_item_click_action_description, originalItemDescription)
            ?: originalItemDescription
    }

    /** Returns the content description for the substitute price and quantity.
     * Display type 3 uses the per-pound wording.
     **/
    fun getContentDescriptionForPriceQuantity(): Any {
        // Without a context the result is the formatted price and quantity joined by a space, for
        // example "$3.50 2".
        return Settings.GetSingltone().getAppContext()?.let { context ->
            val substituteItemTotal = substituteItemTotal?.toDoubleOrNull()
            // These locals shadow the properties, and the local substituteItemTotal is the parsed
            // Double rather than the stored string.
            val displayType = displayType
            when {
                // An unparseable total makes the when produce null, and the trailing elvis then
                // falls back to the quantity-only string.
                substituteItemTotal == null -> null
                priceVisibility() -> {
                    // A non-numeric displayType makes toInt throw, and a null displayType takes
                    // the plain price branch. "3" selects the per-pound wording.
                    if (displayType?.toInt() == 3) {
                        context.getString(R.string.price_and_quantity_lb, getSubstituteItemTotalFormat(), displayQuantityForContentDescription)
                    } else {
                        context.getString(R.string.price_and_quantity, getSubstituteItemTotalFormat(), displayQuantityForContentDescription)
                    }
                }

                else -> context.getString(R.string.quantity_display, displayQuantityForContentDescription)

            } ?: (context.getString(R.string.quantity_display, displayQuantityForContentDescription))
        } ?: (getSubstituteItemTotalFormat() + " " + displayQuantityForContentDescription)

    }

    /** Display types 1 and 2 show the packed weight only for weight ("W") or pack ("P") items;
     * display type 3 always shows it. */
    fun shouldShowPackedWeightForSubItem(displayType: String?, sellByWeightIndicator: String?) =
        when (displayType) {
            "1", "2" -> {
                (sellByWeightIndicator == "W" ||
                        sellByWeightIndicator == "P")
            }
            "3" -> {
                true
            }
            else -> false
        }
}
