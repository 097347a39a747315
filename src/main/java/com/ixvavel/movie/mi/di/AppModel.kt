/*
 * Supplies app-wide singletons through Hilt: a Room database file named db_user, a Retrofit client
 * for ChildrenApi, and an ApiService built from both. Hilt creates each one once and passes the
 * database and API into provideRepository, so every injected ApiService shares the same instances.
 */
package com.ixvavel.movie.mi.di

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.network.ApiService as ChildrenApi
import api.service.ApiService
import app.core.ChannelUtil
import app.net.HeaderInterceptor
import network.RetrofitUtil
import app.net.LoginAuthenticator as TokenAuthenticator
import repository.ApiServiceImpl
import app.util.AppContext
import app.util.Logger
import com.ixvavel.movie.mi.datasource.local.ChildrenDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModel {

    @Singleton
    @Provides
    fun provideDatabase(): ChildrenDatabase {
        // allowMainThreadQueries lets queries run on the UI thread without Room throwing, and
        // fallbackToDestructiveMigration drops and recreates the tables when the schema version
        // changes without a migration, losing stored rows.
        val database = Room.databaseBuilder(
            AppContext.application,
            ChildrenDatabase::class.java,
            "db_user"
        ).allowMainThreadQueries().addCallback(object : RoomDatabase.Callback() {
            // Runs only when the db_user file is first created, while onOpen runs on every open;
            // both only log.
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
                    Logger.logDebug("AppModel","onCreate : db_user")
            }
            override fun onOpen(db: SupportSQLiteDatabase) {
                super.onOpen(db)
                Logger.logDebug("AppModel","onOpen : db_user")
            }
        }).fallbackToDestructiveMigration().build()
        return database
    }

    // 通过 Retrofit 创建 ChildrenApi
    @Singleton
    @Provides
    fun provideApi(): ChildrenApi {
        // OkHttp calls the authenticator when a response comes back 401, and the interceptor runs
        // on every request, so both apply to all ChildrenApi calls.
        val okHttpClient = RetrofitUtil.okHttpBuilder(false)
            .authenticator(TokenAuthenticator())
            .addInterceptor(HeaderInterceptor())
            .build()
        // Read once, because the provider is a singleton.
        val channel = ChannelUtil.channelStrategy.getChannel()
        return RetrofitUtil.retrofitBuilder(channel,false, okHttpClient)
            .build()
            .create(ChildrenApi::class.java)
    }

    @Singleton
    @Provides
    fun provideRepository(api: ChildrenApi,db:ChildrenDatabase): ApiService {
        return ApiServiceImpl(api,db)
    }
}
