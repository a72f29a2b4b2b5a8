// Stand-in for the release SDK's LoginService: holds the listener a platform reports login to.
package com.dralato.release.service;

import com.dralato.release.model.UserInfoModel;

public class LoginService {

    public interface GameLoginListener {
        void LoginSuccess(UserInfoModel user);

        void LoginFail(String msg);
    }
}
