/*
 * Carries an error code, an error message and a nullable force-logout flag, all mutable.
 */
package com.dornerel.mcommerce.android.listener

class MessageUpdateEvent(
    var errorCode: String?, var errorString: String?, var forceLogout: Boolean?)
