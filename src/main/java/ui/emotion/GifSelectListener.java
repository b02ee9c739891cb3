package ui.emotion;

import com.oblaria.httpclient.model.response.GifListResp;

/**
 * 表情选择监听类
 */
public interface GifSelectListener {

    /**
     * gif被选中
     */
    void onGifSelected(GifListResp.GifInfo gifInfo);
}
