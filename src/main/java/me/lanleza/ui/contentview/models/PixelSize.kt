/*
 * Pairs a width and a height, each held as a Pixel value.
 */
package me.lanleza.ui.contentview.models

class PixelSize(val width: Pixel, val height: Pixel)
