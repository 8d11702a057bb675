// Stand-in for ViewAutocaptureSDK of the Heap SDK (io.heap.autocapture:heap-autocapture-view), which
// no registry serves: keeps whether view capture is on; nothing is captured.
package io.heap.autocapture

object ViewAutocaptureSDK {

    var isEnabled: Boolean = false
        private set

    fun register(isDefaultCaptureEnabled: Boolean) {
        isEnabled = isDefaultCaptureEnabled
    }
}
