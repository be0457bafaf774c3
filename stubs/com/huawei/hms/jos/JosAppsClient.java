// Stand-in for Huawei's game services start-up: init succeeds. A test may set initFailure, which the
// next init fails with, once.
package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;

public class JosAppsClient {
    public static ApiException initFailure;

    public Task<Void> init(AppParams params) {
        ApiException failure = initFailure;
        initFailure = null;
        return new Task<>(null, failure);
    }
}
