package com.belvetra.lib.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.belvetra.lib.db.entity.BeginnerGuideBean

@Dao
interface BeginnerGuideDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bean: BeginnerGuideBean)

    @Update
    suspend fun update(bean: BeginnerGuideBean)

    @Query("select * from BeginnerGuideBean where userId == :userId")
    fun findUserById(userId: String): BeginnerGuideBean?
}
