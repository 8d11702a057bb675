package com.gg.uma.feature.dashboard.home.ui

/**
 * Resumes the Twilio conversation of the order whose chat history is available. The order and
 * store numbers are left out, so the item details view model uses those of the order it holds.
 * @return the conversation id, or null when the fetch fails.
 */
internal suspend fun HomeFragment.resumeConversation(): String? =
    itemDetailsViewModel.fetchTwilioConversation(showError = false)
