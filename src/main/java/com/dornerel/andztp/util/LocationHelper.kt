/*
 * Extension functions that forward permission checks and requests to ActivityCompat, so an
 * activity can call them on itself.
 */
package com.dornerel.andztp.util

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

/**
 * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
 */
fun AppCompatActivity.checkSelfPermissionCompat(permission: String) =
    ActivityCompat.checkSelfPermission(this, permission)

fun AppCompatActivity.shouldShowRequestPermissionRationaleCompat(permission: String) =
    ActivityCompat.shouldShowRequestPermissionRationale(this, permission)

fun AppCompatActivity.requestPermissionsCompat(
    permissionsArray: Array<String>,
    requestCode: Int
) {
    // The result arrives asynchronously in onRequestPermissionsResult with this requestCode.
    ActivityCompat.requestPermissions(this, permissionsArray, requestCode)
}
