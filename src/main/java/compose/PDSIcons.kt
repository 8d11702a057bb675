package compose

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.dornerel.coreui.R

/**
 * The design system's icons, grouped by style; each one is drawn from its drawable resource.
 */
object PDSIcons {

    object Style {
        val OutlineListCheck = PDSIconResource(R.drawable.added_to_list_outlined_16)
    }

    class PDSIconResource(@DrawableRes val resId: Int) {
        /**
         * The painter of the icon, loaded in the composition that reads it.
         */
        val value: Painter
            @Composable get() = painterResource(id = resId)
    }
}
