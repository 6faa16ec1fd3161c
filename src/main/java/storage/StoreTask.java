package storage;

/** A write to a store, run when its turn comes; returns what the write gives back. */
public interface StoreTask {
    Object perform();
}
