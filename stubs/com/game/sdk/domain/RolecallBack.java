// Stand-in for the YXF game SDK's role report / logout result data.
package com.game.sdk.domain;

public class RolecallBack {
    public String msg;

    public RolecallBack(String msg) {
        this.msg = msg;
    }
}
