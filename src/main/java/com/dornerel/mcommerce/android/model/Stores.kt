/*
 * Wraps a nullable list of Content entries as one store response.
 */
package com.dornerel.mcommerce.android.model

data class Stores(val content:List<Content>?)
