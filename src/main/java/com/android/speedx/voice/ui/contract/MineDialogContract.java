/*
 * Declares an empty presenter contract with no view counterpart.
 */
package com.android.speedx.voice.ui.contract;

public class MineDialogContract {

    public interface Presenter {
    }
}
