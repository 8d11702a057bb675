package me.lanleza.ui.contentview.models

/**
 * Long-click counterpart of ContentViewClickListener, with the same argument meaning.
 */
interface ContentViewLongClickListener {

    /**
     * Invoked upon long click on the ContentView
     * @param pixels - pixel coordinates of the long click
     * @param inContent - Contents on which the long click occurred
     * **/
    fun onLongClick(
        pixels: PixelCoordinate,
        inContent: List<ContentId>
    )
}
