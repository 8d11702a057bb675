/*
 * Serves image loads by sharing one ImageWorker per URL among every ImageView that requests it.
 * Workers live in the pool's map under the MD5 file name of the URL, and each worker keeps
 * callbacks keyed by the view's hash code. pendingCallbacks records the worker each view was last
 * bound to, so asking for a new URL detaches the view from its old worker. Clearing the disk cache
 * runs on a background thread.
 */
package com.zendevia.imageloader.internal

import android.widget.ImageView

import com.zendevia.imageloader.FwImageLoader
import com.zendevia.imageloader.FwImageLoaderListener
import com.zendevia.imageloader.FwImageLoaderOption
import com.zendevia.imageloader.internal.worker.ImageWorker
import com.zendevia.imageloader.internal.worker.ImageWorkerPool
import com.zendevia.storage.CacheWindowManager

import java.util.concurrent.ConcurrentHashMap

class ImageLoaderImpl(
  val bitmapRepository: BitmapRepository,
  val cacheWindowManager: CacheWindowManager,
  val imageWorkerPool: ImageWorkerPool
) : FwImageLoader {

  /**
   * Maps a view's hash code to the worker last bound to it; load replaces the entry on each call.
   */
  val pendingCallbacks: ConcurrentHashMap<Int, ImageWorker> = ConcurrentHashMap()

  override fun load(
    url: String,
    imageView: ImageView,
    fwImageLoaderOption: FwImageLoaderOption,
    fwImageLoaderTransformers: List<@JvmSuppressWildcards FwImageLoader.ImageTransformer>,
    listener: FwImageLoaderListener?
  ) {
    // The same ImageView yields the same key on every call, so it replaces its own earlier
    // callback.
    val viewId = imageView.hashCode()
    val viewMetaData = ImageViewMetaData(imageView.width, imageView.height, viewId)
    val callback = ImageWorkerCallback(
      imageView,
      listener,
      fwImageLoaderOption,
      fwImageLoaderTransformers
    )

    var uiRequest: ImageWorker? = null
    synchronized(imageWorkerPool) {
      // Equal URLs give the same key, so they share one worker.
      val urlHashCode = CacheUtils.hashFileName(url)
      if (imageWorkerPool.workers.containsKey(urlHashCode)) {
        imageView.setImageDrawable(null)
        listener?.onAction(FwImageLoaderListener.Action.ON_START)
        if (fwImageLoaderOption.getCenterCrop()) {
          imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        }
        fwImageLoaderOption.getPlaceHolderInt()?.apply {
          imageView.setImageResource(this)
        }

        val activeWorker = imageWorkerPool.workers[urlHashCode]
        val bitmap = activeWorker?.getBitmap()
        if (bitmap != null) {
          // The worker already holds a bitmap, so it is delivered at once without registering a
          // callback.
          callback.onBitmapReady(bitmap)
        } else {
          activeWorker?.callbacks?.set(viewId, callback)
        }
        uiRequest = activeWorker
      } else {
        // The callback is registered before the worker enters the pool and before run is invoked,
        // all while the pool lock is held.
        val worker = ImageWorker(
          url,
          viewMetaData,
          imageWorkerPool.repository
        )
        worker.callbacks[viewId] = callback

        imageWorkerPool.workers[urlHashCode] = worker
        worker.run()
        uiRequest = worker
      }
    }


    // Ends here when the pool had the key but yielded no worker.
    if (uiRequest == null) return

    // Detach this view from the request previously bound to it; that request is cancelled only
    // when no other view still waits for it.
    pendingCallbacks[viewId]?.apply {
      // Identity check: if the view asks again for the worker it already has, nothing is detached.
      // If it moves from URL A to URL B, it leaves A's worker, and that worker's future is
      // cancelled with interruption only once no views remain.
      if (this !== uiRequest) {
        callbacks.remove(viewId)
        if (callbacks.isEmpty()) {
          this.getFuture()?.cancel(true)
        }
      }
    }
    pendingCallbacks[viewId] = uiRequest!!
  }

  override fun invalidateDiskCacheIfNeeded() {
    // The task checks the cache window itself, so frequent calls only wipe the folder after
    // expiry.
    ThreadUtils.executeInBackground(
      DiskCacheClearTask(this)
    )
  }
}
