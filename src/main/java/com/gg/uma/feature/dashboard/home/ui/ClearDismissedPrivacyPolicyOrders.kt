package com.gg.uma.feature.dashboard.home.ui

/**
 * Clears dismissed privacy policy order IDs that are not among the given historic order IDs.
 */
internal suspend fun clearDismissedPrivacyPolicyOrders(fragment: HomeFragment, historicIds: List<String>) {
    val dismissedIds = fragment.twoWayCommChatViewModel.twoWayPreferences.getDismissedPrivacyPolicyOrderIds()
    // Keeps only IDs absent from historicIds, so an empty historicIds clears every dismissed ID.
    val inactiveDismissedIds = dismissedIds.toList().filter { !historicIds.contains(it) }
    fragment.twoWayCommChatViewModel.twoWayPreferences.clearIsPrivacyPolicyDismissed(inactiveDismissedIds)
}

/**
 * Hands the order numbers now shown on the home screen to two-way communication, which keeps the
 * dismissed privacy policy state only for those orders. Orders without a number are left out.
 */
internal suspend fun HomeFragment.updateOrderNumbers(orderNumbers: List<String?>) {
    clearDismissedPrivacyPolicyOrders(this, orderNumbers.filterNotNull())
}
