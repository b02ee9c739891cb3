/*
 * Download callback that writes the response through a FileConverter built from the folder and
 * file name and registers itself as that converter's listener. The one-argument constructor passes
 * a null folder.
 */
package app.http.callback;

import java.io.File;

import com.lzy.okgo.callback.AbsCallback;

import okhttp3.Response;

public abstract class FileCallback extends AbsCallback<File> {

	public final FileConverter writer;

	public FileCallback(String destFileName) {
		this(null, destFileName);
	}

	public FileCallback(String destFileDir, String destFileName) {
		writer = new FileConverter(destFileDir, destFileName);
		writer.setListener(this);

	}

	@Override
	public File convertResponse(Response response) throws Throwable {
		var file = writer.convertResponse(response);
		response.close();

		return file;
	}
}
