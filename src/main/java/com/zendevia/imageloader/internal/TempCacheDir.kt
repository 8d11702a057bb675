/*
 * Holds the path of a "cache_temp" folder under the app's cache directory but does not create it.
 */
package com.zendevia.imageloader.internal

import android.content.Context

class TempCacheDir(
  context: Context
) {

  val tempCachePath = CacheUtils.resolveCacheDir(context, "cache_temp")

}
