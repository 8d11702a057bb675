package com.gg.uma.constants

/** The server environments a build of the app can run against. */
enum class UMABuildTypes {
    PROD, QA1, QA2, QA3, STAGING, PREVIEW, DEV1
}
