/*
 * Holds request keys and values for purchase-history queries: page, department, start date,
 * purchase type (ONLINE or STORE) and sort order (purchase date or frequency).
 */
package com.gg.uma.feature.personalization.buyitagain.viewmodel

private const val PARAMS_PAGE_SIZE_KEY = "pageSize"
private const val PARAMS_PAGE_NO_KEY = "pageNo"

private const val PARAM_DEPARTMENT_KEY = "dept"
private const val PARAM_START_DATE_KEY = "startDate"
private const val PARAM_PURCHASE_TYPE_KEY = "purchaseType"
private const val PARAM_PURCHASE_TYPE_ONLINE = "ONLINE"
private const val PARAM_PURCHASE_TYPE_STORE = "STORE"
private const val PARAM_SORT_BY_KEY = "sortBy"
private const val PARAM_SORT_BY_DATE = "PURCHASE_DATE"
private const val PARAM_SORT_BY_FREQUENCY = "FREQUENCY"

/**
 * Date offsets are negative month counts, and only this one and SPA_CAROUSEL_PLACE_POSITION are
 * visible outside the file.
 */
const val PARAM_DATE_PAST_3_MONTHS = -3
private const val PARAM_DATE_PAST_1_MONTH = -1
private const val PARAM_DATE_PAST_6_MONTHS = -6
private const val PARAM_DATE_PAST_9_MONTHS = -9
private const val PARAM_DATE_PAST_13_MONTHS = -13
const val SPA_CAROUSEL_PLACE_POSITION = 8
