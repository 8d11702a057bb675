/*
 * File-private service hub click handler that ignores every IsmClickAction.
 */
package com.gg.uma.feature.ism.ui

private data object ServiceHubNoOpClick : (IsmClickAction) -> Unit {
    override fun invoke(action: IsmClickAction) = Unit
}
