/*
 * View type ids for the wine search carousel rows, under a fixed JVM class name.
 */
@file:JvmName("WineGlobalSearchCarouselAdapterKt")

package com.gg.uma.feature.wineshop.adapter

const val TYPE_WINE_PRODUCT_VIEW = 0
const val TYPE_WINE_PRODUCT_VIEW_MORE = 1
