/*
 * Groups eight nullable string fields describing a failed request, from timestamp and path through
 * message, request id, exception and trace.
 */
package com.dornerel.pharmacy.model.d365

/**
 * The constructor needs all eight arguments because none has a default, though each may be null.
 * Status is kept as a String, not a number.
 */
data class D365BookAppointmentError(val timestamp: String?,
                                    val path: String?,
                                    val status: String?,
                                    val error: String?,
                                    val message: String?,
                                    val requestId: String?,
                                    val exception: String?,
                                    val trace: String?)
