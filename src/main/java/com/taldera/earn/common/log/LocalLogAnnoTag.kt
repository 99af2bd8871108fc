package com.taldera.earn.common.log

/**
 * Log tag of the annotated class.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class LocalLogAnnoTag(val value: String)
