package com.renvonix.torch.database

/**
 * id is 0 until ProfileManager.create gives the profile its own.
 */
class Profile(
    var id: Long = 0L,
    var userOrder: Long = 0L,
    var name: String = "",
    var typed: TypedProfile = TypedProfile()
)
