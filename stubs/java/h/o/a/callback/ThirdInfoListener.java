// Stand-in for the social sign-in library's result callback (obfuscated package h.o.a), which is not
// served anywhere.
package h.o.a.callback;

import h.o.a.model.ThirdInfo;

public interface ThirdInfoListener {
    void onThirdInfo(ThirdInfo info);

    void onError(String message);
}
