/*
 * Holds a store-locator path template with one %s slot and a zip code query key.
 */
package com.gg.uma.api.handler.store

private const val END_POINT = "api/services/locator/entity/store/%s"
private const val ZIP_CODE_QUERY_PARAM = "zipcode"
