// Stand-in for the release SDK's UserInfoModel: the signed-in user handed from the platform
// to the game.
package com.dralato.release.model;

public class UserInfoModel {
    public String id;
    public String userName;
    public String udtoken;
}
