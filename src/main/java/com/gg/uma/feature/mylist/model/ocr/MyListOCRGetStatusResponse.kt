/*
 * Models the OCR status reply: a status, a status code, and a result holding a code plus a list of
 * recognized text entries.
 */
package com.gg.uma.feature.mylist.model.ocr

import java.util.ArrayList

data class MyListOCRGetStatusResponse(
    val status: String? = null,
    val result: Result? = Result(),
    val statusCode: String? = null,
) {
    data class Result(
        val content: Content? = Content(),
        val code: String? = null
    )

    data class Content(
        val list: ArrayList<List> = ArrayList()
    )

    data class List(
        val text: String? = null
    )
}
