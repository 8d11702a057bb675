package com.dornerel.mcommerce.android.viewmodel

/**
 * The AEM page configuration of a web-native container screen (the app-config page, the search
 * container). No caller reads any of its fields yet.
 */
class AEMWebNativeContainerResponse
