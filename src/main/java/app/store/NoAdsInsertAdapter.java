package app.store;

import androidx.annotation.NonNull;

import retry.RequestPolicy;

public final class NoAdsInsertAdapter extends androidx.room.EntityInsertionAdapter {
  public NoAdsInsertAdapter(androidx.room.RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `welfare_no_ads` (`timestamp`,`curExchange`,`totalExchange`,`completeTimes`,`requireCompleteTimes`,`claimState`,`rewardTime`) VALUES (?,?,?,?,?,?,?)";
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
    // Seven positions follow the column order in createQuery(), with timestamp at 1; changing either list
    // alone shifts every field after the change.
    statement.bindLong(7, entity.limit);
  }
}
