/*
 * Declares a private endpoint path and a class-name log tag.
 */
package com.gg.uma.feature.cartv2.handler

private const val CART_SUBSTITUTION_END_POINT: String = "/multi-substitution"

private val TAG = HandleCartSmartSubstitutionMultipleItems::class.simpleName ?: ""
