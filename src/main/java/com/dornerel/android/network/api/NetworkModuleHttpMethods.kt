package com.dornerel.android.network.api

/**
 * HTTP methods a handler can use. FORMPOST sends its request data form-encoded and MULTIPARTPOST
 * sends the handler's multipart parts; both are POST requests. GET_STRING and POST_STRING are GET
 * and POST with the request data as a JSON string; their answer is parsed into the handler's type
 * like any other (the order receipt's untyped answer arrives as a map).
 */
enum class NetworkModuleHttpMethods {
    GET, POST, PUT, PATCH, DELETE, FORMPOST, MULTIPARTPOST, GET_STRING, POST_STRING
}
