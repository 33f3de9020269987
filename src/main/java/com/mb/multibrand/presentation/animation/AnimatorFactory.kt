package com.mb.multibrand.presentation.animation

import android.os.Build
import javax.inject.Inject

interface AnimatorFactory {
    fun create(): Animator
    class Base @Inject constructor(): AnimatorFactory{
        override fun create(): Animator {
            // Above API 25 (N_MR1), the frame-by-frame drawable is used; API 25 and below fall
            // back to the view blink animation.
            return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                Animator.DrawableAnimator()
            } else {
                Animator.SplashAnimator()
            }
        }
    }

}
