package com.android.speedx.voice.utils;

import android.text.TextUtils;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.analytics.ConfigLoader;
import com.android.speedx.voice.analytics.CosServiceManager;
import com.android.speedx.voice.analytics.DataCache;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.android.speedx.voice.bean.ServerTimeDataBean;
import com.android.speedx.voice.utils.AppStatsHolder.DailyCounterStore;
import com.android.speedx.voice.utils.AppStatsHolder.PermissionChecker;
import com.android.speedx.voice.bean.ServerTimeDetailBean;
import com.android.speedx.voice.listener.DriftBottleListCallback;
import com.free.common.http.HttpSender;
import com.free.common.net.client.error.RequestException;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.utils.JsonUtils;
import com.free.common.utils.LogUtils;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.bucket.GetBucketRequest;
import com.tencent.cos.xml.model.bucket.GetBucketResult;
import com.tencent.cos.xml.model.tag.ListBucket;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class DriftBottlePicker {
    // 计数器
    public static int pendingCount;

    public static final String LOG_TAG = StringFogHelper.encode("");

    public static void pickDriftBottle(DriftBottleListCallback callback, CountHolder countHolder) {
        if (AppDataManager.getInstance().getRemoteConfig() == null) {
            fetchRemoteConfig(callback, countHolder);
            return;
        }
        fetchServerTime(callback, countHolder);
    }

    public static void pickDriftBottleDefault(DriftBottleListCallback callback) {
        if (AppDataManager.getInstance().getRemoteConfig() == null) {
            fetchRemoteConfig(callback, new CountHolder(1));
            return;
        }
        fetchServerTime(callback, new CountHolder(1));
    }

    //获取远程配置
    private static void fetchRemoteConfig(DriftBottleListCallback callback, CountHolder countHolder) {
        ConfigLoader.loadActiveConfig(new RequestCallback<ActiveRemoteConfig>() {
            @Override
            public void onSuccess(ActiveRemoteConfig remoteConfig) {
                fetchServerTime(callback, countHolder);
            }

            @Override
            public void onError(RequestException e) {
                LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + e);
                callback.onListError(e);
            }
        });
    }

    //获取服务器时间并进行后续操作
    private static void fetchServerTime(DriftBottleListCallback callback, CountHolder countHolder) {
        HttpSender.getInstance().send(StringFogHelper.encode(""), null, new RequestCallback<ServerTimeDataBean>() {
            @Override
            public void onSuccess(ServerTimeDataBean serverTime) {
                LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + serverTime);
                if (serverTime == null) {
                    callback.onListError(new RequestException(-200, StringFogHelper.encode("")));
                    return;
                }
                if (serverTime.getData() == null) {
                    callback.onListError(new RequestException(-201, StringFogHelper.encode("")));
                    return;
                }
                checkPickLimit(callback, serverTime, countHolder);
            }

            @Override
            public void onError(RequestException e) {
                e.setData(StringFogHelper.encode(""));
                callback.onListError(e);
                LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + e.getText());
            }
        }, ServerTimeDataBean.class);
    }

    /**
     * 检查拾捡限制
     *
     * @param callback 回调
     * @param serverTime 服务器时间信息
     */
    private static void checkPickLimit(DriftBottleListCallback callback, ServerTimeDataBean serverTime, CountHolder countHolder) {
        ServerTimeDetailBean data = serverTime.getData();
        ActiveRemoteConfig remoteConfig = AppDataManager.getInstance().getRemoteConfig();
        long currentTime = data.getCurrentTime();

        int todayCountB = DailyCounterStore.getDailyCountB(currentTime);
        int pickUpDayCount = ActiveRemoteConfig.DriftBottleHelper.getPickUpDayCount(remoteConfig);
        int todayCountA = DailyCounterStore.getDailyCountA(currentTime);

        //判断功能是否开启
        boolean isOpen = ActiveRemoteConfig.DriftBottleHelper.open(remoteConfig);
        if (!isOpen) {
            String tips = ActiveRemoteConfig.DriftBottleHelper.functionCloseTips(remoteConfig);
            if (TextUtils.isEmpty(tips)) {
                tips = StringFogHelper.encode("");
            }
            LogUtils.logErrorTagged(LOG_TAG, StringFogHelper.encode(""));
            callback.onListError(new RequestException(300, tips));
            return;
        }
        LogUtils.logDebugTagged(LOG_TAG, StringFogHelper.encode("") + todayCountB + StringFogHelper.encode("") + pickUpDayCount + StringFogHelper.encode("") + todayCountA);
        //判断控制权限
        if (!PermissionChecker.isTier3Allowed() && todayCountB >= (pickUpDayCount + todayCountA)) {
            callback.onListError(new RequestException(301, StringFogHelper.encode("")));
        } else {
            //开始捡第一条漂流瓶
            pickCandidate(serverTime, callback, countHolder);
        }
    }

    /**
     * 捡漂流瓶
     *
     * @param serverTime 服务时间信息
     * @param callback 回调
     */
    private static void pickCandidate(ServerTimeDataBean serverTime, DriftBottleListCallback callback, CountHolder countHolder) {
        ActiveRemoteConfig remoteConfig = AppDataManager.getInstance().getRemoteConfig();
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + countHolder.getCount());
        if (countHolder.getCount() == -1 || countHolder.getCount() > 1) {
            queryBuckets(callback, countHolder, serverTime, remoteConfig);
            return;
        }

        //当前漂流瓶类型
        int bottleType = ActiveRemoteConfig.DriftBottleHelper.getCurrentDriftBottleType(remoteConfig);
        if (bottleType == -1) {
            bottleType = randomTypeCode();
        }
        //当前轮次
        int roundCount = DailyCounterStore.getRoundCount();
        if (roundCount == 3) {
            roundCount = new Random().nextInt(2) + 1;
        }

        //今天已捡列表
        ArrayList<String> stringListB = DailyCounterStore.getStringListB();
        LogUtils.logDebugTagged(LOG_TAG, StringFogHelper.encode("") + JsonUtils.toJsonString(stringListB));
        //用户id
        String userId = AppDataManager.getInstance().getUserInfo().getUserId();

        if (roundCount == 1) {
            //第一轮获取男号列表
            ArrayList<String> boyDefaultOptimizationDrift = ActiveRemoteConfig.DriftBottleHelper.getBoyDefaultOptimizationDrift(remoteConfig);
            Collections.shuffle(boyDefaultOptimizationDrift);
            String tempPickBottleId = null;
            for (String bottleId : boyDefaultOptimizationDrift) {
                if (!containsAnyOf(stringListB, bottleId) && !bottleId.contains(userId)) {
                    tempPickBottleId = bottleId;
                }
            }
            if (!TextUtils.isEmpty(tempPickBottleId)) {
                LogUtils.logDebugTagged(LOG_TAG, StringFogHelper.encode("") + tempPickBottleId + StringFogHelper.encode("") + boyDefaultOptimizationDrift);
                String url = StringFogHelper.encode("") + tempPickBottleId;
                fetchBottleById(serverTime, callback, url, stringListB, tempPickBottleId);
                return;
            }
        } else if (roundCount == 2) {
            //获取到第二轮
            ArrayList<String> girlDefaultOptimizationDrift = ActiveRemoteConfig.DriftBottleHelper.getGirlDefaultOptimizationDrift(remoteConfig);
            Collections.shuffle(girlDefaultOptimizationDrift);
            String tempPickBottleId = null;
            for (String bottleId : girlDefaultOptimizationDrift) {
                if (!containsAnyOf(stringListB, bottleId) && !bottleId.contains(userId)) {
                    tempPickBottleId = bottleId;
                }
            }
            if (!TextUtils.isEmpty(tempPickBottleId)) {
                LogUtils.logDebugTagged(LOG_TAG, StringFogHelper.encode("") + tempPickBottleId + StringFogHelper.encode("") + girlDefaultOptimizationDrift);
                String url = StringFogHelper.encode("") + tempPickBottleId;
                fetchBottleById(serverTime, callback, url, stringListB, tempPickBottleId);
                return;
            }
        }
        //生成路径
        String path = roundCount + "" + bottleType;
        String bucket = AppDataManager.getInstance().getTag();
        GetBucketRequest getBucketRequest = new GetBucketRequest(bucket);

        //随机漂流瓶取的区间
        int randomPickUpArea = ActiveRemoteConfig.DriftBottleHelper.getRandomPickUpArea(remoteConfig);
        if (randomPickUpArea == 1) {
            getBucketRequest.setPrefix(StringFogHelper.encode("") + path);
        } else if (randomPickUpArea == 2) {
            getBucketRequest.setPrefix(StringFogHelper.encode("") + path);
        } else if (randomPickUpArea == 3) {
            getBucketRequest.setPrefix(StringFogHelper.encode("") + path);
        }
        getBucketRequest.setDelimiter(StringFogHelper.encode(""));
        getBucketRequest.setMaxKeys(5000);
        LogUtils.logDebugTagged(LOG_TAG, StringFogHelper.encode("") + getBucketRequest.getPrefix());

        CosServiceManager.getInstance().getCosXmlService().getBucketAsync(getBucketRequest, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                GetBucketResult keyResult = (GetBucketResult) result;
                List<ListBucket.Contents> pathList = keyResult.listBucket.contentsList;
                LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + pathList);
                pickRandomKey(randomPickUpArea, pathList, serverTime, callback, countHolder);
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                callback.onListError(new RequestException(301, StringFogHelper.encode("")));
                if (clientException != null) {
                    clientException.printStackTrace();
                } else if (serviceException != null) {
                    serviceException.printStackTrace();
                }
            }
        });
    }

    // 查询两个桶的路径
    private static void queryBuckets(DriftBottleListCallback callback, CountHolder countHolder, ServerTimeDataBean serverTime, ActiveRemoteConfig remoteConfig) {
        int roundCount = DailyCounterStore.getRoundCount();
        int firstRound = roundCount == 3 ? new Random().nextInt(2) + 1 : roundCount;
        int bottleType = ActiveRemoteConfig.DriftBottleHelper.getCurrentDriftBottleType(remoteConfig);
        if (bottleType == -1) {
            bottleType = randomTypeCode();
        }
        int secondRound = DailyCounterStore.getRoundCount() == 3 ? new Random().nextInt(2) + 1 : roundCount;
        int otherType = bottleType == 1 ? 2 : 1;
        //生成路径
        String path1 = firstRound + "" + bottleType;
        String path2 = secondRound + "" + otherType;
        BucketListFetcher.fetchAll(new String[]{StringFogHelper.encode("") + path1, StringFogHelper.encode("") + path2}, new BucketListFetcher.ContentsCallback() {
            @Override
            public void onResult(List<ListBucket.Contents> contentsList) {
                if (contentsList == null || contentsList.size() == 0) {
                    LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode(""));
                    callback.onListError(new RequestException(-1, StringFogHelper.encode("")));
                } else {
                    LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + contentsList.size());
                    fetchBottleInfos(contentsList, serverTime, callback, countHolder);
                }
            }
        });
    }

    /**
     * 根据url获取漂流瓶信息
     *
     * @param serverTime   服务器时间数据
     * @param callback     回调
     * @param url          url
     * @param stringListB  今日已捡列表
     * @param tempBottleId 当前需捡瓶id
     */
    private static void fetchBottleById(ServerTimeDataBean serverTime, DriftBottleListCallback callback, String url, List<String> stringListB, String tempBottleId) {
        HttpSender.getInstance().sendWithFlag(url, null, new RequestCallback<DriftBottleServerInfo>() {
            @Override
            public void onError(RequestException e) {
                LogUtils.logDebugTagged(StringFogHelper.encode("")
                        , StringFogHelper.encode("") + e);
                e.setData(StringFogHelper.encode(""));
                callback.onListError(e);
            }

            @Override
            public void onSuccess(DriftBottleServerInfo info) {
                if (info == null || info.getDriftBottleInfo() == null) {
                    LogUtils.logErrorTagged(StringFogHelper.encode("")
                            , StringFogHelper.encode(""));
                    callback.onListError(new RequestException(-1, StringFogHelper.encode("")));
                    return;
                }
                LogUtils.logErrorTagged(StringFogHelper.encode("")
                        , StringFogHelper.encode("") + JsonUtils.toJsonString(info));
                //漂流瓶总次数加一
                DailyCounterStore.recordDailyTotal(serverTime.getData().getCurrentTime());
                DataCache.getInstance().invokeAllConfigs(StringFogHelper.encode(""));
                String tempPickBottleId = info.getDriftBottleInfo().getDriftBottleId();
                stringListB.add(tempPickBottleId);
                DailyCounterStore.saveStringList(stringListB);
                callback.onBottleLoaded(tempBottleId, serverTime.getData().getCurrentTime(), info);
            }
        }, DriftBottleServerInfo.class, true);
    }


    //根据路径集合，获取服务器详细信息
    private static void fetchBottleInfos(List<ListBucket.Contents> contentsList
            , ServerTimeDataBean serverTime
            , DriftBottleListCallback callback, CountHolder countHolder) {
        pendingCount = countHolder.getCount();

        List<ListBucket.Contents> tempList = new ArrayList<>();
        if (pendingCount == -1 || pendingCount > contentsList.size()) {
            tempList.addAll(contentsList);
        } else {
            Random random = new Random();
            for (int i = 0; i < pendingCount; i++) {
                ListBucket.Contents contents = contentsList.get(random.nextInt(contentsList.size()));
                tempList.add(contents);
            }
        }
        // one answer is awaited per bottle requested
        pendingCount = tempList.size();

        HashMap<String, String> bottleData = new HashMap<>();
        ArrayList<DriftBottleServerInfo> result = new ArrayList<>();
        for (ListBucket.Contents contents : tempList) {
            String url = StringFogHelper.encode("") + contents.key;
            HttpSender.getInstance().sendWithFlag(url, null, new RequestCallback<DriftBottleServerInfo>() {
                @Override
                public void onSuccess(DriftBottleServerInfo info) {
                    //记录一次次数
                    DailyCounterStore.recordDailyTotal(serverTime.getData().getCurrentTime());
                    if (info != null && info.getDriftBottleInfo() != null) {
                        LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + JsonUtils.toJsonString(info));
                        //该漂流瓶id
                        String tempPickBottleId = info.getDriftBottleInfo().getDriftBottleId();
                        ArrayList<String> tempList = DailyCounterStore.getStringListB();
                        tempList.add(tempPickBottleId);
                        DailyCounterStore.saveStringList(tempList);
                        result.add(info);
                        bottleData.put(tempPickBottleId, contents.key);
                    }
                    pendingCount--;
                    if (pendingCount == 0) {
                        DataCache.getInstance().invokeAllConfigs(StringFogHelper.encode(""));
                        callback.onBottlesLoaded(bottleData, serverTime.getData().getCurrentTime(), result);
                    }
                }

                @Override
                public void onError(RequestException e) {
                    LogUtils.logDebugTagged(StringFogHelper.encode("")
                            , StringFogHelper.encode("") + e);
                    pendingCount--;
                    DailyCounterStore.recordDailyTotal(serverTime.getData().getCurrentTime());
                    if (pendingCount == 0) {
                        DataCache.getInstance().invokeAllConfigs(StringFogHelper.encode(""));
                        callback.onBottlesLoaded(bottleData, serverTime.getData().getCurrentTime(), result);
                    }
                }
            }, DriftBottleServerInfo.class, true);
        }
    }


    //随机获取一个无重的key进行下一步操作
    private static void pickRandomKey(int area, List<ListBucket.Contents> pathList
            , ServerTimeDataBean serverTime, DriftBottleListCallback callback, CountHolder countHolder) {
        int size = pathList.size();
        //防止出现空列表
        if (size == 0) {
            if (area == 3) {
                LogUtils.logErrorTagged(LOG_TAG, StringFogHelper.encode(""));
                //从头再来
                pickCandidate(serverTime, callback, countHolder);
            } else {
                //退出当次请求
                LogUtils.logErrorTagged(LOG_TAG, StringFogHelper.encode(""));
                callback.onListError(new RequestException(-1, StringFogHelper.encode("")));
            }
            return;
        }
        int randomNumber = new Random().nextInt(size);
        String pickPath = pathList.get(randomNumber).key;
        final int tempRandomNumber = randomNumber;

        LogUtils.logDebugTagged(LOG_TAG, StringFogHelper.encode("")
                + pickPath + StringFogHelper.encode("") + tempRandomNumber + StringFogHelper.encode("") + size);

        //已检查过的不同路径数
        int temp = 0;

        //今天已捡列表
        ArrayList<String> stringListB = DailyCounterStore.getStringListB();
        //用户id
        String userId = AppDataManager.getInstance().getUserInfo().getUserId();
        //临时存储已经捡过的路径，避免重复
        ArrayList<String> tempList = new ArrayList<>();
        while (temp < pathList.size()) {
            if (tempList.contains(pickPath)) {
                randomNumber = new Random().nextInt(size);
                pickPath = pathList.get(randomNumber).key;
                continue;
            }
            temp++;
            tempList.add(pickPath);
            if (containsAnyOf(stringListB, pickPath)) {
                LogUtils.logErrorTagged(LOG_TAG, StringFogHelper.encode("")
                        + pickPath + StringFogHelper.encode("") + tempRandomNumber + StringFogHelper.encode("") + size);
                randomNumber = new Random().nextInt(size);
                pickPath = pathList.get(randomNumber).key;
                continue;
            }
            //不包含当前用户的id
            if (!pickPath.contains(userId)) {
                LogUtils.logDebugTagged(LOG_TAG, StringFogHelper.encode("")
                        + pickPath + StringFogHelper.encode("") + tempRandomNumber + StringFogHelper.encode("") + size);
                String url = StringFogHelper.encode("") + pickPath;
                //后续操作
                fetchBottleById(serverTime, callback, url, stringListB, pickPath);
                return;
            } else {
                LogUtils.logErrorTagged(LOG_TAG, StringFogHelper.encode("")
                        + pickPath + StringFogHelper.encode("") + tempRandomNumber + StringFogHelper.encode("") + size);
                LogUtils.logDebugTagged(LOG_TAG, StringFogHelper.encode("")
                        + pickPath + StringFogHelper.encode("") + tempRandomNumber + StringFogHelper.encode("") + size);
            }
        }
        //走到这里表示捡漂流瓶失败
        LogUtils.logErrorTagged(LOG_TAG, StringFogHelper.encode(""));
        callback.onListError(new RequestException(-1, StringFogHelper.encode("")));
    }

    //判断指定id是否包含列表中的任一字符串
    private static boolean containsAnyOf(List<String> stringListB, String pickedId) {
        if (stringListB == null || stringListB.size() == 0) {
            return false;
        }
        for (String todayPickedId : stringListB) {
            //已经捡过
            if (pickedId.contains(todayPickedId)) {
                return true;
            }
        }
        return false;
    }

    //随机获取性别号
    private static int randomTypeCode() {
        int nextInt = new Random().nextInt(2) + 1;
        return nextInt > 1 ? 2 : 1;
    }
}
