package color;

/** A colour transfer curve, evaluated at one component value. */
public interface TransferFunction {
    double evaluate(double x);
}
