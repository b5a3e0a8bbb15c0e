// Stand-in for the sing-box libbox gomobile core: the system proxy state of the running service
// of the stand-in; it routes no traffic.
package io.nekohasekai.libbox;

public final class SystemProxyStatus {

    private final boolean available;
    private final boolean enabled;

    SystemProxyStatus(boolean available, boolean enabled) {
        this.available = available;
        this.enabled = enabled;
    }

    /**
     * True when the running config has an inbound whose platform.http_proxy is enabled.
     */
    public boolean getAvailable() {
        return available;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
