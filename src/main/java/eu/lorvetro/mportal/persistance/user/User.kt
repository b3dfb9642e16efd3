/*
 * Room entity that stores the user's profile fields, read and written through UserDao.
 */
package eu.lorvetro.mportal.persistance.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With no tableName given, the table takes the class name, which UserDao's queries use as user.
 * email and gdprAccepted are the only non-null columns.
 */
@Entity
data class User(
        @PrimaryKey
        @ColumnInfo(name = "id")
        var id: Long?,
        @ColumnInfo(name = "sapId")
        var sapId: String?,
        @ColumnInfo(name = "countryCode")
        var countryCode: String?,
        @ColumnInfo(name = "phone")
        var phone: String?,
        @ColumnInfo(name = "name")
        var name: String?,
        @ColumnInfo(name = "jobTitle")
        var jobTitle: String?,
        @ColumnInfo(name = "email")
        var email: String,
        @ColumnInfo(name = "location")
        var location: String?,
        @ColumnInfo(name = "pictureUrl")
        var pictureUrl: String?,
        @ColumnInfo(name = "gdprAccepted")
        var gdprAccepted: Boolean
)
