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

    object Filled {
        /**
         * The large close icon, the 24dp close glyph. It has no description of its own: the
         * button that holds it carries one.
         */
        @Composable
        fun CloseBig() {
            androidx.compose.material.Icon(
                painter = painterResource(id = R.drawable.close_outlined_24),
                contentDescription = null
            )
        }
    }
}
