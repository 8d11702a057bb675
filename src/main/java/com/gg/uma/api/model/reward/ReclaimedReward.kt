package com.gg.uma.api.model.reward

/**
 * The reclaimed reward of a points history transaction. Nothing in it is read.
 */
class ReclaimedReward
