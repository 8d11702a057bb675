package com.gg.uma.room.orderSummary

import org.junit.Assert.assertNull
import org.junit.Test

/** The order status messages column: a message list stored as null reads back as null. */
class ListOfStringConverterTest {

    @Test
    fun nullListReadsBackAsNull() {
        val converter = ListOfStringConverter()
        assertNull(converter.jsonToList(converter.listToJson(null)))
    }
}
