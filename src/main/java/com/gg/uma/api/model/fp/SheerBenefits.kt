package com.gg.uma.api.model.fp

import java.io.Serializable

/**
 * The sheer benefits section of the benefits response. Nothing reads its content yet, so it
 * declares no fields and Gson skips the section's keys.
 */
class SheerBenefits : Serializable
