/*
 * Describes an app version record whose update level is a raw integer, not an enum.
 */
package com.dornerel.mcommerce.android.model

import java.util.ArrayList

data class AppUpdateVersion (
    var version: String? = null,
    var build: String? = null,
    var os: ArrayList<String>? = null,
    var banners: ArrayList<String>? = null,
    var level: Int? = null,
    var title: String? = null,
    var message: String? = null
)
