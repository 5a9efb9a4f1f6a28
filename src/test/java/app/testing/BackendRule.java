/*
 * Ties a backend server to each test's lifetime. before() starts it and publishes its URL in the
 * app.base.url system property, and after() removes that property before stopping the server.
 */
package app.testing;

import org.junit.rules.ExternalResource;

import backend.BackendServer;

/**
 * Starts the backend stand-in on a free port before each test, points the app at it through the
 * app.base.url setting, and stops it afterwards.
 */
public final class BackendRule extends ExternalResource {
    private BackendServer server;

    @Override
    protected void before() throws Throwable {
        server = BackendServer.start(0);
        System.setProperty("app.base.url", server.url());
    }

    @Override
    protected void after() {
        System.clearProperty("app.base.url");
        server.stop();
    }

    public BackendServer server() {
        return server;
    }
}
