/*
 * Lists four user kinds as an enum: EXTENDED_TRIAL, MONTHLY_DISCOUNT, RETURNING and TRIAL.
 */
package com.gg.uma.feature.checkout.viewmodel

enum class UserType { EXTENDED_TRIAL, MONTHLY_DISCOUNT, RETURNING, TRIAL }
