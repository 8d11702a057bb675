/*
 * Carries a person's name, email, birth date, phone, store id and enrollment list; every property
 * is mutable, nullable and defaults to null, so it can be built empty and filled in later.
 */
package com.gg.uma.feature.episodicgames.model

data class EpisodicEnrollmentModel(
    var email : String? = null,
    var enrollments : List<ListEnrollments>? = null,
    var firstName : String? = null,
    var lastName : String? = null,
    var dateOfBirth:String? = null,
    var phone : ListPhone? = null,
    var storeId :String? = null
)
