/*
 * Four-valued answer in which NONE is kept separate from UNSURE.
 */
package com.dornerel.pharmacy.model

enum class YesNoUnsureChoices{
    YES,
    NO,
    NONE,
    UNSURE
}
