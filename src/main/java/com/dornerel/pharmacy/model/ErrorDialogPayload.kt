/*
 * Bundles what an error dialog shows: title and message string resources that default to
 * server-error texts, an optional error code and text, and a retry listener that must always be
 * supplied.
 */
package com.dornerel.pharmacy.model

import android.content.DialogInterface
import com.dornerel.pharmacy.R

data class ErrorDialogPayload(
    val titleRes: Int = R.string.server_error,
    val messageRes: Int = R.string.service_problem_message,
    val errorCode: String? = null,
    val errorMessage: String? = null,
    val tryAgainListener: DialogInterface.OnClickListener
)
