/*
 * Builds the statement that removes the welfare_batch_times row whose timestamp matches a
 * BackoffState.
 */
package app.store;

import androidx.annotation.NonNull;

import retry.BackoffState;

public final class BatchTimesDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  public BatchTimesDeleteAdapter(androidx.room.RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "DELETE FROM `welfare_batch_times` WHERE `timestamp` = ?";
  }

  @Override
  public final void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement, @NonNull Object object) {
    // Only the timestamp is bound, and the cast throws for any other type.
    statement.bindLong(1, ((BackoffState) object).timestamp);
  }
}
