/*
 * Creates a footer holder from the adapter and binds it with empty deals. It then calls
 * updateData(false) and binds the same holder again. Finally it attaches and lays out the row and
 * collects every text in its ComposeView's semantics tree. The test passes only if the second bind
 * leaves the delete-all-my-deals text among them, so the rebound row must follow the updated state
 * rather than the first one.
 */
package com.gg.uma.feature.shoppinglist.adapters

import android.app.Application
import android.os.Looper
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.host.nodes
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The My Deals footer row: rebound after updateData, it shows the new empty-deals state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShoppingListMyDealsFooterAdapterTest {

    @Test
    fun reboundFooterShowsTheUpdatedDealsState() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The first argument is a click callback that does nothing; isDealsEmpty = true is the
        // starting state that updateData later replaces.
        val adapter = ShoppingListMyDealsFooterAdapter({}, isDealsEmpty = true)
        val holder = adapter.onCreateViewHolder(FrameLayout(host), adapter.getItemViewType(0))
        // The first bind is kept, so the second bind works on an already-bound holder, as a
        // RecyclerView reuses one.
        adapter.onBindViewHolder(holder, 0)
        adapter.updateData(false)
        adapter.onBindViewHolder(holder, 0)
        host.setContentView(holder.itemView)
        shadowOf(Looper.getMainLooper()).idle()
        // Width is exactly 1080 px and height at most 1920 px, so the row takes its own content
        // height, which the layout call below then uses.
        holder.itemView.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.AT_MOST))
        holder.itemView.layout(0, 0, 1080, holder.itemView.measuredHeight)

        val view = holder.itemView.findViewById<ComposeView>(R.id.composeView)
        // The ComposeView's first child is its compose root. Every Text value under the unmerged
        // root is flattened into one list, which the failure message prints whole.
        val texts = nodes((view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }.toList()
        assertTrue(texts.toString(), host.getString(R.string.delete_all_my_deals) in texts)
    }
}
