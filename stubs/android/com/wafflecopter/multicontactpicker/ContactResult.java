// Stand-in for the MultiContactPicker library's ContactResult (no registry serves it here): one
// picked contact, its name and its phone numbers.
package com.wafflecopter.multicontactpicker;

import android.os.Parcel;
import android.os.Parcelable;

import com.wafflecopter.multicontactpicker.RxContacts.PhoneNumber;

import java.util.ArrayList;
import java.util.List;

public class ContactResult implements Parcelable {

    private final String displayName;
    private final List<PhoneNumber> phoneNumbers = new ArrayList<>();

    ContactResult(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public List<PhoneNumber> getPhoneNumbers() {
        return phoneNumbers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the name and the bare number strings are parcelled in this stub, so a number's
        // other details are dropped; the library's ContactResult also carries further contact
        // fields, such as emails and a photo.
        dest.writeString(displayName);
        List<String> numbers = new ArrayList<>();
        for (PhoneNumber phoneNumber : phoneNumbers) {
            numbers.add(phoneNumber.getNumber());
        }
        dest.writeStringList(numbers);
    }

    public static final Creator<ContactResult> CREATOR = new Creator<ContactResult>() {
        @Override
        public ContactResult createFromParcel(Parcel source) {
            ContactResult contact = new ContactResult(source.readString());
            List<String> numbers = new ArrayList<>();
            source.readStringList(numbers);
            for (String number : numbers) {
                contact.phoneNumbers.add(new PhoneNumber(number));
            }
            return contact;
        }

        @Override
        public ContactResult[] newArray(int size) {
            return new ContactResult[size];
        }
    };
}
