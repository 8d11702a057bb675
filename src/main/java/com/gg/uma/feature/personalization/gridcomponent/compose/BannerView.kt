/*
 * Wraps the medium banner data-binding layout in a LinearLayout so code can build it directly from
 * a model and a click listener. Each shorter constructor forwards to the full one with null
 * attributes and a zero style. The full constructor inflates and binds the layout exactly once.
 */
package com.gg.uma.feature.personalization.gridcomponent.compose

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneMediumBannerBinding

class BannerView : LinearLayout {

    /**
     * Set in the full constructor, which every constructor reaches, so it is non-null once
     * construction finishes.
     */
    var binding :ViewholderAemZoneMediumBannerBinding? = null

    constructor(context: Context, aemZoneUiModel: AEMZoneUiModel, click: OnClick<BaseUiModel>?) : this(context, null, aemZoneUiModel, click)
    constructor(context: Context, attrs: AttributeSet?, aemZoneUiModel: AEMZoneUiModel, click: OnClick<BaseUiModel>?) : this(context, attrs, 0, aemZoneUiModel, click)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, aemZoneUiModel: AEMZoneUiModel, click: OnClick<BaseUiModel>?) : super(context, attrs, defStyleAttr) {
        binding = ViewholderAemZoneMediumBannerBinding.inflate(LayoutInflater.from(context), this@BannerView, true).apply {
            this.model = aemZoneUiModel
            this.listener = click
            this.isCarouselMode = true
        }
    }
}
