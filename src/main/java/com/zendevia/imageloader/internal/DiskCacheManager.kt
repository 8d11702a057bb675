/*
 * Fixes the disk cache folder as "cache" under the app's cache directory and creates it at
 * construction if it is missing.
 */
package com.zendevia.imageloader.internal

import android.content.Context

import java.io.File

class DiskCacheManager(
  context: Context
) {
  val directoryPath = CacheUtils.resolveCacheDir(context, "cache")

  init {
    val directory = File(directoryPath)
    if (directory.exists().not()) {
      directory.mkdirs()
    }
  }
}
