/*
 * Room database holding the user info and beginner guide tables, reached through one instance for
 * the whole process. init must run before any get: until then the lateinit instance is unset and
 * get throws.
 */
package com.belvetra.lib.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.belvetra.lib.db.dao.BeginnerGuideDao
import com.belvetra.lib.db.dao.UserDao
import com.belvetra.lib.db.entity.BeginnerGuideBean
import com.belvetra.lib.db.entity.UserInfoBean

@Database(entities = [UserInfoBean::class, BeginnerGuideBean::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun userDao(): UserDao

    abstract fun beginnerGuideDao(): BeginnerGuideDao

    companion object {
        private lateinit var instance: AppDatabase

        //用户信息在主线程同步读取（启动页），所以允许主线程查询
        fun init(context: Context) {
            // Using applicationContext keeps the database from holding on to an Activity. Calling
            // init again replaces the instance.
            instance = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "mike.db")
                .allowMainThreadQueries()
                .build()
        }

        fun get(): AppDatabase = instance
    }
}
