package dev.taltatia.ui.viewmodels

/**
 * Receives a readable message. BaseViewModel always calls it on the main dispatcher.
 */
interface CoroutinesErrorHandler {
    fun onError(message: String)
}
