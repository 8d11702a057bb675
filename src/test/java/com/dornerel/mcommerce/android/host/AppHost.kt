package com.dornerel.mcommerce.android.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer

/**
 * The host that runs the app on Robolectric, as a device would: it starts the stand-in server and
 * points the app at it, creates the application, launches SplashScreen from a launcher intent (or
 * the deep link given as -Dapp.uri), follows each activity it starts, and prints what is on screen
 * (the visible view tree) and writes a PNG of the window. Then it runs the steps of the script given
 * as -Dapp.script, one a line: `click <id name or text>` (a view, or else a Compose node showing the text), `type <id name> <text>` (or a
 * Compose text field whose label holds the word), `done <id name>` (the
 * keyboard's action key in that field), `otp <id name> <login>` (the code the stand-in server sent), `back`, `swipe <id name> <direction>`,
 * `permissions <allow|deny>` (the answer given to the system's permission requests, allow by default), `open <uri>` (a link
 * tapped in another app while this one runs), `wait <ms>`, showing the screen after each. Not a test: surefire runs it only when named
 * (-Dtest=AppHost); the README gives the command.
 */
@RunWith(AppHost.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = [AppHost.ViewSwitching::class], qualifiers = "w411dp-h891dp-mdpi")
class AppHost {

    /**
     * A switcher's switch (ViewAnimator's showNext) plays its in and out animations, as on a device: Robolectric's own
     * shadow swapped the children at once, so no animation's end came (the weight stepper updates the cart at that end).
     */
    @org.robolectric.annotation.Implements(android.widget.ViewAnimator::class)
    class ViewSwitching : org.robolectric.shadows.ShadowViewGroup()

