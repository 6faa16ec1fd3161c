package k0;

/**
 * A colour space's transfer curves with the range its component values are held to: encodeFunction
 * turns linear values into encoded ones, decodeFunction the reverse, and results are clamped to
 * min..max.
 */
public final class ClampedMapping {
    public final i_2 encodeFunction;
    public final i_2 decodeFunction;
    public final double min;
    public final double max;

    public ClampedMapping(i_2 encodeFunction, i_2 decodeFunction, double min, double max) {
        this.encodeFunction = encodeFunction;
        this.decodeFunction = decodeFunction;
        this.min = min;
        this.max = max;
    }
}
