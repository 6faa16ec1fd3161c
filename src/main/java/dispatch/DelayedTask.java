package dispatch;

/**
 * Work posted to a HandlerDispatcher's handler to run after a delay; the same object is what a
 * cancellation removes from the handler.
 */
public final class DelayedTask implements Runnable {
    public final Runnable block;

    public DelayedTask(Runnable block) {
        this.block = block;
    }

    @Override
    public void run() {
        block.run();
    }
}
