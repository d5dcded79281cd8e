/*
 * Describes, as a Retrofit interface, the HTTP requests the app sends to its backend: session and
 * account calls, order acceptance and delivery steps, location and status updates, wallet, payout
 * and earnings queries, inbox messages, and image uploads. Retrofit builds the implementation at
 * runtime and resolves each relative path against the base URL of the Retrofit instance that
 * created it. Every method but getDriverStatus returns a Call<ResponseBody> that sends nothing
 * until it is executed or enqueued; it runs once, and the caller parses and closes the raw body.
 * The methods share no state, and many endpoints come in several suffixed variants, so the method
 * chosen decides which server path is hit.
 */
package com.jalledex.rusherapp.interfaces;

import com.jalledex.rusherapp.profile.DriverStats;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Each method's annotation, not its Java name, fixes the path and HTTP verb, so methods with
 * different names can reach the same endpoint. Overloads are told apart only by their parameter
 * lists.
 */
public interface ApiService {

    @GET("check_status")
    Call<ResponseBody> checkStatus(
            @Query("token") String token,
            @Query("language") String language);

    /**
     * The boxed Integer parameters let a caller pass null, which drops that key from the URL
     * instead of sending a value. The 112020 and 010421 variants below take the same four
     * parameters in the same order.
     */
    @GET("rusher_cancel_order")
    Call<ResponseBody>  cancelOrderWithValidation(
            @Query("cancel_reason") Integer cancelReason,
            @Query("cancel_message") String cancelMesssage,
            @Query("order_id") Integer orderId,
            @Query("token") String token);

    @GET("logout")
    Call<ResponseBody> logOut(
            @Query("token") String token);

    /**
     * Takes no token, so it can run before any session exists.
     */
    @GET("check_latest_version")
    Call<ResponseBody> checkLatestVersion();

    /**
     * Query parameters are added to the URL in declaration order, so this sends token, request_id,
     * order_id, which differs from the accept endpoints' order_id, request_id, token.
     */
    @GET("verify_job_order_010421")
    Call<ResponseBody> verifyJobOrder010421(
            @Query("token") String token,
            @Query("request_id") Integer requestId,
            @Query("order_id") Integer orderId);

    @GET("accept_request_010421")
    Call<ResponseBody> acceptRequest010421(
            @Query("order_id") Integer orderId,
            @Query("request_id") Integer requestId,
            @Query("token") String token);

    /**
     * acceptRequestNew reaches the path suffixed 071020. Its parameters match acceptRequest,
     * acceptRequest110420, acceptRequest121420 and acceptRequest010421, so only the path tells
     * these apart.
     */
    @GET("accept_request_071020")
    Call<ResponseBody> acceptRequestNew(
            @Query("order_id") Integer orderId,
            @Query("request_id") Integer requestId,
            @Query("token") String token);

    /**
     * user_id is a primitive int and so is always sent, unlike the boxed parameters, which vanish
     * when null. order_id is a String here but an Integer in backgroundFetchPer5Sec.
     */
    @GET("background_every_five_seconds_110420")
    Call<ResponseBody> backgroundFetchPer5Sec110420(
            @Query("latitude") String latitude,
            @Query("longitude") String longitude,
            @Query("token") String token,
            @Query("city") String city,
            @Query("background_type") Integer backgroundType,
            @Query("order_id") String orderIdPickupDrop,
            @Query("user_id") int user_id);

    /**
     * Sends only the mobile number, with no token, so it works when the current token is no longer
     * accepted.
     */
    @GET("refresh_token")
    Call<ResponseBody> refreshToken(
            @Query("mobile_number") String mobile_number
    );

    @GET("rusher_cancel_order_112020")
    Call<ResponseBody>  cancelOrder112020(
            @Query("cancel_reason") Integer cancelReason,
            @Query("cancel_message") String cancelMesssage,
            @Query("order_id") Integer orderId,
            @Query("token") String token);



    /**
     * Shares its suffix with driver_order_details_011821, which getOrderDetails112020 reaches.
     * This one hits the collect_order_details path.
     */
    @GET("collect_order_details_011821")
    Call<ResponseBody> collectOrderDetails(
            @Query("order_id") Integer orderId,
            @Query("token") String token);

