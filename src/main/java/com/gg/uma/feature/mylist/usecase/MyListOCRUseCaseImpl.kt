package com.gg.uma.feature.mylist.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.model.ocr.MyListOCRGetStatusResponse
import com.gg.uma.feature.mylist.model.ocr.MyListOCRUploadResponse
import com.gg.uma.feature.mylist.repository.MyListOCRRepository
import okhttp3.MultipartBody

/**
 * Scanning a written list: uploads the photo for text recognition and reads the recognition
 * status, both through the OCR repository.
 */
class MyListOCRUseCaseImpl(private val myListOCRRepository: MyListOCRRepository) {

    suspend fun uploadOCRImage(
        data: String,
        requestData: List<MultipartBody.Part>
    ): Resource<MyListOCRUploadResponse> = myListOCRRepository.uploadOCRImage(data, requestData)

    suspend fun getOCRImageStatus(statusID: String): Resource<MyListOCRGetStatusResponse> =
        myListOCRRepository.getOCRImageStatus(statusID)
}
