// Stand-in for Huawei's sign-in result parser: a result that carries a signed-in account (its open id
// in the extra EXTRA_OPEN_ID) succeeds, any other fails with an ApiException.
package com.huawei.hms.support.hwid;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class HuaweiIdAuthManager {
    public static final String EXTRA_OPEN_ID = "openId";
    private static final int STATUS_SIGN_IN_FAILED = 2001;

    public static Task<AuthHuaweiId> parseAuthResultFromIntent(Intent data) {
        String openId = data.getStringExtra(EXTRA_OPEN_ID);
        if (openId == null) {
            return new Task<>(null, new ApiException(STATUS_SIGN_IN_FAILED));
        }
        return new Task<>(new AuthHuaweiId(openId), null);
    }
}
