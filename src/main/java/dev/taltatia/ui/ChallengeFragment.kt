/*
 * Abstract base for full-screen, landscape challenge fragments, with Hilt injecting the
 * application and both ViewModels being shared with the host activity. Creating the fragment hides
 * the action bar and system bars and forces landscape. Destroying it resets the orientation.
 * Subclasses call startTimer with a duration in seconds and an optional progress bar. A
 * one-second-tick timer then reports back through onTick, which fills the bar, and onTimeout,
 * which hides it. applyPulsatingImage starts an endless pulse animation on an image.
 */
package dev.taltatia.ui

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Application
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.android.material.progressindicator.LinearProgressIndicator
import dagger.hilt.android.AndroidEntryPoint
import dev.taltatia.ui.viewmodels.ChallengeViewModel
import dev.taltatia.ui.viewmodels.PatientViewModel
import dev.taltatia.utils.timer.LifecycleAwareTimer
import dev.taltatia.utils.timer.TimerCallback
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
abstract class ChallengeFragment : Hilt_ChallengeFragment(), TimerCallback {

    /**
     * Injected application instance.
     */
    @Inject
    lateinit var app: Application

    /**
     * Assigned in onViewCreated, so reading it before the view exists throws.
     */
    lateinit var navController: NavController

    /**
     * Holds at most one live timer, because each start stops the one before.
     */
    private var timer: LifecycleAwareTimer? = null

    /**
     * Kept after startTimer so onTick, onTimeout and stopTimer can update the bar; a later start
     * without a bar leaves the old one in place.
     */
    private var viewProgressBar: LinearProgressIndicator? = null

    /**
     * Returns the patient ViewModel.
     */
    val patientViewModel by activityViewModels<PatientViewModel>()

    /**
     * Returns the challenge ViewModel.
     */
    val challengeViewModel by activityViewModels<ChallengeViewModel>()

    /**
     * Starts the challenge timer and shows the progression bar, if one is given.
     *
     * @param duration the timer value, in seconds.
     */
    fun startTimer(duration: Long, viewProgressBar: LinearProgressIndicator? = null) {
        // Stop any running timer first so two timers never drive the same bar.
        timer?.stopTimer()

        // Seconds are converted to milliseconds, ticks come every 1000 ms, and this fragment
        // receives the callbacks.
        timer = LifecycleAwareTimer(TimeUnit.SECONDS.toMillis(duration), TimeUnit.SECONDS.toMillis(1), this).also { it.startTimer() }

        if (viewProgressBar != null) {
            this.viewProgressBar = viewProgressBar
            viewProgressBar.isVisible = true
        }
    }

    /**
     * Stops the challenge timer.
     */
    fun stopTimer() {
        timer?.stopTimer()
        viewProgressBar?.isInvisible = true
    }

    /**
     * Starts the full screen landscape mode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity as? AppCompatActivity)?.supportActionBar?.hide()
        (activity as? AppCompatActivity)?.window?.decorView?.windowInsetsController?.hide(WindowInsets.Type.systemBars())
        // Landscape stays forced until onDestroy resets it.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = Navigation.findNavController(view)
    }

    /**
     * Restores the default screen orientation.
     */
    override fun onDestroy() {
        super.onDestroy()

        // Resets to unspecified rather than to whatever orientation the activity had before.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onTick(millisUntilFinished: Long) {
        // Progress is the elapsed share in percent, multiplied before dividing so Long division
        // does not truncate to 0; e.g. duration 10000, 7000 left gives 3000*100/10000 = 30. With
        // no timer it shows 0.
        viewProgressBar?.setProgressCompat(timer?.let { ((it.duration - millisUntilFinished) * 100 / it.duration).toInt() } ?: 0, true)
    }

    override fun onTimeout() {
        // Invisible, not gone, so the layout keeps the bar's space.
        viewProgressBar?.isInvisible = true
    }

    /**
     * Applies an infinite zoom in and zoom out animation on the given imageView.
     *
     * @param imageView the [ImageView] instance on which the effect should apply
     */
    fun applyPulsatingImage(imageView: ImageView) {
        // The animation runs from this dim start to full alpha and 5% larger, then reverses.
        imageView.alpha = 0.4f

        val zoomX = PropertyValuesHolder.ofFloat("scaleX", 1.05f)
        val zoomY = PropertyValuesHolder.ofFloat("scaleY", 1.05f)
        val fadeIn = PropertyValuesHolder.ofFloat("alpha", 1f)
        ObjectAnimator.ofPropertyValuesHolder(imageView, zoomX, zoomY, fadeIn).apply {
            // Each direction takes 710 ms and repeats without end, since nothing here cancels the
            // animator.
            duration = 710
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            start()
        }
    }
}
