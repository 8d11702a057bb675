package com.dornerel.mcommerce.android.util

/** The banner site's sub-domain in the current server environment: "www", "www-qa1"... */
@get:JvmName("bannerSubDomainOfServerEnv")
val bannerSubDomain: String
    get() = "www" + envSuffix(Settings.getServerEnv().name)

fun getBannerSubDomain(): String = bannerSubDomain
