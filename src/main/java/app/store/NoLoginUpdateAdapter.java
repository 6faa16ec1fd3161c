/*
 * Builds an UPDATE OR ABORT that rewrites all five columns of the welfare_no_login row found by
 * the entity's timestamp.
 */
package app.store;

import androidx.annotation.NonNull;

import retry.FailurePolicy;

public final class NoLoginUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  public NoLoginUpdateAdapter(androidx.room.RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "UPDATE OR ABORT `welfare_no_login` SET `timestamp` = ?,`curExchange` = ?,`totalExchange` = ?,`claimState` = ?,`rewardTimes` = ? WHERE `timestamp` = ?";
  }

  @Override
  public final void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement, @NonNull Object object) {
    final FailurePolicy entity = (FailurePolicy) object;
    statement.bindLong(1, entity.timestamp);
    statement.bindLong(2, entity.attempts);
    statement.bindLong(3, entity.limit);
    statement.bindLong(4, entity.delay);
    statement.bindLong(5, entity.window);
    // Position 6 is the WHERE key and repeats position 1's timestamp, so updates change the other
    // four columns but never the key.
    statement.bindLong(6, entity.timestamp);
  }
}
