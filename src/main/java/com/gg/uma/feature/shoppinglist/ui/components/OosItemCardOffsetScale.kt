/*
 * Returns 30 percent of its input; for example, 200f becomes 60f.
 */
package com.gg.uma.feature.shoppinglist.ui.components

private object OosItemCardOffsetScale : Function1<Float, Float> {
    override fun invoke(p1: Float): Float {
        return p1 * 0.3f
    }
}
