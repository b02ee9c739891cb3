// Stand-in for AgentWeb's file compressor (the library is not served): hands chosen files to the
// registered engine.
package com.just.agentweb.filechooser;

import android.net.Uri;
import android.webkit.ValueCallback;

public class FileCompressor {
    public interface FileCompressEngine {
        void compressFile(String type, Uri[] uris, ValueCallback<Uri[]> callback);
    }

    private static final FileCompressor INSTANCE = new FileCompressor();
    private FileCompressEngine engine;

    public static FileCompressor getInstance() {
        return INSTANCE;
    }

    public void registerFileCompressEngine(FileCompressEngine engine) {
        this.engine = engine;
    }

    public void fileCompress(String type, Uri[] uris, ValueCallback<Uri[]> callback) {
        if (engine == null) callback.onReceiveValue(uris);
        else engine.compressFile(type, uris, callback);
    }
}
