package com.zendevia.featuretoggle

/**
 * The feature toggles of the SDK's client, known by its OAuth app id.
 */
class ToggleHub(val oauthAppId: String)
