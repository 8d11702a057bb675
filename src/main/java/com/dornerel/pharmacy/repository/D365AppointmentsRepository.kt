package com.dornerel.pharmacy.repository

private const val SLOTS_DATE_FORMAT = "yyyy-MM-dd"

/**
 * Converts meters to miles, e.g. 24,140 m × 0.000621371 ≈ 15 miles.
 */
private const val METERS_TO_MILES_MULTIPLIER = 0.000621371

const val CORRELATION_ID_KEY = "correlationId"

const val RX_INVALID_PHONE_NUMBER_ERROR_CODE = "Rx-Invalid-PhoneNumber"

const val RX_INVALID_EMAIL_ERROR_CODE = "Rx-Invalid-Email"

const val RX_APPOINTMENT_CONFLICT_ERROR_CODE = "Rx-Appointment-Conflict"

const val D365_SERVICE_AVAILABILITY_RADIUS_DEFAULT = 15
