/*
 * Builds the flat list of UI rows for a refund order details screen from a refund response. The
 * public method appends, in a fixed order, a header, rows for approved (refunded) items, rows for
 * active (still missing) items, a refund instructions footer and an optional payment row. Each
 * item builder filters the response's order items by status and formats fields through the
 * injected data mapper. Footer text comes from the banner disclaimer preferences, and a feature
 * flag turns on marketplace footer text and dynamic reason codes. Building missing-item rows also
 * writes values back into the response's item objects.
 */
package com.gg.uma.feature.refundorderdetails.usecase

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.itemdetails.model.PaymentMethodModel
import com.gg.uma.feature.itemdetails.utils.getPaymentText
import com.gg.uma.feature.refundorderdetails.datamapper.RefundOrderDetailsDataMapper
import com.gg.uma.feature.refundorderdetails.uimodel.RefundInstructionsUiModel
import com.gg.uma.feature.refundorderdetails.uimodel.RefundOrderDetailsHeaderUiModel
import com.gg.uma.feature.refundorderdetails.uimodel.RefundOrderItemUiModel
import com.gg.uma.feature.refundorderdetails.uimodel.RefundedItemUiModel
import com.dornerel.mcommerce.android.model.MissingItem
import com.dornerel.mcommerce.android.model.MissingItemStatus
import com.dornerel.mcommerce.android.model.ReasonCodeModel
import com.dornerel.mcommerce.android.model.RefundOrderDetailsResponse
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.util.orderNumberContentDescription
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

