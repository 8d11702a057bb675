/*
 * Orders NewPreferences by ascending sequenceNumber; if that value is nullable, compareValues puts
 * nulls before non-null values.
 */
package com.gg.uma.feature.newmember.viewmodel

import com.gg.uma.feature.communicationpref.response.NewPreferences

internal class PreferencesSequenceComparator1 : Comparator<NewPreferences> {
    override fun compare(left: NewPreferences, right: NewPreferences): Int = compareValues(left.sequenceNumber, right.sequenceNumber)

}
