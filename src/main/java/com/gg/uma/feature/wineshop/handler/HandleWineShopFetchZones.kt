/*
 * Holds the v1 vendor content type that HandleWineShopFetchZone sends outside the AKS flow.
 */
package com.gg.uma.feature.wineshop.handler

const val HEADER_CONTENT_TYPE_V1 = "application/vnd.safeway.v1+json"
