/*
 * Single-method callback receiving error text; being a fun interface, callers can pass a lambda.
 */
package dev.taltatia.ui.viewmodels

fun interface CoroutinesErrorHandler {
    fun onError(message: String)
}
