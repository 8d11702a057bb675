/*
 * Declares a suspending REST contract for uploading a DataUploaderItem. The start call returns
 * destination data, whose uploadUrl has the same String type as uploadFile's url parameter, and
 * every call reports its outcome as a Kotlin Result.
 */
package me.lanleza.internal.services.uploadingManager.rest

import java.io.File
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import me.lanleza.internal.infra.rest.HttpEncoding
import me.lanleza.internal.services.uploadingManager.models.DataUploaderItem

internal interface DataUploaderRest {
    @Serializable
    data class FileUploadDestinationData(
        val uploadUrl: String,
        @SerialName("expirationTime")
        val expirationTimeUtc: Long,
        val filename: String
    )

    suspend fun sendStartChunk(
        callerMethod: String,
        item: DataUploaderItem,
        useJwtAuthentication: Boolean
    ): Result<FileUploadDestinationData>
    suspend fun uploadFile(url: String, file: File, contentEncoding: HttpEncoding): Result<Unit>
    suspend fun sendEndChunk(item: DataUploaderItem): Result<Unit>
}
