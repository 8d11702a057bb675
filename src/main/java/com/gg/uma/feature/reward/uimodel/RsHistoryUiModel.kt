/*
 * Holds optional title, link and image URL text for a history view's normal, empty and error
 * states, and is parcelable so it can travel between Android components.
 */
package com.gg.uma.feature.reward.uimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only the two image URLs are var, so they alone can be reassigned after construction.
 */
@Parcelize
data class RsHistoryUiModel(
    val title: String? = null,
    val ctaLink: String? = null,
    val headerTitle: String? = null,
    val footerTitle: String? = null,
    val errorSubTitle: String? = null,
    val errorTitle: String? = null,
    var errorImageUrl: String? = null,
    val emptyCtaLink: String? = null,
    val emptySubTitle: String? = null,
    val emptyTitle: String? = null,
    var emptyImageUrl: String? = null,
    val errorCode: String? = null,
    val errorCtaLink: String? = null,
) : Parcelable
