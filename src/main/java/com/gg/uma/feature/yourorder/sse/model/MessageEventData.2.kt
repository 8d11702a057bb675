package com.gg.uma.feature.yourorder.sse.model

/**
 * Compile-time constant, so it is inlined at each use and can appear in annotations.
 */
const val OSS_CLIENT = "ossClient"
