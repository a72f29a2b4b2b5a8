// Stand-in for the release SDK's InitService: holds the listener a platform reports init to.
package com.dralato.release.service;

public class InitService {

    public interface GameInitListener {
        void initSuccess(boolean flag, String msg);
    }
}
