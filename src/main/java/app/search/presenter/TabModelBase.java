package app.search.presenter;

import app.base.mvp.AsyncPresenter;

/**
 * 搜索模型的抽象定义
 */
public abstract class TabModelBase extends AsyncPresenter {

}
