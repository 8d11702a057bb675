/*
 * Fetches a remote image as a bitmap through Glide, saves it into the given directory and file
 * name, and reports the outcome as a cold flow of DownloadResult. Collecting it emits a Success
 * carrying the saved value, or an Error when saving yields null or any step throws.
 */
package com.gg.uma.feature.refundorderstatus.util

import android.content.Context
import com.bumptech.glide.Glide
import com.gg.uma.feature.refundorderstatus.states.DownloadResult
import com.dornerel.mcommerce.android.util.saveBitmapAsFile
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ShippingLabelsImageDownloader (
    private val context: Context
) {
    suspend fun getShippingFileDownloadFlow(
        remoteUrl: String,
        fileDirectory: File,
        fileName: String
    ): Flow<DownloadResult> = flow {
        try {
            // submit().get() blocks until the bitmap loads; flowOn(Dispatchers.IO) keeps that wait
            // off the collector's thread.
            Glide.with(context)
                .asBitmap()
                .load(remoteUrl)
                .submit()
                .get()!!.saveBitmapAsFile(
                    fileDirectory,
                    fileName
                )?.let {
                    emit(DownloadResult.Success(it))
                } ?: emit(DownloadResult.Error("Error while saving images"))
        } catch (e: Exception) {
            // Falls back to fixed text when the exception has no message.
            emit(DownloadResult.Error(e.message ?: "Download exception"))
        }
    }.flowOn(Dispatchers.IO)
}
