/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.gg.uma.feature.cartv2.model

class RewardGREvents
