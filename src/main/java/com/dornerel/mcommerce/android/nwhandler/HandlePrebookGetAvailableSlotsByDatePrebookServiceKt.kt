/*
 * Holds two file-private string constants, one for a VIP parameter key and one for a PREBOOK
 * header value.
 */
package com.dornerel.mcommerce.android.nwhandler

private const val IS_VIP = "isVIP"
private const val PREBOOK_HEADER_VALUE = "PREBOOK"
