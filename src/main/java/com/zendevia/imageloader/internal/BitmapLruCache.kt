package com.zendevia.imageloader.internal

import android.graphics.Bitmap
import android.util.LruCache

/**
 * An LRU cache of bitmaps whose [maxSize] is in bytes: each bitmap counts its allocation size.
 */
class BitmapLruCache(maxSize: Int) : LruCache<String, Bitmap>(maxSize) {
    override fun sizeOf(key: String, value: Bitmap): Int = value.allocationByteCount
}
