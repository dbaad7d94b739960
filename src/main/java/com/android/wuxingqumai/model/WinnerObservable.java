/*
 * Single shared Observable that holds a notify title and tells every registered observer whenever
 * the title is set.
 */
package com.android.wuxingqumai.model;

import java.util.Observable;

public class WinnerObservable extends Observable {

    public WinnerObservable() {
        super();
    }

    private String notify_title;
	private static WinnerObservable instance = null;  

	public static WinnerObservable getInstance() {
		if (instance == null) {
			// Created on first use. There is no locking, so the first call decides which instance
			// every later caller shares.
			instance = new WinnerObservable();		
		}
		return instance;
	}

    public String getNotify_title() {
        return notify_title;
    }

    public void setNotify_title(String notify_title) {
        this.notify_title = notify_title;
        // Observable only notifies while its changed flag is set, so setChanged must come first;
        // observers receive a null argument.
        setChanged();
        notifyObservers();
    }
}
