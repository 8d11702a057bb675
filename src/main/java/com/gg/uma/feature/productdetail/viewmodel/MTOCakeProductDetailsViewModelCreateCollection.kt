/*
 * Sends the cake request and its image as a multipart upload, then starts the cart flow with the
 * ids the server returns. The request becomes JSON in a "data" part, and the file is sent as a
 * JPEG "previewImage" part. Both go to productListRepository.createCollection tagged "PDP".
 */
package com.gg.uma.feature.productdetail.viewmodel

import com.gg.uma.common.Status
import com.gg.uma.feature.customcake.model.CreateCollectionRequest
import com.gg.uma.feature.customcake.model.CreateCollectionResponse
import com.google.gson.Gson
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

internal suspend fun ProductDetailsViewModelV2.createCollection(
    createCollectionRequest: CreateCollectionRequest,
    imageFile: File
) {
    val requestMultipartImageFiles = ArrayList<MultipartBody.Part>()
    requestMultipartImageFiles.add(
        MultipartBody.Part.createFormData(
            "data",
            Gson().toJson(createCollectionRequest)
        )
    )
    requestMultipartImageFiles.add(
        MultipartBody.Part.createFormData(
            "previewImage",
            imageFile.name,
            RequestBody.create("image/jpeg".toMediaTypeOrNull(), imageFile)
        )
    )
    val response =
        productListRepository.createCollection(
            requestMultipartImageFiles,
            "PDP",
        )
    // Any status other than SUCCESS leaves collectionId and refId unchanged and skips
    // addProductToCart.
    if (response.status == Status.SUCCESS) {
        (response.data as CreateCollectionResponse?).let {
            // Null response data sets both ids to empty strings, and addProductToCart is still
            // called.
            collectionId = it?.id ?: ""
            refId = it?.refId ?: ""
            addProductToCart()
        }
    }
}
