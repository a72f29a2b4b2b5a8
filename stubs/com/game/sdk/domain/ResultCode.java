// Stand-in for the YXF game SDK's server answer to a balance query.
package com.game.sdk.domain;

public class ResultCode {
    public int code;
    public int yxb;
    public int ptb;

    public ResultCode(int code, int yxb, int ptb) {
        this.code = code;
        this.yxb = yxb;
        this.ptb = ptb;
    }
}
