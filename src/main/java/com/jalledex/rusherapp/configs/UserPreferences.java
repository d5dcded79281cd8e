/*
 * Wraps one injected SharedPreferences with typed getters and setters, one string key per value,
 * covering session, profile, location, trip, order, payment and display state. The constructor
 * injects prefs through the AppComponent, so AppController.onCreate must have run first. Every
 * setter uses apply(), which updates the in-memory values at once and writes to disk in the
 * background, so a getter right after a setter already sees the new value. Getters return a
 * per-key default when the key is absent.
 */
package com.jalledex.rusherapp.configs;

import android.content.SharedPreferences;

import com.jalledex.rusherapp.R;

import javax.inject.Inject;

public class UserPreferences {

    /**
     * Null until the constructor's inject call returns; every getter and setter dereferences it.
     */
    @Inject public SharedPreferences prefs;

    public UserPreferences() {
        AppController.getAppComponent().inject(this);
    }

    public void clearToken() {
        // Stores an empty string instead of removing the key; getToken returns "" in both cases,
        // so callers see no difference.
        prefs.edit().putString("token", "").apply();
    }

    public void clearAll() {
        // clear() and setType run as separate apply() calls in this order, so type ends as "2"
        // while every other key falls back to its getter default, e.g. getLanguage gives "English"
        // and getBaseUrl gives the production address.
        prefs.edit().clear().apply();
        //default value for type is 2
        setType("2");
    }

    public String getToken() {
        return prefs.getString("token", "");
    }

    public void setToken(String token) {
        prefs.edit().putString("token", token).apply();
    }

    /**
     * The default here is "", not "2"; "2" appears only after clearAll or an explicit setType, so
     * a fresh install and a cleared store read differently.
     */
    public String getType() {
        return prefs.getString("type", "");
    }

    public void setType(String type) {
        prefs.edit().putString("type", type).apply();
    }

    public String getGender() {
        return prefs.getString("gender", "");
    }

    public void setGender(String gender) {
        prefs.edit().putString("gender", gender).apply();
    }

    public String getCurrency() {
        return prefs.getString("currency", "");
    }

    public void setCurrency(String currency) {
        prefs.edit().putString("currency", currency).apply();
    }

    public String getSetCountryCurrencyType() {
        return prefs.getString("setCountryCurrencyType", "");
    }

    public void setSetCountryCurrencyType(String setCountryCurrencyType) {
        prefs.edit().putString("setCountryCurrencyType", setCountryCurrencyType).apply();
    }

    public String getCountry() {
        return prefs.getString("country", "");
    }

    public void setCountry(String country) {
        prefs.edit().putString("country", country).apply();
    }

    public void setFirstname(String firstname) {
        prefs.edit().putString("firstname", firstname).apply();
    }

    public void setLastname(String lastname) {
        prefs.edit().putString("lastname", lastname).apply();
    }

    public void setEmail(String email) {
        prefs.edit().putString("email", email).apply();
    }

    public void setPassword(String password) {
        prefs.edit().putString("password", password).apply();
    }

    public String getPhoneNumber() {
        return prefs.getString("phoneNumber", "");
    }

    public void setPhoneNumber(String phoneNumber) {
        prefs.edit().putString("phoneNumber", phoneNumber).apply();
    }

    public String getCountryCode() { return prefs.getString("countryCode", ""); }

    public void setCountryCode(String countryCode) {
        prefs.edit().putString("countryCode", countryCode).apply();
    }

    public String getDeviceId() { return prefs.getString("deviceId", ""); }

    public void setDeviceId(String deviceId) {
        prefs.edit().putString("deviceId", deviceId).apply();
    }

    /**
     * Coordinates are stored as strings under currentLat and currentLng, defaulting to "", so
     * callers must parse them and handle the empty case before using them as numbers.
     */
    public String getCurrentLat() { return prefs.getString("currentLat", ""); }

    public void setCurrentLat(String currentLat) {
        prefs.edit().putString("currentLat", currentLat).apply();
    }

    public String getPushNotification() { return prefs.getString("pushNotification", ""); }

    public void setPushNotification(String pushNotification) {
        prefs.edit().putString("pushNotification", pushNotification).apply();
    }

    public String getCurrentLng() { return prefs.getString("currentLng", ""); }

    public void setCurrentLng(String currentLng) {
        prefs.edit().putString("currentLng", currentLng).apply();
    }

    /**
     * Integer-typed setters such as setTripId unbox on putInt, so passing null throws
     * NullPointerException; getTripId returns 0 when unset.
     */
    public Integer getTripId() { return prefs.getInt("tripId", 0); }

    public void setTripId(Integer tripId) {
        prefs.edit().putInt("tripId", tripId).apply();
    }

