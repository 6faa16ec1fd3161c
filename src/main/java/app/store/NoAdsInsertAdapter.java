package app.store;

import androidx.annotation.NonNull;

import retry.RequestPolicy;

public final class NoAdsInsertAdapter extends n2.d_2 {
  public NoAdsInsertAdapter(n2.j_2 __db) {
    super(__db);
  }

  @Override
  @NonNull
  public final String c() {
    return "INSERT OR REPLACE INTO `welfare_no_ads` (`timestamp`,`curExchange`,`totalExchange`,`completeTimes`,`requireCompleteTimes`,`claimState`,`rewardTime`) VALUES (?,?,?,?,?,?,?)";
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
    // Seven positions follow the column order in c(), with timestamp at 1; changing either list
    // alone shifts every field after the change.
    statement.T(7, entity.limit);
  }
}
