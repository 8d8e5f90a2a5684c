/*
 * Holds one table column's settings for ModeloTabela: header text, the bean property it shows, a
 * read-only flag, alignment and width. ModeloTabela fills the reflected getter and setter from the
 * property name when it registers the column.
 */
package tabelas.modelo;

import java.lang.reflect.Method;

public class DescritorColuna {

    private String nome;
    private TipoAlinhamento alinhamento;
    private int largura;
    private String propriedade;
    /**
     * When true, ModeloTabela never looks up a setter, so the column has none and stays
     * non-editable.
     */
    private boolean somenteLeitura;
    /**
     * Protected so ModeloTabela, in the same package, can assign both reflected methods directly.
     */
    protected Method getter;
    protected Method setter;

    public static enum TipoAlinhamento {DIREITA, ESQUERDA, CENTRO};

    public DescritorColuna() {

    }

    public DescritorColuna(String nome, String propriedade) {
        this.nome = nome;
        this.propriedade = propriedade;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public TipoAlinhamento getAlinhamento() {
        return alinhamento;
    }

    public void setAlinhamento(TipoAlinhamento alinhamento) {
        this.alinhamento = alinhamento;
    }

    public int getLargura() {
        return largura;
    }

    public void setLargura(int largura) {
        this.largura = largura;
    }

    public String getPropriedade() {
        return propriedade;
    }

    public void setPropriedade(String propriedade) {
        this.propriedade = propriedade;
    }

    public boolean isSomenteLeitura() {
        return somenteLeitura;
    }

    public void setSomenteLeitura(boolean somenteLeitura) {
        this.somenteLeitura = somenteLeitura;
    }
}
