/*
 * Callback telling a listener the full-screen state the user just chose.
 */
package com.dornerel.coreui.customviews.videoplayer

interface OnFullScreenListener {
    fun onFullScreen(fullScreen: Boolean)
}
