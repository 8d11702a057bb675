/*
 * Callbacks that report a permission grant or request a settings redirect.
 */
package com.gg.uma.feature.scan

interface PermissionListener {
    fun isPermissionGranted(isGranted: Boolean)
    fun setPermissionInSettings()
}
