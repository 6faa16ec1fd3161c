package app.functions;

import java.util.function.DoubleUnaryOperator;

/**
 * The opto-electronic transfer function of an RGB colour space (linear to encoded), in the form
 * {@link android.graphics.ColorSpace.Rgb} takes it.
 */
public interface OetfAdapter extends DoubleUnaryOperator {
}