    /**
     * driverStatus and tripStatus read as -1 when unset, which keeps the unset state apart from a
     * stored 0.
     */
    public Integer getDriverStatus() { return prefs.getInt("driverStatus", -1); }

    public void setDriverStatus(Integer driverStatus) {
        prefs.edit().putInt("driverStatus", driverStatus).apply();
    }

    public Integer getTripStatus() { return prefs.getInt("tripStatus", -1); }

    public void setTripStatus(Integer tripStatus) {
        prefs.edit().putInt("tripStatus", tripStatus).apply();
    }

    public Integer getVehicleId() { return prefs.getInt("vehicleId", 0); }

    public void setVehicleId(Integer vehicleId) {
        prefs.edit().putInt("vehicleId", vehicleId).apply();
    }

    /**
     * doc1 to doc5 each default to "", so an empty result means the slot was never written or was
     * written empty.
     */
    public String getDoc1() { return prefs.getString("doc1", ""); }


    public void setDoc1(String doc1) {
        prefs.edit().putString("doc1", doc1).apply();
    }

    public String getDoc2() { return prefs.getString("doc2", ""); }

    public void setDoc2(String doc2) {
        prefs.edit().putString("doc2", doc2).apply();
    }


    public String getDoc3() { return prefs.getString("doc3", ""); }

    public void setDoc3(String doc3) {
        prefs.edit().putString("doc3", doc3).apply();
    }

    public String getDoc4() { return prefs.getString("doc4", ""); }

    public void setDoc4(String doc4) {
        prefs.edit().putString("doc4", doc4).apply();
    }

    public String getDoc5() { return prefs.getString("doc5", ""); }

    public void setDoc5(String doc5) {
        prefs.edit().putString("doc5", doc5).apply();
    }

    /**
     * Key strings are what is persisted, and some differ from the method names, e.g.
     * "currencysymbol" and "languagecode"; changing a key leaves values already saved under the
     * old one unread.
     */
    public String getCurrencySymbol() { return prefs.getString("currencysymbol", ""); }

    public void setCurrencySymbol(String currencysymbol) {
        prefs.edit().putString("currencysymbol", currencysymbol).apply();
    }

    /**
     * paymentMethod is written with putInt; reading it back needs getInt, since SharedPreferences
     * throws ClassCastException when a key is read as a different type than it was stored.
     */
    public void setPaymentMethod(Integer payment_method) {
        prefs.edit().putInt("paymentMethod", payment_method).apply();
    }

    public String getCardValue() { return prefs.getString("cardValue", ""); }

    public void setCardValue(String card_value) {
        prefs.edit().putString("cardValue", card_value).apply();
    }

    public String getCardBrand() { return prefs.getString("cardBrand", ""); }

    public void setCardBrand(String card_brand) {
        prefs.edit().putString("cardBrand", card_brand).apply();
    }

    public String getOweAmount() { return prefs.getString("oweAmount", ""); }

    public void setOweAmount(String owe_amount) {
        prefs.edit().putString("oweAmount", owe_amount).apply();
    }

    public Integer getWalletCard() { return prefs.getInt("walletCard", 0); }

    public void setWalletCard(Integer wallet_card) {
        prefs.edit().putInt("walletCard", wallet_card).apply();
    }

    public String getLanguage() {
        //return default is the English
        return prefs.getString("language", "English");
    }

    /**
     * Language name and language code are separate keys, so setting one leaves the other
     * unchanged; when both are unset they read as "English" and "en".
     */
    public void setLanguage(String language) {
        prefs.edit().putString("language", language).apply();
    }

    public String getLanguageCode() {
        //return default is English
        return prefs.getString("languagecode", "en");
    }

    public void setLanguageCode(String language) {
        prefs.edit().putString("languagecode", language).apply();
    }

    public String getRusherId() {
        return prefs.getString("rusher_id", "");
    }

    public void setRusherId(String rusher_id) {
        prefs.edit().putString("rusher_id", rusher_id).apply();
    }

    /**
     * savedWC, savedService and savedPay are amounts kept as strings and default to "0.00", so
     * parsing them gives zero when nothing was saved.
     */
    public String getSavedWC() {
        return prefs.getString("savedWC", "0.00");
    }

    public void setSavedWC(String savedWC) {
        prefs.edit().putString("savedWC", savedWC).apply();
    }

    public String getRusherDetails(){
        return prefs.getString("rusherDetails", "");
    }

    public void setRusherDetails(String rusherDetails){
        prefs.edit().putString("rusherDetails", rusherDetails).apply();
    }

    public String getSavedService(){
        return prefs.getString("savedService", "0.00");
    }

