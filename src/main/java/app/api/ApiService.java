package app.api;

import app.topup.data.AppConfig;
import app.topup.data.BalanceHistoryItem;
import app.topup.data.Offer;
import app.topup.data.OfferDetails;
import app.topup.data.RechargeOption;
import app.topup.data.UserProfile;

import okhttp3.ResponseBody;

import retrofit2.http.POST;

import java.util.List;

public interface ApiService {


    @POST("appconfig.php")
    retrofit2.Call<AppConfig> getAppConfig();

    @retrofit2.http.FormUrlEncoded
    @POST("simoffer.php")
    retrofit2.Call<List<Offer>> getSimOffers(@retrofit2.http.Field("opcode")String s);

    @retrofit2.http.FormUrlEncoded
    @POST("paymenthistory.php")
    retrofit2.Call<List<BalanceHistoryItem>> getPaymentHistory
            (@retrofit2.http.Field("user")String s,@retrofit2.http.Field("key")String k);

    @retrofit2.http.FormUrlEncoded
    @POST("verifypin.php")
    retrofit2.Call<ResponseBody> verifyPin
    (@retrofit2.http.Field("useremail")String s,@retrofit2.http.Field("otp")String o,@retrofit2.http.Field("type")String p);

    @retrofit2.http.FormUrlEncoded
    @POST("historybydate.php")
    retrofit2.Call<List<BalanceHistoryItem>> getHistoryByDate
    (@retrofit2.http.Field("user")String u,@retrofit2.http.Field("key")String key,@retrofit2.http.Field("from")String from,@retrofit2.http.Field("to")String to);

    @retrofit2.http.FormUrlEncoded
    @POST("briliantrecharge.php")
    retrofit2.Call<ResponseBody> brilliantRecharge
            (@retrofit2.http.Field("key")String k,@retrofit2.http.Field("useremail")String n,
             @retrofit2.http.Field("number")String pn,@retrofit2.http.Field("type")String type,
             @retrofit2.http.Field("amount")String s);

    @retrofit2.http.FormUrlEncoded
    @POST("recharge.php")
    retrofit2.Call<ResponseBody> rechargeMobile
            (@retrofit2.http.Field("key")String k,@retrofit2.http.Field("useremail")String n,
             @retrofit2.http.Field("number")String pn,@retrofit2.http.Field("type")String type,
             @retrofit2.http.Field("operator")String o, @retrofit2.http.Field("amount")String s);

    @retrofit2.http.FormUrlEncoded
    @POST("simofferrecharge.php")
    retrofit2.Call<ResponseBody> simOfferRecharge
            (@retrofit2.http.Field("key")String k,@retrofit2.http.Field("useremail")String n,
             @retrofit2.http.Field("number")String pn,@retrofit2.http.Field("type")String type,
             @retrofit2.http.Field("operator")String o, @retrofit2.http.Field("amount")String s,
             @retrofit2.http.Field("pcode")String pcode);

    @retrofit2.http.FormUrlEncoded
    @POST("signup.php")
    retrofit2.Call<ResponseBody> signUp
            (@retrofit2.http.Field("useremail") String author,
             @retrofit2.http.Field("password")String password,
             @retrofit2.http.Field("appkey")String key,
             @retrofit2.http.Field("imei")String imei,
             @retrofit2.http.Field("pin")String pin,
             @retrofit2.http.Field("userName")String name,
             @retrofit2.http.Field("userPhone")String number,
             @retrofit2.http.Field("type")String type,
             @retrofit2.http.Field("refer")String refer_by);

    @POST("offer.php")
    retrofit2.Call<List<OfferDetails>> getOffers();

    @retrofit2.http.FormUrlEncoded
    @POST("packages.php")
    retrofit2.Call<List<RechargeOption>> getPackages(@retrofit2.http.Field("opname")String s);

    @retrofit2.http.FormUrlEncoded
    @POST("history.php")
    retrofit2.Call<List<BalanceHistoryItem>> getHistory(@retrofit2.http.Field("user")String s,@retrofit2.http.Field("key")String k);

    @retrofit2.http.FormUrlEncoded
    @POST("forgotpassword.php")
    retrofit2.Call<ResponseBody> resetPassword
    (@retrofit2.http.Field("useremail")String s, @retrofit2.http.Field("otp")String o, @retrofit2.http.Field("password")String n);

    @retrofit2.http.FormUrlEncoded
    @POST("login.php")
    retrofit2.Call<UserProfile> login
            (@retrofit2.http.Field("user") String user,
             @retrofit2.http.Field("key") String password,
             @retrofit2.http.Field("imei") String imei,
             @retrofit2.http.Field("type") String type);

    @retrofit2.http.FormUrlEncoded
    @POST("pin.php")
    retrofit2.Call<ResponseBody> changePin
            (@retrofit2.http.Field("key")String k, @retrofit2.http.Field("user")String u,
             @retrofit2.http.Field("oldpin")String op, @retrofit2.http.Field("pin1")String p,
             @retrofit2.http.Field("pin2")String n);


    @retrofit2.http.FormUrlEncoded
    @POST("offerrecharge.php")
    retrofit2.Call<ResponseBody> offerRecharge
            (@retrofit2.http.Field("key")String k,
             @retrofit2.http.Field("useremail")String n,
             @retrofit2.http.Field("number")String pn,
             @retrofit2.http.Field("type")String type,
             @retrofit2.http.Field("operator")String op,
             @retrofit2.http.Field("amount")String price,
             @retrofit2.http.Field("sl")String id);

    @retrofit2.http.FormUrlEncoded
    @POST("verify.php")
    retrofit2.Call<ResponseBody> verifyDevice
            (@retrofit2.http.Field("useremail")String s,@retrofit2.http.Field("imei")String i);

    @retrofit2.http.FormUrlEncoded
    @POST("sendsms.php")
    retrofit2.Call<ResponseBody> sendSms
    (@retrofit2.http.Field("phone")String p,@retrofit2.http.Field("msg")String m,@retrofit2.http.Field("apikey")String apikey);

    @retrofit2.http.FormUrlEncoded
    @POST("sendmoney.php")
    retrofit2.Call<ResponseBody> sendMoney
            (@retrofit2.http.Field("user")String u,@retrofit2.http.Field("key")String k,@retrofit2.http.Field("receiver")String r,@retrofit2.http.Field("amount")String a);

    @retrofit2.http.FormUrlEncoded
    @POST("check.php")
    retrofit2.Call<ResponseBody> checkNumber
            (@retrofit2.http.Field("useremail")String u,@retrofit2.http.Field("key")String k,@retrofit2.http.Field("number")String n);

    @retrofit2.http.FormUrlEncoded
    @POST("paymentbydate.php")
    retrofit2.Call<List<BalanceHistoryItem>> getPaymentHistoryByDate
(@retrofit2.http.Field("user")String u,@retrofit2.http.Field("key")String key,@retrofit2.http.Field("from")String from,@retrofit2.http.Field("to")String to);

}
