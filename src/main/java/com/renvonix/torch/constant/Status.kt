/*
 * Lifecycle states of BoxService, published through its status flow.
 */
package com.renvonix.torch.constant

enum class Status {
    Stopped,
    Starting,
    Started,
    Stopping,
}