    @GET("accept_request")
    Call<ResponseBody> acceptRequest(
            @Query("order_id") Integer orderId,
            @Query("request_id") Integer requestId,
            @Query("token") String token);

    /**
     * Returns the raw body of the same path that getDriverStatus reads as a converted DriverStats
     * stream.
     */
    @GET("get_driver_profile")
    Call<ResponseBody> getDriverProfile(
            @Query("token") String token);

    @GET("language")
    Call<ResponseBody> language(
            @Query("type") String type,
            @Query("language") String language,
            @Query("token") String token);

    /**
     * Overload with a single parameter, sent under the key token. No unique_phone_id key is sent
     * at all, which is different from sending it with an empty value.
     */
    @GET("user_unique_phone_id")
    Call<ResponseBody>  dr_save_phone_id(
            @Query("token") String room_id
    );

    /**
     * Two-argument overload of the same path. A null unique_phone_id would make this behave like
     * the one-argument form.
     */
    @GET("user_unique_phone_id")
    Call<ResponseBody>  dr_save_phone_id(
            @Query("token") String token,
            @Query("unique_phone_id") String unique_phone_id
    );

    @POST("send_message")
    Call<ResponseBody>  dr_send_notif(
            @Query("message") String message,
            @Query("order_id") Integer orderId,
            @Query("unique_id") String unique_id,
            @Query("mesage_type") Integer messageType,
            @Query("time_stamp") String time_stamp,
            @Query("sender_type") String sender_type,
            @Query("title") String title,
            @Query("device_id") String device_id,
            @Query("device_type") Integer device_type,
            @Query("type") Integer type
    );

    /**
     * Retrofit encodes characters such as & and = inside a query value, so a preformatted
     * parameter string arrives as one googleparams value rather than as separate parameters.
     */
    @GET("get_google_api_result")
    Call<ResponseBody> getGoogleApiResult(
            @Query("googleparams") String googleparams);

    @GET("number_validation")
    Call<ResponseBody> numberValidation(
            @Query("type") String type,
            @Query("mobile_number") String mobile_number,
            @Query("country_code") String contryCode,
            @Query("language") String language);

    @FormUrlEncoded
    @POST("reset_password")
    Call<ResponseBody> resetPassword(
            @Query("type") String type,
            @Query("mobile_number") String mobile_number,
            @Query("country_code") String contryCode,
            @Field("password") String password);

    /**
     * cancel_reason is a String here, while the rusher_cancel_order endpoints take it as an
     * Integer.
     */
    @GET("cancel_request")
    Call<ResponseBody>  notAcceptRequest(
            @Query("order_id") Integer orderId,
            @Query("request_id") Integer requestId,
            @Query("token") String token,
            @Query("cancel_reason") String cancel_reason);

    @GET("rusher_refuse_order")
    Call<ResponseBody>  refuseOrder(
            @Query("order_id") Integer orderId,
            @Query("request_id") Integer requestId,
            @Query("token") String token,
            @Query("cancel_reason") String cancel_reason);

    @GET("start_order_delivery")
    Call<ResponseBody> startTrip(
            @Query("token") String token,
            @Query("order_id") Integer orderId);

    /**
     * amount is a String sent as given, so the caller alone decides its number format, for example
     * "150.00" versus "150".
     */
    @GET("update_driver_capital")
    Call<ResponseBody> updateWorkingCapital(
            @Query("token") String token,
            @Query("amount") String amount);

    @GET("working_capital_list")
    Call<ResponseBody> workingCapitalList(
            @Query("token") String token);

    /**
     * The five viewTransaction variants take identical parameters, and the suffixed path is the
     * only difference between them.
     */
    @GET("view_transaction_010421")
    Call<ResponseBody> viewTransaction010421(
            @Query("token") String token,
            @Query("trnx_type") String trnx_type,
            @Query("trnx_credit_id") String trnx_credit_id);

    @GET("view_transaction_090820")
    Call<ResponseBody> viewTransaction(
            @Query("token") String token,
            @Query("trnx_type") String trnx_type,
            @Query("trnx_credit_id") String trnx_credit_id);

