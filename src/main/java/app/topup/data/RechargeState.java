/*
 * Keeps the in-progress recharge on one lazily created shared instance: number, amount, operator,
 * an offer code, and three flags. It also builds the API service used for requests and holds two
 * listener callbacks that other code can reach through the singleton. Values persist across
 * screens until something overwrites them.
 */
package app.topup.data;

import app.api.ApiService;
import app.api.ContactListListener;
import app.api.MessageListener;

import retrofit2.Retrofit;

import java.util.Random;

public class RechargeState {

    /**
     * The three flags start true. The amount, number and offer code start empty, while Operator
     * starts null.
     */
    public boolean isverify=true;
    public boolean ishistory=true;
    public boolean isemail=true;
    public String  amount="";
    public String  Operator;
    public String  number="";
    public String  simoffer_opcode ="";

    public String getSimoffer_opcode() {
        return simoffer_opcode;
    }

    public void setSimoffer_opcode(String simoffer_opcode) {
        this.simoffer_opcode = simoffer_opcode;
    }

    public String getAmount() {
        return amount;
    }

    public static RechargeState instance =null;

    /**
     * Creates the shared state on first call and returns that same object afterward.
     */
    public static RechargeState  getInstance() {
        if(instance ==null){
            instance =new RechargeState();
        }

        return instance;
    }

    public boolean isIsverify() {
        return isverify;
    }

    public void setIsverify(boolean isverify) {
        this.isverify = isverify;
    }

    public boolean isIshistory() {
        return ishistory;
    }

    public void setIshistory(boolean ishistory) {
        this.ishistory = ishistory;
    }

    public boolean isIsemail() {
        return isemail;
    }

    public void setIsemail(boolean isemail) {
        this.isemail = isemail;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOperator() {
        return Operator;
    }

    public void setOperator(String operator) {
        Operator = operator;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }


    /**
     * The range is inclusive on both ends. For min 1000 and max 9999, nextInt(9000) yields 0 to
     * 8999, and adding 1000 gives 1000 to 9999. When max equals min, the result is always min. A
     * max below min makes the bound zero or negative, and nextInt then throws.
     */
    public String getrandomnumber(int randormin, int randommax) {
        return String.valueOf(new Random().nextInt((randommax-randormin) + 1) + randormin);
    }




    public Retrofit retrofit;
    public ApiService service;
    /**
     * Each call fetches the shared main Retrofit client and creates a new ApiService proxy,
     * overwriting both fields with the latest ones.
     */
    public ApiService getService(){
        retrofit = app.topup.data.RetrofitClient.getInstance();
        service=retrofit.create(ApiService.class);
        return service;
    }

    /**
     * Only the most recently set listener of each kind is kept, since a setter replaces the
     * previous one.
     */
    public MessageListener balanceUpdate;
    public ContactListListener contactListListener;

    public void setBalanceUpdate(MessageListener balanceUpdate) {
        this.balanceUpdate = balanceUpdate;
    }

    public void setContactListListener(ContactListListener contactListListener) {
        this.contactListListener = contactListListener;
    }

    public MessageListener getBalanceUpdate() {
        return balanceUpdate;
    }

    public ContactListListener getContactListListener() {
        return contactListListener;
    }
}
