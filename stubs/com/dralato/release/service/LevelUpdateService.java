// Stand-in for the release SDK's LevelUpdateService: holds the listener a platform reports
// a level change to.
package com.dralato.release.service;

public class LevelUpdateService {

    public interface LevelUpdateListener {
        void LevelUpdateSuccess();
    }
}
