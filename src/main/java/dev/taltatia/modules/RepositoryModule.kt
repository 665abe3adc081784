/*
 * Hilt module that builds AuthRepository from the authentication and user API services. With no
 * scope annotation, each injection creates a new repository around the same singleton services.
 */
package dev.taltatia.modules

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dev.taltatia.data.repositories.AuthRepository
import dev.taltatia.openapi.data.api.AuthenticationApi
import dev.taltatia.openapi.data.api.UserApi

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    @Provides
    fun provideAuthRepository(
        authServices: AuthenticationApi,
        userServices: UserApi
    ): AuthRepository {
        return AuthRepository(authServices, userServices)
    }
}
