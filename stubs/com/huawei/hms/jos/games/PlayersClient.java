// Stand-in for Huawei's game player service: the player request completes.
package com.huawei.hms.jos.games;

import android.util.Log;

import com.huawei.hmf.tasks.Task;

public class PlayersClient {
    public Task<Void> getGamePlayer() {
        Log.i("PlayersClient", "getGamePlayer");
        return new Task<>(null, null);
    }
}
