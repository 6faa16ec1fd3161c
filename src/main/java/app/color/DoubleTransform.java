package app.color;

/** Maps one value to another, e.g. a colour component from one transfer curve to another. */
public interface DoubleTransform {
    double g(double value);
}
