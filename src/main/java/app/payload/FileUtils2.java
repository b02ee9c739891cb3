/*
 * Small file helpers that create a file with its parent directories, write or append text, and
 * read a file back as one string. Each helper swallows I/O failures instead of reporting them, so
 * callers are not told when a write or read did not happen.
 */
package app.payload;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class FileUtils2 {
    /**
     * Best-effort: any exception from mkdirs or createNewFile is ignored, and an existing file is
     * left as it is.
     */
    public static void ensureFile(File file) {
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            file.createNewFile();
        } catch (Exception e) {
        }
    }

    public static void writeText(File file, String text, boolean append) {
        // Writes without a trailing line separator.
        writeTextMode(file, text, false, append);
    }

    public static void writeTextMode(File file, String text, boolean newLine, boolean append) {
        // The file is created before writing, so a write that fails later can still leave an empty
        // file behind.
        ensureFile(file);
        FileWriter fileWriter = null;
        BufferedWriter writer = null;
        try {
            // append chooses between adding to the end and truncating the file first.
            fileWriter = new FileWriter(file, append);
            writer = new BufferedWriter(fileWriter);
            writer.write(text);
            if (newLine) {
                writer.newLine();
            }
            writer.flush();
        } catch (IOException e) {
            // writers are closed below
        } catch (Throwable th) {
            // Errors and runtime exceptions close both writers and are rethrown; IOExceptions fall
            // through to the normal close below instead.
            try {
                if (writer != null) {
                    writer.close();
                }
                if (fileWriter != null) {
                    fileWriter.close();
                }
            } catch (IOException e2) {
            }
            throw th;
        }
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException e3) {
                return;
            }
        }
        if (fileWriter != null) {
            try {
                fileWriter.close();
            } catch (IOException e4) {
            }
        }
    }

    public static String readText(File file) {
        StringBuilder sb = new StringBuilder();
        FileReader fileReader = null;
        BufferedReader reader = null;
        try {
            // A missing or unreadable file gives an empty string, because FileNotFoundException is
            // an IOException and is swallowed.
            fileReader = new FileReader(file);
            reader = new BufferedReader(fileReader);
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                // Line separators are dropped, so a file holding "a" and "b" on two lines reads
                // back as "ab".
                sb.append(line);
            }
        } catch (IOException e) {
            // readers are closed below
        } catch (Throwable th) {
            try {
                if (fileReader != null) {
                    fileReader.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e2) {
            }
            throw th;
        }
        if (fileReader != null) {
            try {
                fileReader.close();
            } catch (IOException e3) {
                return sb.toString();
            }
        }
        if (reader != null) {
            try {
                reader.close();
            } catch (IOException e4) {
            }
        }
        return sb.toString();
    }
}
