/*
 * Callback contract that hands the tapped view and its substitution data to one handler.
 */
package com.gg.uma.feature.reviewsubstitutions.viewholder

import android.view.View
import com.gg.uma.feature.reviewsubstitutions.model.SubstitutionData

interface SubstitutionOnClickListener {
    fun onClick(view: View, substitutionData: SubstitutionData)
}
