package com.fenravio.indoor.config.bean;

/**
 * One installed application in the web "installed apps" list. AppSize is a public field so Kotlin
 * callers write it under that name.
 */
public class AppInfo {
    private int id;
    private String appName;
    private String packageName;
    private String verName;
    public long AppSize;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVerName() {
        return verName;
    }

    public void setVerName(String verName) {
        this.verName = verName;
    }
}
