// Stand-in for the MultiContactPicker library's phone-number entry (no registry serves it here):
// one number of a picked contact.
package com.wafflecopter.multicontactpicker.RxContacts;

public class PhoneNumber {

    private final String number;

    public PhoneNumber(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }
}
