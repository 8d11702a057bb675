/*
 * Holds the shared values for the year-end review screens. These include layout weights, animation
 * delays in milliseconds, drawable and string resource ids, text sizes, display copy, page and
 * card keys, and the minimum interval between review API calls. There is no logic here except the
 * top-level initializers. They run once, when the file's class is first accessed, and titleColor
 * is parsed at that moment.
 */
package com.gg.uma.feature.personalization.yearendreview

import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.dornerel.andztp.R

const val WEIGHT_1F = 1f
const val WEIGHT_2F = 2f
const val WEIGHT_3F = 3f
const val WEIGHT_4F = 4f
const val WEIGHT_5F = 5f
const val WEIGHT_6F = 6f
const val WEIGHT_8F = 8f
const val WEIGHT_9F = 9f

const val ANIMATION_DELAY_1000: Int = 1000
const val ANIMATION_DELAY_2000: Int = 2000
const val ANIMATION_DELAY_3000: Int = 3000

val ICON_CLOSE = R.drawable.close_outlined_24
val ICON_ARROW_LEFT = R.drawable.arrow_left_outlined_16
val ICON_ARROW_RIGHT = R.drawable.arrow_right_outlined_16
val PREVIOUS_SCREEN = com.dornerel.mcommerce.android.R.string.previous_screen
val NEXT_SCREEN = com.dornerel.mcommerce.android.R.string.next_screen

const val YEAR_END_REVIEW: String = "year_end_review"
const val SMALL_SCREEN_SIZE: Int = 360
const val YEAR_END_REVIEW_API_CALLED_TIME: String = "year_end_review_api_called_time"
/**
 * 24 × 60 × 60 × 1000 = 86,400,000 ms, which is one day and fits easily in an Int.
 */
const val YEAR_END_REVIEW_API_CALLED_TIME_DURATION: Int = 1 * 24 * 60 * 60 * 1000
/**
 * 5 × 60 × 1000 = 300,000 ms.
 */
const val YEAR_END_REVIEW_API_CALLED_TIME_DURATION_FOR_QA: Int = 5 * 60 * 1000 //5mins

const val YEAR_END_REVIEW_FRAGMENT_ID: String = "p13n/year-end-review"
const val YEAR_END_REVIEW_ZONE_TAG: String = "zone1"

/**
 * Marks the spot in text where a value is substituted.
 */
const val SUBSTRING_TO_BE_REPLACED: String = "%@"

const val MAX_LINES_3: Int = 3
const val MAX_LINES_4: Int = 4
/**
 * sp and em values are not primitives or strings, so they cannot be const and are plain vals.
 */
val FONT_SIZE_42 = 42.sp
val FONT_SIZE_50 = 50.sp

/**
 * The leading and trailing spaces in these fragments are part of the values, so any text built by
 * joining them depends on the spaces for word spacing.
 */
const val FOR_U_MEMBER_TEXT: String = " member!"
const val FOR_U_MEMBER_FOOTER_TEXT: String = "Thanks for being a "
const val FOR_U_MEMBER_LOGO: String = "[logo]"
const val IT_WAS_A_GREAT_YEAR: String = "It was a great year for flavor and for generosity"
val SWIPE: String = "Swipe or tap on the sides to move between pages."
const val YER_GETTING_READY_MSG: String = "Your 2024 wrap is on the way! We’ll let you know when it’s ready."
val CLOSE_BUTTON = R.string.close
const val SEARCH: String = "Search"
/**
 * FIND_MORE_IN and OR carry their own spaces, just as the member fragments do.
 */
const val FIND_MORE_IN: String = "Find more in "
const val MEAL_PLANS: String = "Meal Plans"
const val OR: String = " or "
const val PLAY_WRAP: String = "Play My Wrap"
val titleColor = "#FEEEDD".getColor()
val FONT_LINE_HEIGHT = 1.5.em
const val FAVORITE_RECIPE: String = "favoriteRecipe"
const val FAVORITE_RECIPE_SUB_TITLE: String = "Recipe to your taste?"
const val TOP_AISLE: String = "topAisle"
const val EOY_TOBACCO = "1_27"
const val EOY_WINE_BEER = "1_29"
const val EOY_PERSONAL_CARE = "1_17"

const val SUSTAINABILITY = "sustainability"
const val TRANSITIONAL = "transitional"
const val THANKYOU = "thankyou"
const val WELCOME = "welcome"
const val YER_READY_MSG: String = "Your Year-End Review is ready! Play My Wrap"
/**
 * A lone $ right before the closing quote is not a Kotlin template, so the string ends with a
 * literal dollar sign.
 */
const val SAVED_STRING: String = "saved $"
const val LOYALTY_SAVINGS_MEDIUM: String = "loyaltySavingsMedium"
const val LOYALTY_SAVINGS_HIGH: String = "loyaltySavingsHigh"
const val LOYALTY_SAVINGS_LOW: String = "loyaltySavingsLow"
const val FAVORITE_PRODUCT: String = "favoriteProduct"
const val FAVORITE_PRODUCT_FALLBACK: String = "favoriteProductFallback"
const val FAVORITE_AISLE: String = "favoriteAisle"
const val THANKYOU_FALLBACK: String = "thankyouFallback"
const val FAVORITE_RECIPE_FALLBACK: String = "favoriteRecipeFallback"
const val HOME_TO_YEAR_END: String = "yearendreview"
/**
 * The %s is a format placeholder that must be filled, for example with String.format, before the
 * link is used.
 */
const val MEALS_DEEP_LINK: String ="mealsSdk/shop/%s?backTo=previous page"
