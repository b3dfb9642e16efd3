/*
 * Adds headers to every request of both API clients: a JSON Content-Type, a bearer Authorization
 * built from the token read fresh from preferences on each call, and the device's ANDROID_ID as
 * deviceId.
 */
package eu.lorvetro.mportal.api

import android.provider.Settings
import eu.lorvetro.mportal.Main
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestOriginal = chain.request()
        val requestBuilder = requestOriginal.newBuilder()
                .header("Content-Type", "application/json; charset=utf-8")
                .method(requestOriginal.method, requestOriginal.body)

        val token = Main.sharedPreferences().pull("token", "")

        val endPoint = requestOriginal.url.toString()

        // This is a substring test on the whole URL, so any URL containing /signin goes out
        // without Authorization. The authenticator in ApiService compares against this exact
        // "Bearer " form.
        if (!endPoint.contains("/signin")) {
            requestBuilder.header("Authorization", "Bearer $token")
        }

        requestBuilder.header("deviceId", Settings.Secure.getString(Main.applicationContext().contentResolver, Settings.Secure.ANDROID_ID))

        val requestFinal = requestBuilder.build()
        return chain.proceed(requestFinal)
    }
}
