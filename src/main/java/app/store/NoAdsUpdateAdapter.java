package app.store;

import androidx.annotation.NonNull;

import retry.RequestPolicy;

public final class NoAdsUpdateAdapter extends n2.d_2 {
  public NoAdsUpdateAdapter(n2.j_2 __db) {
    super(__db);
  }

  @Override
  @NonNull
  public final String c() {
    return "UPDATE OR ABORT `welfare_no_ads` SET `timestamp` = ?,`curExchange` = ?,`totalExchange` = ?,`completeTimes` = ?,`requireCompleteTimes` = ?,`claimState` = ?,`rewardTime` = ? WHERE `timestamp` = ?";
  }

  @Override
  public final void e(@NonNull r2.f_2 statement, @NonNull Object object) {
    final RequestPolicy entity = (RequestPolicy) object;
    statement.T(1, entity.timestamp);
    statement.T(2, entity.retries);
    statement.T(3, entity.maxRetries);
    statement.T(4, entity.delay);
    statement.T(5, entity.timeout);
    statement.T(6, entity.count);
    statement.T(7, entity.limit);
    // Position 8 fills the WHERE clause with the same timestamp written by the SET at position 1,
    // so an update never moves a row to another timestamp.
    statement.T(8, entity.timestamp);
  }
}
