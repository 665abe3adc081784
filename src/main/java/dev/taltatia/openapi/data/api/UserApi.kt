package dev.taltatia.openapi.data.api

import dev.taltatia.openapi.data.entities.RestPatientPaged
import dev.taltatia.openapi.data.entities.RestPutUserEnabledStateRequest
import dev.taltatia.openapi.data.entities.RestPutUserLockedStateRequest
import dev.taltatia.openapi.data.entities.RestUser
import dev.taltatia.openapi.data.entities.RestUserCreatePayload
import dev.taltatia.openapi.data.entities.RestUserPaged
import dev.taltatia.openapi.data.entities.RestUserUpdatePayload
import dev.taltatia.openapi.data.entities.RestUserValidatePayload
import dev.taltatia.openapi.data.entities.RestUserValidateRequest
import org.openapitools.client.infrastructure.CollectionFormats
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface for user accounts, their patients, and pharmacy or promoter validation. Every
 * call returns a Response, so a failed status is read from it rather than caught. Null query
 * arguments are dropped from the URL. For example, getUsers(page = null) sends no page parameter
 * and lets the server choose, whereas omitting the argument sends page=0. roles and tags are sets,
 * so each element becomes its own repeated parameter, as in roles=a&roles=b, and duplicates
 * collapse before sending. statistics defaults to false, so it is sent on every call unless passed
 * as null. users/me has its own method because getUser takes a UUID, so a literal path segment
 * cannot go through it. deleteUser and putUserRedeemTests return the affected user rather than an
 * empty body.
 */
interface UserApi {
    /**
     * Deletes a user.
     *
     * @param id  The id of the user to delete.
     * @return [Response]<[RestUser]>
     */
    @DELETE("users/{id}")
    suspend fun deleteUser(@Path("id") id: java.util.UUID): Response<RestUser>

    /**
     * Retrieves a single user.
     *
     * @param id  The id of the user to retrieve.
     * @return [Response]<[RestUser]>
     */
    @GET("users/{id}")
    suspend fun getUser(@Path("id") id: java.util.UUID): Response<RestUser>

    /**
     * Retrieves all patients of a user.
     *
     * @param id  The id of the user.
     * @param page  (optional, default to 0)
     * @param size  (optional, default to 10)
     * @param sort  (optional)
     * @return [Response]<[RestPatientPaged]>
     */
    @GET("users/{id}/patients")
    suspend fun getUserPatients(@Path("id") id: java.util.UUID, @Query("page") page: kotlin.Int? = 0, @Query("size") size: kotlin.Int? = 10, @Query("sort") sort: CollectionFormats.PIPESParams? = null): Response<RestPatientPaged>

    /**
     * Retrieves the current signed-in user.
     *
     * @return [Response]<[RestUser]>
     */
    @GET("users/me")
    suspend fun getUserSelf(): Response<RestUser>

    /**
     * Get a list of all users.
     *
     * @param page  (optional, default to 0)
     * @param size  (optional, default to 10)
     * @param sort  (optional)
     * @param search  (optional)
     * @param roles  (optional)
     * @param tags  (optional)
     * @param statistics  (optional, default to false)
     * @return [Response]<[RestUserPaged]>
     */
    @GET("users")
    suspend fun getUsers(@Query("page") page: kotlin.Int? = 0, @Query("size") size: kotlin.Int? = 10, @Query("sort") sort: CollectionFormats.PIPESParams? = null, @Query("search") search: kotlin.String? = null, @Query("roles") roles: kotlin.collections.Set<kotlin.String>? = null, @Query("tags") tags: kotlin.collections.Set<kotlin.String>? = null, @Query("statistics") statistics: kotlin.Boolean? = false): Response<RestUserPaged>

    /**
     * Creates a new user.
     *
     * @param restUserCreatePayload  (optional)
     * @return [Response]<[RestUser]>
     */
    @POST("users")
    suspend fun postUser(@Body restUserCreatePayload: RestUserCreatePayload? = null): Response<RestUser>

    /**
     * Resends the link to an already created user.
     *
     * @param id The id of the user to resend the link to.
     * @return [Response]<[RestUser]>
     */
    @POST("users/{id}/resend-link")
    suspend fun postUserResendLink(@Path("id") id: java.util.UUID): Response<RestUser>

    /**
     * Validate a pharmacy entry.
     *
     * @param restUserValidateRequest  (optional)
     * @return [Response]<[RestUserValidatePayload]>
     */
    @POST("users/validate-pharmacy")
    suspend fun postValidatePharmacy(@Body restUserValidateRequest: RestUserValidateRequest? = null): Response<RestUserValidatePayload>

    /**
     * Validate a promoter entry.
     *
     * @param restUserValidateRequest  (optional)
     * @return [Response]<[RestUserValidatePayload]>
     */
    @POST("users/validate-promoter")
    suspend fun postValidatePromoter(@Body restUserValidateRequest: RestUserValidateRequest? = null): Response<RestUserValidatePayload>

    /**
     * Updates an existing user identified by their ID.
     *
     * @param id The id of the user to update.
     * @param restUserUpdatePayload  (optional)
     * @return [Response]<[RestUser]>
     */
    @PUT("users/{id}")
    suspend fun putUser(@Path("id") id: java.util.UUID, @Body restUserUpdatePayload: RestUserUpdatePayload? = null): Response<RestUser>

    /**
     * Sets the enabled state of a user.
     *
     * @param id The id of the user.
     * @param restPutUserEnabledStateRequest  (optional)
     * @return [Response]<[RestUser]>
     */
    @PUT("users/{id}/enabled-state")
    suspend fun putUserEnabledState(@Path("id") id: java.util.UUID, @Body restPutUserEnabledStateRequest: RestPutUserEnabledStateRequest? = null): Response<RestUser>

    /**
     * Sets the locked state of a user.
     *
     * @param id The id of the user.
     * @param restPutUserLockedStateRequest  (optional)
     * @return [Response]<[RestUser]>
     */
    @PUT("users/{id}/locked-state")
    suspend fun putUserLockedState(@Path("id") id: java.util.UUID, @Body restPutUserLockedStateRequest: RestPutUserLockedStateRequest? = null): Response<RestUser>

    /**
     * Redeems the tests of a user.
     *
     * @param id The id of the user to update.
     * @return [Response]<[RestUser]>
     */
    @PUT("users/{id}/redeem-tests")
    suspend fun putUserRedeemTests(@Path("id") id: java.util.UUID): Response<RestUser>

}
