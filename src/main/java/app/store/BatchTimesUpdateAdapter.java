package app.store;

import androidx.annotation.NonNull;

import retry.BackoffState;

public final class BatchTimesUpdateAdapter extends n2.d_2 {
  public BatchTimesUpdateAdapter(n2.j_2 __db) {
    super(__db);
  }

  @Override
  @NonNull
  public final String c() {
    return "UPDATE OR ABORT `welfare_batch_times` SET `timestamp` = ?,`curExchange` = ?,`totalExchange` = ?,`claimState` = ?,`rewardTimes` = ? WHERE `timestamp` = ?";
  }

  @Override
  public final void e(@NonNull r2.f_2 statement, @NonNull Object object) {
    final BackoffState entity = (BackoffState) object;
    statement.T(1, entity.timestamp);
    statement.T(2, entity.count);
    statement.T(3, entity.limit);
    statement.T(4, entity.delay);
    statement.T(5, entity.window);
    // Position 6 fills the WHERE clause with the same timestamp written by the SET, so an update
    // never moves a row to another timestamp.
    statement.T(6, entity.timestamp);
  }
}
