/*
 * Formats floats with exactly two or five decimals, e.g. 1.5f gives "1.50". Both methods are
 * synchronized because the formatters are shared.
 */
package utils;

import java.text.DecimalFormat;

public class Numbers {

    private static DecimalFormat f2 = new DecimalFormat("0.00");
    private static DecimalFormat f5 = new DecimalFormat("0.00000");

    public static synchronized String float2String(float f) {
        return f2.format(f);
    }

    public static synchronized String float5String(float f) {
        return f5.format(f);
    }

}
