/*
 * Wraps a single phone number, which defaults to null when absent.
 */
package com.gg.uma.feature.subscriptions.model

data class Phone(val number:String?=null)
