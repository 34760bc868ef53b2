/*
 * Carries an offer's title, time and details text as three Strings. Objects are built either with
 * all three values or empty and filled through the setters.
 */
package app.topup.data;

public class OfferDetails {
    public String offertitle;
    public String offertime;
    public String offerdetails;

    public OfferDetails() {
    }

    /**
     * The arguments follow the field order: title, time, details.
     */
    public OfferDetails(String offertitle, String offertime, String offerdetails) {
        this.offertitle = offertitle;
        this.offertime = offertime;
        this.offerdetails = offerdetails;
    }

    public String getOfferdetails() {
        return offerdetails;
    }

    public String getOffertime() {
        return offertime;
    }

    public String getOffertitle() {
        return offertitle;
    }
    public void setOfferdetails(String offerdetails) {
        this.offerdetails = offerdetails;
    }

    public void setOffertime(String offertime) {
        this.offertime = offertime;
    }

    public void setOffertitle(String offertitle) {
        this.offertitle = offertitle;
    }

}
