/*
 * Holds a store division's number and name as strings, with data-class value equality.
 */
package com.gg.uma.feature.storedetails.model

data class Division(
    val number: String,
    val name: String
)
