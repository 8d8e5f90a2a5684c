/*
 * Checks that float2String gives two decimals and float5String gives five, rounding 0.123456 to
 * 0.12346, with the default locale's decimal separator.
 */
package utils;

import static org.junit.Assert.assertEquals;

import java.text.DecimalFormatSymbols;

import org.junit.Test;

public class NumbersTest {

    @Test
    public void formataComDuasECincoCasas() {
        // The separator is read from the default locale, so the test passes under any locale.
        char separador = DecimalFormatSymbols.getInstance().getDecimalSeparator();
        assertEquals("1" + separador + "50", Numbers.float2String(1.5f));
        assertEquals("0" + separador + "12346", Numbers.float5String(0.123456f));
    }
}
