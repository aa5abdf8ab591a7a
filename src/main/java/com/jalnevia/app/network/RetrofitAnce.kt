package com.jalnevia.app.network

import com.jalnevia.app.utils.GSON
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitAnce {

    /**
     * The server's address: the system property "app.baseUrl" when set (runs and tests point it
     * at the local server), else the stub server's default on this machine.
     */
    var baseUrl: String = System.getProperty("app.baseUrl") ?: "http://127.0.0.1:8080/"
        set(value) {
            field = value
            api = null
        }

    private var api: Api? = null

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(HeaderInterceptor())
            .build()
    }

    /** built on first use, and again after baseUrl changes */
    val androidAPI: Api
        get() = api ?: Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(GSON))
            .build()
            .create(Api::class.java).also { api = it }
}
