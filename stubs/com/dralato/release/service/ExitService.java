// Stand-in for the release SDK's ExitService: holds the listener a platform reports exit to.
package com.dralato.release.service;

public class ExitService {

    public interface GameExitListener {
        void onSuccess();

        void onFail(String msg);
    }
}
