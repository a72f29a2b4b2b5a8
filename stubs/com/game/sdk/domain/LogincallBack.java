// Stand-in for the YXF game SDK's login callback data.
package com.game.sdk.domain;

public class LogincallBack {
    public String userId;
    public String username;
    public String udtoken;

    public LogincallBack(String userId, String username, String udtoken) {
        this.userId = userId;
        this.username = username;
        this.udtoken = udtoken;
    }
}
