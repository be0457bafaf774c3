// Stand-in for Huawei's sign-in parameter builder.
package com.huawei.hms.support.account.request;

/**
 * Ignores its base params and authorization-code request, unlike Huawei's.
 */
public class AccountAuthParamsHelper {
    public AccountAuthParamsHelper(AccountAuthParams params) {
    }

    public AccountAuthParamsHelper setAuthorizationCode() {
        return this;
    }

    public AccountAuthParams createParams() {
        return new AccountAuthParams();
    }
}
