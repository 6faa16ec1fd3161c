package app.store;

import androidx.annotation.NonNull;

import retry.BackoffState;

public final class BatchTimesDeleteAdapter extends n2.d_2 {
  public BatchTimesDeleteAdapter(n2.j_2 __db) {
    super(__db);
  }

  @Override
  @NonNull
  public final String c() {
    return "DELETE FROM `welfare_batch_times` WHERE `timestamp` = ?";
  }

  @Override
  public final void e(@NonNull r2.f_2 statement, @NonNull Object object) {
    // Only the timestamp is bound, so a row is matched on timestamp alone, whatever the other
    // fields hold.
    statement.T(1, ((BackoffState) object).timestamp);
  }
}
