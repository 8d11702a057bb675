/*
 * Turns order-detail models into display strings and EstimatedItem rows for an item-details
 * screen. Localized text comes from the injected Context, and info-popup text comes from
 * BannerDisclaimerPreferences. getSummarySectionEstimatedItems is the main path: it walks a
 * Summary in a fixed order (item count, savings, taxes and fees, driver tip, COA credit, promo
 * codes) and hands child rows to the private builders. The quantity and weight helpers each pick
 * one string by testing display type, quantity type, pick status and flags from
 * UtilFeatureFlagRetriever, and return an empty string rather than a label with a missing or
 * non-positive value. Both fields are read-only, so the methods can be called in any order.
 */
package com.gg.uma.feature.itemdetails.datamapper

import android.content.Context
import com.gg.uma.feature.orderdetail.model.Items
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.orderdetail.model.PaymentType
import com.gg.uma.feature.orderdetail.model.PromoCodes
import com.gg.uma.feature.orderdetail.model.ReplacedItem
import com.gg.uma.feature.orderdetail.model.SavingItem
import com.gg.uma.feature.orderdetail.model.Summary
import com.gg.uma.feature.orderdetail.model.TaxOrFee
import com.gg.uma.feature.orderdetail.model.TenderItem
import com.gg.uma.feature.orderdetail.model.TransactionItem
import com.gg.uma.util.Util
import com.gg.uma.util.extensions.isGreaterThanZero
import com.gg.uma.util.extensions.isValidQty
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductImageDimension
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem
import com.dornerel.mcommerce.android.model.checkout.InfoData
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.formatCurrency
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.text.NumberFormat
import java.util.Locale
import com.dornerel.andztp.R as AndztpR

/**
 * Holds only the Context used to resolve string resources and the preferences object that supplies
 * popup titles and messages; every method reads them on demand.
 */
