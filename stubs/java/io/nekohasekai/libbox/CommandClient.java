// Stand-in for the sing-box libbox gomobile core: a command client that talks to the running
// service of the stand-in; it routes no traffic.
package io.nekohasekai.libbox;

public final class CommandClient {

    CommandClient() {
    }

    /**
     * Throws when no service runs.
     */
    public SystemProxyStatus getSystemProxyStatus() throws Exception {
        return Libbox.runningService().systemProxyStatus();
    }

    /**
     * Throws when no service runs, or its config offers no system proxy.
     */
    public void setSystemProxyEnabled(boolean enabled) throws Exception {
        Libbox.runningService().setSystemProxyEnabled(enabled);
    }
}
