/*
 * Uploads the request JSON plus the same image file under three part names, merged with extra
 * caller parts, to the collection identified by collectionId. The result of createCollection is
 * not read, so failures go unreported here.
 */
package com.gg.uma.feature.productdetail.viewmodel

import com.gg.uma.feature.customcake.model.CreateCollectionRequest
import com.google.gson.Gson
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

internal suspend fun ProductDetailsViewModelV2.uploadImage(
    createCollectionRequest: CreateCollectionRequest,
    imageFile: File,
    requestMultipartImageFiles: ArrayList<MultipartBody.Part>
) {
    val partList = ArrayList<MultipartBody.Part>()
    partList.add(
        MultipartBody.Part.createFormData(
            "data",
            Gson().toJson(createCollectionRequest)
        )
    )
    partList.add(
        MultipartBody.Part.createFormData(
            "previewImage",
            imageFile.name,
            RequestBody.create("image/jpeg".toMediaTypeOrNull(), imageFile)
        )
    )
    // The same file is attached again. Only the part name and media type differ between the three
    // file parts.
    partList.add(
        MultipartBody.Part.createFormData(
            "finalImage",
            imageFile.name,
            RequestBody.create("image/jpeg".toMediaTypeOrNull(), imageFile)
        )
    )
    partList.add(
        MultipartBody.Part.createFormData(
            "imageEdit",
            imageFile.name,
            RequestBody.create("application/octet-stream".toMediaTypeOrNull(), imageFile)
        )
    )
    // The parts built here come first and the caller's parts follow, in their order. The passed
    // list itself is not modified.
    val fullList = partList.toList() + requestMultipartImageFiles

    // The third argument is the collectionId field, which createCollection fills after a
    // successful call.
    productListRepository.createCollection(
        fullList,
        "PDP",
        collectionId
    )
}
