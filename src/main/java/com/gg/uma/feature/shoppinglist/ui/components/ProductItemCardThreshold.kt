/*
 * Gives back 0.2f no matter when or how often it is called.
 */
package com.gg.uma.feature.shoppinglist.ui.components

private object ProductItemCardThreshold : Function0<Float> {
    override fun invoke(): Float {
        return 0.2f
    }
}
