/*
 * Download outcome: the resulting file, or an error message with optional cause.
 */
package com.gg.uma.feature.refundorderstatus.states

import java.io.File

sealed class DownloadResult {
    data class Success(val data: File) : DownloadResult()
    data class Error(val message: String, val cause: Exception? = null) : DownloadResult()
}
