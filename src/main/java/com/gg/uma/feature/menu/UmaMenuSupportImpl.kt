package com.gg.uma.feature.menu

/**
 * Tag for log output written from this file.
 */
private const val TAG = "UmaMenuSupportImpl"
