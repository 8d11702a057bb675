package com.gg.uma.feature.yourorder.sse.model

import com.gg.uma.feature.itemdetails.model.SubstitutionPreference
import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * Represents data associated with a message event in an order processing system.
 *
 * This data class is used to encapsulate various details related to an order message.
 * It holds information about the source of the message, order details, item details, pricing, and the status of the pick and approval processes.
 *
 * Properties:
 *
 * @property source The origin of the message.
 * @property orderId The unique identifier of the order related to the message.
 * @property itemId The unique identifier of the item involved in the message.
 * @property itemDescription A textual description of the item, providing human-readable information.
 * @property bpnNum The BPN number associated with the item.
 * @property subApprovalStatus The status of the substitution approval process for the item, represented as a [Constants.SubstitutionItemStatus] enum value (e.g., REQUESTED, APPROVED).
 * @property upcId The universal product code identifier for the item.
 * @property pickerId The identifier of the picker who is assigned to fulfill the order.
 * @property quantity The quantity of the item involved in the order or message.
 * @property quantityType The type of quantity measurement for the item.
 * @property pickStatus The status of the pick process for the item, represented as a [YourOrderSSEPickStatus] enum value (e.g., SHOPPED, PARTIALLY_SHOPPED, UNDOPICK).
 * @property unitPrice The price per unit of the item.
 * @property totalPrice The total price of the item.
 * @property substitutionItems A list of substitution items that can be used in place of the original item, if applicable.
 * @property eventType The type of event associated with the message, represented as a [YourOrderSSEEventType] enum value (e.g., UPDATE, HEART_BEAT, PACKED).
 * @property isOutOfStock Indicates whether the item is out of stock.
 * @property isNewlyAddedItem Indicates whether the item has been newly added to the order.
 * @property substitutionPreference The customer's preference for item substitutions, such as allowing or disallowing substitutions.
 * @property orderedWeight The weight of the item that was ordered, if applicable.
 * @property displayType The type of display or presentation for the item.
 * @property tokenizedLdapId A tokenized LDAP ID.
 * @property sellByWeightIndicator An indicator of whether the item is sold by weight.
 * @property ordersPageData Contains additional data related to the order page, represented as a [OrdersPageData] object.
 * @property itemName The name of the item.
 * @property itemCode The code of the item.
 * @property orderedQuantity The quantity of the item originally ordered.
 * @property fulfilledQuantity The quantity of the item actually fulfilled.
 * @property fulfilledWeight The weight of the item fulfilled.
 *
 * @see SubstitutionItems for details on substitute items.
 * @see SubstitutionPreference for customer preferences regarding substitutions.
 * @see Constants.SubstitutionItemStatus for substitution approval status values.
 * @see YourOrderSSEPickStatus for possible pick statuses.
 * @see YourOrderSSEEventType for possible event types.
 */
