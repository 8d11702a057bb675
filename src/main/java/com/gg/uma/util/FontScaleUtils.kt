/*
 * Turns the app context's current font scale into card and button heights taken from dimension
 * resources. Each load method builds a Guava TreeRangeMap from closed font-scale ranges to
 * heights, looks up the current scale and writes the hit into a shared FontScaleConstants field.
 * The matching getter later reads that field, so it only reflects the scale as of the last load.
 * The card getters fall back to the caller's default while the field is not positive, but
 * getOutOfStockBtnHeight has no fallback. getTagViewHeightWithFontScale instead builds its map and
 * looks up the scale on every call.
 */
package com.gg.uma.util

import com.gg.uma.constants.FontScaleConstants.Companion.FONT_SCALE_1_1
import com.gg.uma.constants.FontScaleConstants.Companion.FONT_SCALE_1_25
import com.gg.uma.constants.FontScaleConstants.Companion.FONT_SCALE_1_26
import com.gg.uma.constants.FontScaleConstants.Companion.FONT_SCALE_1_50
import com.gg.uma.constants.FontScaleConstants.Companion.FONT_SCALE_1_51
import com.gg.uma.constants.FontScaleConstants.Companion.FONT_SCALE_1_75
import com.gg.uma.constants.FontScaleConstants.Companion.FONT_SCALE_1_76
import com.gg.uma.constants.FontScaleConstants.Companion.FONT_SCALE_DEFAULT
import com.gg.uma.constants.FontScaleConstants.Companion.FONT_SCALE_MAX
import com.gg.uma.constants.FontScaleConstants.Companion.FONT_SCALE_MIN
import com.gg.uma.constants.FontScaleConstants.Companion.UPDATED_BTN_HEIGHT_OUT_OF_STOCK_BTN
import com.gg.uma.constants.FontScaleConstants.Companion.UPDATED_DEAL_CARD_HEIGHT
import com.gg.uma.constants.FontScaleConstants.Companion.UPDATED_PC_HEIGHT_WITHOUT_COUPON
import com.gg.uma.constants.FontScaleConstants.Companion.UPDATED_PC_HEIGHT_WITH_COUPON
import com.gg.uma.util.extensions.getFontScale
import com.google.common.collect.Range
import com.google.common.collect.RangeMap
import com.google.common.collect.TreeRangeMap
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings

import kotlin.jvm.JvmStatic

object FontScaleUtils  {

    @JvmStatic
    fun loadDealsCardHeightWRTFontScale() {
        // Only scales from FONT_SCALE_1_1 up to FONT_SCALE_MAX have entries. For example, a scale
        // equal to FONT_SCALE_1_26 lands in the second range and stores the height_409 dimension.
        // A scale below FONT_SCALE_1_1, or one lying between two adjacent closed ranges, finds no
        // entry and stores 0.0f.
        val resource = Settings.GetSingltone().appContext.resources
        val fontScaleChangedHeightMap:RangeMap<Float,Float> = TreeRangeMap.create()
        fontScaleChangedHeightMap.put(Range.closed(FONT_SCALE_1_1, FONT_SCALE_1_25), resource.getDimension(R.dimen.height_384))
        fontScaleChangedHeightMap.put(Range.closed(FONT_SCALE_1_26,FONT_SCALE_1_50), resource.getDimension(R.dimen.height_409))
        fontScaleChangedHeightMap.put(Range.closed(FONT_SCALE_1_51,FONT_SCALE_1_75), resource.getDimension(R.dimen.height_464))
        fontScaleChangedHeightMap.put(Range.closed(FONT_SCALE_1_76,FONT_SCALE_MAX), resource.getDimension(R.dimen.height_497))
        // getDimension returns pixels for the current display, so the stored height is already in
        // px.
        UPDATED_DEAL_CARD_HEIGHT = fontScaleChangedHeightMap.getEntry(Settings.GetSingltone().appContext.getFontScale())?.value ?: 0.0f
    }
    /**
     * A stored 0.0f from a missed lookup makes this return defaultCardHeight.
     */
    fun getDealsCardHeightWithFontScale(defaultCardHeight: Float):  Float {
        return if(UPDATED_DEAL_CARD_HEIGHT> 0.0f){
            UPDATED_DEAL_CARD_HEIGHT
        } else{
            defaultCardHeight
        }
    }
    /**
     * Nothing is cached here. Scales from FONT_SCALE_MIN to FONT_SCALE_DEFAULT keep
     * defaultCardHeight, and scales from FONT_SCALE_1_1 to FONT_SCALE_MAX take the height_40
     * dimension. A scale in neither range also returns defaultCardHeight.
     */
    fun getTagViewHeightWithFontScale(defaultCardHeight: Float):  Float {
        val resource = Settings.GetSingltone().appContext.resources
        val fontScaleChangedHeightMap:RangeMap<Float,Float> = TreeRangeMap.create()
        fontScaleChangedHeightMap.put(Range.closed(FONT_SCALE_MIN, FONT_SCALE_DEFAULT), defaultCardHeight)
        fontScaleChangedHeightMap.put(Range.closed(FONT_SCALE_1_1,FONT_SCALE_MAX),
            resource.getDimension(com.dornerel.andztp.R.dimen.height_40))
        return fontScaleChangedHeightMap.getEntry(Settings.GetSingltone().appContext.getFontScale())?.value ?: defaultCardHeight
    }

