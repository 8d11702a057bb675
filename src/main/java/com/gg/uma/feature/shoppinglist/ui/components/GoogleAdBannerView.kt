/*
 * A LinearLayout that inflates the small AEM zone banner layout into itself when it is built, and
 * binds the given zone model and click listener to that layout.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneSmallBannerBinding

class GoogleAdBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    aemZoneUiModel: AEMZoneUiModel,
    onClick: OnClick<BaseUiModel>
): LinearLayout(context, attrs, defStyle) {
    var binding: ViewholderAemZoneSmallBannerBinding?

    init {
        // With attachToRoot set to true, the inflated views become children of this layout.
        binding = ViewholderAemZoneSmallBannerBinding.inflate(LayoutInflater.from(context), this, true ).apply {
            model = aemZoneUiModel
            listener = onClick
        }
    }
}