    @GET("view_transaction_100220")
    Call<ResponseBody> viewTransaction100220(
            @Query("token") String token,
            @Query("trnx_type") String trnx_type,
            @Query("trnx_credit_id") String trnx_credit_id);

    @GET("view_transaction_110320")
    Call<ResponseBody> viewTransaction110320(
            @Query("token") String token,
            @Query("trnx_type") String trnx_type,
            @Query("trnx_credit_id") String trnx_credit_id);

    @GET("view_transaction_112020")
    Call<ResponseBody> viewTransaction112020(
            @Query("token") String token,
            @Query("trnx_type") String trnx_type,
            @Query("trnx_credit_id") String trnx_credit_id);

    /**
     * Shares view_transaction with viewOrderTransaction. The server can tell them apart only by
     * whether cashout_id or order_id is present.
     */
    @GET("view_transaction")
    Call<ResponseBody> viewCashoutTransaction(
            @Query("token") String token,
            @Query("cashout_id") String cashout_id);

    @GET("view_transaction")
    Call<ResponseBody> viewOrderTransaction(
            @Query("token") String token,
            @Query("order_id") String order_id);

    @GET("change_mobile")
    Call<ResponseBody> changeMobile(
            @Query("token") String token,
            @Query("type") String type,
            @Query("mobile_number") String mobile_number,
            @Query("country_code") String country_code);

    @GET("rusher_current_orders")
    Call<ResponseBody> rusherCurrentOrders(
            @Query("token") String token);

    @GET("dropoff_data")
    Call<ResponseBody>  dropOffData(
            @Query("token") String token,
            @Query("order_id") Integer orderId
    );

    @GET("add_card_details")
    Call<ResponseBody> addCard(
            @Query("stripe_id") String stripeId,
            @Query("token") String token);

    @GET("get_card_details")
    Call<ResponseBody> viewCard(
            @Query("token") String token);

    /**
     * Each map entry becomes its own query parameter after type. Retrofit rejects a null map, a
     * null key or a null value with an IllegalArgumentException when the call is built.
     */
    @GET("login")
    Call<ResponseBody> login(
            @Query("type") String type,
            @QueryMap HashMap<String, String> loginValues);

    /**
     * Query order in the URL is type, then the map's entries in the map's iteration order, then
     * language.
     */
    @GET("register")
    Call<ResponseBody> register(
            @Query("type") String type,
            @QueryMap HashMap<String, String> registerDetails,
            @Query("language") String language);

    @FormUrlEncoded
    @POST("gcash-pay")
    Call<ResponseBody> gcashCashin(
            @Field("rusherId") String rusherId,
            @Field("amount") String amount
    );

    // The full request URL is supplied by the caller
    @GET
    Call<ResponseBody> paymayaCashin(
            @Url String url
    );

    /**
     * An absolute URL passed here replaces the Retrofit base URL entirely, while a relative one is
     * resolved against it.
     */
    @GET
    Call<ResponseBody> paymayaCashout(
            @Url String url
    );

    /**
     * The RequestBody is sent unchanged, and its own media type becomes the request's content
     * type. The token still rides in the query string.
     */
    @POST("add_payout_perference")
    Call<ResponseBody> uploadStripe(
            @Body RequestBody description,
            @Query("token") String token);

    @GET("payout_details")
    Call<ResponseBody> stripeList(
            @Query("token") String token);

    @GET("payout_changes")
    Call<ResponseBody> payoutChange(
            @Query("token") String token,
            @Query("type") String type,
            @Query("payout_id") String payout_id);

    /**
     * start_date is a plain String passed through, so its format is whatever the caller and server
     * agree on.
     */
    @GET("earning_list")
    Call<ResponseBody> earningList(
            @Query("token") String token,
            @Query("type") String type,
            @Query("start_date") String start_date);

    @GET("weekly_trip")
    Call<ResponseBody> weeklyList(
            @Query("token") String token);

    @GET("weekly_statement")
    Call<ResponseBody> weeklyDetail(
            @Query("token") String token,
            @Query("date") String date);

    @GET("daily_statement")
    Call<ResponseBody> dailyDetail(
            @Query("token") String token,
            @Query("date") String date);

    @GET("pay_to_admin")
    Call<ResponseBody> payToAdmin(
            @Query("amount") String amount,
            @Query("token") String token);

