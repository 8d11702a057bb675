/*
 * Holds one patient's demographic, insurance, contact and care-provider details as an immutable
 * value. Fields with defaults may be left out when constructing it; the rest must be passed
 * explicitly, even if only as null.
 */
package com.dornerel.pharmacy.model

/**
 * Every field is nullable, so readers must handle any value being absent, the phone list included.
 */
data class D365PatientInfo(
    val id: String? = null,
    val externalId: String? = null,
    val firstName: String?,
    val lastName: String?,
    val middleName: String?,
    val maidenName: String? = null,
    val dob: String?,
    val gender: Gender?,
    val driversLicense: DriversLicense?,
    val lastFourSsn: String? = null,
    val race: D365Race? = null,
    val weight : Int? = null,
    val ethnicity: D365Ethnicity? = null,
    val guardianName: String? = null,
    val insurance: D365Insurance?,
    val primaryCareProvider: PrimaryCareProvider?,
    val preferredArm: PreferredArm? = null,
    val address: D365Address?,
    val email: String?,
    val contactPreference: ContactPreference? = null,
    val additionalInfo: D365AdditionalInfo? = null,
    val phoneNumbers: List<Phone>?,
    val signedBy: String? = null
)
