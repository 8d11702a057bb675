package com.gg.uma.feature.dashboard.ordersummary.datamapper

private const val MESSAGE_INDEX_ZERO = 0
private const val DEFAULT_VALUE = 30L
