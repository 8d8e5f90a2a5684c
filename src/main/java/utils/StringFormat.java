package utils;

import java.text.DecimalFormat;
import java.text.ParseException;

import javax.swing.text.MaskFormatter;

public class StringFormat {

    /**
     * Completa uma string com espaço. Caso a entrada seja nula, a string é
     * completa 'null'
     *
     * @param strOri string para formatar.
     * @param tam tamanho desejado da string.
     * @return string formatada.
     */
    public static String completeStringCHAR(String strOri, int tam) {
        if (strOri != null) {
            return wrappedCompleteChar(strOri, tam, ' ', false);
        } else {
            return wrappedCompleteChar("null", tam, ' ', false);
        }
    }

    /**
     * Pads short strings and truncates long ones, so the result always has exactly tam characters,
     * e.g. "abc" with 5 gives "abc  ". A negative tam throws.
     */
    private static String wrappedCompleteChar(String strOri, int tam, char cs, boolean left) {
        return strOri.length() < tam
                ? completaString(strOri, tam, cs, left)
                : strOri.substring(0, tam);
    }

    /**
     * Pads on the left when esquerda is true. Text already at or beyond tamanho comes back
     * unchanged, since the loops run zero times.
     */
    public static String completaString(String texto, int tamanho, char complemento, boolean esquerda) {
        StringBuilder stb = new StringBuilder(tamanho);
        int tmFor = tamanho - texto.length();
        if (esquerda) {
            for (int i = 0; i < tmFor; i++) {
                stb.append(complemento);
            }
            stb.append(texto);
        } else {
            stb.append(texto);
            for (int i = 0; i < tmFor; i++) {
                stb.append(complemento);
            }
        }
        return stb.toString();
    }

    /**
     * Completa uma string com "Zeros à esquerda". Caso a entrada seja nula, a
     * string é completa 'null'
     *
     * @param strOri string para formatar.
     * @param tam tamanho desejado do campo.
     * @return string formatada.
     */
    public static String completeStringZERO(String strOri, int tam) {
        if (strOri != null) {
            // Example: "42" with 5 gives "00042"; "123456" with 3 gives "123", keeping the leading
            // characters.
            return wrappedCompleteChar(strOri, tam, '0', true);
        } else {
            return wrappedCompleteChar("null", tam, '0', true);
        }
    }

    public static String formatDecimal(double number, int decimal) {

        // Always at least one decimal place; zero or a negative value becomes 1.
        if (decimal < 1) {
            decimal = 1;
        }

        DecimalFormat dcf = new DecimalFormat();
        dcf.setMinimumFractionDigits(decimal);
        dcf.setMaximumFractionDigits(decimal);
        dcf.setGroupingUsed(false);

        // Grouping is off, so the only comma is the decimal one and it becomes a period, e.g. 2.5
        // with 2 formats as "2,50" in a comma-decimal locale and returns "2.50".
        return dcf.format(number).replace(",", ".");

    }

    public static void validateNotEmpty(String field, String fieldName) throws Exception {
        if (field == null || field.trim().length() == 0) {
            throw new Exception("O campo " + fieldName + " nao pode ser vazio.");
        }
    }

    public static String apenasNumeros(String numeros) {
        StringBuilder stb = new StringBuilder();
        char[] numch = numeros.toCharArray();
        for (char a : numch) {
            // Keeps digits, commas and periods, e.g. "a1,2.b3" gives "1,2.3".
            if (Character.isDigit(a) || a == ',' || a == '.') {
                stb.append(a);
            }
        }
        return stb.toString();
    }

    public static String aplicaMascara(String string, String mask) throws ParseException {
        MaskFormatter mf = new MaskFormatter(mask);
        // The input holds only the characters for the mask's placeholders, and literals come from
        // the mask, e.g. "###.###" with "123456" gives "123.456". A value that doesn't fit throws
        // ParseException.
        mf.setValueContainsLiteralCharacters(false);
        return mf.valueToString(string);
    }
}
