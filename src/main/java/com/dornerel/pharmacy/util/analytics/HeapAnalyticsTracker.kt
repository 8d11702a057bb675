/*
 * Starts and stops Heap session recording through companion functions, registering view
 * autocapture right after recording begins. Callers need no instance.
 */
package com.dornerel.pharmacy.util.analytics

import android.content.Context
import com.dornerel.pharmacy.R
import io.heap.autocapture.ViewAutocaptureSDK
import io.heap.core.Heap

class HeapAnalyticsTracker {

    companion object {
        fun initialize(context: Context) {
            // The environment id is read from a string resource, so it follows the app's
            // resources.
            val envId = context.getString(R.string.heap_env_id_prod)
            Heap.startRecording(context, envId)

            // Autocapture is always registered as enabled.
            val enableCapture = true
            ViewAutocaptureSDK.register(enableCapture)
        }

        fun stopRecording() {
            Heap.stopRecording()
        }
    }
}
