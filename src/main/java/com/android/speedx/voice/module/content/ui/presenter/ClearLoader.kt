/*
 * Fetches a CategoryList when its trigger fires and hands a non-empty result to the attached view.
 * onAction sends one request whose address comes from StringFogHelper. The callback first closes
 * the view's dialogs, on success and on error alike, and then forwards the list only if it holds
 * at least one category.
 */
package com.android.speedx.voice.module.content.ui.presenter

import com.android.speedx.voice.StringFogHelper
import com.android.speedx.voice.module.content.model.CategoryList
import com.android.speedx.voice.module.content.ui.contract.ActionCallbacks.ActionListener
import com.android.speedx.voice.module.content.ui.contract.ActionCallbacks.ActionTrigger
import com.android.speedx.voice.ui.base.BasePresenter
import com.free.common.http.HttpSender
import com.free.common.net.client.error.RequestException
import com.free.common.net.client.request.RequestCallback

class ClearLoader(listener: ActionListener?) : BasePresenter<ActionListener?>(listener), ActionTrigger {

    override fun onAction() {
        val base64 = StringFogHelper.encode("")
        HttpSender.getInstance()
            .sendWithFlag(base64, null, object : RequestCallback<CategoryList?>() {

                override fun onSuccess(result: CategoryList?) {
                    if (isViewAttached) {
                        view!!.dismissAllDialogs()
                    }

                    // A null result, null categories or an empty list ends here with no further
                    // view call, so the view only sees its dialogs close.
                    if (result != null && result.categories != null
                        && result.categories!!.size > 0
                    ) {
                        if (isViewAttached) {
                            view!!.onContentLoaded(result)
                        }
                    }
                }

                override fun onError(exception: RequestException?) {
                    if (isViewAttached) {
                        view!!.dismissAllDialogs()
                    }
                }
            }, CategoryList::class.java, true)
    }
}
