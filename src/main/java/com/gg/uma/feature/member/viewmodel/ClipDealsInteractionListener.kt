/*
 * Declares one callback for the no-network-or-error accessibility case.
 */
package com.gg.uma.feature.member.viewmodel

interface ClipDealsInteractionListener {
    fun accessibilityNotNetworkAvailableAndError()
}
