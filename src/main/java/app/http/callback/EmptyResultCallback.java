/*
 * A ResultCallback whose success and error handlers do nothing.
 */
package app.http.callback;

public class EmptyResultCallback<Data> extends ResultCallback<Data> {
	@Override
	public void onSuccess(Data data) {

	}

	@Override
	public void onError(String errorMessage) {

	}
}
