/*
 * Turns one OrderDetailsObject into the ordered list of BaseUiModel rows shown for an order's
 * items. It also holds the helpers that go with that list: payment details, chat attachments and
 * chat network calls. getItemDetailsData is the entry point: it calls private section builders in
 * an order set by the order event, isRealTimeSub and feature flags, and each builder adds a header
 * only when item rows follow it. expandPaymentSection and collapsePaymentSection take a list built
 * earlier and add or remove PaymentMethodDetailsModel rows. Formatting overrides hand their inputs
 * to ItemDetailsDataMapper, and the two chat calls suspend until a delegate resumes them.
 */
package com.gg.uma.feature.itemdetails.usecase

import com.gg.uma.api.model.two_way_chat.GetTwilioConversationResponse
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.itemdetails.datamapper.ItemDetailsDataMapper
import com.gg.uma.feature.itemdetails.model.ItemDetailsSummaryModel
import com.gg.uma.feature.itemdetails.model.PaymentMethodDetailsModel
import com.gg.uma.feature.itemdetails.model.PaymentMethodModel
import com.gg.uma.feature.itemdetails.model.SubstitutionPreference
import com.gg.uma.feature.itemdetails.model.YourOrderChatPrivacyPolicy
import com.gg.uma.feature.itemdetails.model.YourOrderPaymentsMethodModel
import com.gg.uma.feature.itemdetails.model.YourOrderSearchField
import com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel
import com.gg.uma.feature.itemdetails.uimodel.ItemDetailsTwoWayHeaderUiModel
import com.gg.uma.feature.itemdetails.uimodel.OrderItemsOosNoSubsUiModel
import com.gg.uma.feature.itemdetails.uimodel.OrderItemsUiModel
import com.gg.uma.feature.itemdetails.uimodel.ReplacementItemUiModel
import com.gg.uma.feature.itemdetails.utils.getPaymentText
import com.gg.uma.feature.orderdetail.model.Items
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject.OrderDetailsItemType
import com.gg.uma.feature.orderdetail.model.PaymentType
import com.gg.uma.feature.orderdetail.model.ReplacedItem
import com.gg.uma.util.DateConversionUtils
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem
import com.dornerel.mcommerce.android.model.marketplace.Seller
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Constants.SubstitutionItemStatus
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.addPrefixMask
import com.dornerel.twowaycomm.model.MessageSubType
import com.dornerel.twowaycomm.model.OrderedItem
import com.dornerel.twowaycomm.model.SelectedItem
import com.dornerel.twowaycomm.model.SubstitutedItem
import com.dornerel.twowaycomm.utils.TwoWayPreferences
import kotlinx.coroutines.suspendCancellableCoroutine

/** Character used for masking. */
private const val MASK_CHAR = "*"
private const val MASK_LENGTH = 4

/**
 * Holds ItemDetailsDataMapper for all text, quantity, weight, amount and image URL formatting. It
 * also holds TwoWayPreferences for per-order flags keyed by order number: shopping complete, got
 * it clicked and privacy message dismissed. The private builders read and write
 * hideHeaderTopDivider in turn, so the instance carries state from one builder call to the next
 * during a single getItemDetailsData run.
 */
