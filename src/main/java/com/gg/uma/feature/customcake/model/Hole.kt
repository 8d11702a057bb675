package com.gg.uma.feature.customcake.model

/**
 * The cut-out of a Mask in the cake artwork. Like Strips, it carries no fields that the app reads.
 */
class Hole
