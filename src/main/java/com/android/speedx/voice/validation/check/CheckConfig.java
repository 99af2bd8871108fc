/*
 * Immutable pair of key and title for a check node, built through ConfigBuilder; the getters are
 * package-private and are read only by code in this package, where BaseCheck turns a null or empty
 * value into an empty string.
 */
package com.android.speedx.voice.validation.check;

public class CheckConfig {
    private final String title;
    private final String key;

    /**
     * Copies the builder's current values, so later builder changes do not affect this config, and
     * fields never set stay null.
     */
    private CheckConfig(ConfigBuilder builder) {
        this.key = builder.key;
        this.title = builder.title;
    }

    /**
     * 检测事件的唯一标志。
     */
    /* default */   String getKey() {
        return key;
    }

    /**
     * 检测事件的标题。
     */
    /* default */ String getTitle() {
        return title;
    }

    /**
     * Check Config 的构建类
     * <ul>
     * <li>@key 字段指定唯一标识，用于存储</li>
     * <li>@title 字段用于标识检测节点，用于上报</li>
     * </ul>
     */
    public static class ConfigBuilder {

        private String key;
        private String title;

        public static ConfigBuilder create() {
            return new ConfigBuilder();
        }

        public ConfigBuilder setKey(String key) {
            this.key = key;
            return this;
        }

        public ConfigBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public CheckConfig build() {
            return new CheckConfig(this);
        }
    }
}
