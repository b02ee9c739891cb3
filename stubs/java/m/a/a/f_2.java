// Stand-in for the Luban image compressor (obfuscated m.a.a, not served): a plain copy of the
// image into the target folder, not compressed.
package m.a.a;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class f_2 {
    /** with(context). */
    public static a f(Context context) {
        return new a(context);
    }

    public static class a {
        private File targetDir;

        a(Context context) {
            targetDir = context.getCacheDir();
        }

        /** ignoreBy(kb). */
        public a i(int kb) { return this; }

        /** setTargetDir(dir). */
        public a j(String dir) {
            targetDir = new File(dir);
            return this;
        }

        /** get(path). */
        public File h(String path) throws IOException {
            File src = new File(path);
            File out = new File(targetDir, src.getName());
            Files.copy(src.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return out;
        }
    }
}
