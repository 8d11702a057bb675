package com.zendevia.gson

/**
 * The SDK's Gson is the served Gson library.
 */
typealias Gson = com.google.gson.Gson