    /**
     * The device keeps the stores' time, as a phone near them does: the data's stores are in California (none names a
     * zone of its own), and the zone is set before the application is created.
     */
    class Runner(testClass: Class<*>) : ProcessStartRunner(testClass) {
        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: java.lang.reflect.Method) {
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/Los_Angeles"))
            super.beforeTest(sandbox, method, bootstrappedMethod)
        }
    }

    private val out = File(System.getProperty("app.out", "target/app-run")).apply { mkdirs() }
    private var screen = 0

    @Test
    fun run() {
        val server = StubServer.launch(0)
        System.setProperty("network.localServer", server.baseUrl())
        java.security.Security.addProvider(HostKeyStore())
        deviceOnline()
        // A phone's back camera (the gift card form's scanner picks the camera it has).
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA, true)
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, android.hardware.Camera.CameraInfo().apply { facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK })
        // Frames come only as the clock moves, as a display gives them: an animation that never ends (My List's
        // empty-state Lottie, the payment card's shimmer) drew frame after frame, each moving the clock, and a
        // step never went idle.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        // The app's log lines in the run's output, as logcat would show them.
        org.robolectric.shadows.ShadowLog.stream = System.out
        try {
            val app = RuntimeEnvironment.getApplication()
            val uri = System.getProperty("app.uri")
            val intent = if (uri.isNullOrBlank()) {
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            } else {
                Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            }.setClassName(app, "com.dornerel.mcommerce.android.SplashScreen")
            var activity = follow(start(intent))
            answerPermissions(activity)
            show(activity, "start")
            val script = System.getProperty("app.script")?.let { File(it).readLines() }.orEmpty()
            for (line in script.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
                val (command, rest) = line.split(Regex("\\s+"), 2).let { it[0] to it.getOrElse(1) { "" } }
                when (command) {
                    "click" -> (nth(activity, rest, tap = true) ?: findView(activity, rest, tap = true))?.let(::press) ?: clickCompose(activity, rest)
                    // The field, or the first field in the view (a code entry of several boxes, say).
                    // Else the Compose text field whose label or text holds the word.
                    "type" -> rest.split(Regex("\\s+"), 2).let { (target, text) ->
                        if (findView(activity, target) != null) field(activity, target).apply { requestFocus() }.setText(text) else typeCompose(activity, target, text)
                    }
                    // The one-time code that the stand-in server sent to the login, read as the phone would show it.
                    "otp" -> rest.split(Regex("\\s+"), 2).let { (target, login) ->
                        val sent = java.net.URL(server.baseUrl() + "/stubserver/otp?login=" + login).readText()
                        field(activity, target).setText(Regex("\"code\"\\s*:\\s*\"(\\d+)\"").find(sent)!!.groupValues[1])
                    }
                    "done" -> findView(activity, rest)?.let { field(activity, rest) }?.let { field -> // the field, or the first field in the view
                        // The field's own action (search, go...) if its layout sets one, else done.
                        val action = field.imeOptions and android.view.inputmethod.EditorInfo.IME_MASK_ACTION
                        field.onEditorAction(if (action > android.view.inputmethod.EditorInfo.IME_ACTION_NONE) action else android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
                    } ?: composeField(activity, rest).let { it.config[SemanticsActions.OnImeAction].action!!() }
                    // The back key, as a phone hands it to the topmost window that takes keys: a dialog or sheet over the
                    // activity first (its own back handling, closing it when cancelable), else the shown activity.
                    "back" -> windows(activity).last { it == activity.window.decorView || flags(it) and android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0 }
                        .let { top -> if (top == activity.window.decorView) activity.onBackPressed() else listOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP)
                            .forEach { top.dispatchKeyEvent(android.view.KeyEvent(it, android.view.KeyEvent.KEYCODE_BACK)) } }
                    "scroll" -> scrollTo(activity, rest)
                    "swipe" -> rest.split(Regex("\\s+"), 2).let { (target, direction) -> swipe(find(activity, target), direction) }
                    // The answer that a tap on the system's permission dialog gives, to this and later requests.
                    "permissions" -> allowPermissions = rest == "allow"
                    // A link tapped in another app: the app's screen goes to the background (paused and stopped) for a
                    // second of real time, then the system starts SplashScreen with the link over it.
                    "open" -> {
                        stack.last().first.pause().saveInstanceState(android.os.Bundle()).stop()
                        Thread.sleep(1000)
                        stack += Robolectric.buildActivity(Class.forName("com.dornerel.mcommerce.android.SplashScreen") as Class<Activity>,
                            Intent(Intent.ACTION_VIEW, Uri.parse(rest)).setClassName(app, "com.dornerel.mcommerce.android.SplashScreen")).setup() to -1
                        activity = stack.last().first.get()
                    }
                    // Real time passes too, so that answers on the network threads come in meanwhile.
                    "wait" -> {
                        val end = System.currentTimeMillis() + rest.toLong()
                        while (System.currentTimeMillis() < end) {
                            Thread.sleep(50)
                            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
                        }
                    }
                    else -> error("unknown step: $line")
                }
                idle()
                activity = follow(activity)
                answerPermissions(activity)
                show(activity, line)
            }
        } finally {
            server.stop()
        }
    }

    /** The started activities, bottom to top, each with the request code it was started with (-1: no result asked). */
    private val stack = mutableListOf<Pair<ActivityController<Activity>, Int>>()

    /** As the phone does: the activity underneath is paused while the new one resumes, and then stopped. */
    private fun start(intent: Intent, requestCode: Int = -1): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val under = stack.lastOrNull()?.first?.pause()
        stack += Robolectric.buildActivity(type, intent).setup() to requestCode
        under?.saveInstanceState(android.os.Bundle())?.stop()
        return stack.last().first.get().also { idle() }
    }

    /**
     * Goes on to each activity that was started; when the shown one finishes, back to the one underneath (its result
     * handed to it if it asked for one), as the phone shows it; finished ones underneath are destroyed.
     */
    private fun follow(current: Activity): Activity {
        while (true) {
            val next = shadowOf(current).nextStartedActivityForResult
            if (next != null) {
                if (next.intent.component != null) start(next.intent, next.requestCode)
                continue
            }
            stack.dropLast(1).filter { it.first.get().isFinishing }.forEach { stack.remove(it); it.first.destroy() }
            val (top, requestCode) = stack.last()
            if (!top.get().isFinishing || stack.size == 1) return top.get()
            stack.removeAt(stack.size - 1)
            val finished = shadowOf(top.pause().get())
            val under = stack.last().first.restart()
            if (requestCode >= 0) shadowOf(under.get()).receiveResult(top.intent, finished.resultCode, finished.resultIntent)
            under.resume()
            top.stop().destroy()
            idle()
        }
    }

    private fun idle() {
        ShadowLooper.idleMainLooper(Duration.ofSeconds(2).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS)
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * A finger's tap: the view is pressed while its click runs (some handlers act only on a pressed view). A disabled
     * view takes the tap and does nothing.
     */
    private fun press(view: View) {
        if (!view.isEnabled) return println("== tap on a disabled view: nothing happens")
        // A field (a view focusable in touch mode) takes the focus from the one that had it.
        if (view.isFocusableInTouchMode) view.requestFocus()
        view.isPressed = true
        // A row of a list that handles its rows' taps itself (a spinner's drop-down, say) is tapped through the list.
        val list = (view.parent as? android.widget.AdapterView<*>)?.takeUnless { view.isClickable }
        list?.getPositionForView(view)?.let { list.performItemClick(view, it, list.getItemIdAtPosition(it)) } ?: view.performClick()
        view.isPressed = false
    }

    /**
     * A finger's swipes up, until the view with the id or text (or a Compose node showing the text) shows: each one moves
     * the outermost shown view that can still scroll down (a page, a list), else the outermost Compose list that can,
     * by most of its height, which lays out what comes below.
     */
    private fun scrollTo(activity: Activity, target: String) {
        while (findView(activity, target) == null && composeNodes(activity).none { target in labels(it.second) }) {
            val scrollable = windows(activity).asReversed().firstNotNullOfOrNull { root ->
                visible(root).firstOrNull { it.canScrollVertically(1) }
            }
            if (scrollable != null) scrollable.scrollBy(0, scrollable.height * 4 / 5) else {
                val list = composeNodes(activity).map { it.second }.firstOrNull { node ->
                    node.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)?.let { it.value() < it.maxValue() } == true &&
                        SemanticsActions.ScrollBy in node.config
                } ?: error("no visible view with id or text '$target', and nothing left to scroll")
                list.config[SemanticsActions.ScrollBy].action!!(0f, list.size.height * 4 / 5f)
            }
            idle()
        }
    }

    private fun field(activity: Activity, target: String): EditText =
        visible(find(activity, target)).first { it is EditText } as EditText

    /** For `<id name> <n>`: the n-th shown view with that id, from 1 (a control repeated in a list's rows). */
    private fun nth(activity: Activity, target: String, tap: Boolean = false): View? {
        val (name, n) = Regex("(\\w+)\\s+(\\d+)").matchEntire(target)?.destructured ?: return null
        val id = activity.resources.getIdentifier(name, "id", activity.packageName).takeIf { it != 0 } ?: return null
        return (if (tap) tapped(activity) else windows(activity)).asReversed().flatMap { root -> visible(root).filter { it.id == id }.toList() }.getOrNull(n.toInt() - 1)
    }

    private fun find(activity: Activity, target: String): View =
        findView(activity, target) ?: error("no visible view with id or text '$target'")

    /**
     * The view with the id or text. With [tap], it stands for what a finger's tap on it reaches: the view itself if it
     * takes clicks, else the field inside it, else the nearest view around it that does (a list's row, a card, a tile, a
     * tab, a menu item's view).
     */
    private fun findView(activity: Activity, target: String, tap: Boolean = false): View? {
        val id = activity.resources.getIdentifier(target, "id", activity.packageName)
        // The topmost window first: a dialog or sheet lies over the activity.
        for (root in (if (tap) tapped(activity) else windows(activity)).asReversed()) {
            // A shown view with the id (a hidden screen may hold another view with the same id).
            (id.takeIf { it != 0 }?.let { visible(root).firstOrNull { it.id == id } }
                ?: visible(root).firstOrNull { (it as? TextView)?.text?.toString()?.trim() == target })?.let { view ->
                // A field drawn inside the view (a compound field's box) is what the finger lands on.
                return if (!tap) view else view.takeIf { it.isClickable } ?: visible(view).firstOrNull { it is EditText }
                    ?: generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable || it.parent is android.widget.AdapterView<*> } ?: view
            }
        }
        return null
    }

    /** The activity's window, then the windows shown over it (dialogs, bottom sheets, pop-ups), bottom to top. */
    private fun windows(activity: Activity): List<View> {
        val global = android.view.WindowManagerGlobal.getInstance()
        // Other activities' windows (a finished splash screen's, say) are not on top of this one.
        val others = global.viewRootNames.mapNotNull { global.getRootView(it) }.filter {
            it.isShown && (it.layoutParams as? android.view.WindowManager.LayoutParams)?.type !=
                android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION
        }
        return listOf(activity.window.decorView) + (others - activity.window.decorView)
    }

    /** The windows a tap reaches: the topmost modal one (a dialog or sheet takes every tap on the screen) and those over it. */
    private fun tapped(activity: Activity): List<View> = windows(activity).let { all ->
        all.drop(all.indexOfLast { flags(it) and (android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0 }.coerceAtLeast(0))
    }

    private fun flags(window: View) = (window.layoutParams as? android.view.WindowManager.LayoutParams)?.flags ?: 0

    /**
     * Clicks the Compose node showing the text (or content description), or the nearest clickable one around it; a node
     * that keeps its click out of its semantics takes a finger's tap at its centre. `* <n>` is the n-th clickable node
     * that shows no text (a bare `*` in the screen print; topmost window first), such as a button drawn without a label.
     */
    private fun clickCompose(activity: Activity, target: String) {
        val blank = Regex("\\*\\s+(\\d+)").matchEntire(target)?.let { match ->
            composeNodes(activity, tap = true).filter { SemanticsActions.OnClick in it.second.config && labels(it.second).isEmpty() }
                .getOrNull(match.groupValues[1].toInt() - 1)
        }
        val (view, node) = blank ?: composeNodes(activity, tap = true).firstOrNull { target in labels(it.second) }
            ?: return if ((nth(activity, target) ?: findView(activity, target)) != null || composeNodes(activity).any { target in labels(it.second) })
                println("== tap under a modal dialog or sheet: nothing happens") else error("no visible view or Compose node with id or text '$target'")
        val clickable = generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }
        if (clickable != null && SemanticsProperties.Disabled in clickable.config) return println("== tap on a disabled view: nothing happens")
        val click = clickable?.config?.get(SemanticsActions.OnClick)?.action
        if (click != null) click() else {
            val centre = node.boundsInRoot.center
            val down = android.os.SystemClock.uptimeMillis()
            listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach { action ->
                val event = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, centre.x, centre.y, 0)
                view.dispatchTouchEvent(event)
                event.recycle()
                idle()
            }
        }
    }

    /**
     * Sets the text of the Compose text field whose label, placeholder or text holds the word, or else of the first
     * field after a text that holds it (a label drawn apart from its field).
     */
    private fun typeCompose(activity: Activity, target: String, text: String) {
        val node = composeField(activity, target)
        // The finger's tap on the field focuses it first.
        node.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
        node.config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString(text))
    }

    private fun composeField(activity: Activity, target: String): SemanticsNode {
        val all = composeNodes(activity).map { it.second }
        return all.firstOrNull { node -> SemanticsActions.SetText in node.config && labels(node).any { target in it } }
            ?: all.dropWhile { node -> labels(node).none { target in it } }.firstOrNull { SemanticsActions.SetText in it.config }
            ?: error("no visible view or Compose text field with id or label '$target'")
    }

    /**
     * A finger's swipe on the view, up, down, left or right, by half its size: pressed at its centre, moved in steps at
     * a finger's slow pace (no fling), lifted; the events go through its window as a touch does.
     */
    private fun swipe(view: View, direction: String) {
        val (dx, dy) = when (direction) {
            "up" -> 0f to -view.height / 2f
            "down" -> 0f to view.height / 2f
            "left" -> -view.width / 2f to 0f
            "right" -> view.width / 2f to 0f
            else -> error("swipe direction '$direction': up, down, left or right")
        }
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val (x, y) = at[0] + view.width / 2f to at[1] + view.height / 2f
        val down = android.os.SystemClock.uptimeMillis()
        (0..10).forEach { i ->
            val action = when (i) { 0 -> android.view.MotionEvent.ACTION_DOWN; 10 -> android.view.MotionEvent.ACTION_UP; else -> android.view.MotionEvent.ACTION_MOVE }
            val f = if (i == 0) 0f else minOf(i, 9) / 9f
            val event = android.view.MotionEvent.obtain(down, down + i * 50L, action, x + dx * f, y + dy * f, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    private var allowPermissions = true
    private val answered = mutableSetOf<Any>()

    /** The system's permission dialog, answered as a tap on it would (allow unless a `permissions deny` step said so). */
    private fun answerPermissions(activity: Activity) {
        val request = shadowOf(activity).lastRequestedPermission?.takeIf { answered.add(it) } ?: return
        val permissions = request.requestedPermissions
        if (allowPermissions) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)
        println("== permission request ${permissions.joinToString()}: " + if (allowPermissions) "allowed" else "denied")
        val result = if (allowPermissions) android.content.pm.PackageManager.PERMISSION_GRANTED else android.content.pm.PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, permissions, IntArray(permissions.size) { result })
        idle()
    }

    /** Each shown Compose view's nodes, topmost window first. */
    private fun composeNodes(activity: Activity, tap: Boolean = false): List<Pair<View, SemanticsNode>> =
        (if (tap) tapped(activity) else windows(activity)).asReversed().flatMap { visible(it) }.filterIsInstance<ViewRootForTest>()
            .flatMap { root -> nodes(root.semanticsOwner.rootSemanticsNode).map { (root as View) to it } }

    private fun labels(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)

    private fun visible(view: View): Sequence<View> = sequence {
        if (!view.isShown) return@sequence
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(visible(view.getChildAt(i)))
    }

    private fun show(activity: Activity, step: String) {
        val root = activity.window.decorView.rootView
        // The windows over the activity are drawn too, as the display does (a wheel's scroll settles as it is drawn).
        windows(activity).drop(1).filter { it.width > 0 && it.height > 0 }
            .forEach { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
        println("== screen $screen after: $step (${activity.javaClass.name})")
        windows(activity).forEachIndexed { i, window ->
            if (i > 0) println("== window over it:")
            printTree(window, 0)
        }
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File(out, "screen-$screen.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== png: ${png.path}")
        }
        screen++
    }

    private fun printTree(view: View, depth: Int) {
        if (!view.isShown) return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"${it.toString().replace('\n', ' ')}\"" } ?: ""
        // Its place on the screen (x, y, width, height in pixels), ",S" inside a scrolling container, ",C" on a Compose root.
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        val scrolled = generateSequence(view.parent) { it.parent }.any {
            it is android.widget.ScrollView || it is androidx.core.widget.NestedScrollView || it is androidx.recyclerview.widget.RecyclerView || it is android.widget.AbsListView
        }
        val place = " @${at[0]},${at[1]},${view.width},${view.height}" + (if (scrolled) ",S" else "") + (if (view is ViewRootForTest) ",C" else "")
        println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text + place)
        // Compose content: each node's texts, "*" where it takes a click (a bare "*": a clickable node showing no text).
        if (view is ViewRootForTest) nodes(view.semanticsOwner.rootSemanticsNode).filter { labels(it).isNotEmpty() || SemanticsActions.OnClick in it.config }.forEach {
            println("  ".repeat(depth + 1) + (if (SemanticsActions.OnClick in it.config) "* " else "- ") + labels(it).joinToString(" | "))
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printTree(view.getChildAt(i), depth + 1)
    }
}
