package com.mb.multibrand.presentation.animation

import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.facebook.shimmer.ShimmerFrameLayout

interface AnimatorFacade {
    fun startAnimation()

    fun stopAnimation()

    class Base(
        private val shimmerList: List<ShimmerFrameLayout?>,
        private val linearLayoutList: List<LinearLayoutCompat?>,
        private val imageView: ImageView?,
        private val logoImageView: ImageView?,
        private val animator: Animator,
    ) : AnimatorFacade {

        override fun startAnimation() =
            animator.startAnimation(linearLayoutList, shimmerList, imageView)

        override fun stopAnimation() =
            animator.stopAnimation(linearLayoutList, shimmerList, imageView)
    }

}
