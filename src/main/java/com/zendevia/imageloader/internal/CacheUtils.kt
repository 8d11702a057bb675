/*
 * Builds cache folder paths under the app's cache directory and turns strings into MD5-based file
 * names.
 */
package com.zendevia.imageloader.internal

import android.content.Context

import java.io.File
import java.math.BigInteger
import java.security.MessageDigest

object CacheUtils {

  fun resolveCacheDir(context: Context, directoryName: String): String {
    // The result is the absolute cache path, a separator, then the name, such as the cache path
    // followed by "/cache".
    return context.cacheDir.absolutePath + File.separator + directoryName
  }

  // MD5 of the input as a hex string, prefixed with "file_"
  fun hashFileName(fileName: String): String {
    val md = MessageDigest.getInstance("MD5")
    val digest = md.digest(fileName.toByteArray())
    // The signum of 1 reads the digest as non-negative, so no minus sign appears. Leading zero
    // bytes are dropped by toString(16), so the hex part can be shorter than 32 characters.
    val bigInteger = BigInteger(1, digest)

    return "file_" + bigInteger.toString(16)
  }
}
