/*
 * Orders records newest first: timestamps 5 and 9 compare positive, so 9 sorts first.
 */
package com.belnovel.mobile.ble

import com.belnovel.mobile.record.Record
import java.util.Comparator

internal class RecordsByDescendingTimestamp2: Comparator<Record> {
    override fun compare(o1: Record, o2: Record): Int {
        return compareValues(o2.timestamp, o1.timestamp)
    }

}
