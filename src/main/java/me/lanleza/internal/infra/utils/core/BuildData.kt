/*
 * Build and version details; the bundle ID is nullable and version codes are Double.
 */
package me.lanleza.internal.infra.utils.core

interface BuildData : DiProvidable {
    val bundleId: String?
    val appVersionName: String
    val appVersionCode: Double
    val debug: Boolean
    val appDebug: Boolean
    val versionName: String
    val versionCode: Double
}
