/*
 * Checks that an in-store Wi-Fi sheet rebuilt by the recreated helper from a shown instance still
 * renders the title it was created with. The sheet is shown on a set-up MainActivity. The main
 * looper is then idled so that the transaction and the composition run. Last, the texts of its
 * Compose semantics tree are searched for the title.
 */
package com.gg.uma.feature.ism.ui

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.nodes
import com.dornerel.mcommerce.android.host.recreated
import com.dornerel.mcommerce.android.ui.MainActivity
import com.gg.uma.feature.ism.model.IsmWifiBottomSheetUIData
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The in-store Wi-Fi sheet recreated by the system after a rotation: it still shows its texts. */
@RunWith(ProcessStartRunner::class)
class InStoreWifiBottomSheetRecreateTest {

    @Test
    fun recreatedSheetShowsItsTexts() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val shown = InStoreWifiBottomSheet.getInstance(IsmWifiBottomSheetUIData(title = "Free Wi-Fi in this store"))

        val sheet = recreated(activity.supportFragmentManager, shown)
        sheet.show(activity.supportFragmentManager, "InStoreWifiBottomSheet")
        shadowOf(Looper.getMainLooper()).idle()

        // The sheet's view is a ComposeView, and its first child is the Compose root that holds
        // the semantics tree.
        val root = (sheet.requireView() as ComposeView).getChildAt(0) as ViewRootForTest
        val texts = nodes(root.semanticsOwner.rootSemanticsNode)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }.toList()
        // On failure, the message lists every text that was found.
        assertTrue(texts.toString(), "Free Wi-Fi in this store" in texts)
    }
}
