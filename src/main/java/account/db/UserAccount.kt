package account.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One signed-in account, a row of user_account keyed by userId. Property names are the column
 * names; the Room adapters and the DAO read and build it in the column order below.
 */
@Entity(tableName = "user_account")
data class UserAccount(
    @PrimaryKey
    @JvmField val userId: String,

    @JvmField var userName: String?,

    /** The profile picture URL. */
    @JvmField var userProfileUrl: String?,

    @JvmField var fullName: String?,

    @JvmField var cookie: String?,

    @JvmField var folderName: String,

    @JvmField val addTime: Long,

    @JvmField var isSelected: Boolean,

    @JvmField var isDelete: Boolean
)
