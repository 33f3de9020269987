package com.mb.multibrand.presentation

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import com.mb.multibrand.R
import com.mb.multibrand.presentation.animation.AnimatorFacadeFactory
import com.mb.multibrand.presentation.animation.AnimatorFactory
import com.mb.multibrand.presentation.animation.ViewFactory
import com.mb.multibrand.presentation.site.messenger.token.WorkManagerWrapper
import com.mb.multibrand.presentation.worker.UiWorkerSettings
import com.mb.multibrand.presentation.worker.UiWorkerState

class MainActivity : Activity() {

    companion object {
        private const val SPLASH_DURATION_MILLIS = 2000L
        private const val UPDATE_INTERVAL_MINUTES = 15L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView: View = layoutInflater.inflate(R.layout.activity_main, null)
        setContentView(contentView)
        val animatorFacade = AnimatorFacadeFactory.Base(ViewFactory.Base(), AnimatorFactory.Base())
            .createFacade(contentView)
        animatorFacade.startAnimation()
        contentView.postDelayed({ animatorFacade.stopAnimation() }, SPLASH_DURATION_MILLIS)

        // KEEP: a restart leaves the running schedule as it is.
        WorkManagerWrapper.Base(applicationContext).enqueue(
            UiWorkerState.UiWorkerRun(
                UiWorkerSettings(
                    requiresNetworkType = NetworkType.CONNECTED,
                    requiresCharging = false,
                    batteryNotLow = false,
                    repeatInterval = UPDATE_INTERVAL_MINUTES,
                    workPolicy = ExistingPeriodicWorkPolicy.KEEP,
                )
            )
        )
    }
}
