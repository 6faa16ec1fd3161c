package transfer;

/** A colour transfer curve: maps one component value to another. */
public interface TransferFunction {
    double transform(double v);
}
