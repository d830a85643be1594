package com.tools.box;

import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;

import java.io.IOException;

import toolbox.server.ToolboxServer;

/** The service stand-in on a free loopback port for one test, with the app's requests pointed at it. */
public class ServiceStandIn extends ExternalResource {
    public HttpServer server;

    @Override
    protected void before() throws IOException {
        // Port 0 lets the system pick a free port, so separate runs don't collide.
        server = ToolboxServer.start(0);
        System.setProperty("toolbox.server", ToolboxServer.base(server));
    }

    @Override
    protected void after() {
        // Cleared before stopping, so later requests never reach a stopped server.
        System.clearProperty("toolbox.server");
        server.stop(0);
    }
}
