package com.gg.uma.feature.communicationpref.viewmodel

import com.gg.uma.feature.communicationpref.response.NewPreferences

/*
 * Sorts the preferences by their sequence number.
 * */
class SequenceNumberComparator1<T> : Comparator<NewPreferences> {
    /**
     * compareValues orders a null sequenceNumber before any non-null one.
     */
    override fun compare(a: NewPreferences, b: NewPreferences) = compareValues(a.sequenceNumber, b.sequenceNumber)
}
