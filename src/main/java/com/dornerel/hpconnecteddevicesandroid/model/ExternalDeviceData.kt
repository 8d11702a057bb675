/*
 * Pairs an action name with its string payload as an immutable value.
 */
package com.dornerel.hpconnecteddevicesandroid.model

data class ExternalDeviceData(val action: String, val payload: String)
