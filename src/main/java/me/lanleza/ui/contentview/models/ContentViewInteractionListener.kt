package me.lanleza.ui.contentview.models

/**
 * Gets every touch, not only the ones reported as clicks or drags.
 */
interface ContentViewInteractionListener {

    /**
     * Invoked on any touch on the ContentView
     * @param event - event of the touch
     * **/
    fun onTouchEvent(event: TouchEvent)
}
