package dev.taltatia.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dev.taltatia.data.dao.PatientPendingDao;
import dev.taltatia.data.database.AppDatabase;

/**
 * Supplies a PatientPendingDao by handing the AppDatabase from its provider to the held module
 * instance. The database is looked up again on every get().
 */
public final class DatabaseModule_ProvidePatientDaoFactory implements Factory<PatientPendingDao> {
  private final DatabaseModule module;

  private final javax.inject.Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvidePatientDaoFactory(DatabaseModule module,
      javax.inject.Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PatientPendingDao get() {
    return providePatientDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidePatientDaoFactory create(DatabaseModule module,
      javax.inject.Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvidePatientDaoFactory(module, appDatabaseProvider);
  }

  public static PatientPendingDao providePatientDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    // A null DAO from the module method throws here instead of reaching an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providePatientDao(appDatabase));
  }
}
