package me.lanleza.ui.contentview.models

/**
 * Tap callback; inContent holds every content id under the tap.
 */
interface ContentViewClickListener {

    /**
     * Invoked upon tap on the ContentView
     * @param pixels - pixel coordinates of the tap
     * @param inContent - Contents on which the tap occurred
     * **/
    fun onClick(
        pixels: PixelCoordinate,
        inContent: List<ContentId>
    )
}
