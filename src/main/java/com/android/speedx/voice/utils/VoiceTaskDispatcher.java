package com.android.speedx.voice.utils;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.VoiceAdjustPersonSoundListBean;
import com.android.speedx.voice.bean.VoiceDataBean;
import com.android.speedx.voice.bean.VoiceTaskListBean;
import com.android.speedx.voice.analytics.AppDataManager;
import com.free.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class VoiceTaskDispatcher {

    public static void updateTaskStatus(VoiceTaskListBean.VoiceTaskEntity taskEntity, int completeCount) {
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + taskEntity.getCount() + StringFogHelper.encode("") + completeCount);
        boolean complete = AppStatsHolder.IndexedFlagStore.isFlagSet(taskEntity.getTaskId());
        taskEntity.setCurrentCompleteCount(completeCount);
        List<VoiceTaskListBean.VoiceTaskEntity.Divide> divides = taskEntity.getDivide();
        if (taskEntity.getCount() <= 1 || divides == null || divides.size() == 0) {
            if (complete) {
                taskEntity.setStatus(2);
            } else if (completeCount >= taskEntity.getCount()) {
                taskEntity.setStatus(1);
            } else {
                taskEntity.setStatus(0);
            }
            return;
        }
        if (complete) {
            taskEntity.setStatus(2);
            for (VoiceTaskListBean.VoiceTaskEntity.Divide divide : divides) {
                divide.setStatus(2);
            }
        } else {
            taskEntity.setStatus(0);
            for (int i = 1; i <= taskEntity.getCount(); i++) {
                VoiceTaskListBean.VoiceTaskEntity.Divide divide = findDivideByProgress(divides, i);
                if (divide != null) {
                    int progress = divide.getProgress();
                    divide.setDivide(true);
                    boolean divideComplete = AppStatsHolder.IndexedFlagStore.isPairFlagSet(taskEntity.getTaskId(), progress);
                    LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + taskEntity.getTaskId() + StringFogHelper.encode("") + divide.getProgress() + StringFogHelper.encode("") + divide.getStatus() + StringFogHelper.encode("") + completeCount);
                    if (divideComplete) {
                        divide.setStatus(2);
                    } else {
                        if (completeCount >= progress) {
                            taskEntity.setStatus(1);
                            divide.setStatus(1);
                        } else {
                            divide.setStatus(0);
                        }
                    }
                }
            }
        }
    }

    private static VoiceTaskListBean.VoiceTaskEntity.Divide findDivideByProgress(List<VoiceTaskListBean.VoiceTaskEntity.Divide> divides, int progress) {
        for (VoiceTaskListBean.VoiceTaskEntity.Divide divide : divides) {
            if (divide.getProgress() == progress) {
                return divide;
            }
        }
        return null;
    }


    private static List<Integer> collectVipVoiceIds() {
        List<Integer> vipVoiceIds = new ArrayList<>();

        ArrayList<VoiceDataBean.VoiceListBean.VoiceOneListBean> voiceData = AppDataManager.getInstance().getFlatVoiceList();
        if (voiceData != null && voiceData.size() != 0) {
            for (VoiceDataBean.VoiceListBean.VoiceOneListBean bean : voiceData) {
                int id = bean.getVoiceTwoId();
                if (bean.getVoiceTwoIsVip() != 0) {
                    boolean isValid = AppStatsHolder.PermissionChecker.isIndexAllowed(id);
                    if (isValid) {
                        vipVoiceIds.add(id);
                    }
                }
            }
        }

        return vipVoiceIds;
    }

    private static List<Integer> collectVipSoundIds() {
        List<Integer> result = new ArrayList<>();
        VoiceAdjustPersonSoundListBean listBean = AppDataManager.getInstance().getPersonSoundList();
        if (listBean == null) return result;
        List<VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean> data = listBean.getSoundEffectsList();
        if (data == null || data.size() == 0) {
            return result;
        }
        for (VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean infoBean : data) {
            int id = infoBean.getId();
            if (infoBean.getSoundEffectsIsVip() != 0) {
                boolean isValid = AppStatsHolder.PermissionChecker.isQuotaAllowedShort(id);
                if (isValid) {
                    result.add(id);
                }
            }
        }
        return result;
    }

    private static List<Integer> collectVipSoundIdsAlt() {
        List<Integer> result = new ArrayList<>();
        VoiceAdjustPersonSoundListBean listBean = AppDataManager.getInstance().getBackupPersonSoundList();
        if (listBean == null) return result;
        List<VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean> data = listBean.getSoundEffectsList();
        if (data == null || data.size() == 0) {
            return result;
        }
        for (VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean infoBean : data) {
            int id = infoBean.getId();
            if (infoBean.getSoundEffectsIsVip() != 0) {
                boolean isValid = AppStatsHolder.PermissionChecker.isQuotaAllowed(id);
                if (isValid) {
                    result.add(id);
                }
            }
        }
        return result;
    }

    public static void dispatchTask(VoiceTaskListBean.VoiceTaskEntity entity) {
        int taskId = entity.getTaskId();
        // 改变任务状态
        switch (taskId) {
            case 1002:
                updateTaskStatus(entity, AppStatsHolder.RetryCounter.getRetryCount());
                break;
            case 1003:
                updateTaskStatus(entity, AppStatsHolder.FloatWindowState.getFloatCount());
                break;
            case 1004:
                updateTaskStatus(entity, AppStatsHolder.ActionCounter.getActionCount());
                break;
            case 1011:
                updateTaskStatus(entity, AppStatsHolder.LaunchCounter.getLaunchCount());
                break;
            case 1012:
                List<Integer> vipIds = collectVipVoiceIds();
                updateTaskStatus(entity, vipIds.size());
                break;
            case 1013:
                List<Integer> personSoundList = collectVipSoundIdsAlt();
                List<Integer> soundList = collectVipSoundIds();
                updateTaskStatus(entity, personSoundList.size() + soundList.size());
                break;
            default:
                break;
        }
    }


}
