/*
 * Base activity that ties picture-in-picture to a shared PipController. It registers itself as the
 * active player on start and removes itself on stop. It pushes PiP parameters (a 9:16 ratio, plus
 * auto-enter on Android S and later) and reports mode changes to the controller. It enters PiP on
 * controller events, or when the user leaves the app. Each callback first finishes the activity if
 * the SDK is not initialized. Callbacks also skip controller work once onCreate has found the
 * scope unbound and flagged the activity as recreated after process death.
 */
package com.zendevia.player.common.pip

import android.app.PictureInPictureParams
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Rational

import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope

import com.zendevia.common.SdkStateHolder
import com.zendevia.di.android.ScopeAwareActivity
import com.zendevia.di.android.scopeBounded
import com.zendevia.di.functions.lazyInject
import com.zendevia.player.common.internal.pip.PipController
import com.zendevia.player.common.pip.model.PipPlayer

import kotlinx.coroutines.flow.SharedFlow

internal abstract class PipSupportFragmentActivity : ScopeAwareActivity() {

    /**
     * Set only in onCreate, when scopeBounded() is false. Every later callback returns early on
     * this flag, so pipController is never touched in that case.
     */
    var isRecreatedAfterProcessDeath = false
        private set

    private val pipController: PipController by lazyInject()
    val resumePlayerEventFlow: SharedFlow<Boolean> by lazy { pipController.resumePlayerEventFlow }

    abstract val isPipEnabledForActivePlayer: Boolean
    abstract val embedInstanceId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The SDK check runs before the scope check, and either failure finishes the activity
        // before any collector is launched.
        if (!SdkStateHolder.isSdkInitialized()) {
            finish()
            return
        }

        if (!scopeBounded()) {
            isRecreatedAfterProcessDeath = true
            finish()
            return
        }

        // launchWhenStarted suspends the collection while the activity is below STARTED, so enter
        // and close events are acted on only while it is started.
        lifecycleScope.launchWhenStarted {
            pipController.enterPipEventFlow.collect { enterPipMode() }
        }

        lifecycleScope.launchWhenStarted {
            pipController.closePipEventFlow.collect { finish() }
        }

        // Pip params are needed for activate auto pip and set pip state
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        lifecycleScope.launchWhenStarted {
            if (pipController.isPipAllowed) {
                setPipParams()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        if (!SdkStateHolder.isSdkInitialized()) {
            finish()
            return
        }

        if (isRecreatedAfterProcessDeath) {
            return
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        // Re-registers this activity as the active player and refreshes its parameters, as onStart
        // does.
        setupPip()
        setPipParams()
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)

        if (!SdkStateHolder.isSdkInitialized()) {
            finish()
            return
        }

        if (isRecreatedAfterProcessDeath) {
            return
        }

        // Keeps the controller's PiP mode in step with the platform callback.
        pipController.updateIsInPipMode(isInPictureInPictureMode)
    }

    override fun onStart() {
        super.onStart()

        if (!SdkStateHolder.isSdkInitialized()) {
            finish()
            return
        }

        if (isRecreatedAfterProcessDeath) {
            return
        }

        //Pip params are needed for activate auto pip and set pip state
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        // Runs on every start, so an activity coming back after onStop removed it is registered
        // with the controller again.
        setupPip()
        setPipParams()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Syncs the controller with the current mode on each start, not only when the mode
            // changes.
            pipController.updateIsInPipMode(isInPictureInPictureMode)
        }
    }

    override fun onStop() {
        super.onStop()

        if (!SdkStateHolder.isSdkInitialized()) {
            finish()
            return
        }

        if (isRecreatedAfterProcessDeath) {
            return
        }

        // Clears the active player on every stop; setupPip in onStart adds it back.
        pipController.removeActivePlayer()
    }

    override fun onUserLeaveHint() {
        if (!SdkStateHolder.isSdkInitialized()) {
            finish()
            return
        }

        if (isRecreatedAfterProcessDeath) {
            return
        }

        if (!pipController.isPipAllowed) {
            return
        }

        when {
            // On S and later, neither branch matches. There, getPipParams' setAutoEnterEnabled
            // lets the platform enter PiP by itself.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> @Suppress("DEPRECATION") enterPictureInPictureMode()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.S -> enterPictureInPictureMode(
                getPipParams()
            )
        }

        super.onUserLeaveHint()
    }

    /**
     * Returns true after the deprecated call below O. From O on, it returns the platform's result
     * for the parameterized call.
     */
    internal fun enterPipMode(): Boolean {
        return when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> {
                @Suppress("DEPRECATION")
                enterPictureInPictureMode()
                true
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                enterPictureInPictureMode(getPipParams())
            }

            else -> false
        }
    }

    fun updatePlayerState(isPlaying: Boolean, contentId: String, ignorePipUpdate: Boolean) {
        // When ignorePipUpdate is true, or on levels below O, the controller receives no status.
        if (ignorePipUpdate) {
            return
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        pipController.updatePlayerStatus(isPlaying = isPlaying, contentId = contentId)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun getPipParams(): PictureInPictureParams {
        return PictureInPictureParams.Builder()
            .setAspectRatio(getRational()).apply {
                // setAutoEnterEnabled exists only from S, so auto-enter follows isPipAllowed only
                // there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    setAutoEnterEnabled(pipController.isPipAllowed)
                }
            }
            .build()
    }

    private fun getRational(): Rational {
        // A fixed 9:16 portrait ratio, whatever the video's size.
        return Rational(9, 16)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun setPipParams() {
        setPictureInPictureParams(getPipParams())
    }

    private fun setupPip() {
        // Built from the subclass's embedInstanceId and isPipEnabledForActivePlayer.
        val activePlayer = PipPlayer(
            embedInstanceId = embedInstanceId,
            isAutoPipEnabled = isPipEnabledForActivePlayer
        )
        pipController.setActivePlayer(activePlayer)
    }
}
