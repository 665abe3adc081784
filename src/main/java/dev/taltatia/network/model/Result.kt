/*
 * A call's state: loading, success carrying data, or failure carrying message and code.
 */
package dev.taltatia.network.model

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Failure(val errorMessage: String, val code: Int): Result<Nothing>()
    object Loading : Result<Nothing>()
}
