/*
 * Holds the server endpoint strings for the app in one shared, lazily created instance. Callers
 * either fill it through the setters after getInstance() or build a full object with the
 * eight-argument constructor and install it with setFlexiloadApi(). After that, every caller of
 * getInstance() reads the same values. Every field is a plain String, and a field is null until
 * something assigns it.
 */
package app.topup.data;

public class ApiEndpoints {
    /**
     * The shared instance is public, so code can read or replace it directly without going through
     * getInstance(). It stays null until getInstance() or setFlexiloadApi() assigns it.
     */
    public  static  ApiEndpoints flexiloadApi=null;
    public String base_url;
    public String flexiload_requrl;
    public String aritel_adt_amount;
    public String payment_url;
    public String smsapi;
    public String registration_url;
    public String balancecheck_url;
    public String paymentcheck_url;
    public String history_url;
    public String paymentinfo;
    public String appversion;


    public ApiEndpoints() {
    }

    /**
     * The parameter order differs from the field order: appversion comes first and
     * paymentcheck_url second, so arguments must match these names and not the field list.
     * base_url, aritel_adt_amount and paymentinfo are left null.
     */
    public ApiEndpoints(String appversion, String paymentcheck_url, String flexiload_requrl, String payment_url, String smsapi, String registration_url, String balancecheck_url, String history_url) {
        this.flexiload_requrl = flexiload_requrl;
        this.payment_url = payment_url;
        this.smsapi = smsapi;
        this.registration_url = registration_url;
        this.balancecheck_url = balancecheck_url;
        this.paymentcheck_url = paymentcheck_url;
        this.history_url = history_url;
        this.appversion=appversion;
    }

    /**
     * Returns the installed instance, or creates an empty one with every field null on the first
     * call. Later calls return that same object until setFlexiloadApi() replaces it.
     */
    public static ApiEndpoints getInstance() {
        if(flexiloadApi==null){
            flexiloadApi=new ApiEndpoints();
        }
        return flexiloadApi;
    }

    /**
     * Replaces the shared instance for all later getInstance() callers. Passing null makes the
     * next getInstance() create a fresh empty object.
     */
    public static void setFlexiloadApi(ApiEndpoints flexiloadApi) {
        ApiEndpoints.flexiloadApi = flexiloadApi;
    }

    public String getAppversion() {
        return appversion;
    }

    public String getAritel_adt_amount() {
        return aritel_adt_amount;
    }

    public String getBalancecheck_url() {
        return balancecheck_url;
    }

    public String getBase_url() {
        return base_url;
    }

    public String getFlexiload_requrl() {
        return flexiload_requrl;
    }

    public String getHistory_url() {
        return history_url;
    }

    public String getPayment_url() {
        return payment_url;
    }

    public String getPaymentcheck_url() {
        return paymentcheck_url;
    }

    public String getPaymentinfo() {
        return paymentinfo;
    }

    public String getRegistration_url() {
        return registration_url;
    }

    public String getSmsapi() {
        return smsapi;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public void setAritel_adt_amount(String aritel_adt_amount) {
        this.aritel_adt_amount = aritel_adt_amount;
    }

    public void setBalancecheck_url(String balancecheck_url) {
        this.balancecheck_url = balancecheck_url;
    }

    public void setBase_url(String base_url) {
        this.base_url = base_url;
    }

    public void setFlexiload_requrl(String flexiload_requrl) {
        this.flexiload_requrl = flexiload_requrl;
    }

    public void setHistory_url(String history_url) {
        this.history_url = history_url;
    }

    public void setPayment_url(String payment_url) {
        this.payment_url = payment_url;
    }

    public void setPaymentcheck_url(String paymentcheck_url) {
        this.paymentcheck_url = paymentcheck_url;
    }

    public void setPaymentinfo(String paymentinfo) {
        this.paymentinfo = paymentinfo;
    }

    public void setRegistration_url(String registration_url) {
        this.registration_url = registration_url;
    }

    public void setSmsapi(String smsapi) {
        this.smsapi = smsapi;
    }
}
