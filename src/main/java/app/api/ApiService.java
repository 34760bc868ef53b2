package app.api;

import app.topup.data.AppConfig;
import app.topup.data.BalanceHistoryItem;
import app.topup.data.Offer;
import app.topup.data.OfferDetails;
import app.topup.data.RechargeOption;
import app.topup.data.UserProfile;

import f.g0;

import h.s.l;

import java.util.List;

public interface ApiService {


    @l("appconfig.php")
    h.b_2<AppConfig> getAppConfig();

    @h.s.d_2
    @l("simoffer.php")
    h.b_2<List<Offer>> getSimOffers(@h.s.b_2("opcode")String s);

    @h.s.d_2
    @l("paymenthistory.php")
    h.b_2<List<BalanceHistoryItem>> getPaymentHistory
            (@h.s.b_2("user")String s,@h.s.b_2("key")String k);

    @h.s.d_2
    @l("verifypin.php")
    h.b_2<g0> verifyPin
    (@h.s.b_2("useremail")String s,@h.s.b_2("otp")String o,@h.s.b_2("type")String p);

    @h.s.d_2
    @l("historybydate.php")
    h.b_2<List<BalanceHistoryItem>> getHistoryByDate
    (@h.s.b_2("user")String u,@h.s.b_2("key")String key,@h.s.b_2("from")String from,@h.s.b_2("to")String to);

    @h.s.d_2
    @l("briliantrecharge.php")
    h.b_2<g0> brilliantRecharge
            (@h.s.b_2("key")String k,@h.s.b_2("useremail")String n,
             @h.s.b_2("number")String pn,@h.s.b_2("type")String type,
             @h.s.b_2("amount")String s);

    @h.s.d_2
    @l("recharge.php")
    h.b_2<g0> rechargeMobile
            (@h.s.b_2("key")String k,@h.s.b_2("useremail")String n,
             @h.s.b_2("number")String pn,@h.s.b_2("type")String type,
             @h.s.b_2("operator")String o, @h.s.b_2("amount")String s);

    @h.s.d_2
    @l("simofferrecharge.php")
    h.b_2<g0> simOfferRecharge
            (@h.s.b_2("key")String k,@h.s.b_2("useremail")String n,
             @h.s.b_2("number")String pn,@h.s.b_2("type")String type,
             @h.s.b_2("operator")String o, @h.s.b_2("amount")String s,
             @h.s.b_2("pcode")String pcode);

    @h.s.d_2
    @l("signup.php")
    h.b_2<g0> signUp
            (@h.s.b_2("useremail") String author,
             @h.s.b_2("password")String password,
             @h.s.b_2("appkey")String key,
             @h.s.b_2("imei")String imei,
             @h.s.b_2("pin")String pin,
             @h.s.b_2("userName")String name,
             @h.s.b_2("userPhone")String number,
             @h.s.b_2("type")String type,
             @h.s.b_2("refer")String refer_by);

    @l("offer.php")
    h.b_2<List<OfferDetails>> getOffers();

    @h.s.d_2
    @l("packages.php")
    h.b_2<List<RechargeOption>> getPackages(@h.s.b_2("opname")String s);

    @h.s.d_2
    @l("history.php")
    h.b_2<List<BalanceHistoryItem>> getHistory(@h.s.b_2("user")String s,@h.s.b_2("key")String k);

    @h.s.d_2
    @l("forgotpassword.php")
    h.b_2<g0> resetPassword
    (@h.s.b_2("useremail")String s, @h.s.b_2("otp")String o, @h.s.b_2("password")String n);

    @h.s.d_2
    @l("login.php")
    h.b_2<UserProfile> login
            (@h.s.b_2("user") String user,
             @h.s.b_2("key") String password,
             @h.s.b_2("imei") String imei,
             @h.s.b_2("type") String type);

    @h.s.d_2
    @l("pin.php")
    h.b_2<g0> changePin
            (@h.s.b_2("key")String k, @h.s.b_2("user")String u,
             @h.s.b_2("oldpin")String op, @h.s.b_2("pin1")String p,
             @h.s.b_2("pin2")String n);


    @h.s.d_2
    @l("offerrecharge.php")
    h.b_2<g0> offerRecharge
            (@h.s.b_2("key")String k,
             @h.s.b_2("useremail")String n,
             @h.s.b_2("number")String pn,
             @h.s.b_2("type")String type,
             @h.s.b_2("operator")String op,
             @h.s.b_2("amount")String price,
             @h.s.b_2("sl")String id);

    @h.s.d_2
    @l("verify.php")
    h.b_2<g0> verifyDevice
            (@h.s.b_2("useremail")String s,@h.s.b_2("imei")String i);

    @h.s.d_2
    @l("sendsms.php")
    h.b_2<g0> sendSms
    (@h.s.b_2("phone")String p,@h.s.b_2("msg")String m,@h.s.b_2("apikey")String apikey);

    @h.s.d_2
    @l("sendmoney.php")
    h.b_2<g0> sendMoney
            (@h.s.b_2("user")String u,@h.s.b_2("key")String k,@h.s.b_2("receiver")String r,@h.s.b_2("amount")String a);

    @h.s.d_2
    @l("check.php")
    h.b_2<g0> checkNumber
            (@h.s.b_2("useremail")String u,@h.s.b_2("key")String k,@h.s.b_2("number")String n);

    @h.s.d_2
    @l("paymentbydate.php")
    h.b_2<List<BalanceHistoryItem>> getPaymentHistoryByDate
(@h.s.b_2("user")String u,@h.s.b_2("key")String key,@h.s.b_2("from")String from,@h.s.b_2("to")String to);

}
