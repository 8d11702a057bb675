/*
 * Holds one top-level Long constant, 200, exposed to Java through the AskAnythingAIViewModelKt
 * class.
 */
@file:JvmName("AskAnythingAIViewModelKt")

package com.gg.uma.feature.askanythingai.viewmodel

const val ITEM_LOAD_DELAY = 200L
