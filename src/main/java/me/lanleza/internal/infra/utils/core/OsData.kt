/*
 * Read-only properties describing the device, operating system, locale and network, exposed as one
 * DiProvidable dependency.
 */
package me.lanleza.internal.infra.utils.core

internal interface OsData: DiProvidable {

    val deviceDescription: String
    val manufacturer: String
    val model: String
    val osType: String
    val osVersion: String
    val apiLevel: Int
    val locale: String
    val carrierName: String
    val connectionType: String
    /**
     * This is the only nullable property, so callers must handle an unknown country.
     */
    val userCountryByNetwork: String?
}
