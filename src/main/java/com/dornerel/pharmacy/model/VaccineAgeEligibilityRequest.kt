/*
 * Holds an age eligibility request; every field except correlationId and sendOnlyEligible may be
 * null.
 */
package com.dornerel.pharmacy.model

data class VaccineAgeEligibilityRequest(val appointmentDate : String?, val correlationId : String, val dateOfBirth : String?, val selectedServices : List<String>?, val sendOnlyEligible : Boolean, val stateCode : String?)