class ItemDetailsDataMapper(
    private val context: Context,
    private val bannerDisclaimerPreferences:
    BannerDisclaimerPreferences
) {

    /** Function return Refund section main title */
    fun getRefundSectionTitle(): String {
        return context.getString(R.string.refund)
    }

    /** Function return refunded text */
    fun getRefundText(isRefundedItem: Boolean): String {
        return context.getString(if (isRefundedItem) R.string.refunded else R.string.refund_in_review)
    }

    /** Function return wine item count title */
    fun getWineItemCountTitle(): String {
        return context.getString(R.string.wine_and_cellar)
    }

    /**
     * Return image url
     * @param bpnNum
     */
    fun getImageUrl(bpnNum: String?): String {
        // A null or empty id returns "" so callers need no null check; any other id is handed to
        // ProductImageDimension.CART to build the URL.
        return if (!bpnNum.isNullOrEmpty()) ProductImageDimension.CART.getImageUrl(bpnNum) else ""
    }

    /**
     * Return tender amount
     * @param amount String?
     */
    fun getPaymentTypeAmount(amount: String?): String {
        val amt = amount?.toDoubleOrNull()
        val formatedAmt = amt?.let { formatCurrency(it) }
        return formatedAmt ?: ""
    }

    /**
     * Checks whether a tender other than unknown, credit card or COA exists and transactions are present
     * @param tenderType List<TenderItem>
     * @param transactions List<TransactionItem>?
     */
    fun isExpansionEnabled(tenderType: List<TenderItem>, transactions: List<TransactionItem>?): Boolean {
        // The result is non-null as soon as one tender has a type other than UNKNOWN, CREDIT_CARD
        // or COA.
        val isTenderUnknownOrCreditCardOrCOA = tenderType.firstOrNull { item ->
            item.type !in listOf(PaymentType.UNKNOWN, PaymentType.CREDIT_CARD, PaymentType.COA)
        }
        // Both conditions must hold: a list of only credit-card tenders returns false even with
        // transactions, and so does any tender list when transactions is null or empty.
        return isTenderUnknownOrCreditCardOrCOA != null && !transactions.isNullOrEmpty()
    }

    /**
     * Return amount formatted with the product price string
     * @param amount Double
     */
    fun getAmount(amount: Double): String {
        // The Double is passed as a format argument to the product_price resource, so its
        // rendering depends on that resource's format specifier.
        return context.getString(R.string.product_price, amount)
    }

    /**
     * Builds the top-level summary rows in a fixed display order, each added only when its value
     * passes its own test, so an all-null Summary returns an empty list. showEpePromoUnderSavings
     * moves the promo rows from the end of the list into the savings group, and orderEvent chooses
     * between estimated and final titles.
     */
    fun getSummarySectionEstimatedItems(
        model: Summary,
        showEpePromoUnderSavings: Boolean = false,
        orderEvent: OrderDetailsObject.Event? = null,
    ): List<EstimatedItem> {
        // One US-locale currency formatter is shared by every row and passed to the helpers, so
        // all amounts use dollar formatting whatever the device locale; for example, 12.5 becomes
        // "$12.50".
        val textFormatter = NumberFormat.getCurrencyInstance(Locale.US)
        val estimateItems = mutableListOf<EstimatedItem>()
        // A null or zero item count skips this row; when the row is shown, a null grossItemTotal
        // is formatted as 0.0.
        model.itemCount?.let { itemCount ->
            if (itemCount > 0) {
                estimateItems.add(
                    EstimatedItem(
                        context.getString(R.string.items_txt, itemCount.toString()),
                        textFormatter.format(model.grossItemTotal ?: 0.0),
                        isItemCountWithCount = true,
                        isItemCountWithPrice = true
                    )
                )
            }
        }
        // The flag is forwarded to Summary.totalSavingsWithPromo, and a null result counts as
        // zero.
        val totalSavings = model.totalSavingsWithPromo(showEpePromoUnderSavings) ?: 0.0
        // The test is inequality rather than greater-than, so a negative total also produces a
        // savings row.
        if (totalSavings != 0.00) {
            // Uses the estimated title while shouldShowEstimateText is true for the event, and the
            // final title otherwise, including when the event is null.
            val savingsTitle = if (shouldShowEstimateText(orderEvent).not()) {
                Util.capitalizeFirstCharacter(context.getString(R.string.savings_header_txt))
            } else {
                Util.capitalizeFirstCharacter(context.getString(R.string.estimated_savings_title))
            }
            val savingsAmount = textFormatter.format(totalSavings)
            // The child rows come from model.savings and are copied into a mutable list so promo
            // rows can be appended to them.
            val taxAndFeesList = createEstimatedSavingItems(textFormatter, model.savings)
            val newList = taxAndFeesList.toMutableList()
            if (showEpePromoUnderSavings) {
                // With the flag on, promo rows are built as nested children and the trailing promo
                // call after the COA row is skipped, so each promo code appears exactly once.
                newList.addAll(createPromoCodeSummary(model.promoCodes, textFormatter, true))
            }
            estimateItems.add(
                EstimatedItem(
                    name = savingsTitle,
                    value = savingsAmount,
                    isTotal = true,
                    isSavingItem = true,
                    estimatedItems = newList,
                )
            )
        }
        val totalTaxesAndFees = model.totalTaxesAndFees ?: 0.0
        // Only a strictly positive total adds this row; null, zero or negative totals skip it.
        if (totalTaxesAndFees > 0.0) {
            val title = if (shouldShowEstimateText(orderEvent).not()) {
                context.getString(R.string.checkout_taxes_and_fees_title)
            } else {
                context.getString(R.string.checkout_estimated_taxes_and_fees_title)
            }
            val totalText = textFormatter.format(model.totalTaxesAndFees)
            // The popup title and message are read from preferences on every call, so changes to
            // the preferences show up in the next build.
            val infoData = InfoData(
                bannerDisclaimerPreferences.checkoutEstimatedTaxesAndFeesTitle,
                bannerDisclaimerPreferences.checkoutEstimatedTaxesAndFeesMessage
            )
            // A null taxesAndFees list gives the total row an empty child list.
            val estimateItemAddList = createEstimatedItemListForTaxesAndFees(textFormatter, model.taxesAndFees)
            estimateItems.add(
                EstimatedItem(
                    name = title,
                    value = totalText,
                    isTotal = true,
                    estimatedItems = estimateItemAddList,
                    infoData = infoData
                )
            )
        }
        val driverTip = model.driverTip ?: 0.0
        // Only a positive tip adds a row, and that row has no children.
        if (driverTip > 0.0) {
            val driverTipTitle = context.getString(R.string.driver_tip_text)
            val amount = textFormatter.format(model.driverTip ?: 0.0)
            val infoData = InfoData(
                bannerDisclaimerPreferences.checkoutDriverTipTitle,
                bannerDisclaimerPreferences.checkoutDriverTipMessage
            )
            estimateItems.add(EstimatedItem(name = driverTipTitle, value = amount, infoData = infoData))
        }

        val coa = model.coa ?: 0.00
        // Any nonzero credit, positive or negative, adds a row, and the row is marked as a saving.
        if (coa != 0.0) {
            val coaTitle = context.getString(R.string.uma_checkout_coa_creditapplied)
            val totalText = textFormatter.format(coa)
            estimateItems.add(EstimatedItem(name = coaTitle, value = totalText, isSavingItem = true))
        }

        // In the default placement, promo rows go after every other row as top-level items.
        if (!showEpePromoUnderSavings) {
            estimateItems.addAll(createPromoCodeSummary(model.promoCodes, textFormatter))
        }

        return estimateItems
    }

    /**
     * Returns true only for the five listed events; every other event, and null, returns false.
     */
    fun shouldShowEstimateText(orderEvent: OrderDetailsObject.Event?): Boolean {
        return orderEvent == OrderDetailsObject.Event.CREATED ||
            orderEvent == OrderDetailsObject.Event.CREATED_AFTER_CUTOFF ||
            orderEvent == OrderDetailsObject.Event.PICK_START ||
            orderEvent == OrderDetailsObject.Event.IN_PROGRESS ||
            orderEvent == OrderDetailsObject.Event.PICKING_BEHIND_SCHEDULE
    }

    /**
     * Produces one row per promo code in list order, and a null entry still produces a row with an
     * empty name and value. Every row is marked as a saving, estimate and promo row. The flag
     * swaps the remaining styling flags between the item-count pair and isItemTaxesAndFees.
     */
    fun createPromoCodeSummary(
        promoCodes: List<PromoCodes>?,
        format: NumberFormat,
        showEpePromoUnderSavings: Boolean = false
    ): List<EstimatedItem> {
        val estimatedItemList: MutableList<EstimatedItem> = mutableListOf()
        if (!promoCodes.isNullOrEmpty()) {
            for (i in promoCodes) {
                val savingsCategoryName = i?.code ?: ""
                // For example, with the flag false both item-count flags are true and
                // isItemTaxesAndFees is false; with the flag true it is the reverse.
                val isSavingsCategory = !showEpePromoUnderSavings
                val totalAmount = !showEpePromoUnderSavings
                val savingDiscount = i?.amount?.let { format.format(it) } ?: ""
                val estimateItem =
                    EstimatedItem(
                        name = savingsCategoryName,
                        value = savingDiscount,
                        isItemCountWithCount = isSavingsCategory,
                        isItemCountWithPrice = totalAmount,
                        isSavingItem = true,
                        isSavingsEstimate = true,
                        isItemTaxesAndFees = showEpePromoUnderSavings,
                        isPromoCodeItem = true
                    )
                estimatedItemList.add(estimateItem)
            }
        }
        return estimatedItemList
    }

    /**
     * Maps each tax or fee to a child row; a null list gives an empty list.
     */
    private fun createEstimatedItemListForTaxesAndFees(format: NumberFormat, taxesAndFeesList: List<TaxOrFee>?): List<EstimatedItem> {
        return taxesAndFeesList?.map { item ->
            EstimatedItem(
                name = item.key ?: "",
                value = when (item.value == 0.0) {
                    // A zero value whose key contains "delivery fee" (compared in lowercase under
                    // the default locale) shows the waived string instead of an amount. For
                    // example, "Delivery Fee" at 0.0 shows the waived text, while "Bag Fee" at 0.0
                    // shows "$0.00". A null value is not equal to 0.0, so it takes the else branch
                    // and formats as $0.00.
                    true ->
                        when {
                            item.key?.lowercase(Locale.getDefault())?.contains("delivery fee") == true -> context.getString(R.string.order_info_delivery_fee_waved)
                            else -> format.format(item.value ?: 0.0)
                        }

                    else -> format.format(item.value ?: 0.0)
                },
                isSavingItem = item.key?.lowercase(Locale.getDefault())?.contains("delivery fee") == true && item.value == 0.0,
                isItemTaxesAndFees = true
            )
        } ?: mutableListOf()
    }

    /**
     * Maps each saving to a child row; a null name becomes "", a null amount is formatted as
     * $0.00, and a null list gives an empty list.
     */
    private fun createEstimatedSavingItems(format: NumberFormat, savings: List<SavingItem>?): List<EstimatedItem> {
        return savings?.map { item ->
            EstimatedItem(
                name = item.savingsCategoryName ?: "",
                value = format.format(item.savingsAmount ?: 0.0),
                isSavingItem = true,
                isItemTaxesAndFees = true
            )
        } ?: mutableListOf()
    }

    /**
     * get proper string for given item quantity and weight
     * @param quantity String
     * @param quantityType String
     * @param displayType String
     * @param orderedWeigth String
     */
    fun getDisplayQuantityType(
        quantity: String,
        quantityType: String,
        displayType: String,
        orderedWeigth: String
    ): String {
        // Starts from the raw quantity and switches to the weight string only when both literals
        // match; ("2", "WEIGHTED", "3", "1.5") formats "1.5", while ("2", "WEIGHTED", "1", "1.5")
        // returns "2".
        var displayQuantityValue = quantity
        if ("WEIGHTED" == quantityType && "3" == displayType) {
            displayQuantityValue = context.getString(AndztpR.string.quantity_display_weight, orderedWeigth)
        }
        return displayQuantityValue
    }

    /**
     * The order of the branches matters: the flag-gated weighted check comes first, then the
     * WEIGHTED check that ignores the flag, then partial shopping, then the plain quantity.
     */
    fun getDisplayQuantity(model: Items): String {
        // Fulfilled weight is preferred over ordered weight; when both are null the weight is ""
        // and both weight branches return "".
        val weight = model.fulfilledWeightWithZeroCheck() ?: model.orderedWeightWithZeroCheck() ?: ""
        val displayQuantity: String = when {
            isDisplayingWeightedIncrement(model) -> {
                context.getString(AndztpR.string.quantity_display_weight, weight).takeIf { weight.isNotNullOrEmpty() }.orEmpty()
            }

            isDisplayWeightItemWithoutFeatureFlag(model) -> {
                // Wraps the same weight text in the missing_item_quantity resource, which the
                // flag-gated branch above does not do.
                context.getString(R.string.missing_item_quantity, context.getString(AndztpR.string.quantity_display_weight, weight))
                    .takeIf { weight.isNotNullOrEmpty() }.orEmpty()
            }

            // Shows the fulfilled count against the ordered count, with null counts passed as 0;
            // the result is "" unless the quantity passes isValidQty.
            isPartiallyShopped(model) -> {
                context.getString(
                    R.string.partially_shopped_quantity,
                    model.fulfilledQuantity ?: 0,
                    model.quantity ?: 0
                )
                    .takeIf { model.quantity.isValidQty() }.orEmpty()
            }

            else -> {
                context.getString(R.string.missing_item_quantity, model.quantity?.toString() ?: "")
                    .takeIf { model.quantity.isValidQty() }.orEmpty()
            }
        }
        return displayQuantity
    }

    /**
     * Text for accessibility. Unlike getDisplayQuantity, both weight conditions share one branch
     * wrapped in quantity_display, and partial shopping uses the _desc resource.
     */
    fun getDisplayQuantityForContentDescription(model: Items): String {
        val weight = model.fulfilledWeightWithZeroCheck() ?: model.orderedWeightWithZeroCheck() ?: ""
        val displayQuantity: String = when {
            isDisplayingWeightedIncrement(model) || isDisplayWeightItemWithoutFeatureFlag(model) -> {
                context.getString(R.string.quantity_display, context.getString(AndztpR.string.quantity_display_weight, weight))
                    .takeIf { weight.isNotNullOrEmpty() }.orEmpty()
            }
            isPartiallyShopped(model) -> {
                context.getString(
                    R.string.partially_shopped_quantity_desc,
                    model.fulfilledQuantity ?: 0,
                    model.quantity ?: 0
                )
                    .takeIf { model.quantity.isValidQty() }.orEmpty()
            }
            else -> {
                context.getString(R.string.quantity_display, model.quantity?.toString() ?: "")
                    .takeIf { model.quantity.isValidQty() }.orEmpty()
            }
        }
        return displayQuantity
    }

    /**
     * Returns the bare weight string or the bare quantity number, with no surrounding resource
     * text, and does not consider partial shopping.
     */
    fun getDisplayQuantityForReplacedItemContentDescription(model: Items): String {
        val weight = model.fulfilledWeightWithZeroCheck() ?: model.orderedWeightWithZeroCheck() ?: ""
        val displayQuantity: String = when {
            isDisplayingWeightedIncrement(model) || isDisplayWeightItemWithoutFeatureFlag(model) -> {
                context.getString(AndztpR.string.quantity_display_weight, weight).takeIf { weight.isNotNullOrEmpty() }.orEmpty()
            }
            else -> {
                model.quantity?.toString()?.takeIf { model.quantity.isValidQty() }.orEmpty()
            }
        }
        return displayQuantity
    }

    /**
     * For a ReplacedItem, only the flag-gated display type check chooses the weight, and it uses
     * orderedWeightWithZeroCheck.
     */
    fun getDisplayQuantityForReplacedItem(model: ReplacedItem): String {
        return when {
            isDisplayingWeightForItem(model.displayType) -> {
                context.getString(
                    AndztpR.string.quantity_display_weight,
                    model.orderedWeightWithZeroCheck
                ).takeIf { model.orderedWeightWithZeroCheck.isNotNullOrEmpty() }.orEmpty()
            }

            else -> {
                context.getString(R.string.missing_item_quantity, model.orderedQuantity?.toString() ?: "")
                    .takeIf { model.orderedQuantity.isValidQty() }.orEmpty()
            }
        }
    }

    /**
     * This Items overload uses only the fulfilled weight, with no fallback to the ordered weight,
     * so a zero or missing fulfilled weight gives "" in the weight branch.
     */
    fun getDisplayQuantityForReplacedItem(model: Items): String {
        return when {
            isDisplayingWeightForItem(model.displayType) -> {
                context.getString(
                    AndztpR.string.quantity_display_weight,
                    model.fulfilledWeightWithZeroCheck()
                ).takeIf { model.fulfilledWeightWithZeroCheck().isNotNullOrEmpty() }.orEmpty()
            }

            else -> {
                context.getString(
                    R.string.missing_item_quantity,
                    model.quantity?.toString() ?: ""
                ).takeIf { model.quantity.isValidQty() }.orEmpty()
            }
        }
    }

    /**
     * Takes raw strings and gates each branch with isGreaterThanZero; for example, display type
     * "3" with weight "0" returns "", and display type "1" with quantity "2" formats "2".
     */
    fun getDisplayQuantityText(quantity: String, weight: String, displayType: String): String {
        return if (displayType == "3") {
            context.getString(AndztpR.string.quantity_display_weight, weight)
                .takeIf { weight.isGreaterThanZero() }.orEmpty()
        } else {
            context.getString(R.string.missing_item_quantity, quantity)
                .takeIf { quantity.isGreaterThanZero() }.orEmpty()
        }
    }

    /**
     * Same branching as getDisplayQuantityText, but the non-weight branch uses the
     * quantity_display resource.
     */
    fun getDisplayQuantityDescription(quantity: String, weight: String, displayType: String): String {
        return if (displayType == "3") {
            context.getString(AndztpR.string.quantity_display_weight, weight)
                .takeIf { weight.isGreaterThanZero() }.orEmpty()
        } else {
            context.getString(R.string.quantity_display, quantity)
                .takeIf { quantity.isGreaterThanZero() }.orEmpty()
        }
    }

    fun getDisplayQuantityForReplacedItemContentDescription(model: ReplacedItem): String {
        return when {
            isDisplayingWeightForItem(model.displayType) -> {
                context.getString(
                    AndztpR.string.quantity_display_weight,
                    model.orderedWeightWithZeroCheck
                ).takeIf { model.orderedWeightWithZeroCheck.isNotNullOrEmpty() }.orEmpty()
            }
            else -> {
                // Returns the ordered quantity as bare text, or "" when it fails isValidQty.
                model.orderedQuantity.takeIf { it.isValidQty() }?.toString().orEmpty()
            }
        }
    }

    /**
     * set quantity or weight based on item data
     * @param displayType String?
     * @param quantity String?
     * @param fulfilledWeight String?
     * @param sellByWeightIndicator String?
     */
    fun setQuantityOrWeightFromData(
        displayType: String?,
        quantity: String?,
        fulfilledWeight: String?,
        sellByWeightIndicator: String?
    ): String {
        // Computed once and shared by the first and last branches.
        val isQuantity = quantity.isGreaterThanZero()
        // && binds tighter than ||, so this is true for either the pair ("1", "W") or the pair
        // ("2", "P").
        val displayTypeQuantityWeightCheck =
            displayType == "1" && sellByWeightIndicator == "W" ||
                displayType == "2" && sellByWeightIndicator == "P"
        return when {
            // A matching pair gives the literal "Qty: " prefix, so quantity "2" becomes "Qty: 2",
            // and a zero or non-positive quantity gives "".
            displayTypeQuantityWeightCheck -> {
                "Qty: $quantity".takeIf { isQuantity }.orEmpty()
            }

            // For example, fulfilled weight "1.25" becomes "1.25 lb"; a null or non-positive
            // weight gives "".
            displayType == "3" -> {
                "$fulfilledWeight lb".takeIf { fulfilledWeight.isGreaterThanZero() }.orEmpty()
            }

            else -> {
                // Any other display type formats the quantity through missing_item_quantity, again
                // only when it is positive.
                context.getString(R.string.missing_item_quantity, "${quantity.orEmpty()}")
                    .takeIf { isQuantity }
                    .orEmpty()
            }
        }
    }

    /**
     * Formats weight display for shopped items in the UI. This function handles three different cases:
     * 1. Display type "1" sold by weight, or display type "2" sold by piece: Returns the quantity value
     * 2. Display type "3": Returns the fulfilled weight with "lb" suffix when it is greater than zero
     * 3. Other display types: Returns the quantity value
     *
     * @param displayType The type of display for the item
     * @param quantity The quantity value for the item
     * @param fulfilledWeight The weight value for the item (used for weight-based display)
     * @param sellByWeightIndicator Indicates how the item is sold (by weight or piece)
     * @return The quantity or weight text, or an empty string
     */
    fun setQuantityOrWeightFromShoppedData(
        displayType: String?,
        quantity: String?,
        fulfilledWeight: String?,
        sellByWeightIndicator: String?
    ): String {
        // Unlike setQuantityOrWeightFromData, the quantity branches return the raw value with no
        // positivity check; a null result from any branch becomes "" through the trailing orEmpty.
        return when {
            displayType == "1" && sellByWeightIndicator == "W" ||
                displayType == "2" && sellByWeightIndicator == "P" -> {
                quantity
            }

            // For example, weight "2" becomes "2 lb", while null or "0" makes takeIf return null,
            // which ends as "".
            displayType == "3" -> {
                ("${fulfilledWeight ?: 0} lb")
                    .takeIf { fulfilledWeight.isGreaterThanZero() }
            }

            else -> quantity
        }.orEmpty()
    }

    /**
     * Appends the fulfilled weight to the description when fulfilledWeight has a value
     */
    fun getDescriptionForFulfilledWeightItems(itemDescription: String, fulfilledWeight: String?): String {
        var completeDescription = itemDescription
        // A null or empty weight leaves the description unchanged.
        if (!fulfilledWeight.isNullOrEmpty())
            completeDescription = context.getString(R.string.fulfilledWeight_item_description, itemDescription, fulfilledWeight)
        return completeDescription
    }

    /**
     * Items with a weighted increment (flag on and display type "3") keep the plain description,
     * since getDisplayQuantity already shows their weight. Otherwise a nonzero fulfilled weight is
     * appended: the test uses fulfilledWeightWithZeroCheck, while the text formats the raw
     * fulfilledWeight. A null item returns "".
     */
    fun getDescriptionForItem(item: Items? = null): String {
        return when {
            isDisplayingWeightedIncrement(item) -> {
                item?.itemDescription.orEmpty()
            }
            item?.fulfilledWeightWithZeroCheck().isNotNullOrEmpty() -> {
                context.getString(
                    R.string.fulfilledWeight_item_description,
                    item?.itemDescription.orEmpty(),
                    item?.fulfilledWeight.orEmpty()
                )
            }
            else -> {
                item?.itemDescription.orEmpty()
            }
        }
    }

    /**
     * Requires the flag to be true and the display type to be "3"; a null model gives false.
     */
    private fun isDisplayingWeightedIncrement(model: Items?) =
        UtilFeatureFlagRetriever.isDisplayWeightedIncrement() == true && model?.displayType == "3"

    /**
     * The same test applied to a bare displayType, for models that are not Items.
     */
    private fun isDisplayingWeightForItem(displayType: String?) =
        UtilFeatureFlagRetriever.isDisplayWeightedIncrement() == true && displayType == "3"

    /**
     * The string counts are parsed with toIntOrNull, so non-numeric input becomes 0; ("1", "3")
     * formats 1 and 3, and an ordered quantity that is not positive returns "".
     */
    fun getPartiallyShoppedDisplayQty(fulfilledQuantity: String?, orderedQuantity: String?): String {
        return context.getString(
            R.string.partially_shopped_quantity,
            fulfilledQuantity?.toIntOrNull() ?: 0,
            orderedQuantity?.toIntOrNull() ?: 0
        ).takeIf { orderedQuantity.isGreaterThanZero() }.orEmpty()
    }

    fun getPartiallyShoppedDisplayQtyDesc(fulfilledQuantity: String?, orderedQuantity: String?): String {
        return context.getString(
            R.string.partially_shopped_quantity_desc,
            fulfilledQuantity?.toIntOrNull() ?: 0,
            orderedQuantity?.toIntOrNull() ?: 0
        ).takeIf { orderedQuantity.isGreaterThanZero() }.orEmpty()
    }

    /**
     * Both the phase-2 flag and the PARTIALLY_SHOPPED pick status are required; a null model gives
     * false.
     */
    private fun isPartiallyShopped(model: Items?) =
        UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdatePhase2Enabled() == true && model?.pickStatus == OrderDetailsObject.PickStatus.PARTIALLY_SHOPPED

    /**
     * Checks quantity type and display type without any feature flag; null values become "" and so
     * fail both comparisons.
     */
    private fun isDisplayWeightItemWithoutFeatureFlag(model: Items?): Boolean {
        return model?.quantityType.orEmpty() == "WEIGHTED" &&
            model?.displayType.orEmpty() == "3"
    }

    /**
     * Prefers a positive fulfilled weight, then a positive ordered weight, else "". The text is
     * returned only with the phase-2 flag on, a matching display-type and indicator pair, and a
     * non-empty weight; for example, ("1", "0", "1.5", "W") formats "1.5".
     */
    fun getPackageWeight(displayType: String?, fulfilledWeight: String?, orderedWeight: String?, sellByWeightIndicator: String?): String {
        val weight = fulfilledWeight.takeIf { it.isGreaterThanZero() }
            ?: orderedWeight.takeIf { it.isGreaterThanZero() }
            ?: ""
        return context.getString(R.string.package_weight, weight)
            .takeIf {
                UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdatePhase2Enabled() &&
                    (
                        displayType == "1" && sellByWeightIndicator == "W" ||
                            displayType == "2" && sellByWeightIndicator == "P"
                        ) &&
                    weight.isNotNullOrEmpty()
            }
            .orEmpty()
    }
}
