/*
 * Builds the statement that deletes the welfare_no_login row whose timestamp matches a
 * FailurePolicy.
 */
package app.store;

import androidx.annotation.NonNull;

import retry.FailurePolicy;

public final class NoLoginDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  public NoLoginDeleteAdapter(androidx.room.RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "DELETE FROM `welfare_no_login` WHERE `timestamp` = ?";
  }

  @Override
  public final void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement, @NonNull Object object) {
    // Only the timestamp is bound, and the cast throws for any other type.
    statement.bindLong(1, ((FailurePolicy) object).timestamp);
  }
}
