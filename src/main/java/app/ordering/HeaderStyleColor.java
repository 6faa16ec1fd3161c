package app.ordering;

/**
 * The states of a pull-to-refresh layout, as its header and footer are told of them. A header
 * state and the matching footer state follow each other, so a state maps to its counterpart by
 * stepping one ordinal back ({@link #mapsBackward}, footer to header) or forward
 * ({@link #mapsForward}, header to footer), unless it is {@link #locked} (refreshing or loading).
 */
public enum HeaderStyleColor {
    NONE(0, false),
    PULL_DOWN_TO_REFRESH(1, false),
    PULL_UP_TO_LOAD(2, false),
    PULL_DOWN_CANCELED(1, false),
    PULL_UP_CANCELED(2, false),
    RELEASE_TO_REFRESH(1, false),
    RELEASE_TO_LOAD(2, false),
    RELEASE_TO_TWO_LEVEL(1, false),
    TWO_LEVEL_RELEASED(1, false),
    REFRESH_RELEASED(1, false),
    LOAD_RELEASED(2, false),
    REFRESHING(1, true),
    LOADING(2, true),
    TWO_LEVEL(1, true),
    REFRESH_FINISH(1, false),
    LOAD_FINISH(2, false),
    TWO_LEVEL_FINISH(1, false);

    /** A header state: its footer counterpart is the next constant. */
    public final boolean mapsForward;
    /** A footer state: its header counterpart is the previous constant. */
    public final boolean mapsBackward;
    /** Refreshing or loading: the state is not mapped. */
    public final boolean locked;

    HeaderStyleColor(int role, boolean locked) {
        this.mapsForward = role == 1;
        this.mapsBackward = role == 2;
        this.locked = locked;
    }
}
