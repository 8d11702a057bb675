/*
 * Callback contract passing an uploaded-record result as a single string payload.
 */
package com.dornerel.hpconnecteddevicesandroid.listener

interface UploadedRecordListener {
    fun uploadedRecordCallback(payload: String)
}