    @GET("add_cashout_request")
    Call<ResponseBody> addCashoutRequest(
            @Query("token") String token,
            @Query("amount") String amount);

    @GET("cashout_transaction_history")
    Call<ResponseBody> cashoutTransferHistory(
            @Query("token") String token);

    @GET("transfer_pay_to_service")
    Call<ResponseBody> transferPayToService(
            @Query("token") String token,
            @Query("pay_amount") String pay_amount,
            @Query("rusher_id") String rusher_id);

    /**
     * offset and limit are Strings, so paging arithmetic happens on the caller's side before
     * conversion. serviceWalletHistory and its 102220 variant take the same three parameters.
     */
    @GET("pay_wallet_history")
    Call<ResponseBody> payWalletHistory(
            @Query("token") String token,
            @Query("offset") String offset,
            @Query("limit") String limit);

    @GET("service_wallet_history")
    Call<ResponseBody> serviceWalletHistory(
            @Query("token") String token,
            @Query("offset") String offset,
            @Query("limit") String limit);

    @GET("service_wallet_history_102220")
    Call<ResponseBody> serviceWalletHistory102220(
            @Query("token") String token,
            @Query("offset") String offset,
            @Query("limit") String limit);

    /**
     * markupPrice is a Double, and Retrofit writes it with Double's toString, so 25.0 is sent as
     * "25.0".
     */
    @GET("rusher_add_order_item_112020")
    Call<ResponseBody>  rusherAddOrder112020(
            @Query("token") String token,
            @Query("order_id") String orderId,
            @Query("markup_price") Double markupPrice,
            @Query("quantity") Integer quantity,
            @Query("menu_name") String menuName
    );

    /**
     * Shares its path with rusherRemoveOrdersRecent112020. This one identifies the item by
     * order_item_id, the other by added_order_item_id.
     */
    @GET("rusher_remove_order_112020")
    Call<ResponseBody>  rusherRemoveOrders112020(
            @Query("token") String token,
            @Query("order_id") String orderId,
            @Query("order_item_id") String orderItemId,
            @Query("is_validated") Integer isValidated
    );

    @GET("rusher_remove_order_112020")
    Call<ResponseBody>  rusherRemoveOrdersRecent112020(
            @Query("token") String token,
            @Query("order_id") String orderId,
            @Query("added_order_item_id") String addedOrderItemId,
            @Query("is_validated") Integer isValidated
    );

    /**
     * Unlike rusherAddOrder112020, quantity here is a String, so the caller formats it.
     */
    @GET("rusher_modify_order_112020")
    Call<ResponseBody>  modifyOrderItem112020(
            @Query("token") String token,
            @Query("order_item_id") String order_item_id,
            @Query("quantity") String quantity,
            @Query("menu_item_id") String menu_item_id,
            @Query("order_id") String order_id,
            @Query("is_validated") Integer isValidated
    );

    /**
     * The amount Double is formatted by toString. A null is_validated leaves the key out.
     */
    @GET("rusher_modify_subtotal")
    Call<ResponseBody>   modifySubtotal (
            @Query("token") String token,
            @Query("order_id") String order_id,
            @Query("amount") Double amount ,
            @Query("is_validated") Integer isValidated
    );

    /**
     * The only method not returning a raw Call. The Retrofit instance needs an RxJava call adapter
     * for Observable and a converter able to build DriverStats; without them, creating the service
     * fails for this method. The request is sent when the Observable is subscribed.
     */
    @GET("get_driver_profile")
    Observable<DriverStats> getDriverStatus(@Query("token") String driver_id);

    @GET("forgot_password")
    Call<ResponseBody> forgotPassword(
            @Query("type") String type,
            @Query("mobile_number") String mobile_number,
            @Query("country_code") String contryCode,
            @Query("language") String language);

    @GET("accept_request_110420")
    Call<ResponseBody> acceptRequest110420(
            @Query("order_id") Integer orderId,
            @Query("request_id") Integer requestId,
            @Query("token") String token);

    @GET("accept_request_121420")
    Call<ResponseBody> acceptRequest121420(
            @Query("order_id") Integer orderId,
            @Query("request_id") Integer requestId,
            @Query("token") String token);

