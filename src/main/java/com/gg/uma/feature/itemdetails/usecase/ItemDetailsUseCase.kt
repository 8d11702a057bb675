package com.gg.uma.feature.itemdetails.usecase

import com.gg.uma.api.model.two_way_chat.GetTwilioConversationResponse
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.twowaycomm.model.MessageSubType
import com.dornerel.twowaycomm.model.SelectedItem
import com.dornerel.twowaycomm.utils.TwoWayPreferences

/**
 * Supplies everything the item details screen needs for an order, including quantity text and the
 * two-way chat set-up.
 */
interface ItemDetailsUseCase {
    /**
     * Builds the list of UI models to render for the given order.
     */
    suspend fun getItemDetailsData(
        orderDetailsObject: OrderDetailsObject?,
        isPaymentSectionExpanded: Boolean = false,
        reviewedSubstitutionList: List<ItemDetailsSubstitutionsUiModel>? = null
    ): List<BaseUiModel>

    /**
     * Returns the item details list with the payment section expanded.
     */
    fun expandPaymentSection(
        itemDetailsList: List<BaseUiModel>,
        orderDetailsObject: OrderDetailsObject?
    ): List<BaseUiModel>

    /**
     * Returns the item details list with the payment section collapsed.
     */
    fun collapsePaymentSection(itemDetailsList: List<BaseUiModel>): List<BaseUiModel>

    /**
     * Takes a nullable order, so callers may pass an order that has not loaded yet and still get a
     * Boolean.
     */
    fun showCancelledOrderView(orderDetailsObject: OrderDetailsObject?): Boolean

    /**
     * Takes a nullable order, so callers may pass an order that has not loaded yet and still get a
     * Boolean.
     */
    fun showPostTillingOrderView(orderDetailsObject: OrderDetailsObject?): Boolean

    /**
     * The fulfilled quantity may be null, but the ordered quantity must always be given.
     */
    fun getPartiallyShoppedDisplayQtyDesc(
        fulfilledQuantity: String?,
        orderedQuantity: String?
    ): String

    /**
     * Same inputs as getPartiallyShoppedDisplayQtyDesc, but returns the quantity text instead of
     * its description.
     */
    fun getPartiallyShoppedDisplayQty(
        fulfilledQuantity: String?,
        orderedQuantity: String?
    ): String

    /**
     * Formats the quantity string based on the display type.
     */
    fun getDisplayQuantityText(
        quantity: String?,
        weight: String?,
        displayType: String?
    ): String

    /**
     * Generates a human-readable description for the given quantity parameters.
     */
    fun getDisplayQuantityDescription(
        quantity: String?,
        weight: String?,
        displayType: String?
    ): String

    /**
     * Determines package weight for items based on display type, fulfilled/ordered weight and sell by weight indicator
     */
    fun getPackageWeightForItems(
        displayType: String?,
        fulfilledWeight: String?,
        orderedWeight: String?,
        sellByWeightIndicator: String?
    ): String?

    /**
     * Returns the quantity or weight text for the given item data
     */
    fun setQuantityOrWeightFromData(displayType: String?, quantity: String?, fulfilledWeight: String?, sellByWeightIndicator: String?): String

    /**
     * Generates the description text for fulfilled weight items
     */
    fun getDescriptionForFulfilledWeightItems(itemDescription: String, fulfilledWeight: String?): String

    /**
     * Returns the quantity or weight text for shopped item data
     */
    fun setQuantityOrWeightFromShoppedData(displayType: String?, quantity: String?, fulfilledWeight: String?, sellByWeightIndicator: String?): String

    /**
     * Retrieves the configured [TwoWayPreferences] for One-To-One communication.
     *
     * @return A configured instance of [TwoWayPreferences].
     */
    fun getTwoWayPreferences(): TwoWayPreferences

    /**
     * Retrieve Twilio Token.
     *
     * @param orderNumber the order number.
     * @return DataWrapper object containing the twilioToken token.
     */
    suspend fun getTwilioToken(orderNumber: String?): DataWrapper<String>

    /**
     * Retrieve Twilio Conversation Data.
     *
     * @param orderNumber the order number.
     * @param storeNumber the store number.
     * @param customerUUID the customer id.
     * @return DataWrapper object containing the [GetTwilioConversationResponse] body.
     */
    suspend fun getTwilioConversation(orderNumber: String?, storeNumber: String?, customerUUID: String): DataWrapper<GetTwilioConversationResponse>

    /**
     * Generates a [SelectedItem] object intended to be attached to a product in a
     * One-To-One chat message.
     *
     * @param orderNumber The order number associated with the chat.
     * @param type The [MessageSubType] of the message.
     * @param model The [BaseUiModel] containing item details.
     * @return A [SelectedItem] object for one-to-one chat, ready to be attached to the product.
     */
    fun getTwoWayChatSelectedItem(
        orderNumber: String,
        type: MessageSubType,
        model: BaseUiModel
    ): SelectedItem


    /**
     * Generates the product image URL based on the BPN.
     *
     * @param bpnNum The BPN string.
     * @return The image URL.
     */
    fun getImageUrl(bpnNum: String?): String
}
