package com.mb.multibrand.presentation.animation

import android.graphics.drawable.AnimationDrawable
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.facebook.shimmer.ShimmerFrameLayout
import com.mb.multibrand.R

/**
 * Each implementation ignores the arguments it does not use, so callers pass every view list and
 * the image view to every animator.
 */
interface Animator {

    fun startAnimation(
        linearLayoutList: List<LinearLayoutCompat?>,
        shimmerList: List<ShimmerFrameLayout?>,
        imageView: ImageView?
    )

    fun stopAnimation(
        linearLayoutList: List<LinearLayoutCompat?>,
        shimmerList: List<ShimmerFrameLayout?>,
        imageView: ImageView?
    )

    class ShimmerAnimation : Animator {

        override fun startAnimation(
            linearLayoutList: List<LinearLayoutCompat?>,
            shimmerList: List<ShimmerFrameLayout?>,
            imageView: ImageView?
        ) {
            // Null entries are skipped, so lists may hold views that were not found in the layout.
            for (linearLayout in linearLayoutList) {
                if (linearLayout != null) {
                    linearLayout.visibility = View.INVISIBLE
                }
            }
            for (shimmerFrameLayout in shimmerList) {
                if (shimmerFrameLayout != null) {
                    shimmerFrameLayout.startShimmer()
                }
            }
        }

        override fun stopAnimation(
            linearLayoutList: List<LinearLayoutCompat?>,
            shimmerList: List<ShimmerFrameLayout?>,
            imageView: ImageView?
        ) {
            for (shimmerFrameLayout in shimmerList) {
                if (shimmerFrameLayout != null) {
                    shimmerFrameLayout.stopShimmer()
                    shimmerFrameLayout.visibility = View.INVISIBLE
                }
            }
            for (linearLayout in linearLayoutList) {
                if (linearLayout != null) {
                    linearLayout.visibility = View.INVISIBLE
                }
            }
            if (imageView != null) {
                imageView.visibility = View.INVISIBLE
            }
        }

    }

    class DrawableAnimator : Animator {

        private var animationDrawable: AnimationDrawable? = null


        override fun startAnimation(
            linearLayoutList: List<LinearLayoutCompat?>,
            shimmerList: List<ShimmerFrameLayout?>,
            imageView: ImageView?
        ) {
            // If imageView is null, every step below is skipped.
            val context = imageView?.context
            imageView?.setImageDrawable(null)
            // The drawable is looked up by name in a fixed package; getIdentifier returns 0 when
            // no resource by that name exists.
            val splashScreenAnimId =
                context?.resources?.getIdentifier("splash_screen_anim", "drawable", "com.casinorx.rox")

            // A zero id still reaches setBackgroundResource, which leaves no background, and the
            // cast below then gives null, so nothing is started.
            if (splashScreenAnimId != null) imageView?.setBackgroundResource(splashScreenAnimId)
            // Only a background that is an AnimationDrawable (an animation-list) is kept.
            animationDrawable = imageView?.background as? AnimationDrawable

            animationDrawable?.start()
        }

        override fun stopAnimation(
            linearLayoutList: List<LinearLayoutCompat?>,
            shimmerList: List<ShimmerFrameLayout?>,
            imageView: ImageView?
        ) {
            // This only stops the drawable kept from the last startAnimation call; it does nothing
            // if start was never called on this instance.
            animationDrawable?.stop()
            imageView?.visibility = View.INVISIBLE
        }
    }


    class SplashAnimator : Animator {
        override fun startAnimation(
            linearLayoutList: List<LinearLayoutCompat?>,
            shimmerList: List<ShimmerFrameLayout?>,
            imageView: ImageView?
        ) {
            Log.d("viewanim", "push data is : $imageView")
            // With a null imageView there is nothing to animate, so nothing is loaded.
            val animation = AnimationUtils.loadAnimation(imageView?.context ?: return, R.anim.blink)
            imageView?.startAnimation(animation)
        }

        override fun stopAnimation(
            linearLayoutList: List<LinearLayoutCompat?>,
            shimmerList: List<ShimmerFrameLayout?>,
            imageView: ImageView?
        ){
            Log.d("viewanim", "animation was stopped: $imageView")
            // The view is hidden before its animation is cleared, so the final blink frame is
            // never shown.
            imageView?.visibility = View.INVISIBLE
            imageView?.clearAnimation()
        }

    }

}
