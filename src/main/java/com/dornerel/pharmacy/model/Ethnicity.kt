/*
 * Lists three ethnicity choices, including an option to decline answering.
 */
package com.dornerel.pharmacy.model

enum class Ethnicity {
    LATINO, NON_LATINO, DECLINE
}
