package com.zendevia.imageloader.internal.worker

import com.zendevia.imageloader.internal.BitmapRepository
import java.util.concurrent.ConcurrentHashMap

/**
 * The workers by hashed URL, so that one URL is downloaded once for all the views that show it.
 */
class ImageWorkerPool(val repository: BitmapRepository) {
    val workers: MutableMap<String, ImageWorker> = ConcurrentHashMap()
}
