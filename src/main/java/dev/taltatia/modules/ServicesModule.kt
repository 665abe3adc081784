/*
 * Hilt module that turns each API interface into an implementation by passing its Class object to
 * ServiceBuilder.buildService. Singleton scope means the AuthenticationApi, UserApi and PatientApi
 * objects are each built once and then shared by every injector, such as AuthRepository, for the
 * app's lifetime.
 */
package dev.taltatia.modules

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dev.taltatia.network.ServiceBuilder
import dev.taltatia.openapi.data.api.AuthenticationApi
import dev.taltatia.openapi.data.api.PatientApi
import dev.taltatia.openapi.data.api.UserApi
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ServicesModule {

    @Provides
    @Singleton
    fun provideAuthService(
        serviceBuilder: ServiceBuilder
    ): AuthenticationApi {
        return serviceBuilder.buildService(AuthenticationApi::class.java)
    }

    @Provides
    @Singleton
    fun provideUserService(
        serviceBuilder: ServiceBuilder
    ): UserApi {
        return serviceBuilder.buildService(UserApi::class.java)
    }

    @Provides
    @Singleton
    fun providePatientService(
        serviceBuilder: ServiceBuilder
    ): PatientApi {
        return serviceBuilder.buildService(PatientApi::class.java)
    }

}
