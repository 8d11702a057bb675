/*
 * Stores a bitmap in the memory cache, then writes it as PNG into the disk cache folder. The whole
 * disk step holds the DiskCacheManager lock, which DiskCacheClearTask also takes, so a write does
 * not overlap a wipe of that folder.
 */
package com.zendevia.imageloader.internal

import android.graphics.Bitmap

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ImageCacheManager(
  val memoryCacheManager: MemoryCacheManager,
  val diskCacheManager: DiskCacheManager
) {

  fun store(key: String, bitmap: Bitmap) {
    memoryCacheManager.putBitmap(key, bitmap)
    synchronized(diskCacheManager) {
      // The disk file name is the key's decimal hashCode, which can be negative, such as "-12345".
      // It is not the MD5 name from CacheUtils.
      val fileName = key.hashCode().toString()
      val file = File(diskCacheManager.directoryPath, fileName)

      // Stays true when the file already exists, so an existing file is overwritten.
      var isFileReady = true
      if (file.exists().not()) {
        try {
          file.createNewFile()
        } catch (ioException: IOException) {
          isFileReady = false
        }
      }
      // Skip the disk write when the cache file could not be created
      if (isFileReady.not() || file.exists().not()) {
        return
      }

      val byteArrayOutputStream = ByteArrayOutputStream()
      // PNG is lossless, so the quality value has no effect. The whole image is compressed in
      // memory before the file is opened.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)

      val bitmapData = byteArrayOutputStream.toByteArray()
      val fileOutputStream = FileOutputStream(file)
      // use closes the stream even when writing throws.
      fileOutputStream.use {
        try {
          it.write(bitmapData)
          it.flush()
          it.close()
        } catch (ex: IOException) {
          // write failures are ignored
        }
      }
    }
  }
}
