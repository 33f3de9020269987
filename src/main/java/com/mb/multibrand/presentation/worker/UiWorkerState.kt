package com.mb.multibrand.presentation.worker

sealed interface UiWorkerState {
    data class UiWorkerRun(val uiWorkerSettings: UiWorkerSettings) : UiWorkerState

    data class UiWorkerUpdate(val uiWorkerSettings: UiWorkerSettings) : UiWorkerState
}
