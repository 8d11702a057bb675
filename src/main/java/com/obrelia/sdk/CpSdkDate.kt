/*
 * Holds the default date pattern: a four-digit year, then a two-digit month and a two-digit day.
 */
package com.obrelia.sdk

object CpSdkDate {
    const val DEFAULT_DATE_FORMAT = "yyyy-MM-dd"
}
