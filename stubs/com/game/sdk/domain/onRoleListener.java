// Stand-in for the YXF game SDK's role report / logout result listener.
package com.game.sdk.domain;

public interface onRoleListener {
    void onSuccess(RolecallBack rolecallBack);

    void onError(RolecallBack rolecallBack);
}
