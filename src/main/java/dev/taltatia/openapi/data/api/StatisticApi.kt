/*
 * Declares a Retrofit endpoint that fetches overall statistics with a suspending GET on the
 * statistics path.
 */
package dev.taltatia.openapi.data.api

import dev.taltatia.openapi.data.entities.RestOverallStatistics
import retrofit2.Response
import retrofit2.http.GET

/**
 * Retrofit returns non-2xx statuses inside the Response instead of throwing, so callers must check
 * them.
 */
interface StatisticApi {
    /**
     * Retrieves the overall statistics.
     *
     * @return [Response]<[RestOverallStatistics]>
     */
    @GET("statistics")
    suspend fun getStatistics(): Response<RestOverallStatistics>

}
