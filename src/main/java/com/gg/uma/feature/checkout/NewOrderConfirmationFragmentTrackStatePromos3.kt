/*
 * Predicate that keeps a string only when it is neither null nor blank.
 */
package com.gg.uma.feature.checkout

object NewOrderConfirmationFragmentTrackStatePromos3 : (String?) -> Boolean {
    override fun invoke(it: String?): Boolean = !it.isNullOrBlank()
}
