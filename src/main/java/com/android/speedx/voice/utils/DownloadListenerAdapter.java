package com.android.speedx.voice.utils;

import com.liulishuo.filedownloader.O8u3007oO8u300788_2;
import com.liulishuo.filedownloader.oo0u3007OOu3007O8;

public class DownloadListenerAdapter extends oo0u3007OOu3007O8 {


    @Override
    protected void O8〇oO8〇88(O8u3007oO8u300788_2 task) {

    }

    @Override
    protected void O8〇oO8〇88(O8u3007oO8u300788_2 task, int soFarBytes, int totalBytes) {

    }

    @Override
    protected void O8〇oO8〇88(O8u3007oO8u300788_2 task, Throwable e) {

    }

    @Override
    protected void 〇O8(O8u3007oO8u300788_2 task) {

    }

    @Override
    protected void 〇O8(O8u3007oO8u300788_2 task, int soFarBytes, int totalBytes) {

    }

    @Override
    protected void 〇Ooo(O8u3007oO8u300788_2 task) {

    }

    @Override
    protected void 〇Ooo(O8u3007oO8u300788_2 task, int soFarBytes, int totalBytes) {

    }
}
