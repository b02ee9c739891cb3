package ui.emotion;

/**
 * 表情选择监听类
 */
public interface EmojiSelectListener {

    /**
     * 表情被选中
     * @param emojiTag tag标记
     */
    void onEmojiSelected(String emojiTag);
}
