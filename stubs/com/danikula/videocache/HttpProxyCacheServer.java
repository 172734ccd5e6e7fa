/*
 * Stand-in for AndroidVideoCache's caching proxy, which is not served: it caches nothing and
 * hands each URL on unchanged.
 */
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
