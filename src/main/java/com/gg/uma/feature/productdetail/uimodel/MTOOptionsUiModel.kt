/*
 * Holds one selectable option row for a product customization list, pairing display data (name,
 * price, calories, stock) with selection state such as the checked flag, min/max limits and the
 * required-option count. Its uiType defaults to a checkbox layout, and customizationOptions can
 * nest further option rows.
 */
package com.gg.uma.feature.productdetail.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ChannelInventory

/**
 * Most properties are var so selection state is changed in place; as a data class, equals and copy
 * include that mutable state.
 */
data class MTOOptionsUiModel(

    var baseCalories: String,
    val channelInventory: ChannelInventory,
    var default: Boolean = false,
    val displayType: String,
    val name: String,
    var price: String,
    var basePrice: String,
    val sortId: Int,
    val upcId: String,
    val isOutOfStock : Boolean = false,

    var isChecked: Boolean = false,
    var minSelect: Int,
    var maxSelect: Int,
    var disableView: Boolean=false,
    var contentDesc: String,
    var parentPositon :Int,
    var isRequiredOptSelected: Boolean = false,
    var mRequiredOptionSelectedCount :Int = -1,
    val itemBaseCalories :Int = 0,
    val caloriesFactor :Double = 0.0,
    val itemBasePrice: Double = 0.0,
    val priceFactor: Double = 0.0,
    val isWrapperProduct: Boolean = false,

    override var uiType: Int = R.layout.item_mto_checkbox_layout,
    val controlType: String? = null,
    val shape: String? = null,
    val hexColor: String? = null,
    var customizationOptions: ArrayList<BaseUiModel>? = null,
    val isBaseOption: Boolean = false
) : BaseUiModel
