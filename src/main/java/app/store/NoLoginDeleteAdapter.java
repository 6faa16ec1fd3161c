package app.store;

import androidx.annotation.NonNull;

import retry.FailurePolicy;

public final class NoLoginDeleteAdapter extends n2.d_2 {
  public NoLoginDeleteAdapter(n2.j_2 __db) {
    super(__db);
  }

  @Override
  @NonNull
  public final String c() {
    return "DELETE FROM `welfare_no_login` WHERE `timestamp` = ?";
  }

  @Override
  public final void e(@NonNull r2.f_2 statement, @NonNull Object object) {
    // Only the timestamp is bound, so a row is matched on timestamp alone, whatever the other
    // fields hold.
    statement.T(1, ((FailurePolicy) object).timestamp);
  }
}
