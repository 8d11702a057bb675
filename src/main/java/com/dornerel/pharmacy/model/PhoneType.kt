/*
 * Lists three fixed kinds of phone number, held in Phone's nullable type field.
 */
package com.dornerel.pharmacy.model

enum class PhoneType {
    WORK,
    HOME,
    MOBILE
}
