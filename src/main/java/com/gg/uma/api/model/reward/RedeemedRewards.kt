package com.gg.uma.api.model.reward

/**
 * One redeemed reward of a points history transaction. Nothing in it is read.
 */
class RedeemedRewards
