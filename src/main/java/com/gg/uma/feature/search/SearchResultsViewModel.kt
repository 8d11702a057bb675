package com.gg.uma.feature.search

/**
 * Public, unlike the other keys, so code outside this file can use it.
 */
const val PARAM_FQ1 = "fq_1"
private const val PARAM_FQ0 = "fq_0"
private const val PARAM_FQ2 = "fq_2"
private const val PARAM_FQ3 = "fq_3"
private const val PARAM_FQ4 = "fq_4"
private const val PARAM_FQ5 = "fq_5"
private const val PARAM_FQ6 = "fq_6"
private const val PARAM_FQ7 = "fq_7"
private const val PARAM_FQ8 = "fq_8"
private const val PARAM_FQ9 = "fq_9"

private const val PARAM_FQ_DYNAMIC = "fq_"
private const val OR_PARAM = "OR"
/**
 * Each FILTER_FQn prefix lines up by number with PARAM_FQn; no prefix for 5 is defined here.
 */
private const val FILTER_FQ0 = "brand:"
const val FILTER_FQ1 = "departmentName:"
private const val FILTER_FQ2 = "nutrition:"
private const val FILTER_FQ3 = "price:"
private const val FILTER_FQ4 = "offerType:"
private const val FILTER_FQ6 = "nutritionContent:"
private const val FILTER_FQ7 = "diet:"
private const val FILTER_FQ8 = "dietaryRestriction:"
private const val FILTER_FQ9 = "sellerName:"
private const val SEE_MORE_LIMIT = 5


private const val DEFAULT_SELLER_ID = "11111111"
private const val SEARCH_REDIRECT_QUERY_PARAM = "q"
private const val SEARCH_REDIRECT_TITLE_PARAM = "screentitle"