@OptIn(ExperimentalStdlibApi::class)
class RefundOrderUseCaseImpl(
    private val refundOrderDetailsDataMapper: RefundOrderDetailsDataMapper,
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences,
) : RefundOrderUseCase {

    override suspend fun getRefundOrderDetailsData(
        refundOrderObject: RefundOrderDetailsResponse?,
        serviceType: String?,
        orderNumber: String?,
        orderDate: String?
    ): List<BaseUiModel> {
        // A null response gives an empty list; otherwise one header row and one instructions row
        // are always added, even when no items match.
        val list = mutableListOf<BaseUiModel>()
        refundOrderObject?.let {
            list.add(getRefundOrderDetailsItemHeader(serviceType, orderNumber, orderDate))
            list.addAll(getRefundedOrderItems(refundOrderObject))
            list.addAll(getMissingOrderItems(refundOrderObject))
            list.add(getRefundInstructions(refundOrderObject.isMarketPlace))
            list.addAll(getPaymentDetails(refundOrderObject))
        }
        return list
    }

    /**
     * Null service type, order date or order number reach the mapper as empty strings, while the
     * content description stays null when the order number is null.
     */
    private fun getRefundOrderDetailsItemHeader(
        serviceType: String?,
        orderNumber: String?,
        orderDate: String?
    ): BaseUiModel {
        return RefundOrderDetailsHeaderUiModel(
            serviceDate = refundOrderDetailsDataMapper.getServiceDeliveryDate(
                serviceType.orEmpty(), orderDate.orEmpty()
            ),
            orderNumber = refundOrderDetailsDataMapper.getOrderNumber(orderNumber.orEmpty()),
            orderNumberContentDescription = orderNumber?.orderNumberContentDescription()
        )
    }

    //region approved items
    private fun getRefundedOrderItems(refundOrderObject: RefundOrderDetailsResponse?): List<BaseUiModel> {
        val list = mutableListOf<BaseUiModel>()
        // This status filter only decides whether to add anything; the rows themselves come from
        // getOrderItems, which filters APPROVED items again.
        refundOrderObject?.orderItems?.filter { it.status == MissingItemStatus.APPROVED }
            ?.also { if(it.isNotEmpty()) list.addAll(getOrderItems(refundOrderObject) ?: emptyList()) }
        return list.toList()
    }

    private fun getOrderItems(refundOrderObject: RefundOrderDetailsResponse?): List<BaseUiModel>? {
        return refundOrderObject?.orderItems?.filter { it.status == MissingItemStatus.APPROVED }
            ?.map {
                // The description is lowercased and then capitalized, so "FRESH MILK" shows as
                // "Fresh milk"; every space is removed from the mapped quantity, so "2 x" becomes
                // "2x".
                RefundedItemUiModel(
                    itemDescription = it.itemDescription?.lowercase()?.capitalize(),
                    itemPrice = refundOrderDetailsDataMapper.getFormattedPrice(it.itemPrice),
                    itemQuantity = refundOrderDetailsDataMapper.getQty(it.quantity)
                        ?.replace(" ", "", true),
                    itemCode = it.itemCode ?: "",
                    missingItem = it
                )
            }
    }
    //endregion

    //region missing items
    private fun getMissingOrderItems(refundOrderObject: RefundOrderDetailsResponse?): List<BaseUiModel> {
        val list = mutableListOf<BaseUiModel>()
        // Follows the same pattern as approved items, but for ACTIVE items, whose rows are built
        // by getMissingItemsV2.
        refundOrderObject?.orderItems?.filter { it.status == MissingItemStatus.ACTIVE }
            ?.also { if(it.isNotEmpty()) list.addAll(getMissingItemsV2(refundOrderObject) ?: emptyList()) }
        return list.toList()
    }

    private fun getMissingItemsV2(refundOrderObject: RefundOrderDetailsResponse?): List<BaseUiModel>? {
        return refundOrderObject?.orderItems?.filter { it.status == MissingItemStatus.ACTIVE }
            ?.map {
                // Changes the response item itself, and that same object is passed to the row as
                // missingItem; a null quantity gives a total of 0.
                it.totalQuantity = it.quantity?.toInt() ?: 0
                // With the flag off, any reason codes already on the item are left unchanged.
                if(UtilFeatureFlagRetriever.isMkpEasyReturnsEnabled())
                    it.listDynamicReasonCodes = getDynamicReasonCodesList(it, refundOrderObject)
                // Unlike approved rows, the description is trimmed and capitalized but not
                // lowercased, so "  organic Eggs " becomes "Organic Eggs".
                RefundOrderItemUiModel(
                    itemCode = it.itemCode ?: "",
                    price = refundOrderDetailsDataMapper.getFormattedPrice(it.itemPrice),
                    itemName = it.itemName?.lowercase()?.capitalize(),
                    quantity = refundOrderDetailsDataMapper.getQty(it.quantity),
                    itemDescription = it.itemDescription?.trim()?.capitalize(),
                    status = it.status,
                    missingItem = it
                )
            }
    }
    //endregion

    private fun getRefundInstructions(isMarketPlace: Boolean = false): BaseUiModel {
        // The marketplace footer is used only when the flag is on and the order is a marketplace
        // order; every other case gets the standard footer.
        val footerText = when {
            UtilFeatureFlagRetriever.isMkpEasyReturnsEnabled() && isMarketPlace ->
                bannerDisclaimerPreferences.refundItemsFooterTextForMPOrders
            else ->
                bannerDisclaimerPreferences.refundItemsFooterText
        }
        return RefundInstructionsUiModel(footerText)
    }

    private fun getPaymentDetails(refundOrderObject: RefundOrderDetailsResponse?): List<BaseUiModel> {
        val list = mutableListOf<BaseUiModel>()
        // Yields zero rows or one row: nothing when there is no usable tender type.
        getPaymentSection(refundOrderObject)?.also { list.add(it) }
        return list.toList()
    }

    private fun getPaymentSection(refundOrderObject: RefundOrderDetailsResponse?): PaymentMethodModel? {
        val tenderType = refundOrderObject?.tenderType
        // A null or empty tender type gives no payment section.
        return if (!tenderType.isNullOrEmpty())
            PaymentMethodModel(tenderType.getPaymentText(), false) else null
    }

    private fun getDynamicReasonCodesList(missingItem: MissingItem, refundOrderObject: RefundOrderDetailsResponse) : List<ReasonCodeModel> {
        val reasonCodeList = mutableListOf<ReasonCodeModel>()
        // Codes are collected in the order of the item's reason types. Types with no matching key
        // are skipped, a repeated type adds its codes twice, and a null reasonTypes or reasonCodes
        // gives an empty list. For example, types [A, B] with codes {A: [x, y], C: [z]} give [x,
        // y].
        missingItem.reasonTypes?.forEach {
            refundOrderObject.reasonCodes?.entries?.firstOrNull { item -> item.key == it }?.value?.also { list -> reasonCodeList.addAll(list) }
        }
        return reasonCodeList.toList()
    }
}