class ItemDetailsUseCaseImpl(
    private val itemDetailsDataMapper: ItemDetailsDataMapper,
    private val twoWayPreferences: TwoWayPreferences
) : ItemDetailsUseCase {
    /**
     * Shared by all section builders. It is set to true only when the dismissible privacy message
     * goes first. The next section header that passes hideTopDivider reads it and sets it back to
     * false, so only the first header after that message hides its top divider. It is reset to
     * false at the start of getItemDetailsData, so a value no header used does not carry into the
     * next call.
     */
    private var hideHeaderTopDivider = false
    /**
     * Public but not part of ItemDetailsUseCase; the row builders call it once per row to fill
     * isMinimalPDPEnabled. A null object gives false. Otherwise the result is true only when both
     * two-way chat flags are on, ossClient.isActiveSub is true, and chat is either enabled or has
     * history. With the post-beta-2 flag on, it also turns false once shopping complete and got it
     * clicked are both stored for the order. Example: every gate passes, post-beta-2 is on,
     * shopping complete is stored but got it is not clicked, so the result is true.
     */
    fun isMinimalPDPEnabled(orderDetailsObject: OrderDetailsObject?): Boolean {
        orderDetailsObject?.let {
            // Both preferences must be true for this value to be true; a null order number is
            // handed to TwoWayPreferences as it is.
            val isShoppingCompleteAndGotItClicked = twoWayPreferences.getIsShoppingComplete(
                orderDetailsObject.ossClient?.orderNumber
            ) && twoWayPreferences.getIsGotItClicked(orderDetailsObject.ossClient?.orderNumber)
            // Comparisons with != true count a null isActiveSub, a null isChatEnabled or a null
            // history answer as false, so missing data leads to false here.
            if (!UtilFeatureFlagRetriever.isTwoWayInteractiveChatEnabled() || !UtilFeatureFlagRetriever.isTwoWayCommunicationEnabled()
                || it.ossClient?.isActiveSub != true
                || (it.isChatEnabled != true && it.ossClient?.isChatHistoryAvailable() != true)
            ) {
                return false
            }

            // Without the post-beta-2 flag the stored shopping state is ignored, and any order
            // that passed the gates above gets true.
            return if (UtilFeatureFlagRetriever.isTwoWayCommunicationPostBeta2Enabled()) {
                return !isShoppingCompleteAndGotItClicked
            } else {
                true
            }
        }
        return false
    }

    /**
     * This method is used to check whether the dismissible chat privacy message should be shown
     *
     * @param orderDetails Object from which needs the info from.
     */
    private fun showDismissiblePrivacyMessage(orderDetails: OrderDetailsObject): Boolean {
        // All four conditions must hold; a null isRealTimeSub or isChatEnabled fails the check,
        // and once a dismissal is stored for this order number the message is no longer placed at
        // the top.
        if (UtilFeatureFlagRetriever.isTwoWayCommunicationEnabled()
            && orderDetails.isRealTimeSub == true
            && orderDetails.isChatEnabled == true
            && !twoWayPreferences.getIsPrivacyPolicyDismissed(orderDetails.ossClient?.orderNumber)
        ) {
            return true
        }
        return false
    }

    /**
     * This method is used to get the list of refund and refund in review items
     *
     * @param orderDetailsObject Object from which needs the info from.
     */
    private fun getRefundAndRefundInReviewItems(orderDetailsObject: OrderDetailsObject): List<BaseUiModel> {
        val refundAndRefundInReviewItems = mutableListOf<BaseUiModel>()
        // A header is added when at least one of refundedItems and inReviewItems has entries; with
        // both null or empty the method returns an empty list and leaves the divider flag as it
        // was.
        if (!(orderDetailsObject.refundedItems.isNullOrEmpty() && orderDetailsObject.inReviewItems.isNullOrEmpty())) {
            refundAndRefundInReviewItems.add(
                ItemDetailsTwoWayHeaderUiModel(
                    OrderDetailsItemType.IN_REVIEW_OR_REFUND,
                    hideTopDivider = hideHeaderTopDivider,
                    isChatEnabled = (orderDetailsObject.isChatEnabled ?: false)
                )
            )
            // Clearing the flag right after the header reads it means any header built later keeps
            // its top divider.
            hideHeaderTopDivider = false
            // Refunded rows always come before in-review rows, and both sit under the one shared
            // header.
            getRefundItems(orderDetailsObject)?.let {
                refundAndRefundInReviewItems.addAll(it)
            }
            getRefundInReviewItems(orderDetailsObject)?.let {
                refundAndRefundInReviewItems.addAll(it)
            }
        }
        // The header is added only when one of the two lists has entries, so the last row here is
        // always an item row and the cast holds; on an empty list nothing is marked.
        refundAndRefundInReviewItems.lastOrNull()?.let {
            (it as OrderItemsUiModel).isLastItem = true
        }

        // Returns a read-only copy of the builder's list.
        return refundAndRefundInReviewItems.toList()
    }

    /**
     * This method is used to get the Order Items and its header
     *
     * @param orderDetailsObject Object from which needs the info from.
     */
    private fun getOrderItemsWithHeader(orderDetailsObject: OrderDetailsObject): List<BaseUiModel> {
        val orderItemsWithHeader = mutableListOf<BaseUiModel>()
        // The header shows items.size as its count together with the order event; with no items,
        // neither header nor rows are added and the flag is kept for the next header.
        if (!orderDetailsObject.items.isNullOrEmpty()) {
            orderItemsWithHeader.add(
                ItemDetailsTwoWayHeaderUiModel(
                    OrderDetailsItemType.ORDER_ITEMS,
                    orderDetailsObject.items?.size,
                    orderDetailsObject.ossClient?.event,
                    hideTopDivider = hideHeaderTopDivider,
                    isChatEnabled = (orderDetailsObject.isChatEnabled ?: false)
                )
            )
            // Cleared after use, as in the other builders, so later headers show their top
            // divider.
            hideHeaderTopDivider = false
            getOrderItems(orderDetailsObject)?.let {
                orderItemsWithHeader.addAll(it)
            }
        }

        return orderItemsWithHeader.toList()
    }

    /**
     * This method is used to build the payment methods model from the tender items with a positive amount
     *
     * @param orderDetailsObject Object from which needs the info from.
     */
    private fun getRealTimeNotificationsPaymentDetails(orderDetailsObject: OrderDetailsObject): BaseUiModel {
        // Only tender entries whose amount is above zero become rows; a null amount counts as 0.0
        // and is skipped, so a zero-value tender never appears.
        val paymentMethodList: MutableList<EstimatedItem> = mutableListOf()
        orderDetailsObject.tenderType?.let { tenderTypeItemList ->
            for (item in tenderTypeItemList) {
                if ((item.amount?.toDouble() ?: 0.0) > 0.0) {
                    // Each tender is formatted on its own through getPaymentText, then two plain
                    // text replacements run: a text such as "Visa ending in 1234" would become
                    // "VISA •••• 1234". The amount text comes from getPaymentTypeAmount.
                    paymentMethodList.add(
                        EstimatedItem(
                            listOf(item).getPaymentText().replace("ending in", "••••")
                                .replace("Visa", "VISA"),
                            itemDetailsDataMapper.getPaymentTypeAmount(item.amount)
                        )
                    )
                }
            }
        }
        // Always returns a model, even when the list is empty, so getItemDetailsData adds a
        // payment row for every non-null order.
        return YourOrderPaymentsMethodModel(listEstimatedItems = paymentMethodList)
    }

    /**
     * Builds the subs-to-review section from reviewItems and is reached only when the live order
     * update phase 2 flag is on. Its header gets no count and no hideTopDivider value, and
     * hideHeaderTopDivider is left unchanged. After the dismissible privacy message, the next
     * header that reads the flag therefore still hides its divider.
     */
    private fun getReviewItemsList(orderDetailsObject: OrderDetailsObject): MutableList<BaseUiModel> {

        val reviewItems: MutableList<BaseUiModel> = mutableListOf()
        // Only real-time substitution orders in a picking or pre-pick event get this section; in
        // any other state an empty list is returned.
        if (orderDetailsObject.isRealTimeSub == true && (orderDetailsObject.ossClient?.event?.isPickingEvent() == true || orderDetailsObject.ossClient?.event?.isPrePickEvent() == true)) {
            // Only REQUESTED review items are kept here; approved or null-status review items go
            // to the substituted section built by getReviewedReplacementItems.
            val replacementItems = orderDetailsObject.reviewItems
                ?.filter { it.subApprovalStatus == SubstitutionItemStatus.REQUESTED }
            if (replacementItems?.isNotEmpty() == true) {
                reviewItems.add(
                    ItemDetailsTwoWayHeaderUiModel(
                        OrderDetailsItemType.SUBS_TO_REVIEW,
                        orderStatus = orderDetailsObject.ossClient?.event,
                        isChatEnabled = (orderDetailsObject.isChatEnabled ?: false)
                    )
                )
                getReviewItemsListData(
                    itemsList = replacementItems,
                    orderDetailsObject = orderDetailsObject
                )?.let {
                    reviewItems.addAll(it)
                }
            }
        }
        return reviewItems
    }

    /**
     * This method is used to map the data for review items
     * to [ItemDetailsSubstitutionsUiModel]
     *
     * @param itemsList List of orders.
     * @param isReviewed Check Item Reviewed or not
     * @param orderDetailsObject Object from which needs the info from.
     * @return List<ItemDetailsSubstitutionsUiModel>
     */
    private fun getReviewItemsListData(
        itemsList: List<Items>? = null,
        isReviewed: Boolean = false,
        orderDetailsObject: OrderDetailsObject? = null
    ): List<ItemDetailsSubstitutionsUiModel>? {
        // These three values are the same for every row, so they are read once before the map;
        // each row still calls isMinimalPDPEnabled for itself.
        val orderPlacedEvent = orderDetailsObject?.ossClient?.event
        val enableSubIssue = orderDetailsObject?.isChatEnabled ?: false
        val isShoppingCompleteAndGotItClicked =
            twoWayPreferences.getIsShoppingComplete(orderDetailsObject?.ossClient?.orderNumber) &&
                    twoWayPreferences.getIsGotItClicked(orderDetailsObject?.ossClient?.orderNumber)
        // Each review item becomes one ItemDetailsSubstitutionsUiModel. The id falls back from
        // bpnNum to itemId to an empty string, and that value feeds originalItemId, mpItemId and
        // the image URL. Both total fields take itemTotal, or "0.0" when it is null.
        return itemsList?.map { replacedItem ->

            val replacedItemsUiModel = ItemDetailsSubstitutionsUiModel(
                originalItemId = replacedItem.bpnNum ?: (replacedItem.itemId ?: ""),
                originalItemDescription = getDescriptionForFulfilledWeightItems(
                    replacedItem.itemDescription
                        ?: "",
                    null
                ),
                originalItemQty = replacedItem.quantity ?: 0,
                displayQuantity = itemDetailsDataMapper.getDisplayQuantity(replacedItem),
                displayQuantityForContentDescription = itemDetailsDataMapper.getDisplayQuantityForContentDescription(
                    replacedItem
                ),
                originalImageUrl = getImageUrl(replacedItem.bpnNum ?: (replacedItem.itemId ?: "")),
                upc = replacedItem.orderedUpcId.orEmpty(),
                originalItemTotal = replacedItem.itemTotal ?: "0.0",
                originalItemStrikeThroughTotal = replacedItem.itemTotal ?: "0.0",
                displayType = replacedItem.displayType,
                orderedWeight = replacedItem.orderedWeight,
                fulfilledWeight = replacedItem.fulfilledWeight.orEmpty(),
                mpItemId = replacedItem.bpnNum ?: (replacedItem.itemId ?: ""),
                tokenizedLdapId = replacedItem.tokenizedLdapId,
                replacementItems = replacedItem.replacements?.map { replacement ->
                    ReplacementItemUiModel(
                        imageUrl = getImageUrl(replacement.bpnNum ?: replacement.itemId ?: ""),
                        itemTitle = getDescriptionForFulfilledWeightItems(
                            replacement.itemDescription
                                ?: "",
                            null
                        ),
                        itemQuantity = replacement.quantity ?: 0,
                        displayQuantity = itemDetailsDataMapper.getDisplayQuantityForReplacedItem(
                            replacement
                        ),
                        displayQuantityForContentDescription = itemDetailsDataMapper.getDisplayQuantityForReplacedItemContentDescription(
                            replacement
                        ),
                        itemTotal = (replacement.itemPrice
                            ?: 0.0).toString(),
                        itemId = replacement.bpnNum ?: replacement.itemId,
                        model = replacement,
                        isMinimalPDPEnabled = isMinimalPDPEnabled(orderDetailsObject),
                        displayType = replacement.displayType,
                        orderedWeight = replacement.orderedWeight,
                        fulfilledWeight = replacement.fulfilledWeight,
                        shoppedWeight = replacement.fulfilledWeight,
                        packageWeight = itemDetailsDataMapper.getPackageWeight(
                            replacement.displayType,
                            replacement.fulfilledWeight,
                            replacement.orderedWeight,
                            replacement.sellByWeightIndicator
                        )
                    )
                }?.apply {
                    // Marks the first and last replacement within this one original item; with a
                    // single replacement the same row gets both flags.
                    firstOrNull()?.isFirstItem = true
                    lastOrNull()?.isLastItem = true
                } ?: emptyList(),
                substituteMessage = SubstitutionPreference.getSubscriptionPreference(replacedItem.substitutionPrefType).description,
                orderStatus = orderPlacedEvent,
                isChatEnabled = enableSubIssue,
                isShoppingComplete = isShoppingCompleteAndGotItClicked,
                isReviewedSubstitution = isReviewed,
                subApprovalStatus = replacedItem.subApprovalStatus,
                isMinimalPDPEnabled = isMinimalPDPEnabled(orderDetailsObject)
            )
            replacedItemsUiModel
        }?.apply {
            firstOrNull()?.isFirstItem = true
            lastOrNull()?.isLastItem = true
        }
    }

    /**
     * Passing true makes the top, dismissible privacy message; getItemDetailsData adds the default
     * false version at the end of the list.
     */
    private fun getChatPolicyDisclaimer(isDismissible: Boolean = false): BaseUiModel {
        return YourOrderChatPrivacyPolicy(isDismissible = isDismissible)
    }


    /**
     * A null object returns an empty list. The call order below is the display order of the
     * sections. Each builder that reads hideHeaderTopDivider also clears it, so reordering the
     * calls changes which header hides its divider. Example: when the privacy message is shown and
     * the first section with rows is out-of-stock, that header hides its divider and every later
     * header shows it.
     */
    override suspend fun getItemDetailsData(
        orderDetailsObject: OrderDetailsObject?,
        isPaymentSectionExpanded: Boolean,
        reviewedSubstitutionList: List<ItemDetailsSubstitutionsUiModel>?
    ): List<BaseUiModel> {
        val itemDetailsList: MutableList<BaseUiModel> = ArrayList()
        orderDetailsObject?.let {

            hideHeaderTopDivider = false
            // The dismissible message goes first, before the search field, and setting the flag
            // lets the first section header that reads it drop its top divider.
            if (showDismissiblePrivacyMessage(it)) {
                hideHeaderTopDivider = true
                itemDetailsList.add(getChatPolicyDisclaimer(true))
            }

            // The search field sits after the privacy message and before any item section, only
            // when isOrderAmendsPhaseTwoEnabled returns true.
            if (it.ossClient?.isOrderAmendsPhaseTwoEnabled() == true) {
                itemDetailsList.add(YourOrderSearchField())
            }
            // A just-created order shows only its order items under one header. Substitutions,
            // out-of-stock and refunds are skipped, while the summary, payment and footer rows
            // below are still added.
            if (it.ossClient?.event == OrderDetailsObject.Event.CREATED) {
                itemDetailsList.addAll(getOrderItemsWithHeader(it))
            } else {

                // The out-of-stock section has three possible spots, and each depends only on the
                // event. It goes here when the event puts it on top, after substitutions during
                // picking, or after refunds when neither of those applies.
                if (it.ossClient?.event?.isOOSPositionOnTop() == true) {
                    itemDetailsList.addAll(getOutOfStockItemsWithHeader(it))
                }

                // Called for every non-CREATED event, but getSubstituteItemsWithHeader returns
                // rows only for real-time orders in a picking or pre-pick event.
                itemDetailsList.addAll(getSubstituteItemsWithHeader(it))

                if (it.ossClient?.event?.isPickingEvent() == true) {
                    itemDetailsList.addAll(getOutOfStockItemsWithHeader(it))
                }

                // isRealTimePhase2Enabled requires a picking event, the phase 2 flag and
                // enableLiveOrderUpdates, so the still shopping section and the shopped section
                // below appear only in that state.
                if (isRealTimePhase2Enabled(it)) {
                    itemDetailsList.addAll(getStillShoppingItemsWithHeader(it))
                }
                itemDetailsList.addAll(getReviewedReplacementItems(it))
                // In phase 2 the shopped section takes the place of the plain order items list;
                // the two are never both added in one call.
                if (isRealTimePhase2Enabled(it)) {
                    itemDetailsList.addAll(getShoppedItemsWithHeader(it))
                } else {
                    itemDetailsList.addAll(getOrderItemsWithHeader(it))
                }
                itemDetailsList.addAll(getRefundAndRefundInReviewItems(it))

                // Both checks compare with false, so a null event, where each call yields null,
                // adds nothing here.
                if (it.ossClient?.event?.isOOSPositionOnTop() == false && it.ossClient?.event?.isPickingEvent() == false) {
                    itemDetailsList.addAll(getOutOfStockItemsWithHeader(it))
                }
            }

            // showDividerLine is true when any row came before the summary, including the privacy
            // message and search field; with nothing added so far, the summary has no divider.
            getSummarySection(it, itemDetailsList.isNotEmpty())?.let { summary ->
                itemDetailsList.add(summary)
            }

            //This will have ui for the dynamic payment methods that can be added to the order.
            itemDetailsList.add(
                getRealTimeNotificationsPaymentDetails(it)
            )

            // The footer disclaimer depends only on the two-way communication flag, not on
            // isChatEnabled or isRealTimeSub.
            if (UtilFeatureFlagRetriever.isTwoWayCommunicationEnabled()) {
                // Add Policy disclaimer at the end of itemDetailsList
                itemDetailsList.add(getChatPolicyDisclaimer())
            }
        }

        return itemDetailsList
    }

    /**
     * A null object returns the input list as it is. If the list already holds
     * PaymentMethodDetailsModel rows, it is also returned unchanged, so a second expand adds no
     * duplicates. Otherwise a copy gets one detail row per transaction at its end, and the first
     * PaymentMethodModel is marked expanded. That model is the same object as in the input list,
     * so the input list sees the change too. With no transactions, the copy is returned with
     * nothing added.
     */
    override fun expandPaymentSection(
        itemDetailsList: List<BaseUiModel>,
        orderDetailsObject: OrderDetailsObject?
    ): List<BaseUiModel> {
        orderDetailsObject?.let {
            var paymentList: MutableList<BaseUiModel>? = null

            val paymentSectionFrom =
                itemDetailsList.filterIsInstance(PaymentMethodDetailsModel::class.java)

            if (paymentSectionFrom.isEmpty()) {
                paymentList = itemDetailsList.toMutableList()
                getPaymentDetailsSection(it)
                    ?.let { paymentDetails ->
                        paymentList.addAll(paymentDetails)
                        // When detail rows were added, the list must also hold a
                        // PaymentMethodModel, since first() throws NoSuchElementException when
                        // there is none.
                        paymentList
                            .filterIsInstance(PaymentMethodModel::class.java)
                            .first().apply {
                                isExpanded = true
                            }
                    }
            }

            return paymentList ?: itemDetailsList
        } ?: return itemDetailsList
    }

    /**
     * Removes every PaymentMethodDetailsModel row from a copy of the list and marks the first
     * PaymentMethodModel collapsed; a list with no detail rows is returned unchanged. The model is
     * changed in place, so the caller's original list holds the same collapsed object.
     */
    override fun collapsePaymentSection(itemDetailsList: List<BaseUiModel>): List<BaseUiModel> {

        var paymentList: MutableList<BaseUiModel>? = null

        val paymentSectionFrom =
            itemDetailsList.filterIsInstance(PaymentMethodDetailsModel::class.java)

        if (paymentSectionFrom.isNotEmpty()) {
            paymentList = itemDetailsList.toMutableList()
            // Remove the elements from the list using removeAll()
            paymentList.removeAll(
                itemDetailsList
                    .filterIsInstance(PaymentMethodDetailsModel::class.java)
            )

            // A list with detail rows must also hold a PaymentMethodModel, or first() throws
            // NoSuchElementException.
            paymentList
                .filterIsInstance(PaymentMethodModel::class.java)
                .first().apply {
                    isExpanded = false
                }

            return paymentList
        } else {
            return itemDetailsList
        }
    }

    /**
     * The message subtype decides which model type is expected: OOS casts to
     * OrderItemsOosNoSubsUiModel and SUB to ItemDetailsSubstitutionsUiModel. A model of another
     * type throws ClassCastException, and any other subtype leaves orderedItem null. The tokenized
     * id below uses safe casts, so it is null for a model of any other type.
     */
    override fun getTwoWayChatSelectedItem(orderNumber: String, type: MessageSubType, model: BaseUiModel): SelectedItem {
        val item = when (type) {
            MessageSubType.OOS -> {
                with(model as OrderItemsOosNoSubsUiModel) {
                    OrderedItem(
                        orderedItemId = itemId,
                        orderedItemDescription = itemDescription,
                        orderedQuantity = quantity,
                        orderedItemPrice = itemPrice,
                        imageUrl = imageUrl,
                        displayedQuantity = displayQuantity,
                        fulfilledWeight = fulfilledWeight,
                        orderedWeight = orderedWeight,
                        displayType = displayType
                    )
                }
            }
            MessageSubType.SUB -> {
                with(model as ItemDetailsSubstitutionsUiModel) {
                    OrderedItem(
                        orderedItemId = originalItemId,
                        orderedItemDescription = originalItemDescription,
                        orderedQuantity = originalItemQty,
                        orderedItemPrice = originalItemTotal?.toDouble() ?: 0.0,
                        substitutedItems = getTwoWayChatSubstitutedItems(this),
                        imageUrl = originalImageUrl,
                        orderedUpcId = upc,
                        fulfilledWeight = fulfilledWeight,
                        orderedWeight = orderedWeight,
                        displayType = displayType,
                        displayedQuantity = displayQuantity.toString()
                    )
                }
            }
            else -> {
                null
            }
        }
        val tokenizedLdapId = (model as? ItemDetailsSubstitutionsUiModel)?.tokenizedLdapId
            ?: (model as? OrderItemsOosNoSubsUiModel)?.tokenizedLdapId
        return SelectedItem(orderNumber = orderNumber, orderedItem = item, messageSubType = type, tokenizedLdapId = tokenizedLdapId)
    }

    /**
     * Maps each replacement row into a SubstitutedItem for the chat message; every entry must be a
     * ReplacementItemUiModel or the cast throws. Id, UPC, display type and fulfilled weight come
     * from the wrapped model. Title, quantity, image and display quantity come from the row, and a
     * price text that does not parse becomes null. A null model or replacement list returns null.
     */
    private fun getTwoWayChatSubstitutedItems(model: ItemDetailsSubstitutionsUiModel?): List<SubstitutedItem>? {
        return model?.replacementItems?.map {
            with(it as ReplacementItemUiModel) {
               SubstitutedItem(
                   substitutedItemId = this.model?.itemId,
                   substitutedItemDescription = itemTitle,
                   substitutedQuantity = itemQuantity,
                   substitutedItemPrice = itemTotal?.toDoubleOrNull(),
                   imageUrl = imageUrl,
                   substitutedUpcId = this.model?.upcId,
                   displayedQuantity = displayQuantity,
                   displayType = this.model?.displayType,
                   substitutedFulfilledWeight = this.model?.fulfilledWeight
               )
            }
        }
    }

    /**
     * This method is used to get the list of substitution items
     * where item status is "requested"
     *  @param orderDetailsObject Object from which needs the info from.
     */
    private fun getRequestedItemsToReview(orderDetailsObject: OrderDetailsObject, includeRequestedOOS: Boolean = false): MutableList<BaseUiModel> {

        // Builds the subs-to-review section for real-time orders when phase 2 is off. Requested
        // replaced items come first, under a header whose count also includes requested
        // out-of-stock items, even when includeRequestedOOS is false. Example: two requested
        // replaced items and one requested out-of-stock item give a header count of 3.
        val requestedItemsToReview: MutableList<BaseUiModel> = mutableListOf()
        val replacementItems = orderDetailsObject.replacedItems
            ?.filter { it.subApprovalStatus == SubstitutionItemStatus.REQUESTED }
        if (replacementItems?.isNotEmpty() == true) {
            val requestedReplacementSubsSize =
                replacementItems.size + (orderDetailsObject.outOfStockItems?.filter { it.subApprovalStatus == SubstitutionItemStatus.REQUESTED }?.size
                    ?: 0)
            requestedItemsToReview.add(
                ItemDetailsTwoWayHeaderUiModel(
                    OrderDetailsItemType.SUBS_TO_REVIEW,
                    requestedReplacementSubsSize,
                    orderDetailsObject.ossClient?.event,
                    hideTopDivider = hideHeaderTopDivider,
                    isChatEnabled = (orderDetailsObject.isChatEnabled ?: false)
                )
            )
            hideHeaderTopDivider = false
            getReplacementItems(
                replacementList = replacementItems, orderDetailsObject = orderDetailsObject
            )?.let {
                requestedItemsToReview.addAll(it)
            }
        }

        // getSubstituteItemsWithHeader passes the two-way communication flag here. Requested
        // out-of-stock items get their own subs-to-review header, counting only them, when no
        // replaced items already added one. With the post-beta flag, a second header for
        // substitutions without replacement goes before their rows.
        if (includeRequestedOOS) {
            val requestedItemsFromOOS = orderDetailsObject.outOfStockItems?.filter { it.subApprovalStatus == SubstitutionItemStatus.REQUESTED }
            if (requestedItemsFromOOS?.isNotEmpty() == true) {
                if (requestedItemsToReview.size == 0) {
                    requestedItemsToReview.add(
                        ItemDetailsTwoWayHeaderUiModel(
                            OrderDetailsItemType.SUBS_TO_REVIEW,
                            requestedItemsFromOOS.size,
                            orderDetailsObject.ossClient?.event,
                            hideTopDivider = hideHeaderTopDivider,
                            isChatEnabled = (orderDetailsObject.isChatEnabled ?: false)
                        )
                    )
                    hideHeaderTopDivider = false
                }
                if (UtilFeatureFlagRetriever.isTwoWayCommunicationPostBetaEnabled()) {
                    requestedItemsToReview.add(
                        ItemDetailsTwoWayHeaderUiModel(
                            OrderDetailsItemType.SUB_WITHOUT_REPLACEMENT,
                            orderStatus = orderDetailsObject.ossClient?.event,
                            hideTopDivider = hideHeaderTopDivider,
                            isChatEnabled = (orderDetailsObject.isChatEnabled ?: false)
                        )
                    )
                    hideHeaderTopDivider = false
                }

                // The out-of-stock items are first turned into ReplacedItem objects, so they share
                // the substitution row mapping in getReplacementItems.
                getReplacementItems(
                    replacementList = getReplacedItemsFromOOS(requestedItemsFromOOS), orderDetailsObject = orderDetailsObject
                )?.let {
                    requestedItemsToReview.addAll(it)
                }
            }
        }

        return requestedItemsToReview

    }

    /**
     * This method extracts ReplacedItem from list of out of stock items
     */
    private fun getReplacedItemsFromOOS(oosItems: List<Items>): MutableList<ReplacedItem> {
        val replacedItems = mutableListOf<ReplacedItem>()

        oosItems.forEach {
            replacedItems.add(
                ReplacedItem(
                    bpnNum = it.bpnNum,
                    orderedItemDescription = it.itemDescription,
                    orderedQuantity = it.quantity,
                    displayType = it.displayType,
                    orderedWeight = it.orderedWeight,
                    orderedItemPrice = it.itemTotal?.toDoubleOrNull(),
                    subApprovalStatus = SubstitutionItemStatus.REQUESTED
                )
            )
        }

        return replacedItems
    }

    /**
     * This method is used to get the list of approved replacement items
     * @param orderDetailsObject Object from which needs the info from.
     * @return MutableList<BaseUiModel>, list of approved replacement items
     */
    private fun getReviewedReplacementItems(orderDetailsObject: OrderDetailsObject): MutableList<BaseUiModel> {

        // Builds the substituted section from items that are approved or have no status. The
        // source depends on state: reviewItems for real-time picking or pre-pick orders with phase
        // 2, and replacedItems for those without phase 2. For all other orders it also uses
        // replacedItems, where REQUESTED items are included too. Example outside picking: statuses
        // APPROVED, REQUESTED and REJECTED give a header count of 2.
        val reviewedReplacementItems: MutableList<BaseUiModel> = mutableListOf()

        val isPickingEvent = orderDetailsObject.ossClient?.event?.isPickingEvent() ?: false
        val isPrePickEvent = orderDetailsObject.ossClient?.event?.isPrePickEvent() ?: false

        if (orderDetailsObject.isRealTimeSub == true && (isPickingEvent || isPrePickEvent)) {
            if (UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdatePhase2Enabled()) {
                val reviewItems = orderDetailsObject.reviewItems
                    ?.filter {
                        it.subApprovalStatus == SubstitutionItemStatus.APPROVED || it.subApprovalStatus == null
                    }
                if (reviewItems?.isNotEmpty() == true) {
                    // This header takes no hideTopDivider value and the flag is not cleared here,
                    // so it stays set for the next header that reads it.
                    reviewedReplacementItems.add(
                        ItemDetailsTwoWayHeaderUiModel(
                            OrderDetailsItemType.SUBSTITUTED,
                            reviewItems.size,
                            orderDetailsObject.ossClient?.event,
                            isChatEnabled = (orderDetailsObject.isChatEnabled ?: false)
                        )
                    )
                    getReviewItemsListData(
                        itemsList = reviewItems,
                        isReviewed = true,
                        orderDetailsObject = orderDetailsObject
                    )?.let {
                        reviewedReplacementItems.addAll(it)
                    }
                }
            } else {
                val replacementItems = orderDetailsObject.replacedItems
                    ?.filter {
                        it.subApprovalStatus == SubstitutionItemStatus.APPROVED || it.subApprovalStatus == null
                    }
                if (replacementItems?.isNotEmpty() == true) {
                    reviewedReplacementItems.add(
                        ItemDetailsTwoWayHeaderUiModel(
                            OrderDetailsItemType.SUBSTITUTED,
                            replacementItems.size,
                            orderDetailsObject.ossClient?.event,
                            isChatEnabled = (orderDetailsObject.isChatEnabled ?: false)
                        )
                    )
                    hideHeaderTopDivider = false
                    getReplacementItems(
                        replacementList = replacementItems, isReviewed = true, orderDetailsObject = orderDetailsObject
                    )?.let {
                        reviewedReplacementItems.addAll(it)
                    }
                }
            }
        } else {
            val replacementItems = orderDetailsObject.replacedItems
                ?.filter {
                    it.subApprovalStatus == SubstitutionItemStatus.APPROVED || it.subApprovalStatus == SubstitutionItemStatus.REQUESTED || it.subApprovalStatus == null
                }
            if (replacementItems?.isNotEmpty() == true) {
                // Outside real-time picking, this header reads the flag and clears it like the
                // other sections.
                reviewedReplacementItems.add(
                    ItemDetailsTwoWayHeaderUiModel(
                        OrderDetailsItemType.SUBSTITUTED,
                        replacementItems.size,
                        orderDetailsObject.ossClient?.event,
                        hideTopDivider = hideHeaderTopDivider,
                        isChatEnabled = (orderDetailsObject.isChatEnabled ?: false)
                    )
                )
                hideHeaderTopDivider = false
                getReplacementItems(
                    replacementList = replacementItems, isReviewed = true, orderDetailsObject = orderDetailsObject
                )?.let {
                    reviewedReplacementItems.addAll(it)
                }
            }
        }
        return reviewedReplacementItems

    }

    /**
     * This method is used to get the list of substitute items and its header
     * @param orderDetailsObject Object from which needs the info from.
     * @return List<BaseUiModel>, list of substitute items and its header
     */
    private fun getSubstituteItemsWithHeader(orderDetailsObject: OrderDetailsObject): List<BaseUiModel> {

        // Only real-time orders in a picking or pre-pick event get rows here. With phase 2 the
        // rows come from reviewItems; otherwise they come from replacedItems, plus requested
        // out-of-stock items when two-way communication is on.
        val substituteItemsWithHeader: MutableList<BaseUiModel> = mutableListOf()

        //Real time substitutions
        if (orderDetailsObject.isRealTimeSub == true && (orderDetailsObject.ossClient?.event?.isPickingEvent() == true || orderDetailsObject.ossClient?.event?.isPrePickEvent() == true)) {
            if (UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdatePhase2Enabled()) {
                substituteItemsWithHeader.addAll(getReviewItemsList(orderDetailsObject))
            } else {
                substituteItemsWithHeader.addAll(getRequestedItemsToReview(orderDetailsObject, UtilFeatureFlagRetriever.isTwoWayCommunicationEnabled()))
            }

        }

        return substituteItemsWithHeader.toList()
    }

    /**
     * One row per order item; the seller is built only when ossClient is present, and a null
     * itemTotal prices the row at 0.0. The last row is flagged isLastItem, and a null items list
     * returns null, so the caller adds nothing.
     */
    private fun getOrderItems(
        orderDetailsObject: OrderDetailsObject
    ): List<OrderItemsUiModel>? {
        return orderDetailsObject.items?.map {
            OrderItemsUiModel(
                id = it.bpnNum,
                itemDescription = itemDetailsDataMapper.getDescriptionForItem(it),
                quantity = it.quantity,
                upc = it.itemCode,
                price = it.itemTotal?.toDouble() ?: 0.0,
                strikeThroughPrice = it.itemStrikeThroughTotal ?: 0.0,
                imageUrl = itemDetailsDataMapper.getImageUrl(it.bpnNum),
                displayQuantity = itemDetailsDataMapper.getDisplayQuantity(it),
                displayQuantityForContentDescription = itemDetailsDataMapper.getDisplayQuantityForContentDescription(it),
                seller = orderDetailsObject.ossClient?.let { ossClient ->
                    Seller(
                        sellerId = ossClient.sellerID,
                        sellerName = ossClient.sellerName
                    )
                },
                isForMarketPlace = orderDetailsObject.ossClient?.isMarketPlace,
                isProductFromWineOrder = orderDetailsObject.ossClient?.isWine ?: false,
                isMinimalPDPEnabled = isMinimalPDPEnabled(orderDetailsObject),
                orderedWeight = it.orderedWeight,
                fulfilledWeight = it.fulfilledWeight,
                displayType = it.displayType
            )
        }?.apply {
            lastOrNull()?.isLastItem = true
        }
    }

    /**
     * Rows use getRefundText(true), against false for in-review rows;
     * getRefundAndRefundInReviewItems marks the last row after joining both lists.
     */
    private fun getRefundItems(orderDetailsObject: OrderDetailsObject): List<OrderItemsUiModel>? {
        return orderDetailsObject.refundedItems?.map {
            OrderItemsUiModel(
                id = it.bpnNum,
                itemDescription = itemDetailsDataMapper.getDescriptionForItem(it),
                price = it.itemTotal?.toDouble() ?: 0.0,
                strikeThroughPrice = it.itemStrikeThroughTotal ?: 0.0,
                quantity = it.quantity,
                displayQuantity = itemDetailsDataMapper.getDisplayQuantity(it),
                displayQuantityForContentDescription = itemDetailsDataMapper.getDisplayQuantityForContentDescription(it),
                upc = it.itemCode,
                imageUrl = itemDetailsDataMapper.getImageUrl(it.bpnNum),
                refundText = itemDetailsDataMapper.getRefundText(true),
                isSubstituted = it.isSubstituted ?: false,
                seller = orderDetailsObject.ossClient?.let { ossClient ->
                    Seller(
                        sellerId = ossClient.sellerID, sellerName = ossClient.sellerName
                    )
                },
                isForMarketPlace = orderDetailsObject.ossClient?.isMarketPlace,
                isProductFromWineOrder = orderDetailsObject.ossClient?.isWine ?: false,
                fulfilledWeight = it.fulfilledWeight,
                orderedWeight = it.orderedWeight,
                displayType = it.displayType
            )
        }
    }

    private fun getRefundInReviewItems(orderDetailsObject: OrderDetailsObject): List<OrderItemsUiModel>? {
        return orderDetailsObject.inReviewItems?.map {
            OrderItemsUiModel(
                id = it.bpnNum,
                itemDescription = itemDetailsDataMapper.getDescriptionForItem(it),
                price = it.itemTotal?.toDouble() ?: 0.0,
                strikeThroughPrice = it.itemStrikeThroughTotal ?: 0.0,
                quantity = it.quantity,
                displayQuantity = itemDetailsDataMapper.getDisplayQuantity(it),
                displayQuantityForContentDescription = itemDetailsDataMapper.getDisplayQuantityForContentDescription(it),
                upc = it.itemCode,
                imageUrl = itemDetailsDataMapper.getImageUrl(it.bpnNum),
                refundText = itemDetailsDataMapper.getRefundText(false),
                isSubstituted = it.isSubstituted ?: false,
                seller = orderDetailsObject.ossClient?.let { ossClient ->
                    Seller(
                        sellerId = ossClient.sellerID, sellerName = ossClient.sellerName
                    )
                },
                isForMarketPlace = orderDetailsObject.ossClient?.isMarketPlace,
                isProductFromWineOrder = orderDetailsObject.ossClient?.isWine ?: false
            )
        }
    }

    private fun getOutOfStockItemsWithHeader(orderDetailsObject: OrderDetailsObject): MutableList<BaseUiModel> {
        val outOfStockitemsWithHeader: MutableList<BaseUiModel> = mutableListOf()
        // True only when the event is present and is neither a picking nor a pre-pick event; a
        // null event makes it false.
        val postPickingEvent =
            orderDetailsObject.ossClient?.event?.isPickingEvent() == false &&
                    orderDetailsObject.ossClient?.event?.isPrePickEvent() == false

        // With no out-of-stock items the section is empty. The exception is a real-time order with
        // phase 2 on and entries in reviewItems, because in that state the rows come from
        // reviewItems.
        if (orderDetailsObject.outOfStockItems.isNullOrEmpty()) {
            if (orderDetailsObject.isRealTimeSub == true && UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdatePhase2Enabled()) {
                if (orderDetailsObject.reviewItems.isNullOrEmpty()) return outOfStockitemsWithHeader //No Review and OOS items,
            } else return outOfStockitemsWithHeader //No OOS
        }

        // Only REJECTED items are kept, except after picking, where getOutOfStockItems uses every
        // out-of-stock item unfiltered. Example: a real-time order with phase 2, a pre-pick event,
        // no out-of-stock items and review statuses REJECTED and APPROVED gives one row and a
        // header count of 1.
        val outOfStockItems = getOutOfStockItems(
            orderDetailsObject, isPostPickingEvent = postPickingEvent, status = SubstitutionItemStatus.REJECTED
        )
        if (outOfStockItems.isNotEmpty()) {
            outOfStockitemsWithHeader.add(
                ItemDetailsTwoWayHeaderUiModel(
                    OrderDetailsItemType.OUT_OF_STOCK,
                    outOfStockItems.size,
                    orderDetailsObject.ossClient?.event,
                    hideTopDivider = hideHeaderTopDivider,
                    isChatEnabled = (orderDetailsObject.isChatEnabled ?: false)
                )
            )

            hideHeaderTopDivider = false
            outOfStockitemsWithHeader.addAll(outOfStockItems)
        }
        return outOfStockitemsWithHeader
    }

    /**
     * This method is used to get the list of out of stock item
     * @param orderDetailsObject Object from which needs the info from.
     * @param status SubstitutionItemStatus, out of stock item status
     * @param isPostPickingEvent Boolean, if true all out of stock items are used without filtering by status
     * @return List<OrderItemsOosNoSubsUiModel>, list of out of stock item
     */

    private fun getOutOfStockItems(
        orderDetailsObject: OrderDetailsObject, status: SubstitutionItemStatus, isPostPickingEvent: Boolean = false
    ): List<OrderItemsOosNoSubsUiModel> {

        // The source and filter depend on the case. After picking, every outOfStockItems entry is
        // used. Real-time orders use reviewItems with phase 2, or outOfStockItems without it,
        // filtered by status. Any other order uses every outOfStockItems entry.
        val outOfStockItems = when {
            isPostPickingEvent -> orderDetailsObject.outOfStockItems
            orderDetailsObject.isRealTimeSub == true -> {
                // Use review items when live order update phase 2 is enabled
                val realTimeOSS = if (UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdatePhase2Enabled()) {
                    orderDetailsObject.reviewItems
                } else {
                    orderDetailsObject.outOfStockItems
                }
                realTimeOSS?.filter { it.subApprovalStatus == status }
            }
            else -> orderDetailsObject.outOfStockItems
        }

        // isLastItem compares index + 1 with the list size, so only the final row is flagged; a
        // null source yields an empty list. The shopping-complete preferences are read again for
        // each row.
        return outOfStockItems?.mapIndexed { index, it ->
            OrderItemsOosNoSubsUiModel(
                itemDescription = itemDetailsDataMapper.getDescriptionForItem(it),
                quantity = it.quantity,
                imageUrl = itemDetailsDataMapper.getImageUrl(it.bpnNum),
                displayQuantity = itemDetailsDataMapper.getDisplayQuantity(it),
                displayQuantityForContentDescription = itemDetailsDataMapper.getDisplayQuantityForContentDescription(it),
                isActiveSub = orderDetailsObject.ossClient?.isActiveSub,
                isLastItem = outOfStockItems?.size == index + 1,
                itemId = it.bpnNum,
                itemPrice = it.itemTotal?.toDoubleOrNull(),
                isChatEnabled = orderDetailsObject.isChatEnabled,
                event = orderDetailsObject.ossClient?.event,
                isShoppingComplete = twoWayPreferences.getIsShoppingComplete(orderDetailsObject.ossClient?.orderNumber) &&
                        twoWayPreferences.getIsGotItClicked(orderDetailsObject.ossClient?.orderNumber),
                displayType = it.displayType,
                orderedWeight = it.orderedWeight,
                fulfilledWeight = it.fulfilledWeight
            )
        } ?: emptyList()
    }

    /**
     * This method is used to get the payment section details
     * @param orderDetailsObject Object from which need the info from.
     * @param isExpanded Boolean, to detect if expand view needed.
     * @return PaymentMethodModel?, Object with Payment Summary details.
     */
    private fun getPaymentSection(
        orderDetailsObject: OrderDetailsObject, isExpanded: Boolean = false
    ): PaymentMethodModel? {
        val paymentInfo =
            orderDetailsObject.tenderType?.filter { it.getPaymentTypeValue() != PaymentType.UNKNOWN }
        return paymentInfo?.takeIf { it.isNotEmpty() }?.let {
            PaymentMethodModel(
                cardNumberEnding = it.getPaymentText(),
                isExpanded = isExpanded,
                isExpansionEnabled = itemDetailsDataMapper.isExpansionEnabled(
                    it,
                    orderDetailsObject.transactions
                )
            )
        }
    }

    /**
     * This method is used to get the payment section details
     * @param orderDetailsObject Object from which need the info from.
     * @return List<PaymentMethodDetailsModel> to get payment details per payment method item.
     */
    private fun getPaymentDetailsSection(orderDetailsObject: OrderDetailsObject): List<PaymentMethodDetailsModel>? {
        // Builds one row per transaction, with a missing amount or balance taken as 0.0 before
        // formatting; the card number goes through addPrefixMask with "*" and 4. The date is
        // parsed with "yyyy-MM-dd" and written as "MMM dd, yyyy", and the time is parsed with
        // "hh:mm:ss.SSS'Z'" and written as "h:mm a". A null result from either becomes an empty
        // string.
        return orderDetailsObject.transactions?.map {
            PaymentMethodDetailsModel(
                cardType = it.type ?: "",
                maskedCardNumber = (it.cardNumber ?: "").addPrefixMask("*", 4),
                amount = itemDetailsDataMapper.getAmount(it.amount?.toDouble() ?: 0.0),
                balance = itemDetailsDataMapper.getAmount(
                    it.availableBalance?.toDouble() ?: 0.0
                ),
                authDate = DateConversionUtils.getFormattedDate(
                    (it.authorizationDate ?: ""), "yyyy-MM-dd", "MMM dd, yyyy"
                ) ?: "",
                authTime = DateConversionUtils.getFormattedDate(
                    (it.authorizationTime
                        ?: ""), "hh:mm:ss.SSS'Z'", "h:mm a", false
                ) ?: ""
            )
        }?.apply {
            // The last row is flagged before the emptiness check, and an empty transaction list
            // ends as null, so expandPaymentSection adds nothing in that case.
            lastOrNull()?.isLastItem = true
        }?.takeIf { it.isNotEmpty() }
    }

    /**
     * This method is used to map the data for replacement items
     * to [ItemDetailsSubstitutionsUiModel]
     *
     * @param replacementList List of orders.
     * @param isReviewed Check Item Reviewed or not
     * @param orderDetailsObject Object from which needs the info from.
     * @return List<ItemDetailsSubstitutionsUiModel>
     */
    private fun getReplacementItems(
        replacementList: List<ReplacedItem>? = null,
        isReviewed: Boolean = false,
        orderDetailsObject: OrderDetailsObject? = null
    ): List<ItemDetailsSubstitutionsUiModel>? {
        // Read once for the whole list, as in getReviewItemsListData, which maps review Items the
        // same way; this version reads ReplacedItem fields instead.
        val orderPlacedEvent = orderDetailsObject?.ossClient?.event
        val enableSubIssue = orderDetailsObject?.isChatEnabled ?: false
        val isShoppingCompleteAndGotItClicked =
            twoWayPreferences.getIsShoppingComplete(orderDetailsObject?.ossClient?.orderNumber) &&
                    twoWayPreferences.getIsGotItClicked(orderDetailsObject?.ossClient?.orderNumber)
        // orderedItemId feeds the id, mpItemId and image URL, with an empty string when it is
        // null. orderedItemPrice becomes both totals as text: 3.5 gives "3.5" and null gives
        // "0.0".
        return replacementList?.map { replacedItem ->

            val replacedItemsUiModel = ItemDetailsSubstitutionsUiModel(
                originalItemId = replacedItem.orderedItemId ?: "",
                originalItemDescription = getDescriptionForFulfilledWeightItems(
                    replacedItem.orderedItemDescription
                        ?: "",
                    null
                ),
                originalItemQty = replacedItem.orderedQuantity ?: 0,
                displayQuantity = itemDetailsDataMapper.getDisplayQuantityForReplacedItem(
                    replacedItem
                ),
                displayQuantityForContentDescription = itemDetailsDataMapper.getDisplayQuantityForReplacedItemContentDescription(
                    replacedItem
                ),
                originalImageUrl = getImageUrl(replacedItem.orderedItemId ?: ""),
                upc = replacedItem.orderedUpcId ?: "",
                originalItemTotal = (replacedItem.orderedItemPrice
                    ?: 0.0).toString(),
                originalItemStrikeThroughTotal = (replacedItem.orderedItemPrice
                    ?: 0.0).toString(),
                displayType = replacedItem.displayType,
                orderedWeight = replacedItem.orderedWeight,
                // ReplacedItem carries no fulfilled weight; orderedUpcId is the UPC.
                fulfilledWeight = "",
                mpItemId = replacedItem.orderedItemId ?: "",
                tokenizedLdapId = replacedItem.tokenizedLdapId,
                replacementItems = replacedItem.replacements?.map { replacement ->
                    ReplacementItemUiModel(
                        imageUrl = getImageUrl(replacement.itemId ?: ""),
                        itemTitle = getDescriptionForFulfilledWeightItems(
                            replacement.itemDescription
                                ?: "",
                            null
                        ),
                        itemQuantity = replacement.quantity ?: 0,
                        displayQuantity = itemDetailsDataMapper.getDisplayQuantity(
                            replacement
                        ),
                        displayQuantityForContentDescription = itemDetailsDataMapper.getDisplayQuantityForReplacedItemContentDescription(
                            replacement
                        ),
                        itemTotal = (replacement.itemPrice
                            ?: 0.0).toString(),
                        itemId = replacement.itemId,
                        model = replacement,
                        isMinimalPDPEnabled = isMinimalPDPEnabled(orderDetailsObject),
                        displayType = replacement.displayType,
                        orderedWeight = replacement.orderedWeight,
                        fulfilledWeight = replacement.fulfilledWeight,
                        shoppedWeight = replacement.fulfilledWeight
                    )
                }?.apply {
                    firstOrNull()?.isFirstItem = true
                    lastOrNull()?.isLastItem = true
                } ?: emptyList(),
                substituteMessage = SubstitutionPreference.getSubscriptionPreference(replacedItem.substitutionPreference).description,
                orderStatus = orderPlacedEvent,
                isChatEnabled = enableSubIssue,
                isShoppingComplete = isShoppingCompleteAndGotItClicked,
                isReviewedSubstitution = isReviewed,
                subApprovalStatus = replacedItem.subApprovalStatus,
                isMinimalPDPEnabled = isMinimalPDPEnabled(orderDetailsObject)
            )
            replacedItemsUiModel
        }?.apply {
            // Marks the first and last original item across the section, separately from the
            // per-original replacement flags set above.
            firstOrNull()?.isFirstItem = true
            lastOrNull()?.isLastItem = true
        }

    }


    /**
     * This method is used to get still shopping items with their header
     * @param orderDetailsObject Object from which need the info from.
     * @return List<BaseUiModel> header and items for still shopping items.
     */

    private fun getStillShoppingItemsWithHeader(orderDetailsObject: OrderDetailsObject): List<BaseUiModel> {

        // Rows come from items whose pickStatus is IN_PROGRESS; the header has no count and is
        // added only when at least one such item exists.
        val stillShoppingItemsWithHeader: MutableList<BaseUiModel> = mutableListOf()
        if (!orderDetailsObject.items.isNullOrEmpty() && isRealTimePhase2Enabled(orderDetailsObject)) {
            getStillShoppingShoppedItems(orderDetailsObject, isStillShopping = true)?.let { items ->
                // Declare Still shopping header and items here
                if (items.isNotEmpty()) {
                    stillShoppingItemsWithHeader.add(
                        ItemDetailsTwoWayHeaderUiModel(
                            OrderDetailsItemType.STILL_SHOPPING,
                            orderStatus = orderDetailsObject.ossClient?.event,
                            hideTopDivider = hideHeaderTopDivider,
                            isChatEnabled = (orderDetailsObject.isChatEnabled ?: false)
                        )
                    )
                    hideHeaderTopDivider = false
                    stillShoppingItemsWithHeader.addAll(items)
                }
            }
        }

        return stillShoppingItemsWithHeader.toList()
    }

    /**
     * Works like the still shopping builder but takes SHOPPED and PARTIALLY_SHOPPED items, whose
     * rows also get a package weight.
     */
    private fun getShoppedItemsWithHeader(orderDetailsObject: OrderDetailsObject): List<BaseUiModel> {

        val shoppedItemsWithHeader: MutableList<BaseUiModel> = mutableListOf()
        if (!orderDetailsObject.items.isNullOrEmpty() && isRealTimePhase2Enabled(orderDetailsObject)) {
            getStillShoppingShoppedItems(orderDetailsObject, isStillShopping = false)?.let { items ->
                // Declare Shopped header and items here
                if (items.isNotEmpty()) {
                    shoppedItemsWithHeader.add(
                        ItemDetailsTwoWayHeaderUiModel(
                            OrderDetailsItemType.SHOPPED,
                            orderStatus = orderDetailsObject.ossClient?.event,
                            hideTopDivider = hideHeaderTopDivider,
                            isChatEnabled = (orderDetailsObject.isChatEnabled ?: false)
                        )
                    )
                    hideHeaderTopDivider = false
                    shoppedItemsWithHeader.addAll(items)
                }
            }
        }

        return shoppedItemsWithHeader.toList()
    }

    /**
     * This method is used to get still shopping or shopped items data
     * @param orderDetailsObject Object from which need the info from.
     * @param isStillShopping true for still shopping items, false for shopped items.
     * @return List<OrderItemsUiModel>? still shopping or shopped items data.
     */

    private fun getStillShoppingShoppedItems(
        orderDetailsObject: OrderDetailsObject, isStillShopping: Boolean
    ): List<OrderItemsUiModel>? {

        // Items with any other pick status, including null, land in neither the still shopping nor
        // the shopped section.
        val filteredItems = orderDetailsObject.items?.filter {
            if (isStillShopping) {
                it.pickStatus == OrderDetailsObject.PickStatus.IN_PROGRESS
            } else {
                it.pickStatus == OrderDetailsObject.PickStatus.SHOPPED || it.pickStatus == OrderDetailsObject.PickStatus.PARTIALLY_SHOPPED
            }
        }

        var stillShoppedItems = filteredItems?.map {
            OrderItemsUiModel(
                id = it.bpnNum,
                itemDescription = itemDetailsDataMapper.getDescriptionForItem(it),
                quantity = it.quantity,
                upc = it.itemCode,
                price = it.itemTotal?.toDouble() ?: 0.0,
                strikeThroughPrice = it.itemStrikeThroughTotal ?: 0.0,
                imageUrl = itemDetailsDataMapper.getImageUrl(it.bpnNum),
                displayQuantity = itemDetailsDataMapper.getDisplayQuantity(it),
                displayQuantityForContentDescription = itemDetailsDataMapper.getDisplayQuantityForContentDescription(it),
                isMinimalPDPEnabled = isMinimalPDPEnabled(orderDetailsObject),
                seller = orderDetailsObject.ossClient?.let { ossClient ->
                    Seller(
                        sellerId = ossClient.sellerID, sellerName = ossClient.sellerName
                    )
                }, isForMarketPlace = orderDetailsObject.ossClient?.isMarketPlace, isProductFromWineOrder = orderDetailsObject.ossClient?.isWine ?: false, fulfilledWeight = it.fulfilledWeight, orderedWeight = it.orderedWeight,
                displayType = it.displayType,
                packageWeight = if (!isStillShopping) {
                    // Package weight is computed only for shopped rows; still shopping rows keep
                    // null.
                    itemDetailsDataMapper.getPackageWeight(
                        it.displayType,
                        it.fulfilledWeight,
                        it.orderedWeight,
                        it.sellByWeightIndicator
                    )
                } else {
                    null
                },
                pickStatus = it.pickStatus
            )
        }
        // A filter with no matches yields an empty list, and both callers then add no header.
        stillShoppedItems?.lastOrNull()?.isLastItem = true
        return stillShoppedItems
    }

    /**
     * A null BPN is turned into an empty string before the mapper builds the URL.
     */
    override fun getImageUrl(bpnNum: String?): String {
        return itemDetailsDataMapper.getImageUrl(bpnNum.orEmpty())
    }

    override fun getDescriptionForFulfilledWeightItems(
        itemDescription: String, fulfilledWeight: String?
    ): String {
        return itemDetailsDataMapper.getDescriptionForFulfilledWeightItems(
            itemDescription, fulfilledWeight
        )
    }

    /**
     * Null inputs become empty strings before formatting, here and in
     * getDisplayQuantityDescription.
     */
    override fun getDisplayQuantityText(
        quantity: String?, weight: String?, displayType: String?
    ): String {
        return itemDetailsDataMapper.getDisplayQuantityText(
            quantity.orEmpty(), weight.orEmpty(), displayType.orEmpty()
        )
    }

    override fun getDisplayQuantityDescription(
        quantity: String?, weight: String?, displayType: String?
    ): String {
        return itemDetailsDataMapper.getDisplayQuantityDescription(
            quantity.orEmpty(), weight.orEmpty(), displayType.orEmpty()
        )
    }

    /**
     * This method and the ones below it pass nulls through to the mapper unchanged, unlike the two
     * quantity text methods above.
     */
    override fun setQuantityOrWeightFromData(
        displayType: String?,
        quantity: String?,
        fulfilledWeight: String?,
        sellByWeightIndicator: String?
    ): String {
        return itemDetailsDataMapper.setQuantityOrWeightFromData(
            displayType, quantity, fulfilledWeight, sellByWeightIndicator
        )
    }

    override fun setQuantityOrWeightFromShoppedData(
        displayType: String?,
        quantity: String?,
        fulfilledWeight: String?,
        sellByWeightIndicator: String?
    ): String {
        return itemDetailsDataMapper.setQuantityOrWeightFromShoppedData(
            displayType, quantity, fulfilledWeight, sellByWeightIndicator
        )
    }

    override fun getPartiallyShoppedDisplayQty(
        fulfilledQuantity: String?, orderedQuantity: String?
    ): String {
        return itemDetailsDataMapper.getPartiallyShoppedDisplayQty(
            fulfilledQuantity, orderedQuantity
        )
    }

    override fun getPartiallyShoppedDisplayQtyDesc(
        fulfilledQuantity: String?, orderedQuantity: String?
    ): String {
        return itemDetailsDataMapper.getPartiallyShoppedDisplayQtyDesc(
            fulfilledQuantity, orderedQuantity
        )
    }

    /**
     * Phase 2 - Check for Still Shopping and Shopped
     */
    private fun isRealTimePhase2Enabled(orderDetailsObject: OrderDetailsObject): Boolean {
        // True only when the phase 2 flag is on, the event is a picking event and
        // enableLiveOrderUpdates is true. A null event or a null flag gives false, and pre-pick
        // events never qualify.
        return UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdatePhase2Enabled() && orderDetailsObject.ossClient?.event?.isPickingEvent() == true && orderDetailsObject.enableLiveOrderUpdates == true
    }

    private fun getSummarySection(
        orderDetailsObject: OrderDetailsObject,
        showDividerLine: Boolean = false
    ): BaseUiModel? {
        // Returns null, so no summary row is added, when summary or itemCount is null or itemCount
        // is 0 or less. Inside the inner let, it still refers to the summary; the count is
        // discarded as _. A null grossOrderTotal shows as 0.0.
        return orderDetailsObject.summary?.let {
            it.itemCount?.takeIf {
                it > 0
            }?.let { _ ->
                ItemDetailsSummaryModel(
                    listEstimatedItems = itemDetailsDataMapper.getSummarySectionEstimatedItems(
                        it,
                        showEpePromoUnderSavings((orderDetailsObject.isEpeEcomPromoEnabled
                                ?: false)),
                        orderDetailsObject.ossClient?.event
                    ),
                    showDividerLine = showDividerLine,
                    orderEvent = orderDetailsObject.ossClient?.event,
                    totalAmount = it.grossOrderTotal ?: 0.0
                )
            }

        }
    }

    override fun showPostTillingOrderView(orderDetailsObject: OrderDetailsObject?): Boolean {
        // Only an explicit true counts; a null object or a null isReorderEligible gives false.
        return orderDetailsObject?.isReorderEligible == true
    }

    override fun showCancelledOrderView(orderDetailsObject: OrderDetailsObject?): Boolean {
        // A null object or a null ossClient gives false.
        return orderDetailsObject?.ossClient?.isCancelledOrder() ?: false
    }

    private fun showEpePromoUnderSavings(
        isEpeEcomPromoEnabled: Boolean = false
    ): Boolean {
        // Returns its argument unchanged; the caller passes isEpeEcomPromoEnabled with null read
        // as false.
        val showEpePromoUnderSavings =
            isEpeEcomPromoEnabled
        return showEpePromoUnderSavings
    }

    /**
     * Suspends until TwilioTokenDelegate resumes the continuation with a success or failure
     * DataWrapper. The request is keyed by the customer UUID read from UserPreferences built on
     * the application context. The callback is set before startNwConnection, so the delegate is
     * attached before the request starts.
     */
    override suspend fun getTwilioToken(orderNumber: String?): DataWrapper<String> =
        suspendCancellableCoroutine { cancellableContinuation ->
            NetworkFactory.getOSCCNetworkFactoryInstance()
                .setCallBack(TwilioTokenDelegate(cancellableContinuation))
                .getTwilioToken(UserPreferences(Settings.GetSingltone().appContext).safeCustUuID.toString())
                .startNwConnection()
        }

    /**
     * Follows the same pattern with TwilioConversationDelegate; all three arguments go to the
     * request by name, and on success the result carries the conversation response.
     */
    override suspend fun getTwilioConversation(
        orderNumber: String?,
        storeNumber: String?,
        customerUUID: String
    ): DataWrapper<GetTwilioConversationResponse> =
        suspendCancellableCoroutine { cancellableContinuation ->
            NetworkFactory.getOSCCNetworkFactoryInstance()
                .setCallBack(TwilioConversationDelegate(cancellableContinuation))
                .getTwilioConversation(orderNumber = orderNumber, storeNumber = storeNumber, customerUUID = customerUUID)
                .startNwConnection()
        }

    override fun getPackageWeightForItems(
        displayType: String?,
        fulfilledWeight: String?,
        orderedWeight: String?,
        sellByWeightIndicator: String?
    ): String? {
        return itemDetailsDataMapper.getPackageWeight(
            displayType,
            fulfilledWeight,
            orderedWeight,
            sellByWeightIndicator
        )
    }

    /**
     * Returns the injected instance itself, the same one whose per-order flags the row builders in
     * this class read.
     */
    override fun getTwoWayPreferences(): TwoWayPreferences {
        return twoWayPreferences
    }

}
