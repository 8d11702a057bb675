package me.lanleza.ui.contentview.models

/**
 * Where an item sits relative to its coordinate, as fractions of its width and height:
 * AnchorPoint(0.5f, 0.5f) centres the item on the coordinate, AnchorPoint(0.5f, 1f) puts its
 * bottom centre there.
 */
data class AnchorPoint(val x: Float, val y: Float)
