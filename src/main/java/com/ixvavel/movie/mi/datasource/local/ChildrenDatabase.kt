/*
 * A Room database holding only the UserInfoBean table at schema version 1, with no exported
 * schema.
 */
package com.ixvavel.movie.mi.datasource.local

import androidx.room.Database
import androidx.room.RoomDatabase

import com.ixvavel.movie.mi.datasource.bean.UserInfoBean

@Database(entities = [UserInfoBean::class], version = 1, exportSchema = false)
abstract class ChildrenDatabase : RoomDatabase(){
}
