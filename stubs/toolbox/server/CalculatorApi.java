/* Part of the service stand-in (see ToolboxServer). */
package toolbox.server;

import com.sun.net.httpserver.HttpServer;

class CalculatorApi {
    static void register(HttpServer server) {
    }
}
