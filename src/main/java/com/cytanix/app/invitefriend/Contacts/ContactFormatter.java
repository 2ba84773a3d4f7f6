/*
 * Converts between a contact's first letter and its stored letter code. It also prepares contact
 * lists for a sectioned display by sorting the list in place, flagging the group boundaries and
 * returning the same list object.
 */
package com.cytanix.app.invitefriend.Contacts;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The index letter of a contact: sent and received under key 647 as a letter code (the character
 * code of A-Z, or of '#' for anything else); lists are sorted by it and marked for the letter
 * headers (key 3: the row starts a letter group, key 2: the row ends one).
 */
public class ContactFormatter {

	public static long toLetterCode(String firstLetter) {
		char c = firstLetter.toUpperCase().charAt(0);
		// Example: "z" gives 'Z' (90) and "3" gives '#' (35). firstLetter must not be empty,
		// because charAt(0) is read.
		return c >= 'A' && c <= 'Z' ? c : '#';
	}

	public static String format(long letterCode) {
		return letterCode >= 'A' && letterCode <= 'Z' ? String.valueOf((char) letterCode) : "#";
	}

	public static String formatLetter(long letterCode) {
		return format(letterCode);
	}

	public static ArrayList<CytanixMap> sortByLetter(ArrayList<CytanixMap> contacts) {
		if (contacts == null) {
			return null;
		}
		Collections.sort(contacts, new ContactComparator());
		int size = contacts.size();
		for (int i = 0; i < size; i++) {
			String letter = format(contacts.get(i).getLong(647));
			// Codes are compared through format, so all codes outside A-Z fall into one # group.
			// For codes A, A, B, row 0 gets key 3 true and key 2 false, row 1 gets the reverse,
			// and row 2 gets true for both.
			contacts.get(i).put(3, i == 0 || !letter.equals(format(contacts.get(i - 1).getLong(647))));
			contacts.get(i).put(2, i == size - 1 || !letter.equals(format(contacts.get(i + 1).getLong(647))));
		}
		return contacts;
	}

	public static ArrayList<CytanixMap> format(ArrayList<CytanixMap> contacts) {
		return sortByLetter(contacts);
	}
}
