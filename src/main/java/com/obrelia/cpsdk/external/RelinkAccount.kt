/*
 * Relink workflow launching SDKActivity with request code 1080.
 */
package com.obrelia.cpsdk.external

import com.obrelia.sdk.ui.SDKActivity

class RelinkAccount : Workflow(1080, SDKActivity::class.java)
