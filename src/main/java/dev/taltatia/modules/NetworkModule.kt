/*
 * Hilt bindings that assemble the app's HTTP stack: token and settings storage, an auth
 * interceptor and authenticator, a Logbook logger, an OkHttp client and the Retrofit instance
 * built on that client. Dagger resolves the graph from the provider parameters. TokenManager feeds
 * both AuthInterceptor and AuthAuthenticator, and one Logbook is shared by the authenticator and
 * the client's network interceptor. Every provider here is singleton-scoped, so each injection
 * point gets the same instance for the app's lifetime.
 */
package dev.taltatia.modules

import android.content.Context
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dev.taltatia.logbook.AndroidDefaultHttpLogWriter
import dev.taltatia.logbook.AndroidJsonHttpLogFormatter
import dev.taltatia.logbook.LogbookPartialLogStrategy
import dev.taltatia.network.utils.API_BASE_URL
import dev.taltatia.network.utils.AuthAuthenticator
import dev.taltatia.network.utils.AuthInterceptor
import dev.taltatia.network.utils.SettingsManager
import dev.taltatia.network.utils.TokenManager
import dev.taltatia.network.utils.UserAgentInterceptor
import dev.taltatia.utils.EnumConverterFactory
import dev.taltatia.utils.OffsetDateTimeTypeAdapter
import java.time.LocalDate
import java.time.OffsetDateTime
import javax.inject.Singleton
import kotlin.math.min
import okhttp3.OkHttpClient
import org.openapitools.client.infrastructure.LocalDateAdapter
import org.zalando.logbook.Logbook
import org.zalando.logbook.core.DefaultSink
import org.zalando.logbook.core.HeaderFilters
import org.zalando.logbook.json.JsonBodyFilters
import org.zalando.logbook.okhttp.GzipInterceptor
import org.zalando.logbook.okhttp.LogbookInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideTokenManager(
        @ApplicationContext context: Context
    ): TokenManager {
        return TokenManager(context)
    }

    @Provides
    @Singleton
    fun provideSettingsManager(
        @ApplicationContext context: Context
    ): SettingsManager {
        return SettingsManager(context)
    }

    @Provides
    @Singleton
    fun provideAuthInterceptor(tokenManager: TokenManager): AuthInterceptor {
        return AuthInterceptor(tokenManager)
    }

    /**
     * The authenticator gets the same Logbook instance that the OkHttp network interceptor uses,
     * with the same filters and sink.
     */
    @Provides
    @Singleton
    fun provideAuthAuthenticator(
        tokenManager: TokenManager,
        logbook: Logbook
    ): AuthAuthenticator {
        return AuthAuthenticator(tokenManager, logbook)
    }

    @Provides
    @Singleton
    fun provideLogbook(): Logbook {

        // Filters run before the sink sees a message. The Authorization header is masked. Any JSON
        // property named password, in any letter case, becomes <hidden>. Token and refreshToken
        // values are cut by min(9, length): a 40-character token logs its first 9 characters,
        // while a 5-character token logs all 5. Null, empty or blank values log as <missing>. The
        // sink formats messages with AndroidJsonHttpLogFormatter and writes them with
        // AndroidDefaultHttpLogWriter, and the partial strategy decides when it is called.
        return Logbook.builder()
            .headerFilter(
                HeaderFilters.authorization()
            )
            .bodyFilter(
                JsonBodyFilters.replacePrimitiveJsonProperty(
                    { it.equals("password", ignoreCase = true) },
                    { _, _ -> "<hidden>" }
                )
            )
            // Tokens are logged only as a short prefix
            .bodyFilter(
                JsonBodyFilters.replacePrimitiveJsonProperty(
                    { name -> name.equals("token", ignoreCase = true) },
                    { _, value ->
                        if (!value.isNullOrEmpty() && !value.isBlank()) value.substring(
                            0,
                            min(9, value.length)
                        ) else "<missing>"
                    }
                ))
            .bodyFilter(
                JsonBodyFilters.replacePrimitiveJsonProperty(
                    { name -> name.equals("refreshToken", ignoreCase = true) },
                    { _, value ->
                        if (!value.isNullOrEmpty() && !value.isBlank()) value.substring(
                            0,
                            min(9, value.length)
                        ) else "<missing>"
                    }
                )
            )
            .sink(
                DefaultSink(
                    AndroidJsonHttpLogFormatter(),
                    AndroidDefaultHttpLogWriter()
                )
            )
            .strategy(
                LogbookPartialLogStrategy()
            )
            .build()
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(
        authInterceptor: AuthInterceptor,
        authAuthenticator: AuthAuthenticator,
        logbook: Logbook,
    ): OkHttpClient {
        // Application interceptors run in the order they are added, so the auth interceptor runs
        // before the user-agent one. Logbook is registered as a network interceptor, so it logs
        // the request with the headers those interceptors added. GzipInterceptor is added after
        // Logbook, so a response passes through it before Logbook records it. The authenticator is
        // consulted when a response comes back 401.
        return OkHttpClient.Builder()
            .authenticator(authAuthenticator)
            .addInterceptor(authInterceptor)
            .addInterceptor(UserAgentInterceptor())
            .addNetworkInterceptor(LogbookInterceptor(logbook))
            .addNetworkInterceptor(GzipInterceptor())
            .build()
    }

    @Provides
    @Singleton
    fun provideRetrofitClient(
        okHttp: OkHttpClient
    ): Retrofit {
        // Retrofit asks converter factories in the order they are added. Enum conversion comes
        // first, scalars handle strings and primitives next, and Gson, which accepts any type,
        // comes last. The Gson instance gets adapters for LocalDate and OffsetDateTime, and every
        // relative endpoint path resolves against API_BASE_URL.
        return Retrofit.Builder()
            .addConverterFactory(EnumConverterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .registerTypeAdapter(LocalDate::class.java, LocalDateAdapter())
                        .registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeTypeAdapter())
                        .create()
                )
            )
            .client(okHttp)
            .baseUrl(API_BASE_URL)
            .build()
    }
}
