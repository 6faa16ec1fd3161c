/*
 * Declares the contract for getting an auth token: a nullable direct read, a non-null Task that
 * yields the token string, an addListener hook, and the nested TokenListener callback interface.
 */
package app.auth.token;

import app.auth.request.TokenRequest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

@KeepForSdk
public interface TokenProvider {
  @KeepForSdk
  public static interface TokenListener {
    @KeepForSdk
    void onToken(String s);
  }

  @KeepForSdk
  void addListener(TokenRequest listener);

  @Nullable
  @KeepForSdk
  String getToken();

  @NonNull
  @KeepForSdk
  Task<String> getTokenTask();
}
