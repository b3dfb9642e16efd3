package eu.lorvetro.mportal.api

import com.cioccarellia.ksprefs.KsPrefs
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.internal.LinkedTreeMap
import dagger.Module
import dagger.Provides
import eu.lorvetro.mportal.dto.ResponseWithTokenDto
import eu.lorvetro.mportal.dto.TokenRefreshRequestDto
import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.threeten.bp.ZonedDateTime
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class ApiService{

    companion object{
         // The base URL can be pointed elsewhere (a test server) through this system property.
         val API_URL: String get() = System.getProperty("mportal.api.url") ?: "https://app.example/api/v1/"
    }

    /**
     * Uses the separate synchronous service for refresh because the authenticator runs on an
     * OkHttp thread and must block until the new token is known.
     */
    @Provides
    fun provideApiService(sharedPreferences: KsPrefs, syncApiService: MPortalSyncApiService): MPortalApiService {

        val httpClient: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(100, TimeUnit.SECONDS)
            .readTimeout(100, TimeUnit.SECONDS)
            .writeTimeout(100, TimeUnit.SECONDS)
            .addInterceptor(TokenInterceptor())
            .authenticator(object : Authenticator {
                // OkHttp calls this after a 401; returning null stops retrying and passes the 401
                // response to the caller. Calls that meet a 401 together wait here one at a time,
                // so those after the first find the token it stored and send no refresh of their own.
                @Synchronized
                override fun authenticate(route: Route?, response: Response): Request? {
                    val currentToken = sharedPreferences.pull("token", "")
                    val currentTokenInHeader = response.request.header("Authorization")

                    // already updated token: a request that carried an older one is retried with it,
                    // one that carried none (sign-in) gets its 401
                    if (currentTokenInHeader != "Bearer $currentToken") {
                        return currentTokenInHeader?.let {
                            response.request.newBuilder().header("Authorization", "Bearer $currentToken").build()
                        }
                    }

                    var token: String? = null

                    // Any failure, including a body that is not a map or has no token, is caught
                    // and logged and leads to giving up below.
                    try {
                        val request = TokenRefreshRequestDto(currentToken)
                        val call = syncApiService.refreshToken(request)
                        val httpResponse: retrofit2.Response<ResponseWithTokenDto<Any>> = call.execute()

                        if (httpResponse.body() != null) {
                            val results: ResponseWithTokenDto<Any>? = httpResponse.body()
                            val delegateData = results!!.results as LinkedTreeMap<*, *>
                            token = delegateData["token"] as String?
                            sharedPreferences.push("token", token!!)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // If retrieving a new token failed, give up on the request
                    return if (token != null) {
                        response.request
                            .newBuilder()
                            .header("Authorization", "Bearer $token")
                            .build()
                    } else null
                }
            })
            .build()

        // The DTOs' dates are org.threeten.bp types, read from ISO-8601 strings with an offset.
        val gsonBuilder = GsonBuilder()
            .registerTypeAdapter(ZonedDateTime::class.java, JsonDeserializer { json, _, _ -> ZonedDateTime.parse(json.asString) })

        val retrofit2: Retrofit =
            Retrofit.Builder()
                .baseUrl(API_URL)
                .client(httpClient)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                .build()

        return retrofit2.create(MPortalApiService::class.java)
    }

}
