package storage;

/** A read from a store, run when its result is needed. */
public interface StoreQuery {
    Object load();
}
