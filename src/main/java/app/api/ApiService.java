/*
 * Declares the Retrofit endpoints the app calls on its backend, each as a POST relative to the
 * base URL of whichever Retrofit instance builds it. Methods marked FormUrlEncoded send their
 * String arguments as form fields under the names in their Field annotations, so the wire names,
 * not the Java parameter names, must match what the server expects. Calls returning ResponseBody
 * hand raw text to callbacks, which compare it against exact server messages; the others are
 * converted into the app's data types by the Retrofit instance's converter.
 */
package app.api;

import app.topup.data.AppConfig;
import app.topup.data.BalanceHistoryItem;
import app.topup.data.Offer;
import app.topup.data.OfferDetails;
import app.topup.data.RechargeOption;
import app.topup.data.UserProfile;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.List;

public interface ApiService {


    /**
     * Sends no form fields, so it is a bare POST; NoticeCallback stores its result as the shared
     * AppConfig.
     */
    @POST("appconfig.php")
    Call<AppConfig> getAppConfig();

    @FormUrlEncoded
    @POST("simoffer.php")
    Call<List<Offer>> getSimOffers(@Field("opcode")String s);

    /**
     * Payment history and getHistory take the same user and key fields but hit different scripts.
     */
    @FormUrlEncoded
    @POST("paymenthistory.php")
    Call<List<BalanceHistoryItem>> getPaymentHistory
            (@Field("user")String s,@Field("key")String k);

    /**
     * Returns raw text rather than a parsed object, so callers read and compare the body
     * themselves.
     */
    @FormUrlEncoded
    @POST("verifypin.php")
    Call<ResponseBody> verifyPin
    (@Field("useremail")String s,@Field("otp")String o,@Field("type")String p);

    /**
     * from and to pass through unchanged as strings; their format is set by the caller and the
     * server, not here.
     */
    @FormUrlEncoded
    @POST("historybydate.php")
    Call<List<BalanceHistoryItem>> getHistoryByDate
    (@Field("user")String u,@Field("key")String key,@Field("from")String from,@Field("to")String to);

    /**
     * Sends the same fields as rechargeMobile except operator; simOfferRecharge below adds pcode
     * to that set.
     */
    @FormUrlEncoded
    @POST("briliantrecharge.php")
    Call<ResponseBody> brilliantRecharge
            (@Field("key")String k,@Field("useremail")String n,
             @Field("number")String pn,@Field("type")String type,
             @Field("amount")String s);

    @FormUrlEncoded
    @POST("recharge.php")
    Call<ResponseBody> rechargeMobile
            (@Field("key")String k,@Field("useremail")String n,
             @Field("number")String pn,@Field("type")String type,
             @Field("operator")String o, @Field("amount")String s);

    @FormUrlEncoded
    @POST("simofferrecharge.php")
    Call<ResponseBody> simOfferRecharge
            (@Field("key")String k,@Field("useremail")String n,
             @Field("number")String pn,@Field("type")String type,
             @Field("operator")String o, @Field("amount")String s,
             @Field("pcode")String pcode);

    /**
     * Several Java names differ from wire names, e.g. author is sent as useremail and refer_by as
     * refer; keep the annotations when renaming.
     */
    @FormUrlEncoded
    @POST("signup.php")
    Call<ResponseBody> signUp
            (@Field("useremail") String author,
             @Field("password")String password,
             @Field("appkey")String key,
             @Field("imei")String imei,
             @Field("pin")String pin,
             @Field("userName")String name,
             @Field("userPhone")String number,
             @Field("type")String type,
             @Field("refer")String refer_by);

    @POST("offer.php")
    Call<List<OfferDetails>> getOffers();

    @FormUrlEncoded
    @POST("packages.php")
    Call<List<RechargeOption>> getPackages(@Field("opname")String s);

    @FormUrlEncoded
    @POST("history.php")
    Call<List<BalanceHistoryItem>> getHistory(@Field("user")String s,@Field("key")String k);

    @FormUrlEncoded
    @POST("forgotpassword.php")
    Call<ResponseBody> resetPassword
    (@Field("useremail")String s, @Field("otp")String o, @Field("password")String n);

    /**
     * The password parameter goes out in the key field, the same field name getHistory and
     * sendMoney use for their k argument.
     */
    @FormUrlEncoded
    @POST("login.php")
    Call<UserProfile> login
            (@Field("user") String user,
             @Field("key") String password,
             @Field("imei") String imei,
             @Field("type") String type);

    @FormUrlEncoded
    @POST("pin.php")
    Call<ResponseBody> changePin
            (@Field("key")String k, @Field("user")String u,
             @Field("oldpin")String op, @Field("pin1")String p,
             @Field("pin2")String n);


    /**
     * Like rechargeMobile, but the price travels as amount and an extra sl field carries id.
     */
    @FormUrlEncoded
    @POST("offerrecharge.php")
    Call<ResponseBody> offerRecharge
            (@Field("key")String k,
             @Field("useremail")String n,
             @Field("number")String pn,
             @Field("type")String type,
             @Field("operator")String op,
             @Field("amount")String price,
             @Field("sl")String id);

    @FormUrlEncoded
    @POST("verify.php")
    Call<ResponseBody> verifyDevice
            (@Field("useremail")String s,@Field("imei")String i);

    @FormUrlEncoded
    @POST("sendsms.php")
    Call<ResponseBody> sendSms
    (@Field("phone")String p,@Field("msg")String m,@Field("apikey")String apikey);

    @FormUrlEncoded
    @POST("sendmoney.php")
    Call<ResponseBody> sendMoney
            (@Field("user")String u,@Field("key")String k,@Field("receiver")String r,@Field("amount")String a);

    @FormUrlEncoded
    @POST("check.php")
    Call<ResponseBody> checkNumber
            (@Field("useremail")String u,@Field("key")String k,@Field("number")String n);

    /**
     * Same date-range fields as getHistoryByDate, against the payment history script.
     */
    @FormUrlEncoded
    @POST("paymentbydate.php")
    Call<List<BalanceHistoryItem>> getPaymentHistoryByDate
(@Field("user")String u,@Field("key")String key,@Field("from")String from,@Field("to")String to);

}