    /**
     * A POST whose values all travel as query parameters. No body or form fields are declared.
     */
    @POST("google_login")
    Call<ResponseBody> googleLogin(
            @Query("google_token")  String google_token,
            @Query("provider_id")  String provider_id,
            @Query("type") String type);

    @GET("update_availability_status")
    Call<ResponseBody> updateAvailabilityStatus(
            @Query("token") String token,
            @Query("status") String status);

    /**
     * The whole query comes from the map, so any token or coordinates the server needs must be put
     * in it by the caller. Null keys or values are rejected.
     */
    @GET("update_driver_location")
    Call<ResponseBody> updateLocation(
            @QueryMap HashMap<String, String> update);

    /**
     * This overload adds user_app_version. The four-parameter form below sends the same keys
     * without it.
     */
    @GET("update_device_id")
    Call<ResponseBody>  updateDeviceId(
            @Query("type") Integer type,
            @Query("token") String token,
            @Query("device_type") String device_type,
            @Query("device_id") String device_id,
            @Query("user_app_version") String user_app_version
    );

    @GET("update_device_id")
    Call<ResponseBody>  updateDeviceId(
            @Query("type") Integer type,
            @Query("token") String token,
            @Query("device_type") String device_type,
            @Query("device_id") String device_id
    );


    /**
     * The 110420 variant takes the same status and token, and only its path differs.
     */
    @GET("get_cancel_reason_rusher")
    Call<ResponseBody>  getCancelReasons(
            @Query("status") Integer statusValue,
            @Query("token") String token);

    @GET("get_cancel_reason_rusher_110420")
    Call<ResponseBody>  getCancelReasons110420(
            @Query("status") Integer statusValue,
            @Query("token") String token);

    /**
     * With null offset or limit those keys are dropped, which makes the request match the
     * one-argument overload below.
     */
    @GET("latest_inbox_msg")
    Call<ResponseBody>  latestInboxMessages(
            @Query("token") String token,
            @Query("offset") Integer offset,
            @Query("limit") Integer limit);

    @GET("latest_inbox_msg")
    Call<ResponseBody>  latestInboxMessages(
            @Query("token") String token);

    /**
     * delete_all is an Integer flag. When it is null only campaign_id is sent.
     */
    @GET("remove_inbox_msg")
    Call<ResponseBody>  removeInboxMessage(
            @Query("token") String token,
            @Query("campaign_id") String campaign_id,
            @Query("delete_all") Integer deleteAll
    );

    @GET("seen_inbox_msg")
    Call<ResponseBody>  seenInboxMessage(
            @Query("token") String token,
            @Query("campaign_id") String campaign_id
    );

    @GET("check_payment_pending")
    Call<ResponseBody>  checkPaymentPending(
            @Query("token") String token,
            @Query("paymentid") String paymentid);

    /**
     * The Java parameter named received goes out under the key recipient. issues is a free-text
     * String URL-encoded into the query.
     */
    @GET("drop_off_delivery")
    Call<ResponseBody>  dropOff(
            @Query("token") String token,
            @Query("order_id") Integer orderId,
            @Query("recipient") Integer received,
            @Query("is_thumbs") Integer is_thumbs,
            @Query("issues") String issues
    );

    /**
     * statusParam is sent under the key status alongside the driver's latitude, longitude and
     * city, so one request both toggles status and reports position.
     */
    @GET("toggle_rusher_status")
    Call<ResponseBody>  updateRusherStatus(
            @Query("token") String token,
            @Query("status") Integer statusParam,
            @Query("latitude") String latitude,
            @Query("longitude") String longitude,
            @Query("city") String city
    );

    /**
     * Same parameter list as rusherAddOrder112020 and rusherAddOrder, with a different path.
     */
    @GET("rusher_add_order_item_102820")
    Call<ResponseBody>  rusherAddOrder102820(
            @Query("token") String token,
            @Query("order_id") String orderId,
            @Query("markup_price") Double markupPrice,
            @Query("quantity") Integer quantity,
            @Query("menu_name") String menuName
    );

    @GET("rusher_remove_order_102820")
    Call<ResponseBody>  rusherRemoveOrders102820(
            @Query("token") String token,
            @Query("order_id") String orderId,
            @Query("order_item_id") String orderItemId,
            @Query("is_validated") Integer isValidated
    );

