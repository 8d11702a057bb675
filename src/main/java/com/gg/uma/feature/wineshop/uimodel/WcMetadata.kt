package com.gg.uma.feature.wineshop.uimodel

import com.google.gson.annotations.SerializedName

/*
* This is the parent data object that the root json will get mapped to
* */
data class WcMetadata(
    @field:SerializedName("widget")
    var widget: WcWidget? = WcWidget(),
    @field:SerializedName("response")
    var response: Response? = Response()
) {

}
