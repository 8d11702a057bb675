/*
 * Plain holder for a customer's name, store and zip code, each optional.
 */
package com.dornerel.authenticator.customeridentity.model

data class  CustomerProfile(
    val firstName : String?=null,
    val lastName : String?=null,
    val storeId : String?=null,
    val zipCode : String?=null

)
