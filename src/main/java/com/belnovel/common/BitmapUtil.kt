package com.belnovel.common

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment

import com.belnovel.mobile.BelnovelMobile

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

/**
 * Writes bitmaps to files as JPEG.
 */
object BitmapUtil {
    private const val JPEG_QUALITY = 90

    /**
     * Saves the image in the app's private files, where it waits to be uploaded with its record.
     * Returns null when it cannot be written.
     */
    @JvmStatic
    fun saveBitmapToPrivateStorage(context: Context, image: Bitmap): File? {
        val directory = File(context.filesDir, "belnovel_images")
        return save(image, File(directory, UUID.randomUUID().toString() + ".jpg"))
    }

    /**
     * Saves a debug image under the given name in the app's pictures folder. Returns null when it
     * cannot be written.
     */
    @JvmStatic
    fun saveBitmapToStorage(image: Bitmap, name: String): File? {
        val directory = BelnovelMobile.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            ?: return null
        return save(image, File(directory, "$name.jpg"))
    }

    private fun save(image: Bitmap, file: File): File? =
        try {
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { image.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
            file
        } catch (e: IOException) {
            BelnovelLog.e(e)
            null
        }
}