    /**
     * Like the 112020 pair, this path is shared by two methods that differ only in whether
     * order_item_id or added_order_item_id is sent.
     */
    @GET("rusher_remove_order_102820")
    Call<ResponseBody>  rusherRemoveOrdersRecent102820(
            @Query("token") String token,
            @Query("order_id") String orderId,
            @Query("added_order_item_id") String addedOrderItemId,
            @Query("is_validated") Integer isValidated
    );

    @GET("rusher_modify_order_102820")
    Call<ResponseBody>  modifyOrderItem102820(
            @Query("token") String token,
            @Query("order_item_id") String order_item_id,
            @Query("quantity") String quantity,
            @Query("menu_item_id") String menu_item_id,
            @Query("order_id") String order_id,
            @Query("is_validated") Integer isValidated
    );

    /**
     * Despite its name, this reaches driver_order_details_011821. getOrderDetails102820 and
     * getOrderDetails110320 follow with matching suffixes.
     */
    @GET("driver_order_details_011821")
    Call<ResponseBody> getOrderDetails112020(
            @Query("order_id") Integer orderId,
            @Query("token") String token);

    @GET("driver_order_details_102820")
    Call<ResponseBody> getOrderDetails102820(
            @Query("order_id") Integer orderId,
            @Query("token") String token);

    @GET("driver_order_details_110320")
    Call<ResponseBody> getOrderDetails110320(
            @Query("order_id") Integer orderId,
            @Query("token") String token);

    /**
     * Overload with is_validated, which hits the 102320 path. The three-argument overload below
     * hits the unsuffixed rusher_remove_order.
     */
    @GET("rusher_remove_order_102320")
    Call<ResponseBody> rusherRemoveOrdersRecent(
            @Query("token") String token,
            @Query("order_id") String orderId,
            @Query("added_order_item_id") String addedOrderItemId,
            @Query("is_validated") Integer isValidated);


    @GET("rusher_remove_order")
    Call<ResponseBody>  rusherRemoveOrdersRecent(
            @Query("token") String token,
            @Query("order_id") String orderId,
            @Query("added_order_item_id") String addedOrderItemId
    );

    /**
     * orderId is an Integer here, so a null value omits order_id, while
     * backgroundFetchPer5Sec110420 takes it as a String plus a primitive user_id.
     */
    @GET("background_every_five_seconds")
    Call<ResponseBody> backgroundFetchPer5Sec(
            @Query("latitude") String latitude,
            @Query("longitude") String longitude,
            @Query("token") String token,
            @Query("city") String city,
            @Query("background_type") Integer backgroundType,
            @Query("order_id") Integer orderId);

    /**
     * verifyOrder and verifyJobOrder take the same parameters but reach different paths.
     */
    @GET("job_order_validation")
    Call<ResponseBody> verifyOrder(
            @Query("token") String token,
            @Query("request_id") Integer requestId,
            @Query("order_id") Integer orderId );

    @GET("verify_job_order")
    Call<ResponseBody> verifyJobOrder(
            @Query("token") String token,
            @Query("request_id") Integer requestId,
            @Query("order_id") Integer orderId);

    /**
     * user_id is a primitive int, so it is always present in the URL.
     */
    @GET("background_every_one_minute")
    Call<ResponseBody> backgroundFetchPer60Sec(
            @Query("token") String token,
            @Query("user_id") int user_id);

    /**
     * A null orderId drops order_id while still sending location and city.
     */
    @GET("home_dr_rusher_new")
    Call<ResponseBody> homeRusherNew(
            @Query("latitude") String latitude,
            @Query("longitude") String longitude,
            @Query("token") String token,
            @Query("city") String city,
            @Query("order_id") Integer orderId);

    /**
     * walletLayout reaches home_dr_rusher, and walletLayout091920 reaches home_rusher_010421.
     * Neither name matches its path.
     */
    @GET("home_dr_rusher")
    Call<ResponseBody> walletLayout(
            @Query("token") String token);

    @GET("home_rusher_010421")
    Call<ResponseBody> walletLayout091920(
            @Query("token") String token);

