/*
 * Wraps a BitmapLruCache of the given size. Each read and write is synchronized on this manager,
 * so all threads share one consistent cache.
 */
package com.zendevia.imageloader.internal

import android.graphics.Bitmap

class MemoryCacheManager(
  size: Int
) {

  val lruCache = BitmapLruCache(size)

  fun getBitmap(key: String): Bitmap? {
    synchronized(this) {
      return lruCache.get(key)
    }
  }

  fun putBitmap(key: String, bitmap: Bitmap) {
    synchronized(this) {
      lruCache.put(key, bitmap)
    }
  }
}
