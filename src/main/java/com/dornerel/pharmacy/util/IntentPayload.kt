package com.dornerel.pharmacy.util

/**
 * Data holder for an implicit intent request.
 *
 * @property type [IntentType] public enum for supported implicit intent actions
 * @property uriString data string of the URI
 */
class IntentPayload (val type: IntentType, val uriString: String)
