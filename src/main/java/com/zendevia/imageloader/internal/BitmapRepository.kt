/*
 * Groups the combined memory and disk cache with the temporary cache directory.
 */
package com.zendevia.imageloader.internal

class BitmapRepository(

  val lruCacheManager: ImageCacheManager,
  val bitmapDownloader: TempCacheDir

)
