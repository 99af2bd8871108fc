package com.android.speedx.voice.ui.presenter;

import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.DriftSecondCommentContract;

public class DriftSecondCommentPresenter extends BasePresenter<DriftSecondCommentContract.View>
		implements DriftSecondCommentContract.Presenter {

	public DriftSecondCommentPresenter(DriftSecondCommentContract.View view) {
		super(view);
	}
}
