/*
 * Declares one string constant, private to this file, in the dependency-injection package.
 */
package com.dornerel.pharmacy.di

private const val TAG = "PharmacyKoinContext"
