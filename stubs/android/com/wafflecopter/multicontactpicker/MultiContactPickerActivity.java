// Stand-in for the MultiContactPicker library's picker screen (no registry serves it here): lists
// the phone's contacts that have phone numbers, one row per contact, and returns the one tapped in
// MultiContactPicker.EXTRA_RESULT_SELECTION.
package com.wafflecopter.multicontactpicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.wafflecopter.multicontactpicker.RxContacts.PhoneNumber;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MultiContactPickerActivity extends Activity implements AdapterView.OnItemClickListener {

    private MultiContactPicker.Builder builder;
    private final List<ContactResult> contacts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        builder = (MultiContactPicker.Builder) getIntent().getSerializableExtra("builder");
        if (builder != null && builder.titleText != null) {
            setTitle(builder.titleText);
        }
        readContacts();
        List<String> names = new ArrayList<>();
        for (ContactResult contact : contacts) {
            names.add(contact.getDisplayName());
        }
        ListView listView = new ListView(this);
        if (builder != null) {
            listView.setVerticalScrollBarEnabled(!builder.hideScrollbar);
        }
        // A plain list of names with no search box, unlike the library's picker, whose toolbar
        // offers a search.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(this);
        setContentView(listView);
    }

    /** Reads every phone number and groups the numbers by contact, in name order. */
    private void readContacts() {
        String[] projection = {Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER};
        Cursor cursor = getContentResolver().query(Phone.CONTENT_URI, projection, null, null, Phone.DISPLAY_NAME + " ASC");
        if (cursor == null) {
            return;
        }
        Map<Long, ContactResult> byId = new LinkedHashMap<>();
        try {
            int idColumn = cursor.getColumnIndex(Phone.CONTACT_ID);
            int nameColumn = cursor.getColumnIndex(Phone.DISPLAY_NAME);
            int numberColumn = cursor.getColumnIndex(Phone.NUMBER);
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idColumn);
                ContactResult contact = byId.get(id);
                if (contact == null) {
                    contact = new ContactResult(cursor.getString(nameColumn));
                    byId.put(id, contact);
                }
                contact.getPhoneNumbers().add(new PhoneNumber(cursor.getString(numberColumn)));
            }
        } finally {
            cursor.close();
        }
        contacts.addAll(byId.values());
    }

    /**
     * A tap ends the picker with that one contact whatever choice mode the builder was given,
     * while the library also offers picking several contacts.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ArrayList<ContactResult> selection = new ArrayList<>();
        selection.add(contacts.get(position));
        Intent result = new Intent();
        result.putParcelableArrayListExtra(MultiContactPicker.EXTRA_RESULT_SELECTION, selection);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        if (builder != null && builder.animationCloseEnter != null && builder.animationCloseExit != null) {
            overridePendingTransition(builder.animationCloseEnter, builder.animationCloseExit);
        }
    }
}
