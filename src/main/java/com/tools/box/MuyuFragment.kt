/*
 * A fragment that shows a tappable image. Each tap raises an in-memory counter, restarts the
 * loaded sound clip and plays two view animations. On view creation it reads a saved position and
 * label through PrefDelegate properties, wires the click listeners and loads the clip at that
 * position in fishIds into a MediaPlayer. A selection dialog, built once and then reused, lets the
 * user pick another clip. Picking reloads the player and plays it like a tap, and confirming
 * writes the choice back to the delegated properties. onDestroy releases the player and clears the
 * cached instance.
 */
package com.tools.box

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

import androidx.fragment.app.Fragment

import com.tools.box.binding.MuyuBinding
import com.tools.box.utils.AudioNumberDialog
import com.tools.box.utils.PrefDelegate

class MuyuFragment : Fragment() {
    companion object {
        private var currentInstance: MuyuFragment? = null

        /**
         * Returns the cached instance, creating it when there is none. onDestroy clears the cache
         * only when the destroyed fragment is that same object, so the next call builds a fresh
         * fragment.
         */
        fun getInstance(): MuyuFragment {
            if (null == currentInstance) {
                currentInstance = MuyuFragment()
            }
            return currentInstance as MuyuFragment
        }
    }

    /**
     * Both the saved position and the dialog's positions index this array through get, so they
     * must lie in 0..13. Any other value throws ArrayIndexOutOfBoundsException.
     */
    private val fishIds = intArrayOf(
        ResIds.muyu1,
        ResIds.muyu2,
        ResIds.muyu3,
        ResIds.muyu4,
        ResIds.muyu5,
        ResIds.muyu6,
        ResIds.muyu7,
        ResIds.muyu8,
        ResIds.muyu9,
        ResIds.muyu10,
        ResIds.muyu11,
        ResIds.muyu12,
        ResIds.muyu13,
        ResIds.muyu14
    )
    /**
     * Held only in this object: it starts at 0, onResetClick sets it back to 0, and it is not
     * written to the delegated properties.
     */
    private var meritCount = 0
    private var binding: MuyuBinding? = null
    private var mediaPlayer: MediaPlayer? = null
    private var fadeOutSet: AnimationSet? = null
    private var fadeAnimation: AlphaAnimation? = null
    private var scaleAnimation: ScaleAnimation? = null
    private var slideAnimation: TranslateAnimation? = null
    private var pulseAnimation: ScaleAnimation? = null
    private var pulseSet: AnimationSet? = null
    private var audioDialog: AudioNumberDialog? = null
    private var audioName: String? = null
    private var selectedPos = 0
    /**
     * Read once in onViewCreated and written only from the dialog's onConfirm.
     */
    private var audioselectpos: Int by PrefDelegate("AudioSelectPos", 0)
    private var audioselecttxt: String by PrefDelegate("AudioSelectTxt", "")

