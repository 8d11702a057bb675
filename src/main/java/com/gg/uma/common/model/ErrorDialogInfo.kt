/*
 * Immutable parcelable description of an error dialog: title, message, both button labels, and
 * flags for whether the cancel and positive buttons are shown.
 */
package com.gg.uma.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ErrorDialogInfo(val title: String,
                           val errorMessage: String,
                           val positiveButtonText: String,
                           val negativeButtonText: String,
                           val shouldCancelButtonRequired: Boolean,
                           val shouldPositiveButtonRequired: Boolean) : Parcelable
