/*
 * Mutable error holder: every property is var, so equals and hashCode results change whenever a
 * field is reassigned.
 */
package com.dornerel.andztp.model

data class ErrorMessage(var message: String?,
                        var code: String?,
                        var type: String?,
                        var category: String?,
                        var vendor: String?,
                        var isUpayFailedPayment: Boolean?,
                        var upayMsg: String?)
