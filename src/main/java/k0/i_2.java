package k0;

/**
 * A function from one double to another, such as a colour space's transfer curve (the name is the
 * one its callers use).
 */
public interface i_2 {
    double map(double d);
}
