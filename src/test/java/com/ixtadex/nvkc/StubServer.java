package com.ixtadex.nvkc;

import com.ixtadex.nvkc.stubs.ApiStubServer;

import org.junit.rules.ExternalResource;

import java.nio.file.Paths;

/**
 * Runs the stand-in for the server API (stubs/) on the port the servicesUrl setting names, from
 * its data files, for one test.
 */
public class StubServer extends ExternalResource {
    public ApiStubServer server;

    @Override
    protected void before() {
        server = new ApiStubServer(Paths.get("stubs/data"));
        server.start(ApiStubServer.DEFAULT_PORT);
    }

    @Override
    protected void after() {
        server.stop();
    }
}
