/*
 * Holds a private integer constant of 1024 in a JVM class named d.
 */
@file:JvmName("d")

package com.salesforce.marketingcloud.analytics.piwama

private const val a = 1024
