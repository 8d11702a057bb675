/*
 * Callbacks that a ReviewCard fires after a tap expands or collapses its body.
 */
package com.gg.uma.feature.reviews

interface ReviewCardListener {
    fun onCollapse()
    fun onExpand()
}
