/*
 * Holds a patient's details as a mutable record in which every field is nullable and starts as
 * null, so an instance can be created empty and filled in field by field as values become known.
 */
package com.dornerel.pharmacy.model

/**
 * Because this is a data class, equality, hashing, toString and copy cover every constructor
 * property, including both email fields and the SMS consent values.
 */
data class Patient(
    var firstName: String? = null,
    var middleName: String? = null,
    var lastName: String? = null,
    var addressLine1: String? = null,
    var addressLine2: String? = null,
    var preferredArm: String? = null,
    var city: String? = null,
    var dateOfBirth: String? = null,
    var gender: String? = null,
    var race: Race? = null,
    var ethnicity: Ethnicity? = null,
    var governmentId: String? = null,
    var driverLicenseNumber: String? = null,
    var driverLicenseState: String? = null,
    var phoneNumber: String? = null,
    var phoneType: String? = null,
    var state: String? = null,
    var weight: String? = null,
    var zip: String? = null,
    var searchedZip: String? = null,
    var emailAddress: String? = null,
    var confirmEmailAddress: String? = null,
    var smsOptIn: Boolean? = null,
    var smsConsent: String? = null,
    var providerRadio: String? = null,
    var primaryProviderExists: Boolean? = null
)
