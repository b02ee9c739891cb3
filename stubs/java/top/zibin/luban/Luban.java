// Stand-in for the Luban image compressor (top.zibin.luban, not served): a plain copy of the
// image into the target folder, not compressed.
package top.zibin.luban;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class Luban {
    /** with(context). */
    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private File targetDir;

        Builder(Context context) {
            targetDir = context.getCacheDir();
        }

        /** ignoreBy(kb). */
        public Builder ignoreBy(int kb) { return this; }

        /** setTargetDir(dir). */
        public Builder setTargetDir(String dir) {
            targetDir = new File(dir);
            return this;
        }

        /** get(path). */
        public File get(String path) throws IOException {
            File src = new File(path);
            File out = new File(targetDir, src.getName());
            Files.copy(src.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return out;
        }
    }
}
