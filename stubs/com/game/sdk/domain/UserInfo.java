// Stand-in for the YXF game SDK's signed-in user data.
package com.game.sdk.domain;

public class UserInfo {
    public String username;

    public UserInfo(String username) {
        this.username = username;
    }
}
