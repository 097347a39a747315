package network

import app.util.Logger
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import y3.ChannelStrategy

/**
 * Builds the OkHttp client and the Retrofit instance for the server of a channel.
 */
object RetrofitUtil {

    /** Stands in for an unset server address; it is never contacted (see [retrofitBuilder]). */
    private const val NO_SERVER = "http://localhost/"

    /** [debug] logs each request's method, URL and answer code. */
    fun okHttpBuilder(debug: Boolean): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
        if (debug) {
            // The interceptor logs after proceed, so the answer code is known. A call that throws
            // is not logged.
            builder.addInterceptor { chain ->
                val response = chain.proceed(chain.request())
                // Logs the method, URL and code only, never bodies or headers.
                Logger.debug("${chain.request().method} ${chain.request().url} -> ${response.code}")
                response
            }
        }
        return builder
    }

    /**
     * Retrofit on the channel's base URL with Gson. When the channel has no base URL (the system
     * property ixvavel.baseUrl is unset), every call fails with an IOException before any
     * connection is made. [debug] logs the base URL.
     */
    fun retrofitBuilder(channel: ChannelStrategy, debug: Boolean, client: OkHttpClient): Retrofit.Builder {
        val baseUrl = channel.baseUrl()
        if (debug) Logger.debug("base url: $baseUrl")
        var httpClient = client
        // newBuilder makes a copy, so the client passed in keeps working unchanged for other
        // users.
        if (baseUrl.isEmpty()) {
            // An application interceptor, so it throws before the network stack runs. Retrofit
            // hands the IOException to the call's failure path.
            httpClient = httpClient.newBuilder()
                .addInterceptor { throw IOException("no server: the system property ixvavel.baseUrl is not set") }
                .build()
        }
        return Retrofit.Builder()
            .baseUrl(if (baseUrl.isEmpty()) NO_SERVER else "$baseUrl/")
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
    }
}
