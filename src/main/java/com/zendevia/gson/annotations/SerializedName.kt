package com.zendevia.gson.annotations

/**
 * The SDK's Gson annotation is the served Gson library's, so Gson honours it.
 */
typealias SerializedName = com.google.gson.annotations.SerializedName
