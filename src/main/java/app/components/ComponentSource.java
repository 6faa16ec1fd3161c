package app.components;

/** The components a new component is made from (see ComponentCreator): get gives the one of a type. */
public interface ComponentSource {
    <T> T get(Class<T> type);
}
