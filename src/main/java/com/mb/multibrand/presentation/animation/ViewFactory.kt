package com.mb.multibrand.presentation.animation

import android.view.View
import javax.inject.Inject

interface ViewFactory {
    fun createViewByName(view: View, viewId: String): View?


    class Base @Inject constructor() : ViewFactory {

        // This returns null when the name does not resolve. getIdentifier gives 0 and
        // findViewById(0) matches no view. The package name is fixed, so ids are looked up only in
        // that package.
        override fun createViewByName(view: View, viewId: String): View? {
            // Resolves the view id by its resource name
            return view.findViewById(
                view.context.resources.getIdentifier(
                    viewId,
                    "id",
                    "com.casinorx.rox"
                )
            )
        }

    }

}