    @JvmStatic
    fun loadProductCardHeightNoCouponWRTFontScale() {
        // This is the same lookup as the deals card but with the no-coupon product card heights; a
        // miss stores 0.0f, which the matching getter replaces with its default.
        val resource = Settings.GetSingltone().appContext.resources
        val fontScaleChangedHeightMap:RangeMap<Float,Float> = TreeRangeMap.create()
        fontScaleChangedHeightMap.put(Range.closed(FONT_SCALE_1_1, FONT_SCALE_1_25), resource.getDimension(R.dimen.height_434))
        fontScaleChangedHeightMap.put(Range.closed(FONT_SCALE_1_26,FONT_SCALE_1_50), resource.getDimension(R.dimen.height_453))
        fontScaleChangedHeightMap.put(Range.closed(FONT_SCALE_1_51,FONT_SCALE_1_75), resource.getDimension(R.dimen.height_504))
        fontScaleChangedHeightMap.put(Range.closed(FONT_SCALE_1_76,FONT_SCALE_MAX), resource.getDimension(R.dimen.height_540))
        UPDATED_PC_HEIGHT_WITHOUT_COUPON = fontScaleChangedHeightMap.getEntry(Settings.GetSingltone().appContext.getFontScale())?.value ?: 0.0f
    }
    fun getProductCardHeightNoCouponWRTFontScale(defaultCardHeight: Float):  Float {
        return if(UPDATED_PC_HEIGHT_WITHOUT_COUPON> 0.0f){
            UPDATED_PC_HEIGHT_WITHOUT_COUPON
        } else{
            defaultCardHeight
        }
    }

    @JvmStatic
    fun loadProductCardHeightWithCouponWRTFontScale() {
        // The lowest range shares height_434 with the no-coupon map, while the higher ranges are
        // taller; a miss again stores 0.0f.
        val resource = Settings.GetSingltone().appContext.resources
        val fontScaleChangedHeightMap:RangeMap<Float,Float> = TreeRangeMap.create()
        fontScaleChangedHeightMap.put(Range.closed(FONT_SCALE_1_1, FONT_SCALE_1_25), resource.getDimension(R.dimen.height_434))
        fontScaleChangedHeightMap.put(Range.closed(FONT_SCALE_1_26,FONT_SCALE_1_50), resource.getDimension(R.dimen.height_460))
        fontScaleChangedHeightMap.put(Range.closed(FONT_SCALE_1_51,FONT_SCALE_1_75), resource.getDimension(R.dimen.height_540))
        fontScaleChangedHeightMap.put(Range.closed(FONT_SCALE_1_76,FONT_SCALE_MAX), resource.getDimension(R.dimen.height_544))
        UPDATED_PC_HEIGHT_WITH_COUPON = fontScaleChangedHeightMap.getEntry(Settings.GetSingltone().appContext.getFontScale())?.value ?: 0.0f
    }
    fun getProductCardHeightWithCouponWRTFontScale(defaultCardHeight: Float):  Float {
        return if(UPDATED_PC_HEIGHT_WITH_COUPON> 0.0f){
            UPDATED_PC_HEIGHT_WITH_COUPON
        } else{
            defaultCardHeight
        }
    }

    @JvmStatic
    fun loadOutOfStockBtnHeight() {
        val resource = Settings.GetSingltone().appContext.resources
        // This map also covers FONT_SCALE_MIN to FONT_SCALE_DEFAULT, and finalHeight starts at
        // height_40. A missed lookup therefore stores height_40 rather than 0.0f, since the let
        // below only overwrites on a hit.
        val height = resource.getDimension(com.dornerel.andztp.R.dimen.height_40)
        var finalHeight = height
        val fontScaleChangedHeightMap:RangeMap<Float,Float> = TreeRangeMap.create()
        fontScaleChangedHeightMap.put(Range.closed(FONT_SCALE_MIN, FONT_SCALE_DEFAULT), height)
        fontScaleChangedHeightMap.put(Range.closed(FONT_SCALE_1_1,FONT_SCALE_1_25),
            resource.getDimension(R.dimen.height_66))
        fontScaleChangedHeightMap.put(Range.closed(FONT_SCALE_1_26,FONT_SCALE_1_50),
            resource.getDimension(R.dimen.height_70))
        fontScaleChangedHeightMap.put(Range.closed(FONT_SCALE_1_51,FONT_SCALE_1_75),
            resource.getDimension(R.dimen.height_76))
        fontScaleChangedHeightMap.put(Range.closed(FONT_SCALE_1_76,FONT_SCALE_MAX),
            resource.getDimension(com.dornerel.pharmacy.R.dimen.height_80))
        fontScaleChangedHeightMap.getEntry(Settings.GetSingltone().appContext.getFontScale())?.value?.let {
            finalHeight = it
        }
        UPDATED_BTN_HEIGHT_OUT_OF_STOCK_BTN = finalHeight
    }
    /**
     * The stored pixel height is truncated toward zero, so 66.7f becomes 66. With no fallback,
     * this returns whatever the field holds until loadOutOfStockBtnHeight sets it.
     */
    fun getOutOfStockBtnHeight():  Int {
        return (UPDATED_BTN_HEIGHT_OUT_OF_STOCK_BTN).toInt()
    }
}
