/*
 * Exposes a banner's image and a content description to data binding; the description inserts the
 * banner's display name into a formatted string, and both values are set once at construction.
 */
package com.dornerel.authenticator.sso.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import com.dornerel.authenticator.R
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.coreui.util.Banners

class SSOAccountListHeaderViewModel(
    banner: Banners,
    context: Context
) : BaseObservableViewModel() {

    @get:Bindable
    var contentDesc = context.getString(R.string.banner_desc,
        context.getString(banner.displayName))

    @get:Bindable
    var bannerImage = banner.image

}
