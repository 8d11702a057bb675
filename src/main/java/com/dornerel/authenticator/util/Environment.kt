/*
 * Seven environment values; each name is also its valueOf lookup key.
 */
package com.dornerel.authenticator.util

enum class Environment {
    PROD, QA1, QA2, QA3, STAGING, DEV1, DEV2
}
