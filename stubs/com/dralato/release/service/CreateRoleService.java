// Stand-in for the release SDK's CreateRoleService: holds the listener a platform reports
// role creation to.
package com.dralato.release.service;

public class CreateRoleService {

    public interface CreateRoleListener {
        void onSuccess();

        void onFail(String msg);
    }
}
