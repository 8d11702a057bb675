/*
 * True only for a string that is not null, not empty and not whitespace-only.
 */
package com.dornerel.mcommerce.android.viewmodel

private object OrderConfirmationViewModelPromoNotBlank : (String?) -> Boolean {
    override fun invoke(it: String?): Boolean = !it.isNullOrBlank()
}
