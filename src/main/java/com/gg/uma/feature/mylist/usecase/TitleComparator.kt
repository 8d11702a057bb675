/*
 * Orders UI models by title, ignoring case by lowercasing in the root locale. Both arguments must
 * be MyListBaseUiModel instances, otherwise the cast throws.
 */
package com.gg.uma.feature.mylist.usecase

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import java.util.Comparator
import java.util.Locale

class TitleComparator<T> : Comparator<BaseUiModel> {
    override fun compare(o: BaseUiModel?, o1: BaseUiModel?): Int {
        val title = (o as MyListBaseUiModel).title?.lowercase(Locale.ROOT)
        val title1 = (o1 as MyListBaseUiModel).title?.lowercase(
            Locale.ROOT
        )
        // compareValues places a null title before any non-null title.
        return compareValues(title, title1)
    }
}
