/*
 * Concrete group chat model whose async base is built with work set to false.
 */
package app.chat.presenter;

/**
 * @des 群聊模型
 */
public class GroupModel extends GroupModelBase {
	public GroupModel() {
		super(false);
	}
}
