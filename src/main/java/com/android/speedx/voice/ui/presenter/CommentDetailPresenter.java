/*
 * Adds no behaviour of its own: it only hands the given BlankPresenter to BasePresenter and takes
 * on the BlankView role.
 */
package com.android.speedx.voice.ui.presenter;

import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.BlankContract;

public class CommentDetailPresenter extends BasePresenter<BlankContract.BlankPresenter> implements BlankContract.BlankView {

    public CommentDetailPresenter(BlankContract.BlankPresenter presenter) {
        super(presenter);
    }
}
