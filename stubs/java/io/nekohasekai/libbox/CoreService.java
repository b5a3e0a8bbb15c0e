// Stand-in for the sing-box libbox gomobile core: a service built from a checked config. Started,
// it becomes the running service that command clients talk to; it routes no traffic.
package io.nekohasekai.libbox;

import com.google.gson.JsonObject;

public final class CoreService {

    private final boolean systemProxyAvailable;
    private boolean systemProxyEnabled;
    private boolean closed;

    CoreService(JsonObject config) {
        systemProxyAvailable = Libbox.hasSystemProxy(config);
        systemProxyEnabled = systemProxyAvailable;
    }

    /**
     * Throws when the service is closed or another one is running.
     */
    public synchronized void start() throws Exception {
        if (closed) {
            throw new Exception("service is closed");
        }
        Libbox.setRunning(this);
    }

    public synchronized void close() {
        closed = true;
        Libbox.clearRunning(this);
    }

    synchronized SystemProxyStatus systemProxyStatus() {
        return new SystemProxyStatus(systemProxyAvailable, systemProxyEnabled);
    }

    synchronized void setSystemProxyEnabled(boolean enabled) throws Exception {
        if (!systemProxyAvailable) {
            throw new Exception("system proxy is not available in the running config");
        }
        systemProxyEnabled = enabled;
    }
}
