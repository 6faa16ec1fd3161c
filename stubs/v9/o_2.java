// Stand-in for an obfuscated Firebase concurrency internal (package v9; not the real SDK): the executor that runs work
// at once on the calling thread.
package v9;

import java.util.concurrent.Executor;

public enum o_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