    public void setSavedService(String savedService){
        prefs.edit().putString("savedService", savedService).apply();
    }

    public String getSavedPay() {
        return prefs.getString("savedPay", "0.00");
    }

    public void setSavedPay(String savedPay) {
        prefs.edit().putString("savedPay", savedPay).apply();
    }

    /**
     * Unset reads as 2, not 0.
     */
    public int getAcceptOrderFirstLoad() {
        return prefs.getInt("acceptOrderFirstLoad",2);
    }

    public void setAcceptOrderFirstLoad(int onload) {
        prefs.edit().putInt("acceptOrderFirstLoad",onload).apply();
    }

    public int getLoadPickUp() {
        return prefs.getInt("loadPickUp", 0);
    }

    public void setLoadPickUp(int loadPickUp) {
        prefs.edit().putInt("loadPickUp",loadPickUp).apply();
    }

    public void setOrderId(String orderId) { prefs.edit().putString("orderId", orderId).apply();}

    public void setOngoingOrder(String order) {prefs.edit().putString("ongoingOrder", order).apply();}

    public void setOngoingAcceptedOrder(String acceptedOrder) {prefs.edit().putString("ongoingAcceptedOrder", acceptedOrder).apply();}

    public String getPickUpNote() {
        return prefs.getString("pickUpNote", "");
    }

    public void setPickUpNote(String note) {
        prefs.edit().putString("pickUpNote", note).apply();
    }

    /**
     * sandBoxMode is only a stored flag here; changing it does not alter getBaseUrl, which reads
     * base_url alone.
     */
    public boolean isSandBoxMode() {
        return prefs.getBoolean("sandBoxMode", false);
    }

    public void setSandBoxMode(boolean sandBoxMode) {
        prefs.edit().putBoolean("sandBoxMode", sandBoxMode).apply();
    }

    /**
     * When base_url is unset it falls back to R.string.urlprod through
     * AppController.getAppContext, which is null before AppController.onCreate, so calling this
     * earlier throws NullPointerException.
     */
    public String getBaseUrl() {
        return prefs.getString("base_url", AppController.getAppContext().getResources().getString(R.string.urlprod));
    }

    /**
     * Changes only what getBaseUrl reports; AppController builds its network module from
     * R.string.urlprod directly, so the stored value does not reach that module.
     */
    public void setBaseUrl(String url) {
        prefs.edit().putString("base_url", url).apply();
    }

    public void setReceipt(String receipt) {
        prefs.edit().putString("receipt", receipt).apply();
    }

    public int getReqIdNow() {
        return prefs.getInt("reqIdNow",0);
    }

    public void setReqIdNow(int reqIdNow) {
        prefs.edit().putInt("reqIdNow",reqIdNow).apply();
    }

    public void setOrderShown(boolean isOrderShown) {
        prefs.edit().putBoolean("isOrderShown",isOrderShown).apply();
    }

    public String getSavedCity() {
        return prefs.getString("savedCity","");
    }

    public void setSavedCity(String city) {
        prefs.edit().putString("savedCity",city).apply();
    }

    public String getRegStatus() {
        return prefs.getString("regStatus","");
    }

    public void setRegStatus(String regStatus) {
        prefs.edit().putString("regStatus",regStatus).apply();
    }

    /**
     * The drop-off list is kept as one string; any structure inside it is up to the code that
     * writes it.
     */
    public String getDropOffList() {
        return prefs.getString("dropOffList","");
    }

    public void setDropOffList(String drop_off_list) {
        prefs.edit().putString("dropOffList",drop_off_list).apply();
    }

    /**
     * An int rather than a boolean, read as 0 when unset.
     */
    public int getHasStartedTrip() {
        return prefs.getInt("hasStartedTrip",0);
    }

    public void setHasStartedTrip(int has_started) {
        prefs.edit().putInt("hasStartedTrip",has_started).apply();
    }

    public String getOrderError() {
        return prefs.getString("orderError","");
    }

    public void setOrderError(String orderError) {
        prefs.edit().putString("orderError",orderError).apply();
    }

    /**
     * Reads as true when unset, unlike the other boolean getters here, which all read as false
     * when unset.
     */
    public boolean isCompleteOrder() {
        return prefs.getBoolean("completeOrder",true);
    }

    public void setCompleteOrder(boolean completeOrder) {
        prefs.edit().putBoolean("completeOrder",completeOrder).apply();
    }

    public boolean hasInboxLoaded() { return prefs.getBoolean("hasInboxLoaded",false); }

    public void setInboxLoaded(boolean hasLoaded) { prefs.edit().putBoolean("hasInboxLoaded",hasLoaded).apply(); }

    public String getJobOrderNotif() {
        return prefs.getString("jobOrderNotif", "");
    }

