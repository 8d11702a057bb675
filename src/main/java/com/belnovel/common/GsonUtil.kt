package com.belnovel.common

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * The one Gson the SDK reads and writes its JSON with: only fields marked @Expose take part.
 */
object GsonUtil {
    @JvmStatic
    val instance: Gson = GsonBuilder()
        .excludeFieldsWithoutExposeAnnotation()
        .create()
}