    @Multipart
    @POST("upload_profile_image")
    Call<ResponseBody> uploadProfileImage(
            @Query("token") String token,
            @Part MultipartBody.Part image
    );

    @GET("driver_order_details")
    Call<ResponseBody> getOrderDetails(
            @Query("order_id") Integer orderId,
            @Query("token") String token
    );

    /**
     * Each completeDelivery variant posts a caller-built RequestBody with the token in the query.
     * completeDelivery, completeDelivery100220 and completeDelivery102720 all reach the same
     * 102720 path.
     */
    @POST("complete_order_delivery_112020")
    Call<ResponseBody> completeDelivery112020(
            @Body RequestBody description,
            @Query("token") String token
    );

    @POST("complete_order_delivery_102720")
    Call<ResponseBody> completeDelivery(
            @Body RequestBody description,
            @Query("token") String token
    );

    @POST("complete_order_delivery_090820")
    Call<ResponseBody> completeDelivery090820(
            @Body RequestBody description,
            @Query("token") String token
    );

    @POST("complete_order_delivery_100120")
    Call<ResponseBody> completeDelivery100120(
            @Body RequestBody description,
            @Query("token") String token
    );

    @POST("complete_order_delivery_102720")
    Call<ResponseBody> completeDelivery100220(
            @Body RequestBody description,
            @Query("token") String token
    );

    @POST("complete_order_delivery_102720")
    Call<ResponseBody> completeDelivery102720(
            @Body RequestBody description,
            @Query("token") String token
    );

    @POST("complete_order_delivery_010421")
    Call<ResponseBody> completeDelivery010421(
            @Body RequestBody description,
            @Query("token") String token
    );

    /**
     * Map entries come before token in the URL. If the map also holds a "token" key, both values
     * are sent.
     */
    @GET("update_driver_profile")
    Call<ResponseBody> updateProfile(
            @QueryMap HashMap<String, String> values,
            @Query("token") String token
    );

    /**
     * vehicleType is an Integer, so a null drops vehicle_type while the other fields are still
     * sent.
     */
    @GET("vehicle_details")
    Call<ResponseBody> addVehicle(
            @Query("type") String type,
            @Query("vehicle_type") Integer vehicleType,
            @Query("vehicle_name") String vehicleName,
            @Query("vehicle_number") String vehicleNumber,
            @Query("token") String token
    );

    /**
     * The body's own content type is used. type is a query parameter that travels alongside the
     * upload.
     */
    @POST("upload_image")
    Call<ResponseBody> uploadImage(
            @Body RequestBody description,
            @Query("token") String token,
            @Query("type") String type
    );

    /**
     * order_id is a String here, while most order endpoints take it as an Integer.
     */
    @POST("upload_map_image")
    Call<ResponseBody> uploadMapImage(
            @Body RequestBody description,
            @Query("token") String token,
            @Query("order_id") String order_id
    );

    @POST("upload_chat_image")
    Call<ResponseBody> dr_upload_img(
            @Body RequestBody description,
            @Query("token") String token
    );

    @POST("document_upload")
    Call<ResponseBody>  uploadDocumentImage(
            @Body RequestBody description,
            @Query("token") String token
    );

    /**
     * The Java parameter named comments goes out under the key issues, and notes as notes.
     */
    @GET("confirm_order_delivery")
    Call<ResponseBody> confirmOrder(
            @Query("token") String token,
            @Query("order_id") Integer orderId,
            @Query("is_thumbs") Integer isThumbs,
            @Query("issues") String comments,
            @Query("notes") String notes
    );

    @GET("check_job_order_pending")
    Call<ResponseBody> checkPendingOrder(
            @Query("token") String token
    );

    @GET("order_delivery_history")
    Call<ResponseBody> orderHistory(
            @Query("token") String token);

    /**
     * orderHistoryToday and orderHistoryPast page with String offset and limit. orderHistory takes
     * no paging parameters.
     */
    @GET("order_today_history")
    Call<ResponseBody> orderHistoryToday(
            @Query("token") String token,
            @Query("offset") String offset,
            @Query("limit") String limit);

    @GET("order_past_history")
    Call<ResponseBody> orderHistoryPast(
            @Query("token") String token,
            @Query("offset") String offset,
            @Query("limit") String limit);

