/*
 * Shares one cached thread pool and one main-looper Handler to move work between background
 * threads and the UI thread.
 */
package com.zendevia.imageloader.internal

import android.os.Handler
import android.os.Looper

import java.util.concurrent.Executors
import java.util.concurrent.Future

object ThreadUtils {

  /**
   * A cached pool starts threads on demand and reuses idle ones.
   */
  val executor = Executors.newCachedThreadPool()
  val mainHandler = Handler(Looper.getMainLooper())

  fun postToMainThread(block: () -> Unit) {
    mainHandler.post {
      block.invoke()
    }
  }

  /**
   * Unlike executeInBackground, this returns a Future so the caller can cancel the work.
   */
  fun submitToExecutor(block: () -> Unit): Future<*> {
    return executor.submit(Runnable { block.invoke() })
  }

  fun executeInBackground(block: () -> Unit) {
    executor.execute {
      block.invoke()
    }
  }
}
