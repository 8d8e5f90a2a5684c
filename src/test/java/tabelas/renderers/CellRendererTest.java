/*
 * Checks the text and horizontal alignment CellRenderer gives each value type. Numbers are
 * right-aligned, with Double and Float at five decimals. Time, Timestamp and SQL dates are
 * centered. Strings are left-aligned, and null shows as empty.
 */
package tabelas.renderers;

import static org.junit.Assert.assertEquals;

import java.sql.Time;
import java.sql.Timestamp;

import javax.swing.SwingConstants;

import org.junit.Test;

public class CellRendererTest {

    private final CellRenderer renderer = new CellRenderer();

    /**
     * setValue is called directly, with no JTable involved.
     */
    private void confere(Object valor, String texto, int alinhamento) {
        renderer.setValue(valor);
        assertEquals(texto, renderer.getText());
        assertEquals(alinhamento, renderer.getHorizontalAlignment());
    }

    @Test
    public void formataCadaTipoComSeuAlinhamento() {
        // Worked example: 1234.5 becomes "1.234,50000", with a dot for grouping, a comma for
        // decimals and five fraction digits. A Long gets no decimals.
        confere(1234.5, "1.234,50000", SwingConstants.RIGHT);
        confere(2.5f, "2,50000", SwingConstants.RIGHT);
        confere(42L, "42", SwingConstants.RIGHT);
        confere(Time.valueOf("13:45:10"), "13:45:10", SwingConstants.CENTER);
        confere(Timestamp.valueOf("2024-03-05 13:45:10"), "05/03/2024 13:45:10", SwingConstants.CENTER);
        confere(java.sql.Date.valueOf("2024-03-05"), "05/03/2024", SwingConstants.CENTER);
        confere("texto", "texto", SwingConstants.LEFT);
        confere(null, "", SwingConstants.LEFT);
    }

    @Test
    public void setMaxDigitosValeParaTodosOsRenderers() {
        try {
            // The digit count is set on a different instance yet changes this renderer's output,
            // so the setting is shared. The finally block restores 5 so other tests still see five
            // decimals.
            new CellRenderer().setMaxDigitos(2);
            confere(1.5, "1,50", SwingConstants.RIGHT);
        } finally {
            renderer.setMaxDigitos(5);
        }
    }
}
