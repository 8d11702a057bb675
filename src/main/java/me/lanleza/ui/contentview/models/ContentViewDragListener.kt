package me.lanleza.ui.contentview.models

/**
 * Receives DragStarted, DragEnded or DragCanceled for the dragged content.
 */
interface ContentViewDragListener {

    /**
     * Invoked on ContentView drag events
     * @param event - drag event (starts / ends / canceled)
     * **/
    fun onDragEvent(event: DragEvent)
}