data class MessageEventData(@SerializedName("source") val source: String?,
                            @SerializedName("orderId") val orderId: String?,
                            @SerializedName("itemId") val itemId: String?,
                            @SerializedName("itemDescription") val itemDescription: String?,
                            @SerializedName("bpnNum") val bpnNum: String?,
                            @SerializedName("subApprovalStatus") val subApprovalStatus: Constants.SubstitutionItemStatus?,
                            @SerializedName("upcId") val upcId: String?,
                            @SerializedName("pickerId") val pickerId: String?,
                            @SerializedName("quantity") val quantity: String?,
                            @SerializedName("quantityType") val quantityType: String?,
                            @SerializedName("pickStatus") val pickStatus: YourOrderSSEPickStatus?,
                            @SerializedName("unitPrice") val unitPrice: String?,
                            @SerializedName("totalPrice") val totalPrice: String?,
                            @SerializedName("substitutionItems") val substitutionItems: List<SubstitutionItems>?,
                            @SerializedName("eventType") val eventType: YourOrderSSEEventType?,
                            @SerializedName("isOutOfStock") val isOutOfStock: Boolean?,
                            @SerializedName("isNewlyAddedItem") val isNewlyAddedItem: Boolean?,
                            @SerializedName("substitutionPrefType") val substitutionPreference: String? = null,
                            @SerializedName("orderedWeight") val orderedWeight: String? = null,
                            @SerializedName("displayType") val displayType: String? = null,
                            @SerializedName("tokenizedLdapId") val tokenizedLdapId: String? = null,
                            @SerializedName("sellByWeightIndicator") var sellByWeightIndicator: String? = null,
                            @SerializedName("ordersPageData") var ordersPageData: OrdersPageData? = null,
                            @SerializedName("itemName") var itemName: String? = null,
                            @SerializedName("itemCode") var itemCode: String? = null,
                            @SerializedName("orderedQuantity") val orderedQuantity: String? = null,
                            @SerializedName("fulfilledQuantity") val fulfilledQuantity: String? = null,
                            @SerializedName("fulfilledWeight") val fulfilledWeight: String? = null,
                            ) {


    // A payload without eventType leaves the field null, so this and every other event check here
    // return false.
    fun isHeartBeat() =  eventType == YourOrderSSEEventType.HEART_BEAT

    // True only for an UPDATE that flags the item out of stock and whose preference resolves to
    // DO_NOT_SUBSTITUTION. Approval status and substitution items are not checked here. A null
    // isOutOfStock counts as false because of the == true comparison.
    fun isOOS(): Boolean {
       return if (this.eventType == YourOrderSSEEventType.UPDATE
            && isOutOfStock == true
            && SubstitutionPreference.getSubscriptionPreference(substitutionPreference).value
           == SubstitutionPreference.DO_NOT_SUBSTITUTION.value){
            true
        } else {
            false
        }
    }

    // A null or empty substitutionItems list gives false. This requires REQUESTED while
    // isApprovedSubstitution requires APPROVED, so the two never match the same event.
    fun isSubstitution(): Boolean {
        return if (this.eventType == YourOrderSSEEventType.UPDATE
            && substitutionItems?.isNotEmpty() == true
            && subApprovalStatus == Constants.SubstitutionItemStatus.REQUESTED) {
            true
        } else {
            false
        }
    }

    // Counterpart of isOOS: true only for an out-of-stock UPDATE whose preference is anything
    // other than DO_NOT_SUBSTITUTION and whose approval status is REQUESTED. The preference test
    // is negated here, so this and isOOS are never both true for one event.
    fun isOOSWithoutSub(): Boolean {
        return if (this.eventType == YourOrderSSEEventType.UPDATE
            && isOutOfStock == true
            && SubstitutionPreference.getSubscriptionPreference(substitutionPreference).value
            != SubstitutionPreference.DO_NOT_SUBSTITUTION.value
            && subApprovalStatus == Constants.SubstitutionItemStatus.REQUESTED
        ) {
            true
        } else {
            false
        }
    }

    // Only the event type is consulted, so pick status and item fields do not affect a PACKED
    // event.
    fun isOrderPacked(): Boolean {
        return eventType == YourOrderSSEEventType.PACKED
    }

    // The feature flag is checked first, so while it is off this always returns false, whatever
    // the event holds. Both SHOPPED and PARTIALLY_SHOPPED count as shopped.
    fun isShopped(): Boolean {
        return  UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdatePhase2Enabled() && eventType == YourOrderSSEEventType.UPDATE &&
                (pickStatus == YourOrderSSEPickStatus.SHOPPED || pickStatus == YourOrderSSEPickStatus.PARTIALLY_SHOPPED)
    }

    // Unlike isShopped, this is not gated by the feature flag, so an undo can be reported while
    // shopped events are suppressed.
    fun isUndoPick(): Boolean {
        return eventType == YourOrderSSEEventType.UPDATE &&
                pickStatus == YourOrderSSEPickStatus.UNDOPICK
    }

    // Same checks as isSubstitution, except the approval status must be APPROVED.
    fun isApprovedSubstitution() =  this.eventType == YourOrderSSEEventType.UPDATE
            && substitutionItems?.isNotEmpty() == true
            && subApprovalStatus == Constants.SubstitutionItemStatus.APPROVED
    }

/**
 * Compile-time constant, so it is inlined at each use and can appear in annotations.
 */
const val OSS_CLIENT = "ossClient"
