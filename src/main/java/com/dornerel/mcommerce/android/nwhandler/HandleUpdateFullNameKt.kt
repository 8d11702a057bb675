/*
 * Declares two private header-value string constants visible only within this file.
 */
@file:JvmName("HandleUpdateFullNameKt")

package com.dornerel.mcommerce.android.nwhandler

private const val XSwyBanner = "x-swy-banner"
private const val MobileAndroidShop = "mobile-android-shop"
