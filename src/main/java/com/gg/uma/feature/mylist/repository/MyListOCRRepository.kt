/*
 * Declares two suspending OCR calls: one uploads an image as multipart parts, the other polls its
 * status by ID. Each returns a Resource.
 */
package com.gg.uma.feature.mylist.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.model.ocr.MyListOCRGetStatusResponse
import com.gg.uma.feature.mylist.model.ocr.MyListOCRUploadResponse
import okhttp3.MultipartBody

interface MyListOCRRepository {
    suspend fun uploadOCRImage(
        data: String,
        requestData: List<MultipartBody.Part>
    ): Resource<MyListOCRUploadResponse>

    suspend fun getOCRImageStatus(statusID: String): Resource<MyListOCRGetStatusResponse>
}
