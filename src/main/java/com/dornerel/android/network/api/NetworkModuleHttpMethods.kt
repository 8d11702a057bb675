package com.dornerel.android.network.api

/**
 * HTTP methods a handler can use. FORMPOST sends its request data form-encoded and MULTIPARTPOST
 * sends the handler's multipart parts; both are POST requests. GET_STRING and POST_STRING are GET
 * and POST whose answer reaches the handler as the body text, unparsed.
 */
enum class NetworkModuleHttpMethods {
    GET, POST, PUT, PATCH, DELETE, FORMPOST, MULTIPARTPOST, GET_STRING, POST_STRING
}
