package com.mb.multibrand.presentation.animation

import android.os.Build
import android.view.View
import android.widget.ImageView
import com.facebook.shimmer.ShimmerFrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class AnimatorTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun shimmerAnimationStartsThenStopsAndHidesEachShimmer() {
        val shimmer = ShimmerFrameLayout(context)
        val imageView = ImageView(context)
        val animator = Animator.ShimmerAnimation()

        animator.startAnimation(listOf(null), listOf(shimmer, null), imageView)
        assertTrue(shimmer.isShimmerStarted)

        animator.stopAnimation(listOf(null), listOf(shimmer, null), imageView)
        assertFalse(shimmer.isShimmerStarted)
        assertEquals(View.INVISIBLE, shimmer.visibility)
        assertEquals(View.INVISIBLE, imageView.visibility)
    }

    @Test
    fun splashAnimatorBlinksTheImageThenHidesIt() {
        val imageView = ImageView(context)
        val animator = Animator.SplashAnimator()

        animator.startAnimation(emptyList(), emptyList(), imageView)
        assertNotNull(imageView.animation)

        animator.stopAnimation(emptyList(), emptyList(), imageView)
        assertNull(imageView.animation)
        assertEquals(View.INVISIBLE, imageView.visibility)
    }

    @Test
    fun animatorsSkipAMissingSplashImageView() {
        for (animator in listOf(Animator.DrawableAnimator(), Animator.SplashAnimator())) {
            animator.startAnimation(emptyList(), emptyList(), null)
            animator.stopAnimation(emptyList(), emptyList(), null)
        }
    }

    @Test
    fun factoryGivesTheFrameAnimationAboveApi25AndTheBlinkAtApi25() {
        assertTrue(AnimatorFactory.Base().create() is Animator.DrawableAnimator)
        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.N_MR1)
        try {
            assertTrue(AnimatorFactory.Base().create() is Animator.SplashAnimator)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }
}
