/*
 * Gathers the store, service and delivery type, cart items, preferences, entry ID and options for
 * a cart-creation request. Every field is mutable and defaults to null, so callers can fill in
 * only the fields they need.
 */
package com.dornerel.mcommerce.android.model

data class CreateCartRequest (var storeId:Int? = null,
                              var serviceType:String? = null,
                              var deliveryType:String? = null,
							  var cartItemsList:ArrayList<CartItemRequest>? = null,
							  var cartCategory: String? =null,
							  var preferenceList: ArrayList<PreferenceItemRequest>? = null,
							  var entryId: Int? = null,
							  var optionsList: List<OptionsItem>? = null)