    /**
     * Builds a new set on every call. The label fades from alpha 1 to 0, scales from 1x to 1.5x
     * around its centre and moves up by its own height, all over 500 ms. Because clearAnimation
     * runs first, a fast second tap restarts the effect instead of stacking it.
     */
    private fun playFadeOutAnimation() {
        binding!!.tvShow!!.clearAnimation()
        binding!!.tvShow!!.visibility = View.VISIBLE
        fadeOutSet = AnimationSet(false)
        fadeAnimation = AlphaAnimation(1.0f, 0.0f)
        scaleAnimation = ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        slideAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f)
        fadeOutSet!!.addAnimation(fadeAnimation)
        fadeOutSet!!.addAnimation(scaleAnimation)
        fadeOutSet!!.addAnimation(slideAnimation)
        fadeOutSet!!.duration = 500L
        // With fillAfter false the end state is not held, so the listener below hides the label
        // once the animation ends.
        fadeOutSet!!.fillAfter = false
        fadeOutSet!!.fillBefore = true
        fadeOutSet!!.cancel()
        fadeOutSet!!.reset()
        binding!!.tvShow!!.startAnimation(fadeOutSet)
        fadeOutSet!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                binding!!.tvShow!!.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * Releases any previous player before creating one for resId. MediaPlayer.create returns an
     * already prepared player, or null if creation fails.
     */
    private fun playSoundResource(resId: Int) {
        try {
            if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                mediaPlayer!!.stop()
                mediaPlayer!!.reset()
            }
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer.create(requireActivity(), resId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onIncrementClick(view: View?) {
        meritCount++
        binding!!.tvAccount!!.text = "\u529f\u5fb7\u6570  $meritCount"
        playSoundAndAnimate()
    }

    /**
     * A player that is still playing is stopped and then prepared again, because start is not
     * allowed from the stopped state. Two taps inside one clip therefore restart the clip from the
     * beginning. Any exception here, including a null player, is printed, and the animations still
     * run because they sit outside the try.
     */
    private fun playSoundAndAnimate() {
        try {
            if (mediaPlayer!!.isPlaying) {
                mediaPlayer!!.stop()
                mediaPlayer!!.prepare()
            }
            mediaPlayer!!.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        playFadeOutAnimation()
        playPulseAnimation()
    }

    private fun setupListeners() {
        // audioName has been set in onViewCreated before this runs.
        binding!!.tvShow!!.text = audioName
        binding!!.ivMuyu!!.setOnClickListener { view -> onIncrementClick(view) }
        binding!!.tvClear!!.setOnClickListener { view -> onResetClick(view) }
        binding!!.tvMore!!.setOnClickListener { view -> onSelectClick(view) }
        binding!!.tvSetting!!.setOnClickListener { onSettingsClick(it) }
    }

    /**
     * Clears only the count and its text. The player and the animations are left as they are.
     */
    private fun onResetClick(view: View?) {
        meritCount = 0
        binding!!.tvAccount!!.text = "\u529f\u5fb7\u6570  $meritCount"
    }

    private fun onSelectClick(view: View?) {
        showAudioDialog()
    }

    private fun onSettingsClick(view: View) {
        startActivity(Intent(requireActivity(), ToolsSettingActivity::class.java))
    }

    /**
     * Scales the image up to 1.1x around its centre over 200 ms and does not keep the end state.
     */
    private fun playPulseAnimation() {
        binding!!.ivMuyu!!.clearAnimation()
        pulseSet = AnimationSet(false)
        pulseAnimation = ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        pulseSet!!.addAnimation(pulseAnimation)
        pulseSet!!.duration = 200L
        pulseSet!!.fillAfter = false
        pulseSet!!.fillBefore = true
        pulseSet!!.cancel()
        pulseSet!!.reset()
        binding!!.ivMuyu!!.startAnimation(pulseSet)
    }

    private fun showAudioDialog() {
        // The dialog receives audioName and selectedPos only when it is first built. Later opens
        // reuse the same dialog with those original arguments.
        if (audioDialog == null) {
            audioDialog = AudioNumberDialog(requireActivity(), audioName, selectedPos)
            audioDialog!!.setOnSelectListener(object : AudioNumberDialog.OnSelectListener {
                override fun onConfirm(content: String, position: Int) {
                    audioselectpos = selectedPos
                    audioselecttxt = content.toString()
                    selectedPos = position
                    binding!!.tvShow!!.text = content
                }

                // Reloads the player for the picked position and plays it at once, so the user
                // hears each pick.
                override fun onItemSelected(content: String, position: Int) {
                    selectedPos = position
                    binding!!.tvShow!!.text = content
                    playSoundResource(fishIds.get(selectedPos))
                    playSoundAndAnimate()
                }
            })
        }
        audioDialog!!.show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent container.
        binding = MuyuBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops and releases the player and drops the reference, so no later call can reuse the
        // released player.
        if (null != mediaPlayer) {
            mediaPlayer!!.stop()
            mediaPlayer!!.release()
            mediaPlayer = null
        }
        audioDialog = null
        if (currentInstance === this) {
            currentInstance = null
        }
        if (null != fadeOutSet) {
            fadeOutSet!!.reset()
        }
        if (null != pulseSet) {
            pulseSet!!.reset()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectedPos = audioselectpos
        audioName = audioselecttxt
        // Uses the fixed default label when nothing has been saved.
        if (TextUtils.isEmpty(audioName)) {
            audioName = "\u549a"
        }
        setupListeners()
        // Only loads the clip. Nothing plays until the first tap.
        playSoundResource(fishIds.get(selectedPos))
    }
}
