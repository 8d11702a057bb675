/*
 * Declares an empty class with no properties, constructor parameters or behavior.
 */
package com.gg.uma.feature.cartv2.model

class RewardGRedemptions
