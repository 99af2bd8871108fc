package com.android.speedx.voice.audio;

// 设置构建器
public class Settings2 {

    // 私有构造函数，防止外部直接实例化
    private Settings2(Builder builder) {

    }

    // 静态内部类构建器
    public static class Builder {

        // 构建 Settings2 实例
        public Settings2 build() {
            return new Settings2(this);
        }
    }
}
