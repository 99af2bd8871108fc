/*
 * Shows a list of voice clips and plays the one the user taps after a fixed delay. A tap stops
 * current playback, cancels any pending delayed play, starts the caller's countdown and marks that
 * row as selected, which shows a pause icon. After delaySeconds, the path stored in the row's text
 * tag is passed to VoicePlayer. When the player reports prepared or error, the countdown callback
 * fires and the selection is cleared, so every row shows the play icon again. The adapter owns the
 * selection state and changes it only on the main thread, through ItemSelectionListener.
 */
package com.android.speedx.voice.utils.floatwindow

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.speedx.voice.R
import com.android.speedx.voice.StringFogHelper
import com.android.speedx.voice.audio.VoicePlayer
import com.android.speedx.voice.binding.FloatWindowVoiceBinding
import com.android.speedx.voice.utils.AndroidUtils
import com.free.common.utils.LogUtils
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AudioAttributeAdapter(
    val listener: MaxFloatWindowController.CountdownCallback
) : RecyclerView.Adapter<AudioAttributeAdapter.AudioAttributeViewHolder>() {
    /**
     * Replaced as a whole by setItems and read by position in onBindViewHolder.
     */
    private val items = LinkedList<AudioAttribute>()

    // 当前选中的项位置
    private var selectedPosition = -1

    /**
     * Converted to milliseconds in the holder, so 3 becomes a 3000 ms wait.
     */
    private val delaySeconds = 3  // 设置3秒延时

    fun setItems(data: List<AudioAttribute>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioAttributeViewHolder {
        val binding = FloatWindowVoiceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The holder calls these from its IO coroutine, so each one moves to Main before it
        // changes selectedPosition and refreshes the list.
        return AudioAttributeViewHolder(binding, delaySeconds, listener, object : ItemSelectionListener {
            override fun onSelectionChanged(position: Int) {
                // 在主线程刷新列表
                GlobalScope.launch(Dispatchers.Main) {
                    selectedPosition = position
                    notifyDataSetChanged()
                }
            }

            override fun onSelectionCleared() {
                GlobalScope.launch(Dispatchers.Main) {
                    selectedPosition = -1
                    notifyDataSetChanged()
                }
            }
        })
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: AudioAttributeViewHolder, position: Int) {
        // At most one row matches, so at most one row shows the pause icon.
        val isSelected = position == selectedPosition
        val item = items[position]
        holder.bind(item, isSelected)
    }


    class AudioAttributeViewHolder(
        private val binding: FloatWindowVoiceBinding,
        private val delaySeconds: Int,
        private val playerListener:MaxFloatWindowController.CountdownCallback,
        private val selectionListener: ItemSelectionListener
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            /**
             * Because this lives in the companion, all holders share it, and a new tap cancels the
             * previous tap's pending play.
             */
            private var playJob: Job? = null  // 用于取消之前的播放任务，各条目共用一个
        }

        init {
            binding.root.setOnClickListener {
                // 立即停止当前播放
                VoicePlayer.getInstance().stop()
                // 取消之前的延迟任务
                playJob?.cancel()

                // 开始倒计时
                playerListener.onTick()

                // Cancelling this job during delay() means the earlier clip is never played, while
                // the selection has already moved to the newly tapped row.
                playJob = GlobalScope.launch(Dispatchers.IO) {
                    // 通知selectedPosition改变
                    selectionListener.onSelectionChanged(adapterPosition)
                    // 设置固定延时
                    delay(delaySeconds * 1000L)  // 转换为毫秒

                    withContext(Dispatchers.Main) {
                        LogUtils.logDebugTagged(
                            StringFogHelper.decrypt(""),
                            StringFogHelper.decrypt("") + (binding.voiceText.tag as String)
                        )

                        // The path is read from the tag after the delay, so it reflects whatever
                        // item this holder is bound to at that moment.
                        VoicePlayer.getInstance().play(binding.voiceText.tag as String, object : VoicePlayer.PlayerCallback {
                            override fun onPrepared(playerId: Int) {
                                // Preparing ends the countdown and clears the selection, while
                                // onCompletion does nothing.
                                playerListener.onCountdownChanged()
                                selectionListener.onSelectionCleared()
                            }

                            override fun onCompletion() {
                            }

                            override fun onError() {
                                playerListener.onCountdownChanged()
                                // 错误后通知selectedPosition清空
                                selectionListener.onSelectionCleared()
                            }
                        })
                    }
                }
            }
        }

        fun bind(item: AudioAttribute, isSelected: Boolean) {
            binding.voiceText.text = item.mName
            binding.durationText.text = AndroidUtils.formatMinuteSecond(item.time).toString()
            // Stores the clip path for the click handler to read later.
            binding.voiceText.tag = item.path
            if (isSelected) {
                binding.icon.setImageResource(R.drawable.ic_pause_20dp)
            } else {
                binding.icon.setImageResource(R.drawable.ic_play_arrow_20dp)
            }
        }
    }


    // 定义接口，用于通知选择状态变化
    interface ItemSelectionListener {
        /**
         * Called from a background coroutine, so implementations have to switch to the main thread
         * themselves before touching the UI.
         */
        fun onSelectionChanged(position: Int)
        fun onSelectionCleared()
    }

}
