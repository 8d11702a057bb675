// Stand-in for Heap of the Heap SDK (io.heap.core:heap-android-core), which no registry serves.
// Nothing is sent: it keeps the environment id while recording.
package io.heap.core

import android.content.Context

object Heap {

    var environmentId: String? = null
        private set

    fun startRecording(context: Context, envId: String) {
        environmentId = envId
    }

    fun stopRecording() {
        environmentId = null
    }
}
