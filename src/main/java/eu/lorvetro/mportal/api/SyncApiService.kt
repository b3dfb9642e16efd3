/*
 * Provides MPortalSyncApiService through a separate Retrofit client that has TokenInterceptor but
 * no authenticator and no Rx call adapter. Because of this, the refresh request is a plain
 * synchronous Call, and a 401 on it is returned to the caller instead of starting another refresh.
 */
package eu.lorvetro.mportal.api

import com.fatboyindustrial.gsonjavatime.Converters
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class SyncApiService{


    @Provides
    fun provideApiService(): MPortalSyncApiService {
        val gsonBuilder = GsonBuilder()
        // Registers gson-javatime's LocalDateTime adapter, whereas the client in ApiService parses
        // threeten ZonedDateTime.
        Converters.registerLocalDateTime(gsonBuilder)

        val retrofit2: Retrofit = Retrofit.Builder()
                .baseUrl(ApiService.API_URL)
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                .client(provideHttpClient())
                .build()

        return retrofit2.create(MPortalSyncApiService::class.java)
    }

    /**
     * Keeps OkHttp's default timeouts, unlike the 100-second ones in ApiService.
     */
    fun provideHttpClient(): OkHttpClient = OkHttpClient().newBuilder()
            .addInterceptor(TokenInterceptor())
            .build()

}
