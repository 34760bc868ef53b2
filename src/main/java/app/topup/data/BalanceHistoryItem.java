/*
 * Holds one balance history entry as six Strings: id, number, amount, status, time and the balance
 * after it. The class has only the default constructor and plain accessors, so an entry starts
 * with every field null.
 */
package app.topup.data;

public class BalanceHistoryItem {
    public  String historyamount;
    public  String historystatus;

    public  String historyid;
    public  String historynumber;
    public  String historytime;
    /**
     * The balance is kept as text like the other fields. Any arithmetic or sorting needs the
     * caller to parse it first, and that parse fails on null or non-numeric text.
     */
    public  String lastBalance;

    public String getHistoryamount() {
        return historyamount;
    }

    public String getHistoryid() {
        return historyid;
    }

    public String getHistorynumber() {
        return historynumber;
    }

    public String getHistorystatus() {
        return historystatus;
    }
    public String getHistorytime() {
        return historytime;
    }

    public String getLastBalance() {
        return lastBalance;
    }
    public void setHistoryamount(String historyamount) {
        this.historyamount = historyamount;
    }

    public void setHistoryid(String historyid) {
        this.historyid = historyid;
    }

    public void setHistorynumber(String historynumber) {
        this.historynumber = historynumber;
    }

    public void setHistorystatus(String historystatus) {
        this.historystatus = historystatus;
    }

    public void setHistorytime(String historytime) {
        this.historytime = historytime;
    }

    public void setLastBalance(String lastBalance) {
        this.lastBalance = lastBalance;
    }
}
