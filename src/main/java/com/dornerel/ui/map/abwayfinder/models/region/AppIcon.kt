/*
 * Icon reference by URL, plus a flag that decides whether the region name is shown with it.
 */
package com.dornerel.ui.map.abwayfinder.models.region

data class AppIcon(val url: String, val showName: Boolean)
