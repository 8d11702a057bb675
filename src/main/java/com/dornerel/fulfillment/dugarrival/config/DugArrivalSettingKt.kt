/*
 * Holds one compile-time constant, visible from Java as DugArrivalSettingKt.ETA_TIME_INTERVAL.
 */
@file:JvmName("DugArrivalSettingKt")

package com.dornerel.fulfillment.dugarrival.config

const val ETA_TIME_INTERVAL = 5
