package com.renvonix.torch.api

import com.renvonix.torch.api.model.UserInfo
import kotlinx.coroutines.flow.Flow

/**
 * Interface for providing access to user credentials
 */
interface UserCredentialsProvider {
    /**
     * Flow that emits the current user info
     */
    val userFlow: Flow<UserInfo?>
}
