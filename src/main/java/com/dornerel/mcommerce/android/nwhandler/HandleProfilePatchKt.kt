/*
 * Defines four file-private string constants, including a header key and tag.
 */
package com.dornerel.mcommerce.android.nwhandler

private const val MobileAndroidShop = "mobile-android-shop"

private const val TAG = "HandleUpdateProfilePatchApi"

private const val XSwyBanner = "x-swy-banner"

private const val PRIMARY = "PRIMARY"
