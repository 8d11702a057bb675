package com.gg.uma.feature.communicationpref.viewmodel

import com.gg.uma.feature.communicationpref.response.NewPreferences

/*
 * Sorts the preferences by their sequence number.
 * */
class SequenceNumberComparator2<T> : Comparator<NewPreferences> {
    /**
     * A null sequenceNumber sorts ahead of every numbered preference.
     */
    override fun compare(a: NewPreferences, b: NewPreferences) = compareValues(a.sequenceNumber, b.sequenceNumber)
}
