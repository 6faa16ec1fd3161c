/*
 * Lets a DoubleTransform serve as a DoubleUnaryOperator: each operand is boxed to Double, passed
 * to invoke, and the result is read back through Number, so a non-Number result fails the cast.
 */
package functions;

import java.util.function.DoubleUnaryOperator;

final public class DoubleTransformAdapter implements DoubleUnaryOperator {
	final public DoubleTransform function;
	
	public DoubleTransformAdapter(DoubleTransform function) {
		this.function = function;
	}
	
	@Override
	public double applyAsDouble(double operand) {
		Double boxed = operand;
		return ((Number) this.function.invoke(boxed)).doubleValue();
	}
}
