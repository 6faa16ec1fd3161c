/*
 * Gives Room an UPDATE OR ABORT statement that rewrites every column of the user_account row whose
 * userId matches, and binds a UserAccount into its ten placeholders.
 */
package account.db;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserAccountUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  public UserAccountUpdateAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public final String createQuery() {
    // If the update breaks a constraint, OR ABORT undoes this statement's changes and raises an
    // error. userId is both set and matched, so the key itself stays the same.
    return "UPDATE OR ABORT `user_account` SET `userId` = ?,`userName` = ?,`userProfileUrl` = ?,`fullName` = ?,`cookie` = ?,`folderName` = ?,`addTime` = ?,`isSelected` = ?,`isDelete` = ? WHERE `userId` = ?";
  }

  @Override
  public final void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Object obj) {
    final UserAccount entity = (UserAccount) obj;
    // Placeholders 1 to 9 follow the same order and null handling as the insert adapter.
    statement.bindString(1, entity.userId);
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
    statement.bindString(6, entity.folderName);
    statement.bindLong(7, entity.addTime);
    final int _tmp = entity.isSelected ? 1 : 0;
    statement.bindLong(8, _tmp);
    final int _tmp_1 = entity.isDelete ? 1 : 0;
    statement.bindLong(9, _tmp_1);
    // Placeholder 10 is the WHERE key, and it gets the same userId as placeholder 1; for example,
    // userId "a" sets userId = "a" where userId = "a".
    statement.bindString(10, entity.userId);
  }
}
