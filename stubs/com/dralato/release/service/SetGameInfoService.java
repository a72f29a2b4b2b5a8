// Stand-in for the release SDK's SetGameInfoService: holds the listener a platform reports
// role info upload to.
package com.dralato.release.service;

public class SetGameInfoService {

    public interface SetGameInfoListener {
        void onSuccess();

        void onFail(String msg);
    }
}
