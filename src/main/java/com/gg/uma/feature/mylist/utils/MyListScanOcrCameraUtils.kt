/*
 * Copies a chosen image into one fixed JPEG under the app's external files directory and exposes
 * that file through a FileProvider content URI. Each conversion overwrites the previous copy.
 */
package com.gg.uma.feature.mylist.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

const val fileName = "importFromPhoto.jpg"

fun createImageFile(context: Context): File {
    return File(context.getExternalFilesDir(null), fileName)
}

fun getUriFromFile(context: Context, file: File): Uri {
    return FileProvider.getUriForFile(context, context.packageName + ".provider", file)
}

fun convertImageUriToBitmap(galleryUri: Uri?, context: Context) {
    try {
        val bitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, galleryUri)
        val f = createImageFile(context)
        FileOutputStream(f).use { fileOutputStream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            fileOutputStream.flush()
        }
    } catch (e: Exception) {
        // Failures while decoding or writing are only printed, so the caller cannot tell whether
        // the file was updated.
        e.printStackTrace()
    }
}
