/*
 * Sorts NewPreferences in ascending sequenceNumber order, with the same comparison as
 * PreferencesSequenceComparator1 in this package.
 */
package com.gg.uma.feature.newmember.viewmodel

import com.gg.uma.feature.communicationpref.response.NewPreferences

internal class PreferencesSequenceComparator2 : Comparator<NewPreferences> {
    override fun compare(left: NewPreferences, right: NewPreferences): Int = compareValues(left.sequenceNumber, right.sequenceNumber)

}
