/*
 * Keeps subscribers in the order they subscribed, and Update calls each in that order; one
 * subscribed twice is notified twice.
 */
package com.synoza.items;

import java.util.ArrayList;

/**
 * Tells every subscriber when Update is called.
 */
public class Publisher {
	public interface Notification {
		void Notify();
	}

	private ArrayList<Notification> subscribers = new ArrayList<Notification>();

	public void Subscribe(Notification notification) {
		subscribers.add(notification);
	}

	public void Update() {
		for (int i = 0; i < subscribers.size(); i++)
			subscribers.get(i).Notify();
	}
}
