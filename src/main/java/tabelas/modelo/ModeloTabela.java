/*
 * Adapts a list of beans to a Swing JTable, with one column per DescritorColuna whose cells are
 * read and written through reflected get and set methods. The constructor resolves those methods
 * once, and the per-cell methods then invoke them on the row object. setTabela must run before any
 * method that touches the table, and setDados supplies the rows. Until then the model reports zero
 * rows. Failures in the cell methods are printed and turn into null or false instead of being
 * thrown.
 */
package tabelas.modelo;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

public class ModeloTabela<T> extends DefaultTableModel {

	private Class<T> clazz;
	private ArrayList<DescritorColuna> descritores;
	private boolean somenteLeitura;
	private List<T> dados;
	private JTable tabela;
	private TableCellRenderer defaultRender;

	/**
	 * Throws if a descriptor's property has no public no-argument getter on clazz. Descriptor i
	 * becomes column i.
	 */
	public ModeloTabela(Class<T> clazz, DescritorColuna[] descritores) throws Exception {

		this.clazz = clazz;
		this.descritores = new ArrayList<>();

		for (int i = 0; i < descritores.length; i++) {
			inserirPropriedade(descritores[i], i);
		}
	}

	public void setAutoCreateRowSorter(boolean ordenar) {
		tabela.setAutoCreateRowSorter(ordenar);
	}

	public JTable getTable() {
		return tabela;
	}

	/**
	 * Maps the selected view row to a model row so sorting can't pick the wrong bean. With no
	 * selection the lookup throws, and null is returned.
	 */
	public T getSelectedElement() {
		try {
			return dados.get(tabela.convertRowIndexToModel(tabela.getSelectedRow()));
		} catch (Exception ex) {
			return null;
		}
	}

	private void inserirPropriedade(DescritorColuna descritor, int posicao) throws Exception {
		String p = descritor.getPropriedade();
		// Upper-cases only the first character, e.g. property "nome" becomes "Nome" and the
		// methods sought are getNome and setNome.
		String m = "" + Character.toUpperCase(p.charAt(0)) + (p.length() > 1 ? p.substring(1) : "");

		descritor.getter = clazz.getMethod("get" + m);
		descritor.setter = null;
		if (!descritor.isSomenteLeitura())
			try {
				// The setter must take exactly the getter's return type. If none matches, the
				// exception is swallowed and the column keeps a null setter, which makes it
				// non-editable.
				descritor.setter = clazz.getMethod("set" + m, descritor.getter.getReturnType());
			} catch (Exception ex) {

			}

		// A position past the end appends. Otherwise the descriptor is inserted there and later
		// ones shift right.
		if (posicao >= descritores.size()) {
			descritores.add(descritor);
		} else {
			descritores.add(posicao, descritor);
		}
	}

	@Override
	public int getColumnCount() {
		if (descritores != null) {
			return descritores.size();
		} else {
			return 0;
		}
	}

	public int getSelectedColumn() {
		return tabela.getSelectedColumn();
	}

	@Override
	public String getColumnName(int col) {
		if (descritores != null && col >= 0 && col < descritores.size()) {
			return descritores.get(col).getNome();
		} else {
			return "";
		}
	}

	@Override
	public Class getColumnClass(int col) {

		try {
			// The getter's return type may be primitive, e.g. a boolean getter yields
			// boolean.class, not Boolean.class.
			return descritores.get(col).getter.getReturnType();
		} catch (Exception ex) {
			System.out.println("Erro recuperando tipo da coluna: " + col + ": " + ex.getMessage());
			return null;
		}
	}

	@Override
	public int getRowCount() {

		if (dados != null) {
			return dados.size();
		} else {
			return 0;
		}

	}

	@Override
	public Object getValueAt(int row, int col) {

		try {

			T obj = dados.get(row);
			// The row is a model index. The getter runs on that bean for every cell that is
			// painted.
			return descritores.get(col).getter.invoke(obj);

		} catch (Exception ex) {
			System.out.println("Erro recuperando dado na célula [" + row + "," + col + "]: " + ex.getMessage());
		}

		return null;
	}

	@Override
	public boolean isCellEditable(int row, int col) {
		// Upper-casing the simple name matches both boolean and Boolean getters.
		try {

			// Boolean columns with a setter are editable even when the model is read-only, so their
			// checkboxes can always be toggled.
			if (getColumnClass(col).getSimpleName().toUpperCase().equals("BOOLEAN") && descritores.get(col).setter != null) {

				return true;
			}

			// The model-wide flag is checked only after the Boolean case, so it can't block those
			// checkboxes.
			if (somenteLeitura)
				return false;
			if (descritores.get(col).isSomenteLeitura())
				return false;
			if (descritores.get(col).setter == null)
				return false;

			return true;

		} catch (Exception ex) {
			System.out.println("Erro verificando edicao da célula [" + row + "," + col + "]: " + ex.getMessage());
		}
		return false;
	}

	@Override
	public void setValueAt(Object newValue, int row, int col) {

		try {

			T obj = dados.get(row);
			// A column without a setter makes invoke fail, and a value of the wrong type makes the
			// setter call fail. In both cases the error is printed and the bean stays unchanged.
			descritores.get(col).setter.invoke(obj, newValue);

		} catch (Exception ex) {
			System.out.println(
					"Erro atribuindo " + newValue + " na celula [" + row + "," + col + "]: " + ex.getMessage());
		}
	}

	public void setSomenteLeitura(boolean ro) {
		somenteLeitura = ro;
	}

	public void setTabela(JTable tab) {
		tabela = tab;
		// Installs this object as the table's model, so the table then asks it for columns and
		// cells.
		tabela.setModel(this);
		tabela.revalidate();
	}

	public List<T> getDados() {
		return dados;
	}

	public void setDados(List<T> dados) {
		this.dados = dados;
	}

	public T getElementAt(int row) {
		try {
			return dados.get(row);
		} catch (Exception ex) {
			System.out.println(ex.getMessage());
			return null;
		}
	}

	public int getSelectedRow() {
		// -1 when nothing is selected; a row sorter would reject that index.
		return tabela.getSelectedRow() == -1 ? -1 : tabela.convertRowIndexToModel(tabela.getSelectedRow());

	}

	public void setDefaultRenderer(Class classe, TableCellRenderer tcr) {
		this.tabela.setDefaultRenderer(classe, tcr);
		// Keeps the renderer the table now holds for that class so updateTable can install it
		// again.
		defaultRender = tabela.getDefaultRenderer(classe);
	}

	public TableCellRenderer getDefaultRender() {
		return defaultRender;
	}

	public void updateTable() {
		tabela.updateUI();
		tabela.clearSelection();
		// A stored renderer is set for Object.class, where it covers every column whose class has
		// no more specific renderer.
		if (this.defaultRender != null) {
			tabela.setDefaultRenderer(Object.class, this.defaultRender);
		}
		tabela.revalidate();
	}

	public void setSizeColumnTable(int column, int size) {
		// Equal minimum and maximum fix the column at size pixels. The index refers to the table's
		// column model.
		tabela.getColumnModel().getColumn(column).setMaxWidth(size);
		tabela.getColumnModel().getColumn(column).setMinWidth(size);

	}
}
