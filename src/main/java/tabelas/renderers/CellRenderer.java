/*
 * Renders table cells according to the value's type. Floating-point numbers get a fixed number of
 * decimals with Brazilian Portuguese symbols and right alignment, and other numbers are
 * right-aligned as they are. Times, timestamps and dates use day-first patterns and are centred,
 * and anything else goes to the default renderer. The formatters are static and shared by every
 * instance, so setMaxDigitos on one renderer changes all of them.
 */
package tabelas.renderers;

import java.sql.Time;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class CellRenderer extends DefaultTableCellRenderer {

    // Formatadores
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    private static SimpleDateFormat timestampFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    private static DecimalFormat numberFormat = new DecimalFormat();

    static{
        // Formatação de numero inicial 5 casas decimais
        numberFormat.setMinimumFractionDigits(5);
        numberFormat.setMaximumFractionDigits(5);
        // Decimal comma, e.g. 2.5 formats as "2,50000" with five fixed digits.
        numberFormat.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(new Locale("pt","BR")));
    }

    @Override
    public void setValue(Object value) {

        // The same component paints every cell, so alignment is reset each time before a branch
        // sets its own.
        setHorizontalAlignment(SwingConstants.LEFT);

        // Time and Timestamp are subclasses of java.util.Date, so they have to be tested before
        // the Date branch. A null value matches no instanceof test and reaches the default
        // renderer.
        if(value instanceof Double || value instanceof Float ){
            setHorizontalAlignment(SwingConstants.RIGHT);
            setText(value == null ? "" : numberFormat.format(value));
        } else if(value instanceof Number) {
            setHorizontalAlignment(SwingConstants.RIGHT);
            setText(value == null ? "" : value.toString());
        } else if(value instanceof Time){
            setHorizontalAlignment(SwingConstants.CENTER);
            setText(timeFormat.format(value));
        } else if(value instanceof Timestamp){
            setHorizontalAlignment(SwingConstants.CENTER);
            setText(timestampFormat.format(value));
        } else if(value instanceof Date){
            setHorizontalAlignment(SwingConstants.CENTER);
            setText(dateFormat.format(value));
        } else if(value instanceof Integer){
            setHorizontalAlignment(SwingConstants.CENTER);
            setText(value == null ? "" : value.toString());
        } else {
            super.setValue(value);
        }
    }
    
    /**
     * Min and max are set equal, so 2 turns 3.14159 into "3,14" in every renderer.
     */
    public void setMaxDigitos(int nr){
        numberFormat.setMinimumFractionDigits(nr);
        numberFormat.setMaximumFractionDigits(nr);
    }

}
