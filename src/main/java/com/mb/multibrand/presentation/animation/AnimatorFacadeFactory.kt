package com.mb.multibrand.presentation.animation

import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.facebook.shimmer.ShimmerFrameLayout
import javax.inject.Inject

interface AnimatorFacadeFactory {
    fun createFacade(fragmentView: View): AnimatorFacade

    class Base @Inject constructor(
        private val viewFactory: ViewFactory,
        private val animatorFactory: AnimatorFactory,
    ) : AnimatorFacadeFactory {
        /**
         * These lists are never filled here, so the facade always receives empty shimmer and
         * layout lists.
         */
        private val shimmerList: MutableList<ShimmerFrameLayout?> = ArrayList()
        private val linearLayoutList: MutableList<LinearLayoutCompat?> = ArrayList()
        private var imageView: ImageView? = null
        /**
         * This is never assigned, so the facade always gets null for the logo view.
         */
        private var logoImageView: ImageView? = null

        companion object {
            private const val splashImageViewName = "splashImageView"
            private const val shimmerHolderName = "shimmerBlock"
            private const val siteLogoImageViewName = "siteLogoImageView"
            private const val linearLayoutBlockName = "linearLayoutBlock"
        }

        /**
         * Each call replaces the stored imageView but reuses the same list instances across
         * facades.
         */
        override fun createFacade(fragmentView: View): AnimatorFacade {
            Log.d("viewanim", " this is rox")
            // The safe cast yields null when the view is missing, but it throws if a view by this
            // name exists and is not an ImageView.
            imageView = viewFactory.createViewByName(fragmentView, splashImageViewName) as ImageView?
            Log.d("viewanim", " this is image view $imageView")

            return AnimatorFacade.Base(
                shimmerList,
                linearLayoutList,
                imageView,
                logoImageView,
                animatorFactory.create()
            )
        }

    }

}
