package account.db;

import androidx.annotation.NonNull;

import persistence.DatabaseHandle;
import persistence.EntityAdapter;

import sqlite.SqlStatement;

public final class UserAccountDeleteAdapter extends EntityAdapter {
  public UserAccountDeleteAdapter(DatabaseHandle __db) {
    super(__db);
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "DELETE FROM `user_account` WHERE `userId` = ?";
  }

  @Override
  public final void bind(@NonNull final SqlStatement statement, @NonNull final Object obj) {
    // This matches on userId alone, and the entity's other fields are ignored.
    statement.bindString(1, ((UserAccount) obj).userId);
  }
}
