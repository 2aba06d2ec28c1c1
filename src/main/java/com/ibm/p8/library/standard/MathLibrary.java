package com.ibm.p8.library.standard;

import com.ibm.phpj.xapi.ExtensionBaseImpl;
import com.ibm.phpj.xapi.RuntimeContext;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;
import com.ibm.phpj.xapi.annotations.XAPIExtension;
import com.ibm.phpj.xapi.annotations.XAPIFunction;

@XAPIExtension("math")
public final class MathLibrary extends ExtensionBaseImpl {

  /**
   * The argument is coaxed to a Double or an Integer. Doubles keep their type.
   */
  @XAPIFunction("jabs")
  public void abs(RuntimeContext runtimeContext) {
    final int NUMBER_ARG = 0;
    if (runtimeContext.countArguments() != 1) {
      wrongParameterCount();
      return;
    }
    Object arg0 = runtimeContext.getArgCoaxNumber(NUMBER_ARG, true);

    if (arg0 instanceof Double) {
      runtimeContext.setReturnValue(Math.abs((Double) arg0));
    } else if (arg0 instanceof Integer) {
      int value = (Integer) arg0;
      // Math.abs(Integer.MIN_VALUE) overflows back to -2147483648, so this case is returned as the
      // double 2147483648.0.
      if (value == Integer.MIN_VALUE) {
        // the absolute value of the MIN_INT is out of the INT range
        // convert the result to a FLOAT value
        runtimeContext.setReturnValue(Math.abs((double) value));
      } else {
        runtimeContext.setReturnValue(Math.abs(value));
      }
    } else {
      // should never get here
      throw new XAPIException(XAPIExceptionCode.Error, "type conversion error: " + arg0.getClass().getName());
    }
  }

  /**
   * The result is always a double, for example 4.2 gives 5.0.
   */
  @XAPIFunction("jceil")
  public void ceil(RuntimeContext runtimeContext) {
    final int VALUE_ARG = 0;

    if (runtimeContext.countArguments() != 1) {
      wrongParameterCount();
      return;
    }
    double value = runtimeContext.getDoubleArgument(VALUE_ARG);
    runtimeContext.setReturnValue(Math.ceil(value));
  }

  @XAPIFunction("jfloor")
  public void floor(RuntimeContext runtimeContext) {
    final int VALUE_ARG = 0;

    if (runtimeContext.countArguments() != 1) {
      wrongParameterCount();
      return;
    }
    double value = runtimeContext.getDoubleArgument(VALUE_ARG);
    runtimeContext.setReturnValue(Math.floor(value));
  }

  /**
   * Math.round rounds halves toward positive infinity, so -2.5 gives -2.0. Values of magnitude
   * 2^52 or more are already whole and are kept. Example: 3.14159 with precision 2 gives mult
   * 100, then 314.159, then 314, then 3.14. Precision -1 gives mult 0.1, so 1234 becomes 1230.0.
   */
  @XAPIFunction("jround")
  public void round(RuntimeContext runtimeContext) {
    final int VALUE_ARG = 0;
    final int PRECISION_ARG = 1;

    if (runtimeContext.countArguments() < 1 || runtimeContext.countArguments() > 2) {
      wrongParameterCount();
      return;
    }
    double value = runtimeContext.getDoubleArgument(VALUE_ARG);

    if (runtimeContext.countArguments() > 1) {
      int precision = runtimeContext.getIntegerArgument(PRECISION_ARG);
      // get the power from the precision, e.g. 10**2=100
      double mult = Math.pow(10, precision);
      if (Math.abs(value * mult) < 0x1p52) {
        value = Math.round(value * mult) / mult;
      }
      // A precision of -324 or lower makes mult 0.0, and 0.0 / 0.0 is NaN. That result is reported
      // as 0.0.
      if (Double.isNaN(value)) {
        value = 0.0;
      }
    } else {
      value = Math.abs(value) >= 0x1p52 ? value : Math.round(value);
    }

    runtimeContext.setReturnValue(value);
  }
}
