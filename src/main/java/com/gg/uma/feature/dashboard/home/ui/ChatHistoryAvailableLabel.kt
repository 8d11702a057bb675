package com.gg.uma.feature.dashboard.home.ui

import com.dornerel.mcommerce.android.R

/**
 * Returns the "chat history available" label text.
 */
internal suspend fun chatHistoryAvailableLabel(fragment: HomeFragment): String {
    // getString needs the fragment attached to a context, otherwise it throws.
    return fragment.getString(R.string.chat_history_available)
}
