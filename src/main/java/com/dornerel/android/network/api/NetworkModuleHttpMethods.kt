package com.dornerel.android.network.api

/**
 * HTTP methods a handler can use. FORMPOST sends its request data form-encoded and MULTIPARTPOST
 * sends the handler's multipart parts; both are POST requests.
 */
enum class NetworkModuleHttpMethods {
    GET, POST, PUT, PATCH, DELETE, FORMPOST, MULTIPARTPOST
}
