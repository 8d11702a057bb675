/*
 * Each constant names a deployment environment and carries the base URL string it points at.
 */
package com.obrelia.cpsdk.external

enum class Environment(val url: String) {
    INT("https://int.api.provider.example"),
    SANDBOX("https://qa.api.provider.example"),
    CAT("https://cat.api.provider.example"),
    PROD("https://prod.api.provider.example"),
    DEV("https://api-int.gateway.example")
}
