/*
 * Carries a pre-order payment request with cart, customer, order total and tender allocations;
 * most other fields default to null.
 */
package com.android.safeway.andwallet.model

/**
 * storeId, fdCustomerId and data are var, so they can be reassigned after construction;
 * fdCustomerId defaults to empty and data to a new BannerCashData.
 */
data class PreOrderPayment(
    val banner: String,
    val cartId: String,
    val customerId: String,
    val fulfillmentDate: String? = null,
    val fulfillmentType: String? = null,
    val orderId:String? = null,
    val orderTotal: String,
    val sellerId: String? = null,
    val source: String? = null,
    var storeId:Int,
    val mfcStoreId: String? = null,
    val tenderAllocationSummary: List<TenderAllocationSummary>,
    val version: String? = null,
    val environment: String? = null,
    val subscriptionEnabled: Int? = null,
    var fdCustomerId: String?="",
    var data: BannerCashData? = BannerCashData()


)
