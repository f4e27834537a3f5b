/*
 * Reads a whole text file into a list of its lines, in file order and without line terminators. An
 * empty file gives an empty list, and any read failure propagates as an IOException.
 */
package app.fingerprint;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Reads a text file line by line (the native check's input file). */
public final class LineReader {
    private LineReader() {
    }

    public static List<String> readLines(File file) throws IOException {
        List<String> lines = new ArrayList<>();
        // FileReader decodes with the platform's default charset, and try-with-resources closes
        // the reader even when reading fails.
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        }
        return lines;
    }
}
