/*
 * Holds one module-internal ApiMetadata built from its default constructor; JvmName exposes it to
 * Java under ModelsKt.
 */
@file:JvmName("ModelsKt")

package com.obrelia.cpsdk

import com.obrelia.sdk.model.ApiMetadata

internal val DEFAULT_API_META_DATA = ApiMetadata()
