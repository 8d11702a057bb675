/*
 * Pairs a required store id with its banner as a Serializable value.
 */
package com.gg.uma.feature.subscriptions.model

import java.io.Serializable

data class SaveScheduleStore(val storeId: String, val banner: String) : Serializable
