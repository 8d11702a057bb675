/*
 * Declares one string constant, visible to Java as MyListToCartViewHolderKt.
 */
@file:JvmName("MyListToCartViewHolderKt")

package com.gg.uma.feature.mylist.viewholder

const val EVAR_14_CAROUSEL_NAME: String = "#my-list#non-search#not-recommended#r01#s01"
