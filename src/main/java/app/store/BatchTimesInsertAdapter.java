package app.store;

import androidx.annotation.NonNull;

import retry.BackoffState;

public final class BatchTimesInsertAdapter extends n2.d_2 {
  public BatchTimesInsertAdapter(n2.j_2 __db) {
    super(__db);
  }

  @Override
  @NonNull
  public final String c() {
    // Positions 1 to 5 follow this column order; changing the list here or in e() alone writes
    // fields into the wrong columns.
    return "INSERT OR REPLACE INTO `welfare_batch_times` (`timestamp`,`curExchange`,`totalExchange`,`claimState`,`rewardTimes`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final void e(@NonNull r2.f_2 statement, @NonNull Object object) {
    final BackoffState entity = (BackoffState) object;
    statement.T(1, entity.timestamp);
    statement.T(2, entity.count);
    statement.T(3, entity.limit);
    statement.T(4, entity.delay);
    statement.T(5, entity.window);
  }
}
