/*
 * A single callback for when the user finishes acting on a tooltip video.
 */
package com.gg.uma.feature.yourorder.model

interface ToolTipVideoListener {
        fun onToolTipVideoUserActionCompleted()
}
