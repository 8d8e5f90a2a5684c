package utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class Execution {

    /**
     * Counts lines of "jps -vl" output that contain term. Returns true only for two or more, so
     * the calling process alone doesn't count. This needs jps on the path.
     */
    public static boolean isInExecution(String term) {
        try {
            File f = File.createTempFile("process", ".txt");
            String[] command = {"jps", "-vl"};
            new ProcessBuilder(command).redirectOutput(f).start().waitFor();

            if (f.exists() == false) {
                return false;
            }
            FileReader reader = new FileReader(f);
            BufferedReader buffReader = new BufferedReader(reader);
            String linha;
            int count = 0;
            while ((linha = buffReader.readLine()) != null) {
                System.out.println(linha);
                if (linha.contains(term)) {
                    count++;
                }
            }
            buffReader.close();
            f.delete();
            if (count <= 1) {
                return false;
            }
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

    }
}
