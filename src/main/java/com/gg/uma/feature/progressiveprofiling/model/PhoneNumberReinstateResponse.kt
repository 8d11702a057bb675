package com.gg.uma.feature.progressiveprofiling.model

/**
 * Response for the phone number reinstate (factor reset) call. Callers only check that a body
 * came back with a success status; they read none of its fields.
 */
class PhoneNumberReinstateResponse
