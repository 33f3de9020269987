package com.mb.multibrand.presentation.site.messenger.token

import android.content.Context
import android.util.Log
import androidx.work.Constraints
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.mb.multibrand.data.firebase.push.UpdatePushWorker
import com.mb.multibrand.di.qualifiers.ApplicationContext
import com.mb.multibrand.presentation.worker.UiWorkerSettings
import com.mb.multibrand.presentation.worker.UiWorkerState
import java.util.concurrent.TimeUnit
import javax.inject.Inject

interface WorkManagerWrapper {
    fun enqueue(uiWorkerState: UiWorkerState)

    class Base @Inject constructor(
        @ApplicationContext
        context: Context,
    ) : WorkManagerWrapper {
        private val workManager: WorkManager = WorkManager.getInstance(context)

        companion object {
            private const val PUSH_WORKER_NAME = "update Push work rox"
        }


        // Every request shares one unique name, so only one periodic push worker exists at a time.
        override fun enqueue(uiWorkerState: UiWorkerState) {
            val uiWorkerSettings: UiWorkerSettings = when (uiWorkerState) {
                is UiWorkerState.UiWorkerUpdate -> {
                    // An update cancels the existing work first. The following enqueue then starts
                    // a fresh schedule with the new settings, whatever the policy is.
                    workManager.cancelUniqueWork(PUSH_WORKER_NAME)
                    Log.d("rescue worker", "worker $PUSH_WORKER_NAME ready to update")
                    uiWorkerState.uiWorkerSettings
                }

                is UiWorkerState.UiWorkerRun -> uiWorkerState.uiWorkerSettings
            }
            val constraintsBuilder = Constraints.Builder().setRequiredNetworkType(uiWorkerSettings.requiresNetworkType)
            // Charging and battery limits are added only when requested. Otherwise the builder
            // defaults leave them off.
            if (uiWorkerSettings.requiresCharging) constraintsBuilder.setRequiresCharging(true)
            if (uiWorkerSettings.batteryNotLow) constraintsBuilder.setRequiresBatteryNotLow(true)

            // repeatInterval is in minutes. WorkManager raises any value below its 15-minute
            // minimum to 15 minutes.
            val request = PeriodicWorkRequest.Builder(
                UpdatePushWorker::class.java,
                uiWorkerSettings.repeatInterval,
                TimeUnit.MINUTES
            ).setConstraints(constraintsBuilder.build()).build()

            // For a run request, the given policy decides whether an existing worker with this
            // name is kept or replaced.
            workManager.enqueueUniquePeriodicWork(
                PUSH_WORKER_NAME,
                uiWorkerSettings.workPolicy,
                request
            )
        }
    }
}
