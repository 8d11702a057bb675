/*
 * Declares debugSuffix, appended to every Banners entry's umaPackageId.
 */
@file:JvmName("BannersKt")

package com.dornerel.coreui.util

val debugSuffix = ""
