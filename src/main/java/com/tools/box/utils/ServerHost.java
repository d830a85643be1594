package com.tools.box.utils;

/* The one setting that points the app's HTTP requests at another host: the system property toolbox.server
   (e.g. http://127.0.0.1:8080). Unset, each request goes to the host its code names. */
public final class ServerHost {
    public static String url(String url) {
        String server = System.getProperty("toolbox.server");
        // With no override set, or with a null url, the url is returned unchanged.
        if (server == null || server.isEmpty() || url == null) return url;
        int scheme = url.indexOf("://");
        int path = scheme < 0 ? -1 : url.indexOf('/', scheme + 3);
        // The scheme, host and port of url are replaced by server with its trailing slashes cut,
        // and the path and query are kept. A url without a scheme or without a path becomes server
        // + "/".
        return server.replaceAll("/+$", "") + (path < 0 ? "/" : url.substring(path));
    }
}
