/*
 * Holds the API base URL and a Gson set up for date types, and turns a Retrofit call into a flow
 * that emits one Result. The call runs on the IO dispatcher under a timeout. A success body
 * becomes Success, and an error body becomes Failure with the HTTP code.
 */
package dev.taltatia.network.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dev.taltatia.network.model.Result
import dev.taltatia.network.model.responses.ErrorResponse
import dev.taltatia.utils.OffsetDateTimeTypeAdapter
import java.time.LocalDate
import java.time.OffsetDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withTimeoutOrNull
import org.openapitools.client.infrastructure.LocalDateAdapter
import retrofit2.Response

/**
 * Read on every access, so a system property set at runtime replaces the default.
 */
val API_BASE_URL: String get() = System.getProperty("dev.taltatia.api", "https://dashboard.service.example/api/")!!

val GSON = GsonBuilder()
        .registerTypeAdapter(LocalDate::class.java, LocalDateAdapter())
        .registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeTypeAdapter())
        .create()

fun <T> apiRequestFlow(call: suspend () -> Response<T>): Flow<Result<T>> = flow<Result<T>> {
    // 1000 * 60 ms is one minute; on timeout the block returns null and the run branch emits a 408
    // failure.
    withTimeoutOrNull(1000 * 60) {
        val response = call()

        // Stays Loading, and is emitted as such, when a response carries no body or no error body.
        var responseStatus: Result<T> = Result.Loading
        try {
            when {
                response.isSuccessful -> {
                    response.body()?.let {
                        responseStatus = Result.Success(it)
                    }
                }

                else -> {
                    response.errorBody()?.let { errorBody ->
                        errorBody.close()
                        val msg = try {
                            Gson().fromJson(errorBody.charStream(), ErrorResponse::class.java)
                        } catch (e: Exception) {
                            // An error body that cannot be parsed falls back to the HTTP code with
                            // the message unknown.
                            ErrorResponse(response.code(), "unknown")
                        }
                        responseStatus = Result.Failure(msg.message, response.code())
                    }
                }
            }
        } catch (e: Exception) {
            responseStatus = Result.Failure(e.message ?: e.toString(), 400)
        }
        emit(responseStatus)
    } ?: run {
        emit(Result.Failure("Timeout! Please try again.", 408))
    }
}.flowOn(Dispatchers.IO)
