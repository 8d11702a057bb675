/*
 * Holds mutable sign-in settings in which each optional value starts as null and both flags start
 * false, so readers must handle unset fields.
 */
package com.dornerel.authenticator.signin.ui

import com.dornerel.authenticator.token.model.ClientMap

class SignInConfiguration {
    var primaryColor: Int? = null
    var primaryBtnColor: Int? = null
    var logo: Int? = null
    var bannerName: String? = null
    var clientMap: ClientMap? = null
    var isFromInside = false
    var isForgotPasswordAuth = false
    var email: String? = null
    var password: String? = null
    var displayName:String? = null
}
