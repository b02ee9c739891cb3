/*
 * View callback that receives the loaded register configuration response.
 */
package app.user.login;

import app.base.mvp.BaseView;
import com.oblaria.httpclient.model.response.RegisterConfigResp;

public interface RegisterConfigListener extends BaseView {
    void onConfigLoaded(RegisterConfigResp resp);
}
