/*
 * Passes a possibly null ViewContract to BasePresenter; PresenterContract declares no methods, so
 * nothing further is implemented.
 */
package com.android.speedx.voice.ui.presenter

import com.android.speedx.voice.ui.base.BasePresenter
import com.android.speedx.voice.ui.contract.Contracts

class ContractPresenter(mView: Contracts.ViewContract?) : BasePresenter<Contracts.ViewContract?>(
    mView
), Contracts.PresenterContract
