/*
 * Concrete chat model that builds its async base with work set to false.
 */
package app.chat.presenter;

/**
 * @des 对话模型
 */
public class ChatModel extends ChatModelBase {
	public ChatModel() {
		super(false);
	}
}
