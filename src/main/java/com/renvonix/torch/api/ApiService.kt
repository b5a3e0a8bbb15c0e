/*
 * Declares the backend's HTTP calls for Retrofit. Every method is a suspend form-encoded POST to a
 * relative path resolved against the client's base URL. Each one returns Response wrapping
 * ApiResponse, so callers can inspect both the HTTP status and the envelope's own status before
 * using data. Every call except register sends username, token and platform fields.
 */
package com.renvonix.torch.api

import com.renvonix.torch.api.model.DefaultResponse
import com.renvonix.torch.api.model.LocationResponse
import com.renvonix.torch.api.model.Product
import com.renvonix.torch.api.model.TrojanResponse
import com.renvonix.torch.api.model.UserInfo
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiService {
    @FormUrlEncoded
    @POST("api/register.json")
    suspend fun register(
        @Field("platform") platform: String,
        @Field("channel") channel: String,
        @Field("deviceId") deviceId: String?,
        @Field("deviceName") deviceName: String?,
        @Field("imsi") imsi: String?,
        @Field("androidId") androidId: String?
    ): Response<ApiResponse<UserInfo>>

    @FormUrlEncoded
    @POST("api/userInfo.json")
    suspend fun getUserInfo(
        @Field("username") username: String,
        @Field("token") token: String,
        @Field("platform") platform: String
    ): Response<ApiResponse<UserInfo>>

    @FormUrlEncoded
    @POST("api/locations.json")
    suspend fun getLocations(
        @Field("username") username: String,
        @Field("token") token: String,
        @Field("platform") platform: String
    ): Response<ApiResponse<LocationResponse>>

    /**
     * Uses the same three credential fields as getLocations and differs only in path and result
     * type.
     */
    @FormUrlEncoded
    @POST("api/acquireTrojan.json")
    suspend fun getTrojanRoutes(
        @Field("username") username: String,
        @Field("token") token: String,
        @Field("platform") platform: String
    ): Response<ApiResponse<TrojanResponse>>

    /**
     * state and errorState are left out of the form body when null, and the response is parsed as
     * TrojanResponse.
     */
    @FormUrlEncoded
    @POST("api/setConnectStat.json")
    suspend fun setConnectionStatus(
        @Field("username") username: String,
        @Field("token") token: String,
        @Field("platform") platform: String,
        @Field("geo") geo: String,
        @Field("gateway") gateway: String,
        @Field("version") version: String,
        @Field("state") state: String?,
        @Field("errorState") errorState: String?,
    ): Response<ApiResponse<TrojanResponse>>

    @FormUrlEncoded
    @POST("api/sign.json")
    suspend fun signIn(
        @Field("username") username: String,
        @Field("token") token: String,
        @Field("platform") platform: String
    ): Response<ApiResponse<UserInfo>>

    /**
     * Here the data is parsed as a list of Product rather than a single object.
     */
    @FormUrlEncoded
    @POST("api/listProduct.json")
    suspend fun listProducts(
        @Field("username") username: String,
        @Field("token") token: String,
        @Field("platform") platform: String
    ): Response<ApiResponse<List<Product>>>

    /**
     * This path and bindEmail's have no .json suffix, unlike the other calls, so each resolves to
     * exactly the string given.
     */
    @FormUrlEncoded
    @POST("api/sendEmailCode")
    suspend fun sendEmailCode(
        @Field("username") username: String,
        @Field("token") token: String,
        @Field("platform") platform: String,
        @Field("email") email: String,
        @Field("version") version: String
    ): Response<ApiResponse<DefaultResponse>>

    /**
     * Sends the code field together with email and version, and the response is parsed as
     * UserInfo.
     */
    @FormUrlEncoded
    @POST("api/bindEmail")
    suspend fun bindEmail(
        @Field("username") username: String,
        @Field("token") token: String,
        @Field("platform") platform: String,
        @Field("email") email: String,
        @Field("version") version: String,
        @Field("code") code: String
    ): Response<ApiResponse<UserInfo>>
}
