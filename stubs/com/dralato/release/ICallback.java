// Stand-in for the release SDK's ICallback: how YYReleaseSDK reports results back to the
// QuickSDK channel adapters.
package com.dralato.release;

import com.dralato.release.model.UserInfoModel;

public interface ICallback {

    void onError(int code, String msg);

    void initSuccess();

    void loginSuccess(UserInfoModel user);

    void logoutSuccess();

    void paySuccess(String orderId);

    void setGameInfoSuccess(String result);

    void exitSuccess();

    void createRoleSuccess();
}
