/*
 * Holds an internal no-argument lambda whose body does nothing.
 */
package com.gg.uma.feature.mylist.repository

internal val updateSelectedWeightSyncLambda = {}
