/*
 * Header content click handler that discards any IsmClickAction passed in.
 */
package com.gg.uma.feature.ism.ui

internal data object HeaderContentNoOpClick : (IsmClickAction) -> Unit {
    override fun invoke(action: IsmClickAction) = Unit
}
