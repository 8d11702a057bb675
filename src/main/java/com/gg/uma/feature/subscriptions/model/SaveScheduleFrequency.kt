/*
 * Pairs a required count with its unit string as a Serializable value.
 */
package com.gg.uma.feature.subscriptions.model

import java.io.Serializable

data class SaveScheduleFrequency(val count: Int, val unit: String): Serializable
