/*
 * Exercises ConfProperties with temporary files and test-classpath resources. getHashMap returns
 * the raw values, or null for a missing file. getFileKey returns a trimmed value, or null for a
 * missing key. getKey reads a classpath resource and gives "" when the resource is absent.
 * writeProperties adds keys to an existing file, and when no file exists it starts from the
 * classpath resource with the same name.
 */
package utils;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;

public class ConfPropertiesTest {

    private File arquivo(String conteudo) throws Exception {
        File f = File.createTempFile("conf", ".properties");
        // The file is removed when the JVM exits.
        f.deleteOnExit();
        Files.writeString(f.toPath(), conteudo);
        return f;
    }

    @Test
    public void leArquivoEChaves() throws Exception {
        String f = arquivo("a=1\nb = dois   \n").getPath();
        // Worked example: for "b = dois   " the spaces around '=' are dropped but trailing spaces
        // stay, giving "dois   ". getFileKey trims that to "dois".
        assertEquals(Map.of("a", "1", "b", "dois   "), ConfProperties.getHashMap(f));
        assertEquals("dois", ConfProperties.getFileKey("b", f));
        assertNull(ConfProperties.getFileKey("c", f));
        assertNull(ConfProperties.getHashMap(f + ".nao-existe"));
        // The conf-teste.properties resource in the test resources holds modo=teste.
        assertEquals("teste", ConfProperties.getKey("modo", "conf-teste.properties"));
        assertEquals("", ConfProperties.getKey("modo", "nao-existe.properties"));
    }

    @Test
    public void gravaNoArquivoExistente() throws Exception {
        String f = arquivo("a=1\n").getPath();
        ConfProperties.writeProperties(f, "b", "2");
        assertEquals(Map.of("a", "1", "b", "2"), ConfProperties.getHashMap(f));
    }

    @Test
    public void gravaAPartirDoRecursoQuandoNaoHaArquivo() {
        // The tests run in target/, where only test-classes/ holds this name.
        File f = new File("conf-teste.properties");
        try {
            ConfProperties.writeProperties(f.getPath(), "modo", "producao");
            // modo is replaced by producao, while nome=padrao is carried over from the resource.
            assertEquals(Map.of("modo", "producao", "nome", "padrao"), ConfProperties.getHashMap(f.getPath()));
        } finally {
            f.delete();
        }
    }
}
