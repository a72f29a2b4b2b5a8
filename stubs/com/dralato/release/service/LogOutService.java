// Stand-in for the release SDK's LogOutService: holds the listener a platform reports logout to.
package com.dralato.release.service;

public class LogOutService {

    public interface GameLogoutListener {
        void logoutSuccess();
    }
}