    @GET("particular_order")
    Call<ResponseBody>  orderDetail(
            @Query("token") String token,
            @Query("order_id") Integer orderId
    );

    @GET("get_cancel_reason")
    Call<ResponseBody> cancelOrdersReason(
            @Query("type") String type,
            @Query("token") String token
    );

    /**
     * cancel_reason is an Integer and cancel_message a String, matching the rusher_cancel_order
     * family, but the path is cancel_order_delivery.
     */
    @GET("cancel_order_delivery")
    Call<ResponseBody> cancelOrders(
            @Query("cancel_reason") Integer cancelReason,
            @Query("cancel_message") String cancelMessage,
            @Query("order_id") Integer orderId,@Query("token") String token
    );

    @GET("help_topic_list")
    Call<ResponseBody> helpCenter(
            @Query("token") String token
    );

    /**
     * The parameter named priority goes out under the key level_priority. All ticket text travels
     * URL-encoded in the query string.
     */
    @GET("submit_ticket")
    Call<ResponseBody> submitTicket(
            @Query("token") String token,
            @Query("email_address") String email_address,
            @Query("topic_title") String topic_title,
            @Query("comment_text") String comment_text,
            @Query("status") String status,
            @Query("level_priority") String priority
    );

    @POST("upload_receipt")
    Call<ResponseBody> uploadReceipt(
            @Query("token") String token,
            @Query("order_id") Integer orderId,
            @Body RequestBody body
    );

    /**
     * Same parameters as confirmOrder but a different path.
     */
    @GET("pickup_and_pay")
    Call<ResponseBody> pickUpAndPay(
            @Query("token") String token,
            @Query("order_id") Integer orderId,
            @Query("is_thumbs") Integer isThumbs,
            @Query("issues") String issues,
            @Query("notes") String notes
    );

    @GET("pickup_data")
    Call<ResponseBody> pickupData(
            @Query("token") String token,
            @Query("order_id") Integer orderId);

    /**
     * Overload without is_validated, which reaches the unsuffixed path. The six-parameter overload
     * below reaches rusher_modify_order_102320.
     */
    @GET("rusher_modify_order")
    Call<ResponseBody> modifyOrderItem(
            @Query("token") String token,
            @Query("order_item_id") String order_item_id,
            @Query("quantity") String quantity,
            @Query("menu_item_id") String menu_item_id,
            @Query("order_id") String order_id
    );

    @GET("rusher_modify_order_102320")
    Call<ResponseBody> modifyOrderItem(
            @Query("token") String token,
            @Query("order_item_id") String order_item_id,
            @Query("quantity") String quantity,
            @Query("menu_item_id") String menu_item_id,
            @Query("order_id") String order_id,
            @Query("is_validated") Integer isValidated
    );

    /**
     * The three-parameter form reaches rusher_remove_order. Adding isValidated switches to the
     * 102320 path below.
     */
    @GET("rusher_remove_order")
    Call<ResponseBody>  rusherRemoveOrders(
            @Query("token") String token,
            @Query("order_id") String orderId,
            @Query("order_item_id") String orderItemId
    );

    @GET("rusher_remove_order_102320")
    Call<ResponseBody>  rusherRemoveOrders(
            @Query("token") String token,
            @Query("order_id") String orderId,
            @Query("order_item_id") String orderItemId,
            @Query("is_validated") Integer isValidated
    );

    /**
     * Matches the suffixed add-order variants parameter for parameter, and reaches the unsuffixed
     * path.
     */
    @GET("rusher_add_order_item")
    Call<ResponseBody>  rusherAddOrder(
            @Query("token") String token,
            @Query("order_id") String orderId,
            @Query("markup_price") Double markupPrice,
            @Query("quantity") Integer quantity,
            @Query("menu_name") String menuName
    );

    /**
     * Same four parameters as cancelOrderWithValidation and cancelOrder112020, and reaches the
     * 010421 path.
     */
    @GET("rusher_cancel_order_010421")
    Call<ResponseBody>  cancelOrder010421(
            @Query("cancel_reason") Integer cancelReason,
            @Query("cancel_message") String cancelMesssage,
            @Query("order_id") Integer orderId,
            @Query("token") String token);


}
