/*
 * Holds an optional row title and defaults to the chat bot row layout.
 */
package com.gg.uma.feature.orderhistory.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

class ChatBotModel(
    var title: String? = "",
    override var uiType: Int = R.layout.chat_bot_row
) : BaseUiModel
