package com.synoza.great_slots.data;

import com.synoza.great_slots.Cuc;
import com.synoza.items.Publisher;

/**
 * A number the player keeps across starts: every change is saved under its preference key and
 * told to the subscribers.
 */
public class Value extends Publisher {
	private final String key;
	private long value = 0;

	public Value(String key) {
		this.key = key;
	}

	public long Get() {
		return value;
	}

	public void Set(long value) {
		// The field changes before saving and notifying, so subscribers reading Get see the new
		// number.
		this.value = value;
		Cuc.Prefs().PutLong(key, value);
		Update();
	}

	public void Add(long diff) {
		// A negative diff subtracts; nothing here keeps the result at or above 0.
		Set(value + diff);
	}
}
