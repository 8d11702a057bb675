/*
 * Holds private argument-key constants under the JVM class name given by the file annotation.
 */
@file:JvmName("DugArrivalContainerViewModelV2Kt")

package com.dornerel.fulfillment.dugarrivalV2.viewmodel

private const val ARG_SPOT_SELECTED = "arg_selected_spot"
private const val ARG_DIRECT_LANDING = "arg_direct_landing"
