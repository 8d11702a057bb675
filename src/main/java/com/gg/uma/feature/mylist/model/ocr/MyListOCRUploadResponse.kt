/*
 * Holds the OCR upload reply fields, each nullable and defaulting to null.
 */
package com.gg.uma.feature.mylist.model.ocr

data class MyListOCRUploadResponse(
    val id: String? = null,
    val sas: String? = null,
    val code: String? = null,
    val detail: String? = null,
    val statusCode: String? = null,
)
