/* Part of the service stand-in (see ToolboxServer). */
package toolbox.server;

import com.sun.net.httpserver.HttpServer;

class RubbishApi {
    static void register(HttpServer server) {
    }
}
