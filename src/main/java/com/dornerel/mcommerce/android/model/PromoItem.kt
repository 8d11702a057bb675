/*
 * Plain holder of an item name, description and Double promo amount.
 */
package com.dornerel.mcommerce.android.model

class PromoItem(var itemName: String, var itemDes: String, var promoAmount: Double) {}
