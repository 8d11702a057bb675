/*
 * Zoom level given to every focus that auto focus sets.
 */
package com.dornerel.ui.map.abwayfinder.managers

const val AUTO_FOCUS_ZOOM_LEVEL = 35f
