/*
 * Holds app-wide settings as Strings on one lazily created shared instance, covering notice text,
 * notice date and image, contact pages, bank text, version, SMS API credentials and payment
 * methods. Code fills the fields through the setters or by direct assignment, and other code reads
 * them back through getInstance(). Nothing here parses or checks the values, so each getter
 * returns exactly what was last stored, or null.
 */
package app.topup.data;

public class AppConfig {
    /**
     * The field is public, and there is no setter for it. Assigning null directly makes the next
     * getInstance() build a new empty config.
     */
    public  static  AppConfig instance=null;
    public String appnoticedate;
    public String appnotice;
    public String appwhatsapp;
    public String appfacebookpage;
    public String appnoticeimage;
    public String appbanktext;
    /**
     * This field is independent of ApiEndpoints.appversion. Setting one does not update the other.
     */
    public String appversion;
    public String appsmsapiuser;
    public String appsmsapikey;
    /**
     * Payment methods are held as a single String. Any splitting into separate methods has to
     * happen in the code that reads it.
     */
    public String appPaymentMethods;

    /**
     * Creates the shared config on first use with all fields null, then returns that same object
     * on every later call.
     */
    public static AppConfig getInstance() {
        if(instance==null){
            instance=new AppConfig();
        }
        return instance;
    }

    public String getAppPaymentMethods() {
        return appPaymentMethods;
    }

    public String getAppbanktext() {
        return appbanktext;
    }

    public String getAppfacebookpage() {
        return appfacebookpage;
    }

    public String getAppnotice() {
        return appnotice;
    }

    public String getAppnoticedate() {
        return appnoticedate;
    }

    public String getAppnoticeimage() {
        return appnoticeimage;
    }

    public String getAppsmsapikey() {
        return appsmsapikey;
    }

    public String getAppsmsapiuser() {
        return appsmsapiuser;
    }

    public String getAppversion() {
        return appversion;
    }

    public String getAppwhatsapp() {
        return appwhatsapp;
    }

    public void setAppPaymentMethods(String appPaymentMethods) {
        this.appPaymentMethods = appPaymentMethods;
    }

    public void setAppbanktext(String appbanktext) {
        this.appbanktext = appbanktext;
    }

    public void setAppfacebookpage(String appfacebookpage) {
        this.appfacebookpage = appfacebookpage;
    }

    public void setAppnotice(String appnotice) {
        this.appnotice = appnotice;
    }

    public void setAppnoticedate(String appnoticedate) {
        this.appnoticedate = appnoticedate;
    }

    public void setAppnoticeimage(String appnoticeimage) {
        this.appnoticeimage = appnoticeimage;
    }

    public void setAppsmsapikey(String appsmsapikey) {
        this.appsmsapikey = appsmsapikey;
    }

    public void setAppsmsapiuser(String appsmsapiuser) {
        this.appsmsapiuser = appsmsapiuser;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public void setAppwhatsapp(String appwhatsapp) {
        this.appwhatsapp = appwhatsapp;
    }
}
