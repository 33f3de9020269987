package com.mb.multibrand.presentation.worker

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType

data class UiWorkerSettings(
    val requiresNetworkType: NetworkType,
    val requiresCharging: Boolean,
    val batteryNotLow: Boolean,
    // In minutes.
    val repeatInterval: Long,
    val workPolicy: ExistingPeriodicWorkPolicy,
)
