/*
 * Wraps a single appointment id that Gson maps from the JSON key appt_id.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

/**
 * The id is nullable and defaults to null, so a reply without appt_id still yields an instance.
 */
data class CreateAppointmentsResponseData(@SerializedName("appt_id") val apptId:String?=null)
