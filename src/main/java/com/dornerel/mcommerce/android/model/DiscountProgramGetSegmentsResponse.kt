package com.dornerel.mcommerce.android.model

/** The segments call answers with the same body as the stored discount program: its segments. */
typealias DiscountProgramGetSegmentsResponse = DiscountProgramResponse
