/*
 * Presenter for a drift bottle's comment screen: it fetches or refreshes the bottle, sends text or
 * voice replies to it, opens a second-level reply screen, and orders the reply list. The bottle
 * from likeBottle or loadCommentDetail is cached in serverInfo, and serverUrl comes from
 * loadComment; both send paths read these fields, so they must be set before a send can succeed. A
 * successful upload clears input and calls loadCommentDetail, which replaces serverInfo and closes
 * the loading dialog the send opened. The isSending flag is shared by both send paths, so a second
 * send is rejected while one is still uploading.
 */
package com.android.speedx.voice.ui.presenter;

import android.text.TextUtils;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.analytics.DataCache;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.bean.DriftBaseInfo;
import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.android.speedx.voice.bean.DriftRootReplyInfo;
import com.android.speedx.voice.bean.DriftUserMsgInfo;
import com.android.speedx.voice.bean.DriftVoiceAdjustResult;
import com.android.speedx.voice.bean.SecondReplySuccessInfo;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.ReplyCallbacks;
import com.android.speedx.voice.ui.view.activity.DriftSecondCommentActivity;
import com.android.speedx.voice.utils.BottleRequestHelper;
import com.android.speedx.voice.utils.DriftReplyUploader;
import com.android.speedx.voice.utils.ResultHandler;
import com.free.common.http.HttpSender;
import com.free.common.net.client.error.RequestException;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CommentPresenterImpl extends BasePresenter<ReplyCallbacks.ReplyLikeListener> implements ReplyCallbacks.CommentActions {
	
	/**
	 * Log tag for the error messages in openSecondComment.
	 */
	public static final String TAG = StringFogHelper.decode("");

	/**
	 * Set only after a send passes its checks and cleared in both upload callbacks, so a rejected
	 * call does not block later sends and a failed upload allows a retry.
	 */
	private boolean isSending = false;

	/**
	 * Holds the bottle from the latest successful fetch; sends read the bottle id and sender id
	 * from it, and a failed fetch keeps the earlier value.
	 */
	private DriftBottleServerInfo serverInfo;
	/**
	 * Assigned only in loadComment; copied into each reply, passed as the id when refreshing after
	 * a send, and stored in the DriftBaseInfo for the second-level screen.
	 */
	private String serverUrl;

	public CommentPresenterImpl(ReplyCallbacks.ReplyLikeListener view) {
		super(view);
	}


	/**
	 * The bottle is cached before the attach check, so sends work even if the view detached while
	 * the request ran; on error only a toast is shown and serverInfo is left as it was.
	 */
	@Override
	public void likeBottle(boolean fromUser, DriftBottleServerInfo backupBottle, String bottleId) {
		BottleRequestHelper.requestBottle(fromUser, bottleId, new BottleRequestHelper.BottleCallback() {
			@Override
			public void onSuccess(DriftBottleServerInfo bottle, boolean isMatched) {
				serverInfo = bottle;
				if (isViewAttached()) {
					view.onBottleLoaded(bottle, isMatched);
				}
			}

			@Override
			public void onError(int code, String msg) {
				ToastUtils.showToastThrottled(msg);
			}
		});
	}

	/**
	 * Registers two DataCache handlers that pass second-reply posted and second-reply liked
	 * results to the view, dropping them while no view is attached.
	 */
	@Override
	public void start() {
		DataCache.getInstance().putServiceEntry(new ResultHandler<SecondReplySuccessInfo>(
				StringFogHelper.decode(""), StringFogHelper.decode("")) {
			@Override
			public void onResult(SecondReplySuccessInfo data) {
				if (isViewAttached()) view.onSecondReplyPosted(data);
			}
		});

		DataCache.getInstance().putServiceEntry(new ResultHandler<SecondReplySuccessInfo>(
				StringFogHelper.decode("")) {
			@Override
			public void onResult(SecondReplySuccessInfo replyLikeInfoBo) {
				if (isViewAttached()) view.onSecondReplyLiked(replyLikeInfoBo);
			}
		});
	}
	
	/**
	 * The checks run in order (send in flight, no bottle, empty text), and each shows a toast and
	 * returns before any state changes.
	 */
	@Override
	public void sendComment(String msg) {
			
		if (isSending) {
			ToastUtils.showToastThrottled(StringFogHelper.decode(""));
			return;
		}
		if (serverInfo == null) {
			ToastUtils.showToastThrottled(StringFogHelper.decode(""));
			return;
		}
		if (TextUtils.isEmpty(msg)) {
			ToastUtils.showToastThrottled(StringFogHelper.decode(""));
			return;
		}


		// The analytics event name depends on the bottle type: type 1 gets one name and every
		// other type gets the other.
		EventReporter.reportEventWithLabel(
				StringFogHelper.decode(serverInfo.getDriftBottleInfo().getType() == 1 ? "" : ""),
				StringFogHelper.decode(""));
		isSending = true;

		DriftRootReplyInfo replyInfo = new DriftRootReplyInfo();
		replyInfo.setDriftServerUrl(serverUrl);
		replyInfo.setText(msg);
		// Type 2 marks a text reply; the voice path uses type 1.
		replyInfo.setType(2);
		replyInfo.setDriftBottleId(serverInfo.getDriftBottleInfo().getDriftBottleId());
		replyInfo.setDriftUserId(serverInfo.getSendUserInfo().getSendUserId());

		// Closed in onError below, or after a successful upload by the callbacks of the detail
		// reload.
		LoadingDialogManager.getInstance().showPlain(getActivity());



		DriftReplyUploader.sendReply(replyInfo, new DriftReplyUploader.ReplyCallback() {
			@Override
			public void onReply(DriftBottleServerInfo data, DriftBottleServerInfo.ReplyDetailBean newReply) {
				isSending = false;
				resetState();
				// No target reply is passed, so openSecondComment returns at once and only the
				// bottle data in the view is refreshed.
				loadCommentDetail(serverUrl, null);
			}

			@Override
			public void onError(int code, String msg) {
				isSending = false;
				LoadingDialogManager.getInstance().dismissDelayed();
				LogUtils.logErrorTagged(StringFogHelper.decode(""), StringFogHelper.decode("") +
						code + StringFogHelper.decode("") + msg);
				if (!TextUtils.isEmpty(msg)) {
					ToastUtils.showToastThrottled(msg);
				}
			}
		});
	}

	/**
	 * Unlike sendComment, the analytics event is reported before the guards whenever a bottle is
	 * cached, even if the send is then rejected; there is no content check, and result must be
	 * non-null.
	 */
	@Override
	public void handleVoiceAdjust(DriftVoiceAdjustResult result) {
		
		if (serverInfo != null) {
			EventReporter.reportEventWithLabel(
					StringFogHelper.decode(serverInfo.getDriftBottleInfo().getType() == 1 ? "" : ""),
					StringFogHelper.decode(""));
		}
		
		if (isSending) {
			ToastUtils.showToastThrottled(StringFogHelper.decode(""));
			return;
		}
		if (serverInfo == null) {
			ToastUtils.showToastThrottled(StringFogHelper.decode(""));
			return;
		}

		isSending = true;

		DriftRootReplyInfo replyInfo = new DriftRootReplyInfo();
		replyInfo.setDriftServerUrl(serverUrl);
		replyInfo.setVoiceLocalUrl(result.getVoiceLocalPath());
		replyInfo.setVoiceDuration(result.getVoiceDuration());
		// Type 1 marks a voice reply, which carries a local file path and duration instead of
		// text.
		replyInfo.setType(1);
		replyInfo.setDriftBottleId(serverInfo.getDriftBottleInfo().getDriftBottleId());
		replyInfo.setDriftUserId(serverInfo.getSendUserInfo().getSendUserId());

		LoadingDialogManager.getInstance().showPlain(getActivity());

		DriftReplyUploader.sendReply(replyInfo, new DriftReplyUploader.ReplyCallback() {
			@Override
			public void onReply(DriftBottleServerInfo data, DriftBottleServerInfo.ReplyDetailBean newReply) {
				isSending = false;
				resetState();
				loadCommentDetail(serverUrl, null);
			}

			@Override
			public void onError(int code, String msg) {
				isSending = false;
				LoadingDialogManager.getInstance().dismissDelayed();
				LogUtils.logErrorTagged(StringFogHelper.decode(""), StringFogHelper.decode("") +
						code + StringFogHelper.decode("") + msg);
				if (!TextUtils.isEmpty(msg)) {
					ToastUtils.showToastThrottled(msg);
				}
			}
		});
	}

	/**
	 * Runs only after a successful upload: it shows a toast, invokes the DataCache configs
	 * registered under a fixed key, and clears the input box if a view is attached.
	 */
	private void resetState() {
		ToastUtils.showToastThrottled(StringFogHelper.decode(""));
		DataCache.getInstance().invokeAllConfigs(StringFogHelper.decode(""));
		if (isViewAttached()) {
			view.clearInput();
		}
	}

	/**
	 * The request URL is a fixed prefix plus driftId. Null data shows a toast and keeps the old
	 * serverInfo. Otherwise the bottle is stored even when the view has detached, and the
	 * second-level screen opens before the view gets the data.
	 */
	@Override
	public void loadCommentDetail(String driftId, DriftUserMsgInfo.DriftUserMsgDetailBean targetReply) {
		String url = StringFogHelper.decode("") + driftId;
		HttpSender.getInstance().sendWithFlag(url, null,
				new RequestCallback<DriftBottleServerInfo>() {
					@Override
					public void onSuccess(DriftBottleServerInfo data) {
						if (data == null) {
							ToastUtils.showToastThrottled(StringFogHelper.decode(""));
							LoadingDialogManager.getInstance().dismissDelayed();
							return;
						}
						serverInfo = data;
						if (!isViewAttached()) {
							return;
						}
						openSecondComment(data, targetReply);
						view.onBottleInfoReceived(data);
						LoadingDialogManager.getInstance().dismissDelayed();
					}

					@Override
					public void onError(RequestException exception) {
						ToastUtils.showToastThrottled(StringFogHelper.decode(""));
						LoadingDialogManager.getInstance().dismissDelayed();
					}
				},
				DriftBottleServerInfo.class, true);
	}

	/**
	 * Opens the second-level screen only when targetReply names a second reply id that matches a
	 * top-level reply in the fetched list; each missing step logs and returns without launching.
	 */
	private void openSecondComment(final DriftBottleServerInfo driftBottleServerInfo, DriftUserMsgInfo.DriftUserMsgDetailBean targetReply) {

		LogUtils.logDebugChunkedAlt(StringFogHelper.decode("") + targetReply);

		if (targetReply == null || TextUtils.isEmpty(targetReply.getDriftSecondReplyId())) {
			return;
		}
		DriftBottleServerInfo.ReplyListInfo replyListInfo = driftBottleServerInfo.getReplyListInfo();
		if (replyListInfo == null) {
			LogUtils.logErrorTagged(TAG, StringFogHelper.decode(""));
			return;
		}
		List<DriftBottleServerInfo.ReplyDetailBean> data = replyListInfo.getData();
		if (data == null || data.size() == 0) {
			LogUtils.logErrorTagged(TAG, StringFogHelper.decode("") + data);
			return;
		}
		DriftBottleServerInfo.ReplyDetailBean commentTarget = null;
		for (DriftBottleServerInfo.ReplyDetailBean reply: data) {
			// The first reply whose id matches wins, and the loop stops there.
			if (reply.getReplyId().equals(targetReply.getDriftSecondReplyId())) {
				commentTarget = reply;
				break;
			}
		}
		if (commentTarget == null) {
			LogUtils.logErrorTagged(TAG, StringFogHelper.decode(""));
			return;
		}
		LogUtils.logDebugChunkedAlt(StringFogHelper.decode("") + targetReply.getDriftSecondReplyId());



		DriftBaseInfo driftBaseInfo = new DriftBaseInfo(
				driftBottleServerInfo.getSendUserInfo().getSendUserId(),
				driftBottleServerInfo.getDriftBottleInfo().getDriftBottleId(),
				serverUrl);
		DriftSecondCommentActivity.launchWithUserMsg(getActivity(), commentTarget, driftBaseInfo, targetReply);
	}

	/**
	 * Only serverUrl is kept; call this before sending or loading details so those calls have the
	 * URL.
	 */
	@Override
	public void loadComment(String serverUrl, String driftBottleId) {
		this.serverUrl = serverUrl;
	}


	// Own replies first; others by second-reply and like counts once they reach 5, then by recency.
	@Override
	public void setReplies(List<DriftBottleServerInfo.ReplyDetailBean> replies) {

		// The list is sorted in place, and the current user id is read once before sorting.
		final String currentUserId = AppDataManager.getInstance().getUserInfo().getUserId();

		Collections.sort(replies, new Comparator<DriftBottleServerInfo.ReplyDetailBean>() {
			@Override
			public int compare(DriftBottleServerInfo.ReplyDetailBean reply1, DriftBottleServerInfo.ReplyDetailBean reply2) {

				// Null entries sort ahead of every non-null reply.
				if (reply1 == null && reply2 == null) return 0;
				if (reply1 == null) return -1;
				if (reply2 == null) return 1;

				String user1Id = reply1.getReplyUserInfo().getSendUserId();
				String user2Id = reply2.getReplyUserInfo().getSendUserId();
				boolean isUser1Me = currentUserId.equals(user1Id);
				boolean isUser2Me = currentUserId.equals(user2Id);

				if (isUser1Me && !isUser2Me) return -1;
				if (!isUser1Me && isUser2Me) return 1;
				// Two of the current user's own replies go to compareByTime, so counts of five or
				// more do not apply to them.
				if (isUser1Me && isUser2Me) {
					return compareByTime(reply1, reply2);
				}

				int reply1LikeCount = reply1.getLikeCount(); 
				int reply2LikeCount = reply2.getLikeCount(); 
				int reply1SecondCount = reply1.getSecondReplyCount(); 
				int reply2SecondCount = reply2.getSecondReplyCount(); 
				long reply1Time = reply1.getSendTime();
				long reply2Time = reply2.getSendTime();


				// Replies with the same like count, second-reply count and send time compare
				// equal.
				if (reply1LikeCount == reply2LikeCount &&
						reply1SecondCount == reply2SecondCount &&
						reply1Time == reply2Time) {
					return 0;
				}

				// Example: A (6 second replies, 1 like) against B (2 second replies, 9 likes)
				// takes this branch, and A comes first despite fewer likes. If both counts tie,
				// the code falls through to compareByTime at the end.
				if (reply1SecondCount >= 5 || reply2SecondCount >= 5) {

					if (reply1SecondCount > reply2SecondCount) {
						return -1;
					}
					if (reply1SecondCount < reply2SecondCount) {
						return 1;
					}
					if (reply1LikeCount > reply2LikeCount) {
						return -1;
					}
					if (reply1LikeCount < reply2LikeCount) {
						return 1;
					}

				} else if (reply1LikeCount >= 5 || reply2LikeCount >= 5) {
					
					// Reached only when both second-reply counts are below 5. Example: A with 7
					// likes comes before B with 3, and equal likes fall back to compareByTime.
					if (reply1LikeCount > reply2LikeCount) {
						return -1;
					}
					if (reply1LikeCount < reply2LikeCount) {
						return 1;
					}
					return compareByTime(reply1, reply2);

				} else {
					
					// With both counts below 5, the second-reply count still decides first here.
					// Example: A (3 second replies, time 100) comes before B (1 second reply, time
					// 200).
					return compareByTime(reply1, reply2);
				}


				return compareByTime(reply1, reply2);
			}

			// More second replies come first, then the larger send time; the result is 0 only when
			// both values match.
			private int compareByTime(DriftBottleServerInfo.ReplyDetailBean r1, DriftBottleServerInfo.ReplyDetailBean r2) {
				
				int count1 = r1.getSecondReplyCount();
				int count2 = r2.getSecondReplyCount();
				if (count1 > count2) return -1;
				if (count1 < count2) return 1;
				long time1 = r1.getSendTime();
				long time2 = r2.getSendTime();
				if (time1 > time2) return -1;
				if (time1 == time2) return 0;
				return 1;
			}
		});
	}
}
