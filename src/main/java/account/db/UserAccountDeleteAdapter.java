/*
 * Builds the Room statement that deletes one user_account row, with the account's userId as its
 * only parameter.
 */
package account.db;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserAccountDeleteAdapter extends EntityDeletionOrUpdateAdapter {
  public UserAccountDeleteAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "DELETE FROM `user_account` WHERE `userId` = ?";
  }

  @Override
  public final void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Object obj) {
    // Index 1 fills the single placeholder, and no other field of the account is read.
    statement.bindString(1, ((UserAccount) obj).userId);
  }
}
