package com.dornerel.andexperimentation.model

/**
 * The prefetch and the on-demand call post the same request body; the app builds it as
 * UABXERContextDataModel (XERHelper.getXERPrefetchOnDemandRequest).
 */
typealias UABXERPrefetchOnDemandRequestModel = UABXERContextDataModel
