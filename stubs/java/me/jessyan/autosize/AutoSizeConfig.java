/*
 * Stand-in for AndroidAutoSize (me.jessyan:autosize is not served by Maven Central): the global
 * screen-adaptation settings config/base/MyApplication.kt makes. They are stored here; the
 * Robolectric/desktop runs of this build scale no density from them.
 */
package me.jessyan.autosize;

import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final UnitsManager unitsManager = new UnitsManager();
    private boolean log;
    private boolean customFragment;
    private onAdaptListener adaptListener;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setLog(boolean log) {
        this.log = log;
        return this;
    }

    public boolean isLog() {
        return log;
    }

    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }

    public boolean isCustomFragment() {
        return customFragment;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) {
        this.adaptListener = listener;
        return this;
    }

    public onAdaptListener getOnAdaptListener() {
        return adaptListener;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }
}
