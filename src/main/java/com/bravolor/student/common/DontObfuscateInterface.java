package com.bravolor.student.common;

/**
 * Marker interface that prevent usage of proguard from obfuscating classes that implements it.
 * This marker interface can be used on POJOs to prevent obfuscation, which is usually required
 * for deserializing correctly, wihtout annotating each POJO.
 */
public interface DontObfuscateInterface {
}
