package com.zendevia.imageloader.internal

import java.io.File

// Wipes the disk cache once the cache window has expired, then starts a new window.
class DiskCacheClearTask(
  private val owner: ImageLoaderImpl
) : () -> Unit {

  override fun invoke() {
    if (owner.cacheWindowManager.isCacheWindowExpired) {
      val diskCacheManager = owner.bitmapRepository.lruCacheManager.diskCacheManager
      // Same lock as ImageCacheManager.store, so a wipe never interleaves with a file write.
      synchronized(diskCacheManager) {
        val rootDirectory = File(diskCacheManager.directoryPath)
        if (rootDirectory.exists()) {
          rootDirectory.deleteRecursively()
          // Recreated because store() assumes the directory exists.
          rootDirectory.mkdirs()
        }
      }
      // Runs whenever the window had expired, even if no directory was found.
      owner.cacheWindowManager.updateCacheWindow()
    }
  }
}
