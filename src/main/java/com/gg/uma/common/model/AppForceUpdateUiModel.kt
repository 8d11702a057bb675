/*
 * Parcelable holder for a force-update screen's image, title, subtitle and action link, all
 * optional and mutable.
 */
package com.gg.uma.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppForceUpdateUiModel(var imageUrl: String? = null,
                                 var title: String? = null, var subTitle: String? = null,
                                 var ctaLink: String? = null) : Parcelable
