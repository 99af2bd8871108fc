/*
 * Loads the detail entries for one voice category. showItems takes the first element of the given
 * list as a VoiceOneListBean and requests its getVoiceTwoUrl(). It parses the string response as a
 * JSON array and turns each element into a VoiceTypeDetailItemBean tagged with the parent's one
 * and two ids. The resulting list goes to view.onItemsLoaded when the view is attached.
 */
package com.android.speedx.voice.ui.presenter;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.VoiceDataBean;
import com.android.speedx.voice.bean.VoiceTypeDetailItemBean;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.BaseItemRefreshContract;
import com.free.common.net.client.error.RequestException;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.http.HttpSender;
import com.free.common.utils.CastUtils;
import com.free.common.utils.JsonUtils;
import com.free.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoiceDetailPresenter extends BasePresenter<BaseItemRefreshContract.BaseItemRefreshPresenter> implements BaseItemRefreshContract.BaseItemRefreshView {


    public VoiceDetailPresenter(BaseItemRefreshContract.BaseItemRefreshPresenter view) {
        super(view);
    }


    @Override
    public void showItems(List<BaseItemBean> items) {
        // Precondition: items must be non-empty and its first element must be a VoiceOneListBean.
        // Any further elements are ignored, and an empty list throws IndexOutOfBoundsException
        // from get(0).
        VoiceDataBean.VoiceListBean.VoiceOneListBean voiceDataOne = (VoiceDataBean.VoiceListBean.VoiceOneListBean) CastUtils.cast(items.get(0));
        // The callback is typed to String, so the body arrives unparsed and is decoded into beans
        // by hand below.
        HttpSender.getInstance().sendWithFlag(voiceDataOne.getVoiceTwoUrl(), null, new RequestCallback<String>() {
            @Override
            public void onStart() {
                super.onStart();
                dismissAllDialogs();
            }

            @Override
            public void onSuccess(String data) {
                List<BaseItemBean> itemBeans = new ArrayList<>();
                try {
                    JSONArray jsonArray = new JSONArray(data);
                    int length = jsonArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Each element is turned back into JSON text with toString and mapped
                        // through JsonUtils into one bean.
                        VoiceTypeDetailItemBean detailItemBean = JsonUtils.fromJson(jsonObject.toString(), VoiceTypeDetailItemBean.class);
                        // Both ids come from the parent bean, so every item records which category
                        // it was loaded under.
                        detailItemBean.setVoiceOneId(voiceDataOne.getVoiceOneId());
                        detailItemBean.setVoiceTwoId(voiceDataOne.getVoiceTwoId());
                        itemBeans.add(detailItemBean);
                    }

                } catch (JSONException e) {
                    // A JSONException ends the loop, but itemBeans keeps the items parsed before
                    // the bad element and is still delivered. A body that is not an array
                    // therefore yields an empty list.
                    e.printStackTrace();
                }
                if (isViewAttached()) {
                    view.onItemsLoaded(itemBeans);
                }
                // Logs the number of items delivered.
                LogUtils.logDebugPlain(StringFogHelper.encode("") + itemBeans.size());
            }

            @Override
            public void onError(RequestException error) {
            }
        }, null, true);

    }


}
