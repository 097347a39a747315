/*
 * Declares a Room DAO interface that has no query methods.
 */
package app.database

import androidx.room.Dao

@Dao
interface TypeConverter {


}
