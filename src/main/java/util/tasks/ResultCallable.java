package util.tasks;

import common.AdRequestState;

import com.vungle.ads.internal.k_2;

import java.util.concurrent.Callable;

/**
 * A {@link Callable} whose kind tag selects the body to run on the stored target:
 * kind 0 runs {@link TaskHelper#compute(TaskHelper)}, any other kind calls
 * {@code k_2.b} with an {@link AdRequestState}.
 */
public final class ResultCallable implements Callable {

  /**
   * Kind 0 expects a TaskHelper target and any other value an AdRequestState; a mismatched target
   * fails with ClassCastException only when call() runs.
   */
  public final int kind;
  public final Object target;

  public ResultCallable(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object call() {
    switch (kind) {
      case 0:
        return TaskHelper.compute((TaskHelper) target);
      default:
        return k_2.b((AdRequestState) target);
    }
  }
}
