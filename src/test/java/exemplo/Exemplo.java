/*
 * Shows three products in a sortable Swing table, with one bean column per descriptor. Each
 * DescritorColuna pairs a header with a property name that ModeloTabela reads through the Produto
 * getters. The model is attached to the JTable, loaded with a mutable list and set to sort. One
 * CellRenderer is registered for Double, Date and Object, and updateTable applies the
 * configuration. The window is then built and shown on the Swing event thread.
 */
package exemplo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import tabelas.modelo.DescritorColuna;
import tabelas.modelo.ModeloTabela;
import tabelas.renderers.CellRenderer;

/** Shows a list of products in a window, through ModeloTabela and CellRenderer. */
public class Exemplo {

    /**
     * Columns reach these fields through the getters. ModeloTabelaTest shows that a property needs
     * a setter to be editable.
     */
    public static class Produto {
        private final String nome;
        private Double preco;
        private Boolean ativo;
        private Date validade;

        public Produto(String nome, Double preco, Boolean ativo, Date validade) {
            this.nome = nome;
            this.preco = preco;
            this.ativo = ativo;
            this.validade = validade;
        }

        public String getNome() { return nome; } // no setter: a read-only column
        public Double getPreco() { return preco; }
        public void setPreco(Double preco) { this.preco = preco; }
        public Boolean getAtivo() { return ativo; }
        public void setAtivo(Boolean ativo) { this.ativo = ativo; }
        public Date getValidade() { return validade; }
        public void setValidade(Date validade) { this.validade = validade; }
    }

    public static void main(String[] args) throws Exception {
        // ModeloTabelaTest shows the constructor throws NoSuchMethodException when a named
        // property has no getter.
        ModeloTabela<Produto> modelo = new ModeloTabela<>(Produto.class, new DescritorColuna[] {
            new DescritorColuna("Nome", "nome"), new DescritorColuna("Preço", "preco"),
            new DescritorColuna("Ativo", "ativo"), new DescritorColuna("Validade", "validade")});
        JTable tabela = new JTable();
        // After this call the model is the table's model, as ModeloTabelaTest checks.
        modelo.setTabela(tabela);
        // List.of alone would be immutable, so the ArrayList copy gives the model a list that can
        // change. java.sql.Date extends java.util.Date, so these values match the Date.class
        // renderer.
        modelo.setDados(new ArrayList<>(List.of(
            new Produto("Café", 18.9, true, java.sql.Date.valueOf("2027-03-01")),
            new Produto("Açúcar", 4.25, false, java.sql.Date.valueOf("2027-01-15")),
            new Produto("Arroz", 27.5, true, java.sql.Date.valueOf("2026-12-31")))));
        modelo.setAutoCreateRowSorter(true);
        CellRenderer renderer = new CellRenderer();
        // The renderer right-aligns Doubles with five decimals and centers dates as dd/MM/yyyy, as
        // CellRendererTest shows.
        for (Class<?> tipo : new Class<?>[] {Double.class, Date.class, Object.class}) {
            modelo.setDefaultRenderer(tipo, renderer);
        }
        // updateTable installs the registered renderers on the table.
        modelo.updateTable();

        // Swing components are created on the event dispatch thread. After main returns, the
        // visible frame keeps the program running until EXIT_ON_CLOSE ends it.
        SwingUtilities.invokeLater(() -> {
            JFrame janela = new JFrame("Produtos");
            janela.add(new JScrollPane(tabela));
            janela.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            janela.pack();
            janela.setVisible(true);
        });
    }
}