    public void setJobOrderNotif(String jobOrderNotif) {
        prefs.edit().putString("jobOrderNotif",jobOrderNotif).apply();
    }

    public String getPhoneId() {
        return prefs.getString("phoneId", "");
    }

    public void setPhoneId(String phoneId) {
        prefs.edit().putString("phoneId",phoneId).apply();
    }

    public String getPaymentId() {
        return prefs.getString("paymentId", "");
    }

    public void setPaymentId(String paymentId) {
        prefs.edit().putString("paymentId",paymentId).apply();
    }

    /**
     * -1 means no current order is stored; getSavedUserId uses the same -1 convention.
     */
    public int getCurrentOrderId() {
        return prefs.getInt("currentOrderId", -1);
    }

    public void setCurrentOrderId(int orderId) {
        prefs.edit().putInt("currentOrderId",orderId).apply();
    }

    public boolean isAreThereOngoingOrders() {
        return prefs.getBoolean("areThereOngoingOrders", false);
    }

    public void setAreThereOngoingOrders(boolean ongoingOrders) {
        prefs.edit().putBoolean("areThereOngoingOrders",ongoingOrders).apply();
    }

    public int getTabIndex() {
        return prefs.getInt("tabIndex",0);
    }

    public void setTabIndex(int index) {
        prefs.edit().putInt("tabIndex",index).apply();
    }

    public String getSavedReceipts() {
        return prefs.getString("savedReceipts","");
    }

    public void setSavedReceipts(String receipts) {
        prefs.edit().putString("savedReceipts",receipts).apply();
    }

    public int getSavedUserId() { return prefs.getInt("savedUserId",-1); }

    public void setSavedUserId(int Id) { prefs.edit().putInt("savedUserId",Id).apply(); }

    public void setWidth (int width) { prefs.edit().putInt("width", width).apply(); }

    public void setHeight (int height) { prefs.edit().putInt("height", height).apply(); }

    public void setRusherName(String rusherName) { prefs.edit().putString("rusher_name",rusherName).apply();
    }

    public String getRusherName() {
        // Unset returns the literal "rusher_name", so a missing name cannot be told apart from one
        // stored with that text.
        return prefs.getString("rusher_name","rusher_name");
    }

    public void setChatOrderId(int chatOrderId) {
        prefs.edit().putInt("chat_order_id", chatOrderId).apply();
    }

    public void setChatId(String chatId) {
        prefs.edit().putString("chat_id",chatId).apply();
    }

    /**
     * chat_id is a string key separate from the int chat_order_id, though both read as "0" when
     * unset.
     */
    public String getChatId() {
        return prefs.getString("chat_id","0");
    }

    /**
     * Unset reads as "x" rather than "", the only getter here with that default.
     */
    public String getSavedVersionCode() { return prefs.getString("savedVersionCode", "x"); }

    public void setSavedVersionCode(String versionCode) { prefs.edit().putString("savedVersionCode", versionCode).apply(); }

    /**
     * Suspension start and end are kept as plain strings; no date parsing happens here, so their
     * format is whatever the caller stored.
     */
    public String getSuspensionStart() {
        return prefs.getString("suspensionStart", "");
    }

    public void setSuspensionStart(String suspensionStart) {
        prefs.edit().putString("suspensionStart",suspensionStart).apply();
    }

    public String getSuspensionEnd() {
        return prefs.getString("suspensionEnd", "");
    }

    public void setSuspensionEnd(String suspensionEnd) {
        prefs.edit().putString("suspensionEnd",suspensionEnd).apply();
    }

    public boolean shouldUpdateWorkCapital() {
        return prefs.getBoolean("shouldUpdateWorkCapital", false);
    }

    public void setShouldUpdateWorkCapital(boolean shouldUpdateWorkCapital) {
        prefs.edit().putBoolean("shouldUpdateWorkCapital",shouldUpdateWorkCapital).apply();
    }

    /**
     * chat_order_id is stored as an int by setChatOrderId and turned into text here, e.g. set 42
     * reads "42" and unset reads "0".
     */
    public String getChatOrderId() {
        return String.valueOf(prefs.getInt("chat_order_id", 0));
    }

    public String getWalletBalance() {
        return prefs.getString("walletBalance", "");
    }

    public void setActiveRequestId(Integer activeRequestId) {
        prefs.edit().putInt("activeRequestId", activeRequestId).apply();
    }

    public void setCurrentStatus(Integer currentStatus) {
        prefs.edit().putInt("currentStatus", currentStatus).apply();
    }

    public void setJobCancelled(boolean jobCancelled) {
        prefs.edit().putBoolean("jobCancelled", jobCancelled).apply();
    }
}
