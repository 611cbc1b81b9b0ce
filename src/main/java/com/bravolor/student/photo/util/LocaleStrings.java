package com.bravolor.student.photo.util;

import android.content.Context;

import com.bravolor.student.MainApplication;

/**
 * Looks up the app's string resources by name.
 */
public class LocaleStrings {

    public static String getString(String name) {
        Context context = MainApplication.getContext();
        // getIdentifier returns 0 for an unknown name, and getString(0) then throws
        // Resources.NotFoundException.
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }
}
