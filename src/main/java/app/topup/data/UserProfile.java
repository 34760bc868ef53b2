/*
 * Holds the signed-in user's account data on one lazily created shared instance. Every value is a
 * String: balances, ids, verification and status flags, contact details, credentials and referral
 * data. Code can fill fields one by one through the setters, or install a whole object with
 * setInstance(). Every later getInstance() caller then sees that object. No field is parsed,
 * defaulted or validated here, so each getter returns null until a value is stored.
 */
package app.topup.data;

public class UserProfile {

    /**
     * Balances and counts such as user_balance and user_refercount are text. A caller doing
     * arithmetic must parse them and handle null or non-numeric values.
     */
    public String check_imei;
    public String user_balance;
    public String user_briliantBalance;
    public String user_email;
    public String user_id;
    public String user_imei;
    /**
     * The verification state is a String rather than a boolean. Callers compare its text to decide
     * whether the user is verified.
     */
    public String user_isverified;


    public String user_name;
    public String user_pass;
    public String user_phone;
    public String user_photourl;
    /**
     * The password and PIN are stored as plain Strings on the shared instance, like the other
     * fields.
     */
    public String user_pin;
    public String user_refercount;
    public String user_referedby;
    public String user_response;
    public String user_status;
    public String user_type;

    /**
     * The field is public, so it can also be read or assigned directly.
     */
    public static UserProfile instance =null;

    /**
     * Creates an empty profile on first use, with all fields null, and then returns that same
     * object.
     */
    public static UserProfile getInstance() {
        if(instance ==null){
            instance =new UserProfile();
        }
        return instance;
    }

    /**
     * Replaces the profile that every later getInstance() call returns. Passing null makes the
     * next getInstance() create a new empty profile.
     */
    public static void setInstance(UserProfile instance) {
        UserProfile.instance = instance;
    }

    public String getCheck_imei() {
        return check_imei;
    }

    public String getUser_balance() {
        return user_balance;
    }

    public String getUser_briliantBalance() {
        return user_briliantBalance;
    }

    public String getUser_email() {
        return user_email;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_imei() {
        return user_imei;
    }

    public String getUser_isverified() {
        return user_isverified;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_pass() {
        return user_pass;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public String getUser_photourl() {
        return user_photourl;
    }

    public String getUser_pin() {
        return user_pin;
    }

    public String getUser_refercount() {
        return user_refercount;
    }

    public String getUser_referedby() {
        return user_referedby;
    }

    public String getUser_response() {
        return user_response;
    }

    public String getUser_status() {
        return user_status;
    }

    public String getUser_type() {
        return user_type;
    }

    /**
     * The setters only assign. Changing a field on the shared instance is immediately visible to
     * every holder of it.
     */
    public void setCheck_imei(String check_imei) {
        this.check_imei = check_imei;
    }

    public void setUser_balance(String user_balance) {
        this.user_balance = user_balance;
    }

    public void setUser_briliantBalance(String user_briliantBalance) {
        this.user_briliantBalance = user_briliantBalance;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_imei(String user_imei) {
        this.user_imei = user_imei;
    }

    public void setUser_isverified(String user_isverified) {
        this.user_isverified = user_isverified;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_pass(String user_pass) {
        this.user_pass = user_pass;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public void setUser_photourl(String user_photourl) {
        this.user_photourl = user_photourl;
    }

    public void setUser_pin(String user_pin) {
        this.user_pin = user_pin;
    }

    public void setUser_refercount(String user_refercount) {
        this.user_refercount = user_refercount;
    }

    public void setUser_referedby(String user_referedby) {
        this.user_referedby = user_referedby;
    }

    public void setUser_response(String user_response) {
        this.user_response = user_response;
    }

    public void setUser_status(String user_status) {
        this.user_status = user_status;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }
}
