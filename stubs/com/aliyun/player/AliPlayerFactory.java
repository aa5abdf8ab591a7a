// A stand-in for the Aliyun player SDK's AliPlayerFactory, written for this project.
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {
    public static AliListPlayer createAliListPlayer(Context context) {
        return new AliListPlayer();
    }
}
