/*
 * Lowercase brand name strings, some with spaces or hyphens, plus a list of six of them.
 */
package com.gg.uma.constants

object BrandConstants {
    //below brands are part of NON-NAI
   const val SAFEWAY = "safeway"
   const val VONS = "vons"
   const val OBDARIA = "obdaria"
   const val RANDALLS = "randalls"
   const val PAVILIONS = "pavilions"
   const val TOMTHUMB = "tom thumb"
   const val ANDRONICOS = "andronicos"
   const val BALDUCCIS = "balduccis"
   const val CARRS = "carrs"
   const val CHEVRON = "chevron"
   const val HAGGEN = "haggen"
   const val JEWEL = "jewel-osco"
   const val KINGS = "kings"
   const val LUCKYS = "luckys"
   const val SHAWS = "shaws"
   const val ACME = "acme market"
   const val STARMARKET = "star market"
   /**
    * The list repeats literal strings rather than referencing the constants above, so changing a
    * constant's value leaves it unchanged.
    */
   val NON_NAI_BRANDS_LIST = listOf("safeway", "vons","obdaria", "randalls", "pavilions", "tom thumb" )

}
