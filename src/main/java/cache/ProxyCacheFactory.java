/*
 * Holds one HttpProxyCacheServer for the process, created on the first request from the
 * application context so that it outlives any single screen.
 */
package cache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

/**
 * 音频缓存代理，全应用共用一个
 */
public class ProxyCacheFactory {

    private static ProxyCacheFactory instance;

    private final HttpProxyCacheServer proxy;

    private ProxyCacheFactory(Context context) {
        proxy = new HttpProxyCacheServer(context.getApplicationContext());
    }

    /**
     * Synchronized so that concurrent first calls can't create two proxy servers.
     */
    public static synchronized ProxyCacheFactory getInstance(Context context) {
        if (instance == null) {
            instance = new ProxyCacheFactory(context);
        }
        return instance;
    }

    public HttpProxyCacheServer getProxy() {
        return proxy;
    }
}
