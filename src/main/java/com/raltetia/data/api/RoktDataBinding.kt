package com.raltetia.data.api

/**
 * Binds the data of an offer (its creative copy and response options) into the values of the
 * layout nodes mapped for it.
 */
interface RoktDataBinding
