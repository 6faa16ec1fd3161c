/*
 * Gives Room the INSERT OR REPLACE statement for user_account and binds a UserAccount's nine
 * fields to its placeholders in column order.
 */
package account.db;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserAccountInsertAdapter extends EntityInsertionAdapter {
  public UserAccountInsertAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public final String createQuery() {
    // A row that clashes on a unique constraint is removed and replaced, so inserting an existing
    // account overwrites it instead of failing.
    return "INSERT OR REPLACE INTO `user_account` (`userId`,`userName`,`userProfileUrl`,`fullName`,`cookie`,`folderName`,`addTime`,`isSelected`,`isDelete`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Object obj) {
    final UserAccount entity = (UserAccount) obj;
    statement.bindString(1, entity.userId);
    // The four nullable text fields need an explicit bindNull, because bindString does not accept
    // null.
    if (entity.userName == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.userName);
    }
    if (entity.userProfileUrl == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.userProfileUrl);
    }
    if (entity.fullName == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.fullName);
    }
    if (entity.cookie == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.cookie);
    }
    // userId and folderName are bound with bindString only, without a null branch.
    statement.bindString(6, entity.folderName);
    statement.bindLong(7, entity.addTime);
    // Booleans are stored as 0 or 1, and getAccounts reads any nonzero value back as true.
    final int _tmp = entity.isSelected ? 1 : 0;
    statement.bindLong(8, _tmp);
    final int _tmp_1 = entity.isDelete ? 1 : 0;
    statement.bindLong(9, _tmp_1);
  }
}
