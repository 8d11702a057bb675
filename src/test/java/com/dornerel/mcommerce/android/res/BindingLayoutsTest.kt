package com.dornerel.mcommerce.android.res

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.obrelia.cpsdk.external.CPSDKKoinConfiguration
import com.obrelia.cpsdk.external.Environment
import com.obrelia.sdk.di.KoinContext
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.robolectric.Robolectric

/**
 * Each generated binding class of the build inflates its layout through its own inflate (data bindings through
 * DataBindingUtil and their module's DataBinderMapperImpl), into a parent as the screens do, with the app's theme.
 */
@RunWith(ProcessStartRunner::class)
class BindingLayoutsTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val inflater = LayoutInflater.from(activity)
        // The bank-linking SDK's status dialog styles its texts from the configuration in the SDK's own Koin
        // application, which CPSDK starts before its workflows show the dialog. CPSDK itself is not built here: it
        // puts Bouncy Castle first among the providers, and the host JVM's trust store can't then be read.
        KoinContext.koinApplication = koinApplication(CPSDKKoinConfiguration(false, activity.application, "key", Environment.SANDBOX))
        val rClass = R::class.java.name.replace('.', '/') + ".class"
        val root = File(File(javaClass.classLoader!!.getResource(rClass)!!.toURI()).path.removeSuffix(rClass))
        val bindings = root.walk()
            .filter { it.parentFile.name == "databinding" && it.name.endsWith("Binding.class") }
            .map { Class.forName(it.relativeTo(root).path.removeSuffix(".class").replace(File.separatorChar, '.')) }
            .filter { binding -> ViewBinding::class.java.isAssignableFrom(binding) && binding.methods.any { it.name == "inflate" } }
            .toList()
        val failures = mutableListOf<String>()
        try {
            for (binding in bindings) {
                try {
                    // A <merge> layout's view binding has only the two-argument form, which attaches.
                    val inflate = binding.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 && it.parameterTypes[2] == Boolean::class.javaPrimitiveType }
                    val parent = FrameLayout(activity)
                    if (inflate != null) inflate.invoke(null, inflater, parent, true)
                    else binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
                    assertTrue(binding.name, parent.childCount > 0)
                } catch (t: Throwable) {
                    var cause = t
                    while (cause.cause != null) cause = cause.cause!!
                    failures += "${binding.name}: $cause"
                }
            }
        } finally {
            KoinContext.koinApplication?.close()
            KoinContext.koinApplication = null
        }
        assertTrue(bindings.size > 1000)
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
