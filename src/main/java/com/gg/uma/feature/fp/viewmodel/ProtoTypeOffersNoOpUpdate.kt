package com.gg.uma.feature.fp.viewmodel

import com.gg.uma.base.BaseUiModel

/** No-op list update callback used when updating FP prototype offers without propagating changes. */
internal val ProtoTypeOffersNoOpUpdate: (List<BaseUiModel>) -> Unit = { Unit }
