/*
 * Gives Dagger one app-wide PrefManager, DbHelper and AppDatabase, with AppDatabase built on the
 * singleton DbHelper so all database access shares one helper.
 */
package com.api.di

import android.content.Context
import com.api.db.AppDatabase
import com.api.db.DbHelper
import com.api.db.PrefManager
import com.melvebex.arc.core.inject.scope.AppContext
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class PersistenceModule {

    @Provides
    @Singleton
    fun providesPrefManage(@AppContext context: Context): PrefManager = PrefManager(context)

    @Provides
    @Singleton
    fun provideDbbHelper(@AppContext context: Context): DbHelper = DbHelper(context)

    @Provides
    @Singleton
    fun providesAppDatabase(dbHelper: DbHelper): AppDatabase = AppDatabase(dbHelper)
}
