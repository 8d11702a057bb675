package me.lanleza.ui.contentview

import me.lanleza.ui.contentview.models.Degrees
import me.lanleza.ui.contentview.models.Scale

/**
 * Told whenever the view's transform changes: its scale and rotation after the change.
 */
interface MapScaleListener {
    fun onScaleChanged(scale: Scale, rotation: Degrees)
}
