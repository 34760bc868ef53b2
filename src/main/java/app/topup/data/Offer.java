/*
 * Describes one offer as six Strings: id, offer text, operator, amount, product code and type.
 * Objects are built either with the all-field constructor or with the empty constructor followed
 * by the setters, and then read back through the getters.
 */
package app.topup.data;

public class Offer {
    public String id;
    public String offer;
    public String operator;
    public String amount;
    public String pcode;
    public String type;

    /**
     * Leaves every field null, for code that assigns the fields afterward.
     */
    public Offer() {
    }

    /**
     * The argument order matches the field order: id, offer, operator, amount, pcode, type.
     */
    public Offer(String id, String offer, String operator, String amount, String pcode, String type) {
        this.id = id;
        this.offer = offer;
        this.operator = operator;
        this.amount = amount;
        this.pcode = pcode;
        this.type = type;
    }

    public String getAmount() {
        return amount;
    }

    public String getId() {
        return id;
    }

    public String getOffer() {
        return offer;
    }

    public String getOperator() {
        return operator;
    }

    public String getPcode() {
        return pcode;
    }

    public String getType() {
        return type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
