/*
 * Holds configuration values: five required non-null strings plus four nullable fields.
 */
package com.obrelia.cpsdk.external

import java.util.HashMap

/**
 * Three nullable fields default to null; fdCustomerId has no default and must be passed.
 */
data class CPConfiguration (val configId: String, val fdCustomerId: String?, val tokenId: String, val publicKey: String,
                           val apiKey:String ,val postUrl: String?=null,
                            val deepLinkPath: String, val fdAccountID:String?=null, val configurableFeatures :HashMap<String,Boolean>?=null)
