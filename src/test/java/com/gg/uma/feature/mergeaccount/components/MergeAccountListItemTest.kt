/*
 * Composes two merge-account rows that share one selection index, taps each row's radio in turn
 * through its semantics click action, and checks that the index ends on the second row. Each row's
 * radioSelected is derived from the same state, so at most one row is ever selected.
 */
package com.gg.uma.feature.mergeaccount.components

import android.app.Application
import android.os.Looper
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.FragmentActivity
import com.gg.uma.feature.mergeaccount.model.MergeAccountInfoModel
import com.dornerel.mcommerce.android.host.nodes
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Merge account rows with a radio each: one account is chosen among them, and the choice reaches the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MergeAccountListItemTest {

    @Test
    fun tappingASecondAccountMovesTheOneChoiceToIt() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Starts at -1, so neither row is selected before the first tap.
        var chosen by mutableStateOf(-1)
        val view = ComposeView(host).apply {
            setContent {
                Column {
                    repeat(2) { i ->
                        MergeAccountListItem(
                            MergeAccountInfoModel(email = "a$i@example.com", selectionType = "RADIOBUTTON"),
                            radioSelected = chosen == i,
                            onRadioClick = { chosen = i },
                        )
                    }
                }
            }
        }
        host.setContentView(view)
        // Idling the main looper lets composition and layout run, so the semantics tree exists
        // before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Nodes carrying the Selected property are taken as the radios. The list is re-queried on
        // every use because each tap recomposes the rows.
        fun radios() = nodes((view.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode)
            .filter { SemanticsProperties.Selected in it.config }.toList()

        for (i in 0..1) {
            // Invokes the click action directly rather than sending a touch, so chosen goes from
            // -1 to 0 and then to 1.
            radios()[i].config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }

        assertEquals(1, chosen)
    }
}
