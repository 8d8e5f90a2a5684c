/*
 * Drives ModeloTabela through a real JTable holding three Item beans. The tests cover cells read
 * through getters, edits written through setters unless a table-wide or per-column read-only flag
 * blocks them, and selection mapped from sorted view rows back to model rows. They also cover
 * updateTable reinstalling renderers and clearing the selection, and a column fixed to one width.
 * JUnit 4 makes a new instance for each test, so every test starts with a fresh list and table.
 */
package tabelas.modelo;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.table.DefaultTableCellRenderer;

import org.junit.Test;

public class ModeloTabelaTest {

	/**
	 * nome has no setter, so column 0 can't be edited.
	 */
	public static class Item {
		private String nome;
		private Double valor;
		private Boolean ativo;

		public Item(String nome, Double valor, Boolean ativo) {
			this.nome = nome;
			this.valor = valor;
			this.ativo = ativo;
		}

		public String getNome() {
			return nome;
		}

		public Double getValor() {
			return valor;
		}

		public void setValor(Double valor) {
			this.valor = valor;
		}

		public Boolean getAtivo() {
			return ativo;
		}

		public void setAtivo(Boolean ativo) {
			this.ativo = ativo;
		}
	}

	/**
	 * The items are deliberately unsorted (b=2.0, a=1.0, c=3.0), so sorted view rows differ from
	 * model rows.
	 */
	private final List<Item> itens = new ArrayList<>(List.of(new Item("b", 2.0, true), new Item("a", 1.0, false),
			new Item("c", 3.0, true)));
	private final JTable tabela = new JTable();

	/**
	 * The model gets the same list object as itens, so edits made through setValueAt show up in
	 * itens.
	 */
	private ModeloTabela<Item> modelo(DescritorColuna... colunas) throws Exception {
		ModeloTabela<Item> m = new ModeloTabela<>(Item.class, colunas);
		m.setTabela(tabela);
		m.setDados(itens);
		return m;
	}

	private ModeloTabela<Item> modelo() throws Exception {
		return modelo(new DescritorColuna("Nome", "nome"), new DescritorColuna("Valor", "valor"),
				new DescritorColuna("Ativo", "ativo"));
	}

	@Test
	public void mostraOsBeansNaTabela() throws Exception {
		ModeloTabela<Item> m = modelo();
		assertSame(m, tabela.getModel());
		assertEquals(3, tabela.getColumnCount());
		assertEquals(3, tabela.getRowCount());
		assertEquals("Valor", tabela.getColumnName(1));
		// Asking for a column past the last one gives an empty name, not an exception.
		assertEquals("", m.getColumnName(3));
		// The column class comes from the getter's return type, here Boolean.
		assertEquals(Boolean.class, m.getColumnClass(2));
		assertEquals("a", tabela.getValueAt(1, 0));
		assertEquals(3.0, tabela.getValueAt(2, 1));
		assertSame(itens.get(2), m.getElementAt(2));
		// A row past the end gives null.
		assertNull(m.getElementAt(5));
	}

	@Test(expected = NoSuchMethodException.class)
	public void propriedadeSemGetterFalhaNoConstrutor() throws Exception {
		modelo(new DescritorColuna("X", "inexistente"));
	}

	@Test
	public void editaPelosSettersConformeAsRegras() throws Exception {
		ModeloTabela<Item> m = modelo();
		assertTrue(m.isCellEditable(0, 1));
		m.setValueAt(9.5, 0, 1);
		assertEquals(9.5, itens.get(0).getValor(), 0);
		assertFalse(m.isCellEditable(0, 0)); // sem setter

		// A table-wide read-only flag blocks valor, which has a setter.
		m.setSomenteLeitura(true);
		assertFalse(m.isCellEditable(0, 1));
		assertTrue(m.isCellEditable(0, 2)); // Boolean com setter: sempre editavel
		m.setValueAt(false, 0, 2);
		assertFalse(itens.get(0).getAtivo());

		// With a per-column read-only flag, setValueAt is ignored: the value stays at the 9.5
		// written earlier.
		DescritorColuna valor = new DescritorColuna("Valor", "valor");
		valor.setSomenteLeitura(true);
		m = modelo(valor);
		assertFalse(m.isCellEditable(0, 0));
		m.setValueAt(7.0, 0, 0);
		assertEquals(9.5, itens.get(0).getValor(), 0);
	}

	@Test
	public void selecaoNaTabelaOrdenada() throws Exception {
		ModeloTabela<Item> m = modelo();
		m.setAutoCreateRowSorter(true);
		// Sorting valor in descending order puts c (3.0) at view row 0.
		tabela.getRowSorter().setSortKeys(List.of(new RowSorter.SortKey(1, SortOrder.DESCENDING)));
		assertNull(m.getSelectedElement());
		assertEquals(-1, m.getSelectedRow());
		// View row 0 is c, and getSelectedRow converts it to model row 2.
		tabela.setRowSelectionInterval(0, 0);
		assertSame(itens.get(2), m.getSelectedElement());
		assertEquals(2, m.getSelectedRow());
	}

	@Test
	public void rendererPadraoELarguraDaColuna() throws Exception {
		ModeloTabela<Item> m = modelo();
		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		m.setDefaultRenderer(Object.class, renderer);
		// The table's own default is cleared, so the later assert proves updateTable reinstalls
		// the model's renderer. The selection made next shows that updateTable also clears it.
		tabela.setDefaultRenderer(Object.class, null);
		tabela.setRowSelectionInterval(1, 1);
		m.updateTable();
		assertSame(renderer, tabela.getDefaultRenderer(Object.class));
		assertEquals(-1, tabela.getSelectedRow());

		// Minimum and maximum are both set to 80, which fixes the column's width.
		m.setSizeColumnTable(1, 80);
		assertEquals(80, tabela.getColumnModel().getColumn(1).getMinWidth());
		assertEquals(80, tabela.getColumnModel().getColumn(1).getMaxWidth());
	}
}
