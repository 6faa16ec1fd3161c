package video;

/**
 * The display timing a video frame release is planned against: the vsync period and the offset
 * into it at which frames are released, in nanoseconds (Long.MIN_VALUE + 1 when unknown).
 */
public final class FrameReleaseState {
    public long vsyncDurationNs = -9223372036854775807L;
    public long vsyncOffsetNs = -9223372036854775807L;
}
