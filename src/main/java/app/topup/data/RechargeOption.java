/*
 * Describes one recharge option by id, package name and amount. A static list shares the current
 * set of options across the app.
 */
package app.topup.data;

import java.util.ArrayList;
import java.util.List;

public class RechargeOption {
    public String id;
    public String pk_name;
    public String amount;
    /**
     * The list starts empty rather than null.
     */
    public static List<RechargeOption> mylist = new ArrayList<>();
    public static List<RechargeOption> getlist(){
        return mylist;
    }

    /**
     * Stores the given list itself rather than a copy. Later changes to that list show up through
     * getlist().
     */
    public static void setuplist(List<RechargeOption> list) {
        RechargeOption.mylist = list;
    }

    public String getAmount() {
        return amount;
    }

    public String getId() {
        return id;
    }

    public String getPk_name() {
        return pk_name;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPk_name(String pk_name) {
        this.pk_name = pk_name;
    }
}
