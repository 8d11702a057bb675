/*
 * Renders FacetingQuestionComponent in a ComposeView inside a FragmentActivity, with a listener
 * that records each filter search it is asked to run. The view is measured and laid out at a fixed
 * 1080 by 1920 size. The test then searches the semantics nodes for the one whose content
 * description mentions Quart. It invokes that node's click action directly, as an accessibility
 * service would, and expects exactly one recorded search.
 */
package com.gg.uma.feature.askanythingai.ui

import android.app.Application
import android.os.Looper
import android.view.View.MeasureSpec
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.dornerel.mcommerce.android.host.nodes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The faceting question's answer chips: a screen reader's click on a chip starts the filter search a tap starts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FacetingQuestionComponentTest {

    @Test
    fun screenReaderClickOnAChipRunsItsFilterSearch() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Each call is kept as name, value and position, so an extra call or a wrong argument
        // fails the final equality.
        val searches = mutableListOf<Triple<String, String, Int>>()
        val listener = object : AskAnythingAIScreenClickListener {
            override fun performConversationalSearch(query: String, isFromSuggestions: Boolean?, position: Int?) = Unit
            override fun performFilterSearch(name: String, value: String, position: Int) {
                searches += Triple(name, value, position)
            }
        }
        val view = ComposeView(host).apply {
            setContent { FacetingQuestionComponent(questionText = "what size milk container?", listData = previewAiData(), listener = listener) }
        }
        host.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        // An explicit measure and layout gives the composed content bounds before the semantics
        // tree is read.
        view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)

        // The ComposeView's first child is cast to ViewRootForTest to reach its semantics owner.
        // Among the nodes returned for the root, the first whose content description contains
        // Quart is taken as the chip, and first throws if none matches.
        val chip = nodes((view.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode)
            .first { node -> node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { "Quart" in it } }
        // The click action is called with a null-safe call, so a chip without a click action
        // records nothing and the assertion fails.
        chip.config[SemanticsActions.OnClick].action?.invoke()

        // Quart is expected as both the filter name and the value, at position 1.
        assertEquals(listOf(Triple("Quart", "Quart", 1)), searches)
    }
}
