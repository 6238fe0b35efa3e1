package com.belvetra.lib.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belvetra.lib.db.entity.UserInfoBean

@Dao
interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(user: UserInfoBean)

    @Query("select * from UserInfoBean where user_id == :userId")
    fun findUserById(userId: String?): UserInfoBean?

    @Query("select * from UserInfoBean")
    suspend fun findAllUser(): List<UserInfoBean>
}
