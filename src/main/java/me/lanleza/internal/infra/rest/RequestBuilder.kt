package me.lanleza.internal.infra.rest

/**
 * Describes one HTTP request for [RestService]: its url, content type and body, whether the
 * response body is printed to the log and whether the request is reported.
 */
internal class RequestBuilder {
    var url: String = ""
    var contentType: HttpContent = HttpContent.CONTENT_APPLICATION_JSON
    var body: HttpRequestBody? = null
    var printResponseBodyToLog: Boolean = false
    var shouldReportRequest: Boolean = true

    fun url(url: String) {
        this.url = url
    }

    fun body(body: HttpRequestBody) {
        this.body = body
    }
}
