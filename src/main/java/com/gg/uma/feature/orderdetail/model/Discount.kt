package com.gg.uma.feature.orderdetail.model

/**
 * One discount of a receipt item. The screens read none of its fields.
 */
class Discount
