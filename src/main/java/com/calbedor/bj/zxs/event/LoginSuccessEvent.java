/*
 * Mutable login-result flag; unlike the other events here, it does not extend BaseEvent.
 */
package com.calbedor.bj.zxs.event;

public class LoginSuccessEvent   {
    private boolean loginSuccess;

    public LoginSuccessEvent(boolean b) {
        this.loginSuccess = b;
    }

    public boolean getLoggedIn() {
        return this.loginSuccess;
    }

    public void setLoggedIn(boolean loginSuccess) {
        this.loginSuccess = loginSuccess;
    }
}
