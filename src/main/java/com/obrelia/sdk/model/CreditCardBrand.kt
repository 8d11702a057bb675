/*
 * Card brand with CVV length, regex, valid card lengths and nested sub-brands of the same type.
 */
package com.obrelia.sdk.model

data class CreditCardBrand(val id: String?, var label: String?,
                           val icon: String?, val cvvLength: Int?,
                           val regex: String?, val validCardLengths: List<Int>?,
                           val subBrands: List<CreditCardBrand>?, var errorLabel: String?)
