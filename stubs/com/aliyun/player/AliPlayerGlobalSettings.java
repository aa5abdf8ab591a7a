// A stand-in for the Aliyun player SDK's AliPlayerGlobalSettings, written for this project:
// the stand-in player loads no media, so there is nothing to cache.
package com.aliyun.player;

public class AliPlayerGlobalSettings {
    public static void enableLocalCache(boolean enable, int maxBufferMemoryKB, String localCacheDir) {
    }
}
