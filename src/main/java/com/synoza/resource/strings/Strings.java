/*
 * Looks texts up in one static English table filled once when the class loads. Get returns the key
 * itself for any key not in the table, so a missing entry shows its key instead of failing.
 */
package com.synoza.resource.strings;

import java.util.HashMap;

/**
 * The program's texts by key for the current language; "{1}" is filled by the callers. English
 * is the one language supported, and the default.
 */
public class Strings {
	private static final String DEFAULT_LANGUAGE = "en";
	private static final HashMap<String, String> EN = new HashMap<String, String>();

	static {
		EN.put("exit-dialog", "Do you want to exit?");
		EN.put("yes", "Yes");
		EN.put("no", "No");
		EN.put("not-enough-level-for-running", "This game opens at level{1}.");
		EN.put("like-game", "Do you like Great Slots?\nRate it!");
		EN.put("new-level-2", "You reached level {1}!");
		EN.put("new-credits", "Bonus: {1} credits");
		EN.put("new-game-access", "New game available:");
		EN.put("bonus-hint", "Pick one");
		EN.put("share-4", "I got 4 of a kind in Great Slots!");
		EN.put("share-5", "I got 5 of a kind in Great Slots!");
		EN.put("share-2000", "I won over 2000 credits in Great Slots!");
		EN.put("share-5000", "I won over 5000 credits in Great Slots!");
		EN.put("share-bonus", "I won the bonus game in Great Slots!");
		EN.put("share-tell", "I play Great Slots. Join me!");
		EN.put("share-level", "I reached level {1} in Great Slots!");
		EN.put("share-fs", "I won free spins in Great Slots!");
		EN.put("share-others", "Others");
	}

	public static String Get(String key) {
		String text = EN.get(key);
		return text == null ? key : text;
	}

	/**
	 * Any code but "en" maps to "en". A null code also gives "en", since equals is called on the
	 * constant.
	 */
	public static String CheckLanguageSupport(String lang) {
		return DEFAULT_LANGUAGE.equals(lang) ? lang : DEFAULT_LANGUAGE;
	}
}
