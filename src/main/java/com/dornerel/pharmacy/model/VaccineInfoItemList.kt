package com.dornerel.pharmacy.model

import java.io.Serializable

/**
 * Carries one vaccine entry's title, text lines and URL strings, and is Serializable. The
 * description list is nullable, and scientificname is nullable too.
 */
data class VaccineInfoItemList(val title: String,val description: List<String>?=null,val ctatext: String,val imgurl: String,val cdcurl: String,val scientificname:String?="") : Serializable
