/*
 * Maps an icon response to AppIcon; a null showName becomes true and asset is dropped.
 */
package com.dornerel.ui.map.abwayfinder.models.region

data class RegionIconResponse(
    val url: String,
    val asset: String? = null,
    val showName: Boolean? = true
) {
    fun toAppIcon(): AppIcon {
        return AppIcon(url, showName?: true)
    }
}
