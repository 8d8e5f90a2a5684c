/*
 * Covers StringFormat's padding, decimal formatting, empty-field validation, digit filtering and
 * mask helpers. Worked examples with their results are asserted one per line.
 */
package utils;

import static org.junit.Assert.*;

import java.text.ParseException;

import org.junit.Test;

public class StringFormatTest {

    @Test
    public void completaETrunca() {
        // Pads on the right with spaces, and longer input is cut to the length.
        assertEquals("abc  ", StringFormat.completeStringCHAR("abc", 5));
        assertEquals("abc", StringFormat.completeStringCHAR("abcdef", 3));
        // null is turned into the text "null" and then padded to 6.
        assertEquals("null  ", StringFormat.completeStringCHAR(null, 6));
        assertEquals("00042", StringFormat.completeStringZERO("42", 5));
        // Zero padding goes on the left, but truncation keeps the leftmost characters.
        assertEquals("123", StringFormat.completeStringZERO("123456", 3));
        assertEquals("0null", StringFormat.completeStringZERO(null, 5));
        // Unlike completeStringCHAR, completaString leaves longer input whole.
        assertEquals("abcd", StringFormat.completaString("abcd", 2, '*', false));
    }

    @Test
    public void formatDecimal() {
        assertEquals("2.50", StringFormat.formatDecimal(2.5, 2));
        // No grouping separator is used, and the decimal mark is a dot.
        assertEquals("1234.50", StringFormat.formatDecimal(1234.5, 2));
        assertEquals("-1234567.891", StringFormat.formatDecimal(-1234567.891, 3));
        // With 0 digits the value keeps its own decimals, "2.5", and is not rounded.
        assertEquals("2.5", StringFormat.formatDecimal(2.5, 0));
    }

    @Test
    public void validateNotEmpty() throws Exception {
        StringFormat.validateNotEmpty("x", "Nome");
        // A string of only spaces counts as empty, the same as "" and null.
        for (String vazio : new String[] {"", "  ", null}) {
            Exception ex = assertThrows(Exception.class, () -> StringFormat.validateNotEmpty(vazio, "Nome"));
            assertEquals("O campo Nome nao pode ser vazio.", ex.getMessage());
        }
    }

    @Test
    public void numerosEMascara() throws Exception {
        // Commas and dots are kept along with the digits.
        assertEquals("1,2.3", StringFormat.apenasNumeros("a1,2.b3"));
        assertEquals("123.456", StringFormat.aplicaMascara("123456", "###.###"));
        // A letter in a '#' slot of the mask makes aplicaMascara throw ParseException.
        assertThrows(ParseException.class, () -> StringFormat.aplicaMascara("12345a", "###.###"));
    }
}
