/*
 * Row model for the seller listing button that shows all FAQ questions, which holds only its
 * layout.
 */
package com.gg.uma.feature.marketplace.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

class SellerListFAQSeeAllQuestionButtonUiModel(
    override var uiType: Int = R.layout.viewholder_seller_lising_see_all_faq_button,
) : BaseUiModel
