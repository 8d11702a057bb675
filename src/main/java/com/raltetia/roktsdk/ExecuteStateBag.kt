/*
 * Holds one execution's state: weakly held activity and callback, attributes and placeholders, a
 * start time captured at construction and an end time that stays 0 until it is assigned.
 */
package com.raltetia.roktsdk

import android.app.Activity
import java.lang.ref.WeakReference

data class ExecuteStateBag(
    val viewName: String,
    val executingActivity: WeakReference<Activity>,
    val partnerAttributes: Map<String, String>,
    val callback: WeakReference<Rokt.RoktCallback>? = null,
    val placeholders: Map<String, WeakReference<Widget>>?,
    val eventStartTimestamp: Long = System.currentTimeMillis(),
    var eventEndTimeStamp: Long = 0,
    val roktEventCallback: Rokt.RoktEventCallback? = null
)
