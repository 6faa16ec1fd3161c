/*
 * Builds the statement that deletes the welfare_no_ads row matching a RequestPolicy's timestamp.
 */
package app.store;

import androidx.annotation.NonNull;

import retry.RequestPolicy;

public final class NoAdsDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  public NoAdsDeleteAdapter(androidx.room.RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "DELETE FROM `welfare_no_ads` WHERE `timestamp` = ?";
  }

  @Override
  public final void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement, @NonNull Object object) {
    // Only the timestamp is bound, and the cast throws for any other type.
    statement.bindLong(1, ((RequestPolicy) object).timestamp);
  }
}
