/*
 * A Retrofit converter factory that uses kotlinx.serialization for both directions. For each
 * endpoint type, it resolves a serializer once and reuses it for every body.
 */
package com.raltetia.network

import java.lang.reflect.Type
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Reads and writes the request and response bodies of RoktApi as JSON with the given Json.
 */
internal class JsonConverterFactory(private val json: Json) : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> {
        // The serializer is looked up from the reflected type. For example,
        // List<NetworkEventRequest> resolves to a list serializer of that element, so the type
        // must be serializable.
        val serializer = json.serializersModule.serializer(type)
        // use closes the response body after its whole text has been read and decoded.
        return Converter<ResponseBody, Any?> { body -> body.use { json.decodeFromString(serializer, it.string()) } }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody> {
        val serializer = json.serializersModule.serializer(type)
        // Encodes the value to a JSON string and sends it with the JSON content type below.
        return Converter<Any?, RequestBody> { value -> json.encodeToString(serializer, value).toRequestBody(JSON_MEDIA_TYPE) }
    }

    private companion object {
        /**
         * Parsed once and shared by every request body.
         */
        val JSON_MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    }
}
