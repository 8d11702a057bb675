/*
 * Subclasses Workflow with fixed arguments 1080 and SDKActivity and adds no members.
 */
package com.obrelia.cpsdk.external

import com.obrelia.sdk.ui.SDKActivity

class AccountValidation :
    Workflow(1080,SDKActivity::class.java)
