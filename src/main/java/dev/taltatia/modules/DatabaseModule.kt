/*
 * Hilt module in the singleton component that builds one Room database for the whole app and
 * exposes its patient-pending DAO for injection.
 */
package dev.taltatia.modules

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dev.taltatia.data.dao.PatientPendingDao
import dev.taltatia.data.database.AppDatabase
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {

    /**
     * With destructive fallback, a schema version change that has no migration wipes and recreates
     * the tables instead of failing, so stored rows are lost.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(
        @ApplicationContext appContext: Context
    ) =
        Room.databaseBuilder(appContext, AppDatabase::class.java, "Memofarma")
            .fallbackToDestructiveMigration()
            .build()

    @Provides
    fun providePatientDao(appDatabase: AppDatabase): PatientPendingDao {
        return appDatabase.patientPendingDao()
    }

}
