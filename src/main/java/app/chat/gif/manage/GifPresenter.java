package app.chat.gif.manage;

import app.base.mvp.AsyncPresenter;
import com.oblaria.httpclient.model.response.GifListResp;

import java.io.File;
import java.util.List;

/**
 * gif 逻辑管理
 */
public abstract class GifPresenter extends AsyncPresenter {

    /**
     * Result arrives through the callback; the String holds the server reply.
     */
    public abstract void uploadGifs(List<File> gifFiles, Callback<String> callback);

    /**
     * startIndex is the page number, from 1; implementations choose the page size.
     */
    public abstract void fetchGifList(int startIndex, Callback<GifListResp> callback);

    public abstract void deleteGif(String id, Callback<Boolean> callback);
}
