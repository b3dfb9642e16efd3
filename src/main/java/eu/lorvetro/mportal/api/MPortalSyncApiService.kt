/*
 * Exposes only the token refresh, as a plain Retrofit Call, so the authenticator can execute it
 * synchronously and wait for the result.
 */
package eu.lorvetro.mportal.api

import eu.lorvetro.mportal.dto.ResponseWithTokenDto
import eu.lorvetro.mportal.dto.TokenRefreshRequestDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface MPortalSyncApiService {

    @POST("refresh-token")
    fun refreshToken(
        @Body request: TokenRefreshRequestDto
    ): Call<ResponseWithTokenDto<Any>>
}
