// Stand-in for the YXF game SDK's shared app state: app ids, signed-in user and coin balances.
package com.game.sdk;

import com.game.sdk.domain.UserInfo;

public class SDKAppService {
    public static String appid;
    public static String gameid;
    public static String agentid;
    public static UserInfo userinfo;
    public static int yxb;
    public static int ttb;
}
