/*
 * Immutable outcome of a check, a pass flag plus a message, created only through ResultBuilder and
 * consumed by ResultCheck.
 */
package com.android.speedx.voice.validation.check;

/**
 * 检测结果实体类
 */
public class CheckResult {

    public boolean isPassed() {
        return passed;
    }

    public String getMessage() {
        return message;
    }

    private boolean passed;
    private String message;

    private CheckResult(ResultBuilder builder) {
        passed = builder.passed;
        message = builder.message;
    }

    /**
     * 检测结果信息的 Builder，默认不通过。
     */
    public static class ResultBuilder {
        private boolean passed = false;
        /**
         * Stays null unless setMessage is called, and build passes it through unchanged.
         */
        private String message;

        public ResultBuilder setPassed(boolean passed) {
            this.passed = passed;
            return this;
        }

        public ResultBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public static ResultBuilder create() {
            return new ResultBuilder();
        }

        /**
         * Each call makes a new result from the builder's current values, so one builder can
         * produce several results.
         */
        public CheckResult build() {
            return new CheckResult(this);
        }
    }
}
