/*
 * Static helpers that read and write Java properties, from file paths or from the system class
 * path. Errors are printed rather than thrown, and the callers get null, an empty string or an
 * unchanged file.
 */
package utils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class ConfProperties {

    /**
     * Copies every key and value into a plain map. Any read failure returns null.
     */
    public static Map getHashMap(String configFile) {
        try {
            Properties conf = new Properties();
            FileInputStream stream = new FileInputStream(configFile);
            conf.load(stream);
            stream.close();
            HashMap hm = new HashMap();
            // Passa para Map
            for (String key : conf.stringPropertyNames()) {
                hm.put(key, conf.getProperty(key));
            }
            return hm;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Retorna o valor da chave em arquivo
     */
    public static String getKey(String prop, String packagePath) {
        // Loads into the JVM's own system properties, so the resource's keys become system
        // properties. A key the resource lacks can still be found when it is already set as a
        // system property.
        Properties props = System.getProperties();
        String valueKey = new String();
        try {
            props.load(ClassLoader.getSystemResourceAsStream(packagePath));
            valueKey = props.getProperty(prop);
        } catch (IOException | NullPointerException ex) {
            // A missing resource gives load a null stream; the empty string is returned.
            ex.printStackTrace();
        }
        return valueKey;
    }

    public static String getFileKey(String prop, String configFile) {
        try {
            Properties conf = new Properties();
            FileInputStream stream = new FileInputStream(configFile);
            conf.load(stream);
            stream.close();
            // A missing key gives null from getProperty, so trim throws and the method returns
            // null.
            return conf.getProperty(prop).trim();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static void writeProperties(String diretorio, String propriedade, String valorPropriedade) {
        Properties pros = new Properties();
        try {
            // Reads the existing file first so its other keys survive the rewrite. When no file
            // exists, the class-path resource of the same name serves as the starting set.
            try {
                FileInputStream stream = new FileInputStream(diretorio);
                pros.load(stream);
                stream.close();
            } catch (FileNotFoundException fe) {
                try {
                    pros.load(ClassLoader.getSystemResourceAsStream(diretorio));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            pros.put(propriedade, valorPropriedade);
            // Writes the whole set back to the file path, creating the file if it is absent.
            FileOutputStream saida = new FileOutputStream(diretorio);
            pros.store(saida, null);
            saida.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
