/*
 * Defines shared string constants: the sf.-prefixed keys plus the ERROR and TRUE values, under a
 * fixed Java facade name.
 */
@file:JvmName("AdobeGlobalErrorTrackingKt")

package com.dornerel.android.network.utils

const val ERROR = "error"


const val ACTION_KEY = "sf.action"
const val SF_UMA = "sf.uma"
const val SF_GLOBAL_ERROR = "sf.globalerror"
const val SF_ERROR_FEATURE = "sf.errorfeature"
const val SF_ERROR_MESSAGE = "sf.errormessage"
const val SF_ERROR_ID = "sf.errorid"
const val TRUE = "true"
