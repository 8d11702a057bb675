package com.gg.uma.feature.orderdetail.model

/**
 * One entry of a receipt item's discount totals. The screens read none of its fields.
 */
class DiscountTotalX
