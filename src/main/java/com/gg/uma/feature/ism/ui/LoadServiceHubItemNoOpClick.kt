/*
 * File-private click handler that accepts any IsmClickAction and does nothing.
 */
package com.gg.uma.feature.ism.ui

private data object LoadServiceHubItemNoOpClick : (IsmClickAction) -> Unit {
    override fun invoke(action: IsmClickAction) = Unit
}
