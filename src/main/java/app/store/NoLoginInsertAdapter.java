package app.store;

import androidx.annotation.NonNull;

import retry.FailurePolicy;

public final class NoLoginInsertAdapter extends androidx.room.EntityInsertionAdapter {
  public NoLoginInsertAdapter(androidx.room.RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public final String createQuery() {
    // Positions 1 to 5 follow this column order; changing the list here or in bind() alone writes
    // fields into the wrong columns.
    return "INSERT OR REPLACE INTO `welfare_no_login` (`timestamp`,`curExchange`,`totalExchange`,`claimState`,`rewardTimes`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement, @NonNull Object object) {
    final FailurePolicy entity = (FailurePolicy) object;
    statement.bindLong(1, entity.timestamp);
    statement.bindLong(2, entity.attempts);
    statement.bindLong(3, entity.limit);
    statement.bindLong(4, entity.delay);
    statement.bindLong(5, entity.window);
  }
}
