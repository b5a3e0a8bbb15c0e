/*
 * Holds the type-dependent part of a profile, serialized by Gson inside ProfileManager's list.
 */
package com.renvonix.torch.database

import java.util.Date

/**
 * For a Local profile path is the config file; for a Remote one it holds the gateway's
 * GatewayConfig JSON, or the config file once UpdateProfileWork has fetched remoteURL into one.
 */
class TypedProfile {

    enum class Type {
        Local,
        Remote,
    }

    var type = Type.Local
    var path = ""
    var remoteURL = ""
    /**
     * Epoch zero stays until UpdateProfileWork stores its first fetch.
     */
    var lastUpdated = Date(0L)
    var autoUpdate = false

    /**
     * In minutes.
     */
    var autoUpdateInterval = 60
}
