/*
 * Observer base whose update ignores every notification unless a subclass overrides it.
 */
package com.android.wuxingqumai.model;

import java.util.Observable;
import java.util.Observer;

public abstract class WinnerObserver implements Observer{

    @Override
    public void update(Observable o, Object arg) {

    }
}
