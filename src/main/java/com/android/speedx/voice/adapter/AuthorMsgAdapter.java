/*
 * Binds author messages into a multi-type list, with one item type mapped to one row layout.
 * convert casts each item to BaseItemBean and passes it to bindMessage. bindMessage acts only on
 * items of type 1, which it casts to AuthorMsgBean, and fills the message text and send time. The
 * send time is read as seconds. A message sent today shows a clock string with a prefix chosen by
 * AM or PM; any other message shows the full formatted date.
 */
package com.android.speedx.voice.adapter;

import android.text.TextUtils;

import com.android.speedx.voice.R;
import com.android.speedx.voice.bean.AuthorMsgListInfoBean;
import com.android.speedx.voice.bean.BaseItemBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AuthorMsgAdapter extends BaseMultiItemQuickAdapter {

    /**
     * The only item type this adapter registers. Items reporting any other type are left unbound.
     */
    public static final int ITEM_TYPE_AUTHOR_MSG = 1;

    public AuthorMsgAdapter(List data) {
        super(data);
        addItemType(ITEM_TYPE_AUTHOR_MSG, R.layout.voice_item_layout_author_msg);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        BaseItemBean itemBean = (BaseItemBean) item;
        bindMessage(helper, itemBean);
    }

    protected void bindMessage(BaseViewHolder helper,BaseItemBean bean){
        if(ITEM_TYPE_AUTHOR_MSG == bean.getItemType()){
            AuthorMsgListInfoBean.AuthorMsgBean itemBean = (AuthorMsgListInfoBean.AuthorMsgBean) bean;
                String msg = itemBean.getMsg();
                // A null or empty message skips setText, so the view keeps whatever text it
                // already holds.
                if(!TextUtils.isEmpty(msg)){
                    helper.setText(R.id.voice_item_layout_author_msg_content_tv, msg);
                }


            // The send time is in seconds and is scaled to milliseconds for both Date and
            // Calendar, e.g. 1000 becomes 1,000,000 ms.
            long timestamp = itemBean.getSendTime();
            String sDate = new SimpleDateFormat(com.android.speedx.voice.StringFogHelper.encode("")).format(new Date(timestamp * 1000L));

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timestamp * 1000L);

            int amOrPm = calendar.get(Calendar.AM_PM);

            // The today check is done on the formatted string, so it depends on the pattern used
            // to build sDate.
            if (com.free.common.utils.DateUtils.isToday(sDate)) {
                String clock;
                SimpleDateFormat sdf = new SimpleDateFormat(com.android.speedx.voice.StringFogHelper.encode(""));
                clock = sdf.format(new Date(timestamp * 1000L));
                // Both branches prepend a prefix to the same clock text. AM_PM is read in the
                // default time zone.
                if (amOrPm == Calendar.AM) {
                    helper.setText(R.id.voice_item_layout_author_msg_time_tv, com.android.speedx.voice.StringFogHelper.encode("") + clock);
                } else {
                    helper.setText(R.id.voice_item_layout_author_msg_time_tv, com.android.speedx.voice.StringFogHelper.encode("") + clock);
                }
            } else {
                helper.setText(R.id.voice_item_layout_author_msg_time_tv, sDate);
            }
        }
    }
}
