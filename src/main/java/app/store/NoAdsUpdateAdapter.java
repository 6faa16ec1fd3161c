/*
 * Builds an UPDATE OR ABORT that rewrites all seven columns of the welfare_no_ads row found by the
 * entity's timestamp. A constraint conflict undoes that statement.
 */
package app.store;

import androidx.annotation.NonNull;

import retry.RequestPolicy;

public final class NoAdsUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  public NoAdsUpdateAdapter(androidx.room.RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "UPDATE OR ABORT `welfare_no_ads` SET `timestamp` = ?,`curExchange` = ?,`totalExchange` = ?,`completeTimes` = ?,`requireCompleteTimes` = ?,`claimState` = ?,`rewardTime` = ? WHERE `timestamp` = ?";
  }

  @Override
  public final void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement, @NonNull Object object) {
    final RequestPolicy entity = (RequestPolicy) object;
    statement.bindLong(1, entity.timestamp);
    statement.bindLong(2, entity.retries);
    statement.bindLong(3, entity.maxRetries);
    statement.bindLong(4, entity.delay);
    statement.bindLong(5, entity.timeout);
    statement.bindLong(6, entity.count);
    statement.bindLong(7, entity.limit);
    // Position 8 is the WHERE key and holds the same timestamp as position 1, so the row keeps its
    // key and only the other six columns can change.
    statement.bindLong(8, entity.timestamp);
  }
}
